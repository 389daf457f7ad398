/*
 * Connects the activity's fields to views in its layout and the submit button to onViewClicked.
 * The one-argument constructor uses the window's decor view as the search root.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, naming the field in
 * the message. Clicks go through DebouncingOnClickListener, which drops a tap that comes right
 * after another. unbind nulls the four fields, removes the button's listener, and throws
 * IllegalStateException if called a second time.
 */
package com.renmeza.hotel.roomandant_hotel.ui.audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.hotel.roomandant_hotel.R;

public class AuditNotPassedActivity_ViewBinding implements Unbinder {
  private AuditNotPassedActivity target;

  private View view7f080041;

  @UiThread
  public AuditNotPassedActivity_ViewBinding(AuditNotPassedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditNotPassedActivity_ViewBinding(final AuditNotPassedActivity target, View source) {
    this.target = target;

    View view;
    target.tvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'tvChildTitle'", TextView.class);
    target.rvAudit = Utils.findRequiredViewAsType(source, R.id.rv_audit, "field 'rvAudit'", RecyclerView.class);
    target.etAudit = Utils.findRequiredViewAsType(source, R.id.et_audit, "field 'etAudit'", AppCompatEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_audit_not_passed, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_audit_submit, "method 'onViewClicked'");
    view7f080041 = view;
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
    AuditNotPassedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChildTitle = null;
    target.rvAudit = null;
    target.etAudit = null;
    target.mRecyclerView = null;

    view7f080041.setOnClickListener(null);
    view7f080041 = null;
  }
}
