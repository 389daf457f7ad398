/*
 * Connects OnceBillActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view by id in the source view and fails if one is missing. It then
 * routes clicks on the finish-time row and the confirm button to onViewClicked. unbind reverses
 * this: it clears the fields, detaches both listeners, and can run only once.
 */
package com.renmeza.hotel.roomandant_hotel.ui.dispatch.normal;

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

public class OnceBillActivity_ViewBinding implements Unbinder {
  private OnceBillActivity target;

  /**
   * The finish-time row, kept so that unbind can remove its listener.
   */
  private View view4;

  /**
   * The confirm button, kept so that unbind can remove its listener.
   */
  private View view5;

  @UiThread
  public OnceBillActivity_ViewBinding(OnceBillActivity target) {
    // By default the search starts at the window's decor view, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnceBillActivity_ViewBinding(final OnceBillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has the wrong type; the quoted text
    // names the field in that error.
    target.rvNormalDispatch = Utils.findRequiredViewAsType(source, R.id.rv_normal_dispatch, "field 'rvNormalDispatch'", RecyclerView.class);
    target.tvAccomplishTimeNormal = Utils.findRequiredViewAsType(source, R.id.tv_accomplish_time_normal, "field 'tvAccomplishTimeNormal'", AppCompatTextView.class);
    target.tvTotalAmountNormal = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_normal, "field 'tvTotalAmountNormal'", AppCompatTextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", AppCompatEditText.class);
    target.tvCaveatInfo = Utils.findRequiredViewAsType(source, R.id.tv_caveat_info_urgent_dispatch, "field 'tvCaveatInfo'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_accomplish_time_normal, "method 'onViewClicked'");
    view4 = view;
    // DebouncingOnClickListener drops clicks that come before the next frame, so a rapid double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_determine_dispatch_normal, "method 'onViewClicked'");
    view5 = view;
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
    OnceBillActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNormalDispatch = null;
    target.tvAccomplishTimeNormal = null;
    target.tvTotalAmountNormal = null;
    target.etAmount = null;
    target.tvCaveatInfo = null;

    // Removing the listeners stops the views from holding the activity.
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
