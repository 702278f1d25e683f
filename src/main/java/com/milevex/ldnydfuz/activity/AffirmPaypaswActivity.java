/*
 * Sets a six-digit payment password in two passes on the same input field. The first valid entry
 * is stored and the field cleared for confirmation. The second entry must match before it is sent.
 * A match posts the password with the user token. On code 200 it records locally that a password
 * exists and closes the screen.
 */
package com.milevex.ldnydfuz.activity;

import android.app.Activity;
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

public class AffirmPaypaswActivity extends HttpActivity {
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.payPwdEditText)
    PayPwdEditText payPwdEditText;
    @BindView(R.id.put_in)
    TextView putIn;
    private String pasw = "";
    /**
     * Empty until the first valid entry, then holds the password to confirm. It is not reset on a
     * mismatch: entering 123456, then 123457, shows the mismatch prompt and clears the field, and
     * a third entry of 123456 sends the request.
     */
    private String newPasw = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affirm_paypasw);
        ButterKnife.bind(this);
        addTitleName("设置支付密码");
        payPwdEditText.initStyle(R.color.transparent, 6, 5f, R.color.transparent, R.color.black, 20, R.drawable.et_pay_bg, R.drawable.et_pay_bg);
    }

    @OnClick(R.id.put_in)
    public void onViewClicked() {
        Putin(putIn);

    }

    /**
     * 输入完
     * @param textView
     */
    private void Putin(TextView textView) {
        InputMethodManager manager = (InputMethodManager) getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // All checking sits inside this test, so if the input method manager reports inactive the
        // click does nothing.
        if (manager.isActive()) {
            manager.hideSoftInputFromWindow(textView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            pasw=payPwdEditText.getPwdText();
            // Entries shorter than six characters are rejected here without changing newPasw.
            if(pasw.length()<6){
                XToast.make("支付密码为六位数").show();
            }else {
                // An empty newPasw marks the first pass, and the title switches to the
                // confirmation prompt.
                if(newPasw.equals("")){
                    newPasw=pasw;
                    payPwdEditText.clearText();
                    addTitleName("确认支付密码");
                }else {
                    if(newPasw.equals(pasw)){
                        tosetPayPwd();
                    }else {
                        XToast.make("两次密码输入不一致").show();
                        payPwdEditText.clearText();
                    }
                }

            }

        }

    }

    /**
     * 设置密码
     */
    private void tosetPayPwd(){
        showLoading();
        Map<String,Object> map = new HashMap<>();
        map.put("newPassword",newPasw);
        HttpModel.netApi().setPayPwd(UserSp.getInstance().getTO_KEN(),map).enqueue(new Callback<LdnsmNodatebean>() {
            @Override
            public void onResponse(Call<LdnsmNodatebean> call, Response<LdnsmNodatebean> response) {
                // Loading is hidden before the body check so that every response path clears it.
                dismissLoading();
                if (response.body() == null) {
                    XToast.make("网络异常，请重试...").show();
                    return;
                }
                if (response.body().getCode()==200){
                    XToast.make("设置完成").show();
                    // The local has-password flag is set only after the server returns 200, never
                    // on an error code or a failure.
                    UserSp.getInstance().setHasPwa(true);
                    finish();
                }else {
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
