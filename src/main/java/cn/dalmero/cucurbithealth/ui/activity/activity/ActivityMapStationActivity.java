/*
 * Shows the detail page for a single station on an activity map and sends the user's choice back
 * to the activity that opened it. The station comes from the "da_data" extra and the activity from
 * the "data" extra. Tapping give-up, tapping the first/last-station panel or pressing back returns
 * result code 10001. gotoQuestion opens the question screen with request 10002. If that screen
 * answers 10002, this page passes its result intent on with 10001 and closes. An arrow bobs up and
 * down for as long as the page is open.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityMapData;
import cn.dalmero.cucurbithealth.ui.activity.BaseCompatActivity;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.DisplayUtil;
import com.dalmero.library.utils.common.StringUtils;

public class ActivityMapStationActivity extends BaseCompatActivity {

    /**
     * Intent extra key for the ActivityMapData of the station shown. The ActivityDetail uses the
     * separate key "data".
     */
    public static final String DATA = "da_data";

    @BindView(R.id.subItem)
    View subItem;
    @BindView(R.id.titleTop)
    TextView titleTop;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.stationName)
    TextView stationName;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.firstLayout)
    FrameLayout firstLayout;
    @BindView(R.id.otherLayout)
    LinearLayout otherLayout;
    @BindView(R.id.btnDesc)
    TextView btnDesc;
    @BindView(R.id.moreFlag)
    FrameLayout moreFlag;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.arrow)
    ImageView arrow;

    private ActivityMapData activityMapData;
    private ActivityDetail activityDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // subItem is visible only on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            subItem.setVisibility(View.VISIBLE);
        } else {
            subItem.setVisibility(View.GONE);
        }
        initData();
        setData();
    }

    private void initData() {
        activityMapData = (ActivityMapData) getIntent().getSerializableExtra(DATA);
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra("data");
    }

    /**
     * Fills the views only when station data was passed. The arrow animation and the layout
     * listener are set up either way.
     */
    private void setData() {
        if (activityMapData != null) {
            stationName.setText(activityMapData.getName());
            if (!StringUtils.isEmpty(activityMapData.getTitle())) {
                title.setText(activityMapData.getTitle());
                title.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(View.GONE);
            }
            remark.setText(activityMapData.getRemark());
            // Lets the remark text scroll inside its own view.
            remark.setMovementMethod(ScrollingMovementMethod.getInstance());
            if (!StringUtils.isEmpty(activityMapData.getPhoto())) {
                PicUtils.showPic(activityMapData.getPhoto(), pic);
            }
            // Stations that are first or last show firstLayout; every other station shows
            // otherLayout. When stationNum is 1, the || short-circuits, so activityDetail is not
            // read. Otherwise the station number is compared with the size of the map's data list.
            // For example, with 6 map entries, station 6 takes the last-station branch and station
            // 3 takes the otherLayout branch.
            if (activityMapData.getStationNum() == 1 || activityMapData.getStationNum() == activityDetail.getMapInfo().getMapDataList().size()) {
                firstLayout.setVisibility(View.VISIBLE);
                otherLayout.setVisibility(View.GONE);
                if (activityMapData.getStationNum() == 1) {
                    btnDesc.setText("行动起来");
                    titleTop.setText("新的挑战开始啦~");
                } else {
                    btnDesc.setText("抵达终点");
                    // The station number is inserted into the heading text, so station 6 shows 6.
                    titleTop.setText("哇！您解锁了第" + activityMapData.getStationNum() + "关");
                }
            } else {
                firstLayout.setVisibility(View.GONE);
                otherLayout.setVisibility(View.VISIBLE);
                titleTop.setText("哇！您解锁了第" + activityMapData.getStationNum() + "关");
            }
        }
        upToDown(arrow);

        // Runs after every layout pass, not just the first, so moreFlag follows the real measured
        // heights. It is shown only while the remark is taller than its scroll view.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (remark.getHeight() > scrollView.getHeight()) {
                    moreFlag.setVisibility(View.VISIBLE);
                } else {
                    moreFlag.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.btnLeftImg)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.btnGiveUp)
    public void btnGiveUp(View view) {
        // 10001 is the result code for every way of leaving this page, including the one forwarded
        // from the question screen.
        setResult(10001);
        finish();
    }

    @OnClick(R.id.firstLayout)
    public void firstLayout(View view) {
        setResult(10001);
        finish();
    }

    @OnClick(R.id.gotoQuestion)
    public void gotoQuestion() {
        Intent intent = new Intent(getContext(), ActivityMapQuestionActivity.class);
        intent.putExtra("quest_data", activityMapData);
        intent.putExtra("data", activityDetail);
        // Request code 10002 is the one onActivityResult checks for.
        startActivityForResult(intent, 10002);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a held back key sets the result; auto-repeat events skip it.
        // The event is still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(10001);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private int count = 10;

    /**
     * Builds two 1000 ms translations between 0 and -7 dp (converted to pixels) and chains them.
     * The end of each starts the other, so the arrow moves up and down with no end. setFillAfter
     * keeps the arrow at the end point of each half until the next half starts.
     */
    private void upToDown(ImageView imageView) {
        final TranslateAnimation upAnim = new TranslateAnimation(0, 0, 0, -DisplayUtil.dip2px(getContext(), 7));
        upAnim.setDuration(1000);
        upAnim.setFillAfter(true);

        final TranslateAnimation downAnim = new TranslateAnimation(0, 0, -DisplayUtil.dip2px(getContext(), 7), 0);
        downAnim.setDuration(1000);
        downAnim.setFillAfter(true);
        upAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.startAnimation(downAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        downAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.startAnimation(upAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageView.startAnimation(upAnim);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the pair request 10002 and result 10002 is handled; the result intent is passed on
        // unchanged. Other results leave this page open.
        if (requestCode == 10002 && resultCode == 10002) {
            setResult(10001, data);
            finish();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_map_station_layout;
    }
}
