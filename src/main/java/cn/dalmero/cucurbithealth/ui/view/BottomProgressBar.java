/*
 * Draws a horizontal progress bar for a training session, with white tick marks laid over it: a
 * 2dp line at the end of each step and a 1dp mark at each group boundary inside a step.
 * initProgressHint builds the marks once from PlayData. It splits the screen width evenly across
 * the steps, and each step's share evenly across its groups. setProgressbar moves the bar to the
 * session position, either directly or through a linear ObjectAnimator, and pauseAnimator and
 * resumeAnimator stop that animator and restart it at the saved play time. ButterKnife binds the
 * inner ProgressBar in onFinishInflate, so the progress setters do nothing before inflation has
 * finished.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.training.model.PlayData;

import com.dalmero.library.utils.common.DisplayUtil;

public class BottomProgressBar extends FrameLayout{

    @BindView(R.id.progressBar)
    ProgressBar progressbar;

    private ObjectAnimator animator;
    private long lastPausedAnimatorTime;

    public BottomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Marks are added only when the data asks for a scale and has a step list. Each call appends
     * new views, so calling it twice doubles the marks. Example: a 1080px screen with 3 steps
     * gives 360px per step.
     */
    public void initProgressHint(PlayData playData){
        if(!playData.isNeedProgressBarScale()){
            return;
        }
        if(playData.getRxDetail().getSteps()==null){
            return;
        }
        int stepSize = playData.getRxDetail().getSteps().size();
        int[] groups = new int[stepSize];
        for(int i=0;i<groups.length;i++){
            groups[i] = playData.getRxDetail().getSteps().get(i).getGroupNum();
        }
        int maxWidth = DisplayUtil.getScreenMaxWidth(getContext());
        float sizeWidth = (float)maxWidth/stepSize;
        addActionScale(stepSize, groups, sizeWidth);
    }

    private void addActionScale(int stepSize,int[] groups,float sizeWidth){
        for(int i = 0;i<stepSize;i++){
            // Group marks for step i start at i*sizeWidth, so 3 groups in a 360px step fall every
            // 120px. A group count of 0 adds no marks, because the loop runs zero times.
            addGroupScale(groups[i], i*sizeWidth, i, sizeWidth/groups[i]);
            LinearLayout actionPoint = new LinearLayout(getContext());
            actionPoint.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_color));
            actionPoint.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams actionPointParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            actionPoint.setLayoutParams(actionPointParams);
            FrameLayout.LayoutParams lineParams = new FrameLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 2), FrameLayout.LayoutParams.MATCH_PARENT);
            // Subtracting 1dp centres the 2dp line on the step boundary, e.g. at 360px for the
            // first of 3 steps on a 1080px screen.
            lineParams.leftMargin = (int)((i+1) * sizeWidth) - DisplayUtil.dip2px(getContext(), 1);
            addView(actionPoint,lineParams);
        }
    }

    private void addGroupScale(int groupSize,float offset,int positionGroup,float sizeWidth){
        for(int i =0;i<groupSize;i++){
            LinearLayout groupPoint = new LinearLayout(getContext());
            groupPoint.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_color));
            groupPoint.setOrientation(LinearLayout.VERTICAL);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 1), FrameLayout.LayoutParams.MATCH_PARENT);
            LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            groupPoint.setLayoutParams(groupParams);
            // Subtracting 0.5dp centres the 1dp mark on its group boundary.
            params.leftMargin = (int)(i*sizeWidth+offset)-DisplayUtil.dip2px(getContext(), 0.5f);
            // the first mark of every later action coincides with the action line
            if(positionGroup != 0 && i == 0){
                continue;
            }
            addView(groupPoint, params);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void pauseAnimator(){
        if(animator!=null&&animator.isRunning()){
            // cancel stops the animation at its current value, and the play time is saved so
            // resumeAnimator can continue from that point.
            lastPausedAnimatorTime = animator.getCurrentPlayTime();
            animator.cancel();
        }
    }

    public void resumeAnimator(){
        if(animator!=null){
            // start rewinds the animation to its beginning, so the saved time is applied after it.
            // Without an earlier pause the saved time is 0, and the animation replays from the
            // start.
            animator.start();
            animator.setCurrentPlayTime(lastPausedAnimatorTime);
        }
    }

    public void setProgressDrawableResId(int progressDrawableResId) {
        if(progressbar != null){
            progressbar.setProgressDrawable(ContextCompat.getDrawable(getContext(), progressDrawableResId));
        }
    }

    public void setProgressbar(PlayData playData, int plusCount, boolean isAnimator) {
        // Clearing the saved time means a later resume restarts the new animation instead of
        // jumping partway into it.
        lastPausedAnimatorTime = 0;
        if(progressbar == null){
            return;
        }
        float stepCount = playData.getRxDetail().getSteps().size();
        int milliStep = (int)(1/stepCount*1000);
        float typeCount = milliStep * (playData.getCurrentGroupIndex()/(float)playData.getGroupNumberInAction(playData.getCurrStep()));
        // Progress is in thousandths: finished steps, plus finished groups of the current step,
        // plus the share of the current group given by plusCount over the step's count. Example: 4
        // steps, step index 2, group 1 of 2, and plusCount 3 of 10 give 500 + 125 +
        // (int)(125*0.3)=37, so 662.
        int progress = (int)(playData.getCurrentActionIndex()/stepCount*1000) + (int)(typeCount) + (int)((int)(1/(float)playData.getGroupNumberInAction(playData.getCurrStep())/stepCount*1000)*(plusCount/(float)playData.getCurrStepTimes()));
        // Any earlier animation is cancelled before the new value is set, so two animations never
        // drive the bar at once.
        if(animator!=null){
            animator.setupEndValues();
            animator.cancel();
        }
        if(!isAnimator){
            progressbar.setProgress(progress);
        }else{
            // Animates at a constant rate from the bar's current progress to the new value, over
            // the average count time.
            animator = ObjectAnimator.ofInt(progressbar,"progress",progress);
            animator.setDuration(playData.getAverageCountTime());
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        }
    }
}
