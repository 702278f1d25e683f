/*
 * Fetches the waiting-service list for the logged-in user and pushes it to the view.
 * PostwaitServiceList sends the request with the token from UserSp. success takes the parsed data
 * from the same HttpModel and passes it to updateWaitService.
 */
package com.milevex.ldnydfuz.presenter;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.HttpPresenter;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.WaitServicebean;
import com.milevex.ldnydfuz.minterface.PostwaitServieinterface;

import fjyj.mvp.base.CallFlag;

import retrofit2.Call;

public class PostwaitServiePresenter extends HttpPresenter<PostwaitServieinterface> {
    HttpModel<WaitServicebean> waitServicebeanHttpModel=new HttpModel<>(this);
    public PostwaitServiePresenter(PostwaitServieinterface postwaitServieinterface) {
        super(postwaitServieinterface);
    }

    @Override
    protected void success(Call<BaseData> call, CallFlag flag, PostwaitServieinterface mIncite, BaseData baseBean) {
        WaitServicebean.DataBean waitServiceList=waitServicebeanHttpModel.getData().getData();
        mIncite.updateWaitService(waitServiceList);
    }

 /**
  * Uses the doPost overload without a tag, so success handles every reply alike and never reads
  * flag.
  */
 public void PostwaitServiceList(){
     Call<WaitServicebean> waitServicebeanCall=waitServicebeanHttpModel.netApi().PostwaitServiceList(UserSp.getInstance().getTO_KEN());
     waitServicebeanHttpModel.doPost(waitServicebeanCall);

 }


}
