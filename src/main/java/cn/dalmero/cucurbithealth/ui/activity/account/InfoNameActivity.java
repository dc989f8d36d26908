/*
 * Collects the nickname, real name and avatar for the first profile-completion step, then passes
 * them on to InfoSexActivity. The fields start with stored profile values. Both text fields share
 * one length filter, and Next is enabled only while the nickname is non-empty. The avatar comes
 * from the camera or the gallery screen and is cropped; the cropped result is scaled, shown and
 * uploaded at once. Permission requests, the camera and the crop screen all report back through
 * result callbacks keyed by request code. The shared request object goes forward to the next step
 * and is replaced by the copy that step returns.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.event.account.InfoCloseEvent;
import cn.dalmero.cucurbithealth.model.http.api.user.UserPictureUploadApi;
import cn.dalmero.cucurbithealth.model.http.request.user.UserBaseSaveRequset;
import cn.dalmero.cucurbithealth.ui.activity.common.CropHeadPicActivity;
import cn.dalmero.cucurbithealth.ui.activity.common.PhotosActivity;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;

/**
 * 完善信息_姓名/昵称/头像
 */

public class InfoNameActivity extends BaseAccountActivity{

    /**
     * Shown only on API 19 and above; see initView.
     */
    @BindView(R.id.spaceItem)
    public View spaceItem;
    @BindView(R.id.headPic)
    RoundedImageView headPic;
    @BindView(R.id.nickName)
    EditText nickName;
    @BindView(R.id.realName)
    EditText realName;
    @BindView(R.id.btnNext)
    TextView btnNext;

