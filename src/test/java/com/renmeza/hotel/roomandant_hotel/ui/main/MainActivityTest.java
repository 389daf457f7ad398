/*
 * Robolectric tests that sign in, start MainActivity against the test server's state, drive it
 * with taps and intents, and check what it shows. Each test builds a fresh activity through start,
 * and main supplies the main_index and order_index extras that pick the bottom tab and the order
 * sub-tab. waitUntil polls for the results of background requests, and tap idles the main looper
 * after each click. To steer what the app receives, tests edit server.state directly, stop the
 * server, or hold its lock so that it answers late.
 */
package com.renmeza.hotel.roomandant_hotel.ui.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeza.hotel.roomandant_hotel.AppTestBase;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.ui.center.HotelCenterFragment;
import com.renmeza.hotel.roomandant_hotel.ui.home.NewHomeFragment;
import com.renmeza.hotel.roomandant_hotel.ui.message.NewsNotificationActivity;
import com.renmeza.hotel.roomandant_hotel.ui.news.NewsDetailsActivity;
import com.renmeza.hotel.roomandant_hotel.ui.order.OrderFragment;
import com.renmeza.hotel.roomandant_hotel.ui.send.SendOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main tabs, new version at start, home, news details, notifications and the order tabs' loading states. */
public class MainActivityTest extends AppTestBase {

