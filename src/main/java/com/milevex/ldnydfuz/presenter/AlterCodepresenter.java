/*
 * Asks the server to send an SMS code and tells the view through getCodesuccess when the call
 * succeeds. The model is created with this presenter, and getCode hands it the call to post.
 */
package com.milevex.ldnydfuz.presenter;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.HttpPresenter;
import com.milevex.ldnydfuz.bean.LdnsmNodatebean;
import com.milevex.ldnydfuz.minterface.AlterCodeinterface;

import fjyj.mvp.base.CallFlag;

import java.util.Map;

import retrofit2.Call;

public class AlterCodepresenter extends HttpPresenter<AlterCodeinterface>  {
    private HttpModel<LdnsmNodatebean> ldnsmNodatebeanHttpModel;

    public AlterCodepresenter(AlterCodeinterface alterCodeinterface) {
        super(alterCodeinterface);
        ldnsmNodatebeanHttpModel = new HttpModel<>(this);
    }
    @Override
    protected void success(Call<BaseData> call, CallFlag flag, AlterCodeinterface mIncite, BaseData baseBean) {
        mIncite.getCodesuccess();
    }
    public void getCode(Map<String,Object> map){
        // Unlike the other requests in these presenters, this one sends no user token, so the map
        // is the whole request.
        Call<LdnsmNodatebean> call = ldnsmNodatebeanHttpModel.netApi().PostsendSms(map);
        ldnsmNodatebeanHttpModel.doPost(call);
    }
}
