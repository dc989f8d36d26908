/*
 * Shows one team's summary for a team activity: picture, display name, slogan, three completion
 * rates, and distance and duration totals measured against team targets with progress bars.
 * getInstance stores the team detail as a Serializable argument. onCreateView reads it back and
 * returns a root view that is bound once. setData then writes it to the views after onViewCreated
 * runs. If the detail is null, every view keeps what the layout defines.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamDetail;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamPartDetailInfoActivity;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ActivityTeamPartDetailInfoFragment extends Fragment {

    /**
     * Inflated and bound on the first onCreateView, then reused on later calls for the life of
     * this fragment instance.
     */
    private View rootView;
    private ActivityTeamPartDetailInfoActivity activity;
    /**
     * Re-read from the arguments on every onCreateView, so it holds whatever getInstance stored.
     */
    private ActivityTeamDetail activityTeamDetail;

    @BindView(R.id.headPic)
    ImageView headPic;

    @BindView(R.id.teamName)
    TextView teamName;

    @BindView(R.id.slogan)
    TextView slogan;

    @BindView(R.id.completeRate)
    TextView completeRate;

    @BindView(R.id.runCompleteRate)
    TextView runCompleteRate;

    @BindView(R.id.trainCompleteRate)
    TextView trainCompleteRate;

    @BindView(R.id.totalDurationProgress)
    ProgressBar totalDurationProgress;

    @BindView(R.id.totalDuration)
    TextView totalDuration;

    @BindView(R.id.totalDurationTarget)
    TextView totalDurationTarget;

    @BindView(R.id.totalDistanceProgress)
    ProgressBar totalDistanceProgress;

    @BindView(R.id.totalDistance)
    TextView totalDistance;

    @BindView(R.id.totalTargetTarget)
    TextView totalTargetTarget;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (ActivityTeamPartDetailInfoActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() is only set by getInstance; creating this fragment any other way leaves
        // it null and this line throws.
        activityTeamDetail = (ActivityTeamDetail) getArguments().getSerializable("data");
        if (rootView == null) {
            // Inflated with no parent because the container attaches the returned view, which is
            // why a reused view must be detached below first.
            rootView = inflater.inflate(R.layout.activity_team_part_detail_info_fragment_layout, null);
            ButterKnife.bind(this, rootView);
        }
        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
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
        // Runs after onCreateView has returned the bound root, so every @BindView field is set by
        // the time setData reads it.
        setData();
    }

    private void setData() {
        // Keeps two decimals and at least one integer digit, so 0.5 becomes "0.50".
        DecimalFormat format = new DecimalFormat("#0.00");
        if (activityTeamDetail != null) {
            PicUtils.showTeamPic(activityTeamDetail.getGuidon(), headPic);
            // The nick wins; the name is used only when the nick is null or empty.
            if (!StringUtils.isEmpty(activityTeamDetail.getNick())) {
                teamName.setText(activityTeamDetail.getNick());
            } else {
                teamName.setText(activityTeamDetail.getName());
            }
            if (!StringUtils.isEmpty(activityTeamDetail.getSlogan())) {
                slogan.setText(activityTeamDetail.getSlogan());
            } else {
                slogan.setText("该团队很懒，还没有口号");
            }

            if (activityTeamDetail.getTotalData() != null) {
                completeRate.setText(String.valueOf(DataUtils.getFloatData(activityTeamDetail.getTotalData().getCompleteRate())));
                runCompleteRate.setText(String.valueOf(DataUtils.getFloatData(activityTeamDetail.getTotalData().getRunCompleteRate())));
                trainCompleteRate.setText(String.valueOf(DataUtils.getFloatData(activityTeamDetail.getTotalData().getTrainCompleteRate())));


                // Distance is divided by 1000 to two places rounding half up, then formatted and
                // suffixed with kilometers: 12345 gives 12.345, rounded to 12.35, shown as
                // "12.35公里".
                totalDistance.setText(format.format(new BigDecimal(activityTeamDetail.getTotalData().getDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()) + "公里");
                // Duration is divided by 60 and rounded up to whole minutes, so 61 gives 2 and 120
                // also gives 2.
                totalDuration.setText(String.valueOf(new BigDecimal(activityTeamDetail.getTotalData().getDuration()).divide(new BigDecimal(60), 0, BigDecimal.ROUND_UP).intValue()) + "分钟");
            }

            // Both targets stay 0 when there is no team config, which also keeps the two progress
            // blocks below from running.
            int targetDistance = 0;
            int targetDuration = 0;
            if (activityTeamDetail.getTeamConfig() != null){
                // Targets are member count times the per-member average; avgDuration is multiplied
                // by 60 to match the unit of the duration total, e.g. 5 members at 30 gives 9000,
                // which the label shows as 150 minutes.
                targetDistance = activityTeamDetail.getNum() * activityTeamDetail.getTeamConfig().getAvgDistance();
                targetDuration = activityTeamDetail.getNum() * activityTeamDetail.getTeamConfig().getAvgDuration() * 60;
                totalDurationTarget.setText("共" + new BigDecimal(targetDuration).divide(new BigDecimal(60), 0, BigDecimal.ROUND_UP).intValue() + "分钟");
                totalTargetTarget.setText("共" + DataUtils.getChKm(targetDistance) + "公里");
            }
            // The target > 0 check keeps BigDecimal.divide from throwing ArithmeticException on a
            // zero divisor.
            if (activityTeamDetail.getTotalData() != null && activityTeamDetail.getTeamConfig() != null && targetDistance > 0){
                // Progress is the ratio rounded to two places half up, times 100: a distance of
                // 7500 against a target of 10000 gives 0.75, so 75.
                totalDistanceProgress.setProgress(new BigDecimal(activityTeamDetail.getTotalData().getDistance()).divide(new BigDecimal(targetDistance), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());
                // Past the target, the secondary progress holds the excess share: 12500 against
                // 10000 sets progress to 125 and secondary to 25; at or below the target the
                // secondary is reset to 0.
                if (activityTeamDetail.getTotalData().getDistance() > targetDistance){
                    totalDistanceProgress.setSecondaryProgress(new BigDecimal(activityTeamDetail.getTotalData().getDistance() - targetDistance).divide(new BigDecimal(targetDistance), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());
                } else {
                    totalDistanceProgress.setSecondaryProgress(0);
                }
            }
            if (activityTeamDetail.getTotalData() != null && activityTeamDetail.getTeamConfig() != null && targetDuration > 0){
                // Same ratio rule as distance, applied to the duration total against the duration
                // target.
                totalDurationProgress.setProgress(new BigDecimal(activityTeamDetail.getTotalData().getDuration()).divide(new BigDecimal(targetDuration), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());
                if (activityTeamDetail.getTotalData().getDuration() > targetDuration){
                    totalDurationProgress.setSecondaryProgress(new BigDecimal(activityTeamDetail.getTotalData().getDuration() - targetDuration).divide(new BigDecimal(targetDuration), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue());
                } else {
                    totalDurationProgress.setSecondaryProgress(0);
                }
            }

        }


    }

    /**
     * Stores the detail under the "data" key that onCreateView reads, so it survives fragment
     * recreation through the arguments bundle.
     */
    public static ActivityTeamPartDetailInfoFragment getInstance(ActivityTeamDetail data) {
        ActivityTeamPartDetailInfoFragment fragment = new ActivityTeamPartDetailInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
    }

}
