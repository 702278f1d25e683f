/*
 * Checks that two profile screens show the stub server's account record and open a tapped image
 * full size. Each test logs in, starts its screen, waits for one field to be filled, asserts the
 * other fields, and ends with assertOpensBigImage. The second test first replaces the account's
 * serviceInfo in the stub database before its screen is started, so the screen loads those values
 * instead of the stock record.
 */
package com.milevex.ldnydfuz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.milevex.ldnydfuz.activity.AuthServiceUserInfoActivity;
import com.milevex.ldnydfuz.activity.InstallerUserInfoActivity;
import com.milevex.ldnydfuz.activity.PhotoViewActivity;

import org.junit.Test;

import stubserver.Db;

public class UserInfoJobTest extends AppTest {
    /**
     * Passes only if the click starts PhotoViewActivity and passes it a photoarray holding exactly
     * one element, url; any second photo makes assertArrayEquals fail.
     */
    private static void assertOpensBigImage(Activity a, int id, String url) {
        click(a, id);
        Intent next = nextStarted(a);
        assertEquals(PhotoViewActivity.class.getName(), next.getComponent().getClassName());
        assertArrayEquals(new String[]{url}, next.getStringArrayExtra("photoarray"));
    }

    @Test
    public void installerInfoShowsRecordAndOpensBigImage() throws Exception {
        login();
        InstallerUserInfoActivity a = start(InstallerUserInfoActivity.class);
        // This first field is awaited rather than asserted because the record fills in after start
        // returns; the asserts below assume every field is set by then.
        waitUntil(() -> text(a.getWindow().getDecorView(), R.id.linkman).equals("张建国"));
        assertEquals("430104198801011234", text(a.getWindow().getDecorView(), R.id.idCardSn));
        assertEquals("湖南省长沙市岳麓区,湖南省长沙市天心区", text(a.getWindow().getDecorView(), R.id.serviceAddress));
        // Each skill name is followed by two spaces, the last one included, so the expected text
        // ends in two spaces.
        assertEquals("轮胎更换  轮胎修补  动平衡  充气服务  ", text(a.getWindow().getDecorView(), R.id.skills));
        assertOpensBigImage(a, R.id.driverBack_img, server.db.account(PHONE).serviceInfo.idCardBack);
    }

    @Test
    public void mobileServiceInfoShowsRecordAndOpensBigImage() throws Exception {
        String f = server.url() + "files/";
        // Gson accepts this relaxed JSON with unquoted keys and single quotes; carFront and
        // carBack name different files, so the URL checked at the end shows which image was
        // opened.
        server.db.account(PHONE).serviceInfo = new Gson().fromJson("{type: 2, linkman: '王磊', linkPhone: '13900002222',"
                + " serviceAddress: '湖南省长沙市天心区天心路17号', serviceRadius: 20, carSn: '湘A88888', carName: '江铃全顺',"
                + " skillIds: [2, 6], idCardFront: '" + f + "idcard.png', idCardBack: '" + f + "idcard.png', driverFront: '"
                + f + "service.png', driverBack: '" + f + "service.png', carFront: '" + f + "tyre.png', carBack: '" + f
                + "problem.png'}", Db.ServiceInfo.class);
        login();
        AuthServiceUserInfoActivity a = start(AuthServiceUserInfoActivity.class);
        waitUntil(() -> text(a.getWindow().getDecorView(), R.id.carSn_edit).equals("湘A88888"));
        assertEquals("江铃全顺", text(a.getWindow().getDecorView(), R.id.carName_edit));
        assertEquals("湖南省长沙市天心区天心路17号", text(a.getWindow().getDecorView(), R.id.serviceAddress_tv));
        assertEquals("王磊", text(a.getWindow().getDecorView(), R.id.linkman_edit));
        assertEquals("13900002222", text(a.getWindow().getDecorView(), R.id.linkPhone_edit));
        // The record's serviceRadius of 20 is shown with a KM suffix.
        assertEquals("20KM", text(a.getWindow().getDecorView(), R.id.serviceRadius_tv));
        // The two skillIds, 2 and 6, give two names, each again followed by two spaces.
        assertEquals("轮胎修补  道路救援  ", text(a.getWindow().getDecorView(), R.id.skill_tv));
        assertOpensBigImage(a, R.id.carBack_img, f + "problem.png");
    }
}
