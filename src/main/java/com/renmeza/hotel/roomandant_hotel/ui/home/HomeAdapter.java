/*
 * Binds each order to a row showing the room list, the price after a yuan sign and the type name.
 * It draws the row as selected (green background, white text) or unselected (grey background, grey
 * and yellow text). The look comes from a select-all flag and a selection list, both set by the
 * fragment and read only at bind time, so callers must rebind rows, for example with setNewData,
 * after changing either.
 */
package com.renmeza.hotel.roomandant_hotel.ui.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.bean.Room;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页适配器
 */
public class HomeAdapter extends BaseQuickAdapter<Room.OrderListBean, BaseViewHolder> {

    /**
     * One flag for the whole list: when true every row is drawn as selected.
     */
    private boolean isCheckAll;
    /**
     * The fragment's selection list; a row in it is drawn as selected.
     */
    private List<Room.OrderListBean> mSelected = new ArrayList<>();

    /**
     * The data list may be null; each row inflates adapter_home.
     */
    public HomeAdapter(@Nullable List<Room.OrderListBean> data) {
        super(R.layout.adapter_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Room.OrderListBean item) {
        // The price is the yuan sign joined directly to getActual_money, so a value of 120 shows
        // as ￥120.
        helper.setText(R.id.tv_room_number_home, item.getRoom_list())
                .setText(R.id.tv_price_home, "￥" + item.getActual_money())
                .setText(R.id.tv_room_type_home, item.getName());
        // Either condition selects the row; with the flag on, every row is green even when the
        // selection list is empty.
        if (isCheckAll || mSelected.contains(item)){
            helper.setBackgroundRes(R.id.ll_home_adapter,R.drawable.green_solid_bg_shape)
                    .setTextColor(R.id.tv_room_number_home,mContext.getResources().getColor(R.color.colorWhite))
                    .setTextColor(R.id.tv_price_home,mContext.getResources().getColor(R.color.colorWhite))
                    .setTextColor(R.id.tv_room_type_home,mContext.getResources().getColor(R.color.colorWhite));
        } else {
            helper.setBackgroundRes(R.id.ll_home_adapter,R.drawable.light_grey_shape)
                    .setTextColor(R.id.tv_room_number_home,mContext.getResources().getColor(R.color.color8D))
                    .setTextColor(R.id.tv_price_home,mContext.getResources().getColor(R.color.colorYellow))
                    .setTextColor(R.id.tv_room_type_home,mContext.getResources().getColor(R.color.color8D));
        }
    }

    /**
     * 全选
     */
    public void checkAll(boolean isCheck) {
        // Only stores the flag; rows already on screen keep their look until they are bound again.
        this.isCheckAll = isCheck;
    }

    public void setSelected(List<Room.OrderListBean> selected) {
        // Stores the caller's list object itself, so orders the fragment later adds or removes are
        // seen at the next bind with no further call.
        mSelected = selected;
    }
}
