/*
 * Fetches and submits urgent-dispatch data for its view through four network calls built the same
 * way: an ApiService from RetrofitManager, the shared App.mToken as first argument,
 * RxSchedulers.applySchedulers for threading, and the view's bindToLife so each subscription ends
 * with the view's lifecycle. A response code of 1 counts as success and passes data or a success
 * callback to the view. Any other code shows the server's message as a toast. Network or parse
 * errors go to showFailed with a label prefix. Every method dereferences mView, so a view must be
 * attached before any request is made.
 */
package com.renmeza.hotel.roomandant_hotel.ui.dispatch.urgent;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.base.BasePresenter;
import com.renmeza.hotel.roomandant_hotel.bean.DataResponse;
import com.renmeza.hotel.roomandant_hotel.bean.Dispatch;
import com.renmeza.hotel.roomandant_hotel.bean.RoomTypeInfo;
import com.renmeza.hotel.roomandant_hotel.net.ApiService;
import com.renmeza.hotel.roomandant_hotel.net.RetrofitManager;
import com.renmeza.hotel.roomandant_hotel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class UrgentDispatchPresenter extends BasePresenter<UrgentDispatchContract.View> implements UrgentDispatchContract.Presenter {

    /**
     * Takes no dependencies, so Dagger can build it directly; mView comes from BasePresenter and
     * is set only when a view attaches.
     */
    @Inject
    public UrgentDispatchPresenter() {
    }

    @SuppressLint("CheckResult")
    @Override
    public void getUrgentDispatchDetails(String orderId) {
        // Loading is shown before the request, and both the success and error callbacks hide it
        // again.
        mView.showLoading();
        RetrofitManager.create(ApiService.class)
                .loadOnceBillDetails(App.mToken, orderId)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<Dispatch>>() {
                    @Override
                    public void accept(DataResponse<Dispatch> response) throws Exception {
                        mView.hideLoading();
                        // Only code 1 reaches the view; on any other code the view gets nothing
                        // and keeps whatever details it last showed.
                        if (response.getCode() == 1) {
                            mView.setUrgentDispatchDetails(response.getData());
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // On error the view receives null details, so setUrgentDispatchDetails
                        // must accept null.
                        mView.setUrgentDispatchDetails(null);
                        mView.showFailed("一键发单详情:" + throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getDefaultClothAndGrass(int orderId) {
        // Unlike the details and room-type calls, this request shows no loading indicator, and the
        // order id is an int here rather than a String.
        RetrofitManager.create(ApiService.class)
                .loadDefaultClothAndGrass(App.mToken, orderId)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        if (dataResponse.getCode() == 1) {
                            // The raw DataResponse carries no payload that is used; success only
                            // fires the view callback.
                            mView.defaultClothAndGrassSucceed();
                        } else {
                            ToastUtils.showShort(dataResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFailed("默认布草信息:" + throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void urgentDispatch(String linenDetails, String finishedAt, String price) {
        // Logs the linen details, finish time and price before sending.
        LogUtils.d(linenDetails, finishedAt, price);
        // The three strings are sent exactly as given, with no checks here, so empty values reach
        // the server unchanged.
        RetrofitManager.create(ApiService.class)
                .manualSendOrder(App.mToken, linenDetails, finishedAt, price)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        // The server message is toasted for every response, success included, and
                        // only code 1 goes on to notify the view.
                        ToastUtils.showShort(dataResponse.getMessage());
                        if (dataResponse.getCode() == 1) {
                            mView.urgentDispatchSucceed();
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
    public void getRoomTypeInfo(String type) {
        // Same loading pattern as the details call: shown here, hidden in both callbacks.
        mView.showLoading();
        RetrofitManager.create(ApiService.class)
                .loadRoomTypeInfo(App.mToken, type)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<RoomTypeInfo>>() {
                    @Override
                    public void accept(DataResponse<RoomTypeInfo> dataResponse) throws Exception {
                        mView.hideLoading();
                        if (dataResponse.getCode() == 1) {
                            mView.setRoomTypeInfo(dataResponse.getData());
                        } else {
                            ToastUtils.showShort(dataResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        mView.showFailed("获取房型信息:" + throwable.getMessage());
                    }
                });
    }
}
