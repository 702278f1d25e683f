/*
 * Registration screen that requests a verification code for the entered phone through a presenter,
 * then submits phone, code and password straight through the network API. A 60-second countdown
 * starts only when the presenter reports the code was sent. While it runs, the send button is
 * unclickable and shows the seconds left. Registration response code 200 closes the screen; any
 * other code shows the server's message. onDestroy cancels the timer so it stops touching the view
 * after the screen is gone.
 */
package com.milevex.ldnydfuz.activity;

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
import com.milevex.ldnydfuz.bean.LdnsmNodatebean;
import com.milevex.ldnydfuz.minterface.AlterCodeinterface;
import com.milevex.ldnydfuz.presenter.AlterCodepresenter;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.XToast;

public class UserRegisterActivity extends HttpActivity implements AlterCodeinterface {
    @BindView(R.id.phoneEdit)
    EditText phoneEdit;
    @BindView(R.id.codeEdit)
    EditText codeEdit;
    @BindView(R.id.getCodeTv)
    TextView getCodeTv;
    private TimeCounts mTime;
    @BindView(R.id.newPassEdit)
    EditText newPassEdit;
    private AlterCodepresenter alterCodepresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);
        ButterKnife.bind(this);
        addTitleName("注册");
        // 60000 ms with 1000 ms ticks gives a 60-second countdown updated about once per second.
        // The timer is created once and started from getCodesuccess.
        mTime = new TimeCounts(60000, 1000);
        alterCodepresenter =new AlterCodepresenter(this);
    }

    @OnClick({R.id.getCodeTv, R.id.RegisterBt, R.id.gotoLoginTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.RegisterBt:
                if (checkInput()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("username", phoneEdit.getText().toString().trim());
                    map.put("password", newPassEdit.getText().toString().trim());
                    map.put("code", codeEdit.getText().toString().trim());
                    // Registration calls HttpModel directly rather than going through the
                    // presenter, and shows no loading indicator. A response with a null body
                    // produces no feedback. A transport failure shows the network toast in
                    // onFailure.
                    HttpModel.netApi().Postregister(map).enqueue(new Callback<LdnsmNodatebean>() {
                        @Override
                        public void onResponse(Call<LdnsmNodatebean> call, Response<LdnsmNodatebean> response) {
                            if (response.body() != null) {
                                if (response.body().getCode() == 200) {
                                    XToast.make("注册成功").show();
                                    finish();
                                } else {
                                    XToast.make("" + response.body().getMsg()).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<LdnsmNodatebean> call, Throwable t) {
                            XToast.make("网络开小差啦...").show();
                        }
                    });
                }
                break;
            case R.id.getCodeTv:
                // These checks use the untrimmed text, while the request sends the trimmed phone.
                // A leading space therefore counts toward the 11-character length here but is not
                // sent.
                if (phoneEdit.getText().toString() == null || "".equals(phoneEdit.getText().toString())) {
                    XToast.makeImg("请填写手机号码").errorImg().show();
                } else if (phoneEdit.getText().toString().length() < 11) {
                    XToast.makeImg("手机号码错误").errorImg().show();
                } else {
                    // The loading indicator is shown before the presenter call. Type 1 is passed
                    // as it stands, and success comes back through getCodesuccess.
                    showLoading();
                    Map<String, Object> map = new HashMap<>();
                    map.put("phone", phoneEdit.getText().toString().trim());
                    map.put("type", 1);
                    alterCodepresenter.getCode(map);
                }
                break;
            case R.id.gotoLoginTv:
                finish();
                break;
        }
    }

    @Override
    public void getCodesuccess() {
        // The countdown starts only after the presenter confirms the code was sent, so a failed
        // request leaves the button usable.
        mTime.start();
    }

    private boolean checkInput() {
        // The checks stop at the first failure, in this order: empty phone, phone shorter than 11
        // characters, empty code (untrimmed), empty password, and password shorter than 6
        // characters. For example, "12345" fails the last check and "123456" passes.
        boolean valid = true;
        String phone = phoneEdit.getText().toString().trim();

        if (phone == null || "".equals(phone)) {
            XToast.makeImg("请填写手机号码").errorImg().show();
            valid = false;
        } else if (phone.length() < 11) {
            XToast.makeImg("手机号码错误").errorImg().show();
            valid = false;
        } else {
            String code = codeEdit.getText().toString();
            if (code == null || "".equals(code)) {
                XToast.makeImg("请填写验证码").errorImg().show();
                valid = false;
            } else {
                String passw = newPassEdit.getText().toString().trim();
                if (passw == null || "".equals(passw)) {
                    XToast.makeImg("密码不能为空").errorImg().show();
                    valid = false;
                } else if (passw.length() < 6) {
                    XToast.makeImg("密码不小于六位数").errorImg().show();
                    valid = false;
                }

            }
        }
        return valid;
    }

    /**
     * This is a non-static inner class, so it can reach getCodeTv on the enclosing activity.
     */
    class TimeCounts extends CountDownTimer {

        /**
         * @param millisInFuture    表示一个时间的长度 毫秒
         * @param countDownInterval 表示间隔 毫秒
         */
        public TimeCounts(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 到时调用
         */
        @Override
        public void onFinish() {
            // When the countdown ends, the button becomes clickable again with its original send
            // label.
            getCodeTv.setClickable(true);
            getCodeTv.setText("发送验证码");
        }

        /**
         * 计时
         *
         * @param millisUntilFinished 剩余毫秒数
         */
        @Override
        public void onTick(long millisUntilFinished) {
            getCodeTv.setClickable(false);
            // Integer division drops the remainder, so 42700 ms left shows 42s.
            getCodeTv.setText(millisUntilFinished / 1000 + "s后可重发");
            //获取验证码倒计时
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards cancel; cancelling stops further ticks after the activity is
        // destroyed.
        if (mTime != null) {
            mTime.cancel();
        }
    }
}
