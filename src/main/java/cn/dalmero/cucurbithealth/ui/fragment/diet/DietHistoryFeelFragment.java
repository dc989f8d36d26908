/*
 * Lets the user read the feedback on the diet record that the hosting DietHistoryActivity is
 * showing, and post new feedback made of text, one optional image, or both. The record arrives
 * through EventBus: DietListEvent replaces dietHistory and redraws, while StartEvent,
 * CompletedEvent and ErrorEvent switch between the loading, content and error views around each
 * load the activity runs. An image comes from the camera or a picker screen through
 * startActivityForResult, and its path stays in photoPath until it is sent or deleted. Sending
 * uploads the fields and the file through the activity's httpManager, then the returned list
 * replaces the record's feedback and the draft is cleared.
 */
package cn.dalmero.cucurbithealth.ui.fragment.diet;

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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.diet.DietHistory;
import cn.dalmero.cucurbithealth.model.bean.train.TrainFeedback;
import cn.dalmero.cucurbithealth.model.bean.user.PhotoBean;
import cn.dalmero.cucurbithealth.model.event.CompletedEvent;
import cn.dalmero.cucurbithealth.model.event.ErrorEvent;
import cn.dalmero.cucurbithealth.model.event.StartEvent;
import cn.dalmero.cucurbithealth.model.event.diet.DietListEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.SchemeFeedbackApi;
import cn.dalmero.cucurbithealth.ui.activity.diet.DietHistoryActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.PhotosPicActivity;
import cn.dalmero.cucurbithealth.ui.adapter.sport.TrainSchemeRecordFeedbackAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.BaseLoadFragment;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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

public class DietHistoryFeelFragment extends BaseLoadFragment {

    /**
     * Request code for a result that may carry an "isdelete" flag; when the flag is true,
     * onActivityResult drops the attached image path.
     */
    public static final int PHOTOPRE_DATA = 3035;
    /**
     * Extra key under which the picker result holds its PhotoBean, read back in onActivityResult
     * for request 3034.
     */
    public static final String PHOTOLIST_PATH = "photolist_path";

    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;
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
    @BindView(R.id.f_diet_feel_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noRespondLayout)
    TextView mNoRespondLayout;
    @BindView(R.id.hadRespondLayout)
    View mHadRespondLayout;

    private View rootView;

    /**
     * Host activity, cast in onCreate. It supplies the current record, the retry load and the
     * httpManager used for uploads, so the cast throws if the fragment is placed in any other
     * activity.
     */
    private DietHistoryActivity activity;

    /**
     * Record whose feedback is shown and posted to; null shows the no-data text and makes btnSend
     * ignore taps.
     */
    private DietHistory dietHistory;

    /**
     * Created on the first redraw with a record and then reused, with later lists passed in
     * through setTrainFeedbacks.
     */
    private TrainSchemeRecordFeedbackAdapter adapter;

