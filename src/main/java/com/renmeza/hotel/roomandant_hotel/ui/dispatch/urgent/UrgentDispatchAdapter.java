/*
 * Binds each room-type entry to a row of adapter_urgent_dispatch: its room list, its actual money
 * and a text of four linen counts. It also makes the modify icon report taps through the
 * item-child-click listener that UrgentDispatchActivity sets.
 */
package com.renmeza.hotel.roomandant_hotel.ui.dispatch.urgent;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.bean.RoomTypeInfo;

import java.util.List;

public class UrgentDispatchAdapter extends BaseQuickAdapter<RoomTypeInfo.ResultBean, BaseViewHolder> {

    /**
     * The annotation allows a null list; the activity passes an empty one and later replaces it
     * with setNewData.
     */
    public UrgentDispatchAdapter(@Nullable List<RoomTypeInfo.ResultBean> data) {
        super(R.layout.adapter_urgent_dispatch, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomTypeInfo.ResultBean item) {
        // Same wording as onActivityResult builds, e.g. towel 2, square scarf 2, sheets 1, quilt 1
        // gives 2个毛巾，2个方巾，1个1.3m床单，1个被套.
        String info = item.getTowel() + "个毛巾，" + item.getSquare_scarf() + "个方巾，" + item.getSheets() + "个1.3m床单，" + item.getQuilt()+"个被套";
        helper
                .setText(R.id.tv_room_number_item_urgent_dispatch, item.getRoom_list())
                .setText(R.id.tv_cost_item_urgent_dispatch, item.getActual_money())
                .setText(R.id.tv_info_item_urgent_dispatch, info);
        // Without this registration, taps on the icon would not reach onItemChildClick.
        helper.addOnClickListener(R.id.img_modify_item_urgent_dispatch);


    }
}
