/*
 * Fetches status info for the installer using only the user token, then gives the data part to the
 * view through update. The success method reads the typed GetStatusInfobean from the model and
 * ignores both its flag and its BaseData argument.
 */
package com.milevex.ldnydfuz.presenter;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.HttpPresenter;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.GetStatusInfobean;
import com.milevex.ldnydfuz.minterface.InstallerInfointerface;

import fjyj.mvp.base.CallFlag;

import retrofit2.Call;

public class InstallerInfoPresenter extends HttpPresenter<InstallerInfointerface> {
    HttpModel<GetStatusInfobean> installerInfobeanHttpModel;
    public InstallerInfoPresenter(InstallerInfointerface installerInfointerface) {
        super(installerInfointerface);
        installerInfobeanHttpModel=new HttpModel<>(this);
    }

    @Override
    protected void success(Call<BaseData> call, CallFlag flag, InstallerInfointerface mIncite, BaseData baseBean) {
        GetStatusInfobean.DataBean data = installerInfobeanHttpModel.getData().getData();
        // Null data skips update, so the view gets no callback for that reply.
        if (data!=null){
            mIncite.update(data);
        }
    }
    //获取安装工信息
    public void GetinstallerInfo(){
        Call<GetStatusInfobean> call = installerInfobeanHttpModel.netApi().GetinstallerInfo(UserSp.getInstance().getTO_KEN());
        installerInfobeanHttpModel.doPost(call);
    }
}
