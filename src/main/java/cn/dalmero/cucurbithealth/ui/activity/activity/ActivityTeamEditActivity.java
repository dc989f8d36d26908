/*
 * Lets the user edit a team's nickname, slogan and badge image, and uploads the changes to the
 * server. onCreate reads the activity detail and team info from the intent, caps input, fills the
 * form and then reloads the team from the server, whose answer refills the form. A new image comes
 * either from the camera or from PhotosActivity. A camera shot goes through CropHeadPicActivity,
 * so both sources end in request code 3022, where the cropped file is scaled and uploaded together
 * with the current text. The save button uploads text only and closes the screen once the upload
 * succeeds.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamInfo;
import cn.dalmero.cucurbithealth.model.bean.activity.TeamRequest;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityTeamInfoApi;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityTeamSaveApi;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.common.CropHeadPicActivity;
import cn.dalmero.cucurbithealth.ui.activity.common.PhotosActivity;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActivityTeamEditActivity extends BaseTitleCompatActivity {

    @BindView(R.id.slogan)
    EditText slogan;
    @BindView(R.id.nickName)
    EditText nickName;
    @BindView(R.id.userHead)
    ImageView userHead;

    private ActivityDetail activityDetail;
    private ActivityTeamInfo activityTeamInfo;
    private boolean isSave = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera app may cause this activity to be recreated, so the pending photo path saved
        // in onSaveInstanceState is restored before onActivityResult needs it.
        if (savedInstanceState != null && savedInstanceState.getString("mCurrentPhotoFile") != null) {
            mCurrentPhotoFile = new File(savedInstanceState.getString("mCurrentPhotoFile"));
        }
        setBackView();
        initData();
        initView();
        setData();
        // loadTeamInfo reads activityTeamInfo and activityDetail without the null check that
        // setData has, so both intent extras must be present.
        loadTeamInfo();
    }

    private void initData() {
        // The activity detail uses the key "data", and the team uses
        // ActivityTeamListActivity.DATA, the same keys the list screen puts into its intent.
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra("data");
        activityTeamInfo = (ActivityTeamInfo) getIntent().getSerializableExtra(ActivityTeamListActivity.DATA);
    }

    private void initView() {
        // The emoji filter runs first, then the length cap: at most 18 characters for the slogan
        // and 12 for the nickname.
        InputFilter[] sloganFilters = {emojiFilter,new InputFilter.LengthFilter(18)};
        InputFilter[] nickNameFilters = {emojiFilter,new InputFilter.LengthFilter(12)};
        slogan.setFilters(sloganFilters);
        nickName.setFilters(nickNameFilters);
    }

    private void setData() {
        // setData runs at startup and again after each server reload, so it only copies the
        // current fields into the views.
        if(activityTeamInfo == null || activityDetail == null) {
            return;
        }

        setTitleText(activityTeamInfo.getName());
        PicUtils.showTeamPic(activityTeamInfo.getGuidon(),userHead);
        nickName.setText(activityTeamInfo.getNick());
        slogan.setText(activityTeamInfo.getSlogan());
    }

    @OnClick(R.id.btnSave)
    public void save(View v) {
        // The flag tells the success handler that this upload came from the save button, so the
        // screen closes; image uploads leave it false and stay open.
        isSave = true;
        // Empty paths mean no guidon file is attached, and only id, nick and slogan are sent.
        saveTeamInfo("", "");
    }

    @OnClick(R.id.userHead)
    public void gotoPhoto(View v) {
        showHeadSelectorDialog();
    }

    private void saveTeamInfo(final String scalePath, final String picPath) {
        Map<String, String> params = new HashMap<>();
        // Appending "" turns the id into a string whatever its numeric type.
        params.put("id", activityTeamInfo.getId()+"");
        params.put("nick", nickName.getText().toString());
        params.put("slogan", slogan.getText().toString());
        Map<String, File> files = new HashMap<>();
        // A guidon file is attached only when a scaled image path was given.
        if(!StringUtils.isEmpty(scalePath)){
            files.put("guidon", new File(scalePath));
        }

        ActivityTeamSaveApi teamSaveApi = new ActivityTeamSaveApi(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String result) {
                // The scaled copy and the original cropped image are deleted after a successful
                // upload; with the empty paths of a plain save, exists() is false and nothing is
                // deleted.
                if(new File(scalePath).exists()) {
                    new File(scalePath).delete();
                }
                if(new File(picPath).exists()) {
                    new File(picPath).delete();
                }
                // The flag is reset before finish, and loadTeamInfo below still runs after finish
                // has been requested.
                if(isSave) {
                    isSave = false;
                    finish();
                }
                loadTeamInfo();
            }
        }, this);
        teamSaveApi.addFilesRequestBody(params, files);
        // httpManager runs the request; the result arrives in the listener built above.
        httpManager.doHttpDealF(teamSaveApi);
    }

    /** 选择头像的dialog */
    private void showHeadSelectorDialog() {
        final CBDialogBuilder builder = new CBDialogBuilder(this, 1.0F);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        // Touching outside does not close the dialog, so it closes only through one of its three
        // buttons, each of which dismisses it first.
        builder.setTouchOutSideCancelable(false);
        builder.setDialoglocation(11);
        View selectorView = LayoutInflater.from(getContext()).inflate(R.layout.user_info_edit_head_selector_layout, null);
        TextView btnphoto = (TextView) selectorView.findViewById(R.id.btnPhoto);
        TextView btnFromPhoto = (TextView) selectorView.findViewById(R.id.btnFromPhonesSelector);
        TextView btncancel = (TextView) selectorView.findViewById(R.id.btnCancel);
        builder.setView(selectorView);
        final Dialog dialog = builder.create();
        dialog.show();
        btnphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                doPickPhotoAction();
            }
        });

        btnFromPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showPicList();
            }
        });

        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /** 添加圖片列表 */
    private void showPicList() {
        gotoPhotos();
    }

    private void gotoPhotos() {
        // Request code 3022 is also the one used for the crop screen, so a gallery pick and a
        // cropped camera shot share one result branch.
        startActivityForResult(new Intent(getContext(), PhotosActivity.class), 3022);
    }

    /** 处理Action Pick的事件<br> **/
    private void doPickPhotoAction() {
        String status = Environment.getExternalStorageState(); // 检查sd card是否可用
        // When the cache path is empty, only a toast is shown and PHOTO_DIR keeps its previous
        // value; the mounted check below still runs.
        if(StringUtils.isEmpty(SdcardUtils.cachePath)){
            ToastUtils.showErrorToast(this, "存储卡不存在");
        }else{
            PHOTO_DIR = new File(SdcardUtils.cachePath);
        }
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            // Without camera permission this call only requests it, with request code 2, and does
            // not take the photo.
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
            }else{
                doTakePhoto();
            }
        } else {
            ToastUtils.showErrorToast(this, "没有可用的存储卡");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A path is saved only after a camera shot has been started.
        if (mCurrentPhotoFile != null) {
            outState.putString("mCurrentPhotoFile", mCurrentPhotoFile.getPath());
        }
    }

    /** 拍照 */
    private File mCurrentPhotoFile;
    /**
     * The name is built from the current time in milliseconds, so each shot gets its own file.
     */
    private String mFileName;
    /**
     * PHOTO_DIR is set by doPickPhotoAction before doTakePhoto runs.
     */
    private File PHOTO_DIR = null;
    /** 拍照获取图片 */
    private static final int REQUEST_CODE_TAKE_PICTURE = 3023;

    protected void doTakePhoto() {
        try {
            System.gc();// 提醒系统及时回收
            mFileName = System.currentTimeMillis() + ".jpg";
            mCurrentPhotoFile = new File(PHOTO_DIR, mFileName);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
            // EXTRA_OUTPUT makes the camera write the full image to mCurrentPhotoFile, so the
            // result branch reads that path and not the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (Exception e) {
            ToastUtils.showErrorToast(this, "未找到系统相机程序");
            MyCrashReport.reportCaughtException(getContext(), e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the branches below assume that the result is
        // OK.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 3022:
                    // CROP_PATH holds the path of the cropped image returned by the picker or the
                    // crop screen.
                    String path = data.getStringExtra(PhotosActivity.CROP_PATH);
                if (!StringUtils.isEmpty(path)) {
                    // A copy scaled to 720 by 720 is uploaded, and the original path is passed
                    // along so that both files are deleted after success.
                    String scalePath = SdcardUtils.getScalePath(this, new File(path), 720, 720);
                    saveTeamInfo(scalePath, path);
                }
                break;
            case REQUEST_CODE_TAKE_PICTURE:
                // The camera branch sends the shot to CropHeadPicActivity under code 3022, so the
                // cropped file comes back through the case above.
                String takePath = mCurrentPhotoFile.getPath();
                Intent intent = new Intent(this, CropHeadPicActivity.class);
                intent.putExtra(PhotosActivity.CROP_PATH, takePath);
                startActivityForResult(intent, 3022);
                break;
        }
    }

    /**
     * Rejects the whole inserted text if any character in it falls in the listed ranges, which
     * include U+2600 to U+27FF. Returning "" drops the insertion, and returning null keeps it
     * unchanged. For example, pasting "ab☀" inserts nothing, because the matcher scans the whole
     * source.
     */
    private InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            Matcher matcher = emoji.matcher(source);
            if (matcher.find()) {
                return "";
            }
            return null;
        }

    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_edit_layout;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first press of the back key finishes the screen; both branches still pass the key on
        // to super.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            finish();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks the server for the team by its id and the activity id; a non-null answer replaces the
     * stored team and refills the form, while null keeps the current values.
     */
    private void loadTeamInfo() {
        TeamRequest teamRequest = new TeamRequest();
        teamRequest.setId(activityTeamInfo.getId());
        teamRequest.setActivityId(activityDetail.getActivityId());
        ActivityTeamInfoApi teamInfoApi = new ActivityTeamInfoApi(new HttpOnNextListener<ActivityTeamInfo>() {
            @Override
            public void onSuccess(ActivityTeamInfo activityTeamInfo) {
                if(activityTeamInfo != null) {
                    // The outer class name is needed because the parameter shadows the field.
                    ActivityTeamEditActivity.this.activityTeamInfo = activityTeamInfo;
                    setData();
                }
            }
        }, this);
        teamInfoApi.addRequstBody(teamRequest);
        httpManager.doHttpDealF(teamInfoApi);
    }
}
