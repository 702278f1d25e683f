/*
 * The fragment version of the loading and callback base. It shares the single-dialog flag logic,
 * but the dialog cannot be cancelled by touching outside it and is shown through
 * getFragmentManager. A token error clears stored user data, finishes every tracked activity and
 * opens the login screen. Success, failure and error callbacks only end the loading state.
 */
package com.milevex.ldnydfuz.base;

import android.content.Intent;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.activity.UserLoginActivityActivity;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import fjyj.mvp.ActivityLifecycleManage;
import fjyj.mvp.MvpFragment;
import fjyj.mvp.base.CallFlag;

import retrofit2.Call;

import toast.XToast;

public abstract class HttpFragment extends MvpFragment implements HttpIncite<BaseData> {
    /**
     * Passed to setOutCancel when the dialog is first built, so a touch outside does not close
     * this loading dialog.
     */
    private boolean mLoadingDialogIsCancelable = false;    //点击dialog外部dialog是否消失
    private BaseNiceDialog mLoadingDialog;
    private String mLoadingTip;

    /**
     * loading
     */

    boolean isShowLoading=false;

    public void showLoading() {
        this.showLoading("稍后...");
    }

    /**
     * Ignored while a dialog is showing, so the first tip stays.
     */
    public void showLoading(String tip) {
        if(!isShowLoading) {
            isShowLoading=true;
            mLoadingTip = tip;
            getLoadingDialog().show(getFragmentManager());
        }
    }

    /**
     * Built once and reused; convertView reads mLoadingTip on each bind, so a new tip applies on
     * the next show.
     */
    private BaseNiceDialog getLoadingDialog() {
            if (mLoadingDialog == null) {
                mLoadingDialog = NiceDialog.init()
                        .setLayoutId(R.layout.layout_loading)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                if (mLoadingTip != null)
                                    holder.setText(R.id.loadingTip, mLoadingTip);
                            }
                        })
                        .setOutCancel(mLoadingDialogIsCancelable)
                        .setDimAmount(0.05f);
            }
            return mLoadingDialog;

    }

    public void dismissLoading() {
        if(isShowLoading) {
            synchronized (this) {
                if(isShowLoading) {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        isShowLoading=false;
                    }
                }
            }
        }
    }

    /**
     * MvpBase
     */

    @Override
    public void onTokenError() {
        // Stored user data is cleared and activities are finished before login opens, so no screen
        // stays up with the old session.
        XToast.make("登陆过期...").show();
        UserSp.getInstance().removeAll();
        ActivityLifecycleManage.getInstance().finishAll();
        Intent intent = new Intent();
        // Uses the fragment's current context both to build and to start the intent.
        intent.setClass(getContext(), UserLoginActivityActivity.class);
        getContext().startActivity(intent);
    }

    @Override
    public void endEvent() {
        dismissLoading();
    }

    @Override
    public void onSuccess(Call<BaseData> call, CallFlag flag, BaseData baseData) {
        endEvent();
    }

    @Override
    public void onFailure(Call<BaseData> call, CallFlag flag, Throwable throwable) {
        endEvent();
    }

    @Override
    public void onError(Call<BaseData> call, CallFlag flag, String errorMsg) {
        endEvent();
    }
}
