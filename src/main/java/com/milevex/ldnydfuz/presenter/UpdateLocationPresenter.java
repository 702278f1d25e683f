/*
 * Backs a location and repair-list screen with three requests: updatePosition (tag "1"),
 * getRepairList ("2") and updateRepairList ("3"). Each reads the token from UserSp at call time
 * and sends the caller's map. success switches on flag.flagString using the same three strings.
 * Requests "1" and "3" share ldnsmNodatebeanHttpModel and only notify the view. Request "2" uses
 * repairListbeanHttpModel and delivers its data.
 */
package com.milevex.ldnydfuz.presenter;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.HttpPresenter;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.LdnsmNodatebean;
import com.milevex.ldnydfuz.bean.RepairListbean;
import com.milevex.ldnydfuz.minterface.UpdateLocationInterface;

import fjyj.mvp.base.CallFlag;

import java.util.Map;

import retrofit2.Call;

public class UpdateLocationPresenter extends HttpPresenter<UpdateLocationInterface> {
    HttpModel<LdnsmNodatebean>ldnsmNodatebeanHttpModel=new HttpModel<>(this);
    HttpModel<RepairListbean>repairListbeanHttpModel=new HttpModel<>(this);

    public UpdateLocationPresenter(UpdateLocationInterface updateLocationInterface) {
        super(updateLocationInterface);
    }

    @Override
    protected void success(Call<BaseData> call, CallFlag flag, UpdateLocationInterface mIncite, BaseData baseBean) {
        switch (flag.flagString){
            case "1":
                mIncite.updatePositionSuccess();
                break;
            case "2":
                // The repair list is read from repairListbeanHttpModel; when its data part is
                // null, the view is not called at all.
                RepairListbean.DataBean repairList=repairListbeanHttpModel.getData().getData();
                if(repairList!=null){
                    mIncite.updateRepairList(repairList);
                }

                break;
            case "3":
                mIncite.updateRepairListsuccess();
                break;

        }

    }
public void updatePosition(Map<String,Object>positionMap){
        Call<LdnsmNodatebean> ldnsmNodatebeanCall=ldnsmNodatebeanHttpModel.netApi().updatePosition(UserSp.getInstance().getTO_KEN(),positionMap);
        ldnsmNodatebeanHttpModel.doPost(ldnsmNodatebeanCall,"1");
}

public void getRepairList(Map<String,Object>idmap){
        Call<RepairListbean> repairListbeanCall=repairListbeanHttpModel.netApi().getRepairList(UserSp.getInstance().getTO_KEN(),idmap);
        repairListbeanHttpModel.doPost(repairListbeanCall,"2");
}
/**
 * Posts through the same model as updatePosition, so only the tag "3" tells their replies apart in
 * success.
 */
public void updateRepairList(Map<String,Object>repairMap){
        Call<LdnsmNodatebean> ldnsmNodatebeanCall=ldnsmNodatebeanHttpModel.netApi().updateRepairList(UserSp.getInstance().getTO_KEN(),repairMap);
        ldnsmNodatebeanHttpModel.doPost(ldnsmNodatebeanCall,"3");


}


}
