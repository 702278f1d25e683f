/*
 * Queries a list of system messages using caller-supplied parameters and passes the message list
 * to the view. selectSystemList sends the map with the UserSp token through the untagged doPost.
 * success reads the data from the same HttpModel and, when it is not null, calls updateSystemList
 * with getMessageList.
 */
package com.milevex.ldnydfuz.presenter;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.HttpPresenter;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.SystemListbean;
import com.milevex.ldnydfuz.minterface.SystemListinterfacce;

import fjyj.mvp.base.CallFlag;

import java.util.Map;

import retrofit2.Call;

public class SystemListPresenter extends HttpPresenter<SystemListinterfacce> {
    HttpModel<SystemListbean>systemListbeanHttpModel=new HttpModel<>(this);
    public SystemListPresenter(SystemListinterfacce systemListinterfacce) {
        super(systemListinterfacce);
    }

    @Override
    protected void success(Call<BaseData> call, CallFlag flag, SystemListinterfacce mIncite, BaseData baseBean) {
SystemListbean.DataBean SysList=systemListbeanHttpModel.getData().getData();
// Null data skips the view update entirely.
if(SysList!=null){
    mIncite.updateSystemList(SysList.getMessageList());
}

    }
    public void selectSystemList(Map<String,Object>sysmap){
        Call<SystemListbean> systemListbeanCall=systemListbeanHttpModel.netApi().selectSystemList(UserSp.getInstance().getTO_KEN(),sysmap);
        systemListbeanHttpModel.doPost(systemListbeanCall);
    }


}
