/*
 * Shows the reasons an order can fail review, lets the user toggle reasons to build a running
 * deduction total, pick up to nine pictures and type a note, then uploads each picture to Qiniu
 * and submits everything through the presenter. initView asks the presenter for the reason list
 * and the upload token, which come back through setAuditNotPassed and setQiniu. A picker result
 * replaces mTempList, which feeds the picture grid. Submit checks that a reason and a picture
 * exist and starts one upload per real picture; the upload callback sends the submission once
 * every picture's URL has come back. On success it opens the order details screen and finishes.
 * TakePhoto is hooked in through onCreate, onSaveInstanceState, the permission callbacks and
 * getTakePhoto.
 */
package com.renmeza.hotel.roomandant_hotel.ui.audit;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseActivity;
import com.renmeza.hotel.roomandant_hotel.bean.AuditNotPassed;
import com.renmeza.hotel.roomandant_hotel.bean.Qiniu;
import com.renmeza.hotel.roomandant_hotel.ui.details.NewOrderDetailsActivity;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import devin.com.picturepicker.javabean.PictureItem;
import devin.com.picturepicker.options.PickOptions;
import devin.com.picturepicker.pick.PicturePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.PermissionManager.TPermissionType;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 审核不通过
 */
public class AuditNotPassedActivity extends BaseActivity<AuditNotPassedPresenter> implements
        AuditNotPassedContract.View, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.tv_child_title)
    TextView tvChildTitle;
    @BindView(R.id.rv_audit)
    RecyclerView rvAudit;
    @BindView(R.id.et_audit)
    AppCompatEditText etAudit;
    @BindView(R.id.rv_audit_not_passed)
    RecyclerView mRecyclerView;

    /**
     * Hotel id read from the "_preferences" store in initView; it becomes one segment of every
     * upload key.
     */
    private int mHotelId;
    private String mOrderNumber;
    private AuditNotPassedAdapter mAdapter;
    private AuditNotPassImageAdapter mImageAdapter;
    /**
     * Ids of the selected reasons as strings, in tap order. An id is never added twice, because
     * tapping a selected reason removes it. auditNotPassedId joins them with commas.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Full picture URLs (domain plus returned key) gathered by upload callbacks. It is cleared at
     * the start of each submit so the completion count starts from zero.
     */
    private List<String> mImageList = new ArrayList<>();
    /**
     * Running deduction for the selected reasons. Selecting reasons worth 20 and 30 gives 50;
     * tapping the 20 one again leaves 30.
     */
    private int mMoney;
    private String mId;
    private String mAudit;
    /**
     * Upload token and domain. It stays null until setQiniu runs, and uploadToQiniu reads it
     * without a check.
     */
    private Qiniu mQiniu;
    private UploadManager mUploadManager;
    /**
     * Taken once in initView and reused in every upload key built on this screen.
     */
    private long mCurrentTime;
    /**
     * Key segment that makes the keys of one submit differ; it goes up by one after each upload
     * starts.
     */
    private int mSize;
    private File mFile;
    /**
     * Comma-joined URL string sent with the submission.
     */
    private String mImage;
    private int mImageId;

    private Uri mImageUri;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private ImageView mImageView;
    private Dialog mBottomDialog;

    /**
     * Request code that lets onActivityResult recognise the picture picker's result.
     */
    private final int PICK_IMG_REQUEST = 0x1;
    /**
     * Pictures returned by the picker. While fewer than nine are chosen, a trailing item with a
     * null path is added to act as the add tile.
     */
    private List<PictureItem> mTempList = new ArrayList<>();
    /**
     * Reason text view of the row tapped last; selected and notSelected restyle only this view.
     */
    private TextView mTvAudit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Gives the saved state to TakePhoto so it can restore its own pending work along with the
        // activity.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores TakePhoto's state in the same bundle that onCreate later passes back.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audit_not_passed;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("审核不通过");
        SPUtils spUtils = SPUtils.getInstance("_preferences");
        mHotelId = spUtils.getInt("hotel_id");
        //七牛云需要一个当前时间的时间戳
        mCurrentTime = TimeUtils.getNowMills();
        Bundle bundle =getIntent().getExtras();
        // Without extras the order number stays null and no reasons are requested, so the reason
        // list stays empty.
        if (bundle != null) {
            mOrderNumber = bundle.getString("order_number");
            mPresenter.getAuditNotPassed(mOrderNumber);
        }
        //配置七牛云并获取七牛云配置参数
        initQiniu();
        mPresenter.getQiniu();
        initRecyclerView();
        initImageRecyclerView();
        // The listeners are set after both adapters exist, because onClick and onImageClick
        // register on mAdapter and mImageAdapter.
        onClick();
        onImageClick();
    }

    private void onImageClick() {
        mImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.img_audit:
                    // The picker opens from position 0 or from the last tile while fewer than nine
                    // items are listed. With three pictures plus the placeholder (size 4), index 3
                    // opens it and index 1 does nothing. Before any pick mTempList is empty, so
                    // only position 0 matches.
                    if (position == 0 || (position == mTempList.size() - 1
                            && mTempList.size() < 9)) {
                        PickOptions options = new PickOptions.Builder()
                                .setJustTakePhoto(false)
                                .setMultiMode(true)
                                .setPickMaxCount(9)
                                .setCanPreviewImg(true)
                                .setShowCamera(true)
                                .setSelectGif(false)
                                .build();
                        // The chosen pictures come back through onActivityResult under
                        // PICK_IMG_REQUEST.
                        PicturePicker.getInstance().startPickPicture(this, PICK_IMG_REQUEST, options);
                    }
                    break;
                case R.id.img_delete:
                    mImageAdapter.remove(position);
                    break;
                default:
                    break;
            }
        });
    }

    private void initImageRecyclerView() {
        List<PictureItem> itemList = new ArrayList<>();
        // The grid starts with a single empty PictureItem, which serves as the add tile.
        itemList.add(new PictureItem());
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mImageAdapter = new AuditNotPassImageAdapter(itemList);
        mRecyclerView.setAdapter(mImageAdapter);
    }

    private void initRecyclerView() {
        // Starts empty; setAuditNotPassed fills it when the presenter answers.
        List<AuditNotPassed> list = new ArrayList<>();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rvAudit.setLayoutManager(layoutManager);
        rvAudit.setHasFixedSize(true);
        mAdapter = new AuditNotPassedAdapter(list);
        rvAudit.setAdapter(mAdapter);
    }

    private void onClick() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //通过position获取选中列表的id和moeny
            AuditNotPassed notPassed = (AuditNotPassed) adapter.getItem(position);
            mTvAudit = (TextView) adapter.getViewByPosition(rvAudit,
                    position, R.id.tv_audit);
            // getItem yields null for a position with no item, so such taps change nothing.
            if (null != notPassed) {
                // Both branches toggle the tapped reason: if its id is already in mList, the
                // amount is subtracted and the id removed; otherwise the amount is added and the
                // id appended.
                if (mList.size() > 0) {
                    if (mList.contains(String.valueOf(notPassed.getId()))) {
                        mMoney = mMoney - notPassed.getMoney();
                        // The argument is a String, so this removes by value, not by index.
                        mList.remove(String.valueOf(notPassed.getId()));

                        notSelected();
                    }else {
                        //累计扣费
                        mMoney = mMoney + notPassed.getMoney();
                        //id列表
                        mList.add(String.valueOf(notPassed.getId()));
                        selected();
                    }
                }else {
                    mMoney = mMoney + notPassed.getMoney();
                    mList.add(String.valueOf(notPassed.getId()));
                    selected();
                }
                //累计扣费
                String title = "不通过理由(累计扣费￥" + mMoney + ")";

                tvChildTitle.setText(title);

            }

        });
    }

    /**
     * Item点击选中设置背景颜色
     */
    private void selected(){
        mTvAudit.setBackgroundResource(R.drawable.green_solid_bg_shape);
        mTvAudit.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * Item未选择设置背景颜色
     */
    private void notSelected(){
        mTvAudit.setBackgroundResource(R.drawable.light_grey_shape);
        mTvAudit.setTextColor(getResources().getColor(R.color.color8D));
    }



    @OnClick(R.id.btn_audit_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_audit_submit:
                //不通过理由id
                mId = auditNotPassedId();
                // requireNonNull throws if the field returns no Editable.
                mAudit = Objects.requireNonNull(etAudit.getText()).toString();
                // An empty join means no reason is selected.
                if (TextUtils.isEmpty(mId)) {
                    ToastUtils.showShort("请选择审核不通过理由");
                    return;
                }
                // mTempList starts empty, and after any pick it holds at least one item, which may
                // be only the placeholder; real pictures come before it.
                if(mTempList.size() == 0 || mTempList.get(0).pictureAbsPath == null){
                    ToastUtils.showShort("请上传图片");
                    return;
                }
                mImageList.clear();
                // Starts one upload per real picture and skips the placeholder; submission then
                // waits for the callbacks.
                for (PictureItem pictureItem : mTempList) {
                    if (pictureItem.pictureAbsPath != null) {
                        //上传图片
                        uploadToQiniu(pictureItem.pictureAbsPath);
                        mSize++;
                    }
                }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick can return no data, and the grid is left as it was.
        if (data == null) {
            return;
        }
        if (requestCode == PICK_IMG_REQUEST && resultCode == Activity.RESULT_OK) {

            // The picker's list replaces mTempList. If it holds fewer than nine, a placeholder is
            // appended: picking 4 gives 5 items, while picking 9 leaves no add tile.
            mTempList = (List<PictureItem>) data.getSerializableExtra("extra_result_pick_pictures");
            if (mTempList.size() < 9) {
                mTempList.add(mTempList.size(), new PictureItem());
            }
            mImageAdapter.setNewData(mTempList);
        }

    }


    /**
     * 图片地址列表字符串
     */
    private String imageStr() {
        StringBuilder builder = new StringBuilder();
        for (String s : mImageList) {
            if (builder.length() == 0) {
                builder.append(s);
            } else {
                builder.append(",").append(s);
            }
        }
        return builder.toString();
    }

    /**
     * 审核不通过理由id
     */
    private String auditNotPassedId() {
        StringBuilder builder = new StringBuilder();
        for (String s : mList) {
            if (builder.length() == 0) {
                builder.append(s);
            } else {
                builder.append(",").append(s);
            }
        }
        return builder.toString();
    }


    /**
     * 审核不通过理由列表
     */
    @Override
    public void setAuditNotPassed(List<AuditNotPassed> list) {
        mAdapter.setNewData(list);
    }

    /**
     * 获取七牛云返回的数据
     */
    @Override
    public void setQiniu(Qiniu qiniu) {
        mQiniu = qiniu;
    }

    /**
     * 上传图片
     */
    private void uploadToQiniu(String path) {
        String key = "upload/fxy/user/" + mHotelId + "/" + mSize + "/" + mCurrentTime + "";
        mUploadManager.put(path, key, mQiniu.getToken(),
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        LogUtils.i("七牛云上传图片", key, info, response);
                        if (info.isOK()) {
                            try {
                                // The public URL is the configured domain followed by the key the
                                // server returned.
                                String image = mQiniu.getDomain() + response.get("key").toString();
                                if (!mImageList.contains(response.get("key").toString())) {
                                    mImageList.add(image);
                                }
                                //待上传的图片数量(不含添加按钮占位项)
                                int count = 0;
                                for (PictureItem pictureItem : mTempList) {
                                    if (pictureItem.pictureAbsPath != null) {
                                        count++;
                                    }
                                }
                                // Submission fires once the number of collected URLs equals the
                                // number of real pictures; a failed upload leaves the count short,
                                // so nothing is submitted until submit is tapped again.
                                if (mImageList.size() == count) {
                                    mImage = imageStr();
                                    LogUtils.d(mId, mImage, mAudit);
                                    // The amount is sent as the decimal string of mMoney, together
                                    // with the joined URLs, the typed note and the joined reason
                                    // ids.
                                    mPresenter.submitAuditNotPassed(mOrderNumber, String.valueOf(mMoney),
                                            mImage, mAudit, mId);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A failed upload shows a toast and adds no URL, so this submit never
                            // reaches the count.
                            LogUtils.i("qiniu Upload Fail");
                            ToastUtils.showShort("上传图片失败");
                        }
                    }
                }, null);
    }

    @Override
    public void submitAuditNotPassedSucceed() {
        ToastUtils.showCustomShort(R.layout.layout_toast);
        Bundle bundle = new Bundle();
        bundle.putString("order_number", mOrderNumber);
        // Opens the details screen for the same order with order_status 4, then finishes so Back
        // does not return here.
        bundle.putInt("order_status", 4);
        Intent intent = new Intent(this, NewOrderDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * 配置七牛云
     */
    private void initQiniu() {
        // The SDK's Configuration takes these timeouts in seconds: 10 to connect, 60 for the
        // response.
        Configuration.Builder builder = new Configuration.Builder()
                .connectTimeout(10)
                //设置https请求
                .useHttps(true)
                .responseTimeout(60);
        // roomandant.upload.host (e.g. http://127.0.0.1:8080) sends uploads there instead of the SDK's zones.
        String host = System.getProperty("roomandant.upload.host");
        if (host != null) {
            builder.zone(new FixedZone(new String[]{host})).urlConverter(url -> url.replace("https://" + host, host));
        }
        Configuration config = builder.build();
        //重用uploadManager，一般地，只需要创建一个uploadManager对象
        mUploadManager = new UploadManager(config, 3);
    }

    /**
     * Prepares a timestamped jpg path under external storage /temp/ (creating the folder if
     * needed) and configures TakePhoto. It then shows a bottom sheet whose album and camera
     * buttons crop into that path.
     */
    private void initHeadPortrait() {

        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        mImageUri = Uri.fromFile(file);

        //Compress图片压缩
        //压缩配置化
        configCompress(takePhoto);
        //图片来源配置化,//true使用TakePhoto自带相册，false调用系统相册
        configTakePhotoOption(takePhoto);

        //底部弹窗
        mBottomDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_buttom, null, false);
        inflate.findViewById(R.id.btn_photo_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                takePhoto.onPickFromGalleryWithCrop(mImageUri, getCropOptions());
                mBottomDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.btn_photograph).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without camera permission it only requests it with code 1 and closes the sheet,
                // so the user must tap the camera button again after granting.
                if (ContextCompat.checkSelfPermission(AuditNotPassedActivity.this, Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
                    //判断是否具有权限；没有则申请权限
                    ActivityCompat.requestPermissions(AuditNotPassedActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    takePhoto.onPickFromCaptureWithCrop(mImageUri, getCropOptions());
                }
                mBottomDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomDialog.dismiss();
            }
        });
        //将布局设置给Dialog
        mBottomDialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = mBottomDialog.getWindow();
        // With no window the sheet is never shown.
        if (dialogWindow == null) {
            return;
        }
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽度为充满父容器
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        mBottomDialog.show();//显示对话框

    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(false);//不使用自带相册
        // Asks TakePhoto to correct the picture's rotation.
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {
        // Compresses to at most 100 KB and 800 px without keeping the raw file; false turns off
        // the compress progress dialog.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
                .enableReserveRaw(false)
                .create();
        takePhoto.onEnableCompress(config, false);
    }


    /**
     * Square crop with an 800 by 800 output, done by the system crop screen rather than
     * TakePhoto's own.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(1).setAspectY(1);
        builder.setOutputX(800).setOutputY(800);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        // Only the last image of the result is used, taken from its compressed path.
        String originalPath = images.get(images.size() - 1).getCompressPath();
        mFile = new File(originalPath);

        Glide.with(this).load(originalPath).into(mImageView);
        mPresenter.getQiniu();

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public TPermissionType invoke(InvokeParam invokeParam) {
        // TakePhoto calls this before running a method that needs permissions. WAIT means a
        // request is pending, so the call is kept for onRequestPermissionsResult to resume.
        TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the outcome to PermissionManager together with the saved call, so an allowed
        // TakePhoto action can go ahead.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Created on first use, which is onCreate. The proxy routes TakePhoto calls through invoke for
     * permission checks.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }
}
