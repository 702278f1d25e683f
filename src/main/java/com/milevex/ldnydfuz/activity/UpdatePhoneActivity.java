/*
 * Rebinds the account to a new phone number. The current number arrives in the launching intent
 * and is only displayed. Tapping getCod_tv checks that the new number is present and at least 11
 * characters, then asks AlterCodepresenter for a code of type 3. Its getCodesuccess callback
 * starts a 60-second resend countdown. Tapping put_in repeats the number check, also requires a
 * code, and hands the new number and code to UpdatePhonePresenter. Its updateChangePhone callback
 * confirms the change and closes the screen.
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
import com.milevex.ldnydfuz.minterface.AlterCodeinterface;
import com.milevex.ldnydfuz.minterface.UpdatePhoneinterface;
import com.milevex.ldnydfuz.presenter.AlterCodepresenter;
import com.milevex.ldnydfuz.presenter.UpdatePhonePresenter;

import java.util.HashMap;
import java.util.Map;

import toast.XToast;

public class UpdatePhoneActivity extends HttpActivity implements AlterCodeinterface, UpdatePhoneinterface {
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.newPhone_edit)
    EditText newPhoneEdit;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.getCod_tv)
    TextView getCodTv;
    /**
     * Resend countdown, created in onCreate and cancelled in onDestroy so no tick updates views
     * after the screen is gone.
     */
    private TimeCounts mTime;
    private AlterCodepresenter alterCodepresenter;
    private UpdatePhonePresenter updatePhonePresenter;
    private String mphone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
        ButterKnife.bind(this);
        addTitleName("换绑手机号");
        mTime = new TimeCounts(60000, 1000);
        alterCodepresenter = new AlterCodepresenter(this);
        updatePhonePresenter = new UpdatePhonePresenter(this);
        mphone = getIntent().getStringExtra("phone");
        // The extra may be absent; then the label keeps its layout text instead of being set to
        // null.
        if (mphone != null)
            phoneTv.setText(mphone);
    }

    @OnClick({R.id.getCod_tv, R.id.put_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCod_tv://获取验证码
                // getText().toString() is never null, so the empty-string test is the check that
                // actually applies here.
                if (newPhoneEdit.getText().toString() == null || "".equals(newPhoneEdit.getText().toString())) {
                    XToast.makeImg("请填写手机号码").errorImg().show();
                    return;
                } else if (newPhoneEdit.getText().toString().length() < 11) {
                    XToast.makeImg("手机号码错误").errorImg().show();
                    return;
                }
                showLoading();
                Map<String, Object> map = new HashMap<>();
                map.put("phone", newPhoneEdit.getText().toString().trim());
                // Type 3 here differs from the type 4 used when setting a pay password, so the two
                // screens request different kinds of code.
                map.put("type", 3);
                alterCodepresenter.getCode(map);
                break;
            case R.id.put_in: //提交确定
                // The same number checks as for the code request run again, because the user can
                // edit the field after requesting the code.
                if (newPhoneEdit.getText().toString() == null || "".equals(newPhoneEdit.getText().toString()))
                {
                    XToast.makeImg("请填写手机号码").errorImg().show();
                    return;
                } else if (newPhoneEdit.getText().toString().length() < 11) {
                    XToast.makeImg("手机号码错误").errorImg().show();
                    return;
                } else if (codeEdit.getText().toString() == null || "".equals(codeEdit.getText().toString())) {
                    XToast.makeImg("请填写验证码").errorImg().show();
                    return;
                }

                Map<String, Object> map1 = new HashMap<>();
                map1.put("phone", newPhoneEdit.getText().toString().trim());   //新手机号码
                // Unlike the phone number, the code is sent untrimmed.
                map1.put("code", codeEdit.getText().toString());
                showLoading();
                updatePhonePresenter.ChangePhone(map1);
                break;
        }
    }

    @Override
    public void getCodesuccess() {
        // The timer starts only after the presenter reports success, so a failed request leaves
        // the button usable for a retry.
        mTime.start();
    }

    @Override
    public void updateChangePhone() {
        XToast.make("修改成功").show();
        // The screen closes only on this success callback; a failed change keeps the user here
        // with the entered data.
        finish();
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
            // Restores the button that onTick disabled, so the user can request a new code.
            getCodTv.setClickable(true);
            getCodTv.setText("发送验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            getCodTv.setClickable(false);
            // The label shows whole seconds by integer division; for example, 59999 ms left shows
            // "59s后可重发".
            getCodTv.setText(millisUntilFinished / 1000 + "s后可重发");

        }
    }
}
