/*
 * Shows the results of a finished training session and handles what the user does next. onCreate
 * runs initData, then initView, then setData. initData reads the TrainUploadRequest, plan state
 * and any earlier server report from the intent. setData totals actions, calories and minutes,
 * using the local RunReport rows as well. setData(response) then shows either the server's
 * vitality and day stats or a failure layout that caches the request. The upload button posts the
 * request and feeds the reply back through setData(response). The finish button sends the selected
 * mood as an RPE rating and, on success, opens either TrainPlanFinishActivity or
 * SchemeRecordActivity. The share dialog renders a header, the result content and a footer into
 * one image and sends it to a WeChat chat or timeline.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.database.dao.RunReportDao;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.database.model.TrainResultRequest;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResult;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResultReportResponse;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.sport.CloseAcvitityEvent;
import cn.dalmero.cucurbithealth.model.event.tree.TreeCloseEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.SchemeRpeApi;
import cn.dalmero.cucurbithealth.model.http.api.sport.TrainResultReportApi;
import cn.dalmero.cucurbithealth.model.http.request.sport.SchemeRpeRequest;
import cn.dalmero.cucurbithealth.model.http.request.sport.TrainResultReportRequest;
import cn.dalmero.cucurbithealth.model.http.request.train.TrainUploadRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseCompatActivity;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.PuzzlePicUtil;
import cn.dalmero.cucurbithealth.utils.WxUtil;
import cn.dalmero.cucurbithealth.utils.view.PicOptions;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.google.gson.Gson;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.CircularImageView;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * httpManager and getContext, used for the HTTP calls and intents below, come from
 * BaseCompatActivity, not from this class.
 */
public class TrainPlayResultActivity extends BaseCompatActivity {


    /**
     * Target thumbnail width in pixels for shared images; the thumbnail height is derived from the
     * bitmap's aspect ratio.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Visible only on API 19 and above (see initView).
     */
    @BindView(R.id.subItem)
    public View subItem;
    @BindView(R.id.shareContent)
    LinearLayout shareContent;
    @BindView(R.id.desc)
    TextView desc;

    public SharedPreferences sharedPreferences;
    /**
     * Training result nested in trainUploadRequest; null when the intent carries no TRAIN_RESULT,
     * in which case setData skips the numbers and btnUpload just closes the screen.
     */
    private TrainResultReportRequest reportRequest;
    /**
     * Full upload payload from the TRAIN_RESULT extra; its trainIds point at RunReport rows read
     * through RunReportDao.
     */
    private TrainUploadRequest trainUploadRequest;
    @BindView(R.id.btnFinish)
    TextView btnFinish;
    /**
     * smile1 to smile5 act as one single-choice group; the checked box's position becomes the RPE
     * value 1 to 5 in uploadFeedback.
     */
    @BindView(R.id.smile1)
    CheckBox smile1;
    @BindView(R.id.smile2)
    CheckBox smile2;
    @BindView(R.id.smile3)
    CheckBox smile3;
    @BindView(R.id.smile4)
    CheckBox smile4;
    @BindView(R.id.smile5)
    CheckBox smile5;
    @BindView(R.id.actionNum)
    FontNumTextView actionNum;
    @BindView(R.id.calorie)
    FontNumTextView durationConsume;
    @BindView(R.id.duration)
    FontNumTextView durationTime;
    @BindView(R.id.btnShare)
    ImageView btnShare;
    @BindView(R.id.failLayout)
    LinearLayout failLayout;
    @BindView(R.id.templateName)
    TextView templateName;
    @BindView(R.id.resultLayout)
    LinearLayout resultLayout;
    @BindView(R.id.energyValue)
    TextView energyValue;

    /**
     * Server report for this session; null until an upload succeeds or when the intent had none,
     * and setData(response) keeps it in sync with what is displayed.
     */
    private TrainResultReportResponse response;

    /**
     * Header and footer for the shared image, inflated once in initView and rendered to bitmaps
     * each time a share button is pressed.
     */
    private View topView;
    private View bottomView;

    private IWXAPI api;

