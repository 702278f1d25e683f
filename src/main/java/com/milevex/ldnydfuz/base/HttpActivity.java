/*
 * A base activity for screens that make network calls. On create it hides the title, sets pan mode
 * for the keyboard, runs the prepare hook, colours the status bar and locks portrait. It keeps one
 * reusable loading dialog, guarded by isShowLoading so it cannot be shown twice. It also receives
 * HttpIncite callbacks, and each outcome ends through endEvent, which dismisses that dialog. Token
 * errors are ignored here.
 */
package com.milevex.ldnydfuz.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.Util.StatusBarUtil;
import com.milevex.ldnydfuz.Util.xpermission.IsInternet;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import fjyj.mvp.MvpActivity;
import fjyj.mvp.base.CallFlag;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;

import toast.XToast;

public class HttpActivity extends MvpActivity implements HttpIncite<BaseData> {
    /**
     * Read only when the dialog is first built in getLoadingDialog.
     */
    private boolean mLoadingDialogIsCancelable = true;    //点击dialog外部dialog是否消失
    private BaseNiceDialog mLoadingDialog;
    private String mLoadingTip;
    private SystemBarTintManager tintManager;    //设置状态栏管理类

    /**
     * True from a show until a dismiss. It blocks a second show, and it makes dismissLoading do
     * nothing when no dialog is shown.
     */
    boolean isShowLoading=false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before content is set; subclasses such as
        // WithdrawActivity call setContentView after super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);    //隐藏标题
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);    //键盘的显示模式
        // An empty hook for subclasses; it runs before the status bar and orientation setup.
        prepare();
        usingImmersion();
        screenOrientation();
    }


    @Override
    protected void prepare() {
    }

    protected void usingImmersion() {
        StatusBarUtil.setStatusBarColor(this, R.color.all_title_bg);//状态栏颜色
        StatusBarUtil.StatusBarLightMode(this);
    }


    public void setdefaultTint() {
        usingImmersion();
    }

    protected void immersion(SystemBarTintManager tintManager) {
        tintManager.setTintDrawable(ContextCompat.getDrawable(this, R.drawable.title_transformation_style));
    }

    public SystemBarTintManager getTintManager() {
        return tintManager;
    }


    /**
     * With no network it runs the network check and dismisses any shown dialog instead of showing
     * one. Otherwise it shows the default tip.
     */
    public void showLoading() {
        if (!IsInternet.isNetworkAvalible(this)) {
            IsInternet.checkNetwork(HttpActivity.this);
            this.dismissLoading();
        } else {
            showLoading("请稍后...");
        }
    }

    /**
     * A call while a dialog is already showing is ignored, including its tip.
     */
    public void showLoading(String tip) {
        if(!isShowLoading) {
            isShowLoading=true;
            mLoadingTip = tip;
            getLoadingDialog().show(getSupportFragmentManager());
        }
    }

    private BaseNiceDialog getLoadingDialog() {
            // The dialog is built once and reused. convertView reads mLoadingTip each time it
            // binds, so a new tip applies on the next show.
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

    /**
     * The outer check skips the lock when nothing is shown. The flag is only cleared once a built
     * dialog has been dismissed.
     */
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

    @Override
    public void onTokenError() {
    }

    @Override
    public void onSuccess(Call<BaseData> call, CallFlag flag, BaseData data) {
        endEvent();
    }

    @Override
    public void onFailure(Call<BaseData> call, CallFlag flag, Throwable throwable) {
        // Only these three exception types show a toast; every failure, including all others, then
        // ends the loading state.
        if (throwable instanceof SocketTimeoutException) {
            XToast.make("网络开小差啦...").show();
        } else if (throwable instanceof TimeoutException) {
            XToast.make("服务器超时：稍后...").show();
        } else if (throwable instanceof ConnectException) {
            XToast.make("网络开小差啦...").show();
        }
        endEvent();
    }

    @Override
    public void onError(Call<BaseData> call, CallFlag flag, String message) {
        endEvent();
    }

    @Override
    public void endEvent() {
        dismissLoading();
    }

    /**
     * Finishes the screen; its View parameter matches the signature of a layout onClick handler.
     */
    public void back(View view) {
        finish();
    }

    public void screenOrientation() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);    //竖屏;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    /**
     * The current layout must contain title_name_tv, so this is called after setContentView.
     */
    protected TextView addTitleName(String text) {
        TextView titleName = (TextView) this.findViewById(R.id.title_name_tv);
        titleName.setText(text);
        return titleName;
    }
}
