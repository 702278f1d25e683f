/*
 * Login screen that checks the phone and password fields, sends them to a presenter as a
 * username/password map, and on success stores the returned user data. On success it also
 * registers for push messages and opens the authentication selection screen. Permissions are
 * requested as soon as the screen is created, and any result other than 0 asks
 * ActivityLifecycleManage to finish all activities. The presenter reports a successful login back
 * through updateLogin.
 */
package com.milevex.ldnydfuz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.ldnydfuz.R;
import com.milevex.ldnydfuz.Util.Utils;
import com.milevex.ldnydfuz.Util.xpermission.xmain.listener.XPermissionsListener;
import com.milevex.ldnydfuz.Util.xpermission.xutils.XPermissions;
import com.milevex.ldnydfuz.base.HttpActivity;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.bean.UserLoginbean;
import com.milevex.ldnydfuz.config.AppConfig;
import com.milevex.ldnydfuz.minterface.UserLogininterface;
import com.milevex.ldnydfuz.presenter.UserLoginPresenter;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import fjyj.mvp.ActivityLifecycleManage;

import java.util.HashMap;
import java.util.Map;

import toast.XToast;

public class UserLoginActivityActivity extends HttpActivity implements UserLogininterface {
    @BindView(R.id.phoneEdit)
    EditText phoneEdit;
    @BindView(R.id.codeEdit)
    EditText codeEdit;
    private UserLoginPresenter userLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login_activity);
        ButterKnife.bind(this);
        addTitleName("登录");

        //动态申请权限
        XPermissions.init(this);
        // This must follow XPermissions.init, which receives this activity before the request is
        // built.
        fistRequestPermissions();

        // The presenter gets this activity as its view interface, and updateLogin is the callback
        // it uses.
        userLoginPresenter =new UserLoginPresenter(this);
    }

    @OnClick({R.id.LoginBt, R.id.speedRegisterTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.LoginBt:
                // A request is sent only when checkInput passes; otherwise checkInput has already
                // shown its error toast.
                if (checkInput()) {
                    Map<String, Object> map = new HashMap<>();

                    map.put("username", phoneEdit.getText().toString().trim());
                    // The codeEdit value is sent under the "password" key, and both values are
                    // trimmed first.
                    map.put("password", codeEdit.getText().toString().trim());

                    // The loading indicator is shown before the asynchronous login call.
                    showLoading();
                    userLoginPresenter.toLogin(map);
                }
                break;
            case R.id.speedRegisterTv:
                startActivity(new Intent(this, UserRegisterActivity.class));
                break;
        }
    }

    //登录输入判断
    private boolean checkInput() {
        // The checks run in order and stop at the first failure, so only one toast appears: empty
        // phone, then phone shorter than 11 characters, then empty password. For example, a
        // 10-digit phone fails the length check, and any phone of 11 or more characters passes it.
        boolean valid = true;
        String phone = phoneEdit.getText().toString().trim();

        if (phone == null || "".equals(phone)) {
            XToast.makeImg("请填写手机号码").errorImg().show();
            valid = false;
        } else if (phone.length() < 11) {
            XToast.makeImg("手机号码错误").errorImg().show();
            valid = false;
        } else {
            String passw = codeEdit.getText().toString().trim();
            if (passw == null || "".equals(passw)) {
                XToast.makeImg("密码不能为空").errorImg().show();
                valid = false;
            }
        }
        return valid;
    }


    @Override
    public void updateLogin(UserLoginbean.DataBean dataBean) {
        UserSp userSp =UserSp.getInstance(this);
        // Persists user id, role type, auth status and token through the UserSp singleton. The
        // push callback below reads the token back from this store.
        userSp.setData(dataBean.getUser_id(),dataBean.getRoleType(),dataBean.getAuthStatus(),dataBean.getToken());

        // finish only marks this screen to close. The code below still runs, and the final
        // startActivity still uses this activity as its context.
        finish();

        final PushAgent mPushAgent = PushAgent.getInstance(UserLoginActivityActivity.this);
        // Registration is asynchronous. On success, an alias is set only when the stored token is
        // non-empty; the alias is the MD5 of that token under the alias type "LUNTAI". A failed
        // registration and the alias result are both ignored.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                if (!UserSp.getInstance().getTO_KEN().equals("")) {
                    mPushAgent.setAlias(Utils.StrToMD5(UserSp.getInstance().getTO_KEN()), "LUNTAI", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean isSuccess, String message) {
                        }
                    });
                }
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });

        startActivity(new Intent(UserLoginActivityActivity.this, AuthenticationSelectActivity.class));
    }

    //动态申请权限
        public void fistRequestPermissions() {
            // Request code 203 tags this request, and the permission list comes from
            // AppConfig.needPermissions.
            XPermissions.requestPermissions()
                    .setRequestCode(203)
                    .setShouldShow(false)
                    .setPermissions(AppConfig.needPermissions)
                    .setOnXPermissionsListener(new XPermissionsListener() {
                        @Override
                        public void onXPermissions(int requestCode, int resultCode) {
                            //未全部允许时关闭所有页面
                            if (resultCode != 0) {
                                ActivityLifecycleManage.getInstance().finishAll();
                            }
                        }
                    })
                    .builder();

        }



}
