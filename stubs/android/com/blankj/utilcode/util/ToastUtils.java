// Stand-in for utilcode's ToastUtils: short android.widget.Toasts (text or a custom layout) at an optional gravity.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.Toast;

public final class ToastUtils {

    private static int sGravity = -1;
    private static int sXOffset;
    private static int sYOffset;

    private ToastUtils() {
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void showShort(final CharSequence text) {
        show(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT);
                gravity(toast).show();
            }
        });
    }

    public static void showCustomShort(final int layoutId) {
        show(new Runnable() {
            @Override
            public void run() {
                Toast toast = new Toast(Utils.getApp());
                toast.setView(LayoutInflater.from(Utils.getApp()).inflate(layoutId, null));
                toast.setDuration(Toast.LENGTH_SHORT);
                gravity(toast).show();
            }
        });
    }

    private static Toast gravity(Toast toast) {
        if (sGravity != -1) {
            toast.setGravity(sGravity, sXOffset, sYOffset);
        }
        return toast;
    }

    private static void show(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
