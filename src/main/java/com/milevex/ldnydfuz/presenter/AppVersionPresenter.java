/*
 * Posts a version-check request with the user token and the caller's map, then hands the data part
 * of the reply to the view. The success method ignores its flag and its BaseData argument. It
 * reads the typed AppVersionbean that the model holds instead.
 */
package com.milevex.ldnydfuz.presenter;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.HttpPresenter;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.AppVersionbean;
import com.milevex.ldnydfuz.minterface.AppVersioninterface;

import fjyj.mvp.base.CallFlag;

import java.util.Map;

import retrofit2.Call;

public class AppVersionPresenter extends HttpPresenter<AppVersioninterface> {
    HttpModel<AppVersionbean> appVersionbeanHttpModel;
    public AppVersionPresenter(AppVersioninterface appVersioninterface) {
        super(appVersioninterface);
        appVersionbeanHttpModel=new HttpModel<>(this);
    }

    @Override
    protected void success(Call<BaseData> call, CallFlag flag, AppVersioninterface mIncite, BaseData baseBean) {
        AppVersionbean.DataBean data = appVersionbeanHttpModel.getData().getData();
        // Passed on with no null check, unlike the home and installer presenters.
        mIncite.updateAppVersion(data);
    }

    //检查App
    public void selectAppVersion(Map<String,Object> map){
        Call<AppVersionbean> call = appVersionbeanHttpModel.netApi().selectAppVersion(UserSp.getInstance().getTO_KEN(), map);
        appVersionbeanHttpModel.doPost(call);
    }
}
