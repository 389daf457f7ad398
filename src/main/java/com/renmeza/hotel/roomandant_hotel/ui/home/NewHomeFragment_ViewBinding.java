/*
 * ButterKnife binding for NewHomeFragment. The constructor finds the four bound views by id and
 * stores them in the fragment's fields. It also attaches click listeners to the three shortcut
 * areas, and each one calls onViewClicked. unbind undoes all of this, clearing the listeners and
 * the fields.
 */
package com.renmeza.hotel.roomandant_hotel.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.hotel.roomandant_hotel.R;
import com.youth.banner.Banner;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View viewRlSendOrderHome;

  private View viewRlOrderReceivingHome;

  private View viewRlAuditHome;

  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout must contain all four views.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    target.tvOrderReceivingNumberHome = Utils.findRequiredViewAsType(source, R.id.tv_order_receiving_number_home, "field 'tvOrderReceivingNumberHome'", AppCompatTextView.class);
    target.tvOrderAuditNumberHome = Utils.findRequiredViewAsType(source, R.id.tv_order_audit_number_home, "field 'tvOrderAuditNumberHome'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_send_order_home, "method 'onViewClicked'");
    viewRlSendOrderHome = view;
    // DebouncingOnClickListener ignores a second click that comes too quickly, which stops a
    // double tap from starting two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_receiving_home, "method 'onViewClicked'");
    viewRlOrderReceivingHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_audit_home, "method 'onViewClicked'");
    viewRlAuditHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHome = null;
    target.rvHome = null;
    target.tvOrderReceivingNumberHome = null;
    target.tvOrderAuditNumberHome = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the fragment.
    viewRlSendOrderHome.setOnClickListener(null);
    viewRlSendOrderHome = null;
    viewRlOrderReceivingHome.setOnClickListener(null);
    viewRlOrderReceivingHome = null;
    viewRlAuditHome.setOnClickListener(null);
    viewRlAuditHome = null;
  }
}
