/*
 * Puts plain text on the system clipboard through the application's ClipboardManager, replacing
 * whatever clip was there; the clip's label is always "text".
 */
package com.renmeza.hotel.roomandant_hotel.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.renmeza.hotel.roomandant_hotel.base.App;

public class ClipboardUtils {

    /**
     * 复制文本到剪贴板
     */
    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
