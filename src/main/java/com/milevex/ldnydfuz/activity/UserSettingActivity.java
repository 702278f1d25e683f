/*
 * Settings screen that shows the app version and the computed cache size, with actions to clear
 * the cache, check for an update and log out. The cache size is computed on a background thread
 * and stored in mcacheSize. mHandler then shows it on the UI thread through r after 500 ms. A
 * DownloadService is started and bound at creation so an update found by the version check can be
 * downloaded through its binder, and onDestroy releases the binding. Logout clears stored user
 * data, asks ActivityLifecycleManage to finish all activities, and opens the login screen.
 */
package com.milevex.ldnydfuz.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.ldnydfuz.Download.DownloadService;
import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.Util.AppInfoUtil;
import com.milevex.ldnydfuz.Util.CommonUtil;
import com.milevex.ldnydfuz.Util.Utils;
import com.milevex.ldnydfuz.base.HttpActivity;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.AppVersionbean;
import com.milevex.ldnydfuz.minterface.AppVersioninterface;
import com.milevex.ldnydfuz.myView.ClearCacheDialog;
import com.milevex.ldnydfuz.presenter.AppVersionPresenter;
import com.othershe.nicedialog.XDialog;

import fjyj.mvp.ActivityLifecycleManage;

import java.util.HashMap;
import java.util.Map;

import toast.XToast;

public class UserSettingActivity extends HttpActivity implements AppVersioninterface {
    @BindView(R.id.cacheTv)
    TextView cacheTv;
    @BindView(R.id.cache_layout)
    LinearLayout cacheLayout;
    @BindView(R.id.updateTv)
    TextView updateTv;
    private AppVersionPresenter appVersionPresenter;
    Runnable r;
    /**
     * The field starts as the binder of a DownloadService instance created here.
     * onServiceConnected replaces it with the binder of the bound service.
     */
    private DownloadService.DownloadBinder downloadBinder = new DownloadService().mBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        ButterKnife.bind(this);
        addTitleName("设置");
        updateTv.setText("V" + AppInfoUtil.versionName(this));

