/*
 * Shows the training steps carried in the launching intent one at a time, with Last and Next
 * buttons to move between them. initData flattens the serialized sections into one step list and
 * finds the index of the requested step id. It then calls showLastNext, which each navigation
 * click calls again after moving currPosition by one. The detail view receives each step and has
 * playback stopped on destroy. It is told to download when the result for permission request code
 * 1 comes back granted.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailSection;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailStep;
import cn.dalmero.cucurbithealth.ui.activity.BaseFragmentActivity;
import cn.dalmero.cucurbithealth.ui.view.TrainMotionDetailView;
import cn.dalmero.cucurbithealth.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MotionDetailActivity extends BaseFragmentActivity {

    /**
     * Intent extra keys. STEP_ID carries an int step id, and STEP_DATA carries an ArrayList of
     * RxDetailSection.
     */
    public static final String STEP_ID = "STEP_id";
    public static final String STEP_DATA = "step_data";

    @BindView(R.id.btnLast)
    ImageView btnLast;
    @BindView(R.id.btnNext)
    ImageView btnNext;
    @BindView(R.id.currentNum)
    TextView currentNum;
    @BindView(R.id.actionName)
    TextView actionName;
    @BindView(R.id.detailView)
    TrainMotionDetailView detailView;

    private List<RxDetailStep> rxDetailSteps;
    private RxDetailStep rxDetailStep;
    private int stepId;
    /**
     * Index in rxDetailSteps of the step on screen. initData counts it up from 0, and each click
     * moves it by one.
     */
    private int currPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.train_motion_detail_layout);
        // Binding has to follow setContentView so that the annotated views exist when they are
        // looked up.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView(){
    }

    private void initData() {
        // The extra is cast to ArrayList, so the sender has to put an ArrayList. Steps of all
        // sections are appended in section order, and a section whose step list is null
        // contributes nothing.
        ArrayList<RxDetailSection> sections = (ArrayList<RxDetailSection>) getIntent().getSerializableExtra(STEP_DATA);
        rxDetailSteps = new ArrayList<>();
        for (RxDetailSection section : sections) {
            if (section.getStepDatas() != null) {
                rxDetailSteps.addAll(section.getStepDatas());
            }
        }
        stepId = getIntent().getIntExtra(STEP_ID, 0);
        // Linear search that adds one for every step before the match. For ids [7, 9, 12] and
        // stepId 12 it stops with currPosition 2. If the extra is absent, stepId defaults to 0.
        Iterator<RxDetailStep> iterator = rxDetailSteps.iterator();
        while(iterator.hasNext()){
            if(iterator.next().getId() == stepId){
                break;
            }else{
                currPosition ++;
            }
        }
        showLastNext();
    }

    private void showLastNext(){
        // lastMotion and nextMotion do not check bounds themselves. The index stays in range
        // because the buttons are hidden at the ends of the list.
        rxDetailStep = rxDetailSteps.get(currPosition);
        if(rxDetailStep != null){
            detailView.setData(rxDetailStep, this);
            actionName.setText(rxDetailStep.getName());
        }
        // There are three cases. On the first step, Last is hidden and Next shows only if there
        // are at least two steps, so a single step hides both. On a last step that is not also the
        // first, only Last shows. On a middle step, both show. With 3 steps at index 2, the second
        // branch is taken.
        if(currPosition == 0 && rxDetailSteps.size() > 0){
            btnLast.setVisibility(View.INVISIBLE);
            btnNext.setVisibility(rxDetailSteps.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        }else if(currPosition != 0 && currPosition == rxDetailSteps.size() - 1){
            btnLast.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.INVISIBLE);
        }else{
            btnLast.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
        }
        // The counter is one-based: index 1 of 3 steps shows "2/3".
        currentNum.setText((currPosition + 1) + "/" + rxDetailSteps.size());
    }

    /**
     * Moves back one step. The Last button is invisible on the first step, and invisible views
     * take no clicks, so index 0 is never decremented.
     */
    @OnClick(R.id.btnLast)
    public void lastMotion(View view){
        currPosition --;
        showLastNext();
    }

    /**
     * Moves forward one step. Next is invisible on the last step, which keeps the index below the
     * list size.
     */
    @OnClick(R.id.btnNext)
    public void nextMotion(View view){
        currPosition ++;
        showLastNext();
    }

    @OnClick(R.id.btnClose)
    public void closeActivity(View view){
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The custom transition is set right after super.finish so it replaces the default exit
        // animation. It applies to the close button and to every other call to finish.
        overridePendingTransition(R.anim.fade_in, R.anim.motion_detail_close);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback in the detail view is stopped when the activity is destroyed, but only if the
        // view is still set.
        if(detailView != null){
            detailView.stopPlayback();
        }
    }

    private void doNext(int requestCode, int[] grantResults) {
        // Only request code 1 is acted on. An empty grantResults, as from a cancelled request, is
        // treated as denied and shows the toast.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                detailView.downLoad();
            } else {
                // Permission Denied
                ToastUtils.showToast(this, R.string.no_use_prompt_text);
            }
        }
    }
}
