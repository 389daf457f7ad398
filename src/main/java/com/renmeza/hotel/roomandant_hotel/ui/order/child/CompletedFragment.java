/*
 * Lists completed orders with pull-to-refresh and load-more. It uses the same OrderPresenter flow
 * and setLoadDataResult path as the all-orders list, but with Constant.Order.COMPLETED. A child
 * tap on a row opens the order detail screen, and there are no order actions here, although the
 * action-success callbacks still reload the list. initView must build the adapter before it wires
 * listeners and starts the first load.
 */
package com.renmeza.hotel.roomandant_hotel.ui.order.child;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.billy.android.loading.Gloading;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseFragment;
import com.renmeza.hotel.roomandant_hotel.bean.Order;
import com.renmeza.hotel.roomandant_hotel.common.Constant;
import com.renmeza.hotel.roomandant_hotel.ui.details.NewOrderDetailsActivity;
import com.renmeza.hotel.roomandant_hotel.ui.order.OrderAdapter;
import com.renmeza.hotel.roomandant_hotel.ui.order.OrderContract;
import com.renmeza.hotel.roomandant_hotel.ui.order.OrderPresenter;

import java.util.ArrayList;

public class CompletedFragment extends BaseFragment<OrderPresenter> implements OrderContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.swipe_refresh_completed)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_completed)
    RecyclerView rvCompleted;

    private OrderAdapter mAdapter;

    public static CompletedFragment newInstance() {
        return new CompletedFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_completed;
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        initRecyclerView();
        onClick();

        mHolder = Gloading.getDefault().wrap(rvCompleted);
        swipeRefresh.setOnRefreshListener(this);
        // Registered without a RecyclerView argument, unlike the all-orders list.
        mAdapter.setOnLoadMoreListener(this);

        mPresenter.getOrderList(Constant.Order.COMPLETED);
    }

    private void initRecyclerView() {
        ArrayList<Order.DataBean> list = new ArrayList<>();
        rvCompleted.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCompleted.setHasFixedSize(true);
        mAdapter = new OrderAdapter(list);
        rvCompleted.setAdapter(mAdapter);
    }

    private void onClick() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click, whatever its view id, opens the details for that row, and a
                // null item is ignored.
                Order.DataBean item = (Order.DataBean) adapter.getItem(position);
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_number", item.getOrder_no());
                    bundle.putInt("order_status", item.getStatus());

                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClass(getContext(), NewOrderDetailsActivity.class);
                    // Unlike the all-orders screen, the bundle travels only as intent extras.
                    startActivity(intent);

                }
            }
        });
    }

    @Override
    public void showLoading() {
        mHolder.showLoading();
    }

    @Override
    public void hideLoading() {
        mHolder.showLoadSuccess();
    }

    @Override
    public void onRefresh() {
        // Shows the spinner first, then loads page 1 in refresh mode.
        swipeRefresh.setRefreshing(true);
        mPresenter.refresh(Constant.Order.COMPLETED);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore(Constant.Order.COMPLETED);
    }

    /**
     * The loadType from the presenter decides whether the adapter replaces or appends.
     */
    @Override
    public void setOrderList(Order order, int loadType) {
        setLoadDataResult(mAdapter, swipeRefresh, order.getData(), loadType);
    }

    /**
     * These callbacks reload completed orders with the presenter's current page and mode.
     */
    @Override
    public void urgentSendOrderSucceed() {
        mPresenter.getOrderList(Constant.Order.COMPLETED);
    }

    @Override
    public void urgeOrderSucceed() {
        mPresenter.getOrderList(Constant.Order.COMPLETED);
    }

    @Override
    public void auditPassSucceed() {
        mPresenter.getOrderList(Constant.Order.COMPLETED);
    }
}
