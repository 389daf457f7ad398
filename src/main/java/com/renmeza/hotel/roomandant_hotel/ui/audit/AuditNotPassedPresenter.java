/*
 * Loads the failed-audit entries for an order, fetches a Qiniu value, and submits supplementary
 * audit details. Each is a one-shot Retrofit request authenticated with the shared App.mToken.
 * Every request runs through RxSchedulers.applySchedulers and the view's bindToLife transformer
 * before subscribing. Results return only through mView, so a view must be attached before any
 * method is called. A response counts as successful when its code is 1.
 */
package com.renmeza.hotel.roomandant_hotel.ui.audit;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.base.BasePresenter;
import com.renmeza.hotel.roomandant_hotel.bean.AuditNotPassed;
import com.renmeza.hotel.roomandant_hotel.bean.DataResponse;
import com.renmeza.hotel.roomandant_hotel.bean.Qiniu;
import com.renmeza.hotel.roomandant_hotel.net.ApiService;
import com.renmeza.hotel.roomandant_hotel.net.RetrofitManager;
import com.renmeza.hotel.roomandant_hotel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class AuditNotPassedPresenter extends BasePresenter<AuditNotPassedContract.View> implements AuditNotPassedContract.Presenter {

    @Inject
    public AuditNotPassedPresenter() {
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is discarded.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getAuditNotPassed(String orderNumber) {
        // Loading is shown here and hidden in both the success and the error consumer, so every
        // outcome closes the indicator.
        mView.showLoading();
        RetrofitManager.create(ApiService.class)
                .auditNotPass(App.mToken, orderNumber)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<List<AuditNotPassed>>>() {
                    @Override
                    public void accept(DataResponse<List<AuditNotPassed>> listDataResponse) throws Exception {
                        mView.hideLoading();
                        // The server message is toasted on every response, success included,
                        // before the code is checked.
                        ToastUtils.showShort(listDataResponse.getMessage());
                        // Only code 1 delivers the list; any other code leaves the view's current
                        // data untouched.
                        if (listDataResponse.getCode() == 1) {
                            mView.setAuditNotPassed(listDataResponse.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        mView.showFailed(throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getQiniu() {
        RetrofitManager.create(ApiService.class)
                .loadQiniu(App.mToken)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<Qiniu>>() {
                    @Override
                    public void accept(DataResponse<Qiniu> qiniuDataResponse) throws Exception {
                        // The data is handed over without checking the response code, so a
                        // response without data passes on whatever getData returns.
                        mView.setQiniu(qiniuDataResponse.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFailed("获取七牛云token:" + throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void submitAuditNotPassed(String orderNumber, String amount, String image, String information, String id) {

        // Logs all five submission arguments in one debug line before the request is built.
        LogUtils.d(orderNumber, amount, image, information, id);
        RetrofitManager
                .create(ApiService.class)
                .submitAuditNotPass(App.mToken, orderNumber, amount, image, information, id)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        // On code 1 the view is told to proceed; otherwise only the server message
                        // is shown and the view gets no callback.
                        if (dataResponse.getCode() == 1) {
                            mView.submitAuditNotPassedSucceed();
                        } else {
                            ToastUtils.showShort(dataResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport errors get a fixed label prefix so they can be told apart from
                        // the other requests' failures.
                        mView.showFailed("审核补充提交:" + throwable.getMessage());
                    }
                });
    }
}
