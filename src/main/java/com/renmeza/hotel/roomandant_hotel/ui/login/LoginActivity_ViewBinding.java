/*
 * Connects LoginActivity's layout to its fields and click handler. The constructor looks up the
 * two input fields and the checkbox by id, assigns them straight into the activity, and routes the
 * three clickable views to onViewClicked. unbind reverses this, and the stored view references are
 * kept so it can detach those listeners.
 */
package com.renmeza.hotel.roomandant_hotel.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.hotel.roomandant_hotel.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginView;
  private View tvForgetPasswordView;
  private View tvLegalProvisionsLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so a layout change
    // shows up here at bind time.
    target.etPhoneLogin = Utils.findRequiredViewAsType(source, R.id.et_phone_login, "field 'etPhoneLogin'", TextInputEditText.class);
    target.etPasswordLogin = Utils.findRequiredViewAsType(source, R.id.et_password_login, "field 'etPasswordLogin'", TextInputEditText.class);
    target.cbLegalProvisionsLogin = Utils.findRequiredViewAsType(source, R.id.cb_legal_provisions, "field 'cbLegalProvisionsLogin'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // clicks, which filters near-simultaneous taps on the same or another bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_legal_provisions_login, "method 'onViewClicked'");
    tvLegalProvisionsLoginView = view;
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
    LoginActivity target = this.target;
    // A second unbind is rejected, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneLogin = null;
    target.etPasswordLogin = null;
    target.cbLegalProvisionsLogin = null;

    // Each listener captures the final target, so clearing them stops the views from keeping the
    // activity reachable.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvLegalProvisionsLoginView.setOnClickListener(null);
    tvLegalProvisionsLoginView = null;
  }
}
