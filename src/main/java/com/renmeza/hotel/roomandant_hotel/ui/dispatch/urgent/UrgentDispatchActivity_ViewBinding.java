/*
 * ButterKnife binding for UrgentDispatchActivity. The constructor finds the five annotated views
 * in the given root and gives the time row and the send button click listeners that forward to
 * onViewClicked. unbind undoes all of this. The one-argument constructor uses the activity's decor
 * view as the root, so the layout must already be set or the lookups fail.
 */
package com.renmeza.hotel.roomandant_hotel.ui.dispatch.urgent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.hotel.roomandant_hotel.R;

public class UrgentDispatchActivity_ViewBinding implements Unbinder {
  private UrgentDispatchActivity target;

  /**
   * Kept so unbind can detach the listener from the rl_accomplish_time view; view2131230798 does
   * the same for btn_determine_dispatch.
   */
  private View view2131231060;

  private View view2131230798;

  @UiThread
  public UrgentDispatchActivity_ViewBinding(UrgentDispatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrgentDispatchActivity_ViewBinding(final UrgentDispatchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the root or the view has another
    // type, and the quoted text names the field in that error.
    target.rvUrgentDispatch = Utils.findRequiredViewAsType(source, R.id.rv_urgent_dispatch, "field 'rvUrgentDispatch'", RecyclerView.class);
    target.tvAccomplishTime = Utils.findRequiredViewAsType(source, R.id.tv_accomplish_time, "field 'tvAccomplishTime'", AppCompatTextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", AppCompatEditText.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", AppCompatTextView.class);
    target.tvCaveatInfo = Utils.findRequiredViewAsType(source, R.id.tv_caveat_info_urgent_dispatch, "field 'tvCaveatInfo'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_accomplish_time, "method 'onViewClicked'");
    view2131231060 = view;
    // DebouncingOnClickListener filters out a click that follows another too quickly before
    // calling doClick, which helps keep the picker or the confirm dialog from opening twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_determine_dispatch, "method 'onViewClicked'");
    view2131230798 = view;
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
    UrgentDispatchActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUrgentDispatch = null;
    target.tvAccomplishTime = null;
    target.etAmount = null;
    target.tvTotalAmount = null;
    target.tvCaveatInfo = null;

    // Removing the listeners drops the references their anonymous classes hold to the activity.
    view2131231060.setOnClickListener(null);
    view2131231060 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
  }
}
