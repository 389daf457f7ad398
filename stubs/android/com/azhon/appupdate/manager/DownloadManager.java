// Stand-in for AppUpdate's DownloadManager: asks before updating to a newer version code, downloads the apk over HTTP
// into the app's files (resuming a partial download), reports to the listener and optionally opens the installer.
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {

    private static final String TAG = "AppUpdate";
    private static final String CHANNEL = "appUpdate";
    private static final int NOTIFY_ID = 1011;

    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private String mApkName;
    private String mApkUrl;
    private int mSmallIcon;
    private boolean mShowNewerToast;
    private UpdateConfiguration mConfiguration = new UpdateConfiguration();
    private int mApkVersionCode;
    private String mApkVersionName = "";
    private String mAuthorities;
    private String mApkDescription = "";

    private DownloadManager(Context context) {
        mContext = context;
    }

    /**
     * Each call builds a new manager here, whereas the library keeps one shared instance, so
     * settings made on one call are not seen by the next.
     */
    public static DownloadManager getInstance(Context context) {
        return new DownloadManager(context);
    }

    public DownloadManager setApkName(String apkName) {
        mApkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        mApkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        mSmallIcon = smallIcon;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        mShowNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        mConfiguration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        mApkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        mApkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setAuthorities(String authorities) {
        mAuthorities = authorities;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        mApkDescription = apkDescription;
        return this;
    }

    public void download() {
        int installed;
        try {
            installed = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (mApkVersionCode <= installed) {
            if (mShowNewerToast) {
                Toast.makeText(mContext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        final OnDownloadListener listener = mConfiguration.onDownloadListener;
        // A platform AlertDialog whose buttons close it on press, even with forcedUpgrade; the
        // library's own update dialog stays open on a forced upgrade and shows the download
        // progress in it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + mApkVersionName)
                .setMessage(mApkDescription)
                .setCancelable(!mConfiguration.forcedUpgrade)
                .setPositiveButton("立即升级", (dialog, which) -> new Thread(this::fetch).start());
        if (!mConfiguration.forcedUpgrade) {
            builder.setNegativeButton("取消", (dialog, which) -> listener.cancel())
                    .setOnCancelListener(dialog -> listener.cancel());
        }
        AlertDialog dialog = builder.show();
        if (mConfiguration.dialogButtonTextColor != null) {
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                Button button = dialog.getButton(which);
                if (button != null) {
                    button.setTextColor(mConfiguration.dialogButtonTextColor);
                    // The button background is a fixed blue here, where the library takes it from
                    // a separate dialog button color option that this stub lacks.
                    button.setBackgroundColor(0xFF1E88E5);
                }
            }
        }
    }

    private void fetch() {
        final OnDownloadListener listener = mConfiguration.onDownloadListener;
        File dir = mContext.getExternalFilesDir(null);
        final File apk = new File(dir != null ? dir : mContext.getFilesDir(), mApkName);
        File tmp = new File(apk.getPath() + ".tmp");
        log("download " + mApkUrl + " to " + apk);
        mMain.post(listener::start);
        try {
            if (!mConfiguration.breakpointDownload) {
                tmp.delete();
            }
            long done = tmp.length();
            HttpURLConnection connection = (HttpURLConnection) new URL(mApkUrl).openConnection();
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code + " for " + mApkUrl);
            }
            if (code == HttpURLConnection.HTTP_OK) {
                done = 0;
            }
            int length = connection.getContentLength();
            final int max = length < 0 ? -1 : (int) done + length;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp, done > 0)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = max > 0 ? (int) (done * 100 / max) : -1;
                    if (max <= 0 || percent != lastPercent) {
                        lastPercent = percent;
                        final int progress = (int) done;
                        notifyProgress(max, progress, "正在下载新版本");
                        mMain.post(() -> listener.downloading(max, progress));
                    }
                }
            } finally {
                connection.disconnect();
            }
            apk.delete();
            if (!tmp.renameTo(apk)) {
                throw new IOException("cannot rename " + tmp + " to " + apk);
            }
            final Intent install = mConfiguration.jumpInstallPage ? installIntent(apk) : null;
            log("done " + apk.length() + " bytes");
            notifyProgress(0, 0, "新版本下载完成");
            mMain.post(() -> {
                listener.done(apk);
                if (install != null) {
                    mContext.startActivity(install);
                }
            });
        } catch (final Exception e) {
            log("error " + e);
            notifyProgress(0, 0, "新版本下载失败");
            mMain.post(() -> listener.error(e));
        }
    }

    private Intent installIntent(File apk) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(mContext, mAuthorities, apk) : Uri.fromFile(apk);
        return new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    private void notifyProgress(int max, int progress, String text) {
        if (!mConfiguration.showNotification) {
            return;
        }
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "应用更新", NotificationManager.IMPORTANCE_LOW));
        }
        // The notification carries no tap action in this stub; the library's finished-download
        // notification opens the installer when tapped.
        manager.notify(NOTIFY_ID, new NotificationCompat.Builder(mContext, CHANNEL)
                .setSmallIcon(mSmallIcon)
                .setContentTitle(mApkVersionName)
                .setContentText(text)
                .setProgress(max, progress, max < 0)
                .setOnlyAlertOnce(true)
                .build());
    }

    private void log(String message) {
        if (mConfiguration.enableLog) {
            Log.d(TAG, message);
        }
    }
}
