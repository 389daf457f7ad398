/*
 * Walks the forgot-password flow. From the login screen it reaches the code screen, whose code
 * request, 60-second countdown and code check lead to the reset screen for the same phone, and the
 * reset then changes the account's password. server.state holds the sent SMS codes and the account
 * password, so tests type the real code and check the stored password. Taps go through tap, which
 * runs the main looper first, and the countdown is moved on with the looper's idleFor instead of
 * real time.
 */
package com.renmeza.hotel.roomandant_hotel.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.renmeza.hotel.roomandant_hotel.AppTestBase;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.ui.login.code.VerificationCodeActivity;
import com.renmeza.hotel.roomandant_hotel.ui.login.reset.ResetPasswordActivity;
import com.renmeza.hotel.roomandant_hotel.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgot password and reset password (issue 7). */
public class PasswordResetTest extends AppTestBase {

    /**
     * The registered account's phone; its starting password is 123456, as the reset tests check.
     */
    private static final String PHONE = "13800000001";

    private VerificationCodeActivity openForgot() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_password).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(VerificationCodeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VerificationCodeActivity.class, intent).setup().get();
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap after the main looper ran (ButterKnife takes one click per looper pass). */
    private void tap(Activity activity, int id) {
        // Without this idle, a second tap in the same looper pass would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private ResetPasswordActivity openReset() {
        // The reset screen is opened directly with the phone extra, just as the code screen passes
        // it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class).putExtra("phone", PHONE);
        return Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
    }

    private void reset(ResetPasswordActivity reset, String password, String confirm) {
        type(reset, R.id.et_new_password_login, password);
        type(reset, R.id.et_confirm_password_login, confirm);
        tap(reset, R.id.btn_accomplish);
    }

    @Test
    public void forgotPasswordSendsCodeCountsDownAndOpensResetForThePhone() {
        VerificationCodeActivity forgot = openForgot();
        TextView getCode = forgot.findViewById(R.id.tv_get_code);
        type(forgot, R.id.et_phone_forget, PHONE);
        tap(forgot, R.id.tv_get_code);
        // The code request stores a code for PHONE on the server, the button starts counting down
        // and a toast confirms; after 60 seconds of looper time the button offers to send again.
        waitUntil(() -> server.state.sms_codes.containsKey(PHONE));
        waitUntil(() -> getCode.getText().toString().startsWith("重新获取 "));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", getCode.getText().toString());

        // The code the server stored is typed back, so the check passes and the reset screen opens
        // with the phone extra.
        type(forgot, R.id.et_code_forget, server.state.sms_codes.get(PHONE));
        tap(forgot, R.id.btn_next);
        waitUntil(forgot::isFinishing);
        Intent next = shadowOf(forgot).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, next.getStringExtra("phone"));
    }

    @Test
    public void countdownEndsWhileTheScreenIsAwayAndACodeCanBeAskedAgain() {
        ActivityController<VerificationCodeActivity> screen = Robolectric.buildActivity(VerificationCodeActivity.class).setup();
        VerificationCodeActivity forgot = screen.get();
        TextView getCode = forgot.findViewById(R.id.tv_get_code);
        // A full pause-to-resume cycle before any use checks that the screen still works after
        // being brought back.
        screen.pause().stop().restart().start().resume();
        type(forgot, R.id.et_phone_forget, PHONE);
        tap(forgot, R.id.tv_get_code);
        waitUntil(() -> getCode.getText().toString().startsWith("重新获取 "));
        // The screen is stopped mid-countdown; after 60 seconds of looper time it resumes in the
        // finished state, and clearing sms_codes shows that the next tap sends a new request.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        screen.restart().start().resume();
        assertEquals("重新发送", getCode.getText().toString());
        server.state.sms_codes.clear();
        tap(forgot, R.id.tv_get_code);
        waitUntil(() -> server.state.sms_codes.containsKey(PHONE));
    }

    @Test
    public void forgotPasswordRefusesBadPhoneAndWrongCode() {
        VerificationCodeActivity forgot = openForgot();
        TextView getCode = forgot.findViewById(R.id.tv_get_code);
        // A 7-digit phone is refused at once; 13900000000 is sent, but the server reports it
        // unregistered, so the button text stays and no code is stored.
        type(forgot, R.id.et_phone_forget, "1380000");
        tap(forgot, R.id.tv_get_code);
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.et_phone_forget, "13900000000");
        tap(forgot, R.id.tv_get_code);
        waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(server.state.sms_codes.isEmpty());

        type(forgot, R.id.et_phone_forget, PHONE);
        tap(forgot, R.id.tv_get_code);
        waitUntil(() -> getCode.getText().toString().startsWith("重新获取 "));
        // Next with an empty code is refused at once, while the refusal of the wrong code "12345"
        // arrives only later, and the screen stays open.
        tap(forgot, R.id.btn_next);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.et_code_forget, "12345");
        tap(forgot, R.id.btn_next);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forgot.isFinishing());
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    @Test
    public void resetSetsTheNewPasswordThatThenSignsIn() {
        ResetPasswordActivity reset = openReset();
        reset(reset, "abc789", "abc789");
        waitUntil(reset::isFinishing);
        // The server now stores the new password, and the login below signs in with it.
        assertEquals("abc789", server.state.account.password);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(reset).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        type(login, R.id.et_phone_login, PHONE);
        type(login, R.id.et_password_login, "abc789");
        ((CheckBox) login.findViewById(R.id.cb_legal_provisions)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetRefusesEmptyAndDifferentPasswords() {
        ResetPasswordActivity reset = openReset();
        // An empty confirmation is refused at once, a differing one is refused as well, and the
        // server's password stays 123456.
        reset(reset, "abc789", "");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        reset(reset, "abc789", "abc780");
        waitUntil(() -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", server.state.account.password);
        assertFalse(reset.isFinishing());
        assertNull(shadowOf(reset).getNextStartedActivity());
    }
}
