// Stand-in for utilcode's PermissionUtils: expands permission groups to the declared permissions and asks for the
// missing ones through a headless Fragment on the top Activity, reporting granted / denied lists.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionUtils {

    private final List<String> mPermissions = new ArrayList<>();
    private final List<String> mAsked = new ArrayList<>();
    private OnRationaleListener mRationale;
    private FullCallback mCallback;

    private PermissionUtils(String... permissions) {
        List<String> declared;
        try {
            String[] requested = Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            declared = requested == null ? new ArrayList<String>() : Arrays.asList(requested);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (String permission : permissions) {
            for (String p : group(permission)) {
                if (declared.contains(p) && !mPermissions.contains(p)) {
                    mPermissions.add(p);
                }
            }
        }
    }

    private static String[] group(String permission) {
        switch (permission) {
            case "android.permission-group.CAMERA":
                return new String[]{"android.permission.CAMERA"};
            case "android.permission-group.LOCATION":
                return new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
            case "android.permission-group.PHONE":
                return new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS",
                        "android.permission.CALL_PHONE", "android.permission.ANSWER_PHONE_CALLS",
                        "android.permission.ADD_VOICEMAIL", "android.permission.USE_SIP"};
            // Groups other than these three pass through unchanged and, being undeclared, are
            // dropped; the library expands its other groups such as storage, contacts and SMS as
            // well.
            default:
                return new String[]{permission};
        }
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        mRationale = listener;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        for (String p : mPermissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), p) != PackageManager.PERMISSION_GRANTED) {
                mAsked.add(p);
            }
        }
        if (mAsked.isEmpty()) {
            mCallback.onGranted(new ArrayList<>(mPermissions));
            return;
        }
        // The top Activity must be a FragmentActivity here, since the request runs in a support
        // Fragment; the library asks from its own transparent Activity instead.
        final FragmentActivity activity = (FragmentActivity) Utils.getTopActivity();
        if (mRationale != null) {
            for (String p : mAsked) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                    mRationale.rationale(new OnRationaleListener.ShouldRequest() {
                        @Override
                        public void again(boolean again) {
                            if (again) {
                                ask(activity);
                            } else {
                                report(activity, new int[0]);
                            }
                        }
                    });
                    return;
                }
            }
        }
        ask(activity);
    }

    private void ask(FragmentActivity activity) {
        PermissionFragment.sPending = this;
        activity.getSupportFragmentManager().beginTransaction().add(new PermissionFragment(), "PermissionUtils")
                .commitAllowingStateLoss();
    }

    private void report(Activity activity, int[] grantResults) {
        List<String> granted = new ArrayList<>(mPermissions);
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        for (int i = 0; i < mAsked.size(); i++) {
            String p = mAsked.get(i);
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted.remove(p);
                denied.add(p);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                    deniedForever.add(p);
                }
            }
        }
        if (denied.isEmpty()) {
            mCallback.onGranted(granted);
        } else {
            mCallback.onDenied(deniedForever, denied);
        }
    }

    public static class PermissionFragment extends Fragment {

        static PermissionUtils sPending;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(sPending.mAsked.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionUtils pending = sPending;
            sPending = null;
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            pending.report(activity, grantResults);
        }
    }

    public interface OnRationaleListener {

        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    public interface FullCallback {

        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
