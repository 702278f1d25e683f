/*
 * Job tests of the two authentication forms: the installer's UserAuthenticationActivity and the
 * mobile service AuthFlowServiceActivity. unauthenticated() grants permissions, marks the seeded
 * account as unauthenticated and logs in. pick feeds a photo through the camera or album route,
 * and tags taps FlowTagLayout children. Each success test fills the form, submits it and checks
 * the ServiceInfo the server stored. The error test switches to a failing server before the
 * screens load their skill list.
 */
package com.milevex.ldnydfuz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ListView;

import com.milevex.ldnydfuz.activity.AuthFlowServiceActivity;
import com.milevex.ldnydfuz.activity.LocationActivity;
import com.milevex.ldnydfuz.activity.UserAuthenticationActivity;
import com.milevex.ldnydfuz.config.AppConfig;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

public class AuthenticationJobTest extends AppTest {
    private Db.Account unauthenticated() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConfig.needPermissions);
        Db.Account a = server.db.account(PHONE);
        // serviceType 0 with authStatus 3 is the state these tests start from; the success tests
        // expect authStatus to end at 1.
        a.serviceType = 0;
        a.authStatus = 3;
        login();
        return a;
    }

    /** Taps the photo slot, chooses camera or album in the dialog and hands a picture back. */
    private static void pick(Activity a, int slot, boolean camera) throws Exception {
        click(a, slot);
        // The slot tap opens a chooser dialog, and the button pressed decides whether the screen
        // asks the camera or the album.
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.pop_selectimage_btn_camera : R.id.pop_selectimage_btn_folder).performClick();
        // This is the request the screen sent for a result. On the camera route it carries the
        // output Uri in EXTRA_OUTPUT.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        byte[] png = server.db.files.get("idcard.png");
        Intent data = new Intent();
        if (camera) {
            // Camera route: the picture is written to the Uri the screen asked for, and the result
            // intent stays empty.
            try (OutputStream out = a.getContentResolver().openOutputStream(request.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                out.write(png);
            }
        } else {
            // Album route: the slot id gives each slot its own content Uri, and the resolver is
            // set up to serve the same PNG for it.
            data.setData(Uri.parse("content://media/external/images/media/" + slot));
            shadowOf(a.getContentResolver()).registerInputStreamSupplier(data.getData(), () -> new ByteArrayInputStream(png));
        }
        // Delivering the result is what makes the screen read the picture back.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, data);
    }

    private static void tags(Activity a, int id, int... positions) {
        // Taps follow the given order; each child of the flow layout is one tag.
        for (int p : positions) ((ViewGroup) a.findViewById(id)).getChildAt(p).performClick();
    }

    @Test
    @Config(shadows = ActiveInputMethod.class)
    public void installerAuthenticationUploadsPhotosAndSubmits() throws Exception {
        Db.Account account = unauthenticated();
        UserAuthenticationActivity a = start(UserAuthenticationActivity.class);
        // A count of six children means the skill list has come back from the server and been laid
        // out.
        waitUntil(() -> ((ViewGroup) a.findViewById(R.id.skill_flowtag)).getChildCount() == 6);
        type(a, R.id.linkName, "李强");
        type(a, R.id.phoneEdit, "13900001111");
        click(a, R.id.put_in);
        // Submitting without an ID number must be refused with this toast.
        assertEquals("请输入您的身份证号码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.papersEdit, "430104199001012345");
        pick(a, R.id.papers_up_img, true);
        pick(a, R.id.papers_botm_img, false);
        // Each triple lists the item indices to click in the successive dialogs that add_tv opens;
        // the two areas differ only in the first index.
        for (int[] area : new int[][]{{1, 0, 0}, {2, 0, 0}}) {
            click(a, R.id.add_tv);
            for (int item : area) {
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
        }
        // Child 1 of sever_flowtag is the second area added, read through the tag_text view that
        // TagAdapter fills.
        assertEquals("杭州市西湖区", text(((ViewGroup) a.findViewById(R.id.sever_flowtag)).getChildAt(1), R.id.tag_text));
        // Taps go to positions 3 and then 0, and the submitted skillIds are checked below as 1 and
        // 4.
        tags(a, R.id.skill_flowtag, 3, 0);
        click(a, R.id.put_in);
        waitUntil(a::isFinishing);
        assertEquals(1, account.authStatus);
        Db.ServiceInfo s = account.serviceInfo;
        assertEquals("广东省广州市天河区,浙江省杭州市西湖区", s.serviceArea);
        assertEquals(Arrays.asList(1, 4), s.skillIds);
        // Both photos must have been uploaded front then back, and the stored values must be those
        // upload results.
        assertEquals(server.db.uploads, Arrays.asList(s.idCardFront, s.idCardBack));
        assertEquals("430104199001012345", s.idCardSn);
    }

    @Test
    public void authenticationScreensShowAServerErrorForTheSkillList() throws Exception {
        unauthenticated();
        // The switch comes after login, so only the requests the screens make from here on get the
        // 500.
        serverFails();
        for (Class<? extends Activity> screen : Arrays.asList(UserAuthenticationActivity.class, AuthFlowServiceActivity.class)) {
            start(screen);
            waitForToast("网络异常，请重试...");
            // Cleared so the next screen's wait can't be satisfied by the toast from the previous
            // one.
            ShadowToast.reset();
        }
    }

    @Test
    public void mobileServiceAuthenticationUploadsSixPhotosAndSubmits() throws Exception {
        Db.Account account = unauthenticated();
        AuthFlowServiceActivity a = start(AuthFlowServiceActivity.class);
        waitUntil(() -> ((ViewGroup) a.findViewById(R.id.skill_flowtag)).getChildCount() == 6);
        type(a, R.id.carSn_edit, "湘A12345");
        type(a, R.id.carName_edit, "五菱宏光");
        type(a, R.id.linkman_edit, "李强");
        type(a, R.id.linkPhone_edit, "13900001111");
        click(a, R.id.serviceAddress_layout);
        // Starts LocationActivity from the intent the form sent; confirming with title_fun_tv must
        // fill serviceAddress_tv.
        LocationActivity location = start(LocationActivity.class, nextStarted(a));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(location, R.id.title_fun_tv);
        assertTrue(text(a.getWindow().getDecorView(), R.id.serviceAddress_tv).startsWith("湖南省长沙市岳麓区"));
        click(a, R.id.serviceRadius_layout);
        ListView radius = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Row 2 of the radius popup list must select 15KM, stored as serviceRadius 15.
        radius.performItemClick(null, 2, 2);
        assertEquals("15KM", text(a.getWindow().getDecorView(), R.id.serviceRadius_tv));
        tags(a, R.id.skill_flowtag, 5, 1);
        // All six slots use the album route, each with its own content Uri.
        for (int slot : new int[]{R.id.carFront_img, R.id.carBack_img, R.id.driverFront_img, R.id.driverBack_img,
                R.id.idCardFront_img, R.id.idCardBack_img}) {
            pick(a, slot, false);
        }
        click(a, R.id.put_in_bt);
        waitUntil(a::isFinishing);
        Db.ServiceInfo s = account.serviceInfo;
        assertEquals(1, account.authStatus);
        assertEquals(2, s.type);
        assertEquals(Integer.valueOf(15), s.serviceRadius);
        assertEquals(Arrays.asList(2, 6), s.skillIds);
        assertEquals(text(a.getWindow().getDecorView(), R.id.serviceAddress_tv), s.serviceAddress);
        // Uploads must arrive in slot order: car front and back, driver front and back, then ID
        // card front and back.
        assertEquals(server.db.uploads, Arrays.asList(s.carFront, s.carBack, s.driverFront, s.driverBack, s.idCardFront, s.idCardBack));
    }
}
