/*
 * Lets a user set a new password for the phone number carried in the launching intent. The click
 * handler only checks that both fields are filled, then passes the phone and both passwords to the
 * injected presenter. On success the presenter calls resetPasswordSucceed, which opens the login
 * screen and closes this one.
 */
package com.renmeza.hotel.roomandant_hotel.ui.login.reset;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseActivity;
import com.renmeza.hotel.roomandant_hotel.ui.login.LoginActivity;

import java.util.Objects;

public class ResetPasswordActivity extends BaseActivity<ResetPasswordPresenter> implements ResetPasswordContract.View {


    @BindView(R.id.et_new_password_login)
    TextInputEditText etNewPasswordLogin;
    @BindView(R.id.et_confirm_password_login)
    TextInputEditText etConfirmPasswordLogin;
    /**
     * Phone number from the "phone" extra; it stays null when the intent has no extras and is then
     * sent to the presenter as null.
     */
    private String mPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("重设密码");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPhone = bundle.getString("phone");
        }
    }

    @OnClick(R.id.btn_accomplish)
    public void onViewClicked() {
        // requireNonNull throws if a field has no Editable; below, only emptiness is checked, and
        // both strings go to the presenter as typed.
        String newPassword = Objects.requireNonNull(etNewPasswordLogin.getText()).toString();
        String confirmPassword = Objects.requireNonNull(etConfirmPasswordLogin.getText()).toString();
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.showShort("请输入新密码");
            return;
        }
        mPresenter.resetPassword(mPhone, newPassword, confirmPassword);
    }

    @Override
    public void resetPasswordSucceed() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
