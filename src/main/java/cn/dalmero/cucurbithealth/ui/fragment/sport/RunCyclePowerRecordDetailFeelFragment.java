/*
 * Shows one power-bike training record's summary and its feedback list, and lets the user post a
 * new feedback entry made of text and at most one picture. Record data comes from the host
 * CyclePowerRecordDetailActivity when the view is created, and again through EventBus events; both
 * routes render through setData(CyclePowerDetail). A picture comes from the camera or from
 * PhotosPicActivity by way of onActivityResult, which stores its path in photoPath. The send
 * button is enabled only while the text or photoPath is non-empty. Sending posts the fields and
 * picture through SchemeFeedbackApi, and the returned list replaces the shown feedback and clears
 * the draft.
 */
package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.Manifest;
import android.app.Activity;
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
import cn.dalmero.cucurbithealth.model.bean.sport.CyclePowerDetail;
import cn.dalmero.cucurbithealth.model.bean.train.TrainFeedback;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.model.event.run.CyclePowerRecordDetailEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.SchemeFeedbackApi;
import cn.dalmero.cucurbithealth.ui.activity.run.PhotosPicActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.CyclePowerRecordDetailActivity;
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

/**
 * The fragment must be hosted by CyclePowerRecordDetailActivity: onCreate casts getActivity() to
 * it, and later calls read its record detail, train id and httpManager.
 */
public class RunCyclePowerRecordDetailFeelFragment extends Fragment {

