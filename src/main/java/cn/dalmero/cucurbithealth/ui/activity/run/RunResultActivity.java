/*
 * Shows the summary screen after a run, walk or ride. It loads a stored run report using the id
 * passed in the intent, plus an optional server result, and fills in minutes, calories, kilometres
 * and cumulative totals. onCreate calls initData, initView and setData in that order, because
 * setData reads the report and runType that initData sets and writes into the views. When there is
 * no server result the fail layout is shown; btnUpload sends the report, and on success refreshes
 * the totals and keeps them in response. The finish and stretch buttons send the chosen effort
 * rating with the train id taken from response, then open the next screen. The share dialog draws
 * header, content and footer views into one image and sends it through the WeChat SDK.
 */
package cn.dalmero.cucurbithealth.ui.activity.run;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.run.AerobicInfoResponse;
import cn.dalmero.cucurbithealth.model.bean.train.ResultReportResponse;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.sport.CloseAcvitityEvent;
import cn.dalmero.cucurbithealth.model.event.tree.TreeCloseEvent;
import cn.dalmero.cucurbithealth.model.http.api.run.RunTrainReportApi;
import cn.dalmero.cucurbithealth.model.http.api.sport.RunTrainRpeApi;
import cn.dalmero.cucurbithealth.model.http.request.sport.SchemeRpeRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.RunSchemeDetailActivity;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.utils.PuzzlePicUtil;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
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
import java.text.DecimalFormat;

public class RunResultActivity extends BaseCompatActivity {

    public final static String TRAIN_RESULT = "train_result";
    /**
     * Intent extra key for the serialized ResultReportResponse read in initData; the extra may be
     * absent, leaving response null.
     */
    public final static String RESPONSE = "response";