        appVersionPresenter =new AppVersionPresenter(this);
        Intent intent = new Intent(this, DownloadService.class);
        // The service is both started and bound, so under standard Android rules it keeps running
        // after unbindService until it is stopped.
        startService(intent); // 启动服务
        bindService(intent, connection, BIND_AUTO_CREATE); // 绑定服务
        // r reads mcacheSize when it runs, so it shows whichever result was stored last. It then
        // removes every other pending callback on mHandler.
        r = new Runnable() {
            @Override
            public void run() {
                cacheTv.setText(mcacheSize);
                mHandler.removeCallbacksAndMessages(null);
            }
        };
        // Each call to calculateCacheSize starts its own worker thread. This one and the call
        // after the permission check each end by posting r.
        calculateCacheSize();
        // 检查应用是否有数据读写权限，没有数据读写权限就申请数据读写权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            // Write permission is requested with request code 1 when it has not been granted yet.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        calculateCacheSize();


    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取DownloadBinder实例
            downloadBinder = (DownloadService.DownloadBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @OnClick({R.id.my_location_lauout, R.id.update_layout, R.id.out_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_location_lauout:
                onHcCicked();
                break;
            case R.id.update_layout:
                // type 0 and appType 2 are passed as they stand, and the presenter answers through
                // updateAppVersion.
                Map<String, Object> map = new HashMap<>();
                map.put("type", 0);
                map.put("appType", 2);
                appVersionPresenter.selectAppVersion(map);
                break;
            case R.id.out_tv:
                new XDialog()
                        .setTitle("是否退出当前账号")
                        .setBtn1("取消", null)
                        .setBtn2("确认", new XDialog.OnButtonClick() {
                            @Override
                            public void buttonClick(View v) {
                                // Stored user data is cleared first, then all activities are
                                // finished. The login screen is then started with this activity as
                                // its context.
                                UserSp.getInstance().removeAll();
                                ActivityLifecycleManage.getInstance().finishAll();
                                startActivity(new Intent(UserSettingActivity.this,
                                        UserLoginActivityActivity.class));
                            }
                        })
                        .show2bNoMsg(getSupportFragmentManager());
                break;
        }
    }

    private void onHcCicked() {
        // No dialog opens while the label shows "0.0MB", the text set after a clear, or the
        // calculating text.
        if (cacheTv.getText().toString().equals("0.0MB") ||
                cacheTv.getText().toString().equals("正在计算...")) {
            return;
        }

        ClearCacheDialog clearCacheDialog = new ClearCacheDialog(this);
        clearCacheDialog.setClearCacheListener(new ClearCacheListener() {
            @Override
            public void onClearCacheFinished() {
                // The clear-finished callback can arrive on a worker thread, so the toast and
                // label update are moved to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        XToast.make("清除成功").show();
                        cacheTv.setText("0.0MB");
                    }
                });

            }
        });

        clearCacheDialog.show();
    }

    @Override
    public void updateAppVersion(final AppVersionbean.DataBean dataBean) {
        String versionName = AppInfoUtil.versionName(UserSettingActivity.this);
        // This is an exact string comparison. Any difference from the local versionName, even a
        // lower server version, offers the update; for example "1.0.1" against "1.0.0" prompts,
        // and equal strings show the latest-version toast.
        if (dataBean.getApp_version().equals(versionName)) {
            XToast.make("当前已是最新版本").show();
        } else {
            CommonUtil.selectAppupdates(this, "有最新版本！", new CommonUtil.selectAppupdateinterface() {
                @Override
                public void gotoupdate() {
                    //下载
                    if (downloadBinder != null) {
                        // Downloading starts only when a binder is present, using the URL the
                        // server returned.
                        downloadBinder.startDownload(dataBean.getApp_load_url());
                    }
                }
            });
        }
    }


    interface CacheSizeCalculateListener {
        public void onCalculateFinished(String cacheSize);
    }

    /**
     * Static, so it keeps no reference to the activity beyond the listener it is given.
     */
    static class CaculateCacheSizeRunnable implements Runnable {
        CacheSizeCalculateListener listener;

        public CaculateCacheSizeRunnable(CacheSizeCalculateListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // This default is reported when getCacheSize throws.
            String cacheSize = "0.0MB";

            try {
                cacheSize = Utils.getCacheSize();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener runs on the worker thread, which is why the result is handed to
            // mHandler.
            listener.onCalculateFinished(cacheSize);
        }
    }

    /**
     * This holds "0M" until a calculation finishes.
     */
    private String mcacheSize = "0M";
    public void calculateCacheSize() {
        CacheSizeCalculateListener cacheSizeCalculateListener = new CacheSizeCalculateListener() {
            @Override
            public void onCalculateFinished(String cacheSize) {
                mcacheSize = cacheSize;

                // The 500 ms delay leaves the label unchanged for half a second after each result.
                mHandler.postDelayed(r,500);
            }
        };
        CaculateCacheSizeRunnable caculateCacheSizeRunnable = new CaculateCacheSizeRunnable(cacheSizeCalculateListener);
        Thread thread = new Thread(caculateCacheSizeRunnable);
        thread.start();
    }


    /**
     * A Handler built without a Looper uses the constructing thread's Looper, the main thread
     * here, so r runs on the UI thread.
     */
    private Handler mHandler= new Handler();


    public interface ClearCacheListener {
        public void onClearCacheFinished();
    }

    /**
     * Clears all cache and then notifies its listener on the same thread. It is public static so
     * code outside this activity can run it.
     */
    public static class ClearCacheRunnable implements Runnable {
        ClearCacheListener listener;

        public ClearCacheRunnable(ClearCacheListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            Utils.clearAllCache();
            listener.onClearCacheFinished();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with bindService in onCreate; the started service is not stopped here.
        unbindService(connection); // 解绑服务
    }
}
