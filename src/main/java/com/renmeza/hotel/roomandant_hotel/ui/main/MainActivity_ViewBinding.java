/*
 * Connects MainActivity's navigation bar, title text and message icon to its fields. Clicks on the
 * icon are routed to onViewClicked through a debouncing listener. unbind clears the fields and the
 * listener and may run only once.
 */
package com.renmeza.hotel.roomandant_hotel.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.hotel.roomandant_hotel.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The message icon, kept so unbind can remove its click listener.
   */
  private View view2131230937;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.btnNavView = Utils.findRequiredViewAsType(source, R.id.btn_nav_view, "field 'btnNavView'", BottomNavigationView.class);
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", AppCompatTextView.class);
    // The icon is both a bound field and a click target, so it is looked up once and then cast; a
    // missing or wrongly typed view fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.img_message_main, "field 'imgMessageMain' and method 'onViewClicked'");
    target.imgMessageMain = Utils.castView(view, R.id.img_message_main, "field 'imgMessageMain'", AppCompatImageView.class);
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNavView = null;
    target.tvTitleMain = null;
    target.imgMessageMain = null;

    view2131230937.setOnClickListener(null);
    view2131230937 = null;
  }
}
