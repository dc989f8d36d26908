/*
 * Shows the details of one run report (date, distance, duration, pace, speed, calories, cadence,
 * stride, steps, the user's feeling and progress toward a set target) and, for run type 2, builds
 * a share card that can be sent to WeChat as an image. The report comes either from the hosting
 * RunRecordDetailActivity when the view is created or later through a RunReportEvent; both paths
 * store it and call setData. A SharePicEvent opens the share dialog, which snapshots shareView
 * into shareBitmap; the dialog buttons pass that bitmap to sharePic, and onDestroyView recycles
 * it. The fragment registers with EventBus in onCreate and unregisters in onDestroy.
 */
package cn.dalmero.cucurbithealth.ui.fragment.run;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.model.event.run.RunReportEvent;
import cn.dalmero.cucurbithealth.model.event.run.SharePicEvent;
import cn.dalmero.cucurbithealth.ui.activity.run.RunRecordDetailActivity;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.MyNumberFormat;
import cn.dalmero.cucurbithealth.utils.PuzzlePicUtil;
import cn.dalmero.cucurbithealth.utils.ScreenShot;
import cn.dalmero.cucurbithealth.utils.WxUtil;
import cn.dalmero.cucurbithealth.utils.file.FormatUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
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

public class RunRecordDetailDetailFragment extends Fragment {

    /**
     * Last report shown; replaced by each non-null report that arrives through setRunReport.
     */
    private RunReport runReport;
    /**
     * Kept across view recreation so onCreateView hands back the same inflated tree.
     */
    private View rootView;
    private RunRecordDetailActivity activity;
    /**
     * Compressed snapshot of shareView made by showShareDialog; sharePic reads it and
     * onDestroyView recycles it.
     */
    private Bitmap shareBitmap;

    //微信分享
    private static final int THUMB_SIZE = 120;
    /**
     * WeChat API handle created in onCreate and used by sharePic to send its requests.
     */
    private IWXAPI api;

