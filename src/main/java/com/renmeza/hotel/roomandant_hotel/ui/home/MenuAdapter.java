/*
 * List adapter that shows each string in a menu row, styled with a light grey background and a
 * fixed text colour.
 */
package com.renmeza.hotel.roomandant_hotel.ui.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.hotel.roomandant_hotel.R;

import java.util.List;

import javax.inject.Inject;

public class MenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Inject
    public MenuAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Background and colour are set on every bind, so a recycled row never keeps styling from
        // an earlier item.
        helper.setText(R.id.tv_menu_adapter, item)
                .setBackgroundRes(R.id.tv_menu_adapter, R.drawable.light_grey_shape)
                .setTextColor(R.id.tv_menu_adapter, mContext.getResources().getColor(R.color.color8D));
    }
}
