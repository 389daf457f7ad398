/*
 * Binds each Notification to a row of adapter_news_notification, writing its title, content and
 * creation time into three text views. The starting list may be null, as the annotation allows,
 * and the activity replaces it through setNewData.
 */
package com.renmeza.hotel.roomandant_hotel.ui.message;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.bean.Notification;

import java.util.List;

public class NewsNotificationAdapter extends BaseQuickAdapter<Notification, BaseViewHolder> {

    public NewsNotificationAdapter(@Nullable List<Notification> data) {
        super(R.layout.adapter_news_notification, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Notification item) {
        // Each setter returns the holder, so the three fields are set in one chain; the creation
        // time is shown exactly as the bean holds it, with no date formatting.
        helper.setText(R.id.tv_message_title, item.getTitle())
                .setText(R.id.tv_message_content, item.getContent())
                .setText(R.id.tv_message_date, item.getCreated_at());

    }
}
