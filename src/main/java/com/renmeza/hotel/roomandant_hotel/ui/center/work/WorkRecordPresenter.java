package com.renmeza.hotel.roomandant_hotel.ui.center.work;

import android.annotation.SuppressLint;

import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.base.BasePresenter;
import com.renmeza.hotel.roomandant_hotel.bean.DataResponse;
import com.renmeza.hotel.roomandant_hotel.bean.WorkRecord;
import com.renmeza.hotel.roomandant_hotel.common.Constant;
import com.renmeza.hotel.roomandant_hotel.net.ApiService;
import com.renmeza.hotel.roomandant_hotel.net.RetrofitManager;
import com.renmeza.hotel.roomandant_hotel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Loads the current user's work record and reports it to the view with a load type.
 */
public class WorkRecordPresenter extends BasePresenter<WorkRecordContract.View> implements WorkRecordContract.Presenter {

    /**
     * Never set to true in this class, so the load type computed below is always load more.
     */
    private boolean mIsRefresh;

    @Inject
    public WorkRecordPresenter() {
    }

    @SuppressLint("CheckResult")
    @Override
    public void getWorkRecord() {
        // Every showLoading is matched by a hideLoading in both the success and the error path.
        mView.showLoading();
        RetrofitManager.create(ApiService.class)
                .loadWorkRecord(App.mToken)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<WorkRecord>>() {
                    @Override
                    public void accept(DataResponse<WorkRecord> workRecordDataResponse) throws Exception {
                        mView.hideLoading();
                        int loadType = mIsRefresh ? Constant.LoadType.TYPE_REFRESH_SUCCESS : Constant.LoadType.TYPE_LOAD_MORE_SUCCESS;
                        // The body code is not checked here; the data is passed on as it arrives.
                        mView.setWorkRecord(workRecordDataResponse.getData(), loadType);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        int loadType = mIsRefresh ? Constant.LoadType.TYPE_REFRESH_SUCCESS : Constant.LoadType.TYPE_LOAD_MORE_SUCCESS;
                        // On error an empty WorkRecord goes to the view, so the screen still
                        // leaves its loading state; the total then prints as whatever an empty
                        // record returns, and the error is shown.
                        mView.setWorkRecord(new WorkRecord(), loadType);
                        mView.showFailed("工作记录:" + throwable.getMessage());
                    }
                });
    }
}
