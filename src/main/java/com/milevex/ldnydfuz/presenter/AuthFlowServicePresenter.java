/*
 * Posts an authService request with the user token and the caller's map. On success it only
 * signals updateAuthServiceSuccess to the view, and the reply body is never read.
 */
package com.milevex.ldnydfuz.presenter;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.HttpPresenter;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.LdnsmNodatebean;
import com.milevex.ldnydfuz.minterface.AuthFlowServiceInterface;

import fjyj.mvp.base.CallFlag;

import java.util.Map;

import retrofit2.Call;

public class AuthFlowServicePresenter extends HttpPresenter<AuthFlowServiceInterface> {
    HttpModel<LdnsmNodatebean> ldnsmNodatebeanHttpModel;
    public AuthFlowServicePresenter(AuthFlowServiceInterface authFlowServiceInterface) {
        super(authFlowServiceInterface);
        ldnsmNodatebeanHttpModel=new HttpModel<>(this);
    }

    @Override
    protected void success(Call<BaseData> call, CallFlag flag, AuthFlowServiceInterface mIncite, BaseData baseBean) {
        // The flag and the body are both ignored, so every success on this model reaches the view
        // the same way.
        mIncite.updateAuthServiceSuccess();
    }
    //流量服务
    public void authService(Map<String,Object>map){
        Call<LdnsmNodatebean> call = ldnsmNodatebeanHttpModel.netApi().authService(UserSp.getInstance().getTO_KEN(),map);
        ldnsmNodatebeanHttpModel.doPost(call);
    }
}
