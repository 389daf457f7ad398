/*
 * Shows the signed-in user's hotel profile and routes the screen's taps. Work record and customer
 * service open new activities, while sign-out and the update check go through
 * HotelCenterPresenter. Loading starts in initView, and the presenter reports back through
 * setHotelCenter, signOutSucceed and setNewVersion. A null profile or a successful sign-out clears
 * the stored login and replaces the host activity with LoginActivity. When a version is returned,
 * the fragment configures DownloadManager and starts the download, registering itself as the
 * download listener.
 */
package com.renmeza.hotel.roomandant_hotel.ui.center;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.base.BaseFragment;
import com.renmeza.hotel.roomandant_hotel.bean.HotelCenter;
import com.renmeza.hotel.roomandant_hotel.bean.Version;
import com.renmeza.hotel.roomandant_hotel.ui.center.service.CustomerServiceActivity;
import com.renmeza.hotel.roomandant_hotel.ui.center.work.WorkRecordActivity;
import com.renmeza.hotel.roomandant_hotel.ui.login.LoginActivity;

import java.io.File;

public class HotelCenterFragment extends BaseFragment<HotelCenterPresenter> implements HotelCenterContract.View, OnDownloadListener {
    @BindView(R.id.img_hotel_avatar)
    AppCompatImageView imgHotelAvatar;
    @BindView(R.id.tv_username)
    AppCompatTextView tvUsername;
    @BindView(R.id.tv_account)
    AppCompatTextView tvAccount;
    @BindView(R.id.tv_hotel_name)
    AppCompatTextView tvHotelName;
    @BindView(R.id.tv_position)
    AppCompatTextView tvPosition;
    @BindView(R.id.tv_work_record_number)
    AppCompatTextView tvWorkRecordNumber;

    /**
     * Holds the last non-null profile passed to setHotelCenter; it stays null until one arrives.
     */
    private HotelCenter mHotelCenter;

    public HotelCenterFragment() {
    }

    public static HotelCenterFragment newInstance() {
        HotelCenterFragment fragment = new HotelCenterFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hotel_center;
    }

    @Override
    protected void initInjector() {
        // Injection has to happen before initView, because initView dereferences mPresenter right
        // away.
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initView(View root) {
        // Uses the global token from App, the same one the presenter's other requests read.
        mPresenter.getHotelCenter(App.mToken);
    }

    @Override
    public void start() {

    }

    @OnClick({R.id.ll_user_info, R.id.rl_work_record, R.id.rl_customer_service, R.id.rl_sign_out, R.id.rl_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_info:
                // The user info area is bound for clicks but has no action.
                break;
            case R.id.rl_work_record:
                startActivity(new Intent(getContext(), WorkRecordActivity.class));
                break;
            case R.id.rl_customer_service:
                startActivity(new Intent(getContext(), CustomerServiceActivity.class));
                break;
            case R.id.rl_sign_out:
                mPresenter.signOut();
                break;
            case R.id.rl_update:
                String versionName = AppUtils.getAppVersionName();
                // Requests a newer version with fixed platform and terminal values plus the
                // installed version name.
                mPresenter.getNewVersion("hotel", "1", versionName);
                break;
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void setHotelCenter(HotelCenter hotelCenter) {
        // A null profile is treated like a lost session: login is cleared, the login screen opens
        // and the host activity is finished, so going back does not return here.
        if (hotelCenter == null) {
            App.setLogin(null);
            startActivity(new Intent(getContext(), LoginActivity.class));
            getActivity().finish();
        } else {
            mHotelCenter = hotelCenter;
            // Glide shows the hotel icon placeholder until the avatar loads.
            Glide.with(this)
                    .load(hotelCenter.getAvatar())
                    .placeholder(R.drawable.icon_hotel)
                    .into(imgHotelAvatar);
            tvUsername.setText("姓名:" + hotelCenter.getNickname());
            tvAccount.setText("账号:" + hotelCenter.getUsername());
            tvHotelName.setText("酒店名:" + hotelCenter.getName());
            tvPosition.setText("职位:" + hotelCenter.getJob());
            // String.valueOf turns the count into text; an int passed straight to setText would be
            // taken as a string resource id.
            tvWorkRecordNumber.setText(String.valueOf(hotelCenter.getTotal()));
        }
    }

    @Override
    public void signOutSucceed() {
        // This is the same exit as for a null profile: login cleared, login screen opened, and
        // this activity finished.
        App.setLogin(null);
        startActivity(new Intent(getContext(), LoginActivity.class));
        getActivity().finish();
    }

    @Override
    public void setNewVersion(Version version) {
        // A null version means nothing is downloaded and no dialog is shown.
        if (version != null) {
            UpdateConfiguration configuration = new UpdateConfiguration()
                    //输出错误日志
                    .setEnableLog(true)
                    //下载完成自动跳动安装页面
                    .setJumpInstallPage(true)
                    //设置按钮的文字颜色
                    .setDialogButtonTextColor(Color.WHITE)
                    //设置是否断点续传
                    .setBreakpointDownload(true)
                    //设置是否显示通知栏进度
                    .setShowNotification(true)
                    //设置强制更新
                    .setForcedUpgrade(false)
                    //设置下载过程的监听
                    .setOnDownloadListener(this);
            DownloadManager manager = DownloadManager.getInstance(getContext());
            // The version code passed is the installed code plus one, so an installed 12 gives 13
            // and the download is always described as newer than the running build. The authority
            // is the package name plus ".fileprovider", so package a.b gives a.b.fileprovider, and
            // it must match the app's declared FileProvider.
            manager.setApkName("clean.apk")
                    .setApkUrl(version.getUrl())
                    .setSmallIcon(R.mipmap.icon_launcher)
                    .setShowNewerToast(false)
                    .setConfiguration(configuration)
                    .setApkVersionCode(AppUtils.getAppVersionCode()+1)
                    .setApkVersionName(version.getNew_version())
                    .setAuthorities(getContext().getPackageName()+".fileprovider")
                    .setApkDescription(version.getDescription())
                    .download();

        }
    }

    /**
     * Download callbacks are required by OnDownloadListener but have no action; the jump to the
     * install page is set in the configuration instead.
     */
    @Override
    public void done(File apk) {

    }

    @Override
    public void downloading(int max, int progress) {

    }

    @Override
    public void error(Exception e) {

    }

    @Override
    public void cancel() {

    }
}
