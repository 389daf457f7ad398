/*
 * Gloading calls this adapter to get the view for a status. It reuses the given view when it is
 * already a GlobalLoadingStatusView; otherwise it builds one bound to the holder's retry task.
 * Either way, the status is then applied to it.
 */
package com.renmeza.hotel.roomandant_hotel.gloading;

import android.support.annotation.Nullable;
import android.view.View;

import com.billy.android.loading.Gloading;

/**
 * 全局加载 适配器
 *
 */

public class GlobalAdapter implements Gloading.Adapter {

    @Nullable
    @Override
    public View getView(Gloading.Holder holder, @Nullable View convertView, int status) {

        // A null convertView, or one of any other type, is ignored, and a new view is built below.
        GlobalLoadingStatusView statusView = (convertView instanceof GlobalLoadingStatusView) ? (GlobalLoadingStatusView) convertView : null;

        ///////////////////////////////////////////////////////////////////////////
        // 根据状态设置不同的图标和文案
        ///////////////////////////////////////////////////////////////////////////
        if (statusView == null) {
            // The retry task is fixed when the view is constructed, so a reused view keeps the
            // task it was first built with.
            statusView = new GlobalLoadingStatusView(holder.getContext(), holder.getRetryTask());
        }
        statusView.setStatus(status); // 设置布局内容
        return statusView;
    }

}
