/*
 * Verifies the user with an SMS code before a pay password is set. The phone number comes from the
 * stored user account. Tapping getCod_tv asks AlterCodepresenter for a code of type 4, and its
 * getCodesuccess callback starts a 60-second countdown that blocks resends. Tapping put_in posts
 * the phone, code and type with the saved token to getSmsPayPwd. A 200 reply opens
 * AffirmPaypaswActivity and closes this screen; any other code shows the server's message.
 */
package com.milevex.ldnydfuz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.HttpActivity;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.LdnsmNodatebean;
import com.milevex.ldnydfuz.minterface.AlterCodeinterface;
import com.milevex.ldnydfuz.presenter.AlterCodepresenter;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.XToast;

public class SettingPaypaswActivity extends HttpActivity implements AlterCodeinterface {
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.getCod_tv)
    TextView getCodTv;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    private String mphone;
    /**
     * Resend countdown, built once in onCreate and cancelled in onDestroy so ticks stop touching
     * views after the screen is gone.
     */
    private TimeCounts mTime;
    private AlterCodepresenter alterCodepresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_paypasw);
        ButterKnife.bind(this);
        addTitleName("设置支付密码");
        mTime = new TimeCounts(60000, 1000);

        // The same stored account value is used both as the phone sent in requests and as the
        // number shown on screen.
        mphone= UserSp.getInstance().getKEY_USER_ACCOUNT();
        phoneTv.setText(UserSp.getInstance().getKEY_USER_ACCOUNT());
        alterCodepresenter=new AlterCodepresenter(this);
    }

    @OnClick({R.id.getCod_tv, R.id.put_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCod_tv:
                showLoading();
                Map<String, Object> map = new HashMap<>();
                map.put("phone", mphone);
                map.put("type", 4);
                // The request goes through the presenter. Only its success callback,
                // getCodesuccess, is handled here, and it starts the resend timer.
                alterCodepresenter.getCode(map);
                break;
            case R.id.put_in:
                String code = codeEdit.getText().toString().trim();
                // trim() has already returned a non-null string, so only the empty check can
                // trigger. A blank or space-only entry stops here, before any request is made.
                if (code == null || code.equals("")) {
                    XToast.make("验证码不能为空").show();
                    return;
                }
                Map<String, Object> map1 = new HashMap<>();
                map1.put("phone", mphone);
                map1.put("code", code);
                map1.put("type", 4);
                // Sends the same type 4 used for the code request, together with the session token
                // from UserSp.
                HttpModel.netApi().getSmsPayPwd(UserSp.getInstance().getTO_KEN(), map1).enqueue(new Callback<LdnsmNodatebean>() {
                    @Override
                    public void onResponse(Call<LdnsmNodatebean> call, Response<LdnsmNodatebean> response) {
                        // Retrofit leaves body null for non-2xx statuses, so those replies are
                        // reported as a network error here.
                        if (response.body() == null) {
                            XToast.make("网络异常，请重试...").show();
                            return;
                        }
                        if (response.body().getCode() == 200) {
                            // Finishing after starting the next screen means Back will not return
                            // to this verification step.
                            SettingPaypaswActivity.this.startActivity(new Intent(SettingPaypaswActivity.this, AffirmPaypaswActivity.class));
                            SettingPaypaswActivity.this.finish();
                        } else {
                            XToast.make("" + response.body().getMsg()).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LdnsmNodatebean> call, Throwable t) {
                        XToast.make("网络开小差啦...").show();
                    }
                });
                break;
        }
    }

    @Override
    public void getCodesuccess() {
        // Starting the timer only on success means a failed code request leaves the button usable
        // for an immediate retry.
        mTime.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTime != null) {
            mTime.cancel();
        }

    }

    class TimeCounts extends CountDownTimer {
        public TimeCounts(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Re-enables the button that onTick disabled, so a new code can be requested.
            getCodTv.setClickable(true);
            getCodTv.setText("发送验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            getCodTv.setClickable(false);
            // The remaining time is shown in whole seconds by integer division; for example, 42500
            // ms left shows "42s后可重发".
            getCodTv.setText(millisUntilFinished / 1000 + "s后可重发");

        }
    }
}
