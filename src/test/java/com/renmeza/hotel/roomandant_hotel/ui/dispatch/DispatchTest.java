/*
 * Drives the dispatch screens end to end under Robolectric against the test server, whose data
 * lives in server.state. The send-order screen lists rooms and lets the user select them, then
 * hands comma-joined ids to the one-click or urgent dispatch screen. On those screens the pencil
 * opens the linen screen for a result. Each test signs in first, then opens screens either from
 * the intent the previous screen started, checked by start, or directly with extras. It waits with
 * waitUntil before reading rows, and checks both what the screens show and what server.state holds
 * afterwards.
 */
package com.renmeza.hotel.roomandant_hotel.ui.dispatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.renmeza.hotel.roomandant_hotel.AppTestBase;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.ui.dispatch.normal.OnceBillActivity;
import com.renmeza.hotel.roomandant_hotel.ui.dispatch.supplies.HotelSuppliesActivity;
import com.renmeza.hotel.roomandant_hotel.ui.dispatch.urgent.UrgentDispatchActivity;
import com.renmeza.hotel.roomandant_hotel.ui.home.HomeFragment;
import com.renmeza.hotel.roomandant_hotel.ui.main.MainActivity;
import com.renmeza.hotel.roomandant_hotel.ui.room.RoomListActivity;
import com.renmeza.hotel.roomandant_hotel.ui.send.SendOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Send order (HomeFragment in SendOrderActivity), one-click and urgent dispatch, and the linen screen.
 */
public class DispatchTest extends AppTestBase {


    /**
     * Lays the list out first, since findViewHolderForAdapterPosition finds only bound holders;
     * for a position with no bound holder it returns null, and reading itemView then throws.
     */
    static View row(RecyclerView rv, int i) {
        return laidOut(rv).findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * The id must name a TextView or a subclass of it, such as a Button or EditText, inside root,
     * or the cast fails.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * After the click it makes one waitUntil call whose condition already holds, so work posted by
     * the click gets a pass before the test reads the screen.
     */
    private void click(View v) {
        v.performClick();
        waitUntil(() -> true);
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    /**
     * Fails unless the intent the app started targets cls, then builds that activity from the very
     * same intent so its extras reach it; setup takes it to the resumed, visible state.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the send-order screen from the home tile, as the app does. */
    private Activity sendOrder(int rooms) {
        // The home tile is on MainActivity, which shows its tabs only for a signed-in session and
        // otherwise goes to login.
        signIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rl_send_order_home));
        Activity send = start(SendOrderActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView rv = send.findViewById(R.id.rv_home);
        // Loading is asynchronous, so this waits until at least the given number of rows exist;
        // callers pass the count they go on to index into.
        waitUntil(() -> count(rv) >= rooms);
        return send;
    }

    /** Adds dirty rooms 701.. of type 1 in building C栋, floor 7. */
    private void addDirtyRooms(int n) {
        // Room ids run from 101 to 100+n and room numbers from 701 to 700+n, so n = 12 gives ids
        // 101 to 112 and rooms 701 to 712; each room also gets an order through newOrder.
        for (int i = 1; i <= n; i++) {
            State.Room r = new State.Room();
            r.id = 100 + i;
            r.room_no = String.valueOf(700 + i);
            r.building = "C栋";
            r.floor = "7";
            r.type_id = 1;
            server.state.rooms.add(r);
            server.state.newOrder(r);
        }
    }

    /**
     * Reads each row's room number in adapter order, so one string shows both which rooms are
     * listed and their order.
     */
    private static List<String> roomNumbers(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < count(rv); i++) {
            l.add(text(row(rv, i), R.id.tv_room_number_home));
        }
        return l;
    }

