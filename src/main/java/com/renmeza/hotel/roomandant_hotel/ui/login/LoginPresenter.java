/*
 * Sends the login request through the Retrofit ApiService and turns the reply into a call on the
 * view. Code 1 passes the data to setLoginInfo, any other code shows the server's message as a
 * toast, and a transport error calls setLoginInfo(null). The request is tied to the view's
 * lifetime through bindToLife.
 */
package com.renmeza.hotel.roomandant_hotel.ui.login;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renmeza.hotel.roomandant_hotel.base.BasePresenter;
import com.renmeza.hotel.roomandant_hotel.bean.DataResponse;
import com.renmeza.hotel.roomandant_hotel.bean.Login;
import com.renmeza.hotel.roomandant_hotel.net.ApiService;
import com.renmeza.hotel.roomandant_hotel.net.RetrofitManager;
import com.renmeza.hotel.roomandant_hotel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    @Inject
    public LoginPresenter() {
    }

    @SuppressLint("CheckResult")
    @Override
    public void login(String phone, String pwd, String registrationID) {
        LogUtils.d(phone, registrationID);
        RetrofitManager.create(ApiService.class)
                .login(phone, pwd, registrationID)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<Login>>() {
                    @Override
                    public void accept(DataResponse<Login> response) {
                        LogUtils.d(response.getMessage());
                        // Only code 1 counts as success; a code-1 reply with null data still makes
                        // the view show its failure toast.
                        if (response.getCode() == 1) {
                            mView.setLoginInfo(response.getData());
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network and parse failures reach the view as null, which it reports with
                        // a generic toast; the throwable itself only goes to the log.
                        mView.setLoginInfo(null);
                        LogUtils.e(throwable);
                    }
                });

    }
}