    /**
     * Holds one of the PLAN_PROGRESS_* values; it starts from the PLAN_FINISH extra and is
     * replaced after a successful upload.
     */
    private int planState;
    private boolean planFinish = false;
    public static final int PLAN_PROGRESS_NO_OBTAIN = 0;
    public static final int PLAN_PROGRESS_NO_FINISH = 1;
    public static final int PLAN_PROGRESS_FINISH = 2;
    /**
     * Millisecond timestamp taken when the instance is created, used as the cache key so that the
     * save on failure and the clear on success in this instance hit the same entry.
     */
    private String key =  String.valueOf(System.currentTimeMillis());
    /**
     * Intent extra keys read in initData.
     */
    public static final String PLAN_FINISH = "planFinish";
    public static final String TRAIN_RESULT = "train_result";
    public static final String RESPONSE = "response";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before setData, because setData reads reportRequest,
        // trainUploadRequest and response.
        initData();
        initView();
        setData();
    }

    private void initData() {
        // WeChat API handle used by both share buttons.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        sharedPreferences = getSharedPreferences("user_info",0);
        trainUploadRequest = (TrainUploadRequest) getIntent().getSerializableExtra(TRAIN_RESULT);
        // Defaults to PLAN_PROGRESS_NO_OBTAIN when the caller passes no PLAN_FINISH extra.
        planState = getIntent().getIntExtra(PLAN_FINISH, PLAN_PROGRESS_NO_OBTAIN);
        if (null != trainUploadRequest) {
            // reportRequest is only set when an upload request came in; otherwise it stays null.
            reportRequest = trainUploadRequest.getTrainResult();
        }
        // May be null; setData(response) then shows the failure layout.
        response = (TrainResultReportResponse) getIntent().getSerializableExtra(RESPONSE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public int getContentViewId() {
        return R.layout.train_play_result_layout;
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= 19) {
            subItem.setVisibility(View.VISIBLE);
        } else {
            subItem.setVisibility(View.GONE);
        }
        btnFinish.setEnabled(true);
        smile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every mood click posts CloseAcvitityEvent("play") before updating the selection.
                EventBus.getDefault().post(new CloseAcvitityEvent("play"));
                // Forcing this box checked and the other four unchecked makes the group
                // single-choice; clicking an already checked box leaves it checked instead of
                // toggling it off.
                smile1.setChecked(true);
                smile2.setChecked(false);
                smile3.setChecked(false);
                smile4.setChecked(false);
                smile5.setChecked(false);
                btnFinish.setEnabled(true);
            }
        });
        smile2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CloseAcvitityEvent("play"));
                smile1.setChecked(false);
                smile2.setChecked(true);
                smile3.setChecked(false);
                smile4.setChecked(false);
                smile5.setChecked(false);
                btnFinish.setEnabled(true);
            }
        });
        smile3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CloseAcvitityEvent("play"));
                smile1.setChecked(false);
                smile2.setChecked(false);
                smile3.setChecked(true);
                smile4.setChecked(false);
                smile5.setChecked(false);
                btnFinish.setEnabled(true);
            }
        });
        smile4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CloseAcvitityEvent("play"));
                smile1.setChecked(false);
                smile2.setChecked(false);
                smile3.setChecked(false);
                smile4.setChecked(true);
                smile5.setChecked(false);
                btnFinish.setEnabled(true);
            }
        });
        smile5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CloseAcvitityEvent("play"));
                smile1.setChecked(false);
                smile2.setChecked(false);
                smile3.setChecked(false);
                smile4.setChecked(false);
                smile5.setChecked(true);
                btnFinish.setEnabled(true);
            }
        });
        // Inflated with no parent so it stays off screen; PuzzlePicUtil renders it to a bitmap
        // only when sharing.
        topView = LayoutInflater.from(this).inflate(R.layout.share_top_layout,null);
        CircularImageView userHead = (CircularImageView) topView.findViewById(R.id.userHead);
        TextView userName = (TextView) topView.findViewById(R.id.userName);
        // Uses the user's stored picture path if there is one, otherwise the default rank head
        // image.
        if (!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getPicPath())) {
            PicUtils.showPersonPic(CuApplication.getUserInfoDataProvider().getPicPath(), userHead);
        } else {
            userHead.setImageResource(PicOptions.rankHeadOptions());
        }
        userName.setText(getString(R.string.who_finish_one_train_text,CuApplication.getUserInfoDataProvider().getNickname()));
        bottomView = LayoutInflater.from(this).inflate(R.layout.share_bottom_layout,null);
    }


    private void setData() {
        if (null != reportRequest) {
            // Shows trainNum + 1 so that the count includes this session; for example, trainNum 4
            // displays 5.
            templateName.setText(reportRequest.getTemplateName() + "，完成"+(reportRequest.getTrainNum() + 1)+"次");

            // Counts distinct actions: results are keyed by actionId + moduleSortNo, and only the
            // first result for a key is counted. For example, results keyed A1, A1, A2 count as 2.
            int actinNum = 0;
            if (null != reportRequest.getTrainResultRequestList() && reportRequest.getTrainResultRequestList().size() > 0) {
                Map<String,String> error = new HashMap<>();
                for (TrainResultRequest request : reportRequest.getTrainResultRequestList()) {
                    if (error.get(request.getActionId() + request.getModuleSortNo()) == null) {
                        error.put(request.getActionId() + request.getModuleSortNo(), request.getActionName());
                        actinNum += 1;
                    }
                }
            }
            // Starts from the report's own duration and calorie, then adds those of each RunReport
            // named in trainIds. For example, 600 plus one run of 300 gives 900 before
            // getMinuteUp.
            int time = reportRequest.getDuration();
            int calorie = reportRequest.getCalorie();
            if (null != trainUploadRequest && null != trainUploadRequest.getTrainIds()) {
                RunReportDao runReportDao = new RunReportDao(this);
                List<RunReport> runReportList = new ArrayList<>();
                for (Integer runId : trainUploadRequest.getTrainIds()) {
                    RunReport runReport = runReportDao.getRunResport(runId);
                    time += runReport.getDuration();
                    calorie += runReport.getCalorie();
                    runReportList.add(runReport);
                }
                // Each run id also counts as one action on top of the distinct training actions.
                actinNum += trainUploadRequest.getTrainIds().size();
            }
            durationConsume.setText(String.valueOf(calorie));
            // The accumulated time is converted by DataUtils.getMinuteUp before display.
            durationTime.setText(String.valueOf(DataUtils.getMinuteUp(time)));
            actionNum.setText(String.valueOf(actinNum));
        }
        // Runs even when reportRequest is null, so the result or failure layout is always chosen
        // from the intent's response.
        setData(response);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is consumed, so the user must leave through one of the buttons;
        // repeat events go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.btnFinish)
    public void finish(View view) {
        EventBus.getDefault().post(new CloseAcvitityEvent("play"));
        EventBus.getDefault().post(new TreeCloseEvent());
        uploadFeedback();
    }

    @OnClick(R.id.btnUpload)
    public void btnUpload(View view) {
        EventBus.getDefault().post(new CloseAcvitityEvent("play"));
        if (null != reportRequest) {
            uploadTrainPlanResult();
        } else {
            finish();
        }
    }

    @OnClick(R.id.btnGiveUp)
    public void btnGiveUp(View view) {
        EventBus.getDefault().post(new CloseAcvitityEvent("play"));
        // Asks whether to upload later: confirming closes the screen and leaves any cached request
        // in place, while cancelling only dismisses the dialog.
        showCacelDialog();
    }

    private void showCacelDialog() {
        final CBDialogBuilder dialogBuilder = new CBDialogBuilder(this);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        // Touching outside the dialog does not dismiss it, so one of its two buttons must be used.
        dialogBuilder.setTouchOutSideCancelable(false);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_confirm_layout, null);
        TextView content = (TextView) contentView.findViewById(R.id.content);
        content.setText("请在网络正常的情况下，及时到训练历史上传数据，才能保证您的数据正确。");
        TextView btnCancel = (TextView)contentView.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView)contentView.findViewById(R.id.btnConfirm);
        btnConfirm.setText("稍后上传");
        dialogBuilder.setView(contentView);
        final Dialog dialog = dialogBuilder.create();
        dialog.show();

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    @OnClick(R.id.btnShare)
    public void showShareDialog(View view) {
        showShareDialog();
    }



    private void showShareDialog() {
        final CBDialogBuilder dialogBuilder = new CBDialogBuilder(this);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        dialogBuilder.setTouchOutSideCancelable(false);
        dialogBuilder.setDialoglocation(11);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share_list_layout, null);
        TextView friendButton = (TextView) contentView.findViewById(R.id.btnFriend);
        TextView friendsButton = (TextView) contentView.findViewById(R.id.btnFriends);
        TextView btnCancel = (TextView)contentView.findViewById(R.id.btnCancel);
        dialogBuilder.setView(contentView);
        final Dialog dialog = dialogBuilder.create();
        dialog.show();
        friendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renders header and footer to bitmaps, then PuzzlePicUtil combines them with
                // shareContent into the image to share.
                Bitmap topBit = PuzzlePicUtil.getBitmapFromView(TrainPlayResultActivity.this,topView);
                Bitmap bottomBit = PuzzlePicUtil.getBitmapFromView(TrainPlayResultActivity.this,bottomView);
                Bitmap bitmap = PuzzlePicUtil.compoundPics(shareContent,TrainPlayResultActivity.this,topBit,bottomBit);
                WXImageObject webpage = new WXImageObject(bitmap);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = webpage;
                // Scale the thumbnail to THUMB_SIZE width, keeping the aspect ratio
                BigDecimal decimal = new BigDecimal(bitmap.getWidth());
                BigDecimal decimalTh = new BigDecimal(THUMB_SIZE);
                float op = decimal.divide(decimalTh,2, BigDecimal.ROUND_HALF_UP).floatValue();
                BigDecimal decimalHeight = new BigDecimal(bitmap.getHeight());
                BigDecimal decimalHeightTh = decimalHeight.divide(new BigDecimal(op),2, BigDecimal.ROUND_HALF_UP);
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap,THUMB_SIZE,decimalHeightTh.intValue(),true);
                // The full bitmap is recycled once the thumbnail exists; the thumbnail is what
                // bmpToByteArray turns into thumbData.
                bitmap.recycle();
                msg.thumbData = WxUtil.bmpToByteArray(thumb, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Each request gets a transaction id built from the "img" tag by
                // WxUtil.buildTransaction.
                req.transaction = WxUtil.buildTransaction("img");
                req.message = msg;
                // WXSceneSession targets a chat; the friends button below is identical except that
                // it uses WXSceneTimeline.
                req.scene = SendMessageToWX.Req.WXSceneSession;

                api.sendReq(req);
            }
        });
        friendsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap topBit = PuzzlePicUtil.getBitmapFromView(TrainPlayResultActivity.this,topView);
                Bitmap bottomBit = PuzzlePicUtil.getBitmapFromView(TrainPlayResultActivity.this,bottomView);
                Bitmap bitmap = PuzzlePicUtil.compoundPics(shareContent,TrainPlayResultActivity.this,topBit,bottomBit);
                WXImageObject webpage = new WXImageObject(bitmap);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = webpage;
                // Scale the thumbnail to THUMB_SIZE width, keeping the aspect ratio
                BigDecimal decimal = new BigDecimal(bitmap.getWidth());
                BigDecimal decimalTh = new BigDecimal(THUMB_SIZE);
                float op = decimal.divide(decimalTh,2, BigDecimal.ROUND_HALF_UP).floatValue();
                BigDecimal decimalHeight = new BigDecimal(bitmap.getHeight());
                BigDecimal decimalHeightTh = decimalHeight.divide(new BigDecimal(op),2, BigDecimal.ROUND_HALF_UP);
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap,THUMB_SIZE,decimalHeightTh.intValue(),true);
                bitmap.recycle();
                msg.thumbData = WxUtil.bmpToByteArray(thumb, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = WxUtil.buildTransaction("img");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;

                api.sendReq(req);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    private void uploadTrainPlanResult() {
        // Attaches the full RunReport for each stored run id so the server receives the run data,
        // not just the ids.
        List<Integer> ids = trainUploadRequest.getTrainIds();
        if (null != ids && ids.size() > 0) {
            RunReportDao runReportDao = new RunReportDao(this);
            List<RunReport> runReportList = new ArrayList<>();
            for (Integer runId : ids) {
                RunReport runReport = runReportDao.getRunResport(runId);
                runReportList.add(runReport);
            }
            trainUploadRequest.setRunTrainResultList(runReportList);
        }
        if (trainUploadRequest != null) {
            trainUploadRequest.checkBrackerSource();
        }
        TrainResultReportApi api = new TrainResultReportApi(new HttpOnNextListener<TrainResultReportResponse>() {

            @Override
            public void onError(String e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(TrainResultReportResponse response) {
                // On success the reply replaces the screen data. A progress below 1 marks the plan
                // unfinished and anything else marks it finished; for example, 0.5 gives NO_FINISH
                // and 1 gives FINISH.
                if (response != null) {
                    setData(response);
                    planState = response.getProgress() < 1 ? PLAN_PROGRESS_NO_FINISH : PLAN_PROGRESS_FINISH;
                }
                //清除缓存数据
                CuApplication.getTrainDataProvider().getTrainResult().clearData(key,true);
            }
        }, this);
        // A blocking progress message is shown while the request runs.
        api.setShowProgress(true);
        api.setLoadContent("上传中...");
        api.addRequstBody(trainUploadRequest);
        httpManager.doHttpDealF(api);
    }

    /**
     * A non-null reply shows the vitality value and the total and consecutive training days; a
     * null reply shows the failure layout.
     */
    private void setData(TrainResultReportResponse response) {
        if (null != response) {
            energyValue.setText("获得"+ response.getVitalityValue() +"个活力值");
            desc.setText("您总共训练了" + response.getTrainDays() + "天，连续训练" + response.getSerialDay() + "天了");
            failLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
        } else {
            failLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
            // Run reports are nulled out before serializing, so the cached JSON leaves them out,
            // since Gson skips null fields by default; the trainIds needed to reload them stay in
            // the request.
            trainUploadRequest.setRunTrainResultList(null);
            // Caches the request under this instance's key so it can be uploaded later from
            // training history.
            CuApplication.getTrainDataProvider().getTrainResult().setAndSave(key,new Gson().toJson(trainUploadRequest));
        }
        // Stored even when null, so uploadFeedback and the navigation choice see exactly what is
        // displayed.
        this.response = response;
    }
    private void uploadFeedback() {
        SchemeRpeRequest rpeRequest = new SchemeRpeRequest();
        // The train id is only known after a server report exists; otherwise the request goes
        // without it.
        if (null != response)
            rpeRequest.setTrainId(response.getTrainId());
        // The first checked box wins; with none checked, the RPE is sent as null.
        if (smile1.isChecked()) {
            rpeRequest.setRpe(1);
        } else if (smile2.isChecked()) {
            rpeRequest.setRpe(2);
        } else if (smile3.isChecked()) {
            rpeRequest.setRpe(3);
        } else if (smile4.isChecked()) {
            rpeRequest.setRpe(4);
        } else if (smile5.isChecked()) {
            rpeRequest.setRpe(5);
        } else {
            rpeRequest.setRpe(null);
        }
        SchemeRpeApi api = new SchemeRpeApi(new HttpOnNextListener<TrainResult>() {

            @Override
            public void onError(String e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(TrainResult trainResult) {
                // Goes to the plan-finish screen only when all three hold: a report exists, the
                // plan is finished, and isFirstTime is 1. Otherwise it goes to the record screen,
                // passing train_id when known. Both branches call Activity.finish() to close this
                // screen.
                if (null != response && TrainPlayResultActivity.this.planState == PLAN_PROGRESS_FINISH && response.getIsFirstTime() == 1) {
                    Intent intent = new Intent(getContext(),TrainPlanFinishActivity.class);
                    intent.putExtra("showData", response);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(getContext(),SchemeRecordActivity.class);
                    if (null != response)
                        intent.putExtra("train_id", response.getTrainId());
                    startActivity(intent);
                    finish();
                }
            }
        }, this);
        api.setShowProgress(true);
        api.setLoadContent("完成中");
        api.addRequstBody(rpeRequest);
        httpManager.doHttpDealF(api);
    }

    /**
     * Any EmptyEvent delivered on the main thread closes this screen.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent e) {
        finish();
    }
}
