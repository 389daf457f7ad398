/*
 * Binds each ResultBean to one adapter_work_record row. The room list is shown followed by 房, the
 * name goes in the status view, and the creation time goes in the date view. A room list of 302,
 * for example, shows as 302房.
 */
package com.renmeza.hotel.roomandant_hotel.ui.center.work;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.bean.WorkRecord;

import java.util.List;

public class WorkRecordAdapter extends BaseQuickAdapter<WorkRecord.ResultBean, BaseViewHolder> {
    public WorkRecordAdapter(@Nullable List<WorkRecord.ResultBean> data) {
        super(R.layout.adapter_work_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkRecord.ResultBean item) {
        helper.setText(R.id.tv_room_number_item_work_record, item.getRoom_list() + "房")
                .setText(R.id.tv_status_item_work_record, item.getName())
                .setText(R.id.tv_date_item_work_record, item.getCreated_at());

    }
}