    /**
     * Intent extra key under which onActivityResult reads the PhotosPicActivity result as a
     * PhotoBean.
     */
    public static final String PHOTOLIST_PATH = "photolist_path";
    /**
     * Request code handled in onActivityResult: with RESULT_OK, an isdelete extra of true clears
     * photoPath.
     */
    public static final int PHOTOPRE_DATA = 3035;
    /**
     * The bound views are filled by ButterKnife.bind in onCreateView and are null before that, so
     * setData and the click handlers depend on binding having run.
     */
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.value)
    FontNumTextView value;
    @BindView(R.id.heartFlag)
    ImageView heartFlag;
    @BindView(R.id.picIcon)
    ImageView picIcon;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.feedbackLayout)
    LinearLayout feedbackLayout;
    @BindView(R.id.feedbackNum)
    TextView feedbackNum;
    @BindView(R.id.listView)
    ExpandListView listView;
    @BindView(R.id.picLayout)
    RelativeLayout picLayout;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.btnAddPic)
    ImageView btnAddPic;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.btnSend)
    TextView btnSend;
    @BindView(R.id.typeName)
    TextView typeName;

    /**
     * Set in onCreate and reused as the context for the adapter, the dialog inflater and the API
     * call.
     */
    private CyclePowerRecordDetailActivity activity;
    /**
     * Inflated only once and kept across view recreation; onCreateView detaches it from any
     * earlier parent before returning it.
     */
    private View rootView;

    /**
     * Created on the first setData call; later calls only refresh it through setTrainFeedbacks, so
     * the list keeps a single adapter.
     */
    private TrainSchemeRecordFeedbackAdapter adapter;

    /**
     * Detail read from the activity in onViewCreated; setData(List) writes the newly returned
     * feedback list into it. A detail that arrives through the event path is rendered but not
     * stored here.
     */
    private CyclePowerDetail cycleTrainDetail;

    /**
     * If any character of the inserted text matches the pattern, the whole insertion is dropped:
     * returning "" discards it, and null keeps it unchanged. For example, pasting a word together
     * with one matching character inserts nothing.
     */
    private InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    /**
     * File the camera writes to. It is saved in onSaveInstanceState and restored in onCreate, so
     * the result for request 3023 can still read its path if the fragment was recreated while the
     * camera was open.
     */
    private File mCurrentPhotoFile;// 照相机拍照得到的图片
    private String mFileName;
    /**
     * Set from SdcardUtils.cachePath in doPickPhotoAction; it is not set when that path is empty.
     */
    private File PHOTO_DIR = null;// 拍照目录

    /**
     * Path of the single attached picture. While it is non-empty, adding another picture is
     * refused and send is enabled; loadFeedback uploads the file only if it exists.
     */
    private String photoPath = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (CyclePowerRecordDetailActivity) getActivity();
        // Restores the camera target path saved by onSaveInstanceState.
        if (savedInstanceState != null) {
            String currentPhotoPath = savedInstanceState.getString("mCurrentPhotoFile");
            if (currentPhotoPath != null) {
                mCurrentPhotoFile = new File(currentPhotoPath);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCurrentPhotoFile != null) {
            outState.putString("mCurrentPhotoFile", mCurrentPhotoFile.getPath());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null){
            rootView = inflater.inflate(R.layout.train_scheme_record_fragment_feedback_layout, null);
        }
        // A View can have only one parent, so the kept rootView is removed from the container of
        // an earlier creation before it is returned to be attached again.
        ViewGroup viewGroup = (ViewGroup)rootView.getParent();
        if (viewGroup !=null) {
            viewGroup.removeView(rootView);
        }

        // onCreateView can run more than once while the fragment lives, so the check stops the
        // same subscriber from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Binding must come before initView, which configures content and btnSend.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the bound views exist when setData fills them.
        cycleTrainDetail = activity.getCyclePowerDetail();
        setData(cycleTrainDetail);
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreateView.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because setData changes views; an event without a detail is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setCycleTrainDetail(CyclePowerRecordDetailEvent event) {
        if (event != null && event.getCyclePowerDetail() != null) {
            setData(event.getCyclePowerDetail());
        }
    }

    /**
     * Fills the summary row with fixed power-bike icons and label and the day of the start time,
     * hides the heart flag and the second item, then shows the feedback list.
     */
    private void setData(CyclePowerDetail cycleTrainDetail){
        picIcon.setImageResource(R.drawable.srecord_classify_pcar);
        typeName.setText("我的功率车");
        time.setText(DateUtils.getDay(cycleTrainDetail.getStartTime()) + "日");
        heartFlag.setVisibility(View.GONE);
        icon1.setImageResource(R.drawable.srecord_sub_item);
        icon2.setImageResource(R.drawable.srecord_sub_kcal);
        // Divides the duration by 60 and rounds up: 61 gives 2, 120 gives 2, and 0 gives 0.
        value.setText((cycleTrainDetail.getDuration()+59)/60+"");
        name1.setText(cycleTrainDetail.getSchemeName());
        icon2.setVisibility(View.GONE);
        name2.setVisibility(View.GONE);

        // The count row is shown only for a non-null, non-empty list; otherwise it is hidden.
        if (cycleTrainDetail.getFeedbackList() != null && cycleTrainDetail.getFeedbackList().size() > 0) {
            feedbackLayout.setVisibility(View.VISIBLE);
            feedbackNum.setText(cycleTrainDetail.getFeedbackList().size() + "条反馈");
        } else {
            feedbackLayout.setVisibility(View.GONE);
        }
        if (adapter == null) {
            adapter = new TrainSchemeRecordFeedbackAdapter(getActivity(), cycleTrainDetail.getFeedbackList());
            listView.setAdapter(adapter);
        } else {
            adapter.setTrainFeedbacks(cycleTrainDetail.getFeedbackList());
        }
    }

    @OnClick(R.id.btnAddPic)
    public void btnAddPic(View view) {
        // Only one picture is allowed, so the source dialog opens only while no picture is
        // attached.
        if (StringUtils.isEmpty(photoPath)) {
            showfeedbackSelectorDialog();
        } else {
            ToastUtils.showToast(getActivity(), "只能上传一张图片");
        }
    }

    @OnClick(R.id.btnDelete)
    public void btnDelete(View view) {
        photoPath = null;
        picLayout.setVisibility(View.GONE);
        // photoPath was just cleared, so send stays enabled only if text remains.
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
     * Builds the request from the user id, the activity's train id, the text (only when non-empty)
     * and a fixed feedbackType of "4". A picture is attached only if its file still exists, so a
     * missing file sends the text alone.
     */
    private void loadFeedback() {
        Map<String, String> mRequestParameter = new HashMap<>();
        mRequestParameter.put("userId", CuApplication.getHttpDataPreference().getUserId());
        mRequestParameter.put("trainId", activity.getTrainId());
        if (!StringUtils.isEmpty(content.getText().toString())) {
            mRequestParameter.put("feedbackContent", content.getText().toString());
        }
        mRequestParameter.put("feedbackType", "4");
        List<File> pictures = new ArrayList<>();
        if (!StringUtils.isEmpty(photoPath) && new File(photoPath).exists()) {
            pictures.add(new File(photoPath));
        }
        // On success the returned list replaces the shown feedback and resets the draft through
        // setData(List).
        SchemeFeedbackApi schemeFeedbackApi = new SchemeFeedbackApi(new HttpOnNextListener<List<TrainFeedback>>() {
            @Override
            public void onSuccess(List<TrainFeedback> trainFeedbacks) {
                setData(trainFeedbacks);
            }
        }, activity);
        // Shows a progress indicator with the loading text while the upload runs.
        schemeFeedbackApi.setShowProgress(true);
        schemeFeedbackApi.setLoadContent("上传中");
        schemeFeedbackApi.addFilesRequestBodyFeekback(mRequestParameter, pictures);
        activity.httpManager.doHttpDealF(schemeFeedbackApi);
    }

    /**
     * Clears the draft picture and text, then shows the returned list. Setting the text to ""
     * triggers the TextWatcher, which disables send because both the text and photoPath are now
     * empty. Unlike setData(CyclePowerDetail), this method always shows the count row.
     */
    private void setData(List<TrainFeedback> feedbacks){
        photoPath = null;
        picLayout.setVisibility(View.GONE);
        content.setText("");
        feedbackLayout.setVisibility(View.VISIBLE);
        feedbackNum.setText(feedbacks.size() + "条反馈");
        cycleTrainDetail.setFeedbackList(feedbacks);
        if (adapter == null) {
            adapter = new TrainSchemeRecordFeedbackAdapter(activity, cycleTrainDetail.getFeedbackList());
            listView.setAdapter(adapter);
        } else {
            adapter.setTrainFeedbacks(cycleTrainDetail.getFeedbackList());
        }
    }

    /**
     * Send starts disabled because the draft starts empty. The watcher re-checks the rule after
     * each edit.
     */
    private void initView() {
        InputFilter[] filters = new InputFilter[] { emojiFilter };
        content.setFilters(filters);
        btnSend.setEnabled(false);
        content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is enabled when either the text or a picture is present, and disabled only
                // when both are empty.
                if (StringUtils.isEmpty(content.getText().toString()) && StringUtils.isEmpty(photoPath)) {
                    btnSend.setEnabled(false);
                } else {
                    btnSend.setEnabled(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Opens a non-cancelable bottom dialog with three buttons: camera, gallery and cancel. Each
     * button dismisses the dialog, and the first two start the matching picture route.
     */
    private void showfeedbackSelectorDialog() {
        CBDialogBuilder builder = new CBDialogBuilder(getActivity(), 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        builder.setDialoglocation(11);
        View view = LayoutInflater.from(activity).inflate(R.layout.user_info_edit_head_selector_layout, null);
        TextView btnPhoto = (TextView) view.findViewById(R.id.btnPhoto);
        TextView btnFromPhonesSelector = (TextView) view.findViewById(R.id.btnFromPhonesSelector);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        builder.setView(view);
        final Dialog dialog = builder.create();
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

    /**
     * Request code 3034 is matched in onActivityResult, which reads the chosen PhotoBean.
     */
    private void showPicList() {
        Intent intent = new Intent(getActivity(), PhotosPicActivity.class);
        startActivityForResult(intent, 3034);
    }

    /**
     * 开启拍照
     */
    private void doPickPhotoAction() {
        // Checks the cache directory and mounted storage. It then starts the camera only if the
        // CAMERA permission is already granted; otherwise it requests the permission with code
        // 0x02, and no photo is taken in this call.
        String cachePath = SdcardUtils.cachePath;
        if (StringUtils.isEmpty(cachePath)) {
            ToastUtils.showErrorToast(getActivity(), "存储卡不存在");
        } else {
            PHOTO_DIR = new File(cachePath);
        }
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 0x02);
            }else{
                doTakePhoto();
            }
        } else {
            ToastUtils.showErrorToast(getActivity(), "没有可用的存储卡");
        }
    }

    /**
     * Names the file after the current time in milliseconds plus ".jpg" and passes its Uri as
     * EXTRA_OUTPUT, so the camera writes the full image there. The result intent therefore carries
     * no image, and request 3023 reads the path from mCurrentPhotoFile instead.
     */
    protected void doTakePhoto() {
        try {
            System.gc();
            mFileName = System.currentTimeMillis() + ".jpg";
            mCurrentPhotoFile = new File(PHOTO_DIR, mFileName);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
            startActivityForResult(intent, 3023);
        } catch (Exception e) {
            MyCrashReport.reportCaughtException(getActivity(), e);
            ToastUtils.showErrorToast(getActivity(), "未找到系统相机程序");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3023:
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the path from mCurrentPhotoFile, which onCreate restores if the
                    // fragment was recreated.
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
                if (resultCode == Activity.RESULT_OK) {
                    PhotoBean photoBean = (PhotoBean) data.getSerializableExtra(PHOTOLIST_PATH);
                    // Uses the thumbnail when its path is non-empty and the file exists; otherwise
                    // it falls back to the full-size path.
                    if (!StringUtils.isEmpty(photoBean.getThubPath()) && new File(photoBean.getThubPath()).exists()) {
                        photoPath = photoBean.getThubPath();
                    } else {
                        photoPath = photoBean.getPath();
                    }
                    if (photoPath != null) {
                        picLayout.setVisibility(View.VISIBLE);
                        pic.setImageResource(R.drawable.transparent);
                        PicUtils.showPic("file://" + photoPath, pic);
                    }
                    // Re-applies the send-button rule, since a picture alone is enough to enable
                    // send.
                    if (StringUtils.isEmpty(content.getText().toString()) && StringUtils.isEmpty(photoPath)) {
                        btnSend.setEnabled(false);
                    } else {
                        btnSend.setEnabled(true);
                    }
                }
                break;
            case PHOTOPRE_DATA:
                if (resultCode == Activity.RESULT_OK) {
                    // When the extra is absent, the default of false leaves the picture attached.
                    boolean isdelete = data.getBooleanExtra("isdelete", false);
                    if (isdelete) {
                        photoPath = null;
                    }

                }
                break;
            default:// 其他
                break;
        }
    }

}
