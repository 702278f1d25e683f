/*
 * A presenter that is itself a callback target. Every outcome first ends the loading state on its
 * view's incite. Success then goes to the subclass's success method with the view, while server
 * errors show an error toast. A token error clears user data, finishes all activities and opens
 * login from a static context.
 */
package com.milevex.ldnydfuz.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.milevex.ldnydfuz.activity.UserLoginActivityActivity;

import fjyj.mvp.ActivityLifecycleManage;
import fjyj.mvp.MvpPresenter;
import fjyj.mvp.base.CallFlag;

import retrofit2.Call;

import toast.XToast;

public abstract class HttpPresenter<T extends HttpIncite> extends MvpPresenter<T> implements HttpIncite<BaseData> {
    /**
     * Shared by every presenter; PresenterContext must set it before onTokenError runs, because
     * that method starts the login screen from it.
     */
    private static Context context;
    public HttpPresenter(T t) {
        super(t);
    }

    @Override
    public void onSuccess(Call<BaseData> call, CallFlag flag, BaseData baseData) {
        // The loading state ends before the subclass sees the data; success is skipped if the view
        // incite is gone.
        endEvent();
        T t = mIncite();
        if (t != null) {
            success(call, flag, t, baseData);
        }
    }

    protected abstract void success(Call<BaseData> call, CallFlag flag, T t, BaseData baseData);

    @Override
    public void endEvent() {
        if (mIncite() != null) {
            mIncite().endEvent();
        }
    }

    @Override
    public void onFailure(Call call, CallFlag flag, Throwable throwable) {
        endEvent();
        Log.e("HttpPresenter", "onFailure: 网络请求异常：" + throwable.getMessage());
    }

    @Override
    public void onError(Call call, CallFlag flag, String errorMsg) {
        endEvent();
        XToast.makeImg(errorMsg).errorImg().show();
        Log.e("HttpPresenter", "onError: 后台请求异常" + errorMsg);
    }

    public static void PresenterContext(Context con){
        context=con;
    }
    @Override
    public void onTokenError() {
        XToast.make("登陆过期...").show();
        UserSp.getInstance().removeAll();
        ActivityLifecycleManage.getInstance().finishAll();
        Intent intent = new Intent();
        intent.setClass(context, UserLoginActivityActivity.class);
        // Required when the stored context is not an activity, because an activity started from
        // such a context needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
