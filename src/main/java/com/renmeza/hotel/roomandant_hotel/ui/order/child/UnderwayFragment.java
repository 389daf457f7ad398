/*
 * Lists the underway orders in a RecyclerView that supports pull-to-refresh and load-more, and
 * lets each row act on its order. initView builds the adapter, wires the listeners and asks the
 * presenter for the first load; results come back through setOrderList and the
 * showLoading/hideLoading callbacks. Tapping a row's button branches on the order status: status 1
 * opens an amount dialog and sends an urgent shipment, 2 and 3 urge the order, and 4 offers to
 * pass the audit or open the not-passed screen. The tapped order is kept in mItem, which the
 * dialog buttons read later, and each successful action reloads the list.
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
import java.util.List;

/**
 * 进行中的订单
 */
public class UnderwayFragment extends BaseFragment<OrderPresenter> implements OrderContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Both views are assigned by the ButterKnife binding when the fragment is bound and set back
     * to null on unbind.
     */
    @BindView(R.id.swipe_refresh_underway)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_underway)
    RecyclerView rvUnderway;


    /**
     * The adapter's list starts empty and is filled only through setOrderList.
     */
    private OrderAdapter mAdapter;
    /**
     * The order behind the last tapped row child. It is overwritten on every child click and read
     * again when a dialog button is pressed, so the dialogs act on the most recently tapped row.
     */
    private Order.DataBean mItem;

    /**
     * A public no-argument constructor is needed because Android re-creates fragments through it.
     */
    public UnderwayFragment() {

    }

    public static UnderwayFragment newInstance() {
        return new UnderwayFragment();
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {
        // initRecyclerView creates mAdapter, and onClick and setOnLoadMoreListener below both
        // dereference it, so it has to run first.
        initRecyclerView();
        onClick();
        //切换状态的布局：正在加载、加载失败、加载成功
        mHolder = Gloading.getDefault().wrap(rvUnderway);
        swipeRefresh.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this);
        // The first load, refresh and load-more all pass the same underway category constant, so
        // all three fetch the same list.
        mPresenter.getOrderList(Constant.Order.UNDERWAY);

    }


    private void initRecyclerView() {
        // The list starts empty; rows arrive later through setOrderList.
        List<Order.DataBean> mData = new ArrayList<>();
        //线性布局
        rvUnderway.setLayoutManager(new LinearLayoutManager(getContext()));
        //提升运行效率
        rvUnderway.setHasFixedSize(true);
        //设置适配器
        mAdapter = new OrderAdapter(mData);
        rvUnderway.setAdapter(mAdapter);
    }

    /**
     * RecyclerView子项的点击事件
     */
    private void onClick() {
        // Only the two child ids in the switch are acted on; a click reported for any other child
        // view falls to default and does nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // BaseQuickAdapter.getItem returns null for a position outside its data, which the
                // details branch checks before building the intent.
                mItem = (Order.DataBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_item_order://item按钮
                        //1：紧急、待发货：1
                        //2：补货、待发货：1
                        //3：调货、待发货：1
                        //4：未出房、待审核：1
                        onClickItem(mItem.getStatus());
                        break;
                    case R.id.ll_item_order://查看订单明细
                        if (mItem != null) {
                            Bundle bundle = new Bundle();
                            // The details screen receives the order number and the status as
                            // extras.
                            bundle.putString("order_number", mItem.getOrder_no());
                            bundle.putInt("order_status", mItem.getStatus());
                            Intent intent = new Intent(getContext(), NewOrderDetailsActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent, bundle);
                        }
                        break;
                    default:
                        break;
                }

            }
        });


    }


    /**
     * RecyclerView Item按钮操作
     *
     * @param status 订单状态
     */
    private void onClickItem(int status) {
        // Status 0 and any unlisted value do nothing. Statuses 2 and 3 share one branch.
        switch (status) {
            case 0://取消
                break;
            case 1://紧急、待发货
                // The dialog layout is inflated without a parent. builder.show() returns the
                // dialog that both buttons dismiss, so the listeners are attached after show.
                View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_urgent, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setView(dialogView);
                AlertDialog dialog = builder.show();
                EditText etAmount = dialogView.findViewById(R.id.et_amount_dialog_order);
                dialogView.findViewById(R.id.btn_cancel_dialog_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.btn_determine_dialog_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The amount is passed on exactly as typed, with no parsing; an empty
                        // field gives an empty string.
                        String amount = etAmount.getText().toString();
                        // The send time is now plus 50000 ms, i.e. 50 seconds ahead. A tap at
                        // 10:00:00 sends 10:00:50, formatted by millis2String's default pattern.
                        long sendTime = TimeUtils.getNowMills() + 50000;
                        LogUtils.e(TimeUtils.millis2String(sendTime));
                        // mItem is read here, when the confirm button is pressed, not when the
                        // dialog was opened.
                        mPresenter.urgentSendOrder(mItem.getId(), TimeUtils.millis2String(sendTime), amount);
                        dialog.dismiss();
                    }
                });
                break;
            case 2://补货、待发货
            case 3://调货、待发货
                // Urging uses the order number, whereas the urgent send above uses the order id.
                mPresenter.urgeOrder(mItem.getOrder_no());
                break;
            case 4://未出房、待审核
                //通过点击后，订单的状态也随之改变
                createDialog("审核通过", "确认审核通过吗?", "审核补充");
                break;
            default:
                break;
        }
    }

    /**
     * dialog
     *
     * @param title          标题
     * @param content        内容
     * @param negativeButton 取消按钮文字
     */
    private void createDialog(String title, String content, String negativeButton) {

        // The same centred-dialog layout is reused: the caller sets the title, the message and the
        // second button's label, and the confirm button keeps the label from the layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_centered, null, false);
        TextView tvTitle = view.findViewById(R.id.tv_title_centered_dialog);
        TextView tvContent = view.findViewById(R.id.tv_content_centered_dialog);
        Button btnCancel = view.findViewById(R.id.btn_cancel_centered_dialog);
        tvTitle.setText(title);
        tvContent.setText(content);
        btnCancel.setText(negativeButton);

        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).
                setView(view).show();
        // The window background is made transparent so that only the inflated layout's own
        // background shows around the content.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.findViewById(R.id.btn_confirm_centered_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 4 sends a request; every other case just closes the dialog.
                switch (mItem.getStatus()) {
                    case 0://取消
                        break;
                    case 1://紧急、待发货
                        break;
                    case 2://补货、待发货
                        break;
                    case 3://调货、待发货
                        break;
                    case 4://未出房、待审核
                        mPresenter.auditPass(mItem.getOrder_no());
                        break;
                    default:
                        break;
                }
                alertDialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For status 4, the second button opens the audit-not-passed screen with the order
                // number; other statuses only close the dialog.
                switch (mItem.getStatus()) {
                    case 0://取消
                        break;
                    case 1://紧急、待发货
                        break;
                    case 2://补货、待发货
                        break;
                    case 3://调货、待发货
                        break;
                    case 4://未出房、待审核
                        Bundle bundle = new Bundle();
                        bundle.putString("order_number", mItem.getOrder_no());
                        Intent intent = new Intent(getContext(), AuditNotPassedActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent, bundle);
                        break;
                    default:
                        break;
                }
                alertDialog.dismiss();
            }
        });

    }

    @Override
    public void showLoading() {
        // mHolder is the Gloading wrapper around the RecyclerView. hideLoading switches it to the
        // success state, which shows the list.
        mHolder.showLoading();
    }

    @Override
    public void hideLoading() {
        mHolder.showLoadSuccess();
    }

    @Override
    public void onRefresh() {
        // The spinner is switched on explicitly, so it also shows when onRefresh is called from
        // code rather than from a swipe.
        swipeRefresh.setRefreshing(true);
        mPresenter.refresh(Constant.Order.UNDERWAY);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore(Constant.Order.UNDERWAY);
    }

    /**
     * Left empty because the first request is made in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_underway;
    }

    @Override
    public void setOrderList(Order order, int loadType) {
        // The load type tells the base helper whether to replace the list or append to it.
        setLoadDataResult(mAdapter, swipeRefresh, order.getData(), loadType);
    }

    @Override
    public void urgentSendOrderSucceed() {
        // After each successful action the list is requested again instead of patching the row, so
        // the row's new status comes from the fresh data.
        mPresenter.getOrderList(Constant.Order.UNDERWAY);
    }

    @Override
    public void urgeOrderSucceed() {
        mPresenter.getOrderList(Constant.Order.UNDERWAY);
    }

    @Override
    public void auditPassSucceed() {
        mPresenter.getOrderList(Constant.Order.UNDERWAY);
    }
}
