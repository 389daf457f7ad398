/*
 * Binds the views of a NewOrderDetailsActivity layout to the activity's fields and wires four of
 * them to the activity's single onViewClicked handler. The constructor looks up each view under a
 * root view. A required view that is missing, or of the wrong class, makes the constructor throw
 * before any later binding runs. The four clickable views are also kept in this object's own
 * fields, so unbind can detach their listeners after it has nulled every field on the activity.
 * Binding and unbinding are annotated for the UI thread, and unbind may run only once per binding.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.hotel.roomandant_hotel.R;

public class NewOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind. A null value therefore marks bindings
     * that are already released, and it is the value the guard in unbind checks.
     */
    private NewOrderDetailsActivity target;

    /**
     * The clickable views are held here as well as on the activity. unbind nulls the activity's
     * fields first, so it still needs these references to remove the listeners.
     */
    private View view2131231227;
    private View view2131230796;
    private View view2131230788;
    private View view2131231222;

    @UiThread
    public NewOrderDetailsActivity_ViewBinding(NewOrderDetailsActivity target) {
        // Searches from the window's decor view so any view in the activity's window can be found.
        // The content view must already be set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewOrderDetailsActivity_ViewBinding(final NewOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent under source or if the view is not of
        // the given class. The quoted text names the field in that error message.
        target.tvRoomNoDetails = Utils.findRequiredViewAsType(source, R.id.tv_room_no_details, "field 'tvRoomNoDetails'", AppCompatTextView.class);
        target.tvStatusDetails = Utils.findRequiredViewAsType(source, R.id.tv_status_details, "field 'tvStatusDetails'", AppCompatTextView.class);
        target.rlFitTimeDetails = Utils.findRequiredViewAsType(source, R.id.rl_fit_time_details, "field 'rlFitTimeDetails'", RelativeLayout.class);
        target.tvFitTimeDetails = Utils.findRequiredViewAsType(source, R.id.tv_fit_time_details, "field 'tvFitTimeDetails'", AppCompatTextView.class);
        target.tvCleaningFeeTitleDetails = Utils.findRequiredViewAsType(source, R.id.tv_cleaning_fee_title_details, "field 'tvCleaningFeeTitleDetails'", AppCompatTextView.class);
        target.tvCleaningFeeDetails = Utils.findRequiredViewAsType(source, R.id.tv_cleaning_fee_details, "field 'tvCleaningFeeDetails'", AppCompatTextView.class);
        target.rlCleaningFeeDetails = Utils.findRequiredViewAsType(source, R.id.rl_cleaning_fee_details, "field 'rlCleaningFeeDetails'", RelativeLayout.class);
        target.tvUrgentFeeDetails = Utils.findRequiredViewAsType(source, R.id.tv_urgent_fee_details, "field 'tvUrgentFeeDetails'", AppCompatTextView.class);
        target.rlUrgentFeeDetails = Utils.findRequiredViewAsType(source, R.id.rl_urgent_fee_details, "field 'rlUrgentFeeDetails'", RelativeLayout.class);
        target.llReceiveDetails = Utils.findRequiredViewAsType(source, R.id.ll_receive_details, "field 'llReceiveDetails'", LinearLayout.class);
        target.tvNameDetails = Utils.findRequiredViewAsType(source, R.id.tv_name_details, "field 'tvNameDetails'", AppCompatTextView.class);
        target.tvReceiveOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_receive_order_details, "field 'tvReceiveOrderDetails'", AppCompatTextView.class);
        target.rlReceiveOrderDetails = Utils.findRequiredViewAsType(source, R.id.rl_receive_order_details, "field 'rlReceiveOrderDetails'", RelativeLayout.class);
        target.tvActualCompleteTimeTitleDetails = Utils.findRequiredViewAsType(source, R.id.tv_actual_complete_time_title_details, "field 'tvActualCompleteTimeTitleDetails'", AppCompatTextView.class);
        target.tvActualCompleteTimeDetails = Utils.findRequiredViewAsType(source, R.id.tv_actual_complete_time_details, "field 'tvActualCompleteTimeDetails'", AppCompatTextView.class);
        target.rlActualCompleteTimeDetails = Utils.findRequiredViewAsType(source, R.id.rl_actual_complete_time_details, "field 'rlActualCompleteTimeDetails'", RelativeLayout.class);
        target.tvOrderNumberDetails = Utils.findRequiredViewAsType(source, R.id.tv_order_number_details, "field 'tvOrderNumberDetails'", AppCompatTextView.class);
        target.tvSendOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_send_order_details, "field 'tvSendOrderDetails'", AppCompatTextView.class);
        target.rlSendOrderDetails = Utils.findRequiredViewAsType(source, R.id.rl_send_order_details, "field 'rlSendOrderDetails'", RelativeLayout.class);
        target.tvClaimCompletionTimeDeductionDetails = Utils.findRequiredViewAsType(source, R.id.tv_claim_completion_time_deduction_details, "field 'tvClaimCompletionTimeDeductionDetails'", AppCompatTextView.class);
        // These two fields are plain View, so no cast is needed and only the view's presence is
        // checked.
        target.viewDetails = Utils.findRequiredView(source, R.id.view_details, "field 'viewDetails'");
        target.viewCleaningDetails = Utils.findRequiredView(source, R.id.view_cleaning_details, "field 'viewCleaningDetails'");
        target.tvInfoDetails = Utils.findRequiredViewAsType(source, R.id.tv_info_details, "field 'tvInfoDetails'", AppCompatTextView.class);
        // Lookup and cast are done in two steps so the same View can be stored on the activity and
        // also kept locally for listener wiring. The message names the method too, because the
        // click binding needs this view as well.
        view = Utils.findRequiredView(source, R.id.tv_copy_details, "field 'tvCopyDetails' and method 'onViewClicked'");
        target.tvCopyDetails = Utils.castView(view, R.id.tv_copy_details, "field 'tvCopyDetails'", AppCompatTextView.class);
        view2131231227 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share one handler on the activity, which must tell them
                // apart by the id of the view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_determine_details, "field 'btnDetermineDetails' and method 'onViewClicked'");
        target.btnDetermineDetails = Utils.castView(view, R.id.btn_determine_details, "field 'btnDetermineDetails'", AppCompatButton.class);
        view2131230796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_details, "field 'btnCancelDetails' and method 'onViewClicked'");
        target.btnCancelDetails = Utils.castView(view, R.id.btn_cancel_details, "field 'btnCancelDetails'", AppCompatButton.class);
        view2131230788 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCleaningFeeOneDetails = Utils.findRequiredViewAsType(source, R.id.tv_cleaning_fee_one_details, "field 'tvCleaningFeeOneDetails'", AppCompatTextView.class);
        target.tvNotCleanDetails = Utils.findRequiredViewAsType(source, R.id.tv_not_clean_details, "field 'tvNotCleanDetails'", AppCompatTextView.class);
        target.tvPayMoneyDetails = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_details, "field 'tvPayMoneyDetails'", AppCompatTextView.class);
        target.llFeeInfoDetails = Utils.findRequiredViewAsType(source, R.id.ll_fee_info_details, "field 'llFeeInfoDetails'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_contact_details, "field 'tvContactDetails' and method 'onViewClicked'");
        target.tvContactDetails = Utils.castView(view, R.id.tv_contact_details, "field 'tvContactDetails'", AppCompatTextView.class);
        view2131231222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCleanInfoDetails = Utils.findRequiredViewAsType(source, R.id.tv_clean_info_details, "field 'tvCleanInfoDetails'", AppCompatTextView.class);
        target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rvDetails'", RecyclerView.class);
        target.llCleanFeedback = Utils.findRequiredViewAsType(source, R.id.ll_clean_feedback, "field 'llCleanFeedback'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the activity's fields are released.
        NewOrderDetailsActivity target = this.target;
        // A second unbind throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the activity from holding views after unbind. Code that
        // reads these fields afterwards gets null.
        target.tvRoomNoDetails = null;
        target.tvStatusDetails = null;
        target.rlFitTimeDetails = null;
        target.tvFitTimeDetails = null;
        target.tvCleaningFeeTitleDetails = null;
        target.tvCleaningFeeDetails = null;
        target.rlCleaningFeeDetails = null;
        target.tvUrgentFeeDetails = null;
        target.rlUrgentFeeDetails = null;
        target.llReceiveDetails = null;
        target.tvNameDetails = null;
        target.tvReceiveOrderDetails = null;
        target.rlReceiveOrderDetails = null;
        target.tvActualCompleteTimeTitleDetails = null;
        target.tvActualCompleteTimeDetails = null;
        target.rlActualCompleteTimeDetails = null;
        target.tvOrderNumberDetails = null;
        target.tvSendOrderDetails = null;
        target.rlSendOrderDetails = null;
        target.tvClaimCompletionTimeDeductionDetails = null;
        target.viewDetails = null;
        target.viewCleaningDetails = null;
        target.tvInfoDetails = null;
        target.tvCopyDetails = null;
        target.btnDetermineDetails = null;
        target.btnCancelDetails = null;
        target.tvCleaningFeeOneDetails = null;
        target.tvNotCleanDetails = null;
        target.tvPayMoneyDetails = null;
        target.llFeeInfoDetails = null;
        target.tvContactDetails = null;
        target.tvCleanInfoDetails = null;
        target.rvDetails = null;
        target.llCleanFeedback = null;

        // Removing the listeners breaks the path from each view back to the activity, since every
        // listener captures target.
        view2131231227.setOnClickListener(null);
        view2131231227 = null;
        view2131230796.setOnClickListener(null);
        view2131230796 = null;
        view2131230788.setOnClickListener(null);
        view2131230788 = null;
        view2131231222.setOnClickListener(null);
        view2131231222 = null;
    }
}
