/*
 * Covers three older detail screens through one generic open. It takes the screen class, the order
 * extras and the id of that screen's order-number label, because each layout uses a different id,
 * and waits until that label shows the number. The first test walks OrderDetailsActivity through
 * withdrawing a dispatching order, passing and failing an audit, and calling the cleaner with the
 * permission granted. The second checks the fields AdoptOrderDetailsActivity and
 * DeductionOrderDetailsActivity show from the server's orders. The dialog, permission and text
 * helpers come from NewOrderDetailsTest.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renmeza.hotel.roomandant_hotel.AppTestBase;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.ui.audit.AuditNotPassedActivity;
import com.renmeza.hotel.roomandant_hotel.ui.details.adopt.AdoptOrderDetailsActivity;
import com.renmeza.hotel.roomandant_hotel.ui.details.deduction.DeductionOrderDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.renmeza.hotel.roomandant_hotel.ui.details.NewOrderDetailsTest.answer;
import static com.renmeza.hotel.roomandant_hotel.ui.details.NewOrderDetailsTest.call;
import static com.renmeza.hotel.roomandant_hotel.ui.details.NewOrderDetailsTest.dialog;
import static com.renmeza.hotel.roomandant_hotel.ui.details.NewOrderDetailsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** OrderDetailsActivity, AdoptOrderDetailsActivity and DeductionOrderDetailsActivity with order_number/order_status extras. */
public class OlderDetailsTest extends AppTestBase {

    /**
     * The type parameter returns the concrete activity type. numberView is the id of this screen's
     * order-number label.
     */
    private <T extends Activity> T open(Class<T> screen, String orderNo, int status, int numberView) {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("order_number", orderNo).putExtra("order_status", status);
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        waitUntil(() -> text(a, numberView).equals(orderNo));
        return a;
    }

    @Test
    public void withdrawAuditAndCallFromOrderDetails() {
        Activity sent = open(OrderDetailsActivity.class, "HT20240500009", 1, R.id.tv_order_number);
        assertEquals("派单中", text(sent, R.id.tv_order_status_details));
        assertEquals("202(标准间)", text(sent, R.id.tv_room_order_details));
        // On this screen a dispatching order's single button is 撤回订单.
        assertEquals("撤回订单", text(sent, R.id.btn_determine));
        sent.findViewById(R.id.btn_determine).performClick();
        dialog(R.id.btn_confirm_centered_dialog);
        waitUntil(() -> text(sent, R.id.tv_order_status_details).equals("待发单"));
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.state.order(9).status);
        // After withdrawal the button becomes INVISIBLE, where the new details screen uses GONE.
        assertEquals(View.INVISIBLE, sent.findViewById(R.id.btn_determine).getVisibility());

        Activity review = open(OrderDetailsActivity.class, "HT20240500005", 4, R.id.tv_order_number);
        // For an order awaiting audit, this screen shows the cleaner's phone number.
        assertEquals("13900000003", text(review, R.id.tv_phone_order_details));
        assertEquals("审核通过", text(review, R.id.btn_determine));
        // Confirming passes the audit, after which the status text reads 已完成 and the server holds
        // 7.
        review.findViewById(R.id.btn_determine).performClick();
        dialog(R.id.btn_confirm_centered_dialog);
        waitUntil(() -> text(review, R.id.tv_order_status_details).equals("已完成"));
        assertEquals(7, server.state.order(5).status);

        Activity more = open(OrderDetailsActivity.class, "HT20240500006", 4, R.id.tv_order_number);
        more.findViewById(R.id.btn_determine).performClick();
        // Cancel on the audit dialog means fail and opens AuditNotPassedActivity for the same
        // order.
        dialog(R.id.btn_cancel_centered_dialog);
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(AuditNotPassedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HT20240500006", next.getStringExtra("order_number"));

        Activity cleaning = open(OrderDetailsActivity.class, "HT20240500008", 2, R.id.tv_order_number);
        // During cleaning the button calls the cleaner, which goes through the CALL_PHONE request.
        assertEquals("联系房嫂", text(cleaning, R.id.btn_determine));
        cleaning.findViewById(R.id.btn_determine).performClick();
        // Granted before answering, so the call intent is started and then found by call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        answer(cleaning, PackageManager.PERMISSION_GRANTED);
        assertEquals("tel:13900000002", call().getDataString());
    }

    @Test
    public void adoptedAndDeductedOrdersShowTheStandInsOrder() {
        Activity adopt = open(AdoptOrderDetailsActivity.class, "HT20240500001", 7, R.id.tv_order_number_adopt);
        // The hotel name, room with its type, status, cleaner, paid amount and linen info all come
        // from order 1.
        assertEquals("人民路快捷酒店", text(adopt, R.id.tv_hotel_name_adopt_details));
        assertEquals("101(标准间)", text(adopt, R.id.tv_room_number_adopt_details));
        assertEquals("已完成", text(adopt, R.id.tv_order_status_adopt_details));
        assertEquals("李阿姨", text(adopt, R.id.tv_person_adopt_details));
        assertEquals("￥30.0", text(adopt, R.id.tv_pay_amount));
        assertEquals("布草信息：2条毛巾，2条浴巾，2个被套，2个枕套，2个床单", text(adopt, R.id.tv_room_info_adopt_details));

        // Status 5 shows as 待返工 on the deduction screen.
        Activity cut = open(DeductionOrderDetailsActivity.class, "HT20240500004", 5, R.id.tv_order_number_deduction);
        assertEquals("待返工", text(cut, R.id.tv_order_status_deduction_details));
        assertEquals("503(豪华套房)", text(cut, R.id.tv_room_number_deduction_details));
        assertEquals("卫生间不合格，卫生间不干净，布草未更换", text(cut, R.id.tv_supplementary_reason_deduction));
        assertEquals("￥42.0", text(cut, R.id.tv_pay_amount_deduction));
        // rl_bonus is hidden for this order.
        assertEquals(View.GONE, cut.findViewById(R.id.rl_bonus).getVisibility());
        assertEquals(1, ((RecyclerView) cut.findViewById(R.id.rv_img_deduction)).getAdapter().getItemCount());
        // laidOut is applied so findViewHolderForAdapterPosition can find a bound holder for row
        // 1.
        RecyclerView lines = laidOut(cut.findViewById(R.id.rv_text_deduction));
        assertEquals(2, lines.getAdapter().getItemCount());
        View second = lines.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("布草未更换", ((android.widget.TextView) second.findViewById(R.id.tv_deduction)).getText().toString());
        // Each deduction line shows one reason with its amount, and the second line is -3.
        assertEquals("-3", ((android.widget.TextView) second.findViewById(R.id.tv_deduction_money)).getText().toString());
    }
}
