/*
 * Shows rooms in a three-column staggered grid with pull-to-refresh and load-more, and lets the
 * user pick rooms before sending an order. A tap toggles the room in mRoomOrder. Because the
 * adapter is given that same list object, the tapped row is recoloured at once by selected or
 * notSelected, and rows bound later are coloured by the adapter from the same list. The send
 * button joins the chosen rooms' ids with commas and opens the urgent dispatch screen. A
 * successful refresh clears the selection.
 */
package com.renmeza.hotel.roomandant_hotel.ui.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseActivity;
import com.renmeza.hotel.roomandant_hotel.bean.RoomList;
import com.renmeza.hotel.roomandant_hotel.common.Constant;
import com.renmeza.hotel.roomandant_hotel.ui.dispatch.urgent.UrgentDispatchActivity;
import com.renmeza.hotel.roomandant_hotel.ui.room.add.AddRoomActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间列表
 */
public class RoomListActivity extends BaseActivity<RoomListPresenter> implements RoomListContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.rv_room_list)
    RecyclerView rvRoomList;
    @BindView(R.id.srl_room_list)
    SwipeRefreshLayout srlRoomList;


    /**
     * These hold the views of the most recently tapped row. They are looked up again on every tap
     * and used only by selected and notSelected.
     */
    private LinearLayout mLlHomeAdapter;
    private TextView mTvRoomNumber, mTvPrice, mTvRoomType;
    /**
     * The selection, in tap order. This is the same object the adapter reads, so changes here show
     * the next time a row is bound, and the order of the list sets the order of ids in
     * getRoomTypeId.
     */
    private List<RoomList.DataBean> mRoomOrder = new ArrayList<>();

    private RoomListAdapter mAdapter;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView() {
        // initRecyclerView creates mAdapter, which onClick and setOnLoadMoreListener below
        // dereference, so it has to run first.
        initRecyclerView();
        onClick();
        srlRoomList.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this);
        // The first page is 1; refresh and loadMore take no argument.
        mPresenter.getRoomList(1);
    }

    /**
     * 布局管理器和适配器
     */
    private void initRecyclerView() {
        List<RoomList.DataBean> mData = new ArrayList<>();
        //三列瀑布流布局
        rvRoomList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        //提升运行效率
        rvRoomList.setHasFixedSize(true);
        //设置适配器
        mAdapter = new RoomListAdapter(mData);
        // The list itself is passed rather than a copy, so later add, remove and clear calls on
        // mRoomOrder are visible to the adapter without another setSelected call.
        mAdapter.setSelected(mRoomOrder);
        rvRoomList.setAdapter(mAdapter);
    }


    private void onClick() {
        //item的点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RoomList.DataBean item = (RoomList.DataBean) adapter.getItem(position);
                //找到相对应的控件并赋值
                mLlHomeAdapter = (LinearLayout) adapter.getViewByPosition(rvRoomList, position, R.id.ll_home_adapter);
                mTvRoomNumber = (TextView) adapter.getViewByPosition(rvRoomList, position, R.id.tv_room_number_home);
                mTvPrice = (TextView) adapter.getViewByPosition(rvRoomList, position, R.id.tv_price_home);
                mTvRoomType = (TextView) adapter.getViewByPosition(rvRoomList, position, R.id.tv_room_type_home);
                if (item != null && mLlHomeAdapter != null) {
                    // Toggling relies on contains and remove, i.e. on DataBean.equals. With an
                    // empty list the tap always takes the add path, so a room is never added
                    // twice.
                    if (mRoomOrder.size() > 0) {
                        if (mRoomOrder.contains(item)) {
                            mRoomOrder.remove(item);
                            notSelected();
                        } else {
                            mRoomOrder.add(item);
                            selected();
                        }
                    } else {
                        mRoomOrder.add(item);
                        selected();
                    }
                    LogUtils.e("订单长度:" + mRoomOrder.size());
                }


            }
        });
    }

    /**
     * Only recolours the row just tapped; the adapter's convert draws the same colours from the
     * selection list when the row is bound again.
     */
    private void selected() {
        mLlHomeAdapter.setBackgroundResource(R.drawable.green_solid_bg_shape);
        mTvRoomNumber.setTextColor(getResources().getColor(R.color.colorWhite));
        mTvPrice.setTextColor(getResources().getColor(R.color.colorWhite));
        mTvRoomType.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * Restores the unselected colours, matching the adapter's else branch: grey background,
     * color8D text and a yellow price.
     */
    private void notSelected() {
        mLlHomeAdapter.setBackgroundResource(R.drawable.light_grey_shape);
        mTvRoomNumber.setTextColor(getResources().getColor(R.color.color8D));
        mTvPrice.setTextColor(getResources().getColor(R.color.colorYellow));
        mTvRoomType.setTextColor(getResources().getColor(R.color.color8D));
    }


    @OnClick({R.id.img_back_room_list, R.id.tv_add_room_list, R.id.btr_add_send_order_room_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_room_list://返回按钮
                finish();
                break;
            case R.id.tv_add_room_list://添加按钮
                startActivity(new Intent(this, AddRoomActivity.class));
                break;
            case R.id.btr_add_send_order_room_list://发送订单
                // With nothing selected, only a toast is shown and no screen opens.
                if (mRoomOrder.size() == 0) {
                    ToastUtils.showShort("请选择房间");
                } else {
                    // The ids of the selected rooms are sent under the key room_type_id.
                    String typeId = getRoomTypeId();
                    Bundle bundle = new Bundle();
                    bundle.putString("room_type_id", typeId);
                    Intent intent = new Intent(this, UrgentDispatchActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Joins the ids with commas in selection order, with no leading or trailing comma. For
     * example, ids 3, 7 and 12 tapped in that order give "3,7,12", one id gives "3", and an empty
     * selection gives "".
     */
    private String getRoomTypeId() {
        StringBuilder stringBuilder = new StringBuilder();
        for (RoomList.DataBean item : mRoomOrder) {
            if (stringBuilder.length() == 0){
                stringBuilder.append(item.getId());
            }else {
                stringBuilder.append(",");
                stringBuilder.append(item.getId());
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public void setRoomList(RoomList list, int loadType) {
        // The load type tells the base helper whether to replace the list or append to it. A
        // new first page drops the selection made on the rows it replaces.
        if (loadType == Constant.LoadType.TYPE_REFRESH_SUCCESS && list.getData() != null) {
            // The selection is cleared before the rows are handed to setLoadDataResult, so the new
            // first page is bound with nothing selected. Load-more results keep the selection.
            mRoomOrder.clear();
        }
        setLoadDataResult(mAdapter, srlRoomList, list.getData(), loadType);
    }

    @Override
    public void onRefresh() {
        srlRoomList.setRefreshing(true);
        // The page number is not passed here; it is left to the presenter, as the contract
        // describes.
        mPresenter.refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_list;
    }

}
