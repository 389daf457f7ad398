/*
 * Binds HotelCenterFragment's views and click handlers from an inflated layout and releases them
 * later. The constructor looks up each required view, failing if one is missing or of the wrong
 * type. It assigns the six display views to the fragment's fields and wires the five tappable
 * views to onViewClicked through debouncing listeners. unbind must be called only once; it clears
 * the fragment's view fields and detaches every listener.
 */
package com.renmeza.hotel.roomandant_hotel.ui.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.hotel.roomandant_hotel.R;

public class HotelCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HotelCenterFragment target;

  /**
   * Each tappable view is kept in its own field so unbind can remove its listener later.
   */
  private View view2131230985;

  private View view2131231075;

  private View view2131231066;

  private View view2131231072;

  private View view2131231073;

  @UiThread
  public HotelCenterFragment_ViewBinding(final HotelCenterFragment target, View source) {
    this.target = target;

    // Reused for each click target in turn before being copied into that target's field.
    View view;
    target.imgHotelAvatar = Utils.findRequiredViewAsType(source, R.id.img_hotel_avatar, "field 'imgHotelAvatar'", AppCompatImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", AppCompatTextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", AppCompatTextView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", AppCompatTextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", AppCompatTextView.class);
    target.tvWorkRecordNumber = Utils.findRequiredViewAsType(source, R.id.tv_work_record_number, "field 'tvWorkRecordNumber'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
    view2131230985 = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so a
    // double tap does not open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_work_record, "method 'onViewClicked'");
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_service, "method 'onViewClicked'");
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_out, "method 'onViewClicked'");
    view2131231072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'onViewClicked'");
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelCenterFragment target = this.target;
    // A second call throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHotelAvatar = null;
    target.tvUsername = null;
    target.tvAccount = null;
    target.tvHotelName = null;
    target.tvPosition = null;
    target.tvWorkRecordNumber = null;

    // Removing the listeners drops the anonymous classes, which still hold the captured fragment
    // reference.
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
  }
}