    /**
     * Extra key under which the shared request travels between the steps. btnNext uses the same
     * literal "user_data".
     */
    public static final String USER_DATA = "user_data";
    /**
     * Camera output target. Kept in saved state because the camera returns no path, and the CAMERA
     * result branch reads this field.
     */
    private File mCurrentPhotoFile;//照相机拍照得到的图片
    /**
     * Directory for camera shots. Set by doPickPhotoAction only when the cache path is non-empty.
     */
    private File PHOTO_DIR = null;
    private String mFileName;
    /**
     * Accumulates answers across the steps. Each step forwards it and receives it back.
     */
    private UserBaseSaveRequset request;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera target if the activity was recreated while the camera was
        // open.
        if (savedInstanceState != null && savedInstanceState.getString("mCurrentPhotoFile") != null) {
            mCurrentPhotoFile = new File(savedInstanceState.getString("mCurrentPhotoFile"));
        }
        // Order matters: request must exist before clicks arrive, and the watcher is installed in
        // initView before setData fills the fields. The prefilled nickname therefore enables Next.
        initData();
        initView();
        setData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCurrentPhotoFile != null) {
            outState.putString("mCurrentPhotoFile", mCurrentPhotoFile.getPath());
        }
    }

    private void setData(){
        // setText also passes through the length filter, so a long prefilled value is cut to 24
        // units.
        nickName.setText(CuApplication.getHttpDataPreference().getUserId());
        // Falls back to the stored phone number when no real name is stored.
        if(StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getRealName())){
            realName.setText(CuApplication.getAppPrivicer().getPhone());
        }else {
            realName.setText(CuApplication.getUserInfoDataProvider().getRealName());
        }
        String headPath = CuApplication.getUserInfoDataProvider().getPicPath();
        if (!StringUtils.isEmpty(headPath)) {
            PicUtils.showPic(headPath, headPic, R.drawable.mine_avatar_original);
        }
    }

    private void initData(){
        request = new UserBaseSaveRequset();
    }

    private void initView(){
        btnBack.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= 19){
            spaceItem.setVisibility(View.VISIBLE);
        }else{
            spaceItem.setVisibility(View.GONE);
        }
        // Starts disabled; the nickname watcher below enables it.
        btnNext.setEnabled(false);

        nickName.setFilters(new InputFilter[]{filter});
        realName.setFilters(new InputFilter[]{filter});
        nickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluates on every edit, so clearing the nickname disables Next again.
                if(StringUtils.isEmpty(nickName.getText().toString())){
                    btnNext.setEnabled(false);
                }else {
                    btnNext.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.btnNext)
    public void btnNext(View view){
        request.setUserName(nickName.getText().toString());
        // An empty real name leaves whatever the request already holds.
        if(!StringUtils.isEmpty(realName.getText().toString())){
            request.setRealName(realName.getText().toString());
        }
        Intent intent = new Intent(getContext(), InfoSexActivity.class);
        intent.putExtra("user_data", request);
        // Code 1001 result is handled in onActivityResult and replaces request with the next
        // step's copy.
        startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.btnPhoto)
    public void btnPhoto(View view){
        int state = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (state != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 resumes in doNext by opening the selector dialog once granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            try {
                showHeadSelectorDialog();
            } catch (Exception e) {
                e.printStackTrace();
                // Failures while building the dialog are reported rather than crashing the screen.
                MyCrashReport.reportCaughtException(getContext(), e);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Maps each permission request code to the step that was waiting for it. Only the first result
     * is checked, because each request asks for a single permission.
     */
    private void doNext(int requestCode, int[] grantResults) {
        // An empty result array means the request was interrupted; nothing is resumed.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showHeadSelectorDialog();
            } else {
                ToastUtils.showToast(this, R.string.no_use_prompt_text);
            }
        } else if (requestCode == 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doTakePhoto();
            } else {
                ToastUtils.showToast(this, R.string.no_use_prompt_text);
            }
        }else if (requestCode == 3) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoPhotos();
            } else {
                ToastUtils.showToast(this, R.string.no_use_prompt_text);
            }
        }
    }
    private void gotoPhotos(){
        Intent intent = new Intent(getContext(), PhotosActivity.class);
        // Gallery results use the same code as the crop screen, so both routes end in the
        // CAMERA_CROP_DATA branch.
        startActivityForResult(intent, CAMERA_CROP_DATA);
    }

    private void showHeadSelectorDialog(){
        // Each of the three buttons dismisses the dialog; take-photo and gallery first start their
        // flow.
        CBDialogBuilder dialogBuilder = new CBDialogBuilder(this, 1.0f);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        dialogBuilder.setTouchOutSideCancelable(false);
        dialogBuilder.setDialoglocation(11);

        View view = getLayoutInflater().inflate(R.layout.user_info_edit_head_selector_layout, null);
        TextView btnPhoto = (TextView) view.findViewById(R.id.btnPhoto);
        TextView btnFromPhonesSelector = (TextView) view.findViewById(R.id.btnFromPhonesSelector);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);

        dialogBuilder.setView(view);
        final Dialog dialog = dialogBuilder.create();
        dialog.show();
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPickPhotoAction();
                dialog.dismiss();
            }
        });
        btnFromPhonesSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicList();
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void showPicList() {
        gotoPhotos();
    }

    private void doPickPhotoAction() {
        String PATH = SdcardUtils.cachePath;
        if (StringUtils.isEmpty(PATH)) {
            ToastUtils.showErrorToast(getContext(), "存储卡不存在");
        } else {
            PHOTO_DIR = new File(PATH);
        }
        // The camera needs mounted external storage to write its output file.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            int permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                // Request code 2 resumes in doNext with doTakePhoto once granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
            }else {
                doTakePhoto();
            }
        } else {
            ToastUtils.showErrorToast(getContext(), "没有可用的存储卡");
        }
    }

    protected void doTakePhoto() {
        try {
            System.gc();
            // Named by the current millisecond, so each shot gets a new file name.
            mFileName = System.currentTimeMillis() + ".jpg";
            mCurrentPhotoFile = new File(PHOTO_DIR, mFileName);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
            // The camera writes the full image to this file; the path is then read back from
            // mCurrentPhotoFile, not from the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
            startActivityForResult(intent, CAMERA);
        } catch (Exception e) {
            // Any failure here, such as no app handling the capture intent, gives a toast instead
            // of a crash.
            MyCrashReport.reportCaughtException(getBaseContext(), e);
            ToastUtils.showErrorToast(getContext(), "未找到系统相机程序");
        }
    }

    private static final int CAMERA = 3023;
    private static final int CAMERA_CROP_DATA = 3022;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every code, including 1001, so request stays
        // unchanged then.
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        switch (requestCode) {
            case CAMERA: {
                // The captured photo goes to cropping first. The crop screen answers under
                // CAMERA_CROP_DATA, the same code as the gallery picker, so both routes end in one
                // branch.
                String headPath = mCurrentPhotoFile.getPath();
                Intent intent = new Intent(this, CropHeadPicActivity.class);
                intent.putExtra(PhotosActivity.CROP_PATH, headPath);
                startActivityForResult(intent, CAMERA_CROP_DATA);
                break;
            }
            case CAMERA_CROP_DATA: {
                String headPath = data.getStringExtra(PhotosActivity.CROP_PATH);
                if (!StringUtils.isEmpty(headPath)) {
                    // Scales the cropped image with 720 by 720 passed as bounds, shows the scaled
                    // copy at once, and uploads it.
                    final String scalePath = SdcardUtils.getScalePath(this, new File(headPath), 720, 720);
                    PicUtils.showPic(scalePath, headPic, R.drawable.mine_avatar_original);
                    final String picPath = headPath;
                    loadHeadPic(scalePath, picPath);
                }
                break;
            }
            case 1001:{
                // Takes the request as edited by InfoSexActivity, so pressing Next again resends
                // those choices.
                request = (UserBaseSaveRequset)data.getSerializableExtra(USER_DATA);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 上传头像
     */
    private void loadHeadPic(final String scalePath, final String picPath){
        // Only the scaled file is sent. On success both the scaled and the cropped files are
        // deleted, since the preview is already shown.
        UserPictureUploadApi userPictureUploadApi = new UserPictureUploadApi(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String s) {
                if (new File(scalePath).exists()) {
                    new File(scalePath).delete();
                }
                if (new File(picPath).exists()) {
                    new File(picPath).delete();
                }
                ToastUtils.showToast(InfoNameActivity.this.getContext(), "头像上传成功！");
            }
        }, this);
        userPictureUploadApi.setShowProgress(true);
        userPictureUploadApi.setLoadContent("上传头像中");
        userPictureUploadApi.addFileRequestBody(new File(scalePath));
        // The progress indicator with the text set above is shown while the upload runs.
        httpManager.doHttpDealF(userPictureUploadApi);
    }

    // Limits input to 24 units, counting non-ASCII characters as two
    private InputFilter filter = new InputFilter() {
        private final int maxLen = 24;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int desCount = 0;
            int sourceIndex = 0;
            // Stops as soon as the count passes maxLen, so sourceIndex points just past the
            // character that overflowed.
            while (desCount <= maxLen && sourceIndex < dest.length()) {
                char temp = dest.charAt(sourceIndex++);
                if (temp < 128) {
                    desCount++;
                } else {
                    desCount += 2;
                }
            }
            if (desCount > maxLen) {
                return dest.subSequence(0, sourceIndex - 1);
            }
            sourceIndex = 0;
            while (desCount <= maxLen && sourceIndex < source.length()) {
                char temp = source.charAt(sourceIndex++);
                if (temp < 128) {
                    desCount++;
                } else {
                    desCount += 2;
                }
            }
            // Drops the last counted character when it pushed the total past 24.
            return source.subSequence(0, desCount > maxLen ? sourceIndex - 1 : sourceIndex);
        }
    };

    /**
     * Closes this step when an InfoCloseEvent is posted; it is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void infoCloseEvent(InfoCloseEvent event) {
        finish();
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by the base activity before the views are bound.
        return R.layout.account_info_name_layout;
    }
}
