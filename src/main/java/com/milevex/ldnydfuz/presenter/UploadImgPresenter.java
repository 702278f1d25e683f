/*
 * Posts an offerFinish request and notifies the view on success. offerFinish sends the caller's
 * map with the UserSp token through the untagged doPost. success ignores the flag and the body and
 * calls updateofferFinishSuccess.
 */
package com.milevex.ldnydfuz.presenter;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.HttpPresenter;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.LdnsmNodatebean;
import com.milevex.ldnydfuz.minterface.UploadImginterface;

import fjyj.mvp.base.CallFlag;

import java.util.Map;

import retrofit2.Call;

public class UploadImgPresenter extends HttpPresenter<UploadImginterface> {
HttpModel<LdnsmNodatebean>ldnsmNodatebeanHttpModel=new HttpModel<>(this);
    public UploadImgPresenter(UploadImginterface uploadImginterface) {
        super(uploadImginterface);
    }

    @Override
    protected void success(Call<BaseData> call, CallFlag flag, UploadImginterface mIncite, BaseData baseBean) {
        mIncite.updateofferFinishSuccess();
    }
    /**
     * The map is passed unchanged as the request parameters, and no field in it is checked here.
     */
    public void offerFinish(Map<String,Object> offerFinishmap){
        Call<LdnsmNodatebean> ldnsmNodatebeanCall=ldnsmNodatebeanHttpModel.netApi().offerFinish(UserSp.getInstance().getTO_KEN(),offerFinishmap);
        ldnsmNodatebeanHttpModel.doPost(ldnsmNodatebeanCall);
    }

}
