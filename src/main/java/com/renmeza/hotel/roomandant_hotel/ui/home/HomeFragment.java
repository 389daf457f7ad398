/*
 * Shows orders in a three-column grid, lets the user pick them by tapping or with select-all, and
 * opens the urgent or once-bill dispatch screen with the picked ids. The selection lives in
 * mRoomOrder, which the adapter holds by reference, so tapping and binding agree on the same list.
 * initView asks the presenter for the first page and the filter options; results come back through
 * setRoom and setFilterBy. Filters chosen in the drawer popup are kept in three fields and reused
 * by load-more.
 */
package com.renmeza.hotel.roomandant_hotel.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseFragment;
import com.renmeza.hotel.roomandant_hotel.bean.FilterBy;
import com.renmeza.hotel.roomandant_hotel.bean.Room;
import com.renmeza.hotel.roomandant_hotel.common.Constant;
import com.renmeza.hotel.roomandant_hotel.popup.CustomDrawerPopupView;
import com.renmeza.hotel.roomandant_hotel.ui.dispatch.normal.OnceBillActivity;
import com.renmeza.hotel.roomandant_hotel.ui.dispatch.urgent.UrgentDispatchActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.cb_select_all)
    AppCompatCheckBox cbSelectAll;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;

    /**
     * Wraps the RecyclerView to switch between loading, success and failed states; it is created
     * in initView, so loading callbacks must not arrive before that.
     */
    private Gloading.Holder mHolder;
    private HomeAdapter mAdapter;
    // 选中集合
    private List<Room.OrderListBean> mRoomOrder = new ArrayList<>();
    /**
     * These four views cache the row tapped last; the item click sets them and selected or
     * notSelected restyles them.
     */
    private TextView mTvRoomNumber;
    private TextView mTvPrice;
    private TextView mTvRoomType;
    private LinearLayout mLlHomeAdapter;
    /**
     * Filters start empty, are replaced by the popup callback, and are passed to every load-more
     * request.
     */
    private String mRoomType = "";
    private String mBuilding = "";
    private String mFloor = "";
    /**
     * Holds the shown order list once a page has arrived; select all uses it.
     */
    private List<Room.OrderListBean> mOrderList;
    private CustomDrawerPopupView mPopupView;
    /**
     * Stays null until the presenter answers getFilterBy, and until then the filter button does
     * nothing.
     */
    private FilterBy mFilterBy;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {
        // initRecyclerView must run first because onClick and setOnLoadMoreListener both use
        // mAdapter, which it creates.
        initRecyclerView();
        onClick();
        mHolder = Gloading.getDefault().wrap(rvHome);
        swipeRefresh.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this);
        // The first page is requested with all three filters empty.
        mPresenter.getRoom("", "", "");
        mPresenter.getFilterBy();
    }

    private void initRecyclerView() {
        List<Room.OrderListBean> roomList = new ArrayList<>();
        // Three columns, stacked vertically.
        rvHome.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rvHome.setHasFixedSize(true);
        mAdapter = new HomeAdapter(roomList);
        // The adapter holds this same list, so adding to or removing from mRoomOrder changes what
        // it draws at the next bind.
        mAdapter.setSelected(mRoomOrder);
        rvHome.setAdapter(mAdapter);
    }

    /**
     * Styles the tapped row directly instead of rebinding; the adapter draws the same look from
     * the selection list when the row is bound again.
     */
    private void onClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Room.OrderListBean orderListBean = (Room.OrderListBean) adapter.getItem(position);
                // getViewByPosition can return null when the row is not laid out; the null check
                // below then skips the tap.
                mLlHomeAdapter = (LinearLayout) adapter.getViewByPosition(rvHome, position, R.id.ll_home_adapter);
                mTvRoomNumber = (TextView) adapter.getViewByPosition(rvHome, position, R.id.tv_room_number_home);
                mTvPrice = (TextView) adapter.getViewByPosition(rvHome, position, R.id.tv_price_home);
                mTvRoomType = (TextView) adapter.getViewByPosition(rvHome, position, R.id.tv_room_type_home);
                if (orderListBean != null && mLlHomeAdapter != null) {
                    // An empty selection skips the contains check and adds directly. For example,
                    // tapping row A adds it and turns it green, and tapping A again removes it and
                    // turns it grey.
                    if (mRoomOrder.size() > 0) {
                        LogUtils.e("订单长度:"+ mRoomOrder.size());
                        // contains and remove depend on OrderListBean equality; without an equals
                        // override they match by identity, so a reload clears the selection.
                        if (mRoomOrder.contains(orderListBean)) {
                            // Deselecting any row while select-all is on unchecks the box and
                            // clears the adapter flag; otherwise the adapter would still draw
                            // every row as selected when rows are rebound.
                            if (cbSelectAll.isChecked()) {
                                cbSelectAll.setChecked(false);
                                mAdapter.checkAll(false);
                            }
                            mRoomOrder.remove(orderListBean);
                            notSelected();
                        } else {
                            mRoomOrder.add(orderListBean);
                            selected();
                        }
                    } else {
                        mRoomOrder.add(orderListBean);
                        selected();
                    }
                }

            }
        });
    }

    /**
     * Must match the selected style in HomeAdapter.convert, or a tapped row would change look when
     * it is rebound.
     */
    private void selected() {
        mLlHomeAdapter.setBackgroundResource(R.drawable.green_solid_bg_shape);
        mTvRoomNumber.setTextColor(getResources().getColor(R.color.colorWhite));
        mTvPrice.setTextColor(getResources().getColor(R.color.colorWhite));
        mTvRoomType.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * Must match the unselected style in HomeAdapter.convert.
     */
    private void notSelected() {
        mLlHomeAdapter.setBackgroundResource(R.drawable.light_grey_shape);
        mTvRoomNumber.setTextColor(getResources().getColor(R.color.color8D));
        mTvPrice.setTextColor(getResources().getColor(R.color.colorYellow));
        mTvRoomType.setTextColor(getResources().getColor(R.color.color8D));
    }

    @OnClick({R.id.btn_urgent, R.id.btn_once_bill, R.id.cb_select_all, R.id.tv_filter})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.cb_select_all:
                // Select-all does nothing until a page has arrived and set mOrderList.
                if (mOrderList != null) {
                    mRoomOrder.clear();
                    if (cbSelectAll.isChecked()) {
                        mRoomOrder.addAll(mOrderList);
                    } else {
                        mRoomOrder.removeAll(mOrderList);
                    }
                    mAdapter.checkAll(cbSelectAll.isChecked());
                    // Rebinding all rows is what makes the new select-all flag visible.
                    mAdapter.setNewData(mOrderList);
                }
                break;
            //  加急发单
            case R.id.btn_urgent:
                // Needs at least one selected order; the ids are sent as one comma-joined string
                // under room_type_id, the key UrgentDispatchActivity reads.
                if (mRoomOrder.size() > 0) {
                    String orderId = getOrderIds();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("room_type_id", orderId);
                    Intent urgentIntent = new Intent(getContext(), UrgentDispatchActivity.class);
                    urgentIntent.putExtras(bundle);
                    startActivity(urgentIntent);
                } else {
                    ToastUtils.showShort("请选择脏房");
                }
                break;
            // 一键发单
            case R.id.btn_once_bill:
                // As with urgent dispatch, at least one order must be selected, but here the
                // joined ids go under the key order_id.
                if (mRoomOrder.size() > 0) {
                    String orderId = getOrderIds();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order_id", orderId);
                    Intent onceBillIntent = new Intent(getContext(), OnceBillActivity.class);
                    onceBillIntent.putExtras(bundle);
                    startActivity(onceBillIntent);
                } else {
                    ToastUtils.showShort("请选择脏房");
                }
                break;
            // 条件筛选
            case R.id.tv_filter:
                // The popup is built only after filter options have arrived.
                if (mFilterBy != null) {
                    mPopupView = new CustomDrawerPopupView(getContext(), mFilterBy);
                    new XPopup.Builder(getContext())
                            .popupPosition(PopupPosition.Right)
                            .hasStatusBarShadow(true)
                            .asCustom(mPopupView)
                            .show();
                    // Attaches the result listener to the popup that was just shown; it relies on
                    // mPopupView having been assigned above.
                    popup();
                }
                break;
            default:
                break;
        }
    }

    public void popup() {
        mPopupView.setOnItemDataListener(new CustomDrawerPopupView.OnItemDataListener() {
            @Override
            public void onItemData(List<String> data) {
                // The popup list is read by index as room type, building, floor, so it must have
                // at least three entries.
                mRoomType = data.get(0);
                mBuilding = data.get(1);
                mFloor = data.get(2);
                LogUtils.e("回传数据成功",mRoomType,mBuilding,mFloor);
                // Arguments go in floor, room type, building order, the same order getRoom and
                // loadMore use.
                mPresenter.filter(mFloor, mRoomType, mBuilding);
            }
        });
    }

    /**
     * 拼接订单
     */
    private String getOrderIds() {
        // Ids are joined in selection order, so selecting 12, then 15, then 20 gives "12,15,20".
        // An empty selection gives an empty string, though both callers check the size first.
        StringBuilder builder = new StringBuilder();
        for (Room.OrderListBean listBean : mRoomOrder) {
            if (builder.length() == 0) {
                builder.append(listBean.getId());
            } else {
                builder.append(",").append(listBean.getId());
            }
        }
        return builder.toString();
    }

    @Override
    public void showLoading() {
        // The three holder calls map loading, success and failure onto the wrapped list.
        mHolder.showLoading();
    }

    @Override
    public void hideLoading() {
        mHolder.showLoadSuccess();
    }

    @Override
    public void showLoadFailed() {
        mHolder.showLoadFailed();
    }

    @Override
    public void onRetry() {
        // Retry reloads with empty filters rather than the ones last chosen in the popup.
        mPresenter.getRoom("", "", "");
    }

    @Override
    public void setRoom(Room room, int loadType) {
        // A null list keeps the previous mOrderList, but the null is still passed to the load
        // helper. A new first page drops the selection made on the rows it replaces.
        if (room.getOrder_list() != null) {
            // After a refresh, rows in the new first page are unselected. On a later page with
            // select-all checked, the new orders join the selection, so they are dispatched too.
            if (loadType == Constant.LoadType.TYPE_REFRESH_SUCCESS) {
                mRoomOrder.clear();
                cbSelectAll.setChecked(false);
                mAdapter.checkAll(false);
            } else if (cbSelectAll.isChecked()) {
                mRoomOrder.addAll(room.getOrder_list());
            }
        }
        // The inherited helper gets the adapter, the refresh layout, the new orders and the load
        // type.
        setLoadDataResult(mAdapter, swipeRefresh, room.getOrder_list(), loadType);
        if (room.getOrder_list() != null) {
            // mOrderList points at the adapter's own data list, so pages appended later are seen
            // by select-all.
            mOrderList = mAdapter.getData();
        }
    }

    @Override
    public void setFilterBy(FilterBy filterBy) {
        mFilterBy = filterBy;
    }

    @Override
    public void onRefresh() {
        // Refresh passes no filter values, unlike load-more.
        swipeRefresh.setRefreshing(true);
        mPresenter.refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Each further page uses the filters last set by the popup.
        mPresenter.loadMore(mFloor, mRoomType, mBuilding);
    }
}
