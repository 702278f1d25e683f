/*
 * Walks the order screens inside HomeActivity against the stub server. New orders are accepted or
 * declined; awaiting orders are called, navigated to, started, amended and cancelled. It also
 * covers in-service orders, finishing with photos and a price, and the paged list of completed
 * orders. Tests reach a screen through tab(), which logs in, opens the order fragment and switches
 * to a child tab. They drive views with tap() and dialogs with confirm(), and both idle the main
 * looper so posted work runs before the next assertion. Task states are set in server.db before a
 * screen loads, so it shows the wanted order.
 */
package com.milevex.ldnydfuz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.milevex.ldnydfuz.activity.*;
import com.milevex.ldnydfuz.config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import stubserver.Db;

public class OrderJobsTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by tab() and used by assertCalled to read the next activity HomeActivity started.
     */
    private HomeActivity home;

    /** The order tab of HomeActivity, switched to the tab tabId; answers the child fragment's view. */
    private View tab(int tabId, String tag) throws Exception {
        login();
        shadowOf(app).grantPermissions(AppConfig.needPermissions);
        home = start(HomeActivity.class);
        click(home, R.id.home_issue_bt);
        // The issue button shows the fragment tagged "order"; tapping tabId inside it brings up
        // the child fragment that is then looked up by its tag.
        tap(home.getSupportFragmentManager().findFragmentByTag("order").getView(), tabId);
        return home.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm(int id) {
        // Taps a button inside the most recently shown dialog.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    private void assertCalled(String phone) {
        // OK in the call dialog must start an intent whose data is "tel:" plus the order's phone.
        confirm(R.id.util_call_ok);
        assertEquals("tel:" + phone, nextStarted(home).getDataString());
    }

    @Test
    public void newOrderAcceptedThenNextDeclined() throws Exception {
        View v = tab(R.id.new_order, "newOrderFragment");
        waitUntil(() -> text(v, R.id.order_tv).endsWith("LT20240612101"));
        assertEquals("换胎服务", text(v, R.id.order_type));
        tap(v, R.id.Right_bt);
        // Accepting needs the dialog's confirm button. The screen then moves on to the next new
        // order, and the server marks task 101 accepted.
        confirm(R.id.stub_xdialog_btn2);
        waitUntil(() -> text(v, R.id.order_tv).endsWith("BT20240612102"));
        assertEquals(Db.ACCEPTED, server.db.task(101).status);
        assertEquals("维修选项：补胎,充气", text(v, R.id.bt_repairlist));
        tap(v, R.id.Left_bt);
        confirm(R.id.stub_xdialog_btn2);
        waitUntil(() -> text(v, R.id.order_tv).endsWith("SH20240612103"));
        assertEquals(Db.DECLINED, server.db.task(102).status);
    }

    @Test
    public void awaitingOrdersCalledStartedAmendedCancelled() throws Exception {
        // Marking task 101 accepted first makes it the first awaiting order shown.
        server.db.task(101).status = Db.ACCEPTED;
        View v = tab(R.id.await_tv, "awaitFragment");
        waitUntil(() -> text(v, R.id.order_tv).endsWith("LT20240612101"));
        Marker m = ((MapView) v.findViewById(R.id.my_map)).getMap().getMapScreenMarkers().get(0);
        assertEquals(28.2041, m.getPosition().latitude, 1e-9);
        tap(v, R.id.linkPhone);
        assertCalled("13900000101");
        // An activity with a default geo VIEW filter is registered, so the navigation button finds
        // an app to hand the coordinates to.
        ComponentName maps = new ComponentName("maps", "maps.Map");
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addDataScheme("geo");
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, geo);
        tap(v, R.id.navigation_bt);
        assertTrue(nextStarted(home).getDataString().startsWith("geo:28.2041,112.9036?q="));
        tap(v, R.id.start_serve_bt);
        confirm(R.id.stub_xdialog_btn2);
        waitUntil(() -> text(v, R.id.order_tv).endsWith("BT20240611105"));
        assertEquals(Db.IN_SERVICE, server.db.task(101).status);
        tap(v, R.id.amend_bt);
        // The repair picker dialog fills its list after loading, so the test waits for the list
        // before picking its first entry.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.screens_repair_list) != null);
        LinearLayout list = ShadowDialog.getLatestDialog().findViewById(R.id.screens_repair_list);
        list.getChildAt(0).performClick();
        confirm(R.id.screens_repair_confirm);
        waitForToast("修改成功");
        // Picking only the first entry and confirming leaves task 105 with repair id 4 alone.
        assertEquals(Arrays.asList(4), server.db.task(105).repairIds);
        tap(v, R.id.cancel_order_bt);
        confirm(R.id.stub_xdialog_btn2);
        // Cancelling task 105, the awaiting order left after 101 was started, hides the whole
        // order layout.
        waitUntil(() -> v.findViewById(R.id.all_layout).getVisibility() == View.GONE);
        assertEquals(Db.CANCELLED, server.db.task(105).status);
    }

    @Test
    public void orderInServiceCallsCustomerAndOpensUpload() throws Exception {
        server.db.task(102).status = Db.IN_SERVICE;
        View v = tab(R.id.serve_tv, "serveCentenrFragment");
        waitUntil(() -> text(v, R.id.order_tv).endsWith("BT20240612102"));
        // Task 102 has two repair options, shown as two grid cells.
        assertEquals(2, ((GridView) v.findViewById(R.id.bt_gridView)).getAdapter().getCount());
        tap(v, R.id.Left_bt);
        assertCalled("13900000102");
        tap(v, R.id.Right_bt);
        Intent i = nextStarted(home);
        assertEquals(UploadImgActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(102, i.getIntExtra("id", 0));
        // The upload screen receives the order id 102 and type 2.
        assertEquals(2, i.getIntExtra("type", 0));
    }

    @Test
    public void finishWithPhotosAndRealPrice() throws Exception {
        login();
        server.db.task(102).status = Db.IN_SERVICE;
        UploadImgActivity a = start(UploadImgActivity.class, new Intent(app, UploadImgActivity.class)
                .putExtra("id", 102).putExtra("type", 2));
        click(a, R.id.put_in);
        assertEquals("请选择上传图片", ShadowToast.getTextOfLatestToast());
        GridView grid = a.findViewById(R.id.gridView);
        // The last grid cell opens the picker. Two picked pictures plus that cell make the count
        // of 3 checked below.
        grid.performItemClick(null, grid.getChildCount() - 1, 0);
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        ClipData clip = ClipData.newRawUri("", picture("a.png"));
        clip.addItem(new ClipData.Item(picture("b.png")));
        Intent data = new Intent();
        data.setClipData(clip);
        // -1 is Activity.RESULT_OK, and both pictures arrive as ClipData items.
        shadowOf(a).receiveResult(pick.intent, -1, data);
        assertEquals(3, grid.getAdapter().getCount());
        click(a, R.id.put_in);
        // Once pictures are chosen, submitting shows a dialog that asks for the real price.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("88.5");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(a::isFinishing);
        Db.Task t = server.db.task(102);
        assertEquals(Db.FINISHED, t.status);
        assertEquals(new BigDecimal("88.5"), t.realPrice);
        assertEquals(2, server.db.uploads.size());
        // Every file the server received must be named in the order's comma-separated service
        // image list.
        assertTrue(Arrays.asList(t.serviceImage.split(",")).containsAll(server.db.uploads));
    }

    /**
     * Copies the server's service.png bytes into a cache file and returns its file URI, so the
     * picker result points at a real image.
     */
    private Uri picture(String name) throws Exception {
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(server.db.files.get("service.png"));
        }
        return Uri.fromFile(f);
    }

    @Test
    public void completedOrdersCallCustomerAndOpenPhoto() throws Exception {
        View v = tab(R.id.achieve_tv, "completeFragment");
        RecyclerView list = v.findViewById(R.id.recyclerView);
        // Waits both for ten items and for child views, because rows are read right after.
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("服务编号：BT20240609211", text(row, R.id.order_tv));
        tap(row, R.id.linkPhone);
        assertCalled("13900000211");
        // Tapping the first service image opens PhotoViewActivity with that image's full URL.
        tap(((GridView) row.findViewById(R.id.upliad_gridView)).getChildAt(0), R.id.image);
        Intent i = nextStarted(home);
        assertEquals(PhotoViewActivity.class.getName(), i.getComponent().getClassName());
        assertArrayEquals(new String[]{server.url() + "files/service.png"}, i.getStringArrayExtra("photoarray"));
    }

    @Test
    public void completedPagesAppendFromOffsetBeforeItsTimeAndStayWholeWhenShownAgain() throws Exception {
        View v = tab(R.id.achieve_tv, "completeFragment");
        RecyclerView list = v.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        Db.Task t = server.db.task(105);
        t.status = Db.FINISHED;
        t.problemImage = "";
        // finishTime is kept to whole seconds. Sleeping over one second gives task 105 a time
        // later than the load of the first page.
        Thread.sleep(1100);
        t.finishTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        ((ScrollView) v.findViewById(R.id.scrollView)).scrollTo(0, 100000);
        // Scrolling to the end loads the next page. It adds only one row, an older order, so task
        // 105 is not pulled into this page even though it is now finished.
        waitUntil(() -> list.getAdapter().getItemCount() == 11 && list.getChildCount() == 11);
        assertEquals("服务编号：LT20240502201", text(list.getChildAt(10), R.id.order_tv));
        // Shown again from the order tabs, then from the home tab: every finished order (now 12) once.
        View order = home.getSupportFragmentManager().findFragmentByTag("order").getView();
        tap(order, R.id.new_order);
        tap(order, R.id.achieve_tv);
        scrollToEndShowsEachOnce(v, list, 12);
        // Task 105, now the newest, has no fault or service image: its row shows none of another order's.
        assertEquals("服务编号：BT20240611105", text(list.getChildAt(0), R.id.order_tv));
        // Task 105 had no images, so both of its grids must stay empty and not reuse another row's
        // pictures.
        assertEquals(0, ((GridView) list.getChildAt(0).findViewById(R.id.gridView)).getChildCount());
        assertEquals(0, ((GridView) list.getChildAt(0).findViewById(R.id.upliad_gridView)).getChildCount());
        // Leaving for the home tab and coming back must rebuild the list with the same twelve
        // rows, each shown once.
        click(home, R.id.home_page_bt);
        click(home, R.id.home_issue_bt);
        scrollToEndShowsEachOnce(v, list, 12);
    }

    private static void scrollToEndShowsEachOnce(View v, RecyclerView list, int finished) {
        // Waits for the first page, then scrolls to the top and back to the end so that reaching
        // the end triggers the next load.
        waitUntil(() -> list.getAdapter().getItemCount() >= 10 && list.getChildCount() >= 10);
        ScrollView scroll = v.findViewById(R.id.scrollView);
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000);
        Set<String> shown = new HashSet<>();
        // Rebuilds the set on each poll. It passes only when the row count equals finished and no
        // order number repeats, so a duplicated page would fail.
        waitUntil(() -> {
            shown.clear();
            for (int i = 0; i < list.getChildCount(); i++) shown.add(text(list.getChildAt(i), R.id.order_tv));
            return list.getChildCount() == finished && shown.size() == finished;
        });
    }

    @Test
    public void serviceInfoAndPhotoView() {
        ServiceInfoActivity info = start(ServiceInfoActivity.class);
        assertEquals("服务信息", text(info.getWindow().getDecorView(), R.id.title_name_tv));
        click(info, R.id.title_back_tv);
        assertTrue(info.isFinishing());
        String[] photos = {server.url() + "files/service.png", server.url() + "files/tyre.png"};
        PhotoViewActivity a = start(PhotoViewActivity.class, new Intent(app, PhotoViewActivity.class).putExtra("photoarray", photos));
        ViewPager pager = a.findViewById(R.id.photo_pager);
        assertEquals(2, pager.getAdapter().getCount());
        ImageView first = (ImageView) pager.getChildAt(0);
        // The image loads asynchronously, so the test waits for its drawable before the tap that
        // closes the screen.
        waitUntil(() -> first.getDrawable() != null);
        first.performClick();
        assertTrue(a.isFinishing());
    }
}
