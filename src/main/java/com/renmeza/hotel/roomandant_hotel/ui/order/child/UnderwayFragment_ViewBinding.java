/*
 * Connects UnderwayFragment's two view fields to the views with matching ids inside the given root
 * view, and clears them again on unbind.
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

public class UnderwayFragment_ViewBinding implements Unbinder {
  private UnderwayFragment target;

  @UiThread
  public UnderwayFragment_ViewBinding(UnderwayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // stated class; the quoted field name is used in that failure message.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_underway, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvUnderway = Utils.findRequiredViewAsType(source, R.id.rv_underway, "field 'rvUnderway'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnderwayFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rvUnderway = null;
  }
}
