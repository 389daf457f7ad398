// Stand-in for XPopup's DrawerPopupView: a dimmed full-screen layer over the activity content with getImplLayoutId() as a drawer at one side.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.graphics.ColorUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class DrawerPopupView extends FrameLayout {

    private static final int SHADOW = 0x66000000;

    public PopupPosition popupPosition = PopupPosition.Left;
    public boolean hasStatusBarShadow;
    private FrameLayout mDrawer;
    private int mStatusBarColor;

    public DrawerPopupView(Context context) {
        super(context);
        setBackgroundColor(SHADOW);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    protected abstract int getImplLayoutId();

    /** Called once, after the layout is inflated. */
    protected void onCreate() {
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /**
     * The layer appears and goes at once in this stub, with no slide or fade, unlike XPopup, whose
     * drawer slides in from its side.
     */
    public void show() {
        if (getParent() != null) {
            return;
        }
        if (mDrawer == null) {
            mDrawer = new FrameLayout(getContext());
            mDrawer.setBackgroundColor(0xFFFFFFFF);
            mDrawer.setClickable(true);
            int gravity = popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
            addView(mDrawer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), mDrawer, true);
            onCreate();
        }
        Activity activity = activity();
        if (hasStatusBarShadow) {
            Window window = activity.getWindow();
            mStatusBarColor = window.getStatusBarColor();
            window.setStatusBarColor(ColorUtils.compositeColors(SHADOW, mStatusBarColor));
        }
        ((ViewGroup) activity.findViewById(android.R.id.content))
                .addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        if (hasStatusBarShadow) {
            activity().getWindow().setStatusBarColor(mStatusBarColor);
        }
        ((ViewGroup) getParent()).removeView(this);
    }
}
