/*
 * Binds one room per row: the room number, the prefixed actual price and the name, plus selected
 * or unselected colours. The colours come from an all-selected flag or from the selection list the
 * activity hands over, and they are reapplied on every bind so that recycled rows do not keep a
 * previous row's colours.
 */
package com.renmeza.hotel.roomandant_hotel.ui.room;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.bean.RoomList;

import java.util.ArrayList;
import java.util.List;

public class RoomListAdapter extends BaseQuickAdapter<RoomList.DataBean, BaseViewHolder> {

    /**
     * Read only in convert. checkAll does not notify the adapter, so the flag shows only as rows
     * are bound again.
     */
    private boolean isCheckAll;
    /**
     * The activity's selection list; a row in it is drawn as selected.
     */
    private List<RoomList.DataBean> mSelected = new ArrayList<>();

    public RoomListAdapter(@Nullable List<RoomList.DataBean> data) {
        super(R.layout.adapter_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomList.DataBean item) {
        // The room number text comes from getRoom_list, the price from getActual_money after a
        // fixed prefix character, and the type text from getName.
        helper.setText(R.id.tv_room_number_home, item.getRoom_list())
                .setText(R.id.tv_price_home, "\uffe5" + item.getActual_money())
                .setText(R.id.tv_room_type_home, item.getName());
        // One flag colours every bound row as selected; otherwise a row is coloured by whether the
        // selection list holds it.
        if (isCheckAll || mSelected.contains(item)){
            helper.setBackgroundRes(R.id.ll_home_adapter, R.drawable.green_solid_bg_shape)
                  .setTextColor(R.id.tv_room_number_home,mContext.getResources().getColor(R.color.colorWhite))
                  .setTextColor(R.id.tv_price_home,mContext.getResources().getColor(R.color.colorWhite))
                  .setTextColor(R.id.tv_room_type_home,mContext.getResources().getColor(R.color.colorWhite));
        }else {
            helper.setBackgroundRes(R.id.ll_home_adapter, R.drawable.light_grey_shape)
                  .setTextColor(R.id.tv_room_number_home,mContext.getResources().getColor(R.color.color8D))
                  .setTextColor(R.id.tv_price_home,mContext.getResources().getColor(R.color.colorYellow))
                  .setTextColor(R.id.tv_room_type_home,mContext.getResources().getColor(R.color.color8D));
        }
    }

    /**
     * Only stores the flag; no rows are redrawn by this call.
     */
    public void checkAll(boolean isCheck){
        isCheckAll = isCheck;
    }

    /**
     * Stores the caller's list itself, replacing the initial empty list, so later changes the
     * caller makes appear the next time a row is bound.
     */
    public void setSelected(List<RoomList.DataBean> selected) {
        mSelected = selected;
    }
}
