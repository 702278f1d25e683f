/*
 * Shows a mobile service worker's stored profile and lets the user tap any of six document photos
 * to see it enlarged. onCreate binds the views, creates the presenter with this activity as its
 * callback target, shows the loading indicator and starts the fetch. When updateInstallerInfo, the
 * InstallerUserInfointerface callback, receives the data, it fills the text fields, loads the six
 * photos with Glide and keeps their URLs. onViewClicked then passes the saved URL and its matching
 * image view to MyUtils.toBigimg.
 */
package com.milevex.ldnydfuz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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

public class AuthServiceUserInfoActivity extends HttpActivity implements InstallerUserInfointerface {

    @BindView(R.id.carSn_edit)
    EditText carSnEdit;
    @BindView(R.id.carName_edit)
    EditText carNameEdit;
    @BindView(R.id.serviceAddress_tv)
    TextView serviceAddressTv;
    @BindView(R.id.linkman_edit)
    EditText linkmanEdit;
    @BindView(R.id.linkPhone_edit)
    EditText linkPhoneEdit;
    @BindView(R.id.serviceRadius_tv)
    TextView serviceRadiusTv;
    @BindView(R.id.skill_tv)
    TextView skillTv;
    @BindView(R.id.carFront_img)
    ImageView carFrontImg;
    @BindView(R.id.carBack_img)
    ImageView carBackImg;
    @BindView(R.id.driverFront_img)
    ImageView driverFrontImg;
    @BindView(R.id.driverBack_img)
    ImageView driverBackImg;
    @BindView(R.id.idCardFront_img)
    ImageView idCardFrontImg;
    @BindView(R.id.idCardBack_img)
    ImageView idCardBackImg;
    /**
     * Built in onCreate with this activity passed in, so results come back through the
     * InstallerUserInfointerface methods below.
     */
    private InstallerUserInfoPresenter installerUserInfoPresenter;

    /**
     * Photo URLs saved by updateInstallerInfo; they stay null until that callback runs, so a tap
     * before the data arrives passes null to toBigimg.
     */
    private String idCardFront_imgUrl;
    private String idCardBack_imgUrl;
    private String driverFront_imgUrl;
    private String driverBack_imgUrl;
    private String carFront_imgUrl;
    private String carBack_imgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_service_user_info);
        ButterKnife.bind(this);
        addTitleName("流动服务人员信息");
        installerUserInfoPresenter =new InstallerUserInfoPresenter(this);
        // The loading indicator is shown before the request starts, so the screen is covered while
        // the fetch is running.
        showLoading();
        installerUserInfoPresenter.GetminstallerInfo();
    }

    /**
     * 更新服务人员信息
     */
    @Override
    public void updateInstallerInfo(InstallerInfobean.DataBean dataBean) {
        carSnEdit.setText(dataBean.getServiceInfo().getCarSn());
        carNameEdit.setText(dataBean.getServiceInfo().getCarName());
        serviceAddressTv.setText(dataBean.getServiceInfo().getServiceAddress());
        linkmanEdit.setText(dataBean.getServiceInfo().getLinkman());
        linkPhoneEdit.setText(dataBean.getServiceInfo().getLinkPhone());
        // The radius gets a unit suffix, so a value of 5 is shown as "5KM".
        serviceRadiusTv.setText(dataBean.getServiceInfo().getServiceRadius()+"KM");

        // Each skill is followed by two spaces, trailing one included: ["A", "B"] gives "A  B  ",
        // and an empty list leaves the text empty.
        String mskills="";
        for (int i=0;i<dataBean.getServiceInfo().getSkills().size();i++){
            mskills=mskills+dataBean.getServiceInfo().getSkills().get(i)+"  ";
        }

        // Glide.with(this) ties each load to this activity's lifecycle, so loads stop when the
        // activity is destroyed.
        Glide.with(this).load(dataBean.getServiceInfo().getIdCardFront()).into(idCardFrontImg);
        Glide.with(this).load(dataBean.getServiceInfo().getIdCardBack()).into(idCardBackImg);
        Glide.with(this).load(dataBean.getServiceInfo().getDriverBack()).into(driverBackImg);
        Glide.with(this).load(dataBean.getServiceInfo().getDriverFront()).into(driverFrontImg);
        Glide.with(this).load(dataBean.getServiceInfo().getCarBack()).into(carBackImg);
        Glide.with(this).load(dataBean.getServiceInfo().getCarFront()).into(carFrontImg);

        skillTv.setText(mskills);

        // The same URLs that were loaded above are kept so a click can open that exact image
        // enlarged.
        idCardFront_imgUrl = dataBean.getServiceInfo().getIdCardFront();
        idCardBack_imgUrl = dataBean.getServiceInfo().getIdCardBack();
        driverFront_imgUrl = dataBean.getServiceInfo().getDriverFront();
        driverBack_imgUrl = dataBean.getServiceInfo().getDriverBack();
        carFront_imgUrl = dataBean.getServiceInfo().getCarFront();
        carBack_imgUrl = dataBean.getServiceInfo().getCarBack();

    }


    /**
     * One handler serves all six photos; the switch on the view id picks the URL field and image
     * view that belong together.
     */
    @OnClick({R.id.carFront_img, R.id.carBack_img, R.id.driverFront_img, R.id.driverBack_img, R.id.idCardFront_img, R.id.idCardBack_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.carFront_img:
                MyUtils.toBigimg(this,carFront_imgUrl,carFrontImg);
                break;
            case R.id.carBack_img:
                MyUtils.toBigimg(this,carBack_imgUrl,carBackImg);
                break;
            case R.id.driverFront_img:
                MyUtils.toBigimg(this,driverFront_imgUrl,driverFrontImg);
                break;
            case R.id.driverBack_img:
                MyUtils.toBigimg(this,driverBack_imgUrl,driverBackImg);
                break;
            case R.id.idCardFront_img:
                MyUtils.toBigimg(this,idCardFront_imgUrl,idCardFrontImg);
                break;
            case R.id.idCardBack_img:
                MyUtils.toBigimg(this,idCardBack_imgUrl,idCardBackImg);
                break;
        }
    }
}
