/*
 * Runs the security screens against the stub server. It covers the safety centre and pay-password
 * menus, phone and login-password changes, the two-entry pay-password flow, and how each password
 * screen handles a failing server. Before each test, session() logs in and stores a user status
 * with PHONE. Every test here runs with the ActiveInputMethod shadow.
 */
package com.milevex.ldnydfuz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.milevex.ldnydfuz.activity.AffirmPaypaswActivity;
import com.milevex.ldnydfuz.activity.CorrectPasswordActivity;
import com.milevex.ldnydfuz.activity.ForgetPaypaswActivity;
import com.milevex.ldnydfuz.activity.PayPaswAdminActivity;
import com.milevex.ldnydfuz.activity.SafetyCenterActivity;
import com.milevex.ldnydfuz.activity.SettingPaypaswActivity;
import com.milevex.ldnydfuz.activity.UpdatePaypaswActivity;
import com.milevex.ldnydfuz.activity.UpdatePhoneActivity;
import com.milevex.ldnydfuz.base.UserSp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import com.othershe.nicedialog.BaseNiceDialog;

@Config(shadows = AppTest.ActiveInputMethod.class)
public class SafetyJobTest extends AppTest {
    @Before
    public void session() throws Exception {
        login();
        UserSp.getInstance().setStatusType(1, 2, true, PHONE);
    }