    @BindView(R.id.runTargetItem)
    LinearLayout runTargetItem;
    @BindView(R.id.runTargetTxtMap)
    TextView runTargetTxtMap;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.runTime)
    TextView runTime;
    @BindView(R.id.distance)
    FontNumTextView distance;
    @BindView(R.id.duration)
    FontNumTextView duration;
    @BindView(R.id.perPace)
    FontNumTextView perPace;
    @BindView(R.id.calorie)
    FontNumTextView calorie;
    @BindView(R.id.perSpeed)
    FontNumTextView perSpeed;
    @BindView(R.id.cadence)
    FontNumTextView cadence;
    @BindView(R.id.stride)
    FontNumTextView stride;
    @BindView(R.id.prompt)
    TextView prompt;
    @BindView(R.id.feelTitle)
    TextView feelTitle;
    /**
     * Some field names differ from their ids: feelText binds to rpeTxt and feelTextSub to
     * rpeTxtSub.
     */
    @BindView(R.id.feelText)
    TextView rpeTxt;
    @BindView(R.id.feedLayout)
    LinearLayout feedLayout;
    @BindView(R.id.feelTitleSub)
    TextView feelTitleSub;
    @BindView(R.id.feelTextSub)
    TextView rpeTxtSub;
    @BindView(R.id.stepLayout)
    LinearLayout stepLayout;
    @BindView(R.id.stepCount)
    FontNumTextView stepCount;
    @BindView(R.id.feelLayoutSub)
    LinearLayout feelLayoutSub;
    /**
     * Holds the share card; initShare fills it and showShareDialog captures it as a bitmap.
     */
    @BindView(R.id.shareView)
    ScrollView shareView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if any other activity hosts this fragment;
        // onViewCreated relies on this reference to read the report.
        activity = (RunRecordDetailActivity) getActivity();
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
        // Paired with unregister in onDestroy, so events reach the fragment from here until it is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating only once keeps the filled-in values when the view is destroyed and recreated;
        // with a null parent, no container's layout params are applied to the root.
        if(rootView==null) {
            rootView = inflater.inflate(R.layout.run_record_detail_fragment_detail_layout, null);
        }
        // A view may have only one parent, so the cached tree is detached from the container it
        // was last in; returning it still attached would make the new container throw
        // IllegalStateException when adding it.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding again on each call points the fields at the same cached views; the returned
        // Unbinder is not kept.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Covers a report the activity already holds when the view is created; otherwise the
        // report arrives later through setRunReport.
        if(activity.getRunReport()!=null) {
            runReport = activity.getRunReport();
            setData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because setData changes views; a null event or report is
     * ignored and the current display stays.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setRunReport(RunReportEvent event) {
        if (event!=null&&event.getRunReport()!=null) {
            runReport = event.getRunReport();
            setData();
        }
    }

    private void setData() {
        if (runReport != null) {
            // Run types 1 and 2 get the running feeling title, 3 walking and 4 cycling, the last
            // also on the secondary title; any other type leaves the titles as the layout has
            // them.
            switch (runReport.getRunType()) {
                case 1:
                case 2:
                    feelTitle.setText("跑步感受");
                    break;
                case 3:
                    feelTitle.setText("健走感受");
                    break;
                case 4:
                    feelTitle.setText("骑行感受");
                    feelTitleSub.setText("骑行感受");
                    break;
            }

            // An rpe of 1 to 5 picks the matching smiles text for both feeling views, and a value
            // above 5 leaves the text unchanged; 0 or below shows smiles0, and the feeling layout
            // is visible either way.
            if (runReport.getRpe()>0) {
                feedLayout.setVisibility(View.VISIBLE);
                switch (runReport.getRpe()) {
                    case 1:
                        rpeTxt.setText(R.string.smiles1_text);
                        rpeTxtSub.setText(R.string.smiles1_text);
                        break;
                    case 2:
                        rpeTxt.setText(R.string.smiles2_text);
                        rpeTxtSub.setText(R.string.smiles2_text);
                        break;
                    case 3:
                        rpeTxt.setText(R.string.smiles3_text);
                        rpeTxtSub.setText(R.string.smiles3_text);
                        break;
                    case 4:
                        rpeTxt.setText(R.string.smiles4_text);
                        rpeTxtSub.setText(R.string.smiles4_text);
                        break;
                    case 5:
                        rpeTxt.setText(R.string.smiles5_text);
                        rpeTxtSub.setText(R.string.smiles5_text);
                        break;
                }
            }else {
                feedLayout.setVisibility(View.VISIBLE);
                rpeTxt.setText(R.string.smiles0_text);
                rpeTxtSub.setText(R.string.smiles0_text);
            }

            // Two lines: month and day with the 月 and 日 markers, then the hour and minute of the
            // start time.
            runTime.setText(DateUtils.getStringByFormat(runReport.getStartTime(), "MM月dd日") + "\n" + DateUtils.getStringByFormat(runReport.getStartTime(), "HH:mm"));

            DecimalFormat df = new DecimalFormat("#0.00");

            // Type 4 hides the step count, uses INVISIBLE on the prompt so its space stays, and
            // shows the secondary feeling layout; every other type shows prompt and steps and
            // hides that layout.
            if(runReport.getRunType()==4){
                prompt.setVisibility(View.INVISIBLE);
                stepLayout.setVisibility(View.GONE);
                if(runReport.getRpe()>0) {
                    feelLayoutSub.setVisibility(View.VISIBLE);
                } else {
                    feelLayoutSub.setVisibility(View.VISIBLE);
                }
            } else if (runReport.getRunType()==3){
                prompt.setVisibility(View.VISIBLE);
                stepLayout.setVisibility(View.VISIBLE);
                feelLayoutSub.setVisibility(View.GONE);
            }else{
                prompt.setVisibility(View.VISIBLE);
                stepLayout.setVisibility(View.VISIBLE);
                feelLayoutSub.setVisibility(View.GONE);
            }
            // Distance is divided by 1000 and rounded half up to two places, then padded by the
            // #0.00 pattern: 5235 gives 5.24 and 3000 gives 3.00.
            distance.setText(df.format(new BigDecimal(runReport.getDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
            duration.setText(DateUtils.formatLongToTimeStr(runReport.getDuration()));
            String[] paces = FormatUtils.speedOneKilo(runReport.getAvgPace());
            // Pace is shown as minutes' seconds". Html.fromHtml turns the &apos; and &quot;
            // entities into the marks.
            perPace.setText(Html.fromHtml(paces[0]+"&apos;"+paces[1]+"&quot;"));
            calorie.setText(String.valueOf(runReport.getCalorie()));
            // Speed goes through the same division, but String.valueOf on the double drops
            // trailing zeros: 3000 shows as 3.0 and 3250 as 3.25.
            perSpeed.setText(String.valueOf((new BigDecimal(runReport.getAvgSpeed()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue())));
            cadence.setText(String.valueOf(runReport.getCadence()));
            stride.setText(String.valueOf(runReport.getStride()));
            stepCount.setText(String.valueOf(runReport.getStepNumber()));

            // Target type 2 is a distance goal. The bar is set to 100 once the distance reaches
            // the target; otherwise it is distance times 100 over the target in integer division,
            // so 2500 toward 5000 gives 50 and 4999 gives 99.
            if (runReport.getTargetType()!=null&&runReport.getTargetType().intValue() == 2) {
                runTargetItem.setVisibility(View.VISIBLE);
                String distance = MyNumberFormat.formatFloatSimple(runReport.getRunTarget());
                runTargetTxtMap.setText(getString(R.string.target_sub_text,distance+getString(R.string.unit_km_text)));

                if(runReport.getDistance() >= runReport.getRunTarget().intValue()){
                    progressBar.setProgress(100);
                }else{
                    int progress = runReport.getDistance()*100/runReport.getRunTarget().intValue();
                    progressBar.setProgress(progress);
                }
            }else if(runReport.getTargetType()!=null&&runReport.getTargetType().intValue() == 1){
                runTargetItem.setVisibility(View.VISIBLE);
                // Target type 1 is a time goal whose seconds are shown as whole minutes,
                // truncated, so 1830 shows as 30; progress uses the same capped integer ratio on
                // duration.
                int minute = runReport.getRunTarget().intValue()/60;
                runTargetTxtMap.setText(getString(R.string.target_sub_text,minute+getString(R.string.minute_text)));
                if(runReport.getDuration() >= runReport.getRunTarget().intValue()){
                    progressBar.setProgress(100);
                }else{
                    int progress = runReport.getDuration()*100/runReport.getRunTarget().intValue();
                    progressBar.setProgress(progress);
                }
            }else{
                // A null target type or any value other than 1 or 2 hides the target row.
                runTargetItem.setVisibility(View.GONE);
            }
        }

        // Only run type 2 fills the share card, the same type that sharePicEvent checks before
        // opening the dialog.
        if(runReport.getRunType() == 2){
            initShare();
        }
    }


    private void initShare(){
        ImageView userHead = (ImageView) shareView.findViewById(R.id.userHead);
        TextView userName = (TextView) shareView.findViewById(R.id.userName);
        TextView shareDistance = (TextView) shareView.findViewById(R.id.shareDistance);
        TextView sharePerPace = (TextView) shareView.findViewById(R.id.sharePerPace);
        TextView shareTime = (TextView) shareView.findViewById(R.id.time);
        TextView shareCalorie = (TextView) shareView.findViewById(R.id.shareCalorie);
        // An empty picture path falls back to the bundled default avatar.
        if(!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getPicPath())){
            PicUtils.showPersonPic(CuApplication.getUserInfoDataProvider().getPicPath(), userHead);
        }else{
            userHead.setImageResource(R.drawable.mine_avatar_original_s);
        }
        // The name line is the nickname, a dash and the indoor run text; the figures below use the
        // same formatting as setData.
        userName.setText(CuApplication.getUserInfoDataProvider().getNickname() + "-" +activity.getString(R.string.indoor_run_foot_text));
        DecimalFormat df = new DecimalFormat("#0.00");
        shareDistance.setText(df.format(new BigDecimal(runReport.getDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
        shareTime.setText(DateUtils.formatLongToTimeStr(runReport.getDuration()));
        String[] paces = FormatUtils.speedOneKilo(runReport.getAvgPace());
        sharePerPace.setText(Html.fromHtml(paces[0]+"&apos;"+paces[1]+"&quot;"));
        shareCalorie.setText(String.valueOf(runReport.getCalorie()));
    }

    private void showShareDialog() {
        // The snapshot takes whatever shareView shows at this moment; sharePicEvent calls this
        // only for run type 2, and setData has already run initShare for that type.
        shareBitmap = ScreenShot.getBitmapByView(shareView);
        shareBitmap = ScreenShot.compressImage(shareBitmap);

        CBDialogBuilder builder = new CBDialogBuilder(getActivity());
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        // Touching outside does not close the sheet; only btnCancel dismisses it, and the share
        // buttons leave it open.
        builder.setTouchOutSideCancelable(false);
        final View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_list_layout, null);
        TextView btnFriend = (TextView) dialogView.findViewById(R.id.btnFriend);
        TextView btnFriends = (TextView) dialogView.findViewById(R.id.btnFriends);
        TextView btnCancel = (TextView) dialogView.findViewById(R.id.btnCancel);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.show();

        btnFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePic(SendMessageToWX.Req.WXSceneSession);
            }
        });

        btnFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePic(SendMessageToWX.Req.WXSceneTimeline);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void sharePic(int scene) {
        WXImageObject imgObj = new WXImageObject(shareBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is THUMB_SIZE pixels wide, with its height scaled to keep the aspect
        // ratio: a 720 by 1280 bitmap gives scale 6.00 and thumbHeight 213, the 213.33 quotient
        // cut down by intValue.
        float scale = new BigDecimal(shareBitmap.getWidth()).divide(new BigDecimal(THUMB_SIZE),2,BigDecimal.ROUND_HALF_UP).floatValue();
        int thumbHeight = new BigDecimal(shareBitmap.getHeight()).divide(new BigDecimal(scale),2,BigDecimal.ROUND_HALF_UP).intValue();

        Bitmap thumbBmp = Bitmap.createScaledBitmap(shareBitmap, THUMB_SIZE, thumbHeight, true);

        // The scaled copy is saved through PuzzlePicUtil and encoded as the message's preview
        // bytes, while the full shareBitmap is sent as the image itself.
        PuzzlePicUtil.saveMyBitmap(thumbBmp);
        msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);  // 设置缩略图
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WxUtil.buildTransaction("img");
        req.message = msg;
        // scene comes from the dialog button pressed: WXSceneSession for a chat or WXSceneTimeline
        // for the timeline.
        req.scene = scene;
        api.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void sharePicEvent(SharePicEvent event) {
        // Share requests are ignored until a report is loaded, and for every run type other than
        // 2.
        if(runReport != null && runReport.getRunType() == 2) {
            showShareDialog();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A snapshot exists only if a share dialog was opened; recycling frees its pixels, and
        // clearing the field keeps later code from reaching the recycled bitmap.
        if(shareBitmap!=null) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }
}
