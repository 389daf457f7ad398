/*
 * Connects NotCleanedFragment's refresh layout and list fields to views found by id in its
 * inflated layout, and sets both fields back to null on unbind.
 */
package com.renmeza.hotel.roomandant_hotel.ui.order.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeza.hotel.roomandant_hotel.R;

public class NotCleanedFragment_ViewBinding implements Unbinder {
  private NotCleanedFragment target;

  @UiThread
  public NotCleanedFragment_ViewBinding(NotCleanedFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes findRequiredViewAsType throw with the quoted field
    // name, so the error appears at bind time, not on later use.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_not_cleaned, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvCleaned = Utils.findRequiredViewAsType(source, R.id.rv_cleaned, "field 'rvCleaned'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotCleanedFragment target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rvCleaned = null;
  }
}
