/*
 * Changes the pay password in two passes through one PayPwdEditText. The first accepted entry is
 * kept as the old password in jPasw, and the prompt switches to the new password. The second entry
 * is kept in newPasw, and both are sent with the token to updatePayPwd. A 200 reply closes the
 * screen. Any other reply clears all three fields and restores the first prompt, so the user
 * starts over.
 */
package com.milevex.ldnydfuz.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.HttpActivity;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.LdnsmNodatebean;
import com.milevex.ldnydfuz.myView.PayPwdEditText;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.XToast;

public class UpdatePaypaswActivity extends HttpActivity {

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.payPwdEditText)
    PayPwdEditText payPwdEditText;
    @BindView(R.id.put_in)
    TextView putIn;
    /**
     * pasw holds the latest read; an empty jPasw marks the first pass and so decides which step
     * the next submit performs.
     */
    private String pasw = "";
    private String jPasw = "";
    private String newPasw = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_paypasw);
        ButterKnife.bind(this);
        addTitleName("修改支付密码");
        payPwdEditText.initStyle(R.color.transparent,6,5, R.color.transparent,R.color.black,20,R.drawable.et_pay_bg,R.drawable.et_pay_bg);
    }

    @OnClick(R.id.put_in)
    public void onViewClicked() {
        Putin(putIn);
    }

    /**
     * 隐藏键盘，先记录原支付密码，再读取新支付密码并提交
     *
     */
    private void Putin(TextView tv) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // All the work happens only when isActive reports true; otherwise a tap does nothing.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(tv.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            pasw = payPwdEditText.getPwdText();
            // A short entry, for example four digits, leaves jPasw unchanged, so the same step
            // repeats on the next tap.
            if (pasw.length() < 6) {
                XToast.make("支付密码为六位数").show();
                return;
            }
            if (jPasw.equals("")) {
                jPasw = pasw;
                // Clearing the box lets the same view collect the new password on the second pass.
                payPwdEditText.clearText();
                content.setText("请输入新支付密码");
                addTitleName("确认支付密码");
            } else {
                newPasw = pasw;
                payPwdEditText.clearText();
                tosetPayPwd();//提交修改
            }

        }
    }

    private void tosetPayPwd() {
        showLoading();
        Map<String,Object> map=new HashMap<>();
        map.put("newPassword",newPasw);
        map.put("oldPassword",jPasw);
        HttpModel.netApi().updatePayPwd(UserSp.getInstance().getTO_KEN(),map).enqueue(new Callback<LdnsmNodatebean>() {
            @Override
            public void onResponse(Call<LdnsmNodatebean> call, Response<LdnsmNodatebean> response) {
                // Loading is dismissed in both callbacks so the overlay never stays after the
                // request ends.
                dismissLoading();
                if (response.body() == null) {
                    XToast.make("网络异常，请重试...").show();
                    return;
                }
                if (response.body().getCode()==200){
                  XToast.make("修改成功").show();
                  finish();
                }else {
                    // Emptying jPasw sends the next submit back to the old-password step.
                    pasw="";
                    jPasw="";
                    newPasw="";
                    addTitleName("修改支付密码");
                    content.setText("请输入支付密码");
                    XToast.make(""+response.body().getMsg()).show();
                }
            }

            @Override
            public void onFailure(Call<LdnsmNodatebean> call, Throwable t) {
                XToast.make("网络开小差啦...").show();
                dismissLoading();
            }
        });
    }
}
