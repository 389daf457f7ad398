/*
 * Binds PictureItem entries to image cells loaded from each item's absolute path, with clicks on
 * the image and on its delete icon routed to the adapter's child-click listener.
 */
package com.renmeza.hotel.roomandant_hotel.ui.audit;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.hotel.roomandant_hotel.R;

import devin.com.picturepicker.javabean.PictureItem;

import java.util.List;

public class AuditNotPassImageAdapter extends BaseQuickAdapter<PictureItem, BaseViewHolder> {
    public AuditNotPassImageAdapter(@Nullable List<PictureItem> data) {
        super(R.layout.adapter_audit_not_pass_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureItem item) {
        Glide.with(mContext).load(item.pictureAbsPath)
                .placeholder(R.drawable.icon_add)
                .into((ImageView) helper.getView(R.id.img_audit));

        // Both views report through the adapter's item-child click listener, so the host tells
        // them apart by view id.
        helper.addOnClickListener(R.id.img_audit)
                .addOnClickListener(R.id.img_delete);

        // setGone(id, false) hides the view: with three items, position 2 loses its delete icon
        // while positions 0 and 1 show it.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setGone(R.id.img_delete, false);
        } else {
            helper.setGone(R.id.img_delete, true);
        }
    }

    @NonNull
    @Override
    public List<PictureItem> getData() {
        return super.getData();
    }
}
