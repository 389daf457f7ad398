package com.renmeza.hotel.roomandant_hotel.ui.room;

import android.annotation.SuppressLint;

import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.base.BasePresenter;
import com.renmeza.hotel.roomandant_hotel.bean.DataResponse;
import com.renmeza.hotel.roomandant_hotel.bean.RoomList;
import com.renmeza.hotel.roomandant_hotel.common.Constant;
import com.renmeza.hotel.roomandant_hotel.net.ApiService;
import com.renmeza.hotel.roomandant_hotel.net.RetrofitManager;
import com.renmeza.hotel.roomandant_hotel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Presenter for the paged room list. mPage and mIsRefresh are set by refresh() and loadMore()
 * before each request; the reply uses the mode its request was made in.
 */
public class RoomListPresenter extends BasePresenter<RoomListContract.View> implements RoomListContract.Presenter {

    private int mPage = 1;
    private boolean mIsRefresh;

    @Inject
    public RoomListPresenter() {
    }

    @SuppressLint("CheckResult")
    @Override
    public void getRoomList(int page) {
        mView.showLoading();
        final boolean isRefresh = mIsRefresh;
        RetrofitManager.create(ApiService.class)
                .loadRoomList(App.mToken,page)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<RoomList>>() {
                    @Override
                    public void accept(DataResponse<RoomList> response) throws Exception {
                        mView.hideLoading();
                        int loadType;
                        // The load type passed to the view is refresh after refresh() and load more
                        // after loadMore(), as it was when the request was made.
                        if (isRefresh) {
                            loadType = Constant.LoadType.TYPE_REFRESH_SUCCESS;
                        } else {
                            loadType = Constant.LoadType.TYPE_LOAD_MORE_SUCCESS;
                        }
                        mView.setRoomList(response.getData(), loadType);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        int loadType;
                        if (isRefresh) {
                            loadType = Constant.LoadType.TYPE_REFRESH_SUCCESS;
                        } else {
                            loadType = Constant.LoadType.TYPE_LOAD_MORE_SUCCESS;
                            // A failed load more is asked for again by the next one.
                            if (mPage > 1) {
                                mPage--;
                            }
                        }
                        // On failure the view still gets an empty RoomList with the same load
                        // type, so it can stop its refresh or load-more indicator.
                        mView.setRoomList(new RoomList(), loadType);
                    }
                });
    }

    @Override
    public void refresh() {
        // refresh() starts again from page 1.
        mPage = 1;
        mIsRefresh = true;
        getRoomList(mPage);
    }

    @Override
    public void loadMore() {
        // For example, three loadMore() calls after a refresh() request pages 2, 3 and 4; a
        // failed request is asked for again by the next call.
        mPage++;
        mIsRefresh = false;
        getRoomList(mPage);
    }


}
