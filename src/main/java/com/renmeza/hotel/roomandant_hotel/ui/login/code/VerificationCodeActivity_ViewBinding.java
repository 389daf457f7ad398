/*
 * Binds VerificationCodeActivity's views and clicks. The phone and code fields and the resend text
 * are plain fields; tv_get_code is both a field and a click target, and btn_next is only a click
 * target. Both clickable views forward to onViewClicked, and unbind clears the fields and the
 * listeners.
 */
package com.renmeza.hotel.roomandant_hotel.ui.login.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.hotel.roomandant_hotel.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  private View tvGetCodeView;
  private View btnNextView;

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneForget = Utils.findRequiredViewAsType(source, R.id.et_phone_forget, "field 'etPhoneForget'", TextInputEditText.class);
    target.etCodeForget = Utils.findRequiredViewAsType(source, R.id.et_code_forget, "field 'etCodeForget'", TextInputEditText.class);
    // One lookup serves both the field and the listener; castView then checks the type, so a
    // mismatch still throws with the field's name in the message.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", AppCompatTextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvResend is bound as a field only and gets no listener.
    target.tvResend = Utils.findRequiredViewAsType(source, R.id.tv_resend, "field 'tvResend'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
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
    VerificationCodeActivity target = this.target;
    // A repeated unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneForget = null;
    target.etCodeForget = null;
    target.tvGetCode = null;
    target.tvResend = null;

    // The listeners capture the final target, so removing them keeps the views from holding on to
    // the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
