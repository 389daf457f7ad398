/*
 * Turns a list of image URL strings into a row of images, one adapter_horizontal_imgage item each,
 * loaded by Glide.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details.deduction;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.hotel.roomandant_hotel.R;

import java.util.List;

public class HorizontalImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HorizontalImageAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_horizontal_imgage, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.img_deduction);
        // mContext is the adapter's context from BaseQuickAdapter; Glide loads the URL string
        // asynchronously into the row's image view.
        Glide.with(mContext).load(item).into(imageView);

    }


}
