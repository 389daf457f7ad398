/*
 * Connects each @BindView field of DeductionOrderDetailsActivity to its view in the inflated
 * layout, and disconnects them again. The constructor looks up every view id under a source view
 * and stores the typed result in the matching field. unbind clears the held activity and sets all
 * those fields back to null. Binding needs the activity's content view to exist already, and
 * unbind may be called only once per binding.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details.deduction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeza.hotel.roomandant_hotel.R;

public class DeductionOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private DeductionOrderDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must lie somewhere in the
   * activity's window hierarchy.
   */
  @UiThread
  public DeductionOrderDetailsActivity_ViewBinding(DeductionOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller search from any root view instead of the decor view.
   */
  @UiThread
  public DeductionOrderDetailsActivity_ViewBinding(DeductionOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Each required lookup finds the view by id under source and casts it to the field's type. The
    // quoted text names the field, so a failed lookup reports which binding it was. A layout
    // missing any of these ids fails the whole binding instead of leaving a null field.
    target.imgDeductionDetails = Utils.findRequiredViewAsType(source, R.id.img_deduction_details, "field 'imgDeductionDetails'", AppCompatImageView.class);
    target.tvHotelNameDeductionDetails = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name_deduction_details, "field 'tvHotelNameDeductionDetails'", AppCompatTextView.class);
    target.tvAddressDeductionDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_deduction_details, "field 'tvAddressDeductionDetails'", AppCompatTextView.class);
    target.tvRoomNumberDeductionDetails = Utils.findRequiredViewAsType(source, R.id.tv_room_number_deduction_details, "field 'tvRoomNumberDeductionDetails'", AppCompatTextView.class);
    target.tvPhoneDeductionDetails = Utils.findRequiredViewAsType(source, R.id.tv_phone_deduction_details, "field 'tvPhoneDeductionDetails'", AppCompatTextView.class);
    target.tvOrderNumberDeduction = Utils.findRequiredViewAsType(source, R.id.tv_order_number_deduction, "field 'tvOrderNumberDeduction'", AppCompatTextView.class);
    target.tvReleaseTimeDeductionDetails = Utils.findRequiredViewAsType(source, R.id.tv_release_time_deduction_details, "field 'tvReleaseTimeDeductionDetails'", AppCompatTextView.class);
    target.tvCompletionTimeDeductionDetails = Utils.findRequiredViewAsType(source, R.id.tv_completion_time_deduction_details, "field 'tvCompletionTimeDeductionDetails'", AppCompatTextView.class);
    target.tvActualCompletionTimeDeductionDetails = Utils.findRequiredViewAsType(source, R.id.tv_actual_completion_time_deduction_details, "field 'tvActualCompletionTimeDeductionDetails'", AppCompatTextView.class);
    target.tvOrderStatusDeductionDetails = Utils.findRequiredViewAsType(source, R.id.tv_order_status_deduction_details, "field 'tvOrderStatusDeductionDetails'", AppCompatTextView.class);
    target.tvPersonDeductionDetails = Utils.findRequiredViewAsType(source, R.id.tv_person_deduction_details, "field 'tvPersonDeductionDetails'", AppCompatTextView.class);
    target.tvRoomInfoDeductionDetails = Utils.findRequiredViewAsType(source, R.id.tv_room_info_deduction_details, "field 'tvRoomInfoDeductionDetails'", AppCompatTextView.class);
    target.tvSupplementaryReasonDeduction = Utils.findRequiredViewAsType(source, R.id.tv_supplementary_reason_deduction, "field 'tvSupplementaryReasonDeduction'", AppCompatTextView.class);
    target.rvImgDeduction = Utils.findRequiredViewAsType(source, R.id.rv_img_deduction, "field 'rvImgDeduction'", RecyclerView.class);
    target.tvCleanCostDeductionDetails = Utils.findRequiredViewAsType(source, R.id.tv_clean_cost_deduction_details, "field 'tvCleanCostDeductionDetails'", AppCompatTextView.class);
    // The order here need not match the field order in the activity; each assignment stands alone.
    target.rlBonus = Utils.findRequiredViewAsType(source, R.id.rl_bonus, "field 'rlBonus'", RelativeLayout.class);
    target.tvBonusDeductionDetails = Utils.findRequiredViewAsType(source, R.id.tv_bonus_deduction_details, "field 'tvBonusDeductionDetails'", AppCompatTextView.class);
    target.rvTextDeduction = Utils.findRequiredViewAsType(source, R.id.rv_text_deduction, "field 'rvTextDeduction'", RecyclerView.class);
    target.tvPayAmountDeduction = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_deduction, "field 'tvPayAmountDeduction'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeductionOrderDetailsActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so the next one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    // Nulling every view field drops the activity's references to its views, and any later use of
    // them fails with a NullPointerException.
    target.imgDeductionDetails = null;
    target.tvHotelNameDeductionDetails = null;
    target.tvAddressDeductionDetails = null;
    target.tvRoomNumberDeductionDetails = null;
    target.tvPhoneDeductionDetails = null;
    target.tvOrderNumberDeduction = null;
    target.tvReleaseTimeDeductionDetails = null;
    target.tvCompletionTimeDeductionDetails = null;
    target.tvActualCompletionTimeDeductionDetails = null;
    target.tvOrderStatusDeductionDetails = null;
    target.tvPersonDeductionDetails = null;
    target.tvRoomInfoDeductionDetails = null;
    target.tvSupplementaryReasonDeduction = null;
    target.rvImgDeduction = null;
    target.tvCleanCostDeductionDetails = null;
    target.rlBonus = null;
    target.tvBonusDeductionDetails = null;
    target.rvTextDeduction = null;
    target.tvPayAmountDeduction = null;
  }
}
