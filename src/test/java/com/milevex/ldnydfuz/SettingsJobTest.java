/*
 * Covers the feedback screen and the settings screen against the stub server. The settings test
 * runs its steps in order. It shows and clears the cache size, downloads an update through
 * DownloadService and checks the install intent, then logs out.
 */
package com.milevex.ldnydfuz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.milevex.ldnydfuz.Download.DownloadService;
import com.milevex.ldnydfuz.activity.*;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.config.AppConfig;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Db;

public class SettingsJobTest extends AppTest {
    @Test
    public void feedbackIsSentAndCloses() throws Exception {
        login();
        AddFeedBackActivity a = start(AddFeedBackActivity.class);
        click(a, R.id.else_issue_layout);
        type(a, R.id.content_edit, "地图偶尔不显示");
        click(a, R.id.hand_in);
        waitUntil(a::isFinishing);
        Db.Feedback f = server.db.feedback.get(0);
        // The other-issue choice sends type 2, and appType 2 goes with the text.
        assertEquals("2 地图偶尔不显示 2", f.type + " " + f.content + " " + f.appType);
    }

    @Test
    public void settingsClearCacheDownloadUpdateAndLogOut() throws Exception {
        login();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(AppConfig.needPermissions);
        // Registers DownloadService's binder for its component, so the settings screen's
        // bindService call gets a real service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                Robolectric.setupService(DownloadService.class).onBind(null));
        File junk = new File(app.getCacheDir(), "junk");
        // 2048 bytes in the cache directory show as 2.0KB.
        Files.write(junk.toPath(), new byte[2048]);
        UserSettingActivity s = start(UserSettingActivity.class);
        waitUntil(() -> {
            // Each poll advances the main looper by 500 ms, so delayed work that fills the size
            // label can run.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return WalletJobTest.tx(s, R.id.cacheTv).equals("2.0KB");
        });
        click(s, R.id.my_location_lauout);
        WalletJobTest.inDialog(R.id.clear_cache_ok).performClick();
        waitForToast("清除成功");
        // After clearing, the label reads 0.0MB and the file is deleted.
        assertEquals("0.0MB", WalletJobTest.tx(s, R.id.cacheTv));
        assertFalse(junk.exists());

        click(s, R.id.update_layout);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] install = new Intent[1];
        // The install intent starts only after the download, so the test polls for it. The
        // one-element array lets the lambda hand the intent back out.
        waitUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK is handed over through a content URI with a read grant. The resolver must report
        // the same type and serve exactly the server's bytes.
        assertEquals("content", install[0].getData().getScheme());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(install[0].getType(), app.getContentResolver().getType(install[0].getData()));
        try (InputStream in = app.getContentResolver().openInputStream(install[0].getData())) {
            assertArrayEquals(server.db.files.get("ldnydfuz-1.1.apk"), in.readAllBytes());
        }
        // The manifest must declare REQUEST_INSTALL_PACKAGES for the installer to accept the
        // intent.
        assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS)
                .requestedPermissions).contains(Manifest.permission.REQUEST_INSTALL_PACKAGES));

        click(s, R.id.out_tv);
        WalletJobTest.inDialog(R.id.stub_xdialog_btn2).performClick();
        // Logging out clears the stored token, opens the login screen and closes settings.
        assertEquals("", UserSp.getInstance().getTO_KEN());
        assertEquals(UserLoginActivityActivity.class.getName(), nextStarted(s).getComponent().getClassName());
        assertTrue(s.isFinishing());
    }
}
