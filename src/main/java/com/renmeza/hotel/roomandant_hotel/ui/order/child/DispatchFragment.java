/*
 * Shows a pull-to-refresh, paged list of orders of the Constant.Order.DISPATCH type and lets the
 * user act on each one. initView builds the adapter, attaches the tap handler, wraps the list in a
 * Gloading holder and asks the presenter for the first page. The presenter replies through the
 * OrderContract.View methods: setOrderList fills the list, and each succeed callback loads it
 * again. A tap on an order's button picks an action from the order's status, and a tap on the row
 * opens the details screen. The tapped order is kept in mItem so the chosen action, and any dialog
 * it opens, can read it later.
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
 * Every presenter call in this class passes Constant.Order.DISPATCH, so the first load, refresh
 * and load-more all use the same list type.
 */
public class DispatchFragment extends BaseFragment<OrderPresenter> implements OrderContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe_refresh_dispatch)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_dispatch)
    RecyclerView rvDispatch;

    private OrderAdapter mAdapter;
    /**
     * Set again on every child click and read when the urgent dialog's confirm button is pressed,
     * so the confirm acts on whichever order this holds at that moment.
     */
    private Order.DataBean mItem;

    public static DispatchFragment newInstance() {
        return new DispatchFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dispatch;
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {
        // mAdapter is created here, so this must run before onClick and setOnLoadMoreListener,
        // which both call methods on it.
        initRecyclerView();
        onClick();
        // Wrapping the list lets showLoading and hideLoading switch between a loading view and the
        // list.
        mHolder = Gloading.getDefault().wrap(rvDispatch);
        swipeRefresh.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this);
        // The first fetch starts only after the listeners are attached.
        mPresenter.getOrderList(Constant.Order.DISPATCH);
    }

    @Override
    protected void initData() {
    }

    private void initRecyclerView() {
        // The adapter starts empty, and setOrderList fills it later.
        ArrayList<Order.DataBean> mData = new ArrayList<>();
        rvDispatch.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed size tells RecyclerView that content changes never resize it, so updates can skip
        // a full relayout.
        rvDispatch.setHasFixedSize(true);
        mAdapter = new OrderAdapter(mData);
        rvDispatch.setAdapter(mAdapter);
    }

    private void onClick() {
        // Fires for item child views the adapter registers, and the view id tells the action
        // button apart from the row container.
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
                            // These key strings are what the details screen receives, so change
                            // both sides together.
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
     * Status 1 opens the urgent-send dialog, 2 and 3 both urge the order by its number, and 4
     * opens the audit-not-passed screen. Any other value does nothing.
     */
    private void onClickItem(int status) {
        switch (status) {
            case 1:
                // The parent is null and attachToRoot is false because the dialog, not a layout,
                // hosts this view.
                View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_urgent, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setView(mView);
                // show() builds and displays the dialog and returns it, so the button handlers
                // below can dismiss it.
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
                        // The amount is sent as the typed text, so an empty field sends an empty
                        // string.
                        String amount = etAmount.getText().toString();
                        // The send time is 50,000 ms after now. For example, at 12:00:00 it
                        // becomes 12:00:50, formatted by millis2String in its default pattern.
                        long time = TimeUtils.getNowMills() + 50000L;
                        LogUtils.e(TimeUtils.millis2String(time));
                        mPresenter.urgentSendOrder(mItem.getId(), TimeUtils.millis2String(time), amount);
                        // The dialog closes as soon as the request starts, without waiting for the
                        // result. urgentSendOrderSucceed then reloads the list.
                        dialog.dismiss();
                    }
                });
                break;
            case 2:
            case 3:
                // Urging goes by order number, while the urgent send above goes by id.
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
        // Both loading methods use the holder made in initView, so they depend on it having run.
        mHolder.showLoading();
    }

    @Override
    public void hideLoading() {
        mHolder.showLoadSuccess();
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        // refresh uses the same type as the first load, so the reloaded list replaces the same set
        // of orders.
        mPresenter.refresh(Constant.Order.DISPATCH);
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter calls this when the user scrolls near the end, and the reply comes back
        // through setOrderList.
        mPresenter.loadMore(Constant.Order.DISPATCH);
    }

    @Override
    public void setOrderList(Order order, int loadType) {
        // The base class merges the data by load type, first replacing and then appending, and ends
        // the refresh or load-more state.
        setLoadDataResult(mAdapter, swipeRefresh, order.getData(), loadType);
    }

    @Override
    public void urgentSendOrderSucceed() {
        // Asks again for the presenter's current page so the changed status can show.
        mPresenter.getOrderList(Constant.Order.DISPATCH);
    }

    @Override
    public void urgeOrderSucceed() {
        // This reloads the list after an order is urged, the same way as after an urgent send.
        mPresenter.getOrderList(Constant.Order.DISPATCH);
    }

    @Override
    public void auditPassSucceed() {
        // This also reloads the list after the presenter reports an audit pass.
        mPresenter.getOrderList(Constant.Order.DISPATCH);
    }
}
