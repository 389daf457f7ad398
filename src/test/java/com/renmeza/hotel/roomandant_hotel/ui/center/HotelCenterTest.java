/*
 * Checks the hotel centre shown by MainActivity with main_index 2. It covers the profile fields
 * and the screens its entries start, sign-out with a known and an unknown token, the update check
 * against the server's version, and the work record and customer service screens. Every test signs
 * in first and clears App.isUpdate. loaded waits until the username label holds more than its bare
 * prefix, which marks the profile as arrived. Expected counts and texts are read from
 * server.state, so they follow the server's data.
 */
package com.renmeza.hotel.roomandant_hotel.ui.center;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.renmeza.hotel.roomandant_hotel.AppTestBase;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.ui.center.service.CustomerServiceActivity;
import com.renmeza.hotel.roomandant_hotel.ui.center.work.WorkRecordActivity;
import com.renmeza.hotel.roomandant_hotel.ui.login.LoginActivity;
import com.renmeza.hotel.roomandant_hotel.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static com.renmeza.hotel.roomandant_hotel.ui.main.MainActivityTest.rowText;
import static com.renmeza.hotel.roomandant_hotel.ui.main.MainActivityTest.tap;
import static com.renmeza.hotel.roomandant_hotel.ui.main.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hotel centre: profile, update check, sign-out, work record and customer service. */
public class HotelCenterTest extends AppTestBase {

    /**
     * Builds intents and reads activities started outside an Activity, such as the login redirect
     * and the dial intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test. App.isUpdate is a static flag, so it is set explicitly rather than
     * left to whatever ran earlier.
     */
    @Before
    public void signedIn() {
        signIn();
        App.isUpdate = false;
    }

    private MainActivity center() {
        // main_index 2 makes MainActivity show the centre page.
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("main_index", 2)).setup().get();
    }

    private MainActivity loaded() {
        MainActivity a = center();
        // The username label starts as its bare prefix, so a change means the profile response has
        // been applied.
        waitUntil(() -> !"姓名:".equals(text(a, R.id.tv_username)));
        return a;
    }

    @Test
    public void profileAndItsEntries() {
        MainActivity a = loaded();
        assertEquals("姓名:王芳", text(a, R.id.tv_username));
        assertEquals("账号:13800000001", text(a, R.id.tv_account));
        assertEquals("酒店名:人民路快捷酒店", text(a, R.id.tv_hotel_name));
        assertEquals("职位:前台主管", text(a, R.id.tv_position));
        assertEquals("10", text(a, R.id.tv_work_record_number));

        // Each entry starts its screen from the activity, and getNextStartedActivity consumes that
        // intent.
        tap(a.findViewById(R.id.rl_work_record));
        assertEquals(WorkRecordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a.findViewById(R.id.rl_customer_service));
        assertEquals(CustomerServiceActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signOutEndsTheTokenAndReturnsToLogin() {
        MainActivity a = loaded();
        tap(a.findViewById(R.id.rl_sign_out));
        // The activity finishes only after sign-out succeeds.
        waitUntil(a::isFinishing);
        // A successful sign-out removes the token on the server and clears both the login flag and
        // the stored token before the login screen starts.
        assertFalse(server.state.tokens.contains("test-token"));
        assertFalse(App.isLogin);
        assertNull(App.mToken);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedSignOutAndExpiredLogin() {
        // The stand-in no longer knows the token: sign-out is refused with its message
        MainActivity a = loaded();
        // Waits for the three home-list rows first, so the start-up loading is done before the
        // server's tokens are cleared.
        RecyclerView news = a.findViewById(R.id.rv_home);
        waitUntil(() -> news.getAdapter().getItemCount() == 3);
        // Clearing every token makes the app's token unknown, so the sign-out that follows is
        // refused.
        server.state.tokens.clear();
        tap(a.findViewById(R.id.rl_sign_out));
        waitUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // A refused sign-out leaves the activity open and the app still marked as logged in.
        assertFalse(a.isFinishing());
        assertTrue(App.isLogin);

        // Opening the centre with that token signs out to the login screen
        center();
        waitUntil(() -> !App.isLogin);
        // The login screen is started from the application, and CLEAR_TASK drops the existing back
        // stack.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void checkForUpdate() {
        MainActivity a = loaded();
        // With version 1.0.0 on the server, the check reports up to date with a toast and shows no
        // dialog.
        server.state.version.version = "1.0.0";
        tap(a.findViewById(R.id.rl_update));
        waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Version 1.2.0 is treated as newer: a dialog whose title names it and whose message is
        // the server's description.
        server.state.version.version = "1.2.0";
        tap(a.findViewById(R.id.rl_update));
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getTitle().toString().contains("1.2.0"));
        assertEquals(server.state.version.description, shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void workRecord() {
        // Built without an intent; it relies on the sign-in from signedIn.
        WorkRecordActivity a = Robolectric.buildActivity(WorkRecordActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_work_record);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        // An order counts toward today when its created_at or reviewed_at text begins with the
        // first ten characters of State.now(0).
        String today = State.now(0).substring(0, 10);
        // Orders with status 0 are left out. String.valueOf turns a null timestamp into the text
        // null, so that order never matches.
        long count = server.state.orders.stream().filter(o -> o.status != 0 && (String.valueOf(o.created_at).startsWith(today)
                || String.valueOf(o.reviewed_at).startsWith(today))).count();
        assertEquals("今日处理：" + count + "次", text(a, R.id.tv_dispose_number_work_record));
        // Order 10 is expected in row 0. Its room number is shown with 房 appended, and its
        // created_at text is shown unchanged.
        State.Order latest = server.state.order(10);
        assertEquals(server.state.room(latest.room_id).room_no + "房", rowText(rv, 0, R.id.tv_room_number_item_work_record));
        assertEquals("派单中", rowText(rv, 0, R.id.tv_status_item_work_record));
        assertEquals(latest.created_at, rowText(rv, 0, R.id.tv_date_item_work_record));
    }

    @Test
    public void customerServiceListAndCall() {
        CustomerServiceActivity a = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_customer_service);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("审核不通过会怎样？", rowText(rv, 1, R.id.tv_title_customer_service_item));
        assertEquals("订单进入待返工，按所选理由扣款。", rowText(rv, 1, R.id.tv_content_customer_service_item));

        // ACTION_DIAL only opens the dialer with the service number filled in, so no call
        // permission is involved.
        tap(a.findViewById(R.id.btn_customer_service));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void customerServiceUnreachable() {
        // With the server stopped no service data loads, and the button therefore starts nothing.
        server.stop();
        CustomerServiceActivity a = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        // No service data came, so the call button has no number to dial
        tap(a.findViewById(R.id.btn_customer_service));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
