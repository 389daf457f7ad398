/*
 * Sends the order-details requests through RetrofitManager's ApiService, passing App.mToken each
 * time, and reports the outcome to the attached view. Every method follows the same path: build
 * the request, apply RxSchedulers.applySchedulers, tie it to the view's lifecycle with bindToLife,
 * then act on the response code. Code 1 calls the matching view success method. Other codes mostly
 * just show the server message as a toast. Network errors go to showFailed with a prefix naming
 * the action. mView is read as soon as a method is called, so a view must already be attached.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ToastUtils;
import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.base.BasePresenter;
import com.renmeza.hotel.roomandant_hotel.bean.DataResponse;
import com.renmeza.hotel.roomandant_hotel.bean.OrderDetails;
import com.renmeza.hotel.roomandant_hotel.net.ApiService;
import com.renmeza.hotel.roomandant_hotel.net.RetrofitManager;
import com.renmeza.hotel.roomandant_hotel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.View> implements OrderDetailsContract.Presenter {

    @Inject
    public OrderDetailsPresenter() {

    }

    /**
     * @param orderNumber 订单号
     * @param status
     */
    @SuppressLint("CheckResult")
    @Override
    public void getOrderDetails(String orderNumber, int status) {
        // Only this request shows a loading indicator, and both consumers hide it, so it is
        // dismissed on success, on a non-1 code and on a network error.
        mView.showLoading();
        // The Disposable from subscribe is dropped, hence the CheckResult suppression; bindToLife
        // is what ends the stream along with the view's lifecycle.
        RetrofitManager.create(ApiService.class).loadOrderDetails(App.mToken, orderNumber, status)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<OrderDetails>>() {
                    @Override
                    public void accept(DataResponse<OrderDetails> response) throws Exception {
                        mView.hideLoading();
                        // Code 1 means success and passes the data to the view; any other code
                        // only shows the server message and leaves the screen unchanged.
                        switch (response.getCode()) {
                            case 1:
                                mView.setOrderDetails(response.getData());
                                break;

                            default:
                                ToastUtils.showShort(response.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // The prefix tells the user which request failed, because every method
                        // shares the same showFailed output.
                        mView.showFailed("订单详情:" + throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void withdrawOrder(String orderNumber, int status) {
        RetrofitManager.create(ApiService.class).withdrawOrder(App.mToken, orderNumber, status)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<OrderDetails>>() {
                    @Override
                    public void accept(DataResponse<OrderDetails> response) throws Exception {
                        // The toast is shown for every response, success or not, before the
                        // success callback is made for code 1 only.
                        ToastUtils.showShort(response.getMessage());
                        if (response.getCode() == 1) {
                            mView.withdrawOrderSucceed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFailed("撤回订单:" + throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void auditPass(String orderNumber) {
        RetrofitManager.create(ApiService.class).auditPass(App.mToken, orderNumber)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<OrderDetails>>() {
                    @Override
                    public void accept(DataResponse<OrderDetails> response) throws Exception {
                        // Same pattern as withdrawOrder: the message is always shown, and
                        // auditPassSucceed follows only for code 1.
                        ToastUtils.showShort(response.getMessage());
                        if (response.getCode() == 1) {
                            mView.auditPassSucceed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFailed("审核通过:" + throwable.getMessage());
                    }
                });
    }

    /**
     * @param orderId
     * @param time
     * @param price 加急金额
     */
    @SuppressLint("CheckResult")
    @Override
    public void urgentSendOrder(int orderId, String time, String price) {
        RetrofitManager.create(ApiService.class).loadUrgentSendOrder(App.mToken, orderId, time, price)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        // Any code other than 1 shows the server's message.
                        if (response.getCode() == 1) {
                            mView.urgentSendOrderSucceed();
                        } else {
                            mView.showFailed(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFailed("加急发单:" + throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void urgeOrder(String orderNumber) {
        RetrofitManager.create(ApiService.class).urgeOrder(App.mToken, orderNumber)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        // The message is always shown; urgeOrderSucceed follows only for code 1.
                        ToastUtils.showShort(response.getMessage());
                        if (response.getCode() == 1) {
                            mView.urgeOrderSucceed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFailed("催单:" + throwable.getMessage());
                    }
                });
    }
}
