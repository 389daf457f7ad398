/*
 * Connects AdoptOrderDetailsActivity's fifteen annotated view fields to views in its layout and
 * disconnects them again. The constructor fills every field in one pass. unbind nulls them all and
 * forgets the target, so it may be called only once. Unlike the evaluation screen, there are no
 * click handlers to wire or remove.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details.adopt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeza.hotel.roomandant_hotel.R;

public class AdoptOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks bindings that are already
   * released.
   */
  private AdoptOrderDetailsActivity target;

  @UiThread
  public AdoptOrderDetailsActivity_ViewBinding(AdoptOrderDetailsActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be inflated or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdoptOrderDetailsActivity_ViewBinding(AdoptOrderDetailsActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, naming the field
    // in the message. The layout and the field list must therefore change together.
    target.imgAdoptDetails = Utils.findRequiredViewAsType(source, R.id.img_adopt_details, "field 'imgAdoptDetails'", AppCompatImageView.class);
    target.tvHotelNameAdoptDetails = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name_adopt_details, "field 'tvHotelNameAdoptDetails'", AppCompatTextView.class);
    target.tvAddressAdoptDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_adopt_details, "field 'tvAddressAdoptDetails'", AppCompatTextView.class);
    target.tvRoomNumberAdoptDetails = Utils.findRequiredViewAsType(source, R.id.tv_room_number_adopt_details, "field 'tvRoomNumberAdoptDetails'", AppCompatTextView.class);
    target.tvPhoneAdoptDetails = Utils.findRequiredViewAsType(source, R.id.tv_phone_adopt_details, "field 'tvPhoneAdoptDetails'", AppCompatTextView.class);
    target.tvOrderNumberAdopt = Utils.findRequiredViewAsType(source, R.id.tv_order_number_adopt, "field 'tvOrderNumberAdopt'", AppCompatTextView.class);
    target.tvReleaseTimeAdoptDetails = Utils.findRequiredViewAsType(source, R.id.tv_release_time_adopt_details, "field 'tvReleaseTimeAdoptDetails'", AppCompatTextView.class);
    target.tvCompletionTimeAdoptDetails = Utils.findRequiredViewAsType(source, R.id.tv_completion_time_adopt_details, "field 'tvCompletionTimeAdoptDetails'", AppCompatTextView.class);
    target.tvPersonAdoptDetails = Utils.findRequiredViewAsType(source, R.id.tv_person_adopt_details, "field 'tvPersonAdoptDetails'", AppCompatTextView.class);
    target.tvActualCompletionTimeAdoptDetails = Utils.findRequiredViewAsType(source, R.id.tv_actual_completion_time_adopt_details, "field 'tvActualCompletionTimeAdoptDetails'", AppCompatTextView.class);
    target.tvOrderStatusAdoptDetails = Utils.findRequiredViewAsType(source, R.id.tv_order_status_adopt_details, "field 'tvOrderStatusAdoptDetails'", AppCompatTextView.class);
    target.tvRoomInfoAdoptDetails = Utils.findRequiredViewAsType(source, R.id.tv_room_info_adopt_details, "field 'tvRoomInfoAdoptDetails'", AppCompatTextView.class);
    target.tvCleanCostAdoptDetails = Utils.findRequiredViewAsType(source, R.id.tv_clean_cost_adopt_details, "field 'tvCleanCostAdoptDetails'", AppCompatTextView.class);
    target.tvBonusAdoptDetails = Utils.findRequiredViewAsType(source, R.id.tv_bonus_adopt_details, "field 'tvBonusAdoptDetails'", AppCompatTextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still has an
    // object to work on.
    AdoptOrderDetailsActivity target = this.target;
    // Calling unbind twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds the views after unbinding, even if the
    // activity object itself stays reachable.
    target.imgAdoptDetails = null;
    target.tvHotelNameAdoptDetails = null;
    target.tvAddressAdoptDetails = null;
    target.tvRoomNumberAdoptDetails = null;
    target.tvPhoneAdoptDetails = null;
    target.tvOrderNumberAdopt = null;
    target.tvReleaseTimeAdoptDetails = null;
    target.tvCompletionTimeAdoptDetails = null;
    target.tvPersonAdoptDetails = null;
    target.tvActualCompletionTimeAdoptDetails = null;
    target.tvOrderStatusAdoptDetails = null;
    target.tvRoomInfoAdoptDetails = null;
    target.tvCleanCostAdoptDetails = null;
    target.tvBonusAdoptDetails = null;
    target.tvPayAmount = null;
  }
}
