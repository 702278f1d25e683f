/*
 * Drives LocationActivity and LocationService against the stub server. Where a test needs a fixed
 * position, the "amap.fix" system property sets it. The test instance subscribes to EventBus to
 * capture the MessageEvent the activity posts when a place is confirmed. clearFix clears the
 * property and unregisters after every test, so later tests start with no fix and no subscriber.
 */
package com.milevex.ldnydfuz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.milevex.ldnydfuz.activity.LocationActivity;
import com.milevex.ldnydfuz.bean.MessageEvent;
import com.milevex.ldnydfuz.config.AppConfig;
import com.milevex.ldnydfuz.mService.LocationService;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import stubserver.Db;

public class LocationJobTest extends AppTest {
    /**
     * Holds the last MessageEvent received; it stays null until the activity posts one.
     */
    private MessageEvent event;

    @Subscribe
    public void onEvent(MessageEvent e) {
        event = e;
    }

    @After
    public void clearFix() {
        System.clearProperty("amap.fix");
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void placeFromFixAddressMapTapAndPoiListIsReturned() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConfig.needPermissions);
        System.setProperty("amap.fix", "28.182269,112.943288");
        EventBus.getDefault().register(this);
        LocationActivity a = start(LocationActivity.class, new Intent());
        RecyclerView poi = a.findViewById(R.id.poi_recycleView);
        // The first fix loads eleven nearby places; waiting for them makes the search below act on
        // a filled list.
        waitUntil(() -> poi.getAdapter().getItemCount() == 11);
        type(a, R.id.location_edit, "博物馆");
        click(a, R.id.look_for_tv);
        // The keyword search narrows the list to a single entry synchronously, so no wait is
        // needed.
        assertEquals(1, poi.getAdapter().getItemCount());
        View map = a.findViewById(R.id.my_map);
        // About 2 km west and 0.4 km north of the museum, where the hospital stands.
        map.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.getWidth() / 2f - 1984, map.getHeight() / 2f - 825, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("湘雅路87号", text(a.getWindow().getDecorView(), R.id.location_edit));
        // Measuring and laying out the RecyclerView gives it child views; without them,
        // findViewHolderForAdapterPosition has no holder to return.
        poi.measure(0, 0);
        poi.layout(0, 0, 1000, 3000);
        poi.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("东风路50号", text(a.getWindow().getDecorView(), R.id.location_edit));
        // The hospital again, picked by a tap after the search: its coordinates go back with it.
        map.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.getWidth() / 2f - 1984, map.getHeight() / 2f - 825, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming returns the last tapped place. The result intent carries the full address,
        // and the EventBus event carries its street, district and a latitude checked to within
        // 1e-3.
        click(a, R.id.title_fun_tv);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("湖南省长沙市开福区湘雅路87号", shadowOf(a).getResultIntent().getStringExtra("mSite"));
        assertEquals("湘雅路87号", event.getRegeocodeAddress());
        assertEquals("开福区", event.getDistrict());
        assertEquals(28.21738, event.getLat(), 1e-3);
    }

    @Test
    public void myLocationBeforeTheFirstFixWaitsForIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConfig.needPermissions);
        ActivityController<LocationActivity> c = Robolectric.buildActivity(LocationActivity.class, new Intent()).create();
        // The my-location button is tapped once right after create, before start and resume. After
        // the activity resumes, a second tap fills the address field with no wait, and amap.fix is
        // not set in this test.
        c.get().findViewById(R.id.my_location_imgBt).performClick();
        LocationActivity a = c.start().postCreate(null).resume().visible().get();
        click(a, R.id.my_location_imgBt);
        assertEquals("麓山路36号", text(a.getWindow().getDecorView(), R.id.location_edit));
    }

    @Test
    public void serviceReportsEachFixUntilStopped() throws Exception {
        System.setProperty("amap.fix", "28.19437,113.01325");
        login();
        Db.Account me = server.db.account(PHONE);
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        // The first position reaches the server as soon as the service starts.
        waitUntil(() -> me.positions.size() == 1);
        // Advancing the main looper by 30 seconds makes the service send its next report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitUntil(() -> me.positions.size() == 2);
        assertEquals("湖南省长沙市芙蓉区车站中路1号", me.positions.get(1).address);
        assertEquals(113.01325, me.lng, 1e-9);
        // After destroy, the count must stay at two through five simulated minutes, a short real
        // pause for any request already sent, and a final idle.
        service.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, me.positions.size());
    }
}
