// Stand-in for utilcode's PhoneUtils: starts a call (ACTION_CALL) or the dialer (ACTION_DIAL) from the app context.
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;

public final class PhoneUtils {

    private PhoneUtils() {
    }

    public static void call(String phoneNumber) {
        start(Intent.ACTION_CALL, phoneNumber);
    }

    public static void dial(String phoneNumber) {
        start(Intent.ACTION_DIAL, phoneNumber);
    }

    private static void start(String action, String phoneNumber) {
        Intent intent = new Intent(action, Uri.parse("tel:" + phoneNumber));
        Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
