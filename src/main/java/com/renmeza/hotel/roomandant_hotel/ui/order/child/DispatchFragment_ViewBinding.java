/*
 * Binds DispatchFragment's refresh layout and list to views looked up by id in the inflated
 * layout, and clears those fields again on unbind.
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

public class DispatchFragment_ViewBinding implements Unbinder {
  private DispatchFragment target;

  @UiThread
  public DispatchFragment_ViewBinding(DispatchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has the wrong type, naming the field in
    // its message, so such a layout fails at bind time.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_dispatch, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvDispatch = Utils.findRequiredViewAsType(source, R.id.rv_dispatch, "field 'rvDispatch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispatchFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rvDispatch = null;
  }
}
