/*
 * List adapter for news items. Each row shows the item's image, title and description.
 */
package com.renmeza.hotel.roomandant_hotel.ui.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.bean.News;

import java.util.List;

public class NewsHomeAdapter extends BaseQuickAdapter<News.DataBean, BaseViewHolder> {
    public NewsHomeAdapter(@Nullable List<News.DataBean> data) {
        super(R.layout.adapter_news_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, News.DataBean item) {
        ImageView imgNews = helper.getView(R.id.img_item_news);
        // The item's image value is treated as a path and joined to a fixed base URL, so it must
        // start at the server root.
        String url = "http://news.hotel.example" + item.getImage();
        // When the image fails to load, the img_item drawable is shown instead. Glide is tied to
        // the adapter's context.
        Glide.with(mContext).load(url).error(R.drawable.img_item).into(imgNews);
        helper.setText(R.id.tv_title_item_news, item.getTitle())
                .setText(R.id.tv_content_item_news, item.getDescription());
    }
}
