/*
 * Binds each QuestionBean to one adapter_customer_service row, with its question in the title view
 * and its answer in the content view. BaseQuickAdapter holds the list and calls convert for every
 * row it shows.
 */
package com.renmeza.hotel.roomandant_hotel.ui.center.service;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.bean.CustomerService;

import java.util.List;

public class CustomerServiceAdapter extends BaseQuickAdapter<CustomerService.QuestionBean, BaseViewHolder> {


    public CustomerServiceAdapter(@Nullable List<CustomerService.QuestionBean> data) {
        // The activity passes an empty list here and fills it later through setNewData.
        super(R.layout.adapter_customer_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerService.QuestionBean item) {
        helper.setText(R.id.tv_title_customer_service_item, item.getQuestion())
                .setText(R.id.tv_content_customer_service_item, item.getAnswer());
    }
}
