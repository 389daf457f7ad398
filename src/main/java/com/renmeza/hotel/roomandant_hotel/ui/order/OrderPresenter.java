/*
 * Drives the order screens by sending order-list, urgent-send, urge and audit-pass requests and
 * passing the results back to the attached view. Each request goes through the ApiService from
 * RetrofitManager with App.mToken, then through RxSchedulers.applySchedulers and the view's
 * bindToLife. Paging state lives in mPage and mIsRefresh. refresh and loadMore set both fields and
 * then call getOrderList, which reads them when it builds the request. The page counter belongs to
 * the instance, so callers that share one presenter also share one page count.
 */
package com.renmeza.hotel.roomandant_hotel.ui.order;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ToastUtils;
import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.base.BasePresenter;
import com.renmeza.hotel.roomandant_hotel.bean.DataResponse;
import com.renmeza.hotel.roomandant_hotel.bean.Order;
import com.renmeza.hotel.roomandant_hotel.bean.OrderDetails;
import com.renmeza.hotel.roomandant_hotel.common.Constant;
import com.renmeza.hotel.roomandant_hotel.net.ApiService;
import com.renmeza.hotel.roomandant_hotel.net.RetrofitManager;
import com.renmeza.hotel.roomandant_hotel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {

    /**
     * Page sent with the next list request. It starts at 1, refresh resets it to 1 and loadMore
     * raises it, so two loadMore calls after a refresh ask for pages 2 and then 3.
     */
    private int mPage = 1;
    /**
     * True while the current list request replaces the list and shows the loading state, false
     * while it appends a further page. It starts true, so a first direct getOrderList call behaves
     * as a refresh.
     */
    private boolean mIsRefresh = true;

    @Inject
    public OrderPresenter() {

    }

    /**
     * Loads the page in mPage for the given status. Only a refresh shows and hides the loading
     * state. On success or failure the view receives setOrderList with the mode captured at the
     * start.
     */
    @Override
    @SuppressLint("CheckResult")
    public void getOrderList(int status) {
        if (mView != null && mIsRefresh){
            mView.showLoading();
        }
        // The callbacks use the mode of this request, even if another one starts meanwhile.
        final boolean isRefresh = mIsRefresh;
        // Status and page are read here, so a later refresh or loadMore that changes mPage does
        // not alter this request.
        RetrofitManager.create(ApiService.class)
                .loadOrderList(App.mToken, status, mPage)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<Order>>() {
                    @Override
                    public void accept(DataResponse<Order> response) throws Exception {
                        if (mView != null && isRefresh){
                            mView.hideLoading();
                        }
                        // load type: 0 when refreshing, 2 when loading more
                        int loadType = isRefresh ? Constant.LoadType.TYPE_REFRESH_SUCCESS : Constant.LoadType.TYPE_LOAD_MORE_SUCCESS;
                        // The Order inside the response goes to the view, which takes its data
                        // list for the adapter.
                        mView.setOrderList(response.getData(), loadType);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null && isRefresh){
                            mView.hideLoading();
                        }
                        int loadType = isRefresh ? Constant.LoadType.TYPE_REFRESH_SUCCESS : Constant.LoadType.TYPE_LOAD_MORE_SUCCESS;
                        // A failed load more is asked for again by the next one.
                        if (!isRefresh) {
                            // For example, if page 3 fails, mPage drops back to 2 and the next
                            // loadMore asks for page 3 again.
                            mPage--;
                        }
                        // A newly built Order with no server data is passed so the view follows
                        // the same setOrderList path as on success and can end its refreshing or
                        // load-more state.
                        mView.setOrderList(new Order(), loadType);
                    }
                });
    }

    /**
     * Sets page 1 and refresh mode before loading. Both writes must come first, because
     * getOrderList reads the two fields.
     */
    @Override
    public void refresh(int status) {
        mPage = 1;
        mIsRefresh = true;
        getOrderList(status);
    }

    @Override
    public void loadMore(int status) {
        // The page is bumped before the request; a failed request takes it back.
        mPage += 1;
        // In load-more mode the loading overlay stays hidden, and a failure rolls mPage back.
        mIsRefresh = false;
        getOrderList(status);
    }

    /**
     * Sends orderId, date and amount unchanged. The view then gets either urgentSendOrderSucceed
     * or showFailed, and an error in the request itself shows the throwable's message after a
     * fixed label.
     */
    @Override
    @SuppressLint("CheckResult")
    public void urgentSendOrder(int orderId, String date, String amount) {
        RetrofitManager.create(ApiService.class)
                .loadUrgentSendOrder(App.mToken, orderId, date,amount)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        // Only code 1 counts as success; any other code shows the server's message.
                        if (response.getCode() == 1){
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

    /**
     * Unlike urgentSendOrder, the server message is toasted for every response, and only code 1
     * also notifies the view.
     */
    @Override
    @SuppressLint("CheckResult")
    public void urgeOrder(String orderNo) {
        // Sends the order number rather than the order id.
        RetrofitManager.create(ApiService.class)
                .urgeOrder(App.mToken,orderNo)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        ToastUtils.showShort(response.getMessage());
                        if (response.getCode() == 1){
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

    /**
     * Same flow as urgeOrder: the server message is toasted, and the view is notified only on code
     * 1. The OrderDetails payload is not read.
     */
    @Override
    @SuppressLint("CheckResult")
    public void auditPass(String orderNo) {
        RetrofitManager.create(ApiService.class)
                .auditPass(App.mToken,orderNo)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<OrderDetails>>() {
                    @Override
                    public void accept(DataResponse<OrderDetails> response) throws Exception {
                        ToastUtils.showShort(response.getMessage());
                        if (response.getCode() == 1){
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

}
