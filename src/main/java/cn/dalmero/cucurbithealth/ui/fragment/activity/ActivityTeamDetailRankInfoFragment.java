/*
 * Shows one team's summary in a ranking screen: name, slogan and member count, total rank and
 * score, today's score and participation, and distances in kilometres. Progress bars compare those
 * distances against targets. getInstance stores the team detail under "data_team" and the activity
 * detail under "data". onCreateView reads both, then inflates and binds the layout once, and
 * onViewCreated fills it through setData. The host activity, cast in onCreate, supplies the ids
 * needed when the participation-rate row is tapped, which opens ActivityTeamParticipationActivity.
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
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamDetailRankInfoActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamParticipationActivity;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ActivityTeamDetailRankInfoFragment extends Fragment {

    @BindView(R.id.headPic)
    ImageView headPic;
    @BindView(R.id.teamName)
    TextView teamName;
    @BindView(R.id.slogan)
    TextView slogan;
    @BindView(R.id.totalParticipationNum)
    TextView totalParticipationNum;
    @BindView(R.id.totalRank)
    TextView totalRank;
    @BindView(R.id.totalScore)
    TextView totalScore;
    @BindView(R.id.todayScore)
    TextView todayScore;
    @BindView(R.id.todayParticipationProgress)
    ProgressBar todayParticipationProgress;
    @BindView(R.id.todayParticipationNum)
    TextView todayParticipationNum;
    @BindView(R.id.todayGoldLayout)
    LinearLayout todayGoldLayout;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.gotoParticipationNum)
    RelativeLayout gotoParticipationNum;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.gotoTodayDistance)
    RelativeLayout gotoTodayDistance;
    @BindView(R.id.todayDistanceProgress)
    ProgressBar todayDistanceProgress;
    @BindView(R.id.todayDistance)
    TextView todayDistance;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.avgParticipationRateProgress)
    ProgressBar avgParticipationRateProgress;
    @BindView(R.id.avgParticipationRate)
    TextView avgParticipationRate;
    @BindView(R.id.todayTotalDistanceProgress)
    ProgressBar todayTotalDistanceProgress;
    @BindView(R.id.totalDistance)
    TextView totalDistance;
    //日目标
    @BindView(R.id.totalDayTarget)
    TextView totalDayTarget;
    //平均目标
    @BindView(R.id.totalTargetTarget)
    TextView totalTargetTarget;
    /**
     * Source of every number setData displays.
     */
    private ActivityTeamDetail activityTeamDetail;
    /**
     * Its status decides whether the today rows are shown.
     */
    private ActivityDetail activityDetail;
    //根Activity
    private ActivityTeamDetailRankInfoActivity activity;
    /**
     * Reused across view recreation, so setData must set visibilities both ways rather than only
     * hiding views.
     */
    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (ActivityTeamDetailRankInfoActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The keys must match those written by getInstance.
        activityTeamDetail = (ActivityTeamDetail)getArguments().getSerializable("data_team");
        activityDetail = (ActivityDetail)getArguments().getSerializable("data");
        if(rootView == null){
            rootView = inflater.inflate(R.layout.activity_team_detail_rank_info_fragment_layout, null);
            ButterKnife.bind(this,rootView);
        }
        //判断缓存布局是否有父亲，有的话删除，否则重新载入的时候会抛异常
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if(parent!=null){
            parent.removeView(rootView);
        }

        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
    }

    private void setData(){
        // Always prints two decimals and at least one integer digit, for example 0.5 becomes
        // "0.50".
        DecimalFormat df = new DecimalFormat("#0.00");
        if(activityTeamDetail!=null){
            // Status 6 hides the today rows, the gold layout and their divider lines. Every other
            // status makes them visible again, which undoes a hide left over on the reused root
            // view.
            if(activityDetail.getStatus()==6){
                //状态为6时不显示今日数据
                gotoParticipationNum.setVisibility(View.GONE);
                gotoTodayDistance.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                todayGoldLayout.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
            }else{
                gotoParticipationNum.setVisibility(View.VISIBLE);
                gotoTodayDistance.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                todayGoldLayout.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);
            }
            PicUtils.showTeamPic(activityTeamDetail.getGuidon(),headPic);
            // The nick is preferred; the plain name is used only when the nick is empty.
            if(!StringUtils.isEmpty(activityTeamDetail.getNick())){
                teamName.setText(activityTeamDetail.getNick());
            }else{
                teamName.setText(activityTeamDetail.getName());
            }

            if(!StringUtils.isEmpty(activityTeamDetail.getSlogan())){
                slogan.setText(activityTeamDetail.getSlogan());
            }else{
                slogan.setText("该团队很懒，还没有口号");
            }
            // Shown as "共N人", using the team's member count.
            totalParticipationNum.setText("共" + activityTeamDetail.getNum() + "人");
            if(activityTeamDetail.getTotalData() != null){
                totalRank.setText(String.valueOf(activityTeamDetail.getTotalData().getRank()));
                totalScore.setText(String.valueOf(activityTeamDetail.getTotalData().getTotalScore()));
                // The distance is divided by 1000 and labelled in kilometres, rounding half up to
                // two places. For example, 12345 becomes 12.345, which rounds to "12.35公里".
                totalDistance.setText(df.format(new BigDecimal(activityTeamDetail.getTotalData().getDistance()).divide(new BigDecimal(1000),2,BigDecimal.ROUND_HALF_UP).doubleValue())+"公里");
                // The rate is a fraction scaled to a percentage. For example, 0.756 becomes
                // Math.round(75.6) = 76, shown as "76%" and used as the bar's progress.
                avgParticipationRate.setText(Math.round(activityTeamDetail.getTotalData().getAvgParticipationRate()*100) + "%");
                avgParticipationRateProgress.setProgress(Math.round(activityTeamDetail.getTotalData().getAvgParticipationRate()*100));
            }
            if(activityTeamDetail.getTodayData()!=null){
                todayScore.setText(String.valueOf(activityTeamDetail.getTodayData().getScore()));
                // The same fraction-to-percent scaling is used as for the average rate.
                todayParticipationProgress.setProgress(Math.round(activityTeamDetail.getTodayData().getParticipationRate() * 100));
                todayParticipationNum.setText(activityTeamDetail.getTodayData().getParticipationNum()+"人");
                // Today's distance is converted to kilometres the same way as the total distance.
                todayDistance.setText(df.format(new BigDecimal(activityTeamDetail.getTodayData().getDistance()).divide(new BigDecimal(1000),2,BigDecimal.ROUND_HALF_UP).doubleValue())+"公里");
            }
            //显示目标里程
            int dayTarget = 0;
            int targetTotalDistance = 0;
            if(activityTeamDetail.getTeamConfig()!=null){
                // Both targets are the member count multiplied by a per-member distance. For
                // example, 10 members with an average distance of 5000 give a target of 50000.
                dayTarget = activityTeamDetail.getNum() * activityTeamDetail.getTeamConfig().getMaxDistance();
                targetTotalDistance = activityTeamDetail.getNum() * activityTeamDetail.getTeamConfig().getAvgDistance();

                totalDayTarget.setText("共"+ DataUtils.getChKm(dayTarget) + "公里");
                totalTargetTarget.setText("共" + DataUtils.getChKm(targetTotalDistance) + "公里");
            }
            // The dayTarget > 0 check keeps BigDecimal.divide from throwing ArithmeticException on
            // a zero divisor.
            if (activityTeamDetail.getTodayData() != null && activityTeamDetail.getTeamConfig() != null && dayTarget > 0) {
                // The ratio is rounded to two places before being multiplied by 100, so the bar
                // moves in whole percents. For example, 3200 / 50000 = 0.064, which rounds to 0.06
                // and gives progress 6.
                todayDistanceProgress.setProgress(new BigDecimal(activityTeamDetail.getTodayData().getDistance()).divide(new BigDecimal(dayTarget),2,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());
            }
            if(activityTeamDetail.getTotalData()!=null&&activityTeamDetail.getTeamConfig()!=null && targetTotalDistance > 0){
                // Same rounding as the daily bar. A team past its target gets a value above 100;
                // for example, 60000 / 50000 gives 120.
                todayTotalDistanceProgress.setProgress(new BigDecimal(activityTeamDetail.getTotalData().getDistance()).divide(new BigDecimal(targetTotalDistance),2,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());
                if(activityTeamDetail.getTotalData().getDistance() > targetTotalDistance){
                    // The secondary progress shows the overshoot relative to the target. For
                    // example, (60000 − 50000) / 50000 = 0.20, which gives 20.
                    todayTotalDistanceProgress.setSecondaryProgress(new BigDecimal(activityTeamDetail.getTotalData().getDistance() - targetTotalDistance).divide(new BigDecimal(targetTotalDistance),2,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());
                }else{
                    // Reset to 0 because the reused bar may still carry an overshoot from an
                    // earlier fill.
                    todayTotalDistanceProgress.setSecondaryProgress(0);
                }
            }
        }
    }

    /**
     * Stores both details as arguments so they survive fragment recreation; the keys are read back
     * in onCreateView.
     */
    public static ActivityTeamDetailRankInfoFragment getInstance(ActivityTeamDetail activityTeamDetail, ActivityDetail activityDetail){
        ActivityTeamDetailRankInfoFragment fragment = new ActivityTeamDetailRankInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data_team",activityTeamDetail);
        bundle.putSerializable("data", activityDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Empty; called on every onCreateView.
     */
    private void initView(){

    }

    /**
     * The tap proceeds only if the activity detail exists along with either a team rank or a team
     * info. The team rank's id is preferred for "teamId"; the detail's team info id is used only
     * when no rank is set. The activity id and this fragment's team detail are passed along as
     * well.
     */
    @OnClick(R.id.gotoAvgParticipationRate)
    public void gotoAvgParticipationRate(View view){
        if(activity.getActivityDetail()!=null&&(activity.getActivityTeamRank()!=null || activity.getActivityDetail().getTeamInfo() != null)){
            Intent intent = new Intent(getContext(),ActivityTeamParticipationActivity.class);
            if (activity.getActivityTeamRank() == null) {
                intent.putExtra("teamId", activity.getActivityDetail().getTeamInfo().getId());
            }else {
                intent.putExtra("teamId", activity.getActivityTeamRank().getId());
            }
            intent.putExtra("activityId", activity.getActivityDetail().getActivityId());
            intent.putExtra("data",activityTeamDetail);
            startActivity(intent);
        }
    }
}
