/*
 * Connects CustomerServiceActivity to its layout. The constructor finds the list and the call
 * button in the given root view, which defaults to the window's decor view. It stores the list in
 * the activity's field and routes button clicks to onViewClicked. unbind reverses both steps. A
 * missing id makes the required lookups throw.
 */
package com.renmeza.hotel.roomandant_hotel.ui.center.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.hotel.roomandant_hotel.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  /**
   * Holds the call button so unbind can detach its click listener.
   */
  private View view2131230794;

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    target.rvCustomerService = Utils.findRequiredViewAsType(source, R.id.rv_customer_service, "field 'rvCustomerService'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_customer_service, "method 'onViewClicked'");
    view2131230794 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCustomerService = null;

    view2131230794.setOnClickListener(null);
    view2131230794 = null;
  }
}
