/*
 * Loads the home banner and news pages for the news home screen and hands the results to its view.
 * Each request is built from RetrofitManager with the session token App.mToken. It runs on the
 * schedulers from RxSchedulers.applySchedulers and is composed with the view's bindToLife
 * transformer. The first consumer delivers the data and the second turns any error into a
 * showFailed message. mView must already be attached before either method is called, because both
 * use it while building the request.
 */
package com.renmeza.hotel.roomandant_hotel.ui.home;

import android.annotation.SuppressLint;

import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.base.BasePresenter;
import com.renmeza.hotel.roomandant_hotel.bean.BannerInfo;
import com.renmeza.hotel.roomandant_hotel.bean.DataResponse;
import com.renmeza.hotel.roomandant_hotel.bean.News;
import com.renmeza.hotel.roomandant_hotel.net.ApiService;
import com.renmeza.hotel.roomandant_hotel.net.RetrofitManager;
import com.renmeza.hotel.roomandant_hotel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class NewHomePresenter extends BasePresenter<NewHomeContract.View> implements NewHomeContract.Presenter {
    @Inject
    public NewHomePresenter() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void getBanner(String type) {
        RetrofitManager.create(ApiService.class).loadBanner(App.mToken, type)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<BannerInfo>>() {
                    @Override
                    public void accept(DataResponse<BannerInfo> response) throws Exception {
                        // The banner is passed on only when the response code is 1; any other code
                        // is dropped without telling the view. A null payload that does arrive
                        // with code 1 makes the fragment sign the user out.
                        if (response.getCode() == 1) {
                            mView.setBanner(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure message begins with "首页Banner:" (home banner), followed by
                        // the exception's message.
                        mView.showFailed("首页Banner:" + throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getNews(int page) {
        RetrofitManager.create(ApiService.class).loadNews(App.mToken, page)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<News>>() {
                    @Override
                    public void accept(DataResponse<News> newsDataResponse) throws Exception {
                        // News data is passed on without checking the response code, so the view
                        // must cope with whatever getData returns.
                        mView.setNews(newsDataResponse.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure message begins with "新闻资讯:" (news), followed by the
                        // exception's message.
                        mView.showFailed("新闻资讯:" + throwable.getMessage());
                    }
                });
    }
}
