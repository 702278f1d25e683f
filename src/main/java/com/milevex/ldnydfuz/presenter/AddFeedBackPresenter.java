/*
 * Posts a feedback form to the server. On success it shows a confirmation toast and closes the
 * given activity rather than calling back the view. The activity is kept only for that finish. The
 * model is built around this presenter, and addFeedBack is its only request.
 */
package com.milevex.ldnydfuz.presenter;

import android.app.Activity;

import com.milevex.ldnydfuz.base.BaseData;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.HttpPresenter;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.LdnsmNodatebean;
import com.milevex.ldnydfuz.minterface.AddFeedBackinterface;

import fjyj.mvp.base.CallFlag;

import java.util.Map;

import retrofit2.Call;

import toast.XToast;

public class AddFeedBackPresenter extends HttpPresenter<AddFeedBackinterface> {
    Activity activity;
   HttpModel<LdnsmNodatebean> ldnsmNodatebeanHttpModel;
    public AddFeedBackPresenter(Activity activity,AddFeedBackinterface addFeedBackinterface) {
        super(addFeedBackinterface);
        this.activity=activity;
        ldnsmNodatebeanHttpModel=new HttpModel<>(this);
    }

    @Override
    protected void success(Call<BaseData> call, CallFlag flag, AddFeedBackinterface mIncite, BaseData baseBean) {
        XToast.make("添加成功").show();
        activity.finish();
    }
    //添加意见反馈信息
    public void addFeedBack(Map<String,Object> map){
        // The stored user token goes first and the caller's map second. The map is passed through
        // as is, with no checks.
        Call<LdnsmNodatebean> call = ldnsmNodatebeanHttpModel.netApi().postAddFeedBack(UserSp.getInstance().getTO_KEN(),map);
        ldnsmNodatebeanHttpModel.doPost(call);
    }
}
