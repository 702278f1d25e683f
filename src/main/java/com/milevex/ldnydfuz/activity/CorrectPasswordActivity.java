/*
 * Change-password form: the confirm button runs isEditlaw, which checks the three inputs and saves
 * the trimmed values into fields. If they pass, onViewClicked sends the old, new and repeated
 * password with the user's token. A 200 reply closes the screen, and any other reply shows the
 * server's message.
 */
package com.milevex.ldnydfuz.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.base.HttpActivity;
import com.milevex.ldnydfuz.base.HttpModel;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.LdnsmNodatebean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.XToast;

public class CorrectPasswordActivity extends HttpActivity {

    @BindView(R.id.edit_former_passw)
    EditText editFormerPassw;   //旧密码
    @BindView(R.id.edit_new_passw)
    EditText editNewPassw;      //新密码
    @BindView(R.id.edit_qr_new_passw)
    EditText editQrNewPassw;    //确认新密码
    /**
     * Set by isEditlaw; onViewClicked reads them only after it returns true.
     */
    private String oldPwdstr;
    private String newPwd;
    private String repeatPwd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct_password);
        ButterKnife.bind(this);

        addTitleName("修改密码");
    }

    @OnClick(R.id.affirm_bt)
    public void onViewClicked() {   //修改密码
        // Validation must come first, because it is also what fills the three password fields sent
        // below.
        if (isEditlaw()) {
            showLoading();
            Map<String, Object> map = new HashMap<>();
            map.put("oldPassword", oldPwdstr);
            map.put("newPassword", newPwd);
            map.put("repeatPassword", repeatPwd);

            HttpModel.netApi().changePwd(UserSp.getInstance().getTO_KEN(), map)
                    .enqueue(new Callback<LdnsmNodatebean>() {
                        @Override
                        public void onResponse(Call<LdnsmNodatebean> call, Response<LdnsmNodatebean> response) {
                            // The loading indicator is hidden before either outcome, so it never
                            // stays on screen after a reply.
                            dismissLoading();
                            if (response.body() == null) {
                                XToast.make("网络异常，请重试...").show();
                                return;
                            }
                            if (response.body().getCode() == 200) {
                                XToast.make("修改成功").show();
                                // Only success closes the screen; on an error reply the typed
                                // passwords stay in place so the user can correct them.
                                finish();
                            } else {
                                XToast.make("" + response.body().getMsg()).show();
                            }
                        }

                        // A network failure hides the loading, shows a message and leaves the screen open.
                        @Override
                        public void onFailure(Call<LdnsmNodatebean> call, Throwable t) {
                            dismissLoading();
                            XToast.make("网络开小差啦...").show();
                        }
                    });
        }
    }


    /**
     * 验证输入内容
     */
    private boolean isEditlaw() {

        // Trimming means input made only of spaces counts as empty, for example "   " becomes "".
        oldPwdstr = editFormerPassw.getText().toString().trim();
        if (oldPwdstr.equals("") || oldPwdstr == null) {
            XToast.make("请输入旧密码").show();
            return false;
        }

        // The checks run in order, and the first one that fails shows its own message and stops
        // the rest.
        newPwd = editNewPassw.getText().toString().trim();
        if (newPwd.equals("") || newPwd == null) {
            XToast.make("请输入新密码").show();
            return false;
        }

        repeatPwd = editQrNewPassw.getText().toString().trim();
        if (repeatPwd.equals("") || repeatPwd == null) {
            XToast.make("请确认新密码").show();
            return false;
        }
        // The comparison uses trimmed values, so "abc " and "abc" count as matching.
        if (!newPwd.equals(repeatPwd)) {
            XToast.make("两次新密码输入不一致").show();
            return false;
        }
        return true;
    }


}
