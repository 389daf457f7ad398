/*
 * Connects WorkRecordActivity to its layout. The constructor finds the header text view, the list
 * and the refresh layout in the given root view and stores them in the activity's fields. No click
 * handlers are wired, so unbind only clears those three fields. A missing id makes the lookups
 * throw.
 */
package com.renmeza.hotel.roomandant_hotel.ui.center.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeza.hotel.roomandant_hotel.R;

public class WorkRecordActivity_ViewBinding implements Unbinder {
  private WorkRecordActivity target;

  @UiThread
  public WorkRecordActivity_ViewBinding(WorkRecordActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkRecordActivity_ViewBinding(WorkRecordActivity target, View source) {
    this.target = target;

    target.tvDisposeNumberWorkRecord = Utils.findRequiredViewAsType(source, R.id.tv_dispose_number_work_record, "field 'tvDisposeNumberWorkRecord'", AppCompatTextView.class);
    target.rvWorkRecord = Utils.findRequiredViewAsType(source, R.id.rv_work_record, "field 'rvWorkRecord'", RecyclerView.class);
    target.srlWorkRecord = Utils.findRequiredViewAsType(source, R.id.srl_work_record, "field 'srlWorkRecord'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkRecordActivity target = this.target;
    // target is cleared on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDisposeNumberWorkRecord = null;
    target.rvWorkRecord = null;
    target.srlWorkRecord = null;
  }
}
