/*
 * Serves a service-centre screen with two requests: postnewTask loads task data through
 * postserviceIngList, and updateServiceStatus posts a status change built from the caller's map.
 * Each request reads the token from UserSp when called and passes its tag, "1" or "2", to doPost.
 * success switches on flag.flagString using the same strings, and any other flag is ignored.
 */
package com.milevex.ldnydfuz.presenter;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.HttpPresenter;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.LdnsmNodatebean;
import com.milevex.ldnydfuz.bean.NewTaskbean;
import com.milevex.ldnydfuz.minterface.ServeCentenrinterface;

import fjyj.mvp.base.CallFlag;

import java.util.Map;

import retrofit2.Call;

public class ServeCentenrPresenter extends HttpPresenter<ServeCentenrinterface> {
    HttpModel<NewTaskbean>newTaskbeanHttpModel=new HttpModel<>(this);
    HttpModel<LdnsmNodatebean>ldnsmNodatebeanHttpModel=new HttpModel<>(this);

    public ServeCentenrPresenter(ServeCentenrinterface serveCentenrinterface) {
        super(serveCentenrinterface);
    }

    @Override
    protected void success(Call<BaseData> call, CallFlag flag, ServeCentenrinterface mIncite, BaseData baseBean) {
        switch (flag.flagString){
            case "1":
                // Task data comes from newTaskbeanHttpModel, the model that sent request "1", and
                // is forwarded to updateNewTask as returned.
                NewTaskbean.DataBean newTaskDate=newTaskbeanHttpModel.getData().getData();
                mIncite.updateNewTask(newTaskDate);
                break;
            case "2":
                mIncite.updateServiceStatus();
                break;
        }

    }

    public void postnewTask(){
        Call<NewTaskbean> newTaskCall=newTaskbeanHttpModel.netApi().postserviceIngList(UserSp.getInstance().getTO_KEN());
        newTaskbeanHttpModel.doPost(newTaskCall,"1");

    }
    /**
     * The map goes to ServiceStatus unchanged; success reads no data for this reply and only
     * notifies the view.
     */
    public void updateServiceStatus(Map<String,Object>servicemap){
        Call<LdnsmNodatebean> ldnsmNodatebeanCall=ldnsmNodatebeanHttpModel.netApi().ServiceStatus(UserSp.getInstance().getTO_KEN(),servicemap);
        ldnsmNodatebeanHttpModel.doPost(ldnsmNodatebeanCall,"2");
    }

}