    /**
     * Application context, used to build intents and to reach the ConnectivityManager service for
     * the offline retry.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test: it signs in, then clears App.isUpdate so that start-up offers no new
     * version. Only the update test and the unreachable-orders test set it back to true.
     */
    @Before
    public void signedIn() {
        signIn();
        App.isUpdate = false;
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views and
     * fragments exist when this returns.
     */
    private MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * main_index picks the bottom tab, and 1 is the orders tab in these tests. order_index picks
     * the pager page inside it, so main(1, 3) opens orders on 进行中.
     */
    private Intent main(int mainIndex, int orderIndex) {
        return new Intent(app, MainActivity.class).putExtra("main_index", mainIndex).putExtra("order_index", orderIndex);
    }


    /**
     * Throws if the id is absent, because findViewById gives null, or if the view is not a
     * TextView.
     */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Same lookup, but under a given view such as a list row or the status view.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The list goes through laidOut before the lookup. findViewHolderForAdapterPosition gives null
     * for a position with no bound row, and reading itemView would then throw.
     */
    public static String rowText(RecyclerView rv, int position, int id) {
        return text(laidOut(rv).findViewHolderForAdapterPosition(position).itemView, id);
    }

    /** Taps and lets the main looper run, as between two real taps (ButterKnife re-enables clicks then). */
    public static void tap(View v) {
        v.performClick();
        // idle() runs the tasks already queued on the main looper, including any the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of v and its descendants for a TextView whose text equals s exactly. The
     * loop condition stops at once for a view that is not a ViewGroup.
     */
    static boolean shows(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fragments are found by their class name used as the tag. A missing one gives null, and the
     * isHidden checks would then throw.
     */
    private static Fragment fragment(MainActivity a, Class<?> cls) {
        return a.getSupportFragmentManager().findFragmentByTag(cls.getName());
    }

    /**
     * Taps the menu item view inside the bottom navigation, so the tab is selected the way a user
     * would select it.
     */
    private static void tab(MainActivity a, int id) {
        tap(a.findViewById(R.id.btn_nav_view).findViewById(id));
    }

    /**
     * After each tab tap, the title changes and exactly one of the three main fragments is shown,
     * the others hidden.
     */
    @Test
    public void tabsSwitchAndTitleFollows() {
        MainActivity a = start(new Intent(app, MainActivity.class));
        Fragment home = fragment(a, NewHomeFragment.class), order = fragment(a, OrderFragment.class);
        Fragment center = fragment(a, HotelCenterFragment.class);
        assertEquals("首页", text(a, R.id.tv_title_main));
        assertTrue(!home.isHidden() && order.isHidden() && center.isHidden());

        tab(a, R.id.tab_mine_order);
        assertEquals("订单", text(a, R.id.tv_title_main));
        assertTrue(home.isHidden() && !order.isHidden() && center.isHidden());
        tab(a, R.id.tab_mine);
        assertEquals("酒店中心", text(a, R.id.tv_title_main));
        assertTrue(home.isHidden() && order.isHidden() && !center.isHidden());
        tab(a, R.id.tab_grab_order);
        assertEquals("首页", text(a, R.id.tv_title_main));
        assertTrue(!home.isHidden() && center.isHidden());

        // Opened at the orders tab, sub-tab 进行中
        MainActivity b = start(main(1, 3));
        // With main(1, 3), the orders item is selected and the pager is on page 3, whose title is
        // checked at the end.
        assertEquals(R.id.tab_mine_order, ((BottomNavigationView) b.findViewById(R.id.btn_nav_view)).getSelectedItemId());
        assertEquals("订单", text(b, R.id.tv_title_main));
        assertFalse(fragment(b, OrderFragment.class).isHidden());
        assertTrue(fragment(b, NewHomeFragment.class).isHidden());
        ViewPager pager = b.findViewById(R.id.order_view_page);
        assertEquals(3, pager.getCurrentItem());
        assertEquals("进行中", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }

    /**
     * With App.isUpdate set, start-up fetches the version and shows the offer. The positive button
     * downloads the file and then starts an install intent.
     */
    @Test
    public void newVersionAtStartIsOfferedAndDownloaded() throws Exception {
        App.isUpdate = true;
        MainActivity a = start(new Intent(app, MainActivity.class));
        // The dialog appears only after the version request answers, so this polls instead of
        // checking at once.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The flag has already been cleared by the time the dialog is up.
        assertFalse(App.isUpdate);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title need only contain the version name, while the message must equal
        // server.state.version.description exactly.
        assertTrue(shadowOf(dialog).getTitle().toString().contains("1.0.1"));
        assertEquals(server.state.version.description, shadowOf(dialog).getMessage().toString());

        // The install intent starts after the download ends, hence the wait before reading it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The saved file must match, byte for byte, the bytes server.state.files holds under the
        // version's file key.
        File apk = new File(a.getExternalFilesDir(null), "clean.apk");
        assertArrayEquals(server.state.files.get(server.state.version.file), Files.readAllBytes(apk.toPath()));
    }

    /**
     * Checks that the home page shows the server's banners, counters and news, and that its tiles
     * open the right screens.
     */
    @Test
    public void homeShowsStandInDataAndItsTilesOpenTheirScreens() {
        MainActivity a = start(new Intent(app, MainActivity.class));
        RecyclerView news = a.findViewById(R.id.rv_home);
        TextView receiving = a.findViewById(R.id.tv_order_receiving_number_home);
        // The news rows and the receiving counter come from separate requests, so the wait covers
        // both.
        waitUntil(() -> news.getAdapter().getItemCount() == 3 && receiving.getVisibility() == View.VISIBLE);
        ViewGroup bannerView = a.findViewById(R.id.banner_home);
        // The banner's first child is its ViewPager, and its page count must equal the number of
        // banners in server state.
        ViewPager banner = (ViewPager) bannerView.getChildAt(0);
        assertEquals(server.state.banners.size(), banner.getAdapter().getCount());
        // Laid out, the first page draws the stand-in's image
        bannerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(450, View.MeasureSpec.EXACTLY));
        bannerView.layout(0, 0, 1080, 450);
        ImageView page = (ImageView) banner.getChildAt(0);
        // The banner image loads asynchronously, so this waits until a bitmap is set on the first
        // page.
        waitUntil(() -> page.getDrawable() instanceof BitmapDrawable);
        assertEquals("2", receiving.getText().toString());
        assertEquals("2", text(a, R.id.tv_order_audit_number_home));
        assertEquals("平台派单规则调整", rowText(news, 1, R.id.tv_title_item_news));
        assertEquals("加急金额上限调整为50元", rowText(news, 1, R.id.tv_content_item_news));

        // Tapping news row 1 opens NewsDetailsActivity. That activity is then built from the same
        // intent, and its WebView must have loaded the page for newsId=2.
        news.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), details.getComponent().getClassName());
        WebView web = Robolectric.buildActivity(NewsDetailsActivity.class, details).setup().get().findViewById(R.id.wv_news_details);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("newsContent.html?newsId=2"));

        tap(a.findViewById(R.id.rl_send_order_home));
        assertEquals(SendOrderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The audit tile starts MainActivity with order_index 3. That intent is kept and started
        // after the receiving tile is checked.
        tap(a.findViewById(R.id.rl_audit_home));
        Intent audit = shadowOf(a).getNextStartedActivity();
        assertEquals(3, audit.getIntExtra("order_index", -1));
        // The receiving tile finishes this activity and starts another, which opens on the 派单中
        // sub-tab.
        tap(a.findViewById(R.id.rl_order_receiving_home));
        assertTrue(a.isFinishing());
        ViewPager pager = start(shadowOf(a).getNextStartedActivity()).findViewById(R.id.order_view_page);
        assertEquals("派单中", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        pager = start(audit).findViewById(R.id.order_view_page);
        assertEquals("进行中", pager.getAdapter().getPageTitle(pager.getCurrentItem()));

        // Nothing pending: the counters stay hidden
        for (State.Order o : server.state.orders) {
            // Moving every order with status 1 or 4 to status 7 leaves nothing for either counter.
            if (o.status == 1 || o.status == 4) {
                o.status = 7;
            }
        }
        MainActivity b = start(new Intent(app, MainActivity.class));
        ViewPager banner2 = (ViewPager) ((ViewGroup) b.findViewById(R.id.banner_home)).getChildAt(0);
        // Waiting for the banner adapter gives the home requests time to answer, so GONE below
        // does not just mean the data has not arrived yet.
        waitUntil(() -> banner2.getAdapter() != null);
        assertEquals(View.GONE, b.findViewById(R.id.tv_order_receiving_number_home).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.tv_order_audit_number_home).getVisibility());
    }

    /**
     * Opens the notification screen from the main message icon, then checks its list across
     * refresh, an empty answer and an unreachable server.
     */
    @Test
    public void notificationsListRefreshAndEmpty() {
        MainActivity main = start(new Intent(app, MainActivity.class));
        // Home and centre have loaded, so later toasts are this screen's
        waitUntil(() -> main.findViewById(R.id.tv_order_receiving_number_home).getVisibility() == View.VISIBLE
                && ((RecyclerView) main.findViewById(R.id.rv_home)).getAdapter().getItemCount() == 3
                && !"姓名:".equals(text(main, R.id.tv_username)));
        // The message icon starts NewsNotificationActivity, which is then built from that same
        // intent.
        tap(main.findViewById(R.id.img_message_main));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsNotificationActivity.class.getName(), intent.getComponent().getClassName());
        NewsNotificationActivity a = Robolectric.buildActivity(NewsNotificationActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_news);
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipe_refresh);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("订单HT20240500002已审核完成", rowText(rv, 0, R.id.tv_message_content));
        assertEquals("平台公告", rowText(rv, 1, R.id.tv_message_title));

