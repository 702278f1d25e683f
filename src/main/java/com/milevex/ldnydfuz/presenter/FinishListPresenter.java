/*
 * Loads the finish list. The finishList method posts the token and the caller's map. The success
 * method then takes the data part of the typed reply held by the model and gives it to the view.
 * The flag and the BaseData argument go unused.
 */
package com.milevex.ldnydfuz.presenter;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.HttpPresenter;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.FinishListbean;
import com.milevex.ldnydfuz.minterface.FinishListinterface;

import fjyj.mvp.base.CallFlag;

import java.util.Map;

import retrofit2.Call;

public class FinishListPresenter extends HttpPresenter<FinishListinterface> {
    HttpModel<FinishListbean> finishListbeanHttpModel;
    public FinishListPresenter(FinishListinterface finishListinterface) {
        super(finishListinterface);
        finishListbeanHttpModel=new HttpModel<>(this);
    }

    @Override
    protected void success(Call<BaseData> call, CallFlag flag, FinishListinterface mIncite, BaseData baseBean) {
        // No null check here, so whatever the model holds goes to the view as it is.
        FinishListbean.DataBean data = finishListbeanHttpModel.getData().getData();
        mIncite.updateFinishList(data);
    }
    //现场完工单列表
    public void finishList(Map<String,Object>map){
        Call<FinishListbean> call = finishListbeanHttpModel.netApi().finishList(UserSp.getInstance().getTO_KEN(),map);
        finishListbeanHttpModel.doPost(call);
    }
}
