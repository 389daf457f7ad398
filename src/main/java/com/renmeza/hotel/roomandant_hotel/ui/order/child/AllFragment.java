/*
 * Lists all orders with pull-to-refresh and load-more, backed by an OrderPresenter that fetches
 * pages and performs order actions. initView builds the adapter, wires clicks and listeners, and
 * starts the first load. The presenter answers through setOrderList, which hands the data and load
 * type to BaseFragment's setLoadDataResult. A tap on a row's button runs an action chosen by the
 * order status, with the row kept in mItem, and each successful action reloads the list. A tap on
 * the row body opens that order's detail screen.
 */
package com.renmeza.hotel.roomandant_hotel.ui.order.child;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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

public class AllFragment extends BaseFragment<OrderPresenter> implements OrderContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe_refresh_all)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_all)
    RecyclerView rvAll;

    /**
     * Created in initRecyclerView, and it must exist before onClick and the load-more listener use
     * it.
     */
    private OrderAdapter mAdapter;

    /**
     * The order whose row was last tapped. The dialog buttons read it when they are clicked, which
     * happens after the tap handler has returned.
     */
    private Order.DataBean mItem;

    public static AllFragment newInstance() {
        return new AllFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all;
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * initRecyclerView must run first, because onClick and setOnLoadMoreListener use mAdapter. The
     * Gloading holder wraps the RecyclerView and serves showLoading and hideLoading. The first
     * load calls getOrderList directly and acts as a refresh because mIsRefresh starts true.
     */
    @Override
    protected void initView(View view) {
        initRecyclerView();
        onClick();

        mHolder = Gloading.getDefault().wrap(rvAll);
        swipeRefresh.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this, rvAll);

        mPresenter.getOrderList(Constant.Order.ALL);
    }

    /**
     * Starts with an empty list, and rows arrive later through setOrderList.
     */
    private void initRecyclerView() {
        ArrayList<Order.DataBean> list = new ArrayList<>();
        rvAll.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAll.setHasFixedSize(true);
        mAdapter = new OrderAdapter(list);
        rvAll.setAdapter(mAdapter);
    }

    private void onClick() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored in the field rather than passed on, because onClickItem and the dialog
                // listeners read mItem.
                mItem = (Order.DataBean) adapter.getItem(position);

                switch (view.getId()) {
                    case R.id.btn_item_order:
                        onClickItem(mItem.getStatus());
                        break;
                    case R.id.ll_item_order:

                        if (mItem != null) {
                            Bundle bundle = new Bundle();
                            // The detail screen receives the order number and status under these
                            // keys.
                            bundle.putString("order_number", mItem.getOrder_no());
                            bundle.putInt("order_status", mItem.getStatus());

                            Intent intent = new Intent(getContext(), NewOrderDetailsActivity.class);
                            intent.putExtras(bundle);

                            startActivity(intent,bundle);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Status 1 opens an amount dialog for an urgent send, statuses 2 and 3 urge the order at once,
     * and status 4 asks for audit confirmation. Any other status does nothing.
     */
    private void onClickItem(int status) {
        switch (status) {
            case 1:
                View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_urgent, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setView(view);
                AlertDialog dialog = builder.show();

                EditText etAmount = view.findViewById(R.id.et_amount_dialog_order);

                view.findViewById(R.id.btn_cancel_dialog_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.btn_determine_dialog_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String amount = etAmount.getText().toString();
                        // The send time is now plus 50 seconds (50 * 1000 = 50,000 ms), so a click
                        // at 12:00:00 sends 12:00:50, formatted with TimeUtils' default pattern.
                        long sendTime = TimeUtils.getNowMills() + 50 * 1000;
                        LogUtils.e(TimeUtils.millis2String(sendTime));
                        // The amount is sent as the raw text from the field.
                        mPresenter.urgentSendOrder(mItem.getId(), TimeUtils.millis2String(sendTime), amount);
                        dialog.dismiss();
                    }
                });
                break;
            case 2:
            case 3:
                mPresenter.urgeOrder(mItem.getOrder_no());
                break;
            case 4:
                createDialog("审核通过", "确认审核通过吗?", "审核补充");
                break;
            default:
                break;
        }
    }

    /**
     * Builds a centred dialog with the given title, message and label for its second button.
     * Confirm acts on mItem's status at click time: status 4 approves the audit and status 1 urges
     * the order. The relabelled button opens AuditNotPassedActivity with the order number for
     * status 4 and otherwise only closes the dialog. Both buttons dismiss it.
     */
    private void createDialog(String title, String content, String buttonText) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_centered, null, false);
        TextView tvTitle = view.findViewById(R.id.tv_title_centered_dialog);
        TextView tvContent = view.findViewById(R.id.tv_content_centered_dialog);
        Button btn = view.findViewById(R.id.btn_cancel_centered_dialog);
        tvTitle.setText(title);
        tvContent.setText(content);
        btn.setText(buttonText);

        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setView(view)
                .show();
        // Clears the window background so that only the layout's own background shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.findViewById(R.id.btn_confirm_centered_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mItem.getStatus()) {
                    case 4:
                        mPresenter.auditPass(mItem.getOrder_no());
                        break;
                    case 1:
                        mPresenter.urgeOrder(mItem.getOrder_no());
                        break;
                    default:
                        break;
                }

                alertDialog.dismiss();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mItem.getStatus()) {
                    case 1:
                        break;
                    case 4:
                        Bundle bundle = new Bundle();
                        bundle.putString("order_number", mItem.getOrder_no());
                        Intent intent = new Intent(getContext(), AuditNotPassedActivity.class);
                        intent.putExtras(bundle);

                        startActivity(intent,bundle);
                        break;
                }

                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void showLoading() {
        // The presenter calls this only for refresh requests.
        mHolder.showLoading();
    }

    @Override
    public void hideLoading() {
        mHolder.showLoadSuccess();
    }

    /**
     * loadType tells setLoadDataResult whether to replace or append. After a failed request the
     * order carries no server data.
     */
    @Override
    public void setOrderList(Order order, int loadType) {
        setLoadDataResult(mAdapter, swipeRefresh, order.getData(), loadType);
    }

    /**
     * Each successful action reloads through getOrderList, which uses the page and mode the
     * presenter last set. After a load more, this asks for that same page in load-more mode rather
     * than for page 1.
     */
    @Override
    public void urgentSendOrderSucceed() {
        mPresenter.getOrderList(Constant.Order.ALL);
    }

    @Override
    public void urgeOrderSucceed() {
        mPresenter.getOrderList(Constant.Order.ALL);
    }

    @Override
    public void auditPassSucceed() {
        mPresenter.getOrderList(Constant.Order.ALL);
    }

    /**
     * Shows the swipe spinner, then restarts at page 1 in refresh mode.
     */
    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        mPresenter.refresh(Constant.Order.ALL);
    }

    /**
     * Each call asks the presenter for the next page.
     */
    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore(Constant.Order.ALL);
    }
}
