/*
 * Runs the login screen against the stub server in three cases: a wrong password, a phone number
 * refused before any request, and a successful login. Each test first goes through open(), which
 * grants the app's permissions. It then types into the phone and password fields and taps the
 * login button.
 */
package com.milevex.ldnydfuz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.milevex.ldnydfuz.activity.AuthenticationSelectActivity;
import com.milevex.ldnydfuz.activity.UserLoginActivityActivity;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.config.AppConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginJobTest extends AppTest {
    /**
     * Grants AppConfig.needPermissions before the activity starts, so it never has to ask for
     * them.
     */
    private UserLoginActivityActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(AppConfig.needPermissions);
        return start(UserLoginActivityActivity.class);
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        UserLoginActivityActivity activity = open();
        type(activity, R.id.phoneEdit, PHONE);
        type(activity, R.id.codeEdit, "bad-password");
        click(activity, R.id.LoginBt);
        // The toast text comes from the server's reply, so the test waits for it; the stored token
        // stays empty.
        waitForToast("密码错误");
        assertEquals("", UserSp.getInstance().getTO_KEN());
    }

    @Test
    public void shortPhoneIsRefusedBeforeAnyRequest() {
        UserLoginActivityActivity activity = open();
        type(activity, R.id.phoneEdit, "138");
        type(activity, R.id.codeEdit, PASSWORD);
        click(activity, R.id.LoginBt);
        // The length check runs on the tap itself, so the latest toast is read at once with no
        // wait.
        assertEquals("手机号码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginStoresSessionAndOpensAuthenticationSelect() {
        UserLoginActivityActivity activity = open();
        type(activity, R.id.phoneEdit, PHONE);
        type(activity, R.id.codeEdit, PASSWORD);
        click(activity, R.id.LoginBt);
        waitUntil(activity::isFinishing);
        assertEquals(AuthenticationSelectActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The saved token must equal the one the stub server issued, read as the first key of its
        // token map.
        assertEquals(server.db.tokens.keySet().iterator().next(), UserSp.getInstance().getTO_KEN());
    }
}
