package com.milevex.ldnydfuz;

import static org.junit.Assert.assertEquals;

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

@Config(shadows = AppTest.ActiveInputMethod.class)
public class SafetyJobTest extends AppTest {
    @Before
    public void session() throws Exception {
        login();
        UserSp.getInstance().setStatusType(1, 2, true, PHONE);
    }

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
        assertEquals("请确认新密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_qr_new_passw, "abcdef");
        click(a, R.id.affirm_bt);
        waitUntil(a::isFinishing);
        assertEquals("abcdef", server.db.account(PHONE).password);
    }

    @Test
    public void smsCodeLeadsToTwoPassEntry() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(SettingPaypaswActivity.class, ForgetPaypaswActivity.class)) {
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
        assertEquals("", text(a.getWindow().getDecorView(), R.id.payPwdEditText));
        type(a, R.id.payPwdEditText, "111111");
        click(a, R.id.put_in);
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
        assertEquals("请输入新支付密码", text(a.getWindow().getDecorView(), R.id.content));
        type(a, R.id.payPwdEditText, "654321");
        click(a, R.id.put_in);
        waitUntil(a::isFinishing);
        assertEquals("654321", server.db.account(PHONE).payPwd);
    }
}
