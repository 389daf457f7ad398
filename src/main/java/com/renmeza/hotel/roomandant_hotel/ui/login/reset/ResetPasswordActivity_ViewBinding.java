/*
 * Connects ResetPasswordActivity's two password fields and its finish button to the activity. The
 * constructor looks the views up under a root view and routes button clicks to onViewClicked.
 * unbind clears the fields and the listener again and may run only once.
 */
package com.renmeza.hotel.roomandant_hotel.ui.login.reset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.hotel.roomandant_hotel.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Kept so unbind can detach the click listener from the same button.
   */
  private View view2131230782;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etNewPasswordLogin = Utils.findRequiredViewAsType(source, R.id.et_new_password_login, "field 'etNewPasswordLogin'", TextInputEditText.class);
    target.etConfirmPasswordLogin = Utils.findRequiredViewAsType(source, R.id.et_confirm_password_login, "field 'etConfirmPasswordLogin'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_accomplish, "method 'onViewClicked'");
    view2131230782 = view;
    // The debouncing listener drops rapid repeat taps, which helps keep a burst of taps from
    // sending several reset requests.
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
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPasswordLogin = null;
    target.etConfirmPasswordLogin = null;

    view2131230782.setOnClickListener(null);
    view2131230782 = null;
  }
}
