/*
 * Shows a summary of one activity record and the feedback already posted for it: type icon and
 * title, day, kilometres, duration, pace and a heart-rate flag. It also lets the user send new
 * feedback made of text and at most one picture. The record comes from the hosting
 * RunRecordDetailActivity in onViewCreated, and later from RunReportEvent posts delivered on the
 * main thread. A picture comes from the in-app picker (request 3034) or the camera (3023) and is
 * held in photoPath. Send is enabled only while the text or photoPath is non-empty. Sending
 * uploads through SchemeFeedbackApi, and the returned list replaces the record's feedback and
 * resets the form.
 */
package cn.dalmero.cucurbithealth.ui.fragment.run;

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
import android.text.Html;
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
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.train.TrainFeedback;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.model.event.run.RunReportEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.SchemeFeedbackApi;
import cn.dalmero.cucurbithealth.ui.activity.run.PhotosPicActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunRecordDetailActivity;
import cn.dalmero.cucurbithealth.ui.adapter.sport.TrainSchemeRecordFeedbackAdapter;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.file.FormatUtils;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RunRecordDetailFeelFragment extends Fragment {

    /**
     * Extra key under which the picker's result intent carries a PhotoBean, read in the 3034
     * branch of onActivityResult.
     */
    public final static String PHOTOLIST_PATH = "photolist_path";
    /**
     * Request code handled in onActivityResult, where a true "isdelete" extra clears photoPath; no
     * call in this class starts a request with it.
     */
    public final static int PHOTOPRE_DATA = 3035;

    /**
     * Set in onCreate by casting getActivity(), so hosting this fragment in any other activity
     * throws ClassCastException there.
     */
    private RunRecordDetailActivity activity;
    /**
     * Kept across onCreateView calls so the same inflated tree, with its entered text and preview,
     * is reused when the view is recreated.
     */
    private View rootView;
    @BindView(R.id.btnSend)
    TextView btnSend;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.btnAddPic)
    ImageView btnAddPic;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.picLayout)
    RelativeLayout picLayout;
    @BindView(R.id.listView)
    ExpandListView listView;
    @BindView(R.id.feedbackNum)
    TextView feedbackNum;
    @BindView(R.id.feedbackLayout)
    LinearLayout feedbackLayout;
    @BindView(R.id.typeName)
    TextView typeName;
    @BindView(R.id.heartFlag)
    ImageView heartFlag;
    @BindView(R.id.picIcon)
    ImageView picIcon;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.value)
    FontNumTextView value;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.name2)
    TextView name2;

    /**
     * Record whose feedback list is replaced after a successful send; assigned in onViewCreated.
     */
    private RunReport runReport;

    /**
     * Created by the first setData call of either overload, then refilled with setTrainFeedbacks.
     */
    private TrainSchemeRecordFeedbackAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (RunRecordDetailActivity) getActivity();
        // Restores the camera output file so that a 3023 result can still be read if the fragment
        // was recreated while the camera app was open.
        if (savedInstanceState != null && savedInstanceState.getString("current_photo_file") != null) {
            mCurrentPhotoFile = new File(savedInstanceState.getString("current_photo_file"));
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads back.
        if (mCurrentPhotoFile != null) {
            outState.putString("current_photo_file", mCurrentPhotoFile.getPath());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated only once; later calls reuse rootView.
        if (rootView == null) {
            //加载主界面View
            rootView = inflater.inflate(R.layout.train_scheme_record_fragment_feedback_layout, null);
        }
        // A reused rootView may still be attached to the previous container, and Android refuses
        // to add a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // onCreateView can run several times while the registration lasts until onDestroy, so the
        // check keeps the fragment from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setData reads fields of the report without a null check, so the activity must already
        // hold a non-null report here.
        runReport = activity.getRunReport();
        setData(runReport);
    }

    @Override
    public void onDestroy() {
        // Registration spans view recreation and ends only when the fragment itself is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setRunReport(RunReportEvent event) {
        // Events with no report are ignored; the event's report updates only the display and
        // adapter, and the runReport field is left unchanged.
        if (event != null && event.getRunReport() != null) {
            setData(event.getRunReport());
        }
    }

    private void setData(RunReport runReport) {
        // Types 1 and 2 share the run title and differ only in icon, 3 shows walking and 4 riding;
        // any other value gets the same display as type 1.
        switch (runReport.getRunType()) {
            case 1:
                picIcon.setImageResource(R.drawable.srecord_classify_run);
                typeName.setText("我的跑步");
                break;
            case 2:
                picIcon.setImageResource(R.drawable.srecord_classify_run_indoor);
                typeName.setText("我的跑步");
                break;
            case 3:
                picIcon.setImageResource(R.drawable.srecord_classify_walk);
                typeName.setText("我的健走");
                break;
            case 4:
                picIcon.setImageResource(R.drawable.srecord_classify_riding);
                typeName.setText("我的骑行");
                break;
            default:
                picIcon.setImageResource(R.drawable.srecord_classify_run);
                typeName.setText("我的跑步");
                break;
        }

        // Only the day of the month from the start time is shown, followed by the 日 suffix.
        time.setText(DateUtils.getDay(runReport.getStartTime()) + "日");
        // The flag is visible only when the record has a heart-rate list with at least one entry.
        if (runReport.getHrRecord() != null && runReport.getHrRecord().getHrList() != null
                && runReport.getHrRecord().getHrList().size() > 0) {
            heartFlag.setVisibility(View.VISIBLE);
        } else {
            heartFlag.setVisibility(View.GONE);
        }
        icon1.setImageResource(R.drawable.srecord_sub_time);
        icon2.setImageResource(R.drawable.srecord_sub_speed);
        // Distance is divided by 1000 and shown in kilometres, rounded half up to two places. For
        // example 5235 gives 5.235, which becomes 5.24, and "#0.00" keeps the leading zero, so 800
        // prints "0.80".
        BigDecimal b = new BigDecimal(runReport.getDistance());
        BigDecimal c = new BigDecimal(1000);
        double result = b.divide(c, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat df = new DecimalFormat("#0.00");
        value.setText(df.format(result));
        name1.setText(DateUtils.formatLongToTimeStr(runReport.getDuration()));
        unit.setText("公里");
        // The two returned parts are joined with ' and " marks through HTML entities that
        // Html.fromHtml decodes, so parts "5" and "30" display as 5'30".
        String[] args = FormatUtils.speedOneKilo(runReport.getAvgPace());
        name2.setText(Html.fromHtml(args[0] + "&apos;" + args[1] + "&quot;"));
        // The header is hidden when the list is null or empty, but the adapter below still
        // receives that list.
        if (runReport.getFeedbackList() != null &&
                runReport.getFeedbackList().size() > 0) {
            feedbackLayout.setVisibility(View.VISIBLE);
            feedbackNum.setText(runReport.getFeedbackList().size() + "条反馈");
        } else {
            feedbackLayout.setVisibility(View.GONE);
        }

        // The adapter is built once and only refilled afterwards, so the list view keeps the same
        // adapter.
        if (adapter == null) {
            adapter = new TrainSchemeRecordFeedbackAdapter(getActivity(), runReport.getFeedbackList());
            listView.setAdapter(adapter);
        } else {
            adapter.setTrainFeedbacks(runReport.getFeedbackList());
        }
    }

    @OnClick(R.id.btnAddPic)
    public void btnAddPic(View btnAddPic) {
        // A non-empty photoPath means a picture is already attached, and only one is allowed per
        // feedback.
        if (StringUtils.isEmpty(photoPath)) {
            showfeedbackSelectorDialog();
        } else {
            ToastUtils.showToast(getActivity(), "只能上传一张图片");
        }
    }

    @OnClick(R.id.btnDelete)
    public void btnDelete(View view) {
        // photoPath is cleared before the check, so Send stays enabled only if the text box still
        // has content.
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

    private void loadFeedback() {
        // Send is disabled while both the text and the picture are empty, but this method does not
        // check that itself. feedbackContent is left out when the text is empty, and feedbackType
        // is always "2".
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("userId", CuApplication.getHttpDataPreference().getUserId());
        requestBody.put("trainId", activity.getTrainId());
        if (!StringUtils.isEmpty(content.getText().toString())) {
            requestBody.put("feedbackContent", content.getText().toString());
        }
        requestBody.put("feedbackType", "2");

        List<File> files = new ArrayList<>();
        // A picture is attached only if its file still exists; otherwise the request goes out with
        // no file.
        if (!StringUtils.isEmpty(photoPath) && new File(photoPath).exists()) {
            files.add(new File(photoPath));
        }

        // 添加请求的内容
        SchemeFeedbackApi schemeFeedbackApi = new SchemeFeedbackApi(new HttpOnNextListener<List<TrainFeedback>>() {
            @Override
            public void onSuccess(List<TrainFeedback> trainFeedbacks) {
                // Calls the list overload of setData, which resets the form and shows the server's
                // returned feedback list.
                RunRecordDetailFeelFragment.this.setData(trainFeedbacks);
            }
        }, activity);
        // A progress indicator labelled "上传中" is shown while the upload runs.
        schemeFeedbackApi.setShowProgress(true);
        schemeFeedbackApi.setLoadContent("上传中");
        schemeFeedbackApi.addFilesRequestBodyFeekback(requestBody, files);
        activity.httpManager.doHttpDealF(schemeFeedbackApi);
    }

    /**
     * photoPath is cleared before the text, so the TextWatcher fired by setText("") sees both
     * empty and disables Send. The header is then shown even if the returned list is empty, and
     * the list must be non-null because its size is read.
     */
    private void setData(List<TrainFeedback> trainFeedbacks) {
        photoPath = null;
        picLayout.setVisibility(View.GONE);
        content.setText("");

        feedbackLayout.setVisibility(View.VISIBLE);
        feedbackNum.setText(trainFeedbacks.size() + "条反馈");
        runReport.setFeedbackList(trainFeedbacks);
        if (adapter == null) {
            adapter = new TrainSchemeRecordFeedbackAdapter(activity, runReport.getFeedbackList());
            listView.setAdapter(adapter);
        } else {
            adapter.setTrainFeedbacks(runReport.getFeedbackList());
        }
    }

    private InputFilter emojiFilter = new InputFilter() {
        // Matches the two surrogate-pair ranges with high surrogates d83c and d83d, plus the range
        // U+2600–U+27FF.
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            // One match anywhere in the inserted text drops the whole insertion: pasting "ok"
            // followed by one matching character inserts nothing. Returning null keeps the input
            // as typed, per the InputFilter contract.
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    private void initView() {
        InputFilter[] filters = {emojiFilter};
        content.setFilters(filters);
        // Send starts disabled; the watcher re-evaluates it on every text change using both the
        // text and photoPath.
        btnSend.setEnabled(false);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (StringUtils.isEmpty(content.getText().toString()) && StringUtils.isEmpty(photoPath)) {
                    btnSend.setEnabled(false);
                } else {
                    btnSend.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void showfeedbackSelectorDialog() {
        // Bottom-sliding dialog that ignores touches outside it, so only its three buttons close
        // it.
        CBDialogBuilder dialogBuilder = new CBDialogBuilder(getActivity(), 1.0f);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        dialogBuilder.setTouchOutSideCancelable(false);
        dialogBuilder.setDialoglocation(11);
        View selectorView = LayoutInflater.from(activity).inflate(R.layout.user_info_edit_head_selector_layout, null);
        TextView btnPhotoView = (TextView) selectorView.findViewById(R.id.btnPhoto);
        TextView btnFromPhonesView = (TextView) selectorView.findViewById(R.id.btnFromPhonesSelector);
        TextView btnCancelView = (TextView) selectorView.findViewById(R.id.btnCancel);
        dialogBuilder.setView(selectorView);
        final Dialog dialog = dialogBuilder.create();
        dialog.show();
        btnPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 调用相机拍照
                doPickPhotoAction();
                // The dialog is dismissed right after the camera flow starts; the photo comes back
                // later through onActivityResult.
                dialog.dismiss();
            }
        });
        btnFromPhonesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 打开手机相册
                showPicList();
                dialog.dismiss();
            }
        });
        btnCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Path of the one attached picture, where null or empty means none. It is set by the 3034 and
     * 3023 results and cleared by delete, by a true isdelete result, or by a successful send.
     */
    private String photoPath = null;

    private void showPicList() {
        Intent intent = new Intent(getActivity(), PhotosPicActivity.class);
        // The picker's result is handled under 3034 in onActivityResult.
        startActivityForResult(intent, 3034);
    }

    /**
     * Set from SdcardUtils.cachePath in doPickPhotoAction and used as the folder for new camera
     * photos.
     */
    private File PHOTO_DIR = null;
    private File mCurrentPhotoFile;// 照相机拍照得到的图片
    private String mFileName;


    /**
     * 调用系统相机拍照
     */
    private void doPickPhotoAction() {
        String status = Environment.getExternalStorageState();
        String sdCardPath = SdcardUtils.cachePath;
        if (StringUtils.isEmpty(sdCardPath)) {
            ToastUtils.showErrorToast(getActivity(), "存储卡不存在");
        } else {
            PHOTO_DIR = new File(sdCardPath);
        }
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            // Without the camera permission, this call only requests it with code 2 and takes no
            // photo. Because the request goes through the activity, that activity's permission
            // callback receives the result.
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {

                    // 尚未获得相机权限，先申请
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.CAMERA},
                            2);

            } else {
                doTakePhoto();
            }
        } else {
            ToastUtils.showErrorToast(getActivity(), "没有可用的存储卡");
        }
    }

    /*
         * 拍照
         */
    protected void doTakePhoto() {
        try {
            // The file name is the current time in milliseconds plus ".jpg", so each capture gets
            // a distinct name unless two start in the same millisecond.
            System.gc();
            // Launch camera to take photo
            mFileName = System.currentTimeMillis() + ".jpg";
            mCurrentPhotoFile = new File(PHOTO_DIR, mFileName);// 给新照的照片文件命名
            final Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE, null);
            // EXTRA_OUTPUT makes the camera write the image into this file, which is why the 3023
            // branch reads mCurrentPhotoFile instead of the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(mCurrentPhotoFile));
            startActivityForResult(intent, 3023);// 用户点击了从照相机获取
        } catch (Exception e) {
            MyCrashReport.reportCaughtException(getActivity(), e);
            ToastUtils.showErrorToast(getActivity(), "未找到系统相机程序");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3034: {
                // RESULT_OK is the static Activity constant read through the instance; a cancelled
                // pick leaves photoPath and the preview untouched.
                if (getActivity().RESULT_OK == resultCode) {
                    PhotoBean photoBean = (PhotoBean) data.getSerializableExtra(RunRecordDetailFeelFragment.PHOTOLIST_PATH);
                    // The thumbnail path is preferred when it is non-empty and its file exists;
                    // otherwise the full-size path is used.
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
                    if (StringUtils.isEmpty(content.getText().toString()) && StringUtils.isEmpty(photoPath)) {
                        btnSend.setEnabled(false);
                    } else {
                        btnSend.setEnabled(true);
                    }
                }
                break;
            }
            case PHOTOPRE_DATA: {
                if (getActivity().RESULT_OK == resultCode) {
                    // Only photoPath is reset in this branch; the preview and the Send button keep
                    // their current state.
                    boolean isDelete = data.getBooleanExtra("isdelete", false);
                    if (isDelete) {
                        photoPath = null;
                    }
                }
                break;
            }
            case 3023:// 拍照获取
                if (getActivity().RESULT_OK == resultCode) {
                    // Reads the file chosen in doTakePhoto, or the one restored in onCreate after
                    // recreation, then shows it and recomputes Send.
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
        }
    }
}