    /**
     * Clicks a row and asserts that it started the given activity.
     */
    private static void opens(Activity a, int row, Class<?> next) {
        click(a, row);
        assertEquals(next.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void safetyCentreAndPayAdminOpenTheirScreens() {
        SafetyCenterActivity a = start(SafetyCenterActivity.class, new Intent().putExtra("phone", PHONE));
        opens(a, R.id.correct_password_layout, CorrectPasswordActivity.class);
        opens(a, R.id.pay_code_layout, PayPaswAdminActivity.class);
        click(a, R.id.change_phone_layout);
        Intent i = nextStarted(a);
        assertEquals(UpdatePhoneActivity.class.getName(), i.getComponent().getClassName());
        // The phone from the safety centre's intent extra is passed on to the change-phone screen.
        assertEquals(PHONE, i.getStringExtra("phone"));
        PayPaswAdminActivity b = start(PayPaswAdminActivity.class);
        opens(b, R.id.change_phone_layout, ForgetPaypaswActivity.class);
        opens(b, R.id.correct_password_layout, UpdatePaypaswActivity.class);
    }

    @Test
    public void changePhoneWithSmsCode() {
        String phone = "13900000003";
        UpdatePhoneActivity a = start(UpdatePhoneActivity.class, new Intent().putExtra("phone", PHONE));
        assertEquals(PHONE, text(a.getWindow().getDecorView(), R.id.phoneTv));
        type(a, R.id.newPhone_edit, phone);
        click(a, R.id.getCod_tv);
        // The type-3 SMS code is read from the stub server once it is sent, then typed back in.
        waitUntil(() -> server.sms(phone, 3) != null);
        type(a, R.id.code_edit, server.sms(phone, 3));
        click(a, R.id.put_in);
        waitUntil(a::isFinishing);
        assertEquals(phone, server.db.account(1).phone);
    }

    @Test
    public void changePassword() {
        CorrectPasswordActivity a = start(CorrectPasswordActivity.class);
        type(a, R.id.edit_former_passw, PASSWORD);
        type(a, R.id.edit_new_passw, "abcdef");
        click(a, R.id.affirm_bt);
        // A missing confirmation is refused locally, so the toast is read without a wait.
        assertEquals("请确认新密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_qr_new_passw, "abcdef");
        type(a, R.id.edit_former_passw, "000000");
        click(a, R.id.affirm_bt);
        waitForToast("原密码错误");
        // After the server refuses the old password, the loading dialog must be gone.
        assertFalse(loadingShown(a));
        type(a, R.id.edit_former_passw, PASSWORD);
        click(a, R.id.affirm_bt);
        waitUntil(a::isFinishing);
        assertEquals("abcdef", server.db.account(PHONE).password);
    }

    private static boolean loadingShown(CorrectPasswordActivity a) {
        // The loading indicator counts as shown while any BaseNiceDialog fragment is attached.
        return a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BaseNiceDialog);
    }

    @Test
    public void passwordScreensShowAServerErrorAndStayOpen() throws Exception {
        // All five screens are filled before the server is made to fail, so every submit below
        // sends a request.
        CorrectPasswordActivity c = start(CorrectPasswordActivity.class);
        type(c, R.id.edit_former_passw, PASSWORD);
        type(c, R.id.edit_new_passw, "abcdef");
        type(c, R.id.edit_qr_new_passw, "abcdef");
        SettingPaypaswActivity s = start(SettingPaypaswActivity.class);
        type(s, R.id.code_edit, "123456");
        ForgetPaypaswActivity f = start(ForgetPaypaswActivity.class);
        type(f, R.id.code_edit, "123456");
        AffirmPaypaswActivity a = start(AffirmPaypaswActivity.class);
        UpdatePaypaswActivity u = start(UpdatePaypaswActivity.class);
        // On both two-entry screens, the first entry and submit move on to the second entry. The
        // confirm screen then gets the same digits again, and the update screen gets a new
        // password.
        for (Activity x : new Activity[] {a, u}) {
            type(x, R.id.payPwdEditText, "123456");
            click(x, R.id.put_in);
            type(x, R.id.payPwdEditText, x == a ? "123456" : "654321");
        }
        // From here on every request fails, so each screen must show the network-error toast and
        // stay open.
        serverFails();
        for (Activity x : new Activity[] {c, s, f, a, u}) {
            click(x, x == c ? R.id.affirm_bt : R.id.put_in);
            waitForToast("网络异常，请重试...");
            // Clearing toasts lets the next waitForToast see only the next screen's toast.
            ShadowToast.reset();
            assertFalse(x.isFinishing());
        }
        assertFalse(loadingShown(c));
    }

    @Test
    public void smsCodeLeadsToTwoPassEntry() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(SettingPaypaswActivity.class, ForgetPaypaswActivity.class)) {
            // The setting screen requests SMS type 4 and the recovery screen type 6.
            int t = screen == SettingPaypaswActivity.class ? 4 : 6;
            Activity a = start(screen);
            assertEquals(PHONE, text(a.getWindow().getDecorView(), R.id.phoneTv));
            click(a, R.id.getCod_tv);
            waitUntil(() -> server.sms(PHONE, t) != null);
            type(a, R.id.code_edit, server.sms(PHONE, t));
            click(a, R.id.put_in);
            waitUntil(a::isFinishing);
            assertEquals(AffirmPaypaswActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        }
    }

    @Test
    public void twoPassPayPasswordRefusesMismatch() {
        AffirmPaypaswActivity a = start(AffirmPaypaswActivity.class);
        type(a, R.id.payPwdEditText, "654321");
        click(a, R.id.put_in);
        // A first entry clears the field for the second.
        assertEquals("", text(a.getWindow().getDecorView(), R.id.payPwdEditText));
        type(a, R.id.payPwdEditText, "111111");
        click(a, R.id.put_in);
        // A mismatch is refused locally. The next matching entry still succeeds without starting
        // over, because the screen keeps comparing against the first entry.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.payPwdEditText, "654321");
        click(a, R.id.put_in);
        waitUntil(a::isFinishing);
        assertEquals("654321", server.db.account(PHONE).payPwd);
    }

    @Test
    public void updatePayPasswordOldThenNew() {
        UpdatePaypaswActivity a = start(UpdatePaypaswActivity.class);
        type(a, R.id.payPwdEditText, "123456");
        click(a, R.id.put_in);
        // After the old password is accepted, the prompt changes to ask for the new one.
        assertEquals("请输入新支付密码", text(a.getWindow().getDecorView(), R.id.content));
        type(a, R.id.payPwdEditText, "654321");
        click(a, R.id.put_in);
        waitUntil(a::isFinishing);
        assertEquals("654321", server.db.account(PHONE).payPwd);
    }
}
