/*
 * Wraps the PermissionUtils request chain so callers can ask for an Android permission group with
 * one call and get a plain callback. The public methods all delegate to the private request, which
 * registers a rationale dialog and a result callback, then starts the request. The denied listener
 * is optional and may be null.
 */
package com.renmeza.hotel.roomandant_hotel.helper;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

public class PermissionHelper {

    /**
     * 申请相机权限
     *
     * @param grantedListener
     */
    public static void requestCamera(OnPermissionGrantedListener grantedListener) {
        // Passes a group name rather than a single permission. No denied listener is given, so a
        // denial only logs and, if the denial is permanent, shows the settings dialog.
        request(grantedListener, "android.permission-group.CAMERA");
    }

    /**
     * 申请定位权限
     *
     * @param grantedListener
     */
    public static void requestLocation(OnPermissionGrantedListener grantedListener) {
        request(grantedListener, "android.permission-group.LOCATION");
    }

    /**
     * 申请拨打电话权限
     *
     * @param grantedListener
     */
    public static void requestPhone(OnPermissionGrantedListener grantedListener) {
        request(grantedListener, "android.permission-group.PHONE");
    }

    /**
     * 申请拨打电话权限
     *
     * @param grantedListener
     * @param deniedListener
     */
    public static void requestPhone(OnPermissionGrantedListener grantedListener,
                                    OnPermissionDeniedListener deniedListener) {
        // This overload is the only public path that supplies a denied listener.
        request(grantedListener, deniedListener, "android.permission-group.PHONE");
    }

    /**
     * 申请权限
     *
     * @param grantedListener
     * @param permissions
     */
    public static void request(OnPermissionGrantedListener grantedListener,
                               String... permissions) {
        // A null denied listener is allowed because the callback checks for null before calling
        // it.
        request(grantedListener, null, permissions);
    }

    /**
     * 申请权限
     *
     * @param grantedListener
     * @param deniedListener
     * @param permissions
     */
    private static void request(final OnPermissionGrantedListener grantedListener,
                                final OnPermissionDeniedListener deniedListener, String... permissions) {
        // The chain sets the permissions, then the rationale, then the callback. The final
        // request() starts the prompt; nothing is asked without it.
        PermissionUtils.permission(permissions)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final ShouldRequest shouldRequest) {
                        // The rationale step does not continue by itself; the pending
                        // ShouldRequest is handed to DialogHelper.
                        DialogHelper.showRationaleDialog(shouldRequest);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // The granted listener may be null, for example when request is called
                        // with no listener.
                        if (grantedListener != null) {
                            grantedListener.onPermissionGranted();
                        }
                        LogUtils.d(permissionsGranted);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        // The settings dialog opens only when at least one permission was denied
                        // forever. The denied listener runs in either case. For example, if the
                        // forever list is empty and the denied list is [CAMERA], there is no
                        // dialog but the listener is called.
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogHelper.showOpenAppSettingDialog();
                        }
                        if (deniedListener != null) {
                            deniedListener.onPermissionDenied();
                        }
                        LogUtils.d(permissionsDeniedForever, permissionsDenied);
                    }
                })
                .request();
    }

    /**
     * 权限被授予的监听器
     */
    public interface OnPermissionGrantedListener {

        /**
         * 权限被授予
         */
        void onPermissionGranted();
    }

    /**
     * 权限被拒绝的监听器
     */
    public interface OnPermissionDeniedListener {

        /**
         * 权限被拒绝
         */
        void onPermissionDenied();
    }
}
