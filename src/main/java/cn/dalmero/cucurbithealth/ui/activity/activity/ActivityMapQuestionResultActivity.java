/*
 * Shows the outcome of one answered map question: the answer analysis, a right or wrong badge, and
 * either the reward won or the correct answer. onCreate reads the answer result under "quest_data"
 * and the activity detail under "data", then fills the views once from them. The close, confirm
 * and back-key paths set result code 10002 before finishing, while gotoGoOn finishes without
 * setting one. Every path goes through the overridden finish and so plays the dialog_close exit
 * animation.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityMapBreak;
import cn.dalmero.cucurbithealth.ui.activity.BaseActivity;
import cn.dalmero.cucurbithealth.utils.DataUtils;

import com.dalmero.library.utils.common.StringUtils;

public class ActivityMapQuestionResultActivity extends BaseActivity {

    @BindView(R.id.answerAnalysis)
    TextView answerAnalysis;
    @BindView(R.id.picFlagBg)
    ImageView picFlagBg;
    @BindView(R.id.picFlag)
    ImageView picFlag;
    @BindView(R.id.successLayout)
    LinearLayout successLayout;
    @BindView(R.id.resultDesc)
    TextView resultDesc;
    @BindView(R.id.rewardValue)
    TextView rewardValue;
    @BindView(R.id.failLayout)
    TextView failLayout;
    @BindView(R.id.rewardValueUnit)
    TextView rewardValueUnit;

    private ActivityMapBreak activityMapBreak;
    private ActivityDetail activityDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The translucent status flag is applied to the window before super.onCreate runs, and
        // only on API 19 and up.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    private void initData() {
        activityMapBreak = (ActivityMapBreak) getIntent().getSerializableExtra("quest_data");
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra("data");
    }

    private void initView() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_map_question_result_layout;
    }

    /**
     * btnClose and btnClick share this handler. Both report 10002, though the question screen's
     * onActivityResult checks only the request code.
     */
    @OnClick({R.id.btnClose, R.id.btnClick})
    public void btnClose(View view) {
        setResult(10002);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press event of the back key, not held-key repeats, sets the result and
        // finishes; the event is still passed on to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            setResult(10002);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // The exit animation is set right after super.finish, so every way of closing this screen
        // uses dialog_close.
        super.finish();
        overridePendingTransition(0, R.anim.dialog_close);
    }

    private void setData() {
        // If either extra is missing, the views keep their layout defaults.
        if (activityMapBreak == null || activityDetail == null) return;
        // An empty analysis shows the placeholder text 暂无 instead of a blank line.
        if (StringUtils.isEmpty(activityMapBreak.getAnswerAnalysis())) {
            answerAnalysis.setText("暂无");
        }else {
            answerAnalysis.setText(activityMapBreak.getAnswerAnalysis());
        }
        // An isCorrect of 0 selects the wrong-answer layout; any other value counts as correct.
        if (activityMapBreak.getIsCorrect() == 0) {
            successLayout.setVisibility(View.GONE);
            failLayout.setVisibility(View.VISIBLE);
            resultDesc.setText("唉！答错了...");
            picFlag.setImageResource(R.drawable.amap_question_sign_wrong);
            picFlagBg.setImageResource(R.drawable.amap_question_bg_wrong);
            // With no correct answer value, the hint is made INVISIBLE, which still reserves its
            // space, rather than GONE.
            if (StringUtils.isEmpty(activityMapBreak.getAnswerValue())) {
                failLayout.setVisibility(View.INVISIBLE);
            }else {
                failLayout.setVisibility(View.VISIBLE);
            }
            failLayout.setText("正确答案是" + activityMapBreak.getAnswerValue());
        }else {
            successLayout.setVisibility(View.VISIBLE);
            failLayout.setVisibility(View.GONE);
            resultDesc.setText("恭喜您闯关成功");
            picFlag.setImageResource(R.drawable.amap_question_sign_right);
            picFlagBg.setImageResource(R.drawable.amap_question_bg_right);
            // Map types 4 and 5 pass the reward through DataUtils.getKm2 and show it in
            // kilometres; every other type shows the raw value as steps.
            switch (activityDetail.getMapInfo().getType()) {
                case 4:
                case 5:
                    rewardValue.setText(DataUtils.getKm2(activityMapBreak.getRewardValue()));
                    rewardValueUnit.setText("公里");
                    break;
                default:
                    rewardValue.setText(String.valueOf(activityMapBreak.getRewardValue()));
                    rewardValueUnit.setText("步");
                    break;
            }
        }
    }

    @OnClick(R.id.gotoGoOn)
    public void gotoGoOn(View view) {
        finish();
    }
}
