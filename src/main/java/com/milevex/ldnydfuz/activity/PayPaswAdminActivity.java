/*
 * Shows the pay-password management menu and sends each of its two rows to its own screen: the
 * forgot-pay-password flow or the change-pay-password flow.
 */
package com.milevex.ldnydfuz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.HttpActivity;

public class PayPaswAdminActivity extends HttpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pasw_admin);
        // Binding must follow setContentView so the click handler can find the two rows in the
        // inflated layout.
        ButterKnife.bind(this);
        addTitleName("支付密码管理");
    }

    @OnClick({R.id.change_phone_layout, R.id.correct_password_layout})
    public void onViewClicked(View view) {
        // Any id other than the two rows falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.change_phone_layout://忘记支付密码
                startActivity(new Intent(this,ForgetPaypaswActivity.class));
                break;
            case R.id.correct_password_layout://修改支付密码
                startActivity(new Intent(this,UpdatePaypaswActivity.class));
                break;
        }
    }
}
