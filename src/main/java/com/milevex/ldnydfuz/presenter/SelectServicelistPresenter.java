/*
 * Loads a system setting and hands its custom phone value to the view. getselectSystemSetting
 * sends the request only when a session token exists. success reads the parsed data from the
 * HttpModel and calls updateselectSystemSetting with getCustom_phone.
 */
package com.milevex.ldnydfuz.presenter;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.HttpPresenter;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.SelectSystemSettingbean;
import com.milevex.ldnydfuz.minterface.SelectServicelistinterface;

import fjyj.mvp.base.CallFlag;

import retrofit2.Call;

public class SelectServicelistPresenter extends HttpPresenter<SelectServicelistinterface> {
    HttpModel<SelectSystemSettingbean> selectSystemSettingbeanHttpModel=new HttpModel<>(this);
    public SelectServicelistPresenter(SelectServicelistinterface selectServicelistinterface) {
        super(selectServicelistinterface);
    }

    @Override
    protected void success(Call<BaseData> call, CallFlag flag, SelectServicelistinterface mIncite, BaseData baseBean) {
SelectSystemSettingbean.DataBean userPhone=selectSystemSettingbeanHttpModel.getData().getData();
// Null data produces no view callback, so the view keeps whatever phone value it already shows.
if(userPhone!=null){
    mIncite.updateselectSystemSetting(userPhone.getCustom_phone());
}

    }
    public void getselectSystemSetting(){
        String token= UserSp.getInstance().getTO_KEN();
        // A null or empty token skips the request entirely, so success never runs and the view
        // gets no callback.
        if(token!=null&&!token.equals("")){
            Call<SelectSystemSettingbean> selectSystemSettingbeanCall=selectSystemSettingbeanHttpModel.netApi().selectSystemSetting(token);
            selectSystemSettingbeanHttpModel.doPost(selectSystemSettingbeanCall,"2");


        }

    }

}
