/*
 * Binds each Dispatch.ResultBean to one row of the adapter_dispatch layout, showing the room list,
 * actual money and a supplies summary. The modify icon is registered as a child click, so taps on
 * it reach the hosting screen's item-child listener.
 */
package com.renmeza.hotel.roomandant_hotel.ui.dispatch;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.bean.Dispatch;

import java.util.List;

public class DispatchAdapter extends BaseQuickAdapter<Dispatch.ResultBean, BaseViewHolder> {

	public DispatchAdapter(@Nullable List<Dispatch.ResultBean> data) {
		super(R.layout.adapter_dispatch, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Dispatch.ResultBean item) {
		// The summary is one line of four "count + unit" parts in fixed order: towels, square
		// scarves, 1.3 m sheets, then quilt covers.
		String info = item.getTowel() + "个毛巾，" +
				item.getSquare_scarf() + "个方巾，" +
				item.getSheets() + "个1.3m床单，" +
				item.getQuilt() + "个被套";
		helper.setText(R.id.tv_room_number_item_send_order, item.getRoom_list())
				.setText(R.id.tv_cost_item_send_order, item.getActual_money())
				.setText(R.id.tv_info_item_send_order, info);
		helper.addOnClickListener(R.id.img_modify_item_send_order);
	}
}
