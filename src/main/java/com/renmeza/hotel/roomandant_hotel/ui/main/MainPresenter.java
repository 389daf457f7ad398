/*
 * Fetches a token and the latest app version from the server for the main screen. Each request
 * goes through RetrofitManager, the shared scheduler transformer and the view's bindToLife
 * transformer. The reply code decides whether the data reaches the view, and the Disposables from
 * subscribe are not kept, hence the CheckResult suppression.
 */
package com.renmeza.hotel.roomandant_hotel.ui.main;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renmeza.hotel.roomandant_hotel.base.BasePresenter;
import com.renmeza.hotel.roomandant_hotel.bean.DataResponse;
import com.renmeza.hotel.roomandant_hotel.bean.Token;
import com.renmeza.hotel.roomandant_hotel.bean.Version;
import com.renmeza.hotel.roomandant_hotel.net.ApiService;
import com.renmeza.hotel.roomandant_hotel.net.RetrofitManager;
import com.renmeza.hotel.roomandant_hotel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    @Inject
    public MainPresenter() {
    }

    @Override
    @SuppressLint("CheckResult")
    public void getToken(String token) {
        RetrofitManager.create(ApiService.class)
                .loadToken(token)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<Token>>() {
                    @Override
                    public void accept(DataResponse<Token> tokenDataResponse) throws Exception {
                        // Code 1 passes the token to the view; any other code only shows the
                        // server message, so the stored token stays as it was.
                        if (tokenDataResponse.getCode() == 1) {
                            mView.setToken(tokenDataResponse.getData());
                        } else {
                            ToastUtils.showShort(tokenDataResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the view receives null, which MainActivity.setToken ignores,
                        // before the failure text is shown.
                        mView.setToken(null);
                        mView.showFailed("刷新token:" + throwable.getMessage());
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void getNewVersion(String appid, String type, String versionName) {
        // Logs the app id, type and version name sent to the server; MainActivity passes "hotel",
        // "1" and its own version name.
        LogUtils.d(appid, type, versionName);
        RetrofitManager.create(ApiService.class)
                .loadNewVersion(appid, type, versionName)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<Version>>() {
                    @Override
                    public void accept(DataResponse<Version> versionDataResponse) throws Exception {
                        // Only code 1 hands the version to the view and starts the update; other
                        // codes are dropped silently.
                        if (versionDataResponse.getCode() == 1) {
                            mView.setNewVersion(versionDataResponse.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures show a short toast and also the view's failure message with the
                        // exception text.
                        ToastUtils.showShort("获取版本号失败");
                        mView.showFailed("获取版本号失败:" + throwable.getMessage());
                    }
                });
    }
}
