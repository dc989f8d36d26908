/*
 * Shows the finish card for a user who reached the last station of a map activity. It displays the
 * user's photo, name and rank, how long they took and their total distance or step count. Its
 * three inputs come from the intent under "quest_data", "data" and MINE_DATA. Closing it plays the
 * dialog_close exit animation. btnShare passes the same three extras on to
 * ActivityMapStationLastShareActivity.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRankDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityMapBreak;
import cn.dalmero.cucurbithealth.ui.activity.BaseActivity;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.view.CircularImageView;

public class ActivityMapStationLastActivity extends BaseActivity {

    /**
     * Intent key for the viewer's own ActivityDetailRankDetail; it is the same string btnShare
     * uses.
     */
    public static final String MINE_DATA = "mine_data";

    @BindView(R.id.headPic)
    CircularImageView headPic;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.activityName)
    TextView activityName;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.activityDay)
    TextView activityDay;
    @BindView(R.id.totalSteps)
    TextView totalSteps;
    @BindView(R.id.totalStepsTitle)
    TextView totalStepsTitle;
    @BindView(R.id.totalStepsUnit)
    TextView totalStepsUnit;

    private ActivityMapBreak activityMapBreak;
    private ActivityDetail activityDetail;
    private ActivityDetailRankDetail mineRankDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Translucent status bar on API 19 (KITKAT) and above, set before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    /**
     * The close button and the background both dismiss the card.
     */
    @OnClick({R.id.btnClose, R.id.background})
    public void btnClose(View view) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // overridePendingTransition runs after super.finish, giving no enter animation (0) and
        // dialog_close as the exit.
        super.finish();
        overridePendingTransition(0, R.anim.dialog_close);
    }

    private void initData() {
        activityMapBreak = (ActivityMapBreak) getIntent().getSerializableExtra("quest_data");
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra("data");
        mineRankDetail = (ActivityDetailRankDetail) getIntent().getSerializableExtra(MINE_DATA);
    }

    private void setData() {
        // If any input is missing, or the activity has no map info, the method returns and the
        // views keep their layout defaults.
        if (activityMapBreak == null || activityDetail == null || activityDetail.getMapInfo() == null || mineRankDetail == null) {
            return;
        }
        PicUtils.showPersonPic(mineRankDetail.getPicPath(), headPic);
        name.setText(mineRankDetail.getUserName());
        activityName.setText(activityDetail.getActivityName());
        desc.setText("勇夺活动排行榜第" + mineRankDetail.getRank() + "名！");
        // Elapsed time is breakTime minus the activity's startTime, formatted by
        // DateUtils.getStringTimeByDay. Both values are in whatever unit that method expects.
        activityDay.setText(DateUtils.getStringTimeByDay(activityMapBreak.getBreakTime() - activityDetail.getStartTime()));

        // Map types 4 and 5 both show the total value through DataUtils.getKm2 with kilometre
        // labels. Any other type shows the raw total as a step count.
        switch (activityDetail.getMapInfo().getType()) {
            case 4:
                totalSteps.setText(DataUtils.getKm2(activityMapBreak.getTotalValue()));
                totalStepsTitle.setText("公里数");
                totalStepsUnit.setText("公里");
                break;
            case 5:
                totalSteps.setText(DataUtils.getKm2(activityMapBreak.getTotalValue()));
                totalStepsTitle.setText("公里数");
                totalStepsUnit.setText("公里");
                break;
            default:
                totalStepsTitle.setText("完成步数");
                totalStepsUnit.setText("步");
                totalSteps.setText(String.valueOf(activityMapBreak.getTotalValue()));
        }

    }

    private void initView() {

    }

    @OnClick(R.id.btnShare)
    public void btnShare(View view) {
        // The share screen gets the same three objects under the same keys this screen read them
        // from.
        Intent intent = new Intent(getContext(), ActivityMapStationLastShareActivity.class);
        intent.putExtra("data", activityDetail);
        intent.putExtra("quest_data", activityMapBreak);
        intent.putExtra("mine_data", mineRankDetail);
        startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_map_station_last_layout;
    }
}
