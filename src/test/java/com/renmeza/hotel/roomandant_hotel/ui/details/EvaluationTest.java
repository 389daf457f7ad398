/*
 * Reaches EvaluationActivity as a user would. It signs in, opens the details of an order with
 * status 7 and waits for the action button to read 评价, then clicks it and builds the evaluation
 * screen from the intent the details screen started. One test checks that the rating and comment
 * reach the server's order. The other checks the empty-comment toast and a refusal after the
 * order's status changes; both leave the screen open.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.renmeza.hotel.roomandant_hotel.AppTestBase;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.ui.details.Evaluation.EvaluationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import static com.renmeza.hotel.roomandant_hotel.ui.details.NewOrderDetailsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** EvaluationActivity, opened by 评价 on a completed order's details. */
public class EvaluationTest extends AppTestBase {

    /**
     * Uses the intent the details screen started, so the extras carried by the evaluation screen
     * are exactly those the details screen set.
     */
    private Activity open(String orderNo) {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewOrderDetailsActivity.class)
                .putExtra("order_number", orderNo).putExtra("order_status", 7);
        Activity details = Robolectric.buildActivity(NewOrderDetailsActivity.class, intent).setup().get();
        waitUntil(() -> text(details, R.id.btn_determine_details).equals("评价"));
        details.findViewById(R.id.btn_determine_details).performClick();
        return Robolectric.buildActivity(EvaluationActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
    }

    @Test
    public void starsAndCommentAreStored() {
        Activity a = open("HT20240500002");
        assertEquals("501", text(a, R.id.tv_room_number_evaluation));
        assertEquals("接单人:张师傅", text(a, R.id.tv_name_evaluation));
        ((MaterialRatingBar) a.findViewById(R.id.mrb_star_evaluation)).setRating(4);
        ((EditText) a.findViewById(R.id.et_supplement_evaluation)).setText("窗台也擦干净了");
        a.findViewById(R.id.btn_submit_evaluation).performClick();
        waitUntil(a::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // A rating of 4 is stored as the text 4.0.
        assertEquals("4.0", server.state.order(2).score);
        assertEquals("窗台也擦干净了", server.state.order(2).comment);
    }

    @Test
    public void emptyCommentAndRefusedEvaluationKeepTheScreen() {
        Activity a = open("HT20240500002");
        // An empty comment is stopped before any request, so no score reaches the server.
        a.findViewById(R.id.btn_submit_evaluation).performClick();
        assertEquals("请输入评价", ShadowToast.getTextOfLatestToast());
        assertNull(server.state.order(2).score);

        // the stand-in refuses an order that is no longer completed
        server.state.order(2).status = 5;
        ((EditText) a.findViewById(R.id.et_supplement_evaluation)).setText("很好");
        // Runs the main-thread work left from the first click before the second submit.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.btn_submit_evaluation).performClick();
        // Status 5 makes the server refuse, and its message is shown as a toast.
        waitUntil(() -> "订单未完成，不能评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertNull(server.state.order(2).comment);
    }
}
