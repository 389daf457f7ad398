/*
 * Runs the two network steps of the reset flow through ApiService. Each reply's message is toasted
 * whatever its code, and only code 1 triggers the view's success callback. A transport error goes
 * to the view's showFailed with a prefix naming the step. Both requests are bound to the view's
 * lifetime through bindToLife.
 */
package com.renmeza.hotel.roomandant_hotel.ui.login.code;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ToastUtils;
import com.renmeza.hotel.roomandant_hotel.base.BasePresenter;
import com.renmeza.hotel.roomandant_hotel.bean.DataResponse;
import com.renmeza.hotel.roomandant_hotel.net.ApiService;
import com.renmeza.hotel.roomandant_hotel.net.RetrofitManager;
import com.renmeza.hotel.roomandant_hotel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class VerificationCodePresenter extends BasePresenter<VerificationCodeContract.View> implements VerificationCodeContract.Presenter {

    @Inject
    public VerificationCodePresenter() {
    }

    @SuppressLint("CheckResult")
    @Override
    public void sendVerificationCode(String mobile, String action, String device) {
        RetrofitManager.create(ApiService.class)
                .sendCode(mobile, action, device)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        // The toast comes before the code check, so a successful send shows the
                        // server's message and also starts the countdown.
                        ToastUtils.showShort(dataResponse.getMessage());
                        if (dataResponse.getCode() == 1) {
                            mView.sendVerificationCodeSucceed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The prefix tells the user which step failed; for example, a timeout here
                        // shows the send-code label followed by the exception's message.
                        mView.showFailed("发送验证码:" + throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void verificationPhone(String phone, String code) {
        RetrofitManager.create(ApiService.class)
                .verificationPhone(phone,code)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        ToastUtils.showShort(dataResponse.getMessage());
                        // Any code other than 1 produces only the toast, leaving the user on the
                        // code screen to try again.
                        if (dataResponse.getCode() == 1) {
                            mView.verificationPhoneSucceed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFailed("验证手机号:" + throwable.getMessage());
                    }
                });
    }
}