    @Test
    public void sendOrderSelectsDirtyRoomsAndOpensDispatch() {
        // Of the server's rooms, five are listed here: 101, 102, 103, 501 and 503.
        Activity send = sendOrder(5);
        RecyclerView rv = send.findViewById(R.id.rv_home);
        assertEquals("[101, 102, 103, 501, 503]", roomNumbers(rv).toString());
        assertEquals("￥30", text(row(rv, 0), R.id.tv_price_home));
        assertEquals("标准间", text(row(rv, 0), R.id.tv_room_type_home));
        // Rows 0, 2 and 4 are tapped, then row 4 a second time; the second tap deselects it, so
        // only rows 0 and 2 stay selected and row 4 is grey again.
        click(row(rv, 0));
        click(row(rv, 2));
        click(row(rv, 4));
        assertEquals(R.drawable.green_solid_bg_shape, shadowOf(row(rv, 2).getBackground()).getCreatedFromResId());
        click(row(rv, 4));
        assertEquals(R.drawable.light_grey_shape, shadowOf(row(rv, 4).getBackground()).getCreatedFromResId());
        click(send.findViewById(R.id.btn_once_bill));
        // The one-click screen receives the selected rows' ids joined by commas in row order: rows
        // 0 and 2 give "1,3".
        assertEquals("1,3", start(OnceBillActivity.class, shadowOf(send).getNextStartedActivity()).getIntent()
                .getStringExtra("order_id"));

        CheckBox all = send.findViewById(R.id.cb_select_all);
        // Select-all marks every row, so the urgent screen receives five room type ids, one per
        // listed room.
        click(all);
        assertTrue(all.isChecked());
        click(send.findViewById(R.id.btn_urgent));
        Activity urgent = start(UrgentDispatchActivity.class, shadowOf(send).getNextStartedActivity());
        assertEquals("1,2,3,7,9", urgent.getIntent().getStringExtra("room_type_id"));
        RecyclerView groups = urgent.findViewById(R.id.rv_urgent_dispatch);
        // The urgent screen groups the five rooms into three rows; 101, 102 and 501 share the
        // first row, and 503 sits alone in the last.
        waitUntil(() -> count(groups) == 3);
        assertEquals("101,102,501", text(row(groups, 0), R.id.tv_room_number_item_urgent_dispatch));
        assertEquals("503", text(row(groups, 2), R.id.tv_room_number_item_urgent_dispatch));
        assertEquals("￥165.0", text(urgent, R.id.tv_total_amount));

        // Clearing select-all leaves nothing chosen, so each button shows the same toast and
        // neither starts an activity.
        click(all);
        assertFalse(all.isChecked());
        click(send.findViewById(R.id.btn_urgent));
        assertEquals("请选择脏房", ShadowToast.getTextOfLatestToast());
        // Counting toasts proves the once-bill tap shows its own toast; otherwise the urgent one
        // could still be the latest.
        int toasts = ShadowToast.shownToastCount();
        click(send.findViewById(R.id.btn_once_bill));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("请选择脏房", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(send).getNextStartedActivity());
    }

