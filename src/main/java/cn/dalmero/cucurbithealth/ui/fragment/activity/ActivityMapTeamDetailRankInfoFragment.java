/*
 * Shows one team's ranking card for a map activity: its picture, name, slogan, rank, scores,
 * member counts and progress bars toward targets. getInstance packs the team detail and the
 * activity detail into the arguments bundle. onCreateView reads them back and inflates or reuses
 * the cached root view, and onViewCreated then runs setData to fill the bound views. setData picks
 * kilometres or steps from the map type, and hides the today-related rows when the activity status
 * is 6. A click on the participation-rate row takes the team id from the host activity and opens
 * the team participation screen.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamDetail;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityMapTeamDetailRankInfoActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamParticipationActivity;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;

import java.math.BigDecimal;

public class ActivityMapTeamDetailRankInfoFragment extends Fragment {

    /**
     * The fields below are filled by ButterKnife.bind in onCreateView and are null before that, so
     * setData may only run once binding has happened.
     */
    @BindView(R.id.headPic)
    ImageView headPic;
    @BindView(R.id.teamName)
    TextView teamName;
    @BindView(R.id.slogan)
    TextView slogan;
    @BindView(R.id.totalRank)
    TextView totalRank;
    @BindView(R.id.totalScore)
    TextView totalScore;
    @BindView(R.id.todayScore)
    TextView todayScore;
    /**
     * todayGoldLayout, line3, gotoParticipationNum, gotoTodayDistance, line1 and line2 are hidden
     * together when the activity status is 6 and are shown together otherwise.
     */
    @BindView(R.id.todayGoldLayout)
    LinearLayout todayGoldLayout;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.gotoParticipationNum)
    RelativeLayout gotoParticipationNum;
    @BindView(R.id.todayParticipationProgress)
    ProgressBar todayParticipationProgress;
    @BindView(R.id.todayParticipationNum)
    TextView todayParticipationNum;
    @BindView(R.id.totalParticipationNum)
    TextView totalParticipationNum;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.gotoTodayDistance)
    RelativeLayout gotoTodayDistance;
    @BindView(R.id.todayDistanceProgress)
    ProgressBar todayDistanceProgress;
    @BindView(R.id.todayDistance)
    TextView todayDistance;
    @BindView(R.id.totalDayTarget)
    TextView totalDayTarget;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.todayTotalDistanceProgress)
    ProgressBar todayTotalDistanceProgress;
    @BindView(R.id.totalDistance)
    TextView totalDistance;
    @BindView(R.id.totalTargetTarget)
    TextView totalTargetTarget;
    @BindView(R.id.avgParticipationRateProgress)
    ProgressBar avgParticipationRateProgress;
    @BindView(R.id.avgParticipationRate)
    TextView avgParticipationRate;
    @BindView(R.id.totalDistanceTitle)
    TextView totalDistanceTitle;
    @BindView(R.id.todayDistanceTitle)
    TextView todayDistanceTitle;

    /**
     * The host screen, captured in onCreate. The click handler reads the team rank and the
     * activity detail from it rather than from this fragment's arguments.
     */
    private ActivityMapTeamDetailRankInfoActivity activity;
    /**
     * This field and the next are reread from the arguments on every onCreateView. setData does
     * nothing while either of them is null.
     */
    private ActivityDetail activityDetail;
    private ActivityTeamDetail activityTeamDetail;

    private void initView(){

    }
    private View rootView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the fragment to be hosted by ActivityMapTeamDetailRankInfoActivity;
        // any other host throws ClassCastException here.
        activity = (ActivityMapTeamDetailRankInfoActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // These keys must match those written by getInstance. Without arguments, getArguments()
        // returns null and this line throws.
        activityTeamDetail = (ActivityTeamDetail) getArguments().getSerializable("data_team");
        activityDetail = (ActivityDetail) getArguments().getSerializable("data");

        // The inflated root is kept when the view is recreated, so the bindings and earlier
        // content persist. Only the first call inflates and binds.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.activity_team_detail_rank_info_fragment_layout, null);
            ButterKnife.bind(this, rootView);
        }

        // A view can have only one parent, and the container throws if it is given a cached root
        // that is still attached to its old parent, so the root is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has bound the views, so every field that setData touches is
        // non-null.
        setData();
    }

    // Map type 4 uses distance, type 5 cycling distance, anything else steps.
    private void setData(){
        // Map info is required because its type picks the units for every row below.
        if (activityTeamDetail == null || activityDetail == null || activityDetail.getMapInfo() == null) {
            return;
        }

        // Both branches set every row's visibility, so a reused root view is reset whichever
        // status arrives.
        if (activityDetail.getStatus() == 6) {
            gotoParticipationNum.setVisibility(View.GONE);
            gotoTodayDistance.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            todayGoldLayout.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        } else {
            gotoParticipationNum.setVisibility(View.VISIBLE);
            gotoTodayDistance.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            todayGoldLayout.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
        }
        PicUtils.showTeamPic(activityTeamDetail.getGuidon(), headPic);
        // The nickname wins over the name; a null or empty nickname falls back to the name.
        if (!StringUtils.isEmpty(activityTeamDetail.getNick())) {
            teamName.setText(activityTeamDetail.getNick());
        } else {
            teamName.setText(activityTeamDetail.getName());
        }
        if (!StringUtils.isEmpty(activityTeamDetail.getSlogan())) {
            slogan.setText(activityTeamDetail.getSlogan());
        } else {
            // Placeholder text shown when the team has no slogan.
            slogan.setText("该团队很懒，还没有口号");
        }

        // Types 4 and 5 get the same mileage titles; every other type gets the step titles.
        switch (activityDetail.getMapInfo().getType()) {
            case 4:
                todayDistanceTitle.setText("今日累计里程");
                totalDistanceTitle.setText("团队总完成里程");

                break;
            case 5:

                todayDistanceTitle.setText("今日累计里程");
                totalDistanceTitle.setText("团队总完成里程");

                break;
            default:
                todayDistanceTitle.setText("今日累计步数");
                totalDistanceTitle.setText("团队总完成步数");
                break;
        }

        totalParticipationNum.setText("共" + activityTeamDetail.getNum() + "人");
        // Both stay 0 when the team config is missing, and that skips both progress calculations
        // further down.
        int maxTarget = 0, avgTarget = 0;
        if (activityTeamDetail.getTotalData() != null) {
            totalRank.setText(String.valueOf(activityTeamDetail.getTotalData().getRank()));
            totalScore.setText(String.valueOf(activityTeamDetail.getTotalData().getTotalScore()));
            switch (activityDetail.getMapInfo().getType()) {
                case 4:
                    // The raw distance goes through DataUtils.getKm2 before the kilometre suffix
                    // is added, while steps are shown unconverted.
                    totalDistance.setText(DataUtils.getKm2(activityTeamDetail.getTotalData().getDistance()) + "公里");
                    break;
                case 5:
                    totalDistance.setText(DataUtils.getKm2(activityTeamDetail.getTotalData().getCycleDistance()) + "公里");
                    break;
                default:
                    totalDistance.setText(activityTeamDetail.getTotalData().getSteps() + "步");
                    break;
            }

            // The rate is a fraction: 0.876 × 100 = 87.6 rounds to 88, and that value drives both
            // the label and the bar.
            avgParticipationRate.setText(Math.round(activityTeamDetail.getTotalData().getAvgParticipationRate() * 100) + "%");
            avgParticipationRateProgress.setProgress(Math.round(activityTeamDetail.getTotalData().getAvgParticipationRate() * 100));

        }

        if (activityTeamDetail.getTodayData() != null) {
            todayScore.setText(String.valueOf(activityTeamDetail.getTodayData().getScore()));
            // The participation rate fills the bar the same way, but only the head count is shown
            // as text.
            todayParticipationProgress.setProgress(Math.round(activityTeamDetail.getTodayData().getParticipationRate() * 100));
            todayParticipationNum.setText(activityTeamDetail.getTodayData().getParticipationNum() + "人");
            switch (activityDetail.getMapInfo().getType()) {
                case 4:
                    todayDistance.setText(DataUtils.getKm2(activityTeamDetail.getTodayData().getDistance()) + "公里");
                    break;
                case 5:
                    todayDistance.setText(DataUtils.getKm2(activityTeamDetail.getTodayData().getCycleDistance()) + "公里");
                    break;
                default:
                    todayDistance.setText(activityTeamDetail.getTodayData().getSteps() + "步");
                    break;
            }
        }

        if (activityTeamDetail.getTeamConfig() != null) {
            switch (activityDetail.getMapInfo().getType()) {
                case 4:
                    // Team targets scale the per-member config by the member count: 5 members with
                    // a max of 8000 steps give a maxTarget of 40000.
                    maxTarget = activityTeamDetail.getNum() * activityTeamDetail.getTeamConfig().getMaxDistance();
                    avgTarget = activityTeamDetail.getNum() * activityTeamDetail.getTeamConfig().getAvgDistance();
                    // Distance targets are formatted by DataUtils.getChKm, while step targets are
                    // shown as plain numbers.
                    totalDayTarget.setText("共" + DataUtils.getChKm(maxTarget) + "公里");
                    totalTargetTarget.setText("共" + DataUtils.getChKm(avgTarget) + "公里");
                    break;
                case 5:
                    maxTarget = activityTeamDetail.getNum() * activityTeamDetail.getTeamConfig().getMaxCycleDistance();
                    avgTarget = activityTeamDetail.getNum() * activityTeamDetail.getTeamConfig().getAvgCycleDistance();
                    totalDayTarget.setText("共" + DataUtils.getChKm(maxTarget) + "公里");
                    totalTargetTarget.setText("共" + DataUtils.getChKm(avgTarget) + "公里");
                    break;

                default:
                    maxTarget = activityTeamDetail.getNum() * activityTeamDetail.getTeamConfig().getMaxSteps();
                    avgTarget = activityTeamDetail.getNum() * activityTeamDetail.getTeamConfig().getAvgSteps();
                    totalDayTarget.setText("共" + maxTarget + "步");
                    totalTargetTarget.setText("共" + avgTarget + "步");
                    break;
            }
        }

        // maxTarget > 0 guards the BigDecimal division, which would throw ArithmeticException on a
        // zero divisor.
        if (activityTeamDetail.getTodayData() != null && activityTeamDetail.getTeamConfig() != null && maxTarget > 0) {
            switch (activityDetail.getMapInfo().getType()) {
                case 4:
                    // The ratio is rounded half-up to two decimals before the × 100, so the bar
                    // moves in whole percents: 4500 / 40000 = 0.1125 → 0.11 → 11.
                    todayDistanceProgress.setProgress(new BigDecimal(activityTeamDetail.getTodayData().getDistance()).divide(new BigDecimal(maxTarget), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());

                    break;
                case 5:
                    todayDistanceProgress.setProgress(new BigDecimal(activityTeamDetail.getTodayData().getCycleDistance()).divide(new BigDecimal(maxTarget), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());

                    break;
                default:
                    todayDistanceProgress.setProgress(new BigDecimal(activityTeamDetail.getTodayData().getSteps()).divide(new BigDecimal(maxTarget), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());
                    break;
            }

        }
        // The overall bar measures total progress against avgTarget rather than maxTarget;
        // avgTarget > 0 guards the division.
        if (activityTeamDetail.getTotalData() != null && activityTeamDetail.getTeamConfig() != null && avgTarget > 0) {
            switch (activityDetail.getMapInfo().getType()) {
                case 4:
                    todayTotalDistanceProgress.setProgress(new BigDecimal(activityTeamDetail.getTotalData().getDistance()).divide(new BigDecimal(avgTarget), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());

                    break;
                case 5:
                    todayTotalDistanceProgress.setProgress(new BigDecimal(activityTeamDetail.getTotalData().getCycleDistance()).divide(new BigDecimal(avgTarget), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());

                    break;
                default:
                    todayTotalDistanceProgress.setProgress(new BigDecimal(activityTeamDetail.getTotalData().getSteps()).divide(new BigDecimal(avgTarget), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());
                    break;
            }

            // Secondary progress shows how far the total exceeds the target
            if (activityTeamDetail.getTotalData().getDistance() > avgTarget) {
                switch (activityDetail.getMapInfo().getType()) {
                    case 4:
                        todayTotalDistanceProgress.setSecondaryProgress(new BigDecimal(activityTeamDetail.getTotalData().getDistance() - avgTarget).divide(new BigDecimal(avgTarget), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());

                        break;
                    case 5:
                        todayTotalDistanceProgress.setSecondaryProgress(new BigDecimal(activityTeamDetail.getTotalData().getCycleDistance() - avgTarget).divide(new BigDecimal(avgTarget), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());

                        break;
                    default:
                        todayTotalDistanceProgress.setSecondaryProgress(new BigDecimal(activityTeamDetail.getTotalData().getSteps() - avgTarget).divide(new BigDecimal(avgTarget), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());
                        break;
                }

            } else {
                // Resetting to 0 keeps a reused root view from showing an overshoot left from an
                // earlier call.
                todayTotalDistanceProgress.setSecondaryProgress(0);
            }
        }
    }

    /**
     * This is the shown way to supply the arguments that onCreateView reads. Both objects go in
     * through putSerializable, so they must be Serializable.
     */
    public static ActivityMapTeamDetailRankInfoFragment getInstance(ActivityTeamDetail activityTeamDetail, ActivityDetail activityDetail) {
        ActivityMapTeamDetailRankInfoFragment mineFragment = new ActivityMapTeamDetailRankInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data_team", activityTeamDetail);
        bundle.putSerializable("data", activityDetail);
        mineFragment.setArguments(bundle);
        return mineFragment;
    }

    /**
     * Bound by ButterKnife to the row with id gotoAvgParticipationRate.
     */
    @OnClick(R.id.gotoAvgParticipationRate)
    public void gotoAvgParticipationRate(View view) {
        // The click does nothing until the host has its activity detail.
        if (activity.getActivityDetail() == null) {
            return;
        }
        // The team rank's id takes priority and the detail's team info id is the fallback. If
        // neither exists, the click is ignored.
        if (activity.getActivityTeamRank() != null || activity.getActivityDetail().getTeamInfo() != null) {
            Intent intent = new Intent(getContext(), ActivityTeamParticipationActivity.class);
            if (activity.getActivityTeamRank() == null) {
                intent.putExtra("teamId", activity.getActivityDetail().getTeamInfo().getId());
            } else {
                intent.putExtra("teamId", activity.getActivityTeamRank().getId());
            }
            intent.putExtra("activityId", activity.getActivityDetail().getActivityId());
            // The team detail from this fragment's arguments is forwarded under the key "data".
            intent.putExtra("data", activityTeamDetail);
            startActivity(intent);
        }
    }
}
