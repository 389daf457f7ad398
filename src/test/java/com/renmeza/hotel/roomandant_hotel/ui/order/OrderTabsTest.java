/*
 * Robolectric tests of the five order sub-tabs on MainActivity's orders page, run against the
 * orders in the test server's state. open signs in and starts MainActivity on the orders tab at a
 * chosen sub-tab. tab and list find a sub-tab's fragment and RecyclerView by the same index, 0 to
 * 4, and loaded polls until a list reaches the expected row count. Tests change server.state
 * between steps and check the rows, dialogs, toasts and started intents that follow.
 */
package com.renmeza.hotel.roomandant_hotel.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.renmeza.hotel.roomandant_hotel.AppTestBase;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.ui.audit.AuditNotPassedActivity;
import com.renmeza.hotel.roomandant_hotel.ui.details.NewOrderDetailsActivity;
import com.renmeza.hotel.roomandant_hotel.ui.main.MainActivity;
import com.renmeza.hotel.roomandant_hotel.ui.order.child.AllFragment;
import com.renmeza.hotel.roomandant_hotel.ui.order.child.CompletedFragment;
import com.renmeza.hotel.roomandant_hotel.ui.order.child.DispatchFragment;
import com.renmeza.hotel.roomandant_hotel.ui.order.child.NotCleanedFragment;
import com.renmeza.hotel.roomandant_hotel.ui.order.child.UnderwayFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order tabs in MainActivity's order page: lists per tab, refresh, load more and the row buttons. */
public class OrderTabsTest extends AppTestBase {

    /**
     * Set by open; each test calls open before using tab, list or row.
     */
    private MainActivity main;

    /**
     * main_index 1 is the orders tab. Clearing App.isUpdate keeps the update dialog from
     * appearing.
     */
    private void open(int orderIndex) {
        signIn();
        App.isUpdate = false;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("main_index", 1).putExtra("order_index", orderIndex);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Index 0 to 4 stands for 全部, 派单中, 待打扫, 进行中 and 已完成, the tab order checked below. The first
     * child fragment of the matching class is returned, otherwise an AssertionError is thrown.
     */
    private Fragment tab(int index) {
        OrderFragment order = main.findFragment(OrderFragment.class);
        for (Fragment f : order.getChildFragmentManager().getFragments()) {
            if (new Class<?>[]{AllFragment.class, DispatchFragment.class, NotCleanedFragment.class,
                    UnderwayFragment.class, CompletedFragment.class}[index].isInstance(f)) return f;
        }
        throw new AssertionError("no tab " + index);
    }

    /**
     * The same index picks the list id, and the list goes through laidOut before it is returned.
     */
    private RecyclerView list(int index) {
        RecyclerView rv = tab(index).getView().findViewById(
                new int[]{R.id.rv_all, R.id.rv_dispatch, R.id.rv_cleaned, R.id.rv_underway, R.id.rv_completed}[index]);
        return laidOut(rv);
    }


    /**
     * Scrolls to the position first so that its row is bound, then looks up the holder in the
     * laid-out list.
     */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        return laidOut(rv).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Each poll fetches the list again through list(index) instead of reusing one reference.
     */
    private RecyclerView loaded(int index, int rows) {
        waitUntil(() -> list(index).getAdapter().getItemCount() == rows);
        return list(index);
    }

    /**
     * With four status-1 orders added, the 全部 tab shows 15 rows on page 1, and page 2 brings the
     * total to 19.
     */
    @Test
    public void tabsListTheirOrdersWithRefreshAndLoadMore() {
        for (int i = 0; i < 4; i++) {
            State.Order o = server.state.newOrder(server.state.room(3));
            o.status = 1;
        }
        open(0);
        ViewGroup tabs = (ViewGroup) ((SlidingTabLayout) main.findViewById(R.id.order_tab_layout)).getChildAt(0);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) titles.append(((TextView) tabs.getChildAt(i)).getText()).append(' ');
        assertEquals("全部 派单中 待打扫 进行中 已完成 ", titles.toString());

        RecyclerView all = loaded(0, 15);
        assertEquals("派单中", text(row(all, 0), R.id.tv_status_order));
        assertEquals("待审核", text(row(all, 13), R.id.tv_status_order));
        // the last row of the first page asks for page 2
        row(all, 14);
        waitUntil(() -> list(0).getAdapter().getItemCount() == 19);
        assertEquals("已完成", text(row(all, 18), R.id.tv_status_order));

        // Order 9 moves to status 2. Refresh reloads page 1 only, so the count falls from 19 back
        // to 15.
        server.state.order(9).status = 2;
        ((SwipeRefreshLayout.OnRefreshListener) tab(0)).onRefresh();
        waitUntil(() -> list(0).getAdapter().getItemCount() == 15);
        assertEquals("待打扫", text(row(list(0), 10), R.id.tv_status_order));

        // Clicking tab title 2 switches to 待打扫, whose list holds 2 rows.
        tabs.getChildAt(2).performClick();
        RecyclerView cleaning = loaded(2, 2);
        assertEquals("202", text(row(cleaning, 0), R.id.tv_room_number_order));
        // days, hours and minutes only
        assertEquals("1小时30分钟前派单", text(row(cleaning, 1), R.id.tv_send_order_time_item_order));
        assertEquals("催单", text(row(cleaning, 1), R.id.btn_item_order));
        tabs.getChildAt(4).performClick();
        // The 已完成 tab also lists cancelled orders: row 0 reads 已取消 and row 2 reads 已完成.
        RecyclerView done = loaded(4, 3);
        assertEquals("已取消", text(row(done, 0), R.id.tv_status_order));
        assertEquals("已完成", text(row(done, 2), R.id.tv_status_order));
    }