    @BindView(R.id.duration)
    FontNumTextView durationTime;
    @BindView(R.id.calorie)
    FontNumTextView durationConsume;
    @BindView(R.id.actionNum)
    FontNumTextView distance;
    @BindView(R.id.subItem)
    public View subItem;
    @BindView(R.id.title)
    TextView title;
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
    @BindView(R.id.btnFinish)
    TextView btnFinish;
    @BindView(R.id.btnStretch)
    TextView btnStretch;
    @BindView(R.id.btnFinishSub)
    TextView btnFinishSub;
    @BindView(R.id.resultLayout)
    LinearLayout resultLayout;
    @BindView(R.id.failLayout)
    LinearLayout failLayout;
    @BindView(R.id.btnShare)
    ImageView btnShare;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.energyValue)
    TextView energyValue;
    @BindView(R.id.shareContent)
    LinearLayout shareContent;

    /**
     * WeChat API handle created in initData and used only by the two share buttons to send image
     * messages.
     */
    private IWXAPI api;

    /**
     * Width in pixels of the share thumbnail; its height is derived from the composed image's
     * aspect ratio in the share handlers.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Local record loaded by id in initData; null when no report matches, in which case the run
     * figures are left untouched and btnUpload simply closes the screen.
     */
    private RunReport runReport;

    /**
     * Activity kind from the "runType" extra, defaulting to 1. The titles and texts treat 1 and 2
     * as running, 3 as walking and 4 as cycling; any other value leaves the title and description
     * unset.
     */
    private int runType = 1;
    /**
     * Server result for this session. It starts from the intent and is replaced by every
     * setData(ResultReportResponse) call, including with null. uploadFeedback reads the train id
     * from it.
     */
    private ResultReportResponse response;

    /**
     * Header and footer views inflated without a parent, so they are never on screen; they are
     * only rendered to bitmaps around shareContent when sharing.
     */
    private View topView;
    private View bottomView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    private void initData() {
        // The API object must exist before any share button is pressed, so it is created first,
        // before the intent extras are read.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        response = (ResultReportResponse) getIntent().getSerializableExtra(RESPONSE);
        runType = getIntent().getIntExtra("runType", 1);
        RunReportDao runReportDao = new RunReportDao(getBaseContext());
        // A missing extra gives id 0, which is passed straight to the DAO; the lookup result
        // decides whether runReport is null.
        int runReportId = getIntent().getIntExtra("run_report_id", 0);
        runReport = runReportDao.getRunResport(runReportId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // subItem is shown only from KitKat (API 19) on; older devices hide it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            subItem.setVisibility(View.VISIBLE);
        }else {
            subItem.setVisibility(View.GONE);
        }

        // Both action buttons start enabled, so the user can finish without choosing a rating;
        // uploadFeedback then sends a null rating.
        btnFinish.setEnabled(true);
        btnStretch.setEnabled(true);
        // The five smile handlers make the check boxes act as a single-choice group: each click
        // checks its own box and clears the other four, so at most one is checked when
        // uploadFeedback reads them. Each handler also posts the "play" close event, like every
        // other button on this screen.
        smile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CloseAcvitityEvent("play"));
                smile1.setChecked(true);
                smile2.setChecked(false);
                smile3.setChecked(false);
                smile4.setChecked(false);
                smile5.setChecked(false);
                btnFinish.setEnabled(true);
                btnStretch.setEnabled(true);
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
                btnStretch.setEnabled(true);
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
                btnStretch.setEnabled(true);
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
                btnStretch.setEnabled(true);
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
                btnStretch.setEnabled(true);
            }
        });

        topView = LayoutInflater.from(this).inflate(R.layout.share_top_layout, null);
        CircularImageView headView = (CircularImageView)topView.findViewById(R.id.userHead);
        TextView userNameView = (TextView)topView.findViewById(R.id.userName);
        // Uses the stored avatar path when it is non-empty, and otherwise the default head image
        // resource.
        if(!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getPicPath())){
            PicUtils.showPersonPic(CuApplication.getUserInfoDataProvider().getPicPath(), headView);
        }else {
            headView.setImageResource(PicOptions.rankHeadOptions());
        }
        // The nickname is placed into a formatted string resource, which becomes the header of the
        // shared image.
        userNameView.setText(getString(R.string.who_finish_one_train_text, CuApplication.getUserInfoDataProvider().getNickname()));
        bottomView = LayoutInflater.from(this).inflate(R.layout.share_bottom_layout, null);
    }

    private void setData() {
        // The run figures and buttons are filled in only when a local report was found;
        // setData(response) below still runs either way.
        if(runReport != null)
        {
            switch (runType){
                case 1:
                case 2:
                    // Running and walking (1 to 3) show the finish and stretch buttons and hide
                    // btnFinishSub. Cycling (4) shows btnFinishSub instead, which is bound to the
                    // same handler as btnFinish.
                    btnFinish.setVisibility(View.VISIBLE);
                    btnStretch.setVisibility(View.VISIBLE);
                    btnFinishSub.setVisibility(View.GONE);
                    title.setText("恭喜您，完成跑步！");
                    btnStretch.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    btnFinish.setVisibility(View.VISIBLE);
                    btnStretch.setVisibility(View.VISIBLE);
                    btnFinishSub.setVisibility(View.GONE);
                    title.setText("恭喜您，完成健走！");
                    btnStretch.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    btnFinish.setVisibility(View.GONE);
                    btnStretch.setVisibility(View.GONE);
                    btnFinishSub.setVisibility(View.VISIBLE);
                    title.setText("恭喜您，完成骑行！");
                    btnStretch.setVisibility(View.VISIBLE);
                    break;

            }

            // Calories are shown exactly as stored, without rounding.
            durationConsume.setText(String.valueOf(runReport.getCalorie()));
            // Seconds are turned into whole minutes rounding up, so any started minute counts: 61
            // s gives 2, 120 s gives 2, and 0 s gives 0.
            int durationMin = new BigDecimal(runReport.getDuration()).divide(new BigDecimal(60), 0, BigDecimal.ROUND_UP).intValue();
            durationTime.setText(String.valueOf(durationMin));
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            // Metres become kilometres at two decimals, rounding half up: 1234 gives 1.23 and 1235
            // gives 1.24. The "#0.00" format keeps the trailing zeros, so 1000 is shown as "1.00".
            double distanceKm = new BigDecimal(runReport.getDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
            String formatDistance = decimalFormat.format(distanceKm);
            distance.setText(formatDistance);
        }

        // Applies the server result passed in the intent; when it is null this shows the fail
        // layout and hides the result layout.
        setData(response);
    }

    /**
     * This overloads the no-argument Activity.finish() rather than replacing it; the plain
     * finish() calls elsewhere still close the activity. It posts a TreeCloseEvent as well, then
     * sends feedback with type 1, which opens the record detail screen.
     */
    @OnClick({R.id.btnFinish, R.id.btnFinishSub})
    public void finish(View v){
        EventBus.getDefault().post(new CloseAcvitityEvent("play"));
        EventBus.getDefault().post(new TreeCloseEvent());
        uploadFeedback(1);
    }

    @OnClick(R.id.btnStretch)
    public void stretch(View v){
        EventBus.getDefault().post(new CloseAcvitityEvent("play"));
        uploadFeedback(2);
    }

    @OnClick(R.id.btnUpload)
    public void btnUpload(View v){
        EventBus.getDefault().post(new CloseAcvitityEvent("play"));
        // With a local report, the report is uploaded and the screen stays open to show the
        // result; without one there is nothing to send, so the screen closes.
        if(runReport != null){
            uploadRunDataEnd(runReport);
        }else {
            finish();
        }
    }

    @OnClick(R.id.btnGiveUp)
    public void btnGiveUp(View v){
        EventBus.getDefault().post(new CloseAcvitityEvent("play"));
        showCacelDialog();
    }

    /**
     * Asks for confirmation before leaving without uploading. Touching outside does not dismiss
     * it; the confirm button ("upload later") closes both the dialog and the activity, and cancel
     * closes only the dialog.
     */
    private void showCacelDialog(){
        CBDialogBuilder dialogBuilder = new CBDialogBuilder(this);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        dialogBuilder.setTouchOutSideCancelable(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_confirm_layout, null);
        TextView contentView = (TextView)view.findViewById(R.id.content);
        contentView.setText("请在网络正常的情况下，及时到跑步历史上传数据，才能保证您的数据正确。");
        TextView cancel = (TextView)view.findViewById(R.id.btnCancel);
        TextView confirm = (TextView)view.findViewById(R.id.btnConfirm);
        confirm.setText("稍后上传");
        dialogBuilder.setView(view);
        final Dialog dialog = dialogBuilder.create();
        dialog.show();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    @OnClick(R.id.btnShare)
    public void showShareDialog(View v){
        showShareDialog();
    }

    /**
     * Both share buttons build the same image and differ only in target: WXSceneSession sends to a
     * single chat and WXSceneTimeline posts to the timeline. The dialog stays open after sending
     * and is closed only by the cancel button.
     */
    private void showShareDialog(){
        CBDialogBuilder dialogBuilder = new CBDialogBuilder(this);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        dialogBuilder.setTouchOutSideCancelable(false);
        dialogBuilder.setDialoglocation(11);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share_list_layout, null);
        TextView btnFriend = (TextView)view.findViewById(R.id.btnFriend);
        TextView btnFriends = (TextView)view.findViewById(R.id.btnFriends);
        TextView btnCancel = (TextView)view.findViewById(R.id.btnCancel);
        dialogBuilder.setView(view);
        final Dialog dialog = dialogBuilder.create();
        dialog.show();
        btnFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The off-screen header and footer are drawn to bitmaps on every click, and
                // compoundPics joins them with the live shareContent view into one image.
                Bitmap top = PuzzlePicUtil.getBitmapFromView(RunResultActivity.this, topView);
                Bitmap bottom = PuzzlePicUtil.getBitmapFromView(RunResultActivity.this, bottomView);
                //生成图片
                Bitmap puzzlePic = PuzzlePicUtil.compoundPics(shareContent, RunResultActivity.this, top, bottom);
                WXImageObject imgObj = new WXImageObject(puzzlePic);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                BigDecimal longLihgt = new BigDecimal(puzzlePic.getWidth());
                BigDecimal widthBig = new BigDecimal(THUMB_SIZE);
                // The thumbnail keeps the image's aspect ratio. The scale is width / THUMB_SIZE at
                // two decimals, and the height is the image height divided by that scale. For
                // example, 1080 x 1920 gives a scale of 7.20 and a thumbnail of 150 x 266.
                float tempScale = longLihgt.divide(widthBig, 2, BigDecimal.ROUND_HALF_UP).floatValue();
                BigDecimal shortLight = new BigDecimal(puzzlePic.getHeight());
                BigDecimal tempScaleBig = new BigDecimal(tempScale);
                int height = shortLight.divide(tempScaleBig, 2, BigDecimal.ROUND_HALF_UP).intValue();
                Bitmap thumbBmp = Bitmap.createScaledBitmap(puzzlePic, THUMB_SIZE, height, true);
                // The full image is recycled only after createScaledBitmap has copied it into the
                // thumbnail, so this call must stay below that one.
                puzzlePic.recycle();
                msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The "img" transaction tag passed to buildTransaction is set on the request.
                req.transaction = WxUtil.buildTransaction("img");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        });
        btnFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap top = PuzzlePicUtil.getBitmapFromView(RunResultActivity.this, topView);
                Bitmap bottom = PuzzlePicUtil.getBitmapFromView(RunResultActivity.this, bottomView);
                //生成图片
                Bitmap puzzlePic = PuzzlePicUtil.compoundPics(shareContent, RunResultActivity.this, top, bottom);
                WXImageObject imgObj = new WXImageObject(puzzlePic);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                BigDecimal longLihgt = new BigDecimal(puzzlePic.getWidth());
                BigDecimal widthBig = new BigDecimal(THUMB_SIZE);
                float tempScale = longLihgt.divide(widthBig, 2, BigDecimal.ROUND_HALF_UP).floatValue();
                BigDecimal shortLight = new BigDecimal(puzzlePic.getHeight());
                BigDecimal tempScaleBig = new BigDecimal(tempScale);
                int height = shortLight.divide(tempScaleBig, 2, BigDecimal.ROUND_HALF_UP).intValue();
                Bitmap thumbBmp = Bitmap.createScaledBitmap(puzzlePic, THUMB_SIZE, height, true);
                puzzlePic.recycle();
                msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);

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



    /**
     * Uploads the local report. The result is recorded in the report's runDataType (1 after
     * success, 0 after an error) and saved through the DAO, so the stored record reflects the last
     * attempt. On success the server totals replace response and the screen switches from the fail
     * layout to the result layout. The final parameter shadows the field, but both refer to the
     * same object.
     */
    private void uploadRunDataEnd(final RunReport runReport){
        RunTrainReportApi api = new RunTrainReportApi(new HttpOnNextListener<ResultReportResponse>(){

            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onError(String message) {
                super.onError(message);
                runReport.setRunDataType(0);
                RunReportDao runReportDao = new RunReportDao(getContext());
                runReportDao.update(runReport);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onSuccess(ResultReportResponse result) {
                runReport.setRunDataType(1);
                RunReportDao runReportDao = new RunReportDao(getContext());
                runReportDao.update(runReport);
                setData(result);
                ToastUtils.showToast(getContext(), "上传成功");
            }
        }, this);
        // A progress indicator with the given text is shown while the request runs.
        api.setShowProgress(true);
        api.setLoadContent("上传中...");
        api.addRequstBody(runReport);
        httpManager.doHttpDealF(api);
    }

    /**
     * Fills in the cumulative description and the vitality points. The day counts are shown as
     * returned, and the distance is converted from metres to kilometres the same way as in
     * setData(). A null result switches to the fail layout. In every case the argument is stored
     * as response, so later feedback uses the latest train id.
     */
    private void setData(ResultReportResponse result){
        if(result != null){
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            double distanceKm = new BigDecimal(result.getDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue();

            switch (runType){
                case 1:
                case 2:
                    desc.setText("您总共跑步了" + result.getTrainDays() + "天，" + decimalFormat.format(distanceKm) + "公里，连续跑步" + result.getSerialDay()+ "天了");
                    break;
                case 3:
                    desc.setText("您总共健走了" + result.getTrainDays() + "天，" + decimalFormat.format(distanceKm) + "公里，连续健走" + result.getSerialDay()+ "天了");
                    break;
                case 4:
                    desc.setText("您总共骑行了" + result.getTrainDays() + "天，" + decimalFormat.format(distanceKm) + "公里，连续骑行" + result.getSerialDay()+ "天了");
                    break;

            }


            energyValue.setText("获得" + result.getVitalityValue() + "个活力值");
            failLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
        }else {
            failLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);

        }

        this.response = result;
    }

    /**
     * type 1 leads to the record detail screen and type 2 to the stretch flow. The rating is the
     * first checked smile in order 1 to 5, or null when none is checked. The request is sent
     * whether or not a rating or a train id is set.
     */
    private void uploadFeedback(final int type){
        SchemeRpeRequest request = new SchemeRpeRequest();
        if(response != null){
            request.setTrainId(response.getTrainId());
        }
        if(smile1.isChecked()){
            request.setRpe(1);
        }else if(smile2.isChecked()){
            request.setRpe(2);
        }else if(smile3.isChecked()){
            request.setRpe(3);
        }else if(smile4.isChecked()){
            request.setRpe(4);
        }else if(smile5.isChecked()){
            request.setRpe(5);
        }else {
            request.setRpe(null);
        }

        // The rating is also saved on the local report, but only when one was chosen, so an
        // earlier stored rating is not overwritten with null.
        if(runReport != null && request != null && request.getRpe() != null){
            runReport.setRpe(request.getRpe());
            RunReportDao runReportDao = new RunReportDao(getContext());
            runReportDao.update(runReport);
        }

        // Navigation happens only in onSuccess; on error the default handling runs and this screen
        // stays open.
        RunTrainRpeApi api = new RunTrainRpeApi(new HttpOnNextListener<RunReport>(){

            @Override
            public void onError(String message) {
                super.onError(message);
            }

            @Override
            public void onSuccess(RunReport result) {
                // Rest heart rate defaults to 0 when the server returns no report or no heart-rate
                // record; the next screen receives it as an extra either way.
                int restHeatRate = 0;
                if(result != null && result.getHrRecord() != null){
                    restHeatRate = result.getHrRecord().getRestHr();
                }
                switch (type){
                    case 1:
                        Intent intent = new Intent(getContext(), RunRecordDetailActivity.class);
                        intent.putExtra("train_id", response.getTrainId());
                        intent.putExtra("restHeatRate", restHeatRate);
                        startActivity(intent);
                        finish();
                        break;
                    case 2:
                        // Stretching needs the user's cached aerobic info, stored as a JSON
                        // string. With no info it falls back to the record detail screen. With
                        // info but an empty stretch template id it opens nothing and only closes
                        // this screen.
                        String aerobicInfo = CuApplication.getUserInfoDataProvider().getAerobicInfo();
                        if(StringUtils.isEmpty(aerobicInfo)){
                            intent = new Intent(getContext(), RunRecordDetailActivity.class);
                            intent.putExtra("train_id", response.getTrainId());
                            intent.putExtra("restHeatRate", restHeatRate);
                            startActivity(intent);
                        }else {
                            AerobicInfoResponse infoResponse = new Gson().fromJson(aerobicInfo, AerobicInfoResponse.class);
                            if(infoResponse != null && !StringUtils.isEmpty(infoResponse.getStretchTemplateId())){
                                intent = new Intent(getContext(), RunSchemeDetailActivity.class);
                                intent.putExtra("template_id", infoResponse.getStretchTemplateId());
                                // train_type 2 is passed together with the stretch template id so
                                // the scheme screen opens for this train.
                                intent.putExtra("train_type", 2);
                                intent.putExtra("train_id", response.getTrainId());
                                intent.putExtra("restHeatRate", restHeatRate);
                                startActivity(intent);
                            }
                        }
                        finish();
                        break;
                }
            }
        }, this);
        api.setShowProgress(true);
        api.setLoadContent("完成中...");
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    @Override
    public int getContentViewId() {
        return R.layout.run_train_result_layout;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is consumed and does nothing, so the user must leave through one of
        // the buttons; repeated key events from a held key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Any EmptyEvent posted on the EventBus closes this screen; the handler runs on the main
     * thread as finish() requires.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent emptyEvent){
        finish();
    }
}
