/*
 * Shows the current user's progress in a team run activity: days run against the maximum, own
 * distance and the team target (both divided by 1000), a progress bar, and an unfinished, reached
 * or finished state. The data comes from the arguments the first time the view is created, and is
 * replaced whenever a sticky ActivityRefreshEvent arrives over EventBus. The fragment registers
 * with EventBus in onCreateView and unregisters in onDestroy. Tapping gotoRun posts
 * ActivityChangeMainEvent and closes the host activity.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.event.activity.ActivityChangeMainEvent;
import cn.dalmero.cucurbithealth.model.event.activity.ActivityRefreshEvent;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityTeamPartDetailActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ActivityTeamPartDetailRunFragment extends Fragment {

    private View rootView;

    private ActivityTeamPartDetailActivity activity;

    /**
     * Kept for the fragment's whole life, so a value delivered by onEvent is not replaced by the
     * original arguments when the view is recreated.
     */
    private ActivityDetail activityDetail;

    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.totalDay)
    TextView totalDay;
    @BindView(R.id.teamDistance)
    TextView teamDistance;
    @BindView(R.id.teamTarget)
    TextView teamTarget;
    @BindView(R.id.stateStart)
    LinearLayout stateStart;
    @BindView(R.id.stateFinish)
    TextView stateFinish;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.gotoRun)
    TextView gotoRun;
    @BindView(R.id.result)
    ImageView result;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (ActivityTeamPartDetailActivity) getActivity();
    }

    public static ActivityTeamPartDetailRunFragment getInstance(ActivityDetail data){
        ActivityTeamPartDetailRunFragment fragment = new ActivityTeamPartDetailRunFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (activityDetail == null) {
            activityDetail = (ActivityDetail) getArguments().getSerializable("data");
        }
        // The layout is inflated and bound once and reused; the views must be bound before
        // registering below.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.activity_team_part_detail_run_fragment_layout, null);
            ButterKnife.bind(this, rootView);
        }
        // Registering delivers any sticky ActivityRefreshEvent at once, and on the main thread
        // this happens inside register(), so onEvent's setData needs the views already bound. The
        // isRegistered check avoids double registration when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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

        // setData dereferences activityDetail without a check, so it only runs when data exists.
        if(activityDetail!=null) {
            setData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered only here, not when the view is destroyed, so events may still arrive while
        // the cached views stay bound.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void initView() {
    }

    private void setData() {

        // Always two decimals and at least one integer digit, so 2.5 shows as "2.50".
        DecimalFormat df = new DecimalFormat("#0.00");

        if(activityDetail.getTeamInfo()!=null&&activityDetail.getTeamInfo().getTeamConfig()!=null){
            // Divides by 1000 and rounds half up to two places, so a maxDistance of 5235 shows as
            // "5.24".
            teamTarget.setText(df.format(new BigDecimal(activityDetail.getTeamInfo().getTeamConfig().getMaxDistance()).divide(new BigDecimal(1000),2, BigDecimal.ROUND_HALF_UP).
                    doubleValue()));
        }

        if(activityDetail.getPersonInfo()!=null){
            // Days run and maximum days are shown as plain integers; the distance uses the same
            // divide-by-1000 formatting as the team target.
            day.setText(String.valueOf(activityDetail.getPersonInfo().getRunDays()));
            totalDay.setText(String.valueOf(activityDetail.getPersonInfo().getMaxRunDays()));
            teamDistance.setText(df.format(new BigDecimal(activityDetail.getPersonInfo().getDistance()).divide(new BigDecimal(1000),2, BigDecimal.ROUND_HALF_UP).
                    doubleValue()));
        }

        // The bar and state views change only when the team config and the person info are both
        // present.
        if(activityDetail.getTeamInfo()!=null&&activityDetail.getTeamInfo().getTeamConfig()!=null&&activityDetail.getPersonInfo()!=null){
            // The bar counts in units of one tenth, rounded half up: 5235 gives a max of 524. The
            // progress uses the same divisor, so the filled ratio stays close to distance over
            // target.
            progressBar.setMax(new BigDecimal(activityDetail.getTeamInfo().getTeamConfig().getMaxDistance()).divide(new BigDecimal(10),0, BigDecimal.ROUND_HALF_UP).
                    intValue());
            // Only 0 counts as unfinished; any other value takes the finished branch.
            if(activityDetail.getPersonInfo().getRunIsFinish()==0){ //未完成
                progressBar.setProgress(new BigDecimal(activityDetail.getPersonInfo().getDistance()).divide(new BigDecimal(10),
                        0, BigDecimal.ROUND_HALF_UP).
                        intValue());
                // Still unfinished, but the distance has reached the target: the seal shows and
                // the run button hides, while stateStart stays visible.
                if(activityDetail.getPersonInfo().getDistance()>=activityDetail.getTeamInfo().getTeamConfig().getMaxDistance()){
                    stateStart.setVisibility(View.VISIBLE);
                    stateFinish.setVisibility(View.GONE);
                    gotoRun.setVisibility(View.GONE);
                    result.setVisibility(View.VISIBLE);
                    result.setImageResource(R.drawable.activity_detail_seal_finisht);
                }else{
                    stateStart.setVisibility(View.VISIBLE);
                    stateFinish.setVisibility(View.GONE);
                    gotoRun.setVisibility(View.VISIBLE);
                    result.setVisibility(View.GONE);
                    result.setImageResource(R.drawable.activity_detail_seal_finisht);
                }
            }else { //完成
                // Finished: the progress is set to the max, so the bar is full whatever distance
                // was recorded.
                progressBar.setProgress(new BigDecimal(activityDetail.getTeamInfo().getTeamConfig().getMaxDistance()).divide(new BigDecimal(10),0, BigDecimal.ROUND_HALF_UP).
                        intValue());
                stateStart.setVisibility(View.GONE);
                stateFinish.setVisibility(View.VISIBLE);
                gotoRun.setVisibility(View.GONE);
                result.setVisibility(View.VISIBLE);
                result.setImageResource(R.drawable.activity_detail_seal_finishw);
            }
        }else{
            stateStart.setVisibility(View.VISIBLE);
            stateFinish.setVisibility(View.GONE);
            gotoRun.setVisibility(View.VISIBLE);
            result.setVisibility(View.GONE);
            result.setImageResource(R.drawable.activity_detail_seal_finisht);
        }
    }

    @OnClick(R.id.gotoRun)
    public void gotoRun(View view) {
        // The host activity is closed right after posting, so whatever handles the event has to
        // live outside this screen.
        EventBus.getDefault().post(new ActivityChangeMainEvent(0,1));
        activity.finish();
    }

    /**
     * Being sticky, the last refresh event posted before registration is delivered too; the
     * main-thread mode allows setData to touch the views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onEvent(ActivityRefreshEvent event){
        // Events with no detail are ignored and keep the current data.
        if(event!=null&&event.getActivityDetail()!=null){
            activityDetail = event.getActivityDetail();
            setData();
        }
    }

}
