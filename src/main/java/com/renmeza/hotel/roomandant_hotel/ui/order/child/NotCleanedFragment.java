/*
 * Shows a swipe-refreshable, paged list of orders of the Constant.Order.NOT_CLEANED type and lets
 * the user act on each entry. initView creates the adapter, attaches the click handler, wraps the
 * list in a Gloading holder and asks the presenter for the first page. The presenter answers
 * through the OrderContract.View callbacks: setOrderList merges data into the list, and each
 * succeed callback fetches it again. A tap on the action button runs a status-specific action, and
 * a tap on the row opens order details. mItem carries the tapped order from the click to the
 * action, including the dialog's later confirm.
 */
package com.renmeza.hotel.roomandant_hotel.ui.order.child;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseFragment;
import com.renmeza.hotel.roomandant_hotel.bean.Order;
import com.renmeza.hotel.roomandant_hotel.common.Constant;
import com.renmeza.hotel.roomandant_hotel.ui.audit.AuditNotPassedActivity;
import com.renmeza.hotel.roomandant_hotel.ui.details.NewOrderDetailsActivity;
import com.renmeza.hotel.roomandant_hotel.ui.order.OrderAdapter;
import com.renmeza.hotel.roomandant_hotel.ui.order.OrderContract;
import com.renmeza.hotel.roomandant_hotel.ui.order.OrderPresenter;

import java.util.ArrayList;

/**
 * The presenter gets Constant.Order.NOT_CLEANED on every call here, so first load, refresh and
 * paging all stay on one list type.
 */
public class NotCleanedFragment extends BaseFragment<OrderPresenter> implements OrderContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_cleaned)
    RecyclerView rvCleaned;
    @BindView(R.id.swipe_refresh_not_cleaned)
    SwipeRefreshLayout swipeRefresh;
    private OrderAdapter mAdapter;
    /**
     * Replaced on every child click. The urgent dialog's confirm handler reads it at press time,
     * not when the dialog opened.
     */
    private Order.DataBean mItem;

    public static NotCleanedFragment newInstance() {
        return new NotCleanedFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_not_cleaned;
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {
        // This creates mAdapter, so it has to come before onClick and setOnLoadMoreListener, which
        // both use it.
        initRecyclerView();
        onClick();
        // The holder lets showLoading and hideLoading swap the list for a loading view and back.
        mHolder = Gloading.getDefault().wrap(rvCleaned);
        swipeRefresh.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this);
        // The initial fetch is issued last, once every listener is in place.
        mPresenter.getOrderList(Constant.Order.NOT_CLEANED);
    }

    @Override
    protected void initData() {
    }

    private void initRecyclerView() {
        // The list starts empty until the first setOrderList call.
        ArrayList<Order.DataBean> mData = new ArrayList<>();
        rvCleaned.setLayoutManager(new LinearLayoutManager(getContext()));
        // The RecyclerView's own size does not depend on its items, so item changes avoid a full
        // layout pass.
        rvCleaned.setHasFixedSize(true);
        mAdapter = new OrderAdapter(mData);
        rvCleaned.setAdapter(mAdapter);
    }

    private void onClick() {
        // Triggered by child views the adapter marks clickable. The view id separates the action
        // button from the row layout.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mItem = (Order.DataBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_item_order:
                        onClickItem(mItem.getStatus());
                        break;
                    case R.id.ll_item_order:
                        if (mItem != null) {
                            Bundle mBundle = new Bundle();
                            // The receiving details screen gets the order number and status under
                            // these exact keys, so keep them in step with it.
                            mBundle.putString("order_number", mItem.getOrder_no());
                            mBundle.putInt("order_status", mItem.getStatus());
                            Intent mIntent = new Intent(getContext(), NewOrderDetailsActivity.class);
                            mIntent.putExtras(mBundle);
                            startActivity(mIntent, mBundle);
                        }
                        break;
                }
            }
        });
    }


    /**
     * 1 opens a dialog for an urgent send, 2 and 3 share the urge call keyed by order number, and
     * 4 opens the audit-not-passed screen with the order number. Other values are ignored.
     */
    private void onClickItem(int status) {
        switch (status) {
            case 1:
                // The view is inflated without a parent because the AlertDialog will host it.
                View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_urgent, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setView(mView);
                // show() returns the displayed dialog, which the two button handlers close.
                final AlertDialog dialog = builder.show();
                final EditText etAmount = mView.findViewById(R.id.et_amount_dialog_order);

                mView.findViewById(R.id.btn_cancel_dialog_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                mView.findViewById(R.id.btn_determine_dialog_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is sent as typed, with no parsing, so an empty field becomes an
                        // empty string.
                        String amount = etAmount.getText().toString();
                        // 50,000 ms are added to the current time. For example, now at 09:30:00
                        // gives 09:30:50, formatted by millis2String's default pattern.
                        long time = TimeUtils.getNowMills() + 50000L;
                        LogUtils.e(TimeUtils.millis2String(time));
                        mPresenter.urgentSendOrder(mItem.getId(), TimeUtils.millis2String(time), amount);
                        // The dialog closes right after the request is issued. The reload happens
                        // later, in urgentSendOrderSucceed.
                        dialog.dismiss();
                    }
                });
                break;
            case 2:
            case 3:
                // Uses the order number, whereas the urgent send uses the id.
                mPresenter.urgeOrder(mItem.getOrder_no());
                break;
            case 4:
                Bundle mBundle = new Bundle();
                mBundle.putString("order_number", mItem.getOrder_no());
                Intent mIntent = new Intent(getContext(), AuditNotPassedActivity.class);
                mIntent.putExtras(mBundle);
                startActivity(mIntent, mBundle);
                break;
        }
    }

    @Override
    public void showLoading() {
        // These methods rely on the holder created in initView.
        mHolder.showLoading();
    }

    @Override
    public void hideLoading() {
        mHolder.showLoadSuccess();
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        // The refresh carries this fragment's list type, so the fresh page replaces the same list.
        mPresenter.refresh(Constant.Order.NOT_CLEANED);
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter asks for this near the end of the list, and the next page arrives in
        // setOrderList.
        mPresenter.loadMore(Constant.Order.NOT_CLEANED);
    }

    @Override
    public void setOrderList(Order order, int loadType) {
        // The base class replaces or appends by load type and ends the loading indicators.
        setLoadDataResult(mAdapter, swipeRefresh, order.getData(), loadType);
    }

    @Override
    public void urgentSendOrderSucceed() {
        // Asks again for the presenter's current page of type 2 so the new status can show.
        mPresenter.getOrderList(Constant.Order.NOT_CLEANED);
    }

    @Override
    public void urgeOrderSucceed() {
        // The list is fetched again once urging succeeds.
        mPresenter.getOrderList(Constant.Order.NOT_CLEANED);
    }

    @Override
    public void auditPassSucceed() {
        // The list is fetched again when the presenter reports an audit pass.
        mPresenter.getOrderList(Constant.Order.NOT_CLEANED);
    }
}
