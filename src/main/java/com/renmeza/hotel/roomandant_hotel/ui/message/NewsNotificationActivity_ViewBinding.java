/*
 * Binds the news-notification screen's refresh layout and list to the activity's fields, searching
 * the window's decor view, and clears them again on unbind. Each lookup throws if the id is
 * missing or the view has a different type.
 */
package com.renmeza.hotel.roomandant_hotel.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeza.hotel.roomandant_hotel.R;

public class NewsNotificationActivity_ViewBinding implements Unbinder {
  private NewsNotificationActivity target;

  @UiThread
  public NewsNotificationActivity_ViewBinding(NewsNotificationActivity target) {
    // Uses the whole decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsNotificationActivity_ViewBinding(NewsNotificationActivity target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsNotificationActivity target = this.target;
    // A second unbind throws instead of passing silently, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rvNews = null;
  }
}
