/*
 * Backs the hotel center screen with three Retrofit requests: loading the profile, signing out,
 * and checking for a newer app version. Each request is scheduled with
 * RxSchedulers.applySchedulers, bound with the view's bindToLife transformer and answered through
 * mView, so a view must be attached before use. Response code 1 counts as success, and other codes
 * show the server's message. For the profile request, code 401006 triggers a global sign-out
 * instead.
 */
package com.renmeza.hotel.roomandant_hotel.ui.center;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.base.BasePresenter;
import com.renmeza.hotel.roomandant_hotel.bean.DataResponse;
import com.renmeza.hotel.roomandant_hotel.bean.HotelCenter;
import com.renmeza.hotel.roomandant_hotel.bean.Version;
import com.renmeza.hotel.roomandant_hotel.net.ApiService;
import com.renmeza.hotel.roomandant_hotel.net.RetrofitManager;
import com.renmeza.hotel.roomandant_hotel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class HotelCenterPresenter extends BasePresenter<HotelCenterContract.View> implements HotelCenterContract.Presenter {
    @Inject
    public HotelCenterPresenter() {
    }

    /**
     * CheckResult is suppressed because the Disposable from subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getHotelCenter(String token) {
        // The token comes from the caller, unlike signOut, which reads App.mToken itself.
        RetrofitManager.create(ApiService.class)
                .loadHotelCenter(token)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<HotelCenter>>() {
                    @Override
                    public void accept(DataResponse<HotelCenter> hotelCenterDataResponse) throws Exception {
                        // 401006: login has expired
                        if (hotelCenterDataResponse.getCode() == 401006) {
                            // The app-level sign-out runs instead of any view callback, so
                            // setHotelCenter is not reached for this code.
                            App.getInstance().signOut();
                        } else if (hotelCenterDataResponse.getCode() == 1) {
                            // The data can still be null on code 1; the fragment treats null as a
                            // lost session and opens the login screen.
                            mView.setHotelCenter(hotelCenterDataResponse.getData());
                        } else {
                            ToastUtils.showShort(hotelCenterDataResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFailed("获取酒店中心信息:" + throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void signOut() {
        RetrofitManager.create(ApiService.class)
                .signOut(App.mToken)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        // Only code 1 reaches signOutSucceed, which clears the local login;
                        // otherwise the user stays signed in and sees the message.
                        if (dataResponse.getCode() == 1) {
                            mView.signOutSucceed();
                        } else {
                            ToastUtils.showShort(dataResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFailed("退出登录:" + throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getNewVersion(String platform, String terminal, String versionName) {
        // Logs the three request parameters before the request is sent.
        LogUtils.d(platform, terminal, versionName);
        RetrofitManager.create(ApiService.class)
                .loadNewVersion(platform, terminal, versionName)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<Version>>() {
                    @Override
                    public void accept(DataResponse<Version> versionDataResponse) throws Exception {
                        if (versionDataResponse.getCode() == 1) {
                            mView.setNewVersion(versionDataResponse.getData());
                        } else {
                            ToastUtils.showShort(versionDataResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure both toasts a fixed message and passes the detailed error text
                        // to the view.
                        ToastUtils.showShort("获取版本号失败");
                        mView.showFailed("获取版本号失败:" + throwable.getMessage());
                    }
                });
    }
}
