/*
 * Shows the installer's service details fetched by InstallerUserInfoPresenter: contact name, ID
 * card number, service area, skills and two ID card photos. onCreate shows a loading state and
 * starts the request. The presenter passes the result to updateInstallerInfo, which fills the
 * views and keeps the two photo URLs so a tap can open an enlarged image.
 */
package com.milevex.ldnydfuz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.Util.MyUtils;
import com.milevex.ldnydfuz.base.HttpActivity;
import com.milevex.ldnydfuz.bean.InstallerInfobean;
import com.milevex.ldnydfuz.minterface.InstallerUserInfointerface;
import com.milevex.ldnydfuz.presenter.InstallerUserInfoPresenter;

/**
 * 安装工人显示个人信息的界面
 */

public class InstallerUserInfoActivity extends HttpActivity implements InstallerUserInfointerface {

    @BindView(R.id.linkman)
    TextView linkman;
    @BindView(R.id.idCardSn)
    TextView idCardSn;
    @BindView(R.id.serviceAddress)
    TextView serviceAddress;
    @BindView(R.id.skills)
    TextView skills;
    @BindView(R.id.idCardFrontImg)
    ImageView idCardFrontImg;
    @BindView(R.id.driverBack_img)
    ImageView driverBackImg;
    private InstallerUserInfoPresenter installerUserInfoPresenter;
    /**
     * Null until updateInstallerInfo runs, so a tap before the data arrives passes null to
     * toBigimg.
     */
    private String idCardFrontImgUrl,idCardBackImgUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installer_user_info);
        ButterKnife.bind(this);
        addTitleName("个人信息");
        installerUserInfoPresenter = new InstallerUserInfoPresenter(this);
        showLoading();
        installerUserInfoPresenter.GetminstallerInfo();
    }

    @Override
    public void updateInstallerInfo(InstallerInfobean.DataBean data) {
        linkman.setText(data.getServiceInfo().getLinkman());
        idCardSn.setText(data.getServiceInfo().getIdCardSn());
        serviceAddress.setText(data.getServiceInfo().getServiceArea());
        // Each skill is followed by two spaces, so ["wiring", "tiling"] shows as "wiring  tiling
        // " with a trailing gap; an empty skill list shows nothing.
        String mskills="";
            for (int i=0;i<data.getServiceInfo().getSkills().size();i++){
                mskills = mskills+data.getServiceInfo().getSkills().get(i)+"  ";
            }
        idCardFrontImgUrl =data.getServiceInfo().getIdCardFront();
        idCardBackImgUrl=data.getServiceInfo().getIdCardBack();
            Glide.with(this).load(data.getServiceInfo().getIdCardFront()).into(idCardFrontImg);
            // The driverBack_img view shows the getIdCardBack image.
            Glide.with(this).load(data.getServiceInfo().getIdCardBack()).into(driverBackImg);
        skills.setText(mskills);

    }

    @OnClick({R.id.driverBack_img, R.id.idCardFrontImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.idCardFrontImg:
                MyUtils.toBigimg(this, idCardFrontImgUrl, idCardFrontImg);
                break;
            case R.id.driverBack_img:
                // Each tap passes the stored URL along with the view it was drawn into.
                MyUtils.toBigimg(this, idCardBackImgUrl, driverBackImg);
                break;
        }
    }
}