    @Test
    public void sendOrderSelectionKeepsItsLookAndEndsWithARefresh() {
        Activity send = sendOrder(5);
        RecyclerView rv = send.findViewById(R.id.rv_home);
        // Only row 1 is selected; row 0 stays unselected so the two looks can be compared.
        click(row(rv, 1));
        // A rebind, as when the row scrolls back into view, keeps the selected look.
        rv.getAdapter().notifyDataSetChanged();
        assertEquals(R.drawable.green_solid_bg_shape, shadowOf(row(rv, 1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.light_grey_shape, shadowOf(row(rv, 0).getBackground()).getCreatedFromResId());

        // A refresh brings new rows and drops the selection; tapping the room again selects it once.
        ((SendOrderActivity) send).findFragment(HomeFragment.class).onRefresh();
        // onRefresh is called directly rather than by a swipe; the spinner going off marks the
        // reload as done.
        SwipeRefreshLayout swipe = send.findViewById(R.id.swipe_refresh);
        waitUntil(() -> !swipe.isRefreshing());
        assertEquals(R.drawable.light_grey_shape, shadowOf(row(rv, 1).getBackground()).getCreatedFromResId());
        click(row(rv, 1));
        click(send.findViewById(R.id.btn_once_bill));
        // After the refresh only row 1 is selected, so the single id "2" is passed, with no
        // duplicate left over from before.
        assertEquals("2", shadowOf(send).getNextStartedActivity().getStringExtra("order_id"));
    }

    @Test
    public void filterDrawerNarrowsTheList() {
        Activity send = sendOrder(5);
        click(send.findViewById(R.id.tv_filter));
        ViewGroup content = send.findViewById(android.R.id.content);
        // The filter drawer is added as the last child of the activity's content view; that is how
        // it is found here, and why its parent is null once it is confirmed.
        View drawer = content.getChildAt(content.getChildCount() - 1);
        RecyclerView types = drawer.findViewById(R.id.rv_room_type);
        RecyclerView buildings = drawer.findViewById(R.id.rv_building);
        RecyclerView floors = drawer.findViewById(R.id.rv_floor);
        assertEquals("标准间", text(row(types, 0), R.id.tv_menu_adapter));
        assertEquals("B栋", text(row(buildings, 1), R.id.tv_menu_adapter));
        assertEquals(4, count(floors));
        // Reset clears the choices made so far.
        click(row(floors, 0));
        click(row(types, 1));
        click(drawer.findViewById(R.id.btn_cancel_popup));
        // After the reset, only the choices that follow count: type 0; type 2, tapped twice so it
        // toggles back off; and building B at position 1. With no floor chosen, the list narrows
        // to room 501.
        click(row(types, 0));
        click(row(types, 2));
        click(row(types, 2));
        click(row(buildings, 1));
        click(drawer.findViewById(R.id.btn_confirm_popup));
        assertNull(drawer.getParent());
        RecyclerView rv = send.findViewById(R.id.rv_home);
        waitUntil(() -> count(rv) == 1);
        assertEquals("[501]", roomNumbers(rv).toString());
    }

    @Test
    public void sendOrderPagesRefreshesAndSelectsAll() {
        // Twelve extra dirty rooms make 17 in all, but sendOrder waits for only 15, because the
        // rest come with a later page request.
        addDirtyRooms(12);
        Activity send = sendOrder(15);
        RecyclerView rv = send.findViewById(R.id.rv_home);
        // The second page fails while the stand-in is down; once it is back, the next scroll asks for
        // that page again.
        server.stop();
        // Laying out the list and giving it a pass lets it ask for the next page while the server
        // is down, so that request fails.
        laidOut(rv);
        waitUntil(() -> true);
        // startServer, signIn and addDirtyRooms are called again so the restarted server has the
        // session and the twelve extra rooms before the page is asked for again.
        startServer();
        signIn();
        addDirtyRooms(12);
        // Each poll rebinds and lays the list out again, which leads to the retried page request;
        // polling ends when all 17 rows are present, the last being room 712.
        waitUntil(() -> {
            rv.getAdapter().notifyDataSetChanged();
            return count(laidOut(rv)) == 17;
        });
        assertEquals("712", text(row(rv, 16), R.id.tv_room_number_home));

        // Order 11 is room 101's; setting it to status 1 drops room 101 on the next refresh, so 17
        // rows become 16 and 102 moves to the top.
        server.state.order(11).status = 1;
        HomeFragment home = ((SendOrderActivity) send).findFragment(HomeFragment.class);
        home.onRefresh();
        waitUntil(() -> count(laidOut(rv)) == 16);
        assertEquals("102", text(row(rv, 0), R.id.tv_room_number_home));

        CheckBox all = send.findViewById(R.id.cb_select_all);
        // Select-all covers all 16 rows, including those from the second page, so the one-click
        // screen gets 16 ids.
        click(all);
        assertEquals(16, count(rv));
        click(send.findViewById(R.id.btn_once_bill));
        assertEquals(16, shadowOf(send).getNextStartedActivity().getStringExtra("order_id").split(",").length);
    }

    @Test
    public void onceBillDispatchesTheSelectedOrders() throws Exception {
        Activity send = sendOrder(5);
        RecyclerView rooms = send.findViewById(R.id.rv_home);
        click(row(rooms, 0));
        click(row(rooms, 2));
        click(send.findViewById(R.id.btn_once_bill));
        Activity once = start(OnceBillActivity.class, shadowOf(send).getNextStartedActivity());
        RecyclerView rv = once.findViewById(R.id.rv_normal_dispatch);
        // The one-click screen loads the details of the two passed orders before its rows appear.
        waitUntil(() -> count(rv) == 2);
        assertEquals("101", text(row(rv, 0), R.id.tv_room_number_item_send_order));
        assertEquals("25", text(row(rv, 1), R.id.tv_cost_item_send_order));
        assertEquals("2个毛巾，2个方巾，1个1.3m床单，1个被套", text(row(rv, 1), R.id.tv_info_item_send_order));
        assertEquals("加急金额最低加5元，最高加50元", text(once, R.id.tv_caveat_info_urgent_dispatch));
        TextView total = once.findViewById(R.id.tv_total_amount_normal);
        // The total is the sum of the row costs: 30 for room 101 plus 25 for the second row gives
        // ￥55.0.
        assertEquals("￥55.0", total.getText().toString());
        TextView time = once.findViewById(R.id.tv_accomplish_time_normal);
        // The default finish time is about two hours ahead and is shown only to the minute;
        // dropping the seconds can move it up to a minute earlier, so the gap is checked to lie
        // between 118 and 120 minutes.
        long ahead = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time.getText().toString()).getTime()
                - System.currentTimeMillis();
        assertTrue(ahead > 118 * 60000 && ahead <= 120 * 60000);

        // The pencil edits that order's linen at the stand-in; the reloaded row shows it.
        click(row(rv, 0).findViewById(R.id.img_modify_item_send_order));
        // The pencil starts the linen screen for a result and passes order 11 as an int extra.
        ShadowActivity.IntentForResult edit = shadowOf(once).getNextStartedActivityForResult();
        assertEquals(11, edit.intent.getIntExtra("order_id", 0));
        Activity linen = start(HotelSuppliesActivity.class, edit.intent);
        // Two taps raise the towel count from 2 to 4, which the server then stores for order 11.
        click(linen.findViewById(R.id.img_towel_add));
        click(linen.findViewById(R.id.img_towel_add));
        click(linen.findViewById(R.id.btn_determine));
        waitUntil(linen::isFinishing);
        assertEquals(4, server.state.order(11).towel);
        assertEquals(Activity.RESULT_OK, shadowOf(linen).getResultCode());
        // The linen screen's result is handed back to the one-click screen with receiveResult,
        // after which the row is reloaded with the new counts.
        shadowOf(once).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(linen).getResultIntent());
        waitUntil(() -> text(row(rv, 0), R.id.tv_info_item_send_order).equals("4个毛巾，2个方巾，2个1.3m床单，2个被套"));

        ((EditText) once.findViewById(R.id.et_amount)).setText(".");
        assertEquals("￥55.0", total.getText().toString());
        ((EditText) once.findViewById(R.id.et_amount)).setText("20");
        assertEquals("￥75.0", total.getText().toString());

        click(once.findViewById(R.id.rl_accomplish_time_normal));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Collects the dialog's NumberPickers in view-tree order; index 4 is the one the format
        // below reads as minutes.
        List<NumberPicker> p = pickers(picker.getWindow().getDecorView(), new ArrayList<>());
        p.get(4).setValue(p.get(4).getMaxValue());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Rebuilds the chosen time from the pickers: picker 0 shows its year through displayed
        // values, picker 1 holds a zero-based month (hence +1), then come day, hour and minute.
        String chosen = String.format("%s-%02d-%02d %02d:%02d", p.get(0).getDisplayedValues()[p.get(0).getValue()],
                p.get(1).getValue() + 1, p.get(2).getValue(), p.get(3).getValue(), p.get(4).getValue());
        assertTrue(chosen.endsWith(":59"));
        assertEquals(chosen, time.getText().toString());

        click(once.findViewById(R.id.btn_determine_dispatch_normal));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("共2个订单，确认发布？", text(confirm.getWindow().getDecorView(), R.id.tv_content_centered_dialog));
        click(confirm.findViewById(R.id.btn_confirm_centered_dialog));
        waitUntil(once::isFinishing);
        assertTrue(ShadowToast.showedToast("发单成功"));
        assertEquals(MainActivity.class.getName(), shadowOf(once).getNextStartedActivity().getComponent().getClassName());
        // Orders 11 and 13, the two sent, now have status 1, the chosen finish time and an urgent
        // amount of 20 each; order 12 was not selected and keeps status 0.
        for (int id : new int[]{11, 13}) {
            State.Order o = server.state.order(id);
            assertEquals(1, o.status);
            assertEquals(chosen, o.finished_at);
            assertEquals(20, o.urgent_money, 0);
        }
        assertEquals(0, server.state.order(12).status);
    }

