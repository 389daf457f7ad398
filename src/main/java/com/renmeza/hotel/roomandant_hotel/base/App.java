/*
 * Application class that, on start, builds the app-wide Dagger component, starts the Gloading,
 * utility and JPush libraries, and restores the saved session. The token and signed-in flag live
 * both in a shared preferences file and in the statics mToken and isLogin. setLogin writes both
 * places, and signOut clears them and opens the login screen as a new task. getInstance returns
 * null until onCreate has run.
 */
package com.renmeza.hotel.roomandant_hotel.base;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.Utils;
import com.renmeza.hotel.roomandant_hotel.bean.Login;
import com.renmeza.hotel.roomandant_hotel.common.Constant;
import com.renmeza.hotel.roomandant_hotel.di.component.AppComponent;
import com.renmeza.hotel.roomandant_hotel.di.component.DaggerAppComponent;
import com.renmeza.hotel.roomandant_hotel.di.module.AppModule;
import com.renmeza.hotel.roomandant_hotel.gloading.GlobalAdapter;
import com.renmeza.hotel.roomandant_hotel.ui.login.LoginActivity;

public class App extends Application {

    public static String mToken;
    public static boolean isLogin;
    /**
     * True at each start, so MainActivity checks once for a new version.
     */
    public static boolean isUpdate = true;

    private static App mInstance;

    public String mRegistrationID;
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance and the static setLogin can reach this object later.
        mInstance = this;
        mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        Gloading.initDefault(new GlobalAdapter());
        Utils.init(this);
        JPushInterface.init(this);
        mRegistrationID = JPushInterface.getRegistrationID(this);
        SharedPreferences sp = getSharedPreferences(Constant.ParamKey.SHARED_NAME, MODE_PRIVATE);
        // With nothing stored the app starts signed out, with a null token and false.
        mToken = sp.getString(Constant.ParamKey.TOKEN, null);
        isLogin = sp.getBoolean(Constant.ParamKey.LOGIN, false);
    }

    public static App getInstance() {
        return mInstance;
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * Stores the token, the hotel id and the signed-in flag, or clears them when login is null.
     */
    public static void setLogin(Login login) {
        SharedPreferences.Editor editor = mInstance
                .getSharedPreferences(Constant.ParamKey.SHARED_NAME, MODE_PRIVATE).edit();
        if (login != null) {
            editor.putString(Constant.ParamKey.TOKEN, login.getToken())
                    .putInt(Constant.ParamKey.HOTEL_ID, login.getHotel_id())
                    .putBoolean(Constant.ParamKey.LOGIN, true);
            mToken = login.getToken();
        } else {
            editor.remove(Constant.ParamKey.TOKEN)
                    .remove(Constant.ParamKey.HOTEL_ID)
                    .remove(Constant.ParamKey.LOGIN);
            mToken = null;
        }
        // apply writes the file in the background while the statics change at once, so code in
        // this process sees the new state immediately.
        editor.apply();
        isLogin = login != null;
    }

    public void signOut() {
        setLogin(null);
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is required when starting an activity from the Application context. With
        // CLEAR_TASK it also drops every open screen, so Back cannot return to a signed-in page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
