/*
 * Binds each failure tag to one row of adapter_deduction_text, showing its information and its
 * money with a minus sign in front.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details.deduction;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.bean.OrderDetails;

import java.util.List;

public class DeductionTextAdapter extends BaseQuickAdapter<OrderDetails.FailureTagsBean, BaseViewHolder> {
    public DeductionTextAdapter(@Nullable List<OrderDetails.FailureTagsBean> data) {
        super(R.layout.adapter_deduction_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetails.FailureTagsBean item) {
        // setText returns the holder, so the two calls chain; money 20 shows as "-20".
        helper.setText(R.id.tv_deduction, item.getInformation())
                .setText(R.id.tv_deduction_money, "-" + item.getMoney());
    }
}
