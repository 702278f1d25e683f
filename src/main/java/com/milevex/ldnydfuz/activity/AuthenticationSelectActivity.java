/*
 * Decides after sign-in whether the user still has to choose an authentication type. onCreate
 * hides the title and choice controls and asks the presenter for the user's status. update, the
 * InstallerInfointerface callback, saves that status in UserSp, then either shows the choices or
 * goes straight to HomeActivity. The istitleFun extra controls whether a skip button appears.
 */
package com.milevex.ldnydfuz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.HttpActivity;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.GetStatusInfobean;
import com.milevex.ldnydfuz.minterface.InstallerInfointerface;
import com.milevex.ldnydfuz.presenter.InstallerInfoPresenter;

import fjyj.mvp.ActivityLifecycleManage;

public class AuthenticationSelectActivity extends HttpActivity implements InstallerInfointerface {

    @BindView(R.id.title_back_tv)
    TextView titleBackTv;
    @BindView(R.id.title_fun_tv)
    TextView titleFunTv;
    @BindView(R.id.setter_Tv)
    TextView setter_Tv;
    @BindView(R.id.agent_Tv)
    TextView agent_Tv;
    private InstallerInfoPresenter installerInfoPresenter;
    /**
     * Read from the launching intent with a default of 0; only 0 shows the skip button.
     */
    private int istitleFun = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_select);
        ButterKnife.bind(this);

        istitleFun = getIntent().getIntExtra("istitleFun", 0);
        // All four controls start hidden so nothing can be chosen until the status reply has
        // arrived.
        titleFunTv.setVisibility(View.GONE);
        setter_Tv.setVisibility(View.GONE);
        agent_Tv.setVisibility(View.GONE);
        titleBackTv.setVisibility(View.GONE);

        installerInfoPresenter = new InstallerInfoPresenter(this);
        showLoading();
        installerInfoPresenter.GetinstallerInfo();
    }


    @Override
    public void update(GetStatusInfobean.DataBean dataBean) {

        // The status is saved before branching, so the other screens can read it whichever way
        // this screen goes.
        UserSp.getInstance().setStatusType(dataBean.getServiceType(), dataBean.getAuthStatus(), dataBean.isHasPwd(), dataBean.getPhone());

        // && binds tighter than ||, so the test is (serviceType 0 and authStatus 0) or authStatus
        // 3: serviceType 1 with authStatus 3 shows the choices, serviceType 1 with authStatus 0
        // goes home.
        if (dataBean.getServiceType() == 0 && dataBean.getAuthStatus() == 0 || dataBean.getAuthStatus() == 3) {
            if (istitleFun == 0) {
                titleFunTv.setText("跳过");
                addTitleName("    认证选择");
                titleFunTv.setVisibility(View.VISIBLE);
            } else {
                addTitleName("认证选择");
            }
            setter_Tv.setVisibility(View.VISIBLE);
            agent_Tv.setVisibility(View.VISIBLE);
            titleBackTv.setVisibility(View.VISIBLE);
        } else {
            // Every other status skips this screen, and finish() keeps Back from returning here.
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }



    @OnClick({R.id.title_fun_tv, R.id.setter_Tv, R.id.agent_Tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_fun_tv:
                // Skip finishes every activity tracked by the lifecycle manager before starting
                // HomeActivity, so home opens as the only screen left.
                ActivityLifecycleManage.getInstance().finishAll();
                startActivity(new Intent(this, HomeActivity.class));
                break;
            case R.id.setter_Tv:   //施工人员
                startActivity(new Intent(this, UserAuthenticationActivity.class));
                break;
            case R.id.agent_Tv:  // 流动维修人员
                startActivity(new Intent(this, AuthFlowServiceActivity.class));
                break;
        }
    }
}
