/*
 * First step of the password reset: the user requests an SMS code for a phone number, then submits
 * the code, and on success the number goes to ResetPasswordActivity. The isCode flag and a
 * 59-second CountDownTimer gate the request link, so once a code is sent, further taps are ignored
 * until the countdown ends. The presenter performs both steps and calls back
 * sendVerificationCodeSucceed or verificationPhoneSucceed.
 */
package com.renmeza.hotel.roomandant_hotel.ui.login.code;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseActivity;
import com.renmeza.hotel.roomandant_hotel.ui.login.reset.ResetPasswordActivity;

import java.util.Objects;

public class VerificationCodeActivity extends BaseActivity<VerificationCodePresenter> implements VerificationCodeContract.View {

    @BindView(R.id.et_phone_forget)
    TextInputEditText etPhoneForget;
    @BindView(R.id.et_code_forget)
    TextInputEditText etCodeForget;
    @BindView(R.id.tv_get_code)
    AppCompatTextView tvGetCode;
    @BindView(R.id.tv_resend)
    AppCompatTextView tvResend;

    /**
     * Set on every request tap, even when the number then fails the format check. The next step
     * reads this value and not the field, so editing the field afterwards does not change which
     * number is verified.
     */
    private String mPhone; //手机号码
    private boolean isCode = true;//是否可以获取验证码 倒计时结束后重发
    //设置倒计时重发验证码
    private CountDownTimer mTimer = new CountDownTimer(59000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String str = "重新获取 " + millisUntilFinished / 1000 + "秒";
            tvGetCode.setText(str);
        }

        @Override
        public void onFinish() {
            isCode = true;
            tvGetCode.setText("重新发送");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("重置密码");
    }


    @OnClick({R.id.tv_get_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //获取验证码
            case R.id.tv_get_code:
                //判断是否可以点击
                if (isCode) {
                    mPhone = Objects.requireNonNull(etPhoneForget.getText()).toString();
                    if (RegexUtils.isMobileExact(mPhone)) {
                        mPresenter.sendVerificationCode(mPhone, "update_password", "hotel");
                    } else {
                        ToastUtils.showShort("手机格式不正确");
                    }
                }
                break;
            //下一步 验证手机接口 跳转设置密码页面
            case R.id.btn_next:
                String code = Objects.requireNonNull(etCodeForget.getText()).toString();
                //判断验证码是否填写
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("验证码不正确");
                } else {
                    mPresenter.verificationPhone(this.mPhone, code);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送验证码成功  开始倒计时
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void sendVerificationCodeSucceed() {
        // The flag is cleared only after the server confirms the send, so a failed or rejected
        // request leaves the link active for another try.
        isCode = false;
        mTimer.start();
    }

    /**
     * 验证手机号成功  跳转重置密码页面
     */
    @Override
    public void verificationPhoneSucceed() {
        Bundle bundle = new Bundle();
        //使用bundle 传递号码参数给跳转页面
        bundle.putString("phone", mPhone);
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        intent.putExtras(bundle);
        // The same bundle goes into the intent extras, where the reset screen can read "phone",
        // and into startActivity's options argument.
        startActivity(intent, bundle);
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer runs on while the screen is stopped, so the countdown still ends; it is
        // cancelled on destroy so it cannot touch views afterwards.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
