/*
 * Binds the views of an OrderDetailsActivity layout to the activity's fields and sends clicks on
 * its two buttons to the activity's onViewClicked, then undoes all of it in unbind. The
 * constructor looks up each view by id under a source view and fails at once if one is missing or
 * of the wrong type. The two button views are also kept in this object's own fields so that unbind
 * can detach their listeners. unbind may run only once: it clears target, so a second call throws.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.hotel.roomandant_hotel.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private OrderDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view that received it.
   */
  private View determineButtonView;
  private View cancelButtonView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches from the window's decor view, so every id is looked up across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error message.
    target.imgOrderDetails = Utils.findRequiredViewAsType(source, R.id.img_order_details, "field 'imgOrderDetails'", AppCompatImageView.class);
    target.tvHotelNameOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name_order_details, "field 'tvHotelNameOrderDetails'", AppCompatTextView.class);
    target.tvAddressOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_order_details, "field 'tvAddressOrderDetails'", AppCompatTextView.class);
    target.tvRoomOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_room_order_details, "field 'tvRoomOrderDetails'", AppCompatTextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_order_details, "field 'tvPhone'", AppCompatTextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", AppCompatTextView.class);
    target.tvReleaseTimeDetails = Utils.findRequiredViewAsType(source, R.id.tv_release_time_details, "field 'tvReleaseTimeDetails'", AppCompatTextView.class);
    target.tvCompletionTimeDetails = Utils.findRequiredViewAsType(source, R.id.tv_completion_time_details, "field 'tvCompletionTimeDetails'", AppCompatTextView.class);
    target.tvRemunerationDetails = Utils.findRequiredViewAsType(source, R.id.tv_remuneration_details, "field 'tvRemunerationDetails'", AppCompatTextView.class);
    target.tvOrderStatusDetails = Utils.findRequiredViewAsType(source, R.id.tv_order_status_details, "field 'tvOrderStatusDetails'", AppCompatTextView.class);
    target.tvRoomInfoDetails = Utils.findRequiredViewAsType(source, R.id.tv_room_info_details, "field 'tvRoomInfoDetails'", AppCompatTextView.class);
    // The button is fetched as a plain View first so the one reference can be cast into the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_determine, "field 'btnDetermine' and method 'onViewClicked'");
    target.btnDetermine = Utils.castView(view, R.id.btn_determine, "field 'btnDetermine'", AppCompatButton.class);
    determineButtonView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both buttons call the same onViewClicked, so the activity must tell them apart by the
        // clicked view.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", AppCompatButton.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before any other work, so a second call fails at
    // the null check.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.imgOrderDetails = null;
    target.tvHotelNameOrderDetails = null;
    target.tvAddressOrderDetails = null;
    target.tvRoomOrderDetails = null;
    target.llPhone = null;
    target.tvPhone = null;
    target.tvOrderNumber = null;
    target.tvReleaseTimeDetails = null;
    target.tvCompletionTimeDetails = null;
    target.tvRemunerationDetails = null;
    target.tvOrderStatusDetails = null;
    target.tvRoomInfoDetails = null;
    target.btnDetermine = null;
    target.btnCancel = null;

    // The anonymous listeners hold target, so removing them breaks that last reference from the
    // views.
    determineButtonView.setOnClickListener(null);
    determineButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