    /**
     * Walks the tree depth-first, appending every NumberPicker under v to into in child order, and
     * returns that same list; a NumberPicker's own children are not searched.
     */
    private static List<NumberPicker> pickers(View v, List<NumberPicker> into) {
        if (v instanceof NumberPicker) {
            into.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                pickers(((ViewGroup) v).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void onceBillCancelAndRefusal() {
        signIn();
        Bundle bundle = new Bundle();
        // The screen is built directly, with order_id put as a Serializable String, instead of
        // being reached from the send-order screen.
        bundle.putSerializable("order_id", "1,2");
        Activity once = Robolectric.buildActivity(OnceBillActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnceBillActivity.class).putExtras(bundle)).setup().get();
        RecyclerView rv = once.findViewById(R.id.rv_normal_dispatch);
        waitUntil(() -> count(rv) == 2);
        // Cancel closes the dialog and sends nothing.
        click(once.findViewById(R.id.btn_determine_dispatch_normal));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        click(confirm.findViewById(R.id.btn_cancel_centered_dialog));
        assertFalse(confirm.isShowing());
        // After cancel, order 11 still has status 0 on the server.
        assertEquals(0, server.state.order(11).status);
        // Orders taken meanwhile are refused with the stand-in's message; the screen stays.
        server.state.order(11).status = 2;
        server.state.order(12).status = 2;
        click(once.findViewById(R.id.btn_determine_dispatch_normal));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_confirm_centered_dialog));
        waitUntil(() -> "没有可派发的订单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(once.isFinishing());
    }

    @Test
    public void urgentDispatchFromTheRoomList() {
        signIn();
        Activity list = Robolectric.buildActivity(RoomListActivity.class).setup().get();
        RecyclerView rooms = list.findViewById(R.id.rv_room_list);
        // The room list must show all 12 rows before any of them is tapped.
        waitUntil(() -> count(rooms) == 12);
        // Rows 0, 3 and 1 are tapped out of order; the urgent screen still puts 101 and 102
        // together in its first row and 201 in the second.
        click(row(rooms, 0));
        click(row(rooms, 3));
        click(row(rooms, 1));
        click(list.findViewById(R.id.btr_add_send_order_room_list));
        Activity urgent = start(UrgentDispatchActivity.class, shadowOf(list).getNextStartedActivity());
        RecyclerView rv = urgent.findViewById(R.id.rv_urgent_dispatch);
        waitUntil(() -> count(rv) == 2);
        assertEquals("101,102", text(row(rv, 0), R.id.tv_room_number_item_urgent_dispatch));
        assertEquals("60", text(row(rv, 0), R.id.tv_cost_item_urgent_dispatch));
        assertEquals("201", text(row(rv, 1), R.id.tv_room_number_item_urgent_dispatch));
        assertEquals("2个毛巾，2个方巾，1个1.3m床单，1个被套", text(row(rv, 1), R.id.tv_info_item_urgent_dispatch));
        // ￥85.0 is 60 for the 101 and 102 row plus 25 for 201; "." leaves the total unchanged, and
        // "10" makes it 95.
        assertEquals("￥85.0", text(urgent, R.id.tv_total_amount));
        assertEquals("加急金额最低加5元，最高加50元", text(urgent, R.id.tv_caveat_info_urgent_dispatch));
        ((EditText) urgent.findViewById(R.id.et_amount)).setText(".");
        assertEquals("￥85.0", text(urgent, R.id.tv_total_amount));
        ((EditText) urgent.findViewById(R.id.et_amount)).setText("10");
        assertEquals("￥95.0", text(urgent, R.id.tv_total_amount));

        // The pencil opens the linen screen without an order; the counts it returns show in the row.
        click(row(rv, 1).findViewById(R.id.img_modify_item_urgent_dispatch));
        ShadowActivity.IntentForResult edit = shadowOf(urgent).getNextStartedActivityForResult();
        Activity linen = start(HotelSuppliesActivity.class, edit.intent);
        // The linen screen starts each count at 2 rather than at the row's counts: one quilt tap
        // gives 3 and two sheet taps give 4, and the row then shows those numbers.
        click(linen.findViewById(R.id.img_quilt_add));
        click(linen.findViewById(R.id.img_sheets_add));
        click(linen.findViewById(R.id.img_sheets_add));
        click(linen.findViewById(R.id.btn_determine));
        // With no order, the linen screen finishes right away, unlike the order case, which needs
        // a waitUntil.
        assertTrue(linen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(linen).getResultCode());
        shadowOf(urgent).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(linen).getResultIntent());
        assertEquals("2个毛巾，2个方巾，4个1.3m床单，3个被套", text(row(rv, 1), R.id.tv_info_item_urgent_dispatch));

        click(urgent.findViewById(R.id.btn_determine_dispatch));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("共2个订单，确认发布？", text(confirm.getWindow().getDecorView(), R.id.tv_content_centered_dialog));
        // The shown finish time is read before confirming so it can be compared with what the
        // server stored.
        String time = text(urgent, R.id.tv_accomplish_time);
        click(confirm.findViewById(R.id.btn_confirm_centered_dialog));
        waitUntil(urgent::isFinishing);
        assertTrue(ShadowToast.showedToast("发单成功"));
        Intent back = shadowOf(urgent).getNextStartedActivity();
        assertEquals(RoomListActivity.class.getName(), back.getComponent().getClassName());
        // Success starts the room list again with FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Room 101's waiting order and new orders for 102 (order 12 was waiting) and 201 are out.
        State.Order o101 = server.state.order(11);
        assertEquals(1, o101.status);
        assertEquals(time, o101.finished_at);
        assertEquals(10, o101.urgent_money, 0);
        assertEquals(1, server.state.order(12).status);
        // The order for room 201 is the newest entry in server.state.orders, and it carries the
        // edited counts of 3 quilts and 4 sheets.
        State.Order o201 = server.state.orders.get(server.state.orders.size() - 1);
        assertEquals(4, o201.room_id);
        assertEquals(1, o201.status);
        assertEquals(3, o201.quilt);
        assertEquals(4, o201.sheets);
        assertEquals(2, o201.carpet);
    }

