/*
 * Login screen that checks the phone and password fields and the agreement checkbox, then hands
 * the credentials and the app's registration ID to LoginPresenter. The presenter answers through
 * setLoginInfo, which stores the result on App and opens MainActivity, or shows a failure toast.
 * Two text links open the phone-verification flow for a forgotten password and the user agreement
 * page. Views are bound through LoginActivity_ViewBinding, and the presenter is injected in
 * initInjector.
 */
package com.renmeza.hotel.roomandant_hotel.ui.login;

import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.base.BaseActivity;
import com.renmeza.hotel.roomandant_hotel.bean.Login;
import com.renmeza.hotel.roomandant_hotel.ui.login.agreement.UserAgreementActivity;
import com.renmeza.hotel.roomandant_hotel.ui.login.code.VerificationCodeActivity;
import com.renmeza.hotel.roomandant_hotel.ui.main.MainActivity;

import java.util.Objects;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_phone_login)
    TextInputEditText etPhoneLogin;
    @BindView(R.id.et_password_login)
    TextInputEditText etPasswordLogin;
    @BindView(R.id.cb_legal_provisions)
    AppCompatCheckBox cbLegalProvisionsLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_activity;
    }

    @Override
    protected void initInjector() {
        // onViewClicked dereferences mPresenter, so this injection must have run before any login
        // tap.
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("登录");
    }

    @OnClick({R.id.btn_login, R.id.tv_forget_password, R.id.tv_legal_provisions_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //登录
            case R.id.btn_login:
                String phone = Objects.requireNonNull(etPhoneLogin.getText()).toString();
                String password = Objects.requireNonNull(etPasswordLogin.getText()).toString();
                //判断编辑框不能为空
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                    ToastUtils.showShort("请输入手机号和密码");
                    //判断手机格式是否正确
                } else if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort("手机号格式不正确");
                    //判断是否勾选同意法律条款和平台
                } else if (!cbLegalProvisionsLogin.isChecked()) {
                    ToastUtils.showShort("请先阅读法律条款和平台规则");
                    //请求登录接口
                } else {
                    // Nothing waits for the reply here; the result comes back later through
                    // setLoginInfo.
                    mPresenter.login(phone, password, App.getInstance().mRegistrationID);
                }
                break;
            //忘记密码 跳转验证手机号码页面
            case R.id.tv_forget_password:
                Intent intentForget = new Intent(this, VerificationCodeActivity.class);
                startActivity(intentForget);
                break;
            //法律条款 官网页面
            case R.id.tv_legal_provisions_login:
                Intent intentAgreement = new Intent(this, UserAgreementActivity.class);
                startActivity(intentAgreement);
                break;
            default:
                break;
        }
    }

    /**
     * 登录框返回信息 成功跳转主页面 失败提示
     *
     * @param login 登录数据
     */
    @Override
    public void setLoginInfo(Login login) {
        // Null comes from two cases: the presenter's network-error path, or a code-1 response that
        // carries no data. Both show the same toast. Responses with any other code never reach
        // this method, because the presenter toasts their message instead.
        if (login != null) {
            App.setLogin(login);
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // finish removes the login screen from the back stack, so Back from MainActivity does
            // not return here.
            finish();
        } else {
            ToastUtils.showShort("登录失败");
        }
    }
}
