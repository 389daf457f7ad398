/*
 * Opens NewOrderDetailsActivity with order_number and order_status extras and checks how its
 * action buttons change with status. It covers urging and withdrawing a dispatching order,
 * reminding the cleaner, passing or failing an audit, opening evaluation for a completed order,
 * copying the order number and calling the cleaner. open waits until the number label shows the
 * requested order. The static helpers text, dialog, call and answer are also used by
 * EvaluationTest and OlderDetailsTest. answer plays the system's permission reply, and call finds
 * the call intent among everything started.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renmeza.hotel.roomandant_hotel.AppTestBase;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.ui.audit.AuditNotPassedActivity;
import com.renmeza.hotel.roomandant_hotel.ui.details.Evaluation.EvaluationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** NewOrderDetailsActivity, started as the order rows start it, against the stand-in's orders. */
public class NewOrderDetailsTest extends AppTestBase {

    /**
     * Signs in first because the screen fetches the order on setup. Waiting for the number label
     * means the details have been applied.
     */
    private Activity open(String orderNo, int status) {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewOrderDetailsActivity.class)
                .putExtra("order_number", orderNo).putExtra("order_status", status);
        Activity a = Robolectric.buildActivity(NewOrderDetailsActivity.class, intent).setup().get();
        waitUntil(() -> text(a, R.id.tv_order_number_details).equals(orderNo));
        return a;
    }

    /**
     * Casts the view to TextView, so an id that names some other kind of view throws
     * ClassCastException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks a button of the latest dialog (dialog_centered / dialog_urgent). */
    static void dialog(int buttonId) {
        // Acts on whichever dialog opened last, so it must come after the click that opens the
        // intended dialog.
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
    }

    @Test
    public void dispatchingOrderIsUrgedWithMoneyAndWithdrawn() {
        Activity a = open("HT20240500010", 1);
        assertEquals("派单中", text(a, R.id.tv_status_details));
        assertEquals("203房", text(a, R.id.tv_room_no_details));
        // A dispatching order offers 加急 and shows the cancel button.
        assertEquals("加急", text(a, R.id.btn_determine_details));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_cancel_details).getVisibility());
        assertEquals("20分钟前发单", text(a, R.id.tv_fit_time_details));

        a.findViewById(R.id.btn_determine_details).performClick();
        Dialog urgent = ShadowDialog.getLatestDialog();
        ((EditText) urgent.findViewById(R.id.et_amount_dialog_order)).setText("5");
        urgent.findViewById(R.id.btn_determine_dialog_order).performClick();
        // After 5 is entered, the server's urgent_money for order 10 is expected to reach 13.
        waitUntil(() -> server.state.order(10).urgent_money == 13);

        a.findViewById(R.id.btn_cancel_details).performClick();
        assertEquals("订单撤回后需重新发起，确定撤回订单吗?", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_content_centered_dialog)).getText().toString());
        // Withdrawal happens only after the centred dialog is confirmed.
        dialog(R.id.btn_confirm_centered_dialog);
        waitUntil(() -> text(a, R.id.tv_status_details).equals("待发单"));
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.state.order(10).status);
        // After withdrawal the cancel button is GONE.
        assertEquals(View.GONE, a.findViewById(R.id.btn_cancel_details).getVisibility());
    }

    @Test
    public void urgeAndAuditWorkAsInTheList() {
        Activity cleaning = open("HT20240500008", 2);
        assertEquals("催单", text(cleaning, R.id.btn_determine_details));
        cleaning.findViewById(R.id.btn_determine_details).performClick();
        dialog(R.id.btn_confirm_centered_dialog);
        waitUntil(() -> "已提醒保洁员".equals(ShadowToast.getTextOfLatestToast()));
        // One confirmed reminder adds exactly one entry to the order's reminders.
        assertEquals(1, server.state.order(8).reminders.size());

        Activity audit = open("HT20240500005", 4);
        assertEquals("审核", text(audit, R.id.btn_determine_details));
        audit.findViewById(R.id.btn_determine_details).performClick();
        // On the audit dialog, confirm means pass and the server moves the order to status 7.
        dialog(R.id.btn_confirm_centered_dialog);
        waitUntil(() -> "审核通过".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, server.state.order(5).status);

        Activity more = open("HT20240500006", 4);
        more.findViewById(R.id.btn_determine_details).performClick();
        // The cancel button means fail. Instead of a request, it opens AuditNotPassedActivity for
        // the same order.
        dialog(R.id.btn_cancel_centered_dialog);
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(AuditNotPassedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HT20240500006", next.getStringExtra("order_number"));

        // the stand-in refuses a second pass
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog opens before the status is changed and is confirmed after it, so the server
        // refuses at the moment of the request.
        more.findViewById(R.id.btn_determine_details).performClick();
        server.state.order(6).status = 7;
        dialog(R.id.btn_confirm_centered_dialog);
        waitUntil(() -> "订单不在待审核状态".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void completedOrderWithFeedbackOpensEvaluation() {
        Activity a = open("HT20240500002", 7);
        assertEquals("审核完成", text(a, R.id.tv_status_details));
        // The cleaning info, the deduction shown as -5, the paid amount and one image are all read
        // from order 2's data.
        assertEquals("床下有灰尘，已返工,床下有灰尘", text(a, R.id.tv_clean_info_details));
        assertEquals("-5", text(a, R.id.tv_not_clean_details));
        assertEquals("￥35.0", text(a, R.id.tv_pay_money_details));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rv_details)).getAdapter().getItemCount());
        assertEquals("评价", text(a, R.id.btn_determine_details));
        a.findViewById(R.id.btn_determine_details).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EvaluationActivity.class.getName(), next.getComponent().getClassName());
        // Evaluation receives the order id, room number and cleaner name as extras.
        assertEquals(2, next.getIntExtra("order_id", 0));
        assertEquals("501", next.getStringExtra("room_number"));
        assertEquals("张师傅", next.getStringExtra("name"));

        Activity plain = open("HT20240500001", 7);
        // The other completed order hides the action button entirely.
        assertEquals(View.GONE, plain.findViewById(R.id.btn_determine_details).getVisibility());
    }

    @Test
    public void copyAndCallTheCleaner() {
        Activity a = open("HT20240500008", 2);
        a.findViewById(R.id.tv_copy_details).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the order number, read from the system clipboard.
        assertEquals("HT20240500008", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Lets the copy toast's work finish before the contact click.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_contact_details).performClick();
        // The permission is granted before answering, so the shadow's permission check and the
        // result callback agree.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        answer(a, PackageManager.PERMISSION_GRANTED);
        assertEquals("tel:13900000002", call().getDataString());

        // refused: no call, the settings dialog instead
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        // A second screen is opened after the denial so that its click raises a new permission
        // request.
        Activity b = open("HT20240500008", 2);
        b.findViewById(R.id.tv_contact_details).performClick();
        answer(b, PackageManager.PERMISSION_DENIED);
        // A denial starts no call and shows a dialog pointing to the app settings.
        assertNull(call());
        assertEquals("权限已被拒绝，请到应用设置中打开",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** The call the app started, if any (the permission request also goes out as a started activity). */
    static Intent call() {
        // Drains the application's queue of started activities and skips other intents until the
        // first ACTION_CALL. Each intent it reads is consumed, and it returns null when the queue
        // runs out.
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (Intent.ACTION_CALL.equals(next.getAction())) return next;
        }
        return null;
    }

    /** Answers the permission request the screen has just made, as the system dialog would. */
    static void answer(Activity a, int result) {
        // Idles so the request from the click is recorded, and checks that it asked for
        // CALL_PHONE. It then delivers one result straight to onRequestPermissionsResult and idles
        // again so the screen's reaction runs.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }
}
