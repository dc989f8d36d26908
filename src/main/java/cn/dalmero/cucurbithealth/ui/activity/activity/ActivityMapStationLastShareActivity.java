/*
 * Shows a user's final map-station result for an activity (name, avatar, rank text, elapsed days,
 * and total distance or steps) and lets the user share it to WeChat as an image. onCreate reads
 * three serialized intent extras. setData then fills both the visible views and a separately
 * inflated, off-screen share layout with the same values. A background task downloads the avatar,
 * draws it into the share layout and re-renders the share bitmap. Tapping a share button renders
 * that layout again, scales it to a 120-pixel-wide thumbnail and sends both images through the
 * WeChat API.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRankDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityMapBreak;
import cn.dalmero.cucurbithealth.ui.activity.BaseCompatActivity;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.PuzzlePicUtil;
import cn.dalmero.cucurbithealth.utils.WxUtil;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.dalmero.library.view.CircularImageView;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class ActivityMapStationLastShareActivity extends BaseCompatActivity {

    @BindView(R.id.activityName)
    TextView activityName;
    @BindView(R.id.headPic)
    CircularImageView headPic;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.activityDay)
    TextView activityDay;
    @BindView(R.id.totalStepsTitle)
    TextView totalStepsTitle;
    @BindView(R.id.totalSteps)
    TextView totalSteps;
    @BindView(R.id.totalStepsUnit)
    TextView totalStepsUnit;
    @BindView(R.id.shareContent)
    LinearLayout shareContent;
    /**
     * Shown only on Android KitKat (API 19) and above, and hidden below that.
     */
    @BindView(R.id.subItem)
    View subItem;

    /**
     * Off-screen layout that is drawn into a bitmap for sharing; it stays null when the null
     * checks in setData fail.
     */
    private View shareView;
    private ActivityMapBreak activityMapBreak;
    private ActivityDetail activityDetail;
    private ActivityDetailRankDetail mineRankDetail;
    /**
     * Latest rendering of shareView, overwritten both by the avatar task and by each share tap.
     */
    private Bitmap shareBitmap;
    private IWXAPI api;

    @Override
    public int getContentViewId() {
        return R.layout.activity_map_station_last_share_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            subItem.setVisibility(View.VISIBLE);
        } else {
            subItem.setVisibility(View.GONE);
        }
        // initData must run before setData, because setData reads the fields that initData fills.
        initData();
        initView();
        setData();
    }

    private void initData() {
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
        // Extras are read under the keys quest_data, data and mine_data; a missing extra leaves
        // its field null, and setData then fills nothing.
        activityMapBreak = (ActivityMapBreak) getIntent().getSerializableExtra("quest_data");
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra("data");
        mineRankDetail = (ActivityDetailRankDetail) getIntent().getSerializableExtra("mine_data");
    }

    private void initView() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes only on the first press (repeat count 0), and still passes the event on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void setData() {
        // All three extras and the map info must be present; otherwise neither the screen nor
        // shareView is filled.
        if (activityMapBreak != null && activityDetail != null && activityDetail.getMapInfo() != null && mineRankDetail != null) {
            // Inflated with no parent, so this layout is never attached to the screen and exists
            // only to be drawn into a bitmap.
            shareView = LayoutInflater.from(getContext()).inflate(R.layout.activity_map_station_last_share_content_layout, null);
            CircularImageView shareHeadPic = (CircularImageView) shareView.findViewById(R.id.headPic);
            TextView shareName = (TextView) shareView.findViewById(R.id.name);
            TextView shareActivityName = (TextView) shareView.findViewById(R.id.activityName);
            TextView shareDesc = (TextView) shareView.findViewById(R.id.desc);
            TextView shareActivityDay = (TextView) shareView.findViewById(R.id.activityDay);
            TextView shareTotalStepsTitle = (TextView) shareView.findViewById(R.id.totalStepsTitle);
            TextView shareTotalStepsUnit = (TextView) shareView.findViewById(R.id.totalStepsUnit);
            TextView shareTotalSteps = (TextView) shareView.findViewById(R.id.totalSteps);
            // The on-screen avatar is loaded directly from the path, while the share copy's avatar
            // is filled later by getImageCacheAsyncTask.
            PicUtils.showPersonPic(mineRankDetail.getPicPath(), headPic);
            name.setText(mineRankDetail.getUserName());
            activityName.setText(activityDetail.getActivityName());
            // The rank message embeds getRank(); for example, rank 3 produces "勇夺活动排行榜第3名！".
            desc.setText("勇夺活动排行榜第" + mineRankDetail.getRank() + "名！");
            // Elapsed time is the break time minus the activity start time, turned into a day
            // string by DateUtils.getStringTimeByDay.
            activityDay.setText(DateUtils.getStringTimeByDay(activityMapBreak.getBreakTime() - activityDetail.getStartTime()));
            new getImageCacheAsyncTask(getContext(), mineRankDetail.getPicPath(), shareHeadPic).execute(mineRankDetail.getPicPath());
            shareName.setText(mineRankDetail.getUserName());
            shareActivityName.setText(activityDetail.getActivityName());
            shareDesc.setText("勇夺活动排行榜第" + mineRankDetail.getRank() + "名！");
            shareActivityDay.setText(DateUtils.getStringTimeByDay(activityMapBreak.getBreakTime() - activityDetail.getStartTime()));

            // Map types 4 and 5 show the total as kilometres through DataUtils.getKm2, and every
            // other type shows the raw total value as steps.
            switch (activityDetail.getMapInfo().getType()) {
                case 4:
                    totalSteps.setText(DataUtils.getKm2(activityMapBreak.getTotalValue()));
                    totalStepsTitle.setText("公里数");
                    totalStepsUnit.setText("公里");

                    shareTotalSteps.setText(DataUtils.getKm2(activityMapBreak.getTotalValue()));
                    shareTotalStepsTitle.setText("公里数");
                    shareTotalStepsUnit.setText("公里");
                    break;
                case 5:
                    totalSteps.setText(DataUtils.getKm2(activityMapBreak.getTotalValue()));
                    totalStepsTitle.setText("公里数");
                    totalStepsUnit.setText("公里");

                    shareTotalSteps.setText(DataUtils.getKm2(activityMapBreak.getTotalValue()));
                    shareTotalStepsTitle.setText("公里数");
                    shareTotalStepsUnit.setText("公里");
                    break;
                default:
                    totalStepsTitle.setText("完成步数");
                    totalStepsUnit.setText("步");
                    totalSteps.setText(String.valueOf(activityMapBreak.getTotalValue()));

                    shareTotalStepsTitle.setText("完成步数");
                    shareTotalStepsUnit.setText("步");
                    shareTotalSteps.setText(String.valueOf(activityMapBreak.getTotalValue()));
                    break;
            }
        }
    }

    /**
     * 将file转byte数组形式
     */
    private byte[] toByteArray(File file) throws IOException {
        byte[] array;
        FileInputStream fis = null;
        FileChannel channel = null;
        try {
            fis = new FileInputStream(file);
            channel = fis.getChannel();
            // The buffer is sized to the whole file, so the file length must fit in an int.
            ByteBuffer buffer = ByteBuffer.allocate((int) channel.size());
            // read returns 0 once the buffer is full and -1 at end of file, so the empty loop
            // keeps reading until either happens.
            while ((channel.read(buffer)) > 0) {
            }
            array = buffer.array();
        } catch (IOException e) {
            e.printStackTrace();
            // Rethrows after logging, so the catch in onPostExecute receives the failure.
            throw e;
        } finally {
            try {
                // Closing happens in finally, so both handles are released on success and on
                // failure alike.
                channel.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return array;
    }


    @OnClick(R.id.btnFriend)
    public void btnFriend(View view) {
        // Renders shareView at the moment of the tap, so the picture includes the avatar only if
        // the download has already finished.
        shareBitmap = PuzzlePicUtil.getBitmapFromView(getContext(), shareView);
        // WXSceneSession sends the image to a single chat; btnFriends sends the same picture with
        // WXSceneTimeline instead.
        sharePic(SendMessageToWX.Req.WXSceneSession);
    }

    @OnClick(R.id.btnFriends)
    public void btnFriends(View view) {
        // Same rendering as btnFriend, differing only in the target scene.
        shareBitmap = PuzzlePicUtil.getBitmapFromView(getContext(), shareView);
        sharePic(SendMessageToWX.Req.WXSceneTimeline);
    }

    @OnClick(R.id.btnLeftImg)
    public void btnClose(View view) {
        finish();
    }

    private void sharePic(int scene) {
        WXImageObject imgObj = new WXImageObject(shareBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is 120 px wide with a proportional height: a 720x1280 bitmap gives scale
        // 720/120 = 6.00 and height 1280/6.00 = 213.33, truncated to 213.
        float scale = new BigDecimal(shareBitmap.getWidth()).divide(new BigDecimal(120), 2, BigDecimal.ROUND_HALF_UP).floatValue();
        int bitmapHeight = new BigDecimal(shareBitmap.getHeight()).divide(new BigDecimal(scale), 2, BigDecimal.ROUND_HALF_UP).intValue();
        Bitmap bmp = Bitmap.createScaledBitmap(shareBitmap, 120, bitmapHeight, true);
        PuzzlePicUtil.saveMyBitmap(bmp);
        // thumbData carries the scaled copy, while mediaObject carries the full-size bitmap.
        msg.thumbData = WxUtil.bmpToByteArray(bmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WxUtil.buildTransaction("img");
        req.message = msg;
        req.scene = scene;

        // The request is sent through the IWXAPI instance created in initData.
        api.sendReq(req);
    }

    @OnClick(R.id.btnLeftImg)
    public void back(View view) {
        finish();
    }

    /**
     * Fetches an image file through Glide on a worker thread, then on the UI thread decodes it
     * into the avatar inside the outer activity's shareView.
     */
    public class getImageCacheAsyncTask extends AsyncTask<String, Void, File> {

        private String url;
        private final Context context;
        private ImageView imageView;

        public getImageCacheAsyncTask(Context context, String url, ImageView imageView) {
            this.context = context;
            this.url = url;
            this.imageView = imageView;
        }

        @Override
        protected File doInBackground(String... params) {
            String url = params[0];
            try {
                // downloadOnly at SIZE_ORIGINAL fetches the full-size file, and future.get()
                // blocks this worker thread until it arrives.
                FutureTarget<File> future = Glide.with(context)
                        .load(url)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                return future.get();
            } catch (Exception ex) {
                // Any download failure yields null, which onPostExecute treats as nothing to show.
                return null;
            }

        }

        @Override
        protected void onPostExecute(File sourceFile) {
            // 下面拿到图片的保存路径，可以指定图片的显示
            if (sourceFile == null) {
                return;
            }

            String url = sourceFile.getPath();
            try {
                // Reads the whole cached file into memory before decoding it.
                byte[] bb = toByteArray(sourceFile);
                ImageView imageView = (ImageView) shareView.findViewById(R.id.headPic);
                imageView.setImageBitmap(BitmapFactory.decodeByteArray(bb, 0, bb.length));
                // Re-renders shareBitmap so that it now includes the decoded avatar.
                shareBitmap = PuzzlePicUtil.getBitmapFromView(getContext(), shareView);
                Log.e("下载图片-->", url);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
