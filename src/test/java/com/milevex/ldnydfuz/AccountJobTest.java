/*
 * Job tests of account flows against StubServer: registration through the SMS code, routing from
 * AuthenticationSelectActivity by the account's status, and an expired token sending the user back
 * to login. Each test drives real activities and checks the result both on screen and in
 * server.db.
 */
package com.milevex.ldnydfuz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.milevex.ldnydfuz.activity.AuthenticationSelectActivity;
import com.milevex.ldnydfuz.activity.HomeActivity;
import com.milevex.ldnydfuz.activity.UserLoginActivityActivity;
import com.milevex.ldnydfuz.activity.UserRegisterActivity;
import com.milevex.ldnydfuz.base.UserSp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

public class AccountJobTest extends AppTest {
    @Test
    public void registerCreatesAccount() {
        String phone = "13900000002";
        UserRegisterActivity a = start(UserRegisterActivity.class);
        type(a, R.id.phoneEdit, phone);
        type(a, R.id.newPassEdit, "abcdef");
        click(a, R.id.RegisterBt);
        // The first submit, with no code typed, must be refused with this toast.
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        click(a, R.id.getCodeTv);
        // server.sms(phone, 1) stays null until the code request has reached the server, so
        // waitUntil keeps idling the looper until it does.
        waitUntil(() -> server.sms(phone, 1) != null);
        type(a, R.id.codeEdit, server.sms(phone, 1));
        click(a, R.id.RegisterBt);
        waitUntil(a::isFinishing);
        assertEquals("abcdef", server.db.account(phone).password);
    }

    @Test
    public void approvedGoesHomeNewAccountGetsTwoPaths() throws Exception {
        login();
        AuthenticationSelectActivity a = start(AuthenticationSelectActivity.class);
        waitUntil(a::isFinishing);
        assertEquals(HomeActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        Db.Account me = server.db.account(PHONE);
        // Setting both fields to 0 makes the seeded account look new, so the second screen stays
        // open and must offer both paths and the skip action.
        me.serviceType = me.authStatus = 0;
        AuthenticationSelectActivity b = start(AuthenticationSelectActivity.class);
        waitUntil(() -> b.findViewById(R.id.agent_Tv).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, b.findViewById(R.id.setter_Tv).getVisibility());
        assertEquals("跳过", text(b.getWindow().getDecorView(), R.id.title_fun_tv));
    }

    @Test
    public void expiredLoginReopensLogin() throws Exception {
        login();
        // With no token known to the server, the screen must clear the saved token and open the
        // login screen.
        server.db.tokens.clear();
        AuthenticationSelectActivity a = start(AuthenticationSelectActivity.class);
        waitUntil(a::isFinishing);
        assertEquals("", UserSp.getInstance().getTO_KEN());
        assertEquals(UserLoginActivityActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
