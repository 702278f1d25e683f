/*
 * Drives a new-task screen: postnewTask fetches task data and updateServiceStatus posts a status
 * change, each through its own HttpModel built on this presenter. Both requests read the session
 * token from UserSp at the moment they are sent. They pass "1" or "2" to doPost, and success
 * switches on flag.flagString using those same strings. Case "1" hands task data to updateNewTask;
 * case "2" only signals updateServiceStatus.
 */
package com.milevex.ldnydfuz.presenter;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.HttpPresenter;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.LdnsmNodatebean;
import com.milevex.ldnydfuz.bean.NewTaskbean;
import com.milevex.ldnydfuz.minterface.NewTaskinterface;

import fjyj.mvp.base.CallFlag;

import java.util.Map;

import retrofit2.Call;

public class NewTaskPresenter extends HttpPresenter<NewTaskinterface> {
    HttpModel<NewTaskbean>newTaskbeanHttpModel=new HttpModel<>(this);
    HttpModel<LdnsmNodatebean>ldnsmNodatebeanHttpModel=new HttpModel<>(this);
    public NewTaskPresenter(NewTaskinterface newTaskinterface) {
        super(newTaskinterface);
    }

    @Override
    protected void success(Call<BaseData> call, CallFlag flag, NewTaskinterface mIncite, BaseData baseBean) {
        switch (flag.flagString){
            case "1":
                // The parsed body is read from the model that sent request "1", not from baseBean,
                // and is passed to the view as returned.
                NewTaskbean.DataBean newTaskDate=newTaskbeanHttpModel.getData().getData();

mIncite.updateNewTask(newTaskDate);
                break;
            case "2":
                mIncite.updateServiceStatus();
                break;
        }
    }
public void postnewTask(){
    Call<NewTaskbean> newTaskCall=newTaskbeanHttpModel.netApi().postnewTask(UserSp.getInstance().getTO_KEN());
    newTaskbeanHttpModel.doPost(newTaskCall,"1");

}

public void updateServiceStatus(Map<String,Object>servicemap){
        Call<LdnsmNodatebean> ldnsmNodatebeanCall=ldnsmNodatebeanHttpModel.netApi().ServiceStatus(UserSp.getInstance().getTO_KEN(),servicemap);
        ldnsmNodatebeanHttpModel.doPost(ldnsmNodatebeanCall,"2");
}

}