    public DietHistoryFeelFragment() { }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (DietHistoryActivity) getActivity();
        // Restores the camera target file saved in onSaveInstanceState, so a photo result that
        // arrives after the fragment is recreated can still find the file the camera wrote to.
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
        // The inflated view is cached and reused when the view is recreated. It must first be
        // detached from any old parent, because Android refuses to add a view that still has a
        // parent.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.diet_history_fragment_feedback_layout, null);
        }
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if(viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        // Binding runs on every call, so the fields point at the cached view each time.
        ButterKnife.bind(this, rootView);
        // The registered check stops a repeated onCreateView from registering twice. Unregistering
        // waits until onDestroy, so the subscription lasts while the view is torn down and
        // rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Takes the record the activity holds now. The views are filled only later, when a
        // DietListEvent or a successful upload calls one of the setData overloads.
        dietHistory = activity.getCurrentData();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Shows one of three states: no record (no-data text only), a record with feedback (count and
     * list), or a record without feedback (the no-response view). For a list of 3 items the count
     * text starts with "3".
     */
    private void setData() {
        if(dietHistory != null) {
            refreshLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            if(dietHistory.getFeedbackList() != null && dietHistory.getFeedbackList().size() > 0) {
                feedbackLayout.setVisibility(View.VISIBLE);
                feedbackNum.setText((dietHistory.getFeedbackList().size()) + "条反馈");
                mNoRespondLayout.setVisibility(View.GONE);
                mHadRespondLayout.setVisibility(View.VISIBLE);
            } else {
                feedbackLayout.setVisibility(View.GONE);
                mNoRespondLayout.setVisibility(View.VISIBLE);
                mHadRespondLayout.setVisibility(View.GONE);
            }
            // The adapter is built even when the list is null or empty, so the list view has an
            // adapter once any record has been shown.
            if(adapter == null) {
                adapter = new TrainSchemeRecordFeedbackAdapter(getActivity(), dietHistory.getFeedbackList());
                listView.setAdapter(adapter);
            } else {
                adapter.setTrainFeedbacks(dietHistory.getFeedbackList());
            }
        } else {
            refreshLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            noDataLayout.setText("当前无饮食记录，不能进行反馈");
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setDietHistoryResult(DietListEvent dietListEvent) {
        if(dietListEvent.getDietHistory() != null) {
            dietHistory = dietListEvent.getDietHistory();
        } else {
            dietHistory = null;
        }
        setData();
    }

    /**
     * Sticky, so a StartEvent posted before this fragment registered is still delivered when it
     * registers, and the loading view shows at once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onStart(StartEvent startEvent) {
        // During a pull-to-refresh the refresh header already shows progress, so the full loading
        // view is skipped.
        if(refreshLayout != null && refreshLayout.isRefreshing()) return;
        showLoaddingFragment(rootView);
        refreshLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCompleted(CompletedEvent completedEvent) {
        if(refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        hideLoaddingFragment(rootView);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onError(ErrorEvent errorEvent) {
        if(refreshLayout != null) {
            refreshLayout.finishRefresh();
            errorLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        // The true argument goes straight to the activity's loader; pull-to-refresh reaches this
        // same call with a null view.
        activity.loadDietHistoryListStage(true);
    }

    @OnClick(R.id.btnAddPic)
    public void btnAddPic(View view) {
        // Only one image may be attached; tapping again while photoPath is set just shows a toast.
        if(StringUtils.isEmpty(photoPath)) {
            showfeedbackSelectorDialog();
        } else {
            ToastUtils.showToast(getActivity(), "只能上传一张图片");
        }
    }

    @OnClick(R.id.btnDelete)
    public void btnDelete(View view) {
        // The image is cleared first, so the check below enables sending only when the text box
        // still holds text.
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
        // Without a record there is nothing to attach feedback to, so the tap is ignored.
        if(dietHistory != null) {
            loadFeedback();
        }
    }

    /**
     * Builds the form fields and at most one file, then lets the activity's httpManager run the
     * upload with a progress dialog; the returned feedback list is passed to setData(List).
     */
    private void loadFeedback() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", CuApplication.getHttpDataPreference().getUserId());
        // The diet record's id is sent under the trainId key.
        params.put("trainId", dietHistory.getDietId());
        // Empty text is left out of the form instead of being sent as an empty field.
        if(!StringUtils.isEmpty(content.getText().toString())) {
            params.put("feedbackContent", content.getText().toString());
        }
        params.put("feedbackType", "3");
        List<File> files = new ArrayList<>();
        // A path whose file no longer exists is dropped without notice, so the upload may go out
        // with text only.
        if(!StringUtils.isEmpty(photoPath)) {
            File file = new File(photoPath);
            if(file.exists()) {
                files.add(file);
            }
        }
        SchemeFeedbackApi schemeFeedbackApi = new SchemeFeedbackApi(new HttpOnNextListener<List<TrainFeedback>>() {
            @Override
            public void onSuccess(List<TrainFeedback> trainFeedbacks) {
                setData(trainFeedbacks);
            }
        }, activity);
        schemeFeedbackApi.setShowProgress(true);
        schemeFeedbackApi.setLoadContent("上传中");
        schemeFeedbackApi.addFilesRequestBodyFeekback(params, files);
        activity.httpManager.doHttpDealF(schemeFeedbackApi);
    }

    /**
     * Redraws from the list returned by an upload and stores that list on dietHistory so later
     * redraws agree, then clears the draft.
     */
    private void setData(List<TrainFeedback> trainFeedbacks) {
        refreshLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        if(trainFeedbacks != null && trainFeedbacks.size() != 0) {
            feedbackLayout.setVisibility(View.VISIBLE);
            feedbackNum.setText((trainFeedbacks.size()) + "条反馈");
            mNoRespondLayout.setVisibility(View.GONE);
            mHadRespondLayout.setVisibility(View.VISIBLE);
        } else {
            feedbackLayout.setVisibility(View.GONE);
            mNoRespondLayout.setVisibility(View.VISIBLE);
            mHadRespondLayout.setVisibility(View.GONE);
        }
        dietHistory.setFeedbackList(trainFeedbacks);
        if(adapter == null) {
            adapter = new TrainSchemeRecordFeedbackAdapter(getActivity(), dietHistory.getFeedbackList());
            listView.setAdapter(adapter);
        } else {
            adapter.setTrainFeedbacks(dietHistory.getFeedbackList());
        }
        // photoPath is nulled before the text is cleared, so the TextWatcher fired by setText sees
        // both empty and disables btnSend.
        photoPath = null;
        picLayout.setVisibility(View.GONE);
        content.setText("");
    }

    /**
     * Rejects any insertion that contains a character from the listed ranges: two surrogate-pair
     * ranges and one symbol range inside the basic plane.
     */
    private InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            // Returning an empty string drops the whole inserted chunk, not just the matching
            // characters, so pasted text holding one such character inserts nothing; returning
            // null keeps the input as typed.
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    private void initView() {
        InputFilter[] filters = { emojiFilter };
        content.setFilters(filters);
        // Send starts disabled, and the watcher below enables it whenever the text or photoPath is
        // non-empty.
        btnSend.setEnabled(false);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        // Only pull-to-refresh is used; it reloads the record through the same path as the retry
        // button.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                btnRetryLoad(null);
            }
        });
    }

    /**
     * Bottom sheet with camera, picker and cancel choices. Each choice dismisses the dialog, and
     * touching outside it does not close it.
     */
    private void showfeedbackSelectorDialog() {
        CBDialogBuilder builder = new CBDialogBuilder(getActivity(), 1.0F);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        builder.setDialoglocation(11);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.user_info_edit_head_selector_layout, null);
        TextView photoButton = (TextView) view.findViewById(R.id.btnPhoto);
        TextView phonesButton = (TextView) view.findViewById(R.id.btnFromPhonesSelector);
        TextView cancelButton = (TextView) view.findViewById(R.id.btnCancel);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPickPhotoAction();
                dialog.dismiss();
            }
        });
        phonesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicList();
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void showPicList() {
        Intent intent = new Intent(getActivity(), PhotosPicActivity.class);
        // The result comes back to onActivityResult under request code 3034.
        startActivityForResult(intent, 3034);
    }

    private File mCurrentPhotoFile;// 照相机拍照得到的图片
    /**
     * Folder for camera photos, set from SdcardUtils.cachePath in doPickPhotoAction.
     */
    private File PHOTO_DIR = null;
    private String mFileName;
    /**
     * Path of the single attached image; null or empty means none, which lets btnAddPic open the
     * selector again.
     */
    private String photoPath = null;

    /**
     * Checks storage and camera permission before starting the camera. Without permission it only
     * asks the hosting activity for it with request code 2 and takes no photo in this call.
     */
    private void doPickPhotoAction() {
        String status = Environment.getExternalStorageState();
        String dir = SdcardUtils.cachePath;
        if (StringUtils.isEmpty(dir)) {
            ToastUtils.showErrorToast(getActivity(), "存储卡不存在");
        } else {
            PHOTO_DIR = new File(dir);
        }
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            if (ContextCompat.checkSelfPermission(getActivity(),"android.permission.CAMERA")!= PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),new String[]{"android.permission.CAMERA"},2);
            } else{
                doTakePhoto();
            }
        } else {
            ToastUtils.showErrorToast(getActivity(), "没有可用的存储卡");
        }
    }

    /**
     * Names the file after the current time in milliseconds and asks the camera app to write the
     * picture there through EXTRA_OUTPUT, so the result is read from mCurrentPhotoFile and not
     * from the returned intent. If no app can handle the intent, the exception is reported and a
     * toast is shown.
     */
    protected void doTakePhoto() {
        try {
            System.gc();
            mFileName = System.currentTimeMillis() + ".jpg";
            mCurrentPhotoFile = new File(PHOTO_DIR, mFileName);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(mCurrentPhotoFile));
            startActivityForResult(intent,
                    3023);
        } catch (Exception e) {
            MyCrashReport.reportCaughtException(getActivity(), e);
            ToastUtils.showErrorToast(getActivity(), "未找到系统相机程序");
        }
    }

    /**
     * Handles the picker (3034), camera (3023) and PHOTOPRE_DATA results; canceled results leave
     * the draft as it was.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3034: {
                if (resultCode == getActivity().RESULT_OK) {
                    PhotoBean photoBean = (PhotoBean) data.getSerializableExtra(PHOTOLIST_PATH);
                    // Uses the thumbnail when it has a path and that file exists, and otherwise
                    // falls back to the full image path.
                    if (!StringUtils.isEmpty(photoBean.getThubPath()) && new File(photoBean.getThubPath()).exists()) {
                        photoPath = photoBean.getThubPath();
                    } else {
                        photoPath = photoBean.getPath();
                    }
                    if (photoPath != null) {
                        picLayout.setVisibility(View.VISIBLE);
                        // A transparent placeholder is set before loading so an earlier image is
                        // replaced while the new one loads.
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
            case 3023: {
                if (resultCode == getActivity().RESULT_OK) {
                    // The file named in doTakePhoto, or the one restored in onCreate if the
                    // fragment was recreated in the meantime.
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
            case PHOTOPRE_DATA: {
                if (resultCode == getActivity().RESULT_OK) {
                    boolean isDelete = data.getBooleanExtra("isdelete", false);
                    if (isDelete) {
                        photoPath = null;
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
