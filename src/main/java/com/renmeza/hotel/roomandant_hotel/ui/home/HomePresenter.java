package com.renmeza.hotel.roomandant_hotel.ui.home;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;
import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.base.BasePresenter;
import com.renmeza.hotel.roomandant_hotel.bean.DataResponse;
import com.renmeza.hotel.roomandant_hotel.bean.FilterBy;
import com.renmeza.hotel.roomandant_hotel.bean.Room;
import com.renmeza.hotel.roomandant_hotel.common.Constant;
import com.renmeza.hotel.roomandant_hotel.net.ApiService;
import com.renmeza.hotel.roomandant_hotel.net.RetrofitManager;
import com.renmeza.hotel.roomandant_hotel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Presenter for the room list; keeps the page cursor and whether the last request was a refresh or
 * an append.
 */
public class HomePresenter extends BasePresenter<HomeContract.View> implements
        HomeContract.Presenter {

    /**
     * True after refresh() or filter(), false after loadMore(); getRoom keeps its value for the
     * callbacks to pick the load type passed to setRoom.
     */
    private boolean mIsRefresh;
    /**
     * Page numbers start at 1; refresh resets to 1, loadMore increments before requesting and a
     * failed load more takes it back.
     */
    private int mPage = 1;

    @Inject
    public HomePresenter() {

    }
    /**
     * 获取房间
     */
    @Override
    @SuppressLint("CheckResult")
    public void getRoom(String floor, String type, String building) {
        // Every branch below except 401006 calls hideLoading; on that code the session is signed
        // out instead.
        mView.showLoading();
        final boolean isRefresh = mIsRefresh;
        // Requests 15 rooms per page; bindToLife stops delivery once the view's lifecycle ends.
        RetrofitManager.create(ApiService.class).loadRoom(App.mToken, floor, type, building, mPage, Constant.PAGE_SIZE).compose(RxSchedulers.applySchedulers()).compose(mView.bindToLife()).subscribe(new Consumer<DataResponse<Room>>() {
            @Override
            public void accept(DataResponse<Room> response) throws Exception {
                // This code ends the session and no rooms are delivered.
                if (response.getCode() == 401006) {
                    App.getInstance().signOut();
                } else {
                    mView.hideLoading();
                    // A refresh tells the view to replace the list, a load more to append to it.
                    int loadType = isRefresh ? Constant.LoadType.TYPE_REFRESH_SUCCESS : Constant.LoadType.TYPE_LOAD_MORE_SUCCESS;
                    mView.setRoom(response.getData(), loadType);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.d(throwable.getMessage());
                mView.hideLoading();
                int loadType = isRefresh ? Constant.LoadType.TYPE_REFRESH_SUCCESS : Constant.LoadType.TYPE_LOAD_MORE_SUCCESS;
                // A failed load more is asked for again by the next one; the first load is page 1.
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                // On failure an empty Room is passed with the same load type, so the view still
                // settles its refresh or load-more state.
                mView.setRoom(new Room(), loadType);
            }
        });
    }

    /**
     * 获取筛选条件
     */
    @SuppressLint("CheckResult")
    @Override
    public void getFilterBy() {
        RetrofitManager.create(ApiService.class).loadFilterBy(App.mToken).compose(RxSchedulers.applySchedulers()).
                compose(mView.bindToLife()).subscribe(new Consumer<DataResponse<FilterBy>>() {
            @Override
            public void accept(DataResponse<FilterBy> response) throws Exception {
                // Only code 1 is treated as success; other codes are ignored silently.
                if (response.getCode() == 1) {
                    mView.setFilterBy(response.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showFailed("筛选条件:" + throwable.getMessage());
            }
        });
    }

    @Override
    public void refresh() {
        // Page and mode must be set before getRoom, because the callbacks read mIsRefresh when
        // they fire.
        mPage = 1;
        mIsRefresh = true;
        // Refresh always drops filters by sending empty floor, type and building.
        getRoom("", "", "");
        getFilterBy();
    }

    /**
     * A new filter starts again at page 1 and replaces the list.
     */
    public void filter(String floor, String type, String building) {
        mPage = 1;
        mIsRefresh = true;
        getRoom(floor, type, building);
    }

    @Override
    public void loadMore(String floor, String type, String building) {
        mPage++;
        mIsRefresh = false;
        getRoom(floor, type, building);
    }

}
