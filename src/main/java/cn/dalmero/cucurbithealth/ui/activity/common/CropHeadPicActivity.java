/*
 * Loads a picture from a path passed in by the caller and shows it in a crop layout. On confirm it
 * saves the clipped region as a PNG under the cache path and returns that file's path. The path
 * travels in and out under PhotosActivity.CROP_PATH. If loading fails, the screen shows a toast
 * and closes. The decoded image is held in mBitmap so it can be recycled on confirm or on destroy,
 * whichever comes first.
 */
package cn.dalmero.cucurbithealth.ui.activity.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.view.cropimage.ClipImageLayout;
import cn.dalmero.cucurbithealth.utils.AuImageUtil;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;

import java.io.File;

public class CropHeadPicActivity extends BaseTitleCompatActivity {
    @BindView(R.id.imageView)
    ClipImageLayout imageView;

    private String mPath = "";
    /**
     * Holds the decoded source image; it is set to null once recycled so that it is never recycled
     * twice.
     */
    private Bitmap mBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.move_zoom_text);
        setBackView();
        initData();
    }

    private void initData() {
        mPath = this.getIntent().getStringExtra(PhotosActivity.CROP_PATH);
        File file = new File(mPath);
        try {
            mBitmap = SdcardUtils.getBitmapFromSD(file, 1, 720, 1280);
            // A null bitmap and a thrown exception end the same way, with a toast and a closed
            // screen. The exception case also goes to the crash reporter.
            if (null == mBitmap) {
                ToastUtils.showToast(getContext(), R.string.no_find_pic_text);
                finish();
            } else {
                resetImageView(mBitmap);
            }
        } catch (Exception e) {
            ToastUtils.showToast(getContext(), R.string.no_find_pic_text);
            MyCrashReport.reportCaughtException(getContext(), e);
            finish();
        }
    }

    private void resetImageView(Bitmap bitmap) {
        imageView.setBitmap(bitmap);
    }


    @Override
    public int getLayoutId() {
        return R.layout.common_crop_head_pic_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        System.gc();
    }

    @OnClick(R.id.btnConfirm)
    public void confirmSelect(View v) {
        // clip returns the selected region as a separate bitmap from mBitmap, so both must be
        // recycled.
        Bitmap bitmap = imageView.clip();
        // The current time in milliseconds names the file, so a time value of 1234 gives cachePath
        // followed by 1234.png.
        String cropPicPath = SdcardUtils.cachePath + System.currentTimeMillis() + ".png";
        AuImageUtil.savePhotoToSDCard(bitmap, cropPicPath);
        Intent intent = new Intent();
        intent.putExtra(PhotosActivity.CROP_PATH, cropPicPath);
        // RESULT_OK and the saved path are set before finish so that the caller receives them.
        this.setResult(RESULT_OK, intent);
        if (null != mBitmap) {
            mBitmap.recycle();
            // Nulling the field makes the check in onDestroy skip this bitmap.
            mBitmap = null;
        }
        if (null != bitmap) {
            // The clipped bitmap can be recycled once saved, because only its file path is
            // returned.
            bitmap.recycle();
        }
        System.gc();
        finish();
    }

    @OnClick(R.id.btnCancel)
    public void cancelSelect(View v) {
        // No result is set here, so the caller gets Activity's default canceled result.
        finish();
    }
}
