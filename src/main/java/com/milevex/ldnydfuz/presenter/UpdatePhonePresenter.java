/*
 * Submits a phone number change and tells the view when it succeeds. ChangePhone posts the
 * caller's map with the UserSp token through the untagged doPost. success ignores the flag and the
 * reply body and just calls updateChangePhone.
 */
package com.milevex.ldnydfuz.presenter;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.HttpPresenter;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.LdnsmNodatebean;
import com.milevex.ldnydfuz.minterface.UpdatePhoneinterface;

import fjyj.mvp.base.CallFlag;

import java.util.Map;

import retrofit2.Call;

public class UpdatePhonePresenter extends HttpPresenter<UpdatePhoneinterface> {
    HttpModel<LdnsmNodatebean>ldnsmNodatebeanHttpModel=new HttpModel<>(this);
    public UpdatePhonePresenter(UpdatePhoneinterface updatePhoneinterface) {
        super(updatePhoneinterface);
    }

    @Override
    protected void success(Call<BaseData> call, CallFlag flag, UpdatePhoneinterface mIncite, BaseData baseBean) {
mIncite.updateChangePhone();

    }
    public void ChangePhone(Map<String,Object>changePhonemap){
        // The map is passed unchanged to changePhone as the request parameters, with no check on
        // its contents here.
        Call<LdnsmNodatebean> changePhoneCall=ldnsmNodatebeanHttpModel.netApi().changePhone(UserSp.getInstance().getTO_KEN(),changePhonemap);
        ldnsmNodatebeanHttpModel.doPost(changePhoneCall);
    }
}
