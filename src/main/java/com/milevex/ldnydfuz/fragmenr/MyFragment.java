/*
 * Shows the user's profile page: avatar, nickname, address and a take-order switch, all filled in
 * update from InstallerInfoPresenter results, and sends taps on the page to other screens. The
 * info is fetched again on creation, on every resume after the first, when the fragment is shown
 * again, after a location event, and after a position or avatar update succeeds. Tapping the
 * switch goes through UpdateServiceStatusPresenter, and its result both swaps the icon and starts
 * or stops LocationService. An avatar change runs the picker dialog, then TakePictureManager, then
 * the file upload, and ends with updateAvatar.
 */
package com.milevex.ldnydfuz.fragmenr;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.Util.CommonUtil;
import com.milevex.ldnydfuz.Util.MyUtils;
import com.milevex.ldnydfuz.Util.xpermission.TakePictureManager;
import com.milevex.ldnydfuz.activity.AddFeedBackActivity;
import com.milevex.ldnydfuz.activity.AuthServiceUserInfoActivity;
import com.milevex.ldnydfuz.activity.AuthenticationSelectActivity;
import com.milevex.ldnydfuz.activity.InstallerUserInfoActivity;
import com.milevex.ldnydfuz.activity.MyIncomeActivity;
import com.milevex.ldnydfuz.activity.SafetyCenterActivity;
import com.milevex.ldnydfuz.activity.UserSettingActivity;
import com.milevex.ldnydfuz.base.HttpFragment;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.GetStatusInfobean;
import com.milevex.ldnydfuz.bean.MessageEvent;
import com.milevex.ldnydfuz.config.RetrofitUtil;
import com.milevex.ldnydfuz.mService.LocationService;
import com.milevex.ldnydfuz.mService.MyLocationService;
import com.milevex.ldnydfuz.minterface.InstallerInfointerface;
import com.milevex.ldnydfuz.minterface.UpdateServiceStatusinterface;
import com.milevex.ldnydfuz.myView.CircleImageView;
import com.milevex.ldnydfuz.presenter.InstallerInfoPresenter;
import com.milevex.ldnydfuz.presenter.UpdateServiceStatusPresenter;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import toast.XToast;

