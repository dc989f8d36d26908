/*
 * Shows one training record's headline figures and its feedback list, and lets the user send new
 * feedback made of text, one photo, or both. The first TrainResult comes from the hosting
 * SchemeRecordActivity. After that, TrainResultEvents over EventBus and successful uploads refill
 * the same views. The photo comes either from the camera, through a file whose path is kept across
 * instance-state saves, or from PhotosPicActivity. Both results arrive in onActivityResult and set
 * photoPath. photoPath and the text box together decide whether the send button is enabled. The
 * button is re-checked after every change.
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
import cn.dalmero.cucurbithealth.model.bean.train.TrainFeedback;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResult;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.model.event.sport.TrainResultEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.SchemeFeedbackApi;
import cn.dalmero.cucurbithealth.ui.activity.run.PhotosPicActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.SchemeRecordActivity;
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SchemeRecordFeedbackFragment extends Fragment {

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.heartFlag)
    ImageView heartFlag;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.value)
    FontNumTextView value;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.feedbackLayout)
    LinearLayout feedbackLayout;
    @BindView(R.id.feedbackNum)
    TextView feedbackNum;
    @BindView(R.id.listView)
    ExpandListView listView;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.btnAddPic)
    ImageView btnAddPic;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.picLayout)
    RelativeLayout picLayout;
    @BindView(R.id.btnSend)
    TextView btnSend;
    /**
     * Inflated once and reused across view recreation, as in onCreateView.
     */
    private View rootView;
    private SchemeRecordActivity activity;
    /**
     * Created on the first fill and then only updated, so the list view keeps a single adapter.
     */
    private TrainSchemeRecordFeedbackAdapter adapter;
    /**
     * Set in onViewCreated. The upload callback writes new feedback into this object, so it must
     * exist before anything is sent.
     */
    private TrainResult trainResult;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (SchemeRecordActivity) getActivity();
        // The camera writes to mCurrentPhotoFile while this fragment may be recreated. Restoring
        // the path here lets onActivityResult still find the taken photo.
        if (savedInstanceState != null && savedInstanceState.getString("mCurrentPhotoFile") != null) {
            mCurrentPhotoFile = new File(savedInstanceState.getString("mCurrentPhotoFile"));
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
        // The root view is cached, then detached from any previous parent, since a view cannot
        // have two parents.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.train_scheme_record_fragment_feedback_layout, null);
        }
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        // Guarded so repeated view creation registers only once. Unregistering waits until
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binds the @BindView fields and the @OnClick handlers for btnAddPic, btnDelete and
        // btnSend to the cached root.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        trainResult = activity.getTrainResult();
        setData(trainResult);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setTrainResult(TrainResultEvent trainResultEvent) {
        // Events without a result are ignored, leaving the current display as it is.
        if (trainResultEvent != null && trainResultEvent.getTrainResult() != null) {
            setData(trainResultEvent.getTrainResult());
        }
    }

    /**
     * Fills the header from a full TrainResult and replaces the list's feedback. The overload that
     * takes a List handles upload results instead. The result and its getters must be non-null
     * where they are used unchecked: duration, calorie, time and name.
     */
    private void setData(TrainResult trainResult) {
        time.setText(DateUtils.getDay(trainResult.getTrainTime()) + "日");
        // The heart marker shows only when a heart-rate record with at least one entry exists.
        if (trainResult.getHrRecord()!=null&&trainResult.getHrRecord().getHrList()!=null&&trainResult.getHrRecord().getHrList().size()>0) {
            heartFlag.setVisibility(View.VISIBLE);
        } else {
            heartFlag.setVisibility(View.GONE);
        }
        name1.setText(trainResult.getTemplateName());

        // Divides the duration by 60 and rounds any remainder up. For example, 125 gives 2.08,
        // which is shown as 3, while 120 gives exactly 2.
        BigDecimal bigDecimal = new BigDecimal(trainResult.getDuration()).divide(new BigDecimal(60), 0, BigDecimal.ROUND_UP);

        value.setText(String.valueOf((int) Math.ceil(bigDecimal.doubleValue())));
        name2.setText(String.valueOf((int) trainResult.getCalorie()) + "千卡");

        if (trainResult.getFeedbackList() != null && trainResult.getFeedbackList().size() > 0) {
            feedbackLayout.setVisibility(View.VISIBLE);
            feedbackNum.setText(trainResult.getFeedbackList().size() + "条反馈");
        } else {
            feedbackLayout.setVisibility(View.GONE);
        }
        // The adapter is created once and then fed new lists. A null feedback list still reaches
        // the adapter, even though the count row is hidden.
        if(adapter==null){
            adapter = new TrainSchemeRecordFeedbackAdapter(getActivity(), trainResult.getFeedbackList());
            listView.setAdapter(adapter);
        }else{
            adapter.setTrainFeedbacks(trainResult.getFeedbackList());
        }
    }


    @OnClick(R.id.btnAddPic)
    public void btnAddPic(View view){
        // Only one picture per feedback: the picker opens only while no photo path is set.
        if(StringUtils.isEmpty(photoPath)){
            showfeedbackSelectorDialog();
        }else{
            ToastUtils.showToast(getActivity(),"只能上传一张图片");
        }
    }


    @OnClick(R.id.btnDelete)
    public void btnDelete(View view){
        // After the photo is cleared, only the text can keep the send button enabled.
        photoPath=null;
        picLayout.setVisibility(View.GONE);

        if(StringUtils.isEmpty(content.getText().toString())&&StringUtils.isEmpty(photoPath)){
            btnSend.setEnabled(false);
        }else{
            btnSend.setEnabled(true);
        }

    }


    @OnClick(R.id.btnSend)
    public void btnSend(View view){
        loadFeedback();

    }

    /**
     * Builds a multipart upload: the user id, the activity's train id, the text when it is
     * non-empty, and feedbackType "1". The picture is attached only when photoPath names an
     * existing file, so a path that has gone stale is silently dropped. On success the returned
     * list replaces the record's feedback.
     */
    private void loadFeedback() {
        Map<String,String>map=new HashMap<>();
        map.put("userId", CuApplication.getHttpDataPreference().getUserId());
        map.put("trainId",activity.getTrainId());
        if(!StringUtils.isEmpty(content.getText().toString())){
            map.put("feedbackContent",content.getText().toString());
        }
        map.put("feedbackType","1");

        List<File> files=new ArrayList<>();
        if(!StringUtils.isEmpty(photoPath)&&new File(photoPath).exists()){
            files.add(new File(photoPath));
        }
        SchemeFeedbackApi api=new SchemeFeedbackApi(new HttpOnNextListener<List<TrainFeedback>>() {
            @Override
            public void onSuccess(List<TrainFeedback> trainFeedbacks) {
                 SchemeRecordFeedbackFragment.this.setData(trainFeedbacks);
            }
        }, activity);
        // A progress indicator with the "uploading" label covers the request until it finishes.
        api.setShowProgress(true);
        api.setLoadContent("上传中");
        api.addFilesRequestBodyFeekback(map,files);
        activity.httpManager.doHttpDealF(api);
    }

    /**
     * Runs after a successful send. It clears the draft (photo, preview, text), always shows the
     * count row, and stores the server's list on trainResult so later views and events see it.
     * Clearing the text fires the watcher, which then disables send again if no photo is left.
     */
    private void setData(List<TrainFeedback> trainFeedbacks) {
        photoPath=null;
        picLayout.setVisibility(View.GONE);
        content.setText("");
        feedbackLayout.setVisibility(View.VISIBLE);
        feedbackNum.setText(trainFeedbacks.size() + "条反馈");
        trainResult.setFeedbackList(trainFeedbacks);
        // Same create-once rule as the other setData, so both paths share one adapter.
        if (adapter == null) {
            adapter = new TrainSchemeRecordFeedbackAdapter(activity, trainResult.getFeedbackList());
            listView.setAdapter(adapter);
        } else {
            adapter.setTrainFeedbacks(trainResult.getFeedbackList());
        }
    }

    private void initView() {
        // The emoji filter replaces any default filters on the text box, so no length limit is set
        // here.
        InputFilter[] filters=new InputFilter[1];
        filters[0]=emojiFilter;
        content.setFilters(filters);
        // Send starts disabled. The watcher and the photo handlers enable it once either text or a
        // photo path is present.
        btnSend.setEnabled(false);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same "text or photo" rule is checked in btnDelete and onActivityResult, so
                // all places agree on when sending is allowed.
                if(StringUtils.isEmpty(content.getText().toString())&&StringUtils.isEmpty(photoPath)){
                    btnSend.setEnabled(false);
                }else{
                    btnSend.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private InputFilter emojiFilter=new InputFilter() {
        // Matches any character in the listed Unicode ranges. Supplementary characters are matched
        // by their UTF-16 surrogate pairs.
        Pattern emoji=Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",Pattern.UNICODE_CASE|Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // If the inserted chunk contains any match, the whole chunk is replaced by an empty
            // string, not just the matching characters. Returning null keeps the input unchanged.
            Matcher emojiMatcher=emoji.matcher(source);
            if(emojiMatcher.find()){
                return "";
            }
            return null;
        }
    };

    /**
     * A bottom sheet with three choices: camera, gallery, or cancel. It cannot be dismissed by
     * touching outside, so one of the buttons must close it. Each button runs its action and then
     * dismisses the dialog.
     */
    private void showfeedbackSelectorDialog() {
        CBDialogBuilder builder=new CBDialogBuilder(getActivity(), 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        builder.setDialoglocation(11);
        View view = LayoutInflater.from(activity).inflate(R.layout.user_info_edit_head_selector_layout, null);
        final TextView photoButton = (TextView) view.findViewById(R.id.btnPhoto);
        final TextView fromPhonesButton = (TextView) view.findViewById(R.id.btnFromPhonesSelector);
        final TextView cancelButton = (TextView) view.findViewById(R.id.btnCancel);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doPickPhotoAction();
                dialog.dismiss();
            }
        });
        fromPhonesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPicList();
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public static final  String PHOTOLIST_PATH="photolist_path";
    public static final int PHOTOPRE_DATA=3035;
    /**
     * The request code passed here must match the gallery case in onActivityResult. That case
     * reads a PhotoBean from the PHOTOLIST_PATH extra.
     */
    private void showPicList() {
        Intent intent=new Intent(getActivity(), PhotosPicActivity.class);
        startActivityForResult(intent,3034);
    }


    private File PHOTO_DIR=null;
    private String photoPath=null;
    /**
     * Sets the target directory from SdcardUtils.cachePath, then checks that external storage is
     * mounted. The camera is started only when permission is already granted. Otherwise the
     * permission is requested through the activity, so the grant result reaches the activity and
     * not this fragment.
     */
    private void doPickPhotoAction() {
        String filePath = SdcardUtils.cachePath;
        if(StringUtils.isEmpty(filePath)){
            ToastUtils.showToast(getActivity(),"存储卡不存在");
        }else{
            PHOTO_DIR=new File(filePath);
        }
        final String status = Environment.getExternalStorageState();
        if(status.equals(Environment.MEDIA_MOUNTED)){
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 2);
            } else {
                doTakePhoto();
            }
        }else{
            ToastUtils.showErrorToast(getActivity(),"没有可用的存储卡");
        }
    }



    /**
     * Names the output file with the current time in milliseconds plus ".jpg", so each shot gets a
     * fresh file. It passes that file as EXTRA_OUTPUT so the camera writes the full image there.
     * If starting the camera throws, the error is reported and a toast is shown.
     */
    protected void doTakePhoto() {
        try {
            System.gc();
            mFileName = System.currentTimeMillis() + ".jpg";
            mCurrentPhotoFile = new File(PHOTO_DIR, mFileName);
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
            startActivityForResult(intent, 3023);
        } catch (Exception e) {
            MyCrashReport.reportCaughtException(getActivity(), e);
            ToastUtils.showErrorToast(getActivity(),"未找到系统相机程序");
        }
    }

    /**
     * mCurrentPhotoFile is kept in onSaveInstanceState and restored in onCreate, because the
     * camera result can arrive after recreation.
     */
    private String mFileName;
    private File mCurrentPhotoFile;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 3023://camera
                if (resultCode == getActivity().RESULT_OK) {
                    // The photo path comes from the file chosen before launch, not from the result
                    // intent, because the camera wrote to EXTRA_OUTPUT.
                    photoPath=mCurrentPhotoFile.getPath();
                     if(photoPath!=null){
                         picLayout.setVisibility(View.VISIBLE);
                         // The preview is cleared to a transparent drawable before loading, so an
                         // earlier picture does not flash while the new one loads.
                         pic.setImageResource(R.drawable.transparent);
                         PicUtils.showPic("file://"+photoPath,pic);
                         if(StringUtils.isEmpty(content.getText().toString())&&StringUtils.isEmpty(photoPath)){
                             btnSend.setEnabled(false);
                         }else{
                             btnSend.setEnabled(true);
                         }
                     }
                }
                break;
            case 3034://picList
                if(resultCode == getActivity().RESULT_OK){
                     PhotoBean path= (PhotoBean) data.getSerializableExtra(PHOTOLIST_PATH);
                    // The thumbnail is used when its path is non-empty and the file exists.
                    // Otherwise the full path is used, even if it is empty.
                    if(!StringUtils.isEmpty(path.getThubPath())&&new File(path.getThubPath()).exists()){
                        photoPath=path.getThubPath();
                    }else{
                        photoPath=path.getPath();
                    }
                    if(photoPath!=null){
                        picLayout.setVisibility(View.VISIBLE);
                        pic.setImageResource(R.drawable.transparent);
                        PicUtils.showPic("file://"+photoPath,pic);
                    }
                    if(StringUtils.isEmpty(content.getText().toString())&&StringUtils.isEmpty(photoPath)){
                        btnSend.setEnabled(false);
                    }else{
                        btnSend.setEnabled(true);
                    }
                }
                break;
            case PHOTOPRE_DATA:
                if(resultCode==getActivity().RESULT_OK){
                    // Only photoPath is cleared here. The preview and the send button state are
                    // left as they are.
                    boolean isDelete=data.getBooleanExtra("isdelete",false);
                    if(isDelete){
                        photoPath=null;
                    }
                }
                break;
        }
    }
}
