/*
 * Fetches the installer's own info using only the user token and gives its data part to the view
 * through updateInstallerInfo. The success method reads the typed InstallerInfobean from the
 * model, not from the BaseData argument, and ignores the flag.
 */
package com.milevex.ldnydfuz.presenter;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.HttpPresenter;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.InstallerInfobean;
import com.milevex.ldnydfuz.minterface.InstallerUserInfointerface;

import fjyj.mvp.base.CallFlag;

import retrofit2.Call;

public class InstallerUserInfoPresenter extends HttpPresenter<InstallerUserInfointerface> {
    HttpModel<InstallerInfobean> installerInfobeanHttpModel;
    public InstallerUserInfoPresenter(InstallerUserInfointerface installerUserInfointerface) {
        super(installerUserInfointerface);
        installerInfobeanHttpModel=new HttpModel<>(this);
    }

    @Override
    protected void success(Call<BaseData> call, CallFlag flag, InstallerUserInfointerface mIncite, BaseData baseBean) {
        InstallerInfobean.DataBean data = installerInfobeanHttpModel.getData().getData();
        // Null data skips the callback entirely, so the view hears nothing for that reply.
        if (data!=null){
            mIncite.updateInstallerInfo(data);
        }
    }
    //我的安装工信息
    public void GetminstallerInfo(){
        Call<InstallerInfobean> call = installerInfobeanHttpModel.netApi().GetminstallerInfo(UserSp.getInstance().getTO_KEN());
        installerInfobeanHttpModel.doPost(call);
    }
}