public class MyFragment extends HttpFragment implements InstallerInfointerface, UpdateServiceStatusinterface,
        TakePictureManager.takePictureCallBackListener {
    Unbinder unbinder;
    @BindView(R.id.headImgV)
    CircleImageView headImgV;
    @BindView(R.id.take_order_img)
    ImageView take_order_img;
    @BindView(R.id.nikeName_tv)
    TextView nikeNameTv;
    @BindView(R.id.locationTv)
    TextView locationTv;
    @BindView(R.id.title_name_tv)
    TextView titleNameTv;
    @BindView(R.id.title_fun_tv)
    TextView titleFunTv;
    @BindView(R.id.user_info_layout)
    LinearLayout userInfoLayout;
    @BindView(R.id.vip_layout)
    LinearLayout vipLayout;
    private Context context;
    private InstallerInfoPresenter installerInfoPresenter;
    private UpdateServiceStatusPresenter updateServiceStatusPresenter;
    Intent intent;
    Intent myLocationintent;
    private String phone;
    /**
     * Starts empty and is replaced on each update, so tapping the avatar before the first result
     * passes an empty URL to the enlarger.
     */
    private String mavatar = "";
    private TakePictureManager mTakePictureManager;
    /**
     * Stays 0 until the first update, so an early tap on userinfo_layout takes the service-type-0
     * branch.
     */
    private int mServiceType;
    /**
     * Starts at -1, which matches no auth case. Before data arrives, the userinfo_layout tap
     * therefore opens the authentication screen rather than the waiting dialog.
     */
    private int mAuthStatus = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before any field use below, and the presenters must exist before the
        // first GetinstallerInfo call.
        View view = inflater.inflate(R.layout.home_my_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        titleNameTv.setText("我的");
        context = getContext();
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        titleFunTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_my_stting, 0);
        installerInfoPresenter = new InstallerInfoPresenter(this);
        updateServiceStatusPresenter = new UpdateServiceStatusPresenter(this);
        // First fetch of the info. isResume makes the onResume that follows creation skip a second
        // fetch.
        installerInfoPresenter.GetinstallerInfo();
        // Starting or stopping this service is driven by the take-order status in startAlarm.
        intent = new Intent(getContext(), LocationService.class);
        // Started by the location tap and stopped again once a MessageEvent arrives.
        myLocationintent = new Intent(getContext(), MyLocationService.class);
        mTakePictureManager = new TakePictureManager(this);
        mTakePictureManager.setTailor(1, 1, 400, 400);
        mTakePictureManager.setTakePictureCallBackListener(this);
        return view;
    }

    /**
     * False only until the first onResume. Later resumes refetch, while the first relies on the
     * fetch in onCreateView.
     */
    private boolean isResume = false;

    /**
     * Runs on the main thread because the handler touches views and the loading state. Any
     * non-null MessageEvent ends the loading started by the location tap, refreshes the info and
     * stops MyLocationService.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent != null) {
            dismissLoading();
            XToast.make("定位成功").show();
            installerInfoPresenter.GetinstallerInfo();
            context.stopService(myLocationintent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The check keeps unregister from being called on an instance that is not registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.headImgV, R.id.take_order_img, R.id.title_fun_tv, R.id.userinfo_layout, R.id.my_location_lauout,
            R.id.income_layout, R.id.take_order_layout, R.id.vip_layout, R.id.user_info_layout, R.id.opinion_layout,
            R.id.safety_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.safety_layout:
                startActivity(new Intent(getContext(), SafetyCenterActivity.class).putExtra("phone", phone));
                break;
            case R.id.income_layout:
                startActivity(new Intent(getContext(), MyIncomeActivity.class));
                break;
            case R.id.take_order_img:
                updateServiceStatusPresenter.updateServiceStatus();
                break;
            case R.id.opinion_layout:
                startActivity(new Intent(getContext(), AddFeedBackActivity.class));
                break;
            case R.id.title_fun_tv:
                startActivity(new Intent(getContext(), UserSettingActivity.class));
                break;
            // Only a service type of 0 leads to authentication. An auth status of 1 shows a
            // waiting notice, and any other status opens the selection screen with the extra 200.
            // Every other service type opens the avatar picker instead.
            case R.id.userinfo_layout:
                if (mServiceType == 0) {
                    if (mAuthStatus == 1) {
                        CommonUtil.selectAppupdate(getActivity(), "温馨提醒", "\n入驻申请还未处理，请耐心等待!");
                    } else {
                        startActivity(new Intent(getContext(), AuthenticationSelectActivity.class).putExtra("istitleFun", 200));
                    }
                } else {
                    modifyHeadPic();
                }
                break;
            case R.id.headImgV:
                // Enlarges the avatar URL stored by the last update, using headImgV as the source
                // view.
                MyUtils.toBigimg(getActivity(), mavatar, headImgV);
                break;
            case R.id.user_info_layout:
                startActivity(new Intent(getContext(), InstallerUserInfoActivity.class));
                break;
            case R.id.vip_layout:
                startActivity(new Intent(getContext(), AuthServiceUserInfoActivity.class));
                break;
            // The loading shown here is dismissed only in Event, when a MessageEvent arrives.
            case R.id.my_location_lauout:
                showLoading();
                context.startService(myLocationintent);
                break;
        }
    }

    /**
     * 修改头像
     */
    private void modifyHeadPic() {
        // Shows a bottom dialog of full height with camera, album and cancel buttons. Each button
        // dismisses the dialog. Camera and album hand off to TakePictureManager, which reports
        // back through successful or failed.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_select_userinfo)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.getView(R.id.pop_selectimage_btn_camera).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTakePictureManager.startTakeWayByCarema();
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.pop_selectimage_btn_folder).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTakePictureManager.startTakeWayByAlbum();
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.pop_selectimage_btn_canle).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(true)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(0)
                .show(getFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is forwarded, without a request-code check, so the picture manager
        // can finish camera or album flows.
        mTakePictureManager.attachToActivityForResult(requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picture manager needs permission results to continue after a camera or storage
        // prompt.
        mTakePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * A status of 0 stops LocationService and any other value starts it. For example,
     * updateStatus(1) starts the service and shows ic_close.
     */
    public void startAlarm(int status) {
        if (status == 0) {
            context.stopService(intent);
        } else {
            context.startService(intent);
        }

    }

    @Override
    public void update(GetStatusInfobean.DataBean bean) {
        // The address is written only when it is non-empty, so a blank address keeps the previous
        // text.
        if (bean.getAddress() != null && !bean.getAddress().equals(""))
            locationTv.setText(bean.getAddress());
        phone = bean.getPhone();
        // Caches service type, auth status, password flag and phone for use outside this fragment.
        UserSp.getInstance().setStatusType(bean.getServiceType(), bean.getAuthStatus(), bean.isHasPwd(), bean.getPhone());
        mavatar = bean.getAvatarUrl();
        Glide.with(this).load(mavatar).into(headImgV);
        // A service status of 0 shows ic_open and 1 shows ic_close. Any other value leaves the
        // icon as it was.
        switch (bean.getServiceStatus()) {
            case 0:
                take_order_img.setImageDrawable(ContextCompat.getDrawable(getContext().getApplicationContext(), R.mipmap.ic_open));

                break;
            case 1:
                take_order_img.setImageDrawable(ContextCompat.getDrawable(getContext().getApplicationContext(), R.mipmap.ic_close));
                break;
        }
        // Kept for the userinfo_layout tap, which branches on these two values.
        mServiceType = bean.getServiceType();
        mAuthStatus = bean.getAuthStatus();
        // For type 0, auth statuses 0, 1 and 3 show the authenticate prompt, and 2 leaves the text
        // unchanged. Type 0 does not touch the visibility of either layout. Types 1 and 2 show the
        // nickname and swap which of the user-info and VIP layouts is visible.
        switch (bean.getServiceType()) {
            case 0:

                switch (bean.getAuthStatus()) {
                    case 0:
                        nikeNameTv.setText("立即认证");
                        break;
                    case 1:

                        nikeNameTv.setText("立即认证");
                        break;
                    case 2:

                        break;
                    case 3:
                        nikeNameTv.setText("立即认证");
                        break;
                }
                break;
            case 1:
                nikeNameTv.setText("" + bean.getNickname());
                vipLayout.setVisibility(View.GONE);
                userInfoLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                nikeNameTv.setText("" + bean.getNickname());
                vipLayout.setVisibility(View.VISIBLE);
                userInfoLayout.setVisibility(View.GONE);
                break;
        }


    }

    /**
     * Receives the result of the switch tap. It first starts or stops LocationService, then uses
     * the same status-to-icon mapping as update.
     */
    @Override
    public void updateStatus(int status) {
        startAlarm(status);
        switch (status) {
            case 0:
                take_order_img.setImageDrawable(ContextCompat.getDrawable(getContext().getApplicationContext(), R.mipmap.ic_open));

                break;
            case 1:
                take_order_img.setImageDrawable(ContextCompat.getDrawable(getContext().getApplicationContext(), R.mipmap.ic_close));
                break;
        }
    }

    @Override
    public void updatePositionSuccess() {
        installerInfoPresenter.GetinstallerInfo();
    }

    @Override
    public void updateAvatarSuccess() {
        XToast.make("更新成功").show();
        installerInfoPresenter.GetinstallerInfo();
    }

    /**
     * The flag is set after the check, so only the second and later resumes refetch.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isResume)
            installerInfoPresenter.GetinstallerInfo();
        isResume = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check covers a call made before onCreateView has created the presenter.
        if (!hidden && installerInfoPresenter != null) {
            installerInfoPresenter.GetinstallerInfo();

        }
    }

    @Override
    public void failed(int event, List<String> deniedPermissions) {

    }

    /**
     * Uploads the chosen image with loading shown. The callback treats the exact text "请求超时" as a
     * timeout and ends the loading. Any other value is taken as the image URL and sent under the
     * key "avatar".
     */
    @Override
    public void successful(boolean isTailor, File outFile, Uri filePath) {
        showLoading();
        RetrofitUtil.postAddFileup(outFile, new RetrofitUtil.upFiletoImgUrl() {
            @Override
            public void ingUrl(String url) {
                if (url.equals("请求超时")) {
                    XToast.make("请求超时，请重试！").show();
                    dismissLoading();
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("avatar", url);
                    updateServiceStatusPresenter.updateAvatar(map);
                }
            }
        });
    }
}
