/*
 * Binds CompletedFragment's views: the constructor finds the swipe layout and the RecyclerView by
 * id in the source view and assigns them to the fragment's fields. It throws if either id is
 * missing or has the wrong type. unbind clears those fields and may run only once, because a
 * second call sees target already null and throws IllegalStateException.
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

public class CompletedFragment_ViewBinding implements Unbinder {
  private CompletedFragment target;

  @UiThread
  public CompletedFragment_ViewBinding(CompletedFragment target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_completed, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvCompleted = Utils.findRequiredViewAsType(source, R.id.rv_completed, "field 'rvCompleted'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rvCompleted = null;
  }
}
