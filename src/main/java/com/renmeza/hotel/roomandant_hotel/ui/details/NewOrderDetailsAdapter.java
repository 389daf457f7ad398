/*
 * Lists strings as rows of the adapter_order_details layout, handing each string to Glide as the
 * image source for that row's ImageView.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.hotel.roomandant_hotel.R;

import java.util.List;

public class NewOrderDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NewOrderDetailsAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_order_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imgPhoto = helper.getView(R.id.img_item_order_details);
        // The row's context comes from the base adapter's mContext, so Glide's request is tied to
        // that context.
        Glide.with(mContext).load(item).into(imgPhoto);
    }

}
