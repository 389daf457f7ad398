/*
 * Main screen holding three tab fragments switched from a bottom navigation bar. Users who are not
 * logged in are sent to the login screen; otherwise the tab fragments are restored or created, the
 * tab given by the intent is selected, and, once per set App.isUpdate flag, the presenter is asked
 * for a newer version. setNewVersion starts the download of the update package, whose listener
 * callbacks here do nothing.
 */
package com.renmeza.hotel.roomandant_hotel.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.base.BaseActivity;
import com.renmeza.hotel.roomandant_hotel.bean.Token;
import com.renmeza.hotel.roomandant_hotel.bean.Version;
import com.renmeza.hotel.roomandant_hotel.ui.center.HotelCenterFragment;
import com.renmeza.hotel.roomandant_hotel.ui.home.NewHomeFragment;
import com.renmeza.hotel.roomandant_hotel.ui.login.LoginActivity;
import com.renmeza.hotel.roomandant_hotel.ui.message.NewsNotificationActivity;
import com.renmeza.hotel.roomandant_hotel.ui.order.OrderFragment;

import java.io.File;

import me.yokeyword.fragmentation.ISupportFragment;

public class MainActivity extends BaseActivity<MainPresenter> implements BottomNavigationView.OnNavigationItemSelectedListener, MainContract.View, OnDownloadListener {


    @BindView(R.id.btn_nav_view)
    BottomNavigationView btnNavView;
    @BindView(R.id.tv_title_main)
    AppCompatTextView tvTitleMain;
    @BindView(R.id.img_message_main)
    AppCompatImageView imgMessageMain;

    /**
     * Position of the shown tab; it indexes both the menu items and mFragment, so it must be 0, 1
     * or 2.
     */
    private int mIndex;
    private int mOrderIndex;
    /**
     * Tab fragments in menu order; filled by initMainPage and read by onNavigationItemSelected.
     */
    private ISupportFragment[] mFragment = new ISupportFragment[3];

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView() {
        if (App.isLogin) {
            mToolbarTitle.setText(R.string.home);
            Bundle mBundle = getIntent().getExtras();
            if (mBundle != null) {
                // getInt returns 0 for a missing key, so without extras the first tab is shown;
                // for example main_index 1 with order_index 2 opens the second tab with
                // OrderFragment created for sub-tab 2.
                mIndex = mBundle.getInt("main_index");
                mOrderIndex = mBundle.getInt("order_index");
            }
            btnNavView.getMenu().getItem(mIndex).setChecked(true);
            mToolbarTitle.setText(btnNavView.getMenu().getItem(mIndex).getTitle());
            tvTitleMain.setText(mToolbarTitle.getText());
            initMainPage();
            btnNavView.setItemIconTintList(null);
            btnNavView.setOnNavigationItemSelectedListener(this);
            getNewVersion();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    private void getNewVersion() {
        if (App.isUpdate) {
            // The flag is cleared before the request so that later runs of initView skip the check
            // until something sets it again.
            App.isUpdate = false;
            String versionName = AppUtils.getAppVersionName();
            mPresenter.getNewVersion("hotel", "1", versionName);
        }
    }


    private void initMainPage() {
        ISupportFragment mNewHomeFragment = findFragment(NewHomeFragment.class);
        // No home fragment found means nothing was restored, so all three are created and loaded
        // into group_fl with mIndex shown; otherwise the restored instances are reused and
        // mOrderIndex is not applied.
        if (mNewHomeFragment == null) {
            mFragment[0] = NewHomeFragment.newInstance();
            mFragment[1] = OrderFragment.newInstance(mOrderIndex);
            mFragment[2] = HotelCenterFragment.newInstance();
            loadMultipleRootFragment(R.id.group_fl, mIndex, mFragment[0], mFragment[1], mFragment[2]);
        } else {
            mFragment[0] = mNewHomeFragment;
            mFragment[1] = findFragment(OrderFragment.class);
            mFragment[2] = findFragment(HotelCenterFragment.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {


        switch (item.getItemId()) {
            case R.id.tab_grab_order:
                mToolbarTitle.setText(R.string.home);
                tvTitleMain.setText(R.string.home);
                // The outgoing fragment is read through the old mIndex before it is updated; e.g.
                // from index 1, tapping the first tab shows mFragment[0], hides mFragment[1], then
                // sets mIndex to 0.
                showHideFragment(mFragment[0], mFragment[mIndex]);
                mIndex = 0;
                break;
            case R.id.tab_mine_order:
                mToolbarTitle.setText(R.string.order);
                tvTitleMain.setText(R.string.order);
                showHideFragment(mFragment[1], mFragment[mIndex]);
                mIndex = 1;
                break;
            case R.id.tab_mine:
                mToolbarTitle.setText(R.string.hotel_center);
                tvTitleMain.setText(R.string.hotel_center);
                showHideFragment(mFragment[2], mFragment[mIndex]);
                mIndex = 2;
                break;
            default:
                break;
        }
        // Returning true marks the tapped item as selected, including ids the switch ignores.
        return true;
    }

    @Override
    public void setToken(Token token) {
        // A null token, as the presenter sends on failure, leaves App.mToken unchanged.
        if (token != null) {
            App.mToken = token.getToken();
        }
    }

    @Override
    public void setNewVersion(Version version) {
        if (version != null) {
            // Resumable download with a notification, the install page opened when done, and an
            // upgrade the user may decline; download events come back to this activity.
            UpdateConfiguration updateConfiguration = new UpdateConfiguration()
                    .setEnableLog(true)
                    .setJumpInstallPage(true)
                    .setDialogButtonTextColor(Color.WHITE)
                    .setBreakpointDownload(true)
                    .setShowNotification(true)
                    .setForcedUpgrade(false)
                    .setOnDownloadListener(this);
            DownloadManager manager = DownloadManager.getInstance(this);
            // The version code handed to the library is the installed code plus one, e.g. 12
            // becomes 13, so the offer counts as newer; the authority must match a FileProvider
            // declared as the package name plus ".fileprovider".
            manager.setApkName("clean.apk")
                    .setApkUrl(version.getUrl())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setShowNewerToast(false)
                    .setConfiguration(updateConfiguration)
                    .setApkVersionCode(AppUtils.getAppVersionCode() + 1)
                    .setApkVersionName(version.getNew_version())
                    .setAuthorities(getPackageName() + ".fileprovider")
                    .setApkDescription(version.getDescription())
                    .download();
        }
    }

    @OnClick(R.id.img_message_main)
    public void onViewClicked() {
        startActivity(new Intent(this, NewsNotificationActivity.class));
    }

    /**
     * The download callbacks take no action here; progress and result appear only through what the
     * configuration above enables.
     */
    @Override
    public void start() {

    }

    @Override
    public void downloading(int max, int progress) {

    }

    @Override
    public void done(File apk) {

    }

    @Override
    public void error(Exception e) {

    }

    @Override
    public void cancel() {

    }


}
