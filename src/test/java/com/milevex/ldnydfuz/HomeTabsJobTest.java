/*
 * Job tests of HomeActivity and the screens it leads to: banners and the location service, the
 * four bottom tabs, the paged message list, the My tab and the banner web page, plus
 * FragmentSwitcher on its own. home() logs in, grants permissions and starts HomeActivity.
 * opened() waits for the next activity start, because some starts follow network answers.
 * messages() and footer() read the RecyclerView that the message tab fills, where the last adapter
 * item is the loading footer.
 */
package com.milevex.ldnydfuz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.milevex.ldnydfuz.Util.xpermission.FragmentSwitcher;
import com.milevex.ldnydfuz.activity.*;
import com.milevex.ldnydfuz.config.AppConfig;
import com.milevex.ldnydfuz.fragmenr.MyFragment;
import com.milevex.ldnydfuz.jsToAndroid.Notice;
import com.milevex.ldnydfuz.mService.LocationService;
import com.milevex.ldnydfuz.mService.MyLocationService;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

public class HomeTabsJobTest extends AppTest {
    /**
     * Application shadow that records started and stopped services and holds granted permissions.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    private HomeActivity home() throws Exception {
        login();
        app.grantPermissions(AppConfig.needPermissions);
        return start(HomeActivity.class);
    }

    private static String opened(Activity a) {
        Intent[] next = new Intent[1];
        // The assignment sits inside the condition so the intent popped by nextStarted isn't lost
        // between waiting and reading it.
        waitUntil(() -> (next[0] = nextStarted(a)) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void homeShowsBannersStartsLocationAndRoutesByStatus() throws Exception {
        HomeActivity a = home();
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.convenientBanner)).getChildAt(0);
        // The banner pager is the first child of convenientBanner; it is ready once it has an
        // adapter and at least one page view.
        waitUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        assertEquals(3, pager.getAdapter().getCount());
        Intent[] service = new Intent[1];
        waitUntil(() -> (service[0] = app.getNextStartedService()) != null);
        assertEquals(LocationService.class.getName(), service[0].getComponent().getClassName());
        // A tap on child 1 must start nothing, while a tap on child 0 must open a page carrying
        // banners.get(0).linkUrl as its url extra.
        pager.getChildAt(1).performClick();
        assertNull(nextStarted(a));
        pager.getChildAt(0).performClick();
        assertEquals(server.db.banners.get(0).linkUrl, nextStarted(a).getStringExtra("url"));
        click(a, R.id.auth_info);
        assertEquals(InstallerUserInfoActivity.class.getName(), opened(a));
        click(a, R.id.serve_info);
        assertEquals(ServiceInfoActivity.class.getName(), opened(a));
        // The status changes on the server only now, after home has loaded; the dialog that
        // follows the tap must end with server.db.customPhone.
        server.db.account(1).serviceType = 0;
        server.db.account(1).authStatus = 1;
        click(a, R.id.apply_layout);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith(server.db.customPhone));
    }

    @Test
    public void tabsSwitchFragmentIconAndColour() throws Exception {
        HomeActivity a = home();
        int[] bts = {R.id.home_find_bt, R.id.home_my_bt, R.id.home_issue_bt, R.id.home_page_bt};
        int[] tvs = {R.id.homefindTv, R.id.homemyTv, R.id.homeissueTv, R.id.homePageTv};
        int[] icons = {R.mipmap.ic_home_msg_bt_yes, R.mipmap.ic_home_my_bt_yes, R.mipmap.ic_home_order_bt_yes, R.mipmap.ic_home_bt_yes};
        String[] tags = {"msg", "my", "order", "home"};
        // For each tab i, only fragment tags[i] may be visible and only its label grey_3, with the
        // other three labels grey_bc, and the label's top drawable must be the matching _yes icon.
        for (int i = 0; i < 4; i++) {
            click(a, bts[i]);
            for (int j = 0; j < 4; j++) {
                Fragment f = a.getSupportFragmentManager().findFragmentByTag(tags[j]);
                assertEquals(i == j, f != null && f.isVisible());
                int colour = ((TextView) a.findViewById(tvs[j])).getCurrentTextColor();
                assertEquals(a.getResources().getColor(i == j ? R.color.grey_3 : R.color.grey_bc), colour);
            }
            TextView tv = a.findViewById(tvs[i]);
            assertEquals(icons[i], shadowOf(tv.getCompoundDrawables()[1]).getCreatedFromResId());
        }
    }

    private static RecyclerView messages(HomeActivity a) {
        click(a, R.id.home_find_bt);
        RecyclerView rv = a.findViewById(R.id.msg_recyclerView);
        // 11 items are the first page of 10 messages plus the footer item.
        waitUntil(() -> rv.getAdapter().getItemCount() == 11);
        return rv;
    }

    private static String title(RecyclerView rv, int i) {
        return text(rv.findViewHolderForAdapterPosition(i).itemView, R.id.msg_title);
    }

    @Test
    public void messagesShowNewestPageAndReloadWhenShown() throws Exception {
        HomeActivity a = home();
        RecyclerView rv = messages(a);
        // The newest message, the last seeded one at index 14, comes first.
        assertEquals(server.db.messages.get(14).title, title(rv, 0));
        click(a, R.id.home_page_bt);
        // The list keeps one page while the home tab shows. Showing messages again reloads it, so
        // the added message comes first while the count stays at 11.
        waitUntil(() -> rv.getAdapter().getItemCount() == 11);
        Db.Message m = new Db.Message();
        m.title = "新消息";
        server.db.messages.add(m);
        click(a, R.id.home_find_bt);
        waitUntil(() -> "新消息".equals(title(rv, 0)));
        assertEquals(11, rv.getAdapter().getItemCount());
    }

    @SuppressWarnings("unchecked")
    private static int footer(RecyclerView rv) {
        RecyclerView.Adapter ad = rv.getAdapter();
        // The footer is the last adapter item. Binding a fresh holder reads its state without the
        // footer having to be on screen.
        int n = ad.getItemCount() - 1;
        RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(n));
        ad.bindViewHolder(h, n);
        return h.itemView.findViewById(R.id.msg_footer_tv).getVisibility();
    }

    @Test
    public void loadMoreAsksNextOffsetAndAppendsUntilEmpty() throws Exception {
        HomeActivity a = home();
        RecyclerView rv = messages(a);
        ScrollView sv = a.findViewById(R.id.scale_scroll_wheel);
        // Scrolling the outer ScrollView to its bottom starts a load-more, and the footer shows
        // until the answer arrives.
        sv.scrollTo(0, 100000);
        assertEquals(View.VISIBLE, footer(rv));
        waitUntil(() -> footer(rv) == View.GONE);
        // 16 = 10 on the first page + the 5 remaining seeded messages + the footer; item 10 is
        // index 4, the newest of the second page.
        assertEquals(16, rv.getAdapter().getItemCount());
        assertEquals(server.db.messages.get(4).title, title(rv, 10));
        sv.scrollTo(0, 200000);
        assertEquals(View.VISIBLE, footer(rv));
        waitUntil(() -> footer(rv) == View.GONE);
        // A second load-more returns nothing, so the count stays at 16 and the footer hides again.
        assertEquals(16, rv.getAdapter().getItemCount());
    }

    @Test
    public void scrollsWhileAPageLoadsAskForItOnce() throws Exception {
        // Twenty more messages make 35, so a second page is full and a duplicate request would
        // show up as extra items.
        for (int i = 0; i < 20; i++) {
            Db.Message m = new Db.Message();
            m.title = "消息" + i;
            server.db.messages.add(m);
        }
        HomeActivity a = home();
        RecyclerView rv = messages(a);
        ScrollView sv = a.findViewById(R.id.scale_scroll_wheel);
        sv.scrollTo(0, 100000);
        // Bouncing back to the bottom while the first load-more is in flight must not ask for the
        // next page twice.
        sv.scrollTo(0, 0);
        sv.scrollTo(0, 100000);
        waitUntil(() -> footer(rv) == View.GONE);
        // The sleep gives a duplicate request time to answer before the count is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // 21 = 10 + 10 + the footer. The first page holds indices 34 down to 25, so item 10 is
        // index 24.
        assertEquals(21, rv.getAdapter().getItemCount());
        assertEquals(server.db.messages.get(24).title, title(rv, 10));
    }

    @Test
    public void myTabProfileToggleAvatarLocateAndScreens() throws Exception {
        HomeActivity a = home();
        click(a, R.id.home_my_bt);
        MyFragment f = (MyFragment) a.getSupportFragmentManager().findFragmentByTag("my");
        View v = f.getView();
        Db.Account me = server.db.account(1);
        waitUntil(() -> text(v, R.id.nikeName_tv).equals("张师傅"));
        assertEquals(me.address, text(v, R.id.locationTv));
        // Tapping the take-order toggle must set serviceStatus to 0 on the server, show ic_open
        // and stop LocationService.
        v.findViewById(R.id.take_order_img).performClick();
        ImageView take = v.findViewById(R.id.take_order_img);
        waitUntil(() -> shadowOf(take.getDrawable()).getCreatedFromResId() == R.mipmap.ic_open);
        assertEquals(0, me.serviceStatus);
        assertEquals(LocationService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        File pic = File.createTempFile("avatar", ".png");
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        Drawable before = take.getDrawable();
        // Calls the fragment's picture callback directly; the file must be uploaded and become the
        // avatar.
        f.successful(true, pic, Uri.fromFile(pic));
        waitForToast("更新成功");
        // The refetch after the avatar change lands first: answers to overlapping refetches can come back out of order.
        waitUntil(() -> take.getDrawable() != before);
        assertEquals(server.db.uploads.get(0), me.avatarUrl);
        // Cleared so the next started service is the one the location tap starts.
        app.clearStartedServices();
        v.findViewById(R.id.my_location_lauout).performClick();
        Intent s = app.getNextStartedService();
        assertEquals(MyLocationService.class.getName(), s.getComponent().getClassName());
        // Robolectric only records service starts, so the service is built from the captured
        // intent and run here.
        Robolectric.buildService(MyLocationService.class, s).create().startCommand(0, 1);
        waitForToast("定位成功");
        waitUntil(() -> text(v, R.id.locationTv).equals("湖南省长沙市岳麓区麓山路36号"));
        // Exactly one position report must have reached the server.
        assertEquals(1, me.positions.size());
        int[] ids = {R.id.safety_layout, R.id.income_layout, R.id.opinion_layout, R.id.title_fun_tv, R.id.user_info_layout};
        Class<?>[] screens = {SafetyCenterActivity.class, MyIncomeActivity.class, AddFeedBackActivity.class,
                UserSettingActivity.class, InstallerUserInfoActivity.class};
        // Each row must open its screen; idling first lets any posted start run.
        for (int i = 0; i < ids.length; i++) {
            v.findViewById(ids[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), opened(a));
        }
    }

    @Test
    public void bannerPageLoadsLinkAndItsScriptToasts() {
        String url = server.db.banners.get(0).linkUrl;
        WebH5Activity a = start(WebH5Activity.class, new Intent().putExtra("url", url));
        WebView w = a.findViewById(R.id.web_view);
        // The page must load the url extra; the Notice object it registered is then called the way
        // a page script would call it.
        assertEquals(url, shadowOf(w).getLastLoadedUrl());
        ((Notice) shadowOf(w).getJavascriptInterface("Notice")).showToast("已收到活动通知", 1);
        assertEquals("已收到活动通知", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fragmentSwitcherShowsFirstHidesOthersAddsOnce() {
        // A bare FragmentActivity with only the container id, so FragmentSwitcher is tested apart
        // from HomeActivity.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout box = new FrameLayout(a);
        box.setId(R.id.home_frame_layout);
        a.setContentView(box);
        Fragment[] f = {new Fragment(), new Fragment()};
        List<FragmentSwitcher.FragmentInfo> list = new ArrayList<>();
        for (Fragment x : f) list.add(new FragmentSwitcher.FragmentInfo(x, "t" + list.size()));
        FragmentSwitcher s = new FragmentSwitcher(list, a.getSupportFragmentManager(), R.id.home_frame_layout);
        // The constructor must show the first fragment and leave the second unadded; idling
        // commits that transaction.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(f[0].isAdded() && !f[0].isHidden());
        assertFalse(f[1].isAdded());
        // Each switch, in the order 1, 0, 1, must show fragment i and hide the other, and the
        // manager must end with only two fragments, so revisiting a fragment doesn't add it again.
        for (int i : new int[]{1, 0, 1}) {
            s.showFragment(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(!f[i].isHidden() && f[1 - i].isHidden());
        }
        assertEquals(2, a.getSupportFragmentManager().getFragments().size());
    }
}
