/*
 * Shows a summary of one cycle session together with its feedback list, and lets the user post a
 * new feedback entry made of text and at most one photo. The session detail reaches
 * setData(CycleTrainDetail) either from the host activity in onViewCreated or later through a
 * CycleRecordDetailEvent. A photo comes from the camera or from PhotosPicActivity through
 * onActivityResult and is held as photoPath; the send button is enabled only while the text box or
 * photoPath is non-empty. Sending posts text, type and photo through SchemeFeedbackApi, and the
 * returned list replaces the shown feedback and clears the input.
 */
package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.sport.CycleTrainDetail;
import cn.dalmero.cucurbithealth.model.bean.train.TrainFeedback;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.model.event.run.CycleRecordDetailEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.SchemeFeedbackApi;
import cn.dalmero.cucurbithealth.ui.activity.run.PhotosPicActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.CycleRecordDetailActivity;
import cn.dalmero.cucurbithealth.ui.adapter.sport.TrainSchemeRecordFeedbackAdapter;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RunCycleRecordDetailFeelFragment extends Fragment {

    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.heartFlag)
    ImageView heartFlag;
    @BindView(R.id.typeName)
    TextView typeName;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.value)
    FontNumTextView value;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.name2)
    TextView name2;

    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.picIcon)
    ImageView picIcon;

    @BindView(R.id.btnAddPic)
    ImageView btnAddPic;

    @BindView(R.id.picLayout)
    RelativeLayout picLayout;

    @BindView(R.id.listView)
    ExpandListView listView;

    @BindView(R.id.btnSend)
    TextView btnSend;
    @BindView(R.id.pic)
    ImageView pic;

    @BindView(R.id.feedbackLayout)
    LinearLayout feedbackLayout;

    @BindView(R.id.feedbackNum)
    TextView feedbackNum;
    @BindView(R.id.content)
    EditText content;
    private CycleRecordDetailActivity activity;
    private TrainSchemeRecordFeedbackAdapter adapter;
    private View rootView;
    private CycleTrainDetail cycleTrainDetail;

    /**
     * Extra key under which the PhotosPicActivity result carries the chosen PhotoBean, read in the
     * 3034 case.
     */
    public static final String PHOTOLIST_PATH = "photolist_path";
    /**
     * Request code whose OK result clears photoPath when its "isdelete" extra is true.
     */
    public static final int PHOTOPRE_DATA = 3035;

    /**
     * Applied to the content box; it rejects an entire inserted chunk when any character in it
     * matches the pattern.
     */
    private InputFilter emojiFilter = new InputFilter() {

        // Character classes over two surrogate-pair ranges and the single range U+2600 to U+27FF.
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            Matcher emojiMatcher = emoji.matcher(source);

            if (emojiMatcher.find()) {

                // Returning "" drops the whole inserted source, so pasting text with one matching
                // character inserts nothing at all.
                return "";

            }
            // Null keeps the inserted text unchanged.
            return null;
        }

    };
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (CycleRecordDetailActivity)getActivity();
        // Restores the camera output file so a 3023 result that arrives after the activity is
        // recreated still knows where the photo was written.
        if (savedInstanceState != null) {
            String currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
            if (currentPhotoPath != null) {
                mCurrentPhotoFile = new File(currentPhotoPath);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending camera file path; without it mCurrentPhotoFile would be null when the
        // camera returns into a recreated fragment.
        if (mCurrentPhotoFile != null) {
            outState.putString("currentPhotoPath", mCurrentPhotoFile.getPath());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if(rootView == null){
            rootView = inflater.inflate(R.layout.train_scheme_record_fragment_feedback_layout,null);
        }
        ViewGroup viewGroup = (ViewGroup)rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        // onCreateView can run many times per fragment instance, and EventBus throws when the same
        // subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cycleTrainDetail = activity.getCycleTrainDetail();
        // the detail may still be loading; it then arrives as an event
        if (cycleTrainDetail != null) {
            setData(cycleTrainDetail);
        }

    }

    @Override
    public void onDestroy() {
        // Guarded because the fragment may be destroyed without its view ever being created.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Target file the camera writes to; set in doTakePhoto and read back in the 3023 result.
     */
    private File mCurrentPhotoFile;

    /**
     * Main-thread delivery because setData writes to views; the detail is also stored so the
     * feedback list that a later send returns can be written back into it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setCycleTrainDetail(CycleRecordDetailEvent event){
        if (event != null && event.getCycleTrainDetail() != null) {
            cycleTrainDetail = event.getCycleTrainDetail();
            setData(event.getCycleTrainDetail());
        }
    }

    /**
     * The parameter shadows the field, so this method draws only on the detail it is given.
     */
    private void setData(CycleTrainDetail cycleTrainDetail) {
        picIcon.setImageResource(R.drawable.srecord_classify_pcar);
        typeName.setText("我的功率车");
        time.setText(DateUtils.getDay(cycleTrainDetail.getStartTime()) + "日");
        // The heart marker is shown only when the heart-rate list has at least one entry.
        if (cycleTrainDetail.getHrList() != null && cycleTrainDetail.getHrList().size() > 0) {
            heartFlag.setVisibility(View.VISIBLE);
        }else {
            heartFlag.setVisibility(View.GONE);
        }
        icon1.setImageResource(R.drawable.srecord_sub_item);
        icon2.setImageResource(R.drawable.srecord_sub_kcal);

        // Adding 59 before dividing by 60 rounds up under integer division: 61 gives 120 / 60 = 2,
        // 60 gives 119 / 60 = 1, and 0 stays 0.
        value.setText(""+(cycleTrainDetail.getDuration()+59) / 60);
        name1.setText(activity.getSchemeName());
        unit.setText("分钟");
        name2.setText(cycleTrainDetail.getCalorie() + "千卡");

        if (cycleTrainDetail.getFeedbackList() != null && cycleTrainDetail.getFeedbackList().size()>0) {
            feedbackLayout.setVisibility(View.VISIBLE);
            feedbackNum.setText(cycleTrainDetail.getFeedbackList().size()+"条反馈");
        }else {
            feedbackLayout.setVisibility(View.GONE);
        }
        // The adapter is created once and reused, so a later detail or send only swaps its list.
        if (adapter == null){
            adapter = new TrainSchemeRecordFeedbackAdapter(getActivity(), cycleTrainDetail.getFeedbackList());
            listView.setAdapter(adapter);
        }else {
            adapter.setTrainFeedbacks(cycleTrainDetail.getFeedbackList());
        }
    }


    @OnClick(R.id.btnAddPic)
    public void btnAddPic(View view) {
        // Only one photo at a time; a second one can be added only after btnDelete clears
        // photoPath.
        if (StringUtils.isEmpty(photoPath)) {
            showfeedbackSelectorDialog();
        } else {
            ToastUtils.showToast(getActivity(), "只能上传一张图片");
        }
    }

    @OnClick(R.id.btnDelete)
    public void btnDelete(View view) {
        // photoPath is cleared before the check, so the send button's state then depends on the
        // text alone.
        photoPath = null;
        picLayout.setVisibility(View.GONE);
        if (StringUtils.isEmpty(content.getText().toString()) && StringUtils.isEmpty(photoPath)) {
            btnSend.setEnabled(false);
        } else {
            btnSend.setEnabled(true);
        }
    }

    @OnClick(R.id.btnSend)
    public void btnSend(View view) {
        loadFeedback();
    }

    /**
     * Builds the request from the current user, the activity's train id and the fixed type "4";
     * the text is sent only when non-empty.
     */
    private void loadFeedback(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", CuApplication.getHttpDataPreference().getUserId());
        params.put("trainId",activity.getTrainId());
        if (!StringUtils.isEmpty(content.getText().toString())) {
            params.put("feedbackContent", content.getText().toString());
        }
        params.put("feedbackType", "4");
        List<File> files = new ArrayList<>();
        // The photo is attached only if its file still exists, so a path whose file is gone sends
        // text only.
        if(!StringUtils.isEmpty(photoPath)&&new File(photoPath).exists()){
            files.add(new File(photoPath));
        }

        SchemeFeedbackApi api = new SchemeFeedbackApi(new HttpOnNextListener<List<TrainFeedback>>() {
            @Override
            public void onSuccess(List<TrainFeedback> trainFeedbacks) {
                // The server's reply is the full feedback list, which replaces the shown one.
                setData(trainFeedbacks);
            }
        }, activity);
        api.setShowProgress(true);
        api.setLoadContent("上传中");
        api.addFilesRequestBodyFeekback(params,files);
        // The request runs through the activity's HTTP manager, which shows the "上传中" progress
        // text while it is in flight.
        activity.httpManager.doHttpDealF(api);
    }

    /**
     * photoPath is cleared before the text, so the TextWatcher that fires on setText("") sees both
     * empty and disables the send button.
     */
    private void setData(List<TrainFeedback> trainFeedbacks) {
        photoPath = null;
        picLayout.setVisibility(View.GONE);
        content.setText("");
        feedbackLayout.setVisibility(View.VISIBLE);
        feedbackNum.setText(trainFeedbacks.size()+"条反馈");
        if (cycleTrainDetail != null) {
            // Written back so the stored detail carries the new list; the null check covers a send
            // made before any detail has arrived.
            cycleTrainDetail.setFeedbackList(trainFeedbacks);
        }
        if (adapter == null){
            adapter = new TrainSchemeRecordFeedbackAdapter(activity, trainFeedbacks);
            listView.setAdapter(adapter);
        }else {
            adapter.setTrainFeedbacks(trainFeedbacks);
        }
    }


    /**
     * Folder for camera photos, taken from SdcardUtils.cachePath in doPickPhotoAction.
     */
    private File PHOTO_DIR = null;
    /**
     * Path of the one photo that goes with the next send; it is also one of the two inputs that
     * enable the send button.
     */
    private String photoPath = null;// 待上传图片的路径
    /**
     * Millisecond-timestamp file name of the last camera photo, such as "<millis>.jpg".
     */
    private String mFileName;

    private void initView() {
        InputFilter[] filters = {emojiFilter};
        content.setFilters(filters);
        // Starts disabled because the box and photoPath both begin empty.
        btnSend.setEnabled(false);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables sending when either the text or a chosen photo is present; the same rule
                // is repeated wherever photoPath changes.
                if (StringUtils.isEmpty(content.getText().toString()) && StringUtils.isEmpty(photoPath)) {
                    btnSend.setEnabled(false);
                } else {
                    btnSend.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showfeedbackSelectorDialog() {

        CBDialogBuilder dBuilder = new CBDialogBuilder(getActivity(), 1.0f);
        dBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        dBuilder.setTouchOutSideCancelable(false);
        dBuilder.setDialoglocation(11);
        View photoSelector = LayoutInflater.from(activity).inflate(R.layout.user_info_edit_head_selector_layout, null);
        TextView btnPhoto = (TextView) photoSelector.findViewById(R.id.btnPhoto);
        TextView btnFromPhonesSelector = (TextView) photoSelector.findViewById(R.id.btnFromPhonesSelector);
        TextView btnCancel = (TextView) photoSelector.findViewById(R.id.btnCancel);
        dBuilder.setView(photoSelector);
        // The listeners are set after show; each button dismisses the dialog after starting its
        // action.
        final Dialog dialog = dBuilder.create();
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
        Intent intent = new Intent(getActivity(), PhotosPicActivity.class);
        // 3034 is matched in onActivityResult to read the chosen PhotoBean.
        startActivityForResult(intent, 3034);
    }

    /**
     * 创建照片并从相机获取
     */
    private void doPickPhotoAction() {
        String status = Environment.getExternalStorageState(); // 判断是否有SD卡
        // Without a cache path only a toast appears, and the check against the storage state still
        // runs.
        if (!StringUtils.isEmpty(SdcardUtils.cachePath)) {
            PHOTO_DIR = new File(SdcardUtils.cachePath);
        } else {
            ToastUtils.showErrorToast(getActivity(), "存储卡不存在");
        }
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // When permission is missing, only the request is made and no photo is taken now;
                // request code 2 goes through the activity, so the grant result reaches the
                // activity's callback.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 2);
            } else {
                doTakePhoto();
            }

        } else {
            ToastUtils.showErrorToast(getActivity(), "没有可用的存储卡");
        }

    }

    /**
     * 使用系统照相机拍照
     */
    protected void doTakePhoto() {
        try {
            System.gc();
            // A millisecond timestamp gives each photo its own file name.
            mFileName = System.currentTimeMillis() + ".jpg";
            mCurrentPhotoFile = new File(PHOTO_DIR, mFileName);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
            // With EXTRA_OUTPUT the camera writes the full image to that file, which is why the
            // 3023 case reads mCurrentPhotoFile and not the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(mCurrentPhotoFile));
            startActivityForResult(intent, 3023);

        } catch (Exception e) {
            // Any failure here, such as no app handling the capture intent, is reported and shown
            // as a toast instead of crashing.
            MyCrashReport.reportCaughtException(getActivity(), e);
            ToastUtils.showErrorToast(getActivity(), "未找到系统相机程序");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes: 3023 is the camera, 3034 is PhotosPicActivity, PHOTOPRE_DATA clears the photo on
        // request.
        switch (requestCode) {
            case 3023:
                if (resultCode == getActivity().RESULT_OK) {
                    // Uses the file chosen before the camera started; getPath never returns null,
                    // so the preview is always shown.
                    photoPath = mCurrentPhotoFile.getPath();
                    if (photoPath != null) {
                        picLayout.setVisibility(View.VISIBLE);
                        pic.setImageResource(R.drawable.transparent);
                        PicUtils.showPic("file://" + photoPath, pic);
                        if (StringUtils.isEmpty(content.getText().toString()) && StringUtils.isEmpty(photoPath)) {
                            btnSend.setEnabled(false);
                        } else {
                            btnSend.setEnabled(true);
                        }
                    }

                }
                break;
            case 3034:
                // 刷新页面
                if (resultCode == getActivity().RESULT_OK) {
                    PhotoBean photoBean = (PhotoBean) data.getSerializableExtra(PHOTOLIST_PATH);
                    // Prefers the thumbnail path when it is set and its file exists, otherwise
                    // takes the full image path, which may itself be null and then leaves the
                    // preview hidden.
                    if (!StringUtils.isEmpty(photoBean.getThubPath())&& new File(photoBean.getThubPath()).exists()){
                        photoPath = photoBean.getThubPath();
                    }else {
                        photoPath = photoBean.getPath();
                    }
                    if (photoPath != null) {
                        picLayout.setVisibility(View.VISIBLE);
                        pic.setImageResource(R.drawable.transparent);
                        PicUtils.showPic("file://" + photoPath, pic);
                    }
                    if (StringUtils.isEmpty(content.getText().toString()) && StringUtils.isEmpty(photoPath)) {
                        btnSend.setEnabled(false);
                    } else {
                        btnSend.setEnabled(true);
                    }
                }
                break;
            case PHOTOPRE_DATA:
                if (resultCode == getActivity().RESULT_OK) {
                    // Only photoPath is cleared here; the preview layout and send button keep
                    // their current state.
                    boolean isDeletePath = data.getBooleanExtra("isdelete", false);
                    if (isDeletePath) {
                        photoPath = null;
                    }

                }
                break;
            default:
                break;
        }
    }

}
