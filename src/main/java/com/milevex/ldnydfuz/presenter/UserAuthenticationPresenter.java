/*
 * Submits an authentication request for the user and tells the view when it succeeds.
 * PostAuthInstaller posts the caller's map with the UserSp token through the untagged doPost.
 * success calls updateSuccess without reading the flag or the reply body.
 */
package com.milevex.ldnydfuz.presenter;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.HttpPresenter;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.LdnsmNodatebean;
import com.milevex.ldnydfuz.minterface.UserAuthenticationinterface;

import fjyj.mvp.base.CallFlag;

import java.util.Map;

import retrofit2.Call;

public class UserAuthenticationPresenter extends HttpPresenter<UserAuthenticationinterface> {
    HttpModel<LdnsmNodatebean>ldnsmNodatebeanHttpModel=new HttpModel<>(this);

    public UserAuthenticationPresenter(UserAuthenticationinterface userAuthenticationinterface) {
        super(userAuthenticationinterface);
    }

    @Override
    protected void success(Call<BaseData> call, CallFlag flag, UserAuthenticationinterface mIncite, BaseData baseBean) {
mIncite.updateSuccess();

    }

    /**
     * No check is made on the map here, so callers must fill in every field the request needs
     * before calling.
     */
    public void PostAuthInstaller(Map<String,Object> map){
        Call<LdnsmNodatebean> ldnsmNodatebeanCall=ldnsmNodatebeanHttpModel.netApi().PostAuthInstaller(UserSp.getInstance().getTO_KEN(),map);
        ldnsmNodatebeanHttpModel.doPost(ldnsmNodatebeanCall);
    }

}
