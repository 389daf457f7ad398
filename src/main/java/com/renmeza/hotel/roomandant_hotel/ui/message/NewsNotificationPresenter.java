/*
 * Loads the notification list for the current token. getNewsList shows loading, calls the API,
 * applies RxSchedulers and the view's bindToLife transformer, and then subscribes. Both outcomes
 * hide loading and pass a list, or null on error, to setNewsList. mView comes from BasePresenter
 * and must be attached before getNewsList is called.
 */
package com.renmeza.hotel.roomandant_hotel.ui.message;

import android.annotation.SuppressLint;

import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.base.BasePresenter;
import com.renmeza.hotel.roomandant_hotel.bean.DataResponse;
import com.renmeza.hotel.roomandant_hotel.bean.Notification;
import com.renmeza.hotel.roomandant_hotel.net.ApiService;
import com.renmeza.hotel.roomandant_hotel.net.RetrofitManager;
import com.renmeza.hotel.roomandant_hotel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class NewsNotificationPresenter extends BasePresenter<NewsNotificationContract.View> implements NewsNotificationContract.Presenter {

    @Inject
    public NewsNotificationPresenter() {
    }

    /**
     * The Disposable returned by subscribe is not kept, which is what the CheckResult lint check
     * would flag.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getNewsList() {
        mView.showLoading();
        // App.mToken is read at the moment of the call, so a token changed later is used on the
        // next refresh.
        RetrofitManager.create(ApiService.class).loadNewsList(App.mToken)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<List<Notification>>>() {
                    @Override
                    public void accept(DataResponse<List<Notification>> response) throws Exception {
                        mView.hideLoading();
                        mView.setNewsList(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Null sends the view into its empty-state branch and also stops its
                        // refresh spinner before the error is shown.
                        mView.setNewsList(null);
                        // String concatenation turns a null message into the text "null", so a
                        // throwable without a message still yields the prefix followed by "null".
                        mView.showFailed("消息通知列表:" + throwable.getMessage());
                    }
                });
    }
}
