/*
 * Shows one participant's training progress in a team activity and switches between in-progress,
 * target-reached and finished states. The ActivityDetail comes from the arguments set by
 * getInstance, or later from a sticky ActivityRefreshEvent, and every change is rendered by
 * setData, which fills the counters and progress bar and toggles the state views. onCreateView
 * binds the views before registering with EventBus, because registering can deliver the sticky
 * event and run setData at once. Tapping gotoTrain posts an ActivityChangeMainEvent and closes the
 * host activity.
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

public class ActivityTeamPartDetailTrainFragment extends Fragment {

    @BindView(R.id.day)
    TextView day;

    @BindView(R.id.totalDay)
    TextView totalDay;

    @BindView(R.id.teamDuration)
    TextView teamDuration;

    @BindView(R.id.teamTarget)
    TextView teamTarget;

    @BindView(R.id.stateStart)
    LinearLayout stateStart;

    @BindView(R.id.stateFinish)
    TextView stateFinish;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.gotoTrain)
    TextView gotoTrain;

    @BindView(R.id.result)
    ImageView result;

    private View rootView;
    /**
     * Read from the arguments only while still null, so a detail received from a refresh event
     * survives view recreation instead of being reset to the original arguments.
     */
    private ActivityDetail activityDetail;

    /**
     * Cast in onCreate, so the host must be an ActivityTeamPartDetailActivity or a
     * ClassCastException is thrown.
     */
    private ActivityTeamPartDetailActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = (ActivityTeamPartDetailActivity) getActivity();
    }

    /**
     * Stores the detail under the key "data" that onCreateView reads back; without these arguments
     * getArguments() is null and onCreateView fails.
     */
    public static ActivityTeamPartDetailTrainFragment getInstance(ActivityDetail activityDetail){
        ActivityTeamPartDetailTrainFragment fragment = new ActivityTeamPartDetailTrainFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",activityDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (this.activityDetail == null) {
            this.activityDetail = (ActivityDetail) getArguments().getSerializable("data");
        }
        // Inflated and bound once, then reused on every later onCreateView, so the bound fields
        // and the displayed values persist.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_team_part_detail_train_fragment_layout, null);
            ButterKnife.bind(this, rootView);
        }
        // Guarded because registering the same subscriber twice throws. Registering only after
        // binding matters: a pending sticky ActivityRefreshEvent is delivered during register on
        // the main thread, and its handler writes to the bound views.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A reused root may still be attached to the old container, and a view that has a parent
        // cannot be added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        initView();
        return rootView;
    }

    private void initView() {

    }

    @Override
    public void onDestroy() {
        // Unregistering here, not when the view is destroyed, keeps refresh events arriving while
        // the view is gone; the retained rootView keeps the bound fields usable.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(this.activityDetail != null) {
            setData();
        }
    }

    private void setData(){

        if(this.activityDetail.getTeamInfo() != null && this.activityDetail.getTeamInfo().getTeamConfig() != null) {
            teamTarget.setText(String.valueOf(new BigDecimal(this.activityDetail.getTeamInfo().getTeamConfig().getMaxDuration())
                    .divide(new BigDecimal(1),0,BigDecimal.ROUND_UP).intValue()));
        }

        if(this.activityDetail.getPersonInfo() != null){
            day.setText(String.valueOf(this.activityDetail.getPersonInfo().getTrainDays()));
            totalDay.setText(String.valueOf(this.activityDetail.getPersonInfo().getMaxTrainDays()));
            // Duration is divided by 60 and rounded up, so 90 shows 2 and 60 shows 1. The progress
            // bar uses the same conversion, so its max and progress share the unit of maxDuration.
            teamDuration.setText(String.valueOf(new BigDecimal(this.activityDetail.getPersonInfo().getDuration())
                    .divide(new BigDecimal(60),0,BigDecimal.ROUND_UP).intValue()));
        }

        // A nonzero trainIsFinish shows the finished state with a full bar. Otherwise, reaching
        // the target hides the button and shows the seal, and staying below it shows the button
        // and hides the seal. Missing team config or person info falls back to the below-target
        // layout.
        if(this.activityDetail.getTeamInfo() != null && this.activityDetail.getTeamInfo().getTeamConfig() != null
                && this.activityDetail.getPersonInfo() != null){
            progressBar.setMax(this.activityDetail.getTeamInfo().getTeamConfig().getMaxDuration());
            if(this.activityDetail.getPersonInfo().getTrainIsFinish() == 0){
                progressBar.setProgress(new BigDecimal(this.activityDetail.getPersonInfo().getDuration())
                        .divide(new BigDecimal(60),0,BigDecimal.ROUND_UP).intValue());
                // Raw duration is compared against maxDuration times 60. With maxDuration 30, a
                // duration of 1800 counts as reached, but 1799 does not, even though rounding up
                // already draws the bar at 30 of 30.
                if(this.activityDetail.getPersonInfo().getDuration() >= this.activityDetail.getTeamInfo().getTeamConfig().getMaxDuration()*60){
                    stateStart.setVisibility(View.VISIBLE);
                    stateFinish.setVisibility(View.GONE);
                    gotoTrain.setVisibility(View.GONE);
                    result.setVisibility(View.VISIBLE);
                    result.setImageResource(R.drawable.activity_detail_seal_finisht);
                }else {
                    stateStart.setVisibility(View.VISIBLE);
                    stateFinish.setVisibility(View.GONE);
                    gotoTrain.setVisibility(View.VISIBLE);
                    result.setVisibility(View.GONE);
                    result.setImageResource(R.drawable.activity_detail_seal_finisht);
                }
            }else{
                progressBar.setProgress(this.activityDetail.getTeamInfo().getTeamConfig().getMaxDuration());
                stateStart.setVisibility(View.GONE);
                stateFinish.setVisibility(View.VISIBLE);
                gotoTrain.setVisibility(View.GONE);
                result.setVisibility(View.VISIBLE);
                result.setImageResource(R.drawable.activity_detail_seal_finishw);
            }
        }else{
            stateStart.setVisibility(View.VISIBLE);
            stateFinish.setVisibility(View.GONE);
            gotoTrain.setVisibility(View.VISIBLE);
            result.setVisibility(View.GONE);
            result.setImageResource(R.drawable.activity_detail_seal_finisht);
        }

    }

    /**
     * Called through the binding's click listener; the button is visible only below target or when
     * team or person data is missing.
     */
    @OnClick({R.id.gotoTrain})
    public void gotoTrain(View view){
        EventBus.getDefault().post(new ActivityChangeMainEvent(0,0));
        activity.finish();
    }

    /**
     * Sticky, so an event posted before this fragment registered is still delivered; MainThread
     * mode runs setData on the UI thread that its view calls need.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MainThread)
    public void onEvent(ActivityRefreshEvent activityRefreshEvent) {
        // Events without a detail are ignored and the current display stays.
        if(activityRefreshEvent != null && activityRefreshEvent.getActivityDetail() != null){
            this.activityDetail = activityRefreshEvent.getActivityDetail();
            setData();
        }
    }

}
