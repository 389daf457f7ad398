/*
 * A vertical, horizontally centred panel of one image and one text, inflated from
 * view_global_loading_status, that setStatus switches between the Gloading states. Loading shows
 * the loading image and text. Failure chooses a no-network or a generic failure image and text
 * depending on connectivity, and makes the whole panel tap to retry. Empty data shows the empty
 * image and text, success hides the panel, and any other status falls back to the loading image
 * with the none string. A tap only reaches the retry task while the failed state is set.
 */
package com.renmeza.hotel.roomandant_hotel.gloading;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.NetworkUtils;
import com.renmeza.hotel.roomandant_hotel.R;

/**
 * 通用的加载状态视图控件，默认是加载中，支持加载失败显示网络错误，空布局居中等三种状态，带点击重试功能<br>
 */
@SuppressLint("ViewConstructor")
public class GlobalLoadingStatusView extends LinearLayout implements View.OnClickListener {

    private final ImageView mImageView;
    private final TextView mTextView;
    /**
     * May be null; onClick then does nothing.
     */
    private final Runnable mRetryTask;

    public GlobalLoadingStatusView(Context context, Runnable retryTask) {
        super(context);
        setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        // Attaches the inflated children to this layout, so the two lookups below find them within
        // this view.
        LayoutInflater.from(context).inflate(R.layout.view_global_loading_status, this, true);
        mImageView = findViewById(R.id.image);
        mTextView = findViewById(R.id.text);
        mRetryTask = retryTask;
        setBackgroundColor(0xfff0f0f0);
    }

    /**
     * 是否使文字消息视图可见性
     */
    public void setMsgViewVisibility(boolean isVisibility) {
        // GONE rather than INVISIBLE, so a hidden message takes no space and the image shifts to
        // fill it.
        mTextView.setVisibility(isVisibility ? VISIBLE : GONE);
    }

    public void setStatus(int status) {
        // Defaults used by any status the switch does not match: visible, loading image, none
        // text, and not clickable.
        int visibility = VISIBLE;

        int imgid = R.drawable.loading;
        int textid = R.string.str_none;
        boolean clickable = false;

        switch (status) {
            case Gloading.STATUS_LOAD_SUCCESS:
                visibility = GONE;
                break;
            case Gloading.STATUS_LOADING:
                textid = R.string.loading;
                break;
            case Gloading.STATUS_LOAD_FAILED:
                clickable = true;
                // Connectivity is checked when the status is set, not when the retry tap happens,
                // so the shown reason reflects that moment.
                if (!NetworkUtils.isConnected()) {
                    imgid = R.drawable.icon_loading_no_wifi;
                    textid = R.string.load_failed_no_network;
                } else {
                    imgid = R.drawable.icon_loading_failed;
                    textid = R.string.load_failed;
                }
                break;
            case Gloading.STATUS_EMPTY_DATA:
                imgid = R.drawable.img_empty;
                textid = R.string.empty;
                break;
            default:
                break;
        }

        // Built and started on every call whatever the status: one full turn about the image
        // centre every 1000 ms, repeating without end at constant speed.
        RotateAnimation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);// 设置动画的加载时间
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        mImageView.setAnimation(animation);
        animation.startNow();

        mImageView.setImageResource(imgid);
        // Only the failed status registers this view as its own listener; every other status
        // passes null, so later taps run no retry.
        setOnClickListener(clickable ? GlobalLoadingStatusView.this : null);

        mTextView.setText(textid);

        // Success hides the panel with GONE, so it also gives up its layout space.
        setVisibility(visibility);
    }

    @Override
    public void onClick(View view) {
        // Checked because the holder may supply no retry task.
        if (mRetryTask != null) {
            mRetryTask.run();
        }
    }
}
