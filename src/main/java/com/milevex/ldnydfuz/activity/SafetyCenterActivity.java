/*
 * Shows the security-center menu and opens one of three screens by row: change phone, change login
 * password, or pay-password management. The phone number received in the launching intent is
 * passed on only to the phone-change screen.
 */
package com.milevex.ldnydfuz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.HttpActivity;

public class SafetyCenterActivity extends HttpActivity {

    private String phone="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_center);
        ButterKnife.bind(this);
        addTitleName("安全中心");
        // getStringExtra returns null when the caller sent no phone extra, so the empty default is
        // replaced by null. That null is then forwarded unchanged to UpdatePhoneActivity.
        phone=getIntent().getStringExtra("phone");
    }

    @OnClick({R.id.change_phone_layout, R.id.correct_password_layout, R.id.pay_code_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_phone_layout://更改手机号码
                startActivity(new Intent(this,UpdatePhoneActivity.class)
                        .putExtra("phone",phone));
                break;
            case R.id.correct_password_layout://修改密码
                startActivity(new Intent(this,CorrectPasswordActivity.class));
                break;
            case R.id.pay_code_layout://支付密码
                startActivity(new Intent(this,PayPaswAdminActivity.class));
                break;
        }
    }
}