    /**
     * Each row's button acts by the row's status, and the change is checked both in the list and
     * in server state.
     */
    @Test
    public void rowButtonsActOnTheOrderAtTheStandIn() {
        open(0);
        RecyclerView all = loaded(0, 15);
        // Row 6's button opens the urgent dialog. Entering 12 and confirming sets urgent_money 12
        // on order 9, and the row then shows ￥12.0.
        row(all, 6).findViewById(R.id.btn_item_order).performClick();
        Dialog urgent = ShadowDialog.getLatestDialog();
        ((EditText) urgent.findViewById(R.id.et_amount_dialog_order)).setText("12");
        urgent.findViewById(R.id.btn_determine_dialog_order).performClick();
        waitUntil(() -> "￥12.0".equals(text(row(list(0), 6), R.id.tv_urgent_amount_order)));
        assertEquals(12, server.state.order(9).urgent_money, 0);

        // Row 7's button sends a reminder, and order 8 gets exactly one entry in reminders.
        row(list(0), 7).findViewById(R.id.btn_item_order).performClick();
        waitUntil(() -> "已提醒保洁员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.state.order(8).reminders.size());

        // Confirming the audit dialog on row 9 moves order 6 to status 7, and the row then reads
        // 已完成.
        row(list(0), 9).findViewById(R.id.btn_item_order).performClick();
        Dialog audit = ShadowDialog.getLatestDialog();
        assertEquals("确认审核通过吗?", text(audit.getWindow().getDecorView(), R.id.tv_content_centered_dialog));
        audit.findViewById(R.id.btn_confirm_centered_dialog).performClick();
        waitUntil(() -> "已完成".equals(text(row(list(0), 9), R.id.tv_status_order)));
        assertEquals(7, server.state.order(6).status);

        // On row 10 the dialog's cancel button reads 审核补充, and it opens AuditNotPassedActivity
        // with that order's number.
        row(list(0), 10).findViewById(R.id.btn_item_order).performClick();
        Button more = ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel_centered_dialog);
        assertEquals("审核补充", more.getText().toString());
        more.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AuditNotPassedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HT20240500005", next.getStringExtra("order_number"));

        // Tapping the row itself, not its button, opens NewOrderDetailsActivity with the order
        // number and order_status 1.
        row(list(0), 5).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HT20240500010", next.getStringExtra("order_number"));
        assertEquals(1, next.getIntExtra("order_status", -1));
    }

    /**
     * Server state changes after the list loads, so the server refuses the action: its message is
     * toasted and nothing changes.
     */
    @Test
    public void refusedUrgeAndAuditShowTheStandInsMessage() {
        open(3);
        RecyclerView underway = loaded(3, 4);
        assertEquals("打扫中", text(row(underway, 0), R.id.tv_status_order));
        // Order 7 is set to status 4, so the urge is refused and no reminder is stored.
        server.state.order(7).status = 4;
        row(underway, 0).findViewById(R.id.btn_item_order).performClick();
        waitUntil(() -> "当前状态的订单不能催单".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.state.order(7).reminders.isEmpty());

        // Order 6 is already at status 7 when the audit is confirmed, and the row still shows the
        // 待审核 it loaded with.
        server.state.order(6).status = 7;
        row(list(3), 1).findViewById(R.id.btn_item_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_centered_dialog).performClick();
        waitUntil(() -> "订单不在待审核状态".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("待审核", text(row(list(3), 1), R.id.tv_status_order));
    }
}
