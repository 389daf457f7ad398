/*
 * Binds HomeFragment's views from the inflated layout and sends clicks on the select-all box, both
 * dispatch buttons and the filter label to onViewClicked through debounced listeners. The
 * constructor finds each view by id and fails if a required one is missing. unbind clears the
 * fragment's fields and the listeners, and only one call is allowed: a second one throws
 * IllegalStateException.
 */
package com.renmeza.hotel.roomandant_hotel.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.hotel.roomandant_hotel.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View selectAllView;

  private View urgentView;

  private View onceBillView;

  private View filterView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // The select-all box is both a field and a click target, so it is looked up once, then cast
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cbSelectAll' and method 'onViewClicked'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'cbSelectAll'", AppCompatCheckBox.class);
    selectAllView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_urgent, "method 'onViewClicked'");
    urgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_once_bill, "method 'onViewClicked'");
    onceBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onViewClicked'");
    filterView = view;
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
    HomeFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.cbSelectAll = null;
    target.rvHome = null;

    // Listeners are removed so the views no longer call into the fragment after unbinding.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    urgentView.setOnClickListener(null);
    urgentView = null;
    onceBillView.setOnClickListener(null);
    onceBillView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
