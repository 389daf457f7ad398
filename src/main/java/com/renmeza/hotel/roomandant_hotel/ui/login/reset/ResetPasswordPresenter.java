/*
 * Sends a password reset to the server and reports back to the view. The request is built through
 * RetrofitManager and passed through the shared scheduler transformer and the view's bindToLife
 * transformer. The outcome reaches the view either as resetPasswordSucceed or as a failure
 * message.
 */
package com.renmeza.hotel.roomandant_hotel.ui.login.reset;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ToastUtils;
import com.renmeza.hotel.roomandant_hotel.base.BasePresenter;
import com.renmeza.hotel.roomandant_hotel.bean.DataResponse;
import com.renmeza.hotel.roomandant_hotel.net.ApiService;
import com.renmeza.hotel.roomandant_hotel.net.RetrofitManager;
import com.renmeza.hotel.roomandant_hotel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordContract.View> implements ResetPasswordContract.Presenter {

    @Inject
    public ResetPasswordPresenter() {

    }

    @Override
    @SuppressLint("CheckResult")
    public void resetPassword(String phone, String newPassword, String confirmPassword) {
        RetrofitManager.create(ApiService.class).resetPassword(phone, newPassword, confirmPassword)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        // The server message is shown for every reply; only code 1 counts as
                        // success, and any other code leaves the user on the form.
                        ToastUtils.showShort(dataResponse.getMessage());
                        if (dataResponse.getCode() == 1) {
                            mView.resetPasswordSucceed();
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the request go to the view's showFailed with a fixed prefix
                        // and the exception message.
                        mView.showFailed("重置密码:" + throwable.getMessage());
                    }
                });

    }
}