    @Test
    public void dispatchScreensWaitForTheirDetails() {
        signIn();
        Bundle bundle = new Bundle();
        bundle.putString("room_type_id", "1");
        bundle.putString("order_id", "1");
        synchronized (server.state) {
            // The stand-in answers only when this block ends: an amount typed or a tap on send meanwhile does nothing.
            for (Class<? extends Activity> cls : Arrays.asList(UrgentDispatchActivity.class, OnceBillActivity.class)) {
                // Each screen gets both extras; its total must still read ￥0, and no confirm
                // dialog may appear, while its details have not arrived.
                Activity a = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)
                        .putExtras(bundle)).setup().get();
                ((EditText) a.findViewById(R.id.et_amount)).setText("5");
                click(a.findViewById(cls == OnceBillActivity.class ? R.id.btn_determine_dispatch_normal
                        : R.id.btn_determine_dispatch));
                assertEquals("￥0", text(a, cls == OnceBillActivity.class ? R.id.tv_total_amount_normal : R.id.tv_total_amount));
                assertNull(ShadowAlertDialog.getLatestAlertDialog());
            }
        }
    }

    @Test
    public void linenCountsStayAtTwoOrMoreAndAnUnknownOrderIsRefused() {
        signIn();
        Bundle bundle = new Bundle();
        // There is no order 99 in the server state, so saving the linen is refused and the screen
        // stays open.
        bundle.putInt("order_id", 99);
        Activity linen = Robolectric.buildActivity(HotelSuppliesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HotelSuppliesActivity.class).putExtras(bundle)).setup().get();
        TextView towel = linen.findViewById(R.id.tv_towel_number);
        // Counts start at 2 and cannot go lower: subtracting at 2 shows a toast and keeps 2, then
        // two adds and one subtract give 3.
        click(linen.findViewById(R.id.img_towel_sub));
        assertEquals("数量不能小于2", ShadowToast.getTextOfLatestToast());
        assertEquals("2", towel.getText().toString());
        click(linen.findViewById(R.id.img_towel_add));
        click(linen.findViewById(R.id.img_towel_add));
        click(linen.findViewById(R.id.img_towel_sub));
        assertEquals("3", towel.getText().toString());
        // Bath towels keep their own count, which also starts at 2.
        click(linen.findViewById(R.id.img_bath_towel_add));
        assertEquals("3", text(linen, R.id.tv_bath_towel_number));
        click(linen.findViewById(R.id.btn_determine));
        waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(linen.isFinishing());
    }
}