        // A message inserted at index 0 must come first after refresh, taking the count from 2 to
        // 3.
        State.Message m = new State.Message();
        m.id = 3;
        m.title = "新消息";
        m.content = "房间301已打扫";
        m.created_at = State.now(0);
        server.state.messages.add(0, m);
        // onRefresh is called directly, as a pull would call it. The spinner is on at once and
        // goes off once the answer arrives.
        a.onRefresh();
        assertTrue(swipe.isRefreshing());
        waitUntil(() -> rv.getAdapter().getItemCount() == 3 && !swipe.isRefreshing());
        assertEquals("新消息", rowText(rv, 0, R.id.tv_message_title));

        // None: the empty view shows
        server.state.messages.clear();
        a.onRefresh();
        waitUntil(() -> !swipe.isRefreshing());
        // With no messages, the adapter's only child holds the text 暂无数据.
        assertTrue(shows(laidOut(rv).getChildAt(0), "暂无数据"));

        // Unreachable: the spinner stops, the empty view stays and the error is told
        server.stop();
        // After server.stop() the request fails, the count stays at the single empty row, and a
        // toast prefixed 消息通知列表: reports the error.
        a.onRefresh();
        waitUntil(() -> !swipe.isRefreshing());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("消息通知列表:"));
    }

    /**
     * The second child of the dispatch list's parent is the loading or failure view. It holds a
     * TextView with id text, and the tests click it to retry.
     */
    private static View statusView(MainActivity a) {
        return ((ViewGroup) a.findViewById(R.id.rv_dispatch).getParent()).getChildAt(1);
    }

    /**
     * Order index 1 is the 派单中 tab backed by rv_dispatch. Its status view reads 加载中… until the
     * orders arrive, then hides.
     */
    @Test
    public void orderTabShowsLoadingThenList() {
        MainActivity a;
        synchronized (server.state) {
            // The stand-in answers only when this block ends
            a = start(main(1, 1));
            assertEquals(View.VISIBLE, statusView(a).getVisibility());
            assertEquals("加载中…", text(statusView(a), R.id.text));
        }
        RecyclerView rv = a.findViewById(R.id.rv_dispatch);
        // Once the two dispatch rows are in, the status view must be GONE.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, statusView(a).getVisibility());
    }

    /**
     * With the server stopped, the orders tab shows a failure, then a no-network failure, then
     * loads once the server is back.
     */
    @Test
    public void orderTabFailsWhenUnreachableAndRetries() {
        server.stop();
        // isUpdate is set as well, so the failed version request also toasts 获取版本号失败.
        App.isUpdate = true;
        MainActivity a = start(main(1, 1));
        waitUntil(() -> "加载失败，点击重试".equals(text(statusView(a), R.id.text)));
        assertEquals(View.VISIBLE, statusView(a).getVisibility());
        waitUntil(() -> ShadowToast.showedToast("获取版本号失败"));

        // Retry without a network: fails again and says so
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Clicking the status view retries the load, this time with no active network.
        statusView(a).performClick();
        waitUntil(() -> "网络未连接，点击重试".equals(text(statusView(a), R.id.text)));

        // The stand-in is back: retry shows the list
        startServer();
        signIn();
        statusView(a).performClick();
        RecyclerView rv = a.findViewById(R.id.rv_dispatch);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2 && statusView(a).getVisibility() == View.GONE);
    }
}
