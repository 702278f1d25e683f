/*
 * Builds the home screen. onCreateView starts three requests: the advertisement banner, the
 * customer-service phone number and the installer's status. Their answers come back through
 * updateServiceAdvertiseList, updateselectSystemSetting and update. update has two uses, chosen by
 * mstatus. Before any click it starts or stops LocationService. After a click it stores the status
 * in UserSp and routes the user by service type and auth status. The banner click listener and the
 * holder views read the shared mBeanList.
 */
package com.milevex.ldnydfuz.fragmenr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.Util.CommonUtil;
import com.milevex.ldnydfuz.activity.AuthServiceUserInfoActivity;
import com.milevex.ldnydfuz.activity.AuthenticationSelectActivity;
import com.milevex.ldnydfuz.activity.InstallerUserInfoActivity;
import com.milevex.ldnydfuz.activity.ServiceInfoActivity;
import com.milevex.ldnydfuz.activity.WebH5Activity;
import com.milevex.ldnydfuz.base.HttpFragment;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.GetStatusInfobean;
import com.milevex.ldnydfuz.bean.HomeBannerBean;
import com.milevex.ldnydfuz.mService.LocationService;
import com.milevex.ldnydfuz.minterface.HomeFragmentinterface;
import com.milevex.ldnydfuz.minterface.InstallerInfointerface;
import com.milevex.ldnydfuz.minterface.SelectServicelistinterface;
import com.milevex.ldnydfuz.presenter.HomeFragmentPresenter;
import com.milevex.ldnydfuz.presenter.InstallerInfoPresenter;
import com.milevex.ldnydfuz.presenter.SelectServicelistPresenter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends HttpFragment implements HomeFragmentinterface, InstallerInfointerface, SelectServicelistinterface {


    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;


    Unbinder unbinder;
    private HomeFragmentPresenter homeFragmentPresenter;
    private InstallerInfoPresenter installerInfoPresenter;
    private SelectServicelistPresenter selectServicelistPresenter;

    /**
     * Shared with the banner pages and the item-click listener, so its contents are replaced in
     * place rather than swapped for a new list.
     */
    private List<HomeBannerBean.DataBean.AdvertisementListBean> mBeanList = new ArrayList<>();

    /**
     * Records which click asked for the status: 1 for auth_info, 2 for apply_layout; 0 until a
     * click.
     */
    private int mInfoType = 0;
    private String mcustom_phone = "";
    /**
     * False selects the location-service branch in update; it is set to true on click and never
     * set back to false in this class.
     */
    private boolean mstatus= false;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.home_fragment_layout, container, false);

        unbinder = ButterKnife.bind(this, view);

        homeFragmentPresenter = new HomeFragmentPresenter(this);
        installerInfoPresenter = new InstallerInfoPresenter(this);
        selectServicelistPresenter = new SelectServicelistPresenter(this);


        // The three requests are independent, and their answers may arrive in any order.
        homeFragmentPresenter.GetServiceAdvertiseList();
        selectServicelistPresenter.getselectSystemSetting();
        installerInfoPresenter.GetinstallerInfo();

        return view;

    }

    @OnClick({R.id.auth_info, R.id.apply_layout, R.id.serve_info})
    public void onViewClicked(View view) {


        // This is set for all three ids, including serve_info, so every later status answer takes
        // the navigation branch.
        mstatus = true;

        switch (view.getId()) {
            case R.id.auth_info:

                showLoading();

                mInfoType = 1;
                installerInfoPresenter.GetinstallerInfo();


                break;
            case R.id.apply_layout:

                showLoading();

                mInfoType = 2;
                installerInfoPresenter.GetinstallerInfo();

                break;
            case R.id.serve_info:

                startActivity(new Intent(getContext(), ServiceInfoActivity.class));

                break;

        }
    }


    private void initBanner() {


        // Pages are drawn from mBeanList by LocalImageHolderView, advance automatically every 3000
        // ms and can also be swiped.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new LocalImageHolderView();
            }
        }, mBeanList)
                .setPointViewVisible(true)
                .setPageIndicator(new int[]{R.mipmap.zhishihui, R.mipmap.zhishi})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(3000)
                .setManualPageable(true);

        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // A banner with a null or empty link does nothing when tapped; others open the
                // link in WebH5Activity.
                if (mBeanList.get(position).getLinkUrl() == null || mBeanList.get(position).getLinkUrl().equals(""))
                    return;

                WebH5Activity.startToThis(getContext(), "", mBeanList.get(position).getLinkUrl());
            }

        });


    }

    @Override
    public void updateServiceAdvertiseList(List<HomeBannerBean.DataBean.AdvertisementListBean> advertisementListBeans) {

        mBeanList.clear();
        mBeanList.addAll(advertisementListBeans);

        // initBanner runs again on each banner answer, so the pages and the click listener are set
        // each time.
        initBanner();

    }

    @Override
    public void update(GetStatusInfobean.DataBean dataBean) {

        // The initial status answer from onCreateView lands here: LocationService is started when
        // isStatus is true and stopped otherwise.
        if (!mstatus) {
            Intent intent = new Intent(getContext(), LocationService.class);
            if (dataBean.isStatus()) {
                getContext().startService(intent);
            } else {
                getContext().stopService(intent);
            }

        } else {

            // The status is saved to UserSp before routing, whichever screen or notice follows.
            UserSp.getInstance().setStatusType(dataBean.getServiceType(), dataBean.getAuthStatus(), dataBean.isHasPwd(), dataBean.getPhone());
            switch (dataBean.getServiceType()) {
                case 0:
                    // With service type 0, auth status 0 or 3 opens AuthenticationSelectActivity,
                    // 1 shows a waiting notice and 2 does nothing.
                    switch (dataBean.getAuthStatus()) {
                        case 0:
                            startActivity(new Intent(getContext(), AuthenticationSelectActivity.class));
                            break;
                        case 1:

                            // mcustom_phone stays empty until updateselectSystemSetting has
                            // answered, so the hotline text may be blank.
                            CommonUtil.selectAppupdate(getActivity(), "温馨提醒", "入驻申请还未处理，请耐心等待 \n\n" + "客服热线：" + mcustom_phone);


                            break;
                        case 2:
                            break;

                        case 3:
                            startActivity(new Intent(getContext(), AuthenticationSelectActivity.class));
                            break;

                    }
                    break;
                case 1:
                    // For service type 1, an auth_info click opens InstallerUserInfoActivity and
                    // an apply_layout click shows an already-registered notice; service type 2
                    // does the same with AuthServiceUserInfoActivity.
                    switch (mInfoType) {
                        case 1:
                            startActivity(new Intent(getContext(), InstallerUserInfoActivity.class));

                            break;

                        case 2:

                            CommonUtil.selectAppupdate(getActivity(), "入驻信息", "您已成功入驻，请勿重新提交入驻申请！");

                            break;

                    }
                    break;

                case 2:
                    switch (mInfoType) {
                        case 1:
                            startActivity(new Intent(getContext(), AuthServiceUserInfoActivity.class));

                            break;

                        case 2:

                            CommonUtil.selectAppupdate(getActivity(), "入驻信息", "您已成功入驻，请勿重新提交入驻申请！");

                            break;

                    }

                    break;

            }
        }

    }


    @Override
    public void updateselectSystemSetting(String custom_phone) {
        mcustom_phone = custom_phone;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Each holder owns one ImageView, created in createView and reused for each page it shows.
     */
    class LocalImageHolderView implements Holder<HomeBannerBean.DataBean.AdvertisementListBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, HomeBannerBean.DataBean.AdvertisementListBean data) {
            // The image is loaded through the fragment's context, not the context parameter.
            Glide.with(getContext()).load(data.getImage()).into(imageView);


        }
    }

}
