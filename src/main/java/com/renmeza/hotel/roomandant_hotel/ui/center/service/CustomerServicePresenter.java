/*
 * Loads customer-service data for a group through the API service and reports back to the view.
 * The request is tied to the view's lifecycle with bindToLife and runs on the schedulers from
 * RxSchedulers. A response with code 1 hands its data to setCustomerService. Any other code shows
 * the server's message as a short toast. A thrown error goes to showFailed with a prefix.
 */
package com.renmeza.hotel.roomandant_hotel.ui.center.service;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ToastUtils;
import com.renmeza.hotel.roomandant_hotel.base.BasePresenter;
import com.renmeza.hotel.roomandant_hotel.bean.CustomerService;
import com.renmeza.hotel.roomandant_hotel.bean.DataResponse;
import com.renmeza.hotel.roomandant_hotel.net.ApiService;
import com.renmeza.hotel.roomandant_hotel.net.RetrofitManager;
import com.renmeza.hotel.roomandant_hotel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class CustomerServicePresenter extends BasePresenter<CustomerServiceContract.View> implements CustomerServiceContract.Presenter {

    @Inject
    public CustomerServicePresenter() {
    }

    @SuppressLint("CheckResult")
    @Override
    public void getCustomerService(String group) {
        // The Disposable returned by subscribe is not kept, which the CheckResult suppression
        // allows. Ending the stream is left to the bindToLife transformer.
        RetrofitManager.create(ApiService.class)
                .loadCustomerService(group)
                .compose(mView.bindToLife())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<DataResponse<CustomerService>>() {
                    @Override
                    public void accept(DataResponse<CustomerService> customerServiceDataResponse) throws Exception {
                        // Only code 1 counts as success. A response with code 0, for example,
                        // never reaches the view, so the list keeps whatever it showed before and
                        // getMessage() appears as a toast.
                        if (customerServiceDataResponse.getCode() == 1) {
                            mView.setCustomerService(customerServiceDataResponse.getData());
                        } else {
                            ToastUtils.showShort(customerServiceDataResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On a network error the list stays empty and the error is shown.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFailed("客服:" + throwable.getMessage());
                    }
                });
    }
}
