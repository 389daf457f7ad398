/*
 * Covers the app's entry points: the launcher activity, the login form and its checks, the
 * agreement page, and the push receiver and service declared in the manifest. It also covers
 * sign-out when the server stops accepting the token. Sign-in state is read back through App's
 * statics isLogin and mToken and through the token saved in shared preferences. server.state
 * records the issued tokens and the push registration id. Asynchronous replies are awaited with
 * waitUntil.
 */
package com.renmeza.hotel.roomandant_hotel.ui.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.renmeza.hotel.roomandant_hotel.AppTestBase;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.common.Constant;
import com.renmeza.hotel.roomandant_hotel.receiver.MyReceiver;
import com.renmeza.hotel.roomandant_hotel.service.MyService;
import com.renmeza.hotel.roomandant_hotel.ui.center.HotelCenterFragment;
import com.renmeza.hotel.roomandant_hotel.ui.home.NewHomeFragment;
import com.renmeza.hotel.roomandant_hotel.ui.login.agreement.UserAgreementActivity;
import com.renmeza.hotel.roomandant_hotel.ui.main.MainActivity;
import com.renmeza.hotel.roomandant_hotel.ui.order.OrderFragment;
import com.renmeza.hotel.roomandant_hotel.ui.send.SendOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, sign-in, user agreement, push id and expired session (issue 7). */
public class LoginTest extends AppTestBase {

    /**
     * The application context, used for the package manager, broadcasts and shared preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the manifest's launcher activity, as the launcher does. */
    private Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Asks the package manager which activity answers the launcher intent, so the test fails
        // if the manifest's launcher entry is not MainActivity.
        assertEquals(MainActivity.class.getName(), app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The next activity started with the given class (skipping others), or null. */
    private Intent started(Class<?> cls) {
        Intent next;
        // Drains the app's queue of started activities until one matches, so any skipped entries
        // are gone for later calls; returns null once the queue is empty.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent().getClassName().equals(cls.getName())) {
                return next;
            }
        }
        return null;
    }

    private LoginActivity login(String phone, String password, boolean agreed) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_login)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password_login)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_legal_provisions)).setChecked(agreed);
        // The click is not followed by a wait, so checks made before any request show at once,
        // while server replies need waitUntil.
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    private Fragment fragment(Activity main, Class<?> cls) {
        // Fragments are looked up by a tag equal to their class name.
        return ((MainActivity) main).getSupportFragmentManager().findFragmentByTag(cls.getName());
    }

    @Test
    public void startOpensLoginWhenSignedOutAndTabsWhenSignedIn() {
        Activity main = launch();
        // When signed out, MainActivity finishes and starts LoginActivity.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        signIn();
        // a restart: the statics are gone and App reads the saved login again
        App.isLogin = false;
        App.mToken = null;
        App.getInstance().onCreate();
        main = launch();
        // When signed in, MainActivity stays open with a three-item bottom bar whose first item is
        // checked, and only the home fragment is visible.
        assertFalse(main.isFinishing());
        assertEquals("test-token", App.mToken);
        BottomNavigationView nav = main.findViewById(R.id.btn_nav_view);
        assertEquals(3, nav.getMenu().size());
        assertTrue(nav.getMenu().getItem(0).isChecked());
        assertFalse(fragment(main, NewHomeFragment.class).isHidden());
        assertTrue(fragment(main, OrderFragment.class).isHidden());
        assertTrue(fragment(main, HotelCenterFragment.class).isHidden());
    }

    @Test
    public void loginSendsCredentialsAndPushIdThenOpensMain() {
        LoginActivity login = login("13800000001", "123456", true);
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(App.isLogin);
        assertTrue(server.state.tokens.contains(App.mToken));
        // The push registration id from the SDK is stored on App and sent with the login, so the
        // server's account holds the same id.
        assertEquals(JPushInterface.getRegistrationID(app), App.getInstance().mRegistrationID);
        assertEquals(App.getInstance().mRegistrationID, server.state.account.reg_id);
        // The issued token is also saved in shared preferences, which is what a restart reads
        // back.
        assertEquals(App.mToken, app.getSharedPreferences(Constant.ParamKey.SHARED_NAME, 0).getString(Constant.ParamKey.TOKEN, null));
    }

    @Test
    public void loginChecksFieldsAgreementAndPassword() {
        // An empty phone, a 10-digit phone and an unchecked agreement are each refused with a
        // toast before any request, so no token is issued.
        login("", "123456", true);
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        login("1380000000", "123456", true);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        login("13800000001", "123456", false);
        assertEquals("请先阅读法律条款和平台规则", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.tokens.isEmpty());

        // A wrong password is refused by the server: the screen stays, nothing is started and no
        // token is issued.
        LoginActivity login = login("13800000001", "654321", true);
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(App.isLogin);
        assertTrue(server.state.tokens.isEmpty());

        // With roomandant.api.url pointed at port 1 on the loopback address, the request cannot
        // connect, so the general failure toast is expected rather than the wrong-password one.
        System.setProperty("roomandant.api.url", "http://127.0.0.1:1/api/");
        login = login("13800000001", "123456", true);
        waitUntil(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void agreementLinkLoadsTheAgreementPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_legal_provisions_login).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), intent.getComponent().getClassName());
        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();
        WebView web = agreement.findViewById(R.id.wv_agreement);
        assertEquals("http://agreement.example/userAgrement.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pushReceiverAndServiceAreDeclaredAndRun() {
        // Resolves the push action, with the package name as its category, to MyReceiver, and the
        // service action to MyService, through the manifest.
        Intent push = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.getPackageName()).setPackage(app.getPackageName());
        assertEquals(MyReceiver.class.getName(), app.getPackageManager().queryBroadcastReceivers(push, 0).get(0).activityInfo.name);
        Intent service = new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName());
        assertEquals(MyService.class.getName(), app.getPackageManager().queryIntentServices(service, 0).get(0).serviceInfo.name);

        // Sends the broadcast and then runs the service through create, start and destroy, so both
        // must run without throwing.
        app.sendBroadcast(push);
        waitUntil(() -> true);
        assertTrue(shadowOf(app).getReceiversForIntent(push).get(0) instanceof MyReceiver);
        Robolectric.buildService(MyService.class, service).create().startCommand(0, 1).destroy();
    }

    @Test
    public void endedTokenSignsOutFromSendOrderList() {
        // (the hotel centre's sign-out on 401006: HotelCenterTest.refusedSignOutAndExpiredLogin)
        signIn();
        // Clearing the server's tokens makes the saved token unknown, so the send-order list's
        // first request signs the app out.
        server.state.tokens.clear();
        Robolectric.buildActivity(SendOrderActivity.class).setup();
        waitUntil(() -> !App.isLogin);
        Intent intent = started(LoginActivity.class);
        // Login is started in a fresh task with exactly NEW_TASK | CLEAR_TASK set, and both the
        // static token and the saved one are removed.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        assertNull(App.mToken);
        assertFalse(app.getSharedPreferences(Constant.ParamKey.SHARED_NAME, 0).contains(Constant.ParamKey.TOKEN));
    }
}
