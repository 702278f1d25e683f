/*
 * Lets the signed-in user prove ownership of the account phone before resetting the payment
 * password. Tapping the send-code view shows a loading state and hands phone and type to
 * AlterCodepresenter. When the presenter reports success through getCodesuccess, a 60-second
 * countdown disables that view. Tapping submit posts phone, code and type to getSmsPayPwd with the
 * stored token, and a 200 answer opens AffirmPaypaswActivity and closes this screen. The countdown
 * is cancelled in onDestroy.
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

public class ForgetPaypaswActivity extends HttpActivity implements AlterCodeinterface {

    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.getCod_tv)
    TextView getCodTv;
    private AlterCodepresenter alterCodepresenter;
    /**
     * One timer, made in onCreate, serves every code request on this screen.
     */
    private TimeCounts mTime;
    /**
     * Read once from UserSp in onCreate; both the code request and the check send this value, and
     * the phone label shows the same account.
     */
    private String mphone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_paypasw);
        ButterKnife.bind(this);
        addTitleName("忘记支付密码");
        mTime = new TimeCounts(60 * 1000, 1000);//实例化CountDownTimer对象并设置倒计时总时长与倒计时间隔时间
        mphone = UserSp.getInstance().getKEY_USER_ACCOUNT();
        phoneTv.setText(UserSp.getInstance().getKEY_USER_ACCOUNT());
        alterCodepresenter = new AlterCodepresenter(this);

    }

    @OnClick({R.id.put_in, R.id.getCod_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.put_in:
                // Trimmed, so a code made only of spaces is rejected as empty.
                String code = codeEdit.getText().toString().trim();
                if (code != null && !code.equals("")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("phone", mphone);
                    map.put("code", code);
                    // Sent with the same type value, 6, as the send-code request in the other
                    // branch.
                    map.put("type", 6);
                    HttpModel.netApi().getSmsPayPwd(UserSp.getInstance().getTO_KEN(),map)
                            .enqueue(new Callback<LdnsmNodatebean>() {
                                @Override
                                public void onResponse(Call<LdnsmNodatebean> call, Response<LdnsmNodatebean> response) {
                                    if (response.body() == null) {
                                        XToast.make("网络异常，请重试...").show();
                                        return;
                                    }
                                    if (response.body().getCode()==200){
                                        startActivity(new Intent(ForgetPaypaswActivity.this, AffirmPaypaswActivity.class));
                                        // Finishing here keeps the back button from returning to
                                        // the code screen.
                                        finish();
                                    }else{
                                        XToast.make(response.body().getMsg()+"").show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<LdnsmNodatebean> call, Throwable t) {
                                    XToast.make("网络开小差啦...").show();
                                }
                            });
                } else {
                    XToast.make("验证码不能为空").show();
                }
                break;
            case R.id.getCod_tv:
                showLoading();
                Map<String, Object> map = new HashMap<>();
                map.put("phone", mphone);
                map.put("type", 6);
                alterCodepresenter.getCode(map);
                break;
        }
    }

    @Override
    public void getCodesuccess() {
        // The countdown starts only after the presenter reports success, so a failed request
        // leaves the send-code view tappable.
        mTime.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTime != null) {
            // Cancelling stops ticks that would otherwise keep writing to the views of a destroyed
            // activity.
            mTime.cancel();
        }
    }

    //继承CountDownTimer 重写其中的onTick onFinsh方法
    class TimeCounts extends CountDownTimer {
        public TimeCounts(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores tapping and the original label once the full 60 seconds have run.
            getCodTv.setClickable(true);
            getCodTv.setText("发送验证码");

        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is turned off on every tick, so the send-code view ignores taps while
            // time remains; 42,500 ms left reads as 42s because of integer division.
            getCodTv.setClickable(false);
            getCodTv.setText(millisUntilFinished / 1000 + "s后可重发");

        }
    }
}
