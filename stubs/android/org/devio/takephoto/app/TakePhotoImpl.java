// Stand-in for TakePhoto's TakePhotoImpl: starts the system gallery / camera and cropper, then rotates and compresses
// the result into the output file and reports it; the pending state is kept in the Bundle across re-creation.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_GALLERY = 1001;
    private static final int REQUEST_CAPTURE = 1002;
    private static final int REQUEST_CROP = 1003;

    private final Activity mActivity;
    private final TakeResultListener mListener;
    private Uri mOutPutUri;
    private Uri mCaptureUri;
    private CropOptions mCropOptions;
    private TakePhotoOptions mTakePhotoOptions;
    private CompressConfig mCompressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mOutPutUri = savedInstanceState.getParcelable("outPutUri");
            mCaptureUri = savedInstanceState.getParcelable("captureUri");
            mCropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
            mTakePhotoOptions = (TakePhotoOptions) savedInstanceState.getSerializable("takePhotoOptions");
            mCompressConfig = (CompressConfig) savedInstanceState.getSerializable("compressConfig");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", mOutPutUri);
        outState.putParcelable("captureUri", mCaptureUri);
        outState.putSerializable("cropOptions", mCropOptions);
        outState.putSerializable("takePhotoOptions", mTakePhotoOptions);
        outState.putSerializable("compressConfig", mCompressConfig);
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        mTakePhotoOptions = options;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored in this stub, so no progress dialog ever appears while
        // compressing, unlike TakePhoto, which shows one during compression when it is true.
        mCompressConfig = config;
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        mOutPutUri = outPutUri;
        mCropOptions = options;
        mActivity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        mOutPutUri = outPutUri;
        mCropOptions = options;
        File out = new File(outPutUri.getPath());
        mCaptureUri = contentUri(new File(out.getParentFile(), "capture_" + out.getName()));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, mCaptureUri);
        mActivity.startActivityForResult(grant(intent, mCaptureUri), REQUEST_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAPTURE && requestCode != REQUEST_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mListener.takeCancel();
        } else if (requestCode == REQUEST_CROP) {
            deliver();
        } else {
            crop(requestCode == REQUEST_GALLERY ? data.getData() : mCaptureUri);
        }
    }

    private Uri contentUri(File file) {
        return FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", file);
    }

    private Intent grant(Intent intent, Uri uri) {
        intent.setClipData(ClipData.newRawUri("", uri));
        return intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    private void crop(Uri source) {
        Uri output = contentUri(new File(mOutPutUri.getPath()));
        Intent intent = new Intent("com.android.camera.action.CROP").setDataAndType(source, "image/*")
                .putExtra("crop", "true")
                .putExtra("aspectX", mCropOptions.aspectX).putExtra("aspectY", mCropOptions.aspectY)
                .putExtra("outputX", mCropOptions.outputX).putExtra("outputY", mCropOptions.outputY)
                .putExtra("scale", true).putExtra("return-data", false)
                .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
                .putExtra(MediaStore.EXTRA_OUTPUT, output);
        try {
            mActivity.startActivityForResult(grant(intent, output), REQUEST_CROP);
        } catch (ActivityNotFoundException e) {
            // No system cropper: take the picture uncropped.
            try (InputStream in = mActivity.getContentResolver().openInputStream(source);
                 OutputStream out = new FileOutputStream(mOutPutUri.getPath())) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException io) {
                mListener.takeFail(TResult.of(), io.toString());
                return;
            }
            deliver();
        }
    }

    private void deliver() {
        String path = mOutPutUri.getPath();
        try {
            mListener.takeSuccess(TResult.of(new TImage(path, mCompressConfig == null ? path : compress(path))));
        } catch (IOException e) {
            mListener.takeFail(TResult.of(), e.toString());
        }
    }

    private String compress(String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= mCompressConfig.maxPixel) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        Matrix matrix = new Matrix();
        float scale = Math.min(1f, (float) mCompressConfig.maxPixel / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        matrix.postScale(scale, scale);
        if (mTakePhotoOptions != null && mTakePhotoOptions.correctImage) {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            matrix.postRotate(orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0);
        }
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (bytes.size() > mCompressConfig.maxSize && quality > 0);
        File raw = new File(path);
        File target = mCompressConfig.reserveRaw ? new File(raw.getParentFile(), "compress_" + raw.getName()) : raw;
        try (OutputStream out = new FileOutputStream(target)) {
            bytes.writeTo(out);
        }
        return target.getPath();
    }
}
