/*
 * Shows two blocking permission dialogs on whichever activity is on top. One relays the user's yes
 * or no back to the permission library's ShouldRequest callback; the other offers to open this
 * app's system settings page after a permission was refused.
 */
package com.renmeza.hotel.roomandant_hotel.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.blankj.utilcode.util.PermissionUtils.OnRationaleListener.ShouldRequest;
import com.blankj.utilcode.util.Utils;

/**
 * Permission dialogs shown on the current activity.
 */
public class DialogHelper {

    /**
     * Neither button can be skipped: the dialog is not cancelable, so a back press or outside tap
     * never leaves shouldRequest unanswered.
     */
    public static void showRationaleDialog(final ShouldRequest shouldRequest) {
        new AlertDialog.Builder(Utils.getTopActivity())
                .setTitle("权限申请")
                .setMessage("此功能需要相应权限，是否继续申请？")
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                    }
                })
                .setCancelable(false)
                .show();
    }

    public static void showOpenAppSettingDialog() {
        // Captured once so the settings intent is built from the same activity the dialog is shown
        // on.
        final Activity activity = Utils.getTopActivity();
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("权限已被拒绝，请到应用设置中打开")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package: URI opens this app's own details page, where the user can
                        // switch the permission on.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show();
    }
}
