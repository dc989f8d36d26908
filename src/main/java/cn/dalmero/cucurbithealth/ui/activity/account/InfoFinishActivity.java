/*
 * Shows the outcome of a saved basic profile: it reads a UserBaseSaveResponse from the starting
 * Intent and turns its sex code, BMI and age into Chinese category labels in three TextViews.
 * onCreate runs initData before setData, so the response is loaded before any label is chosen. The
 * three TextViews are filled in by InfoFinishActivity_ViewBinding. The finish button moves on to
 * MainActivity and closes this screen.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.user.UserBaseSaveResponse;
import cn.dalmero.cucurbithealth.ui.activity.BaseCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;

public class InfoFinishActivity extends BaseCompatActivity {

    @BindView(R.id.ageDesc)
    TextView ageDesc;
    @BindView(R.id.sexDesc)
    TextView sexDesc;
    @BindView(R.id.weightDesc)
    TextView weightDesc;
    /**
     * Intent extra key for the Serializable response; InfoHeightActivity puts its save result
     * under this key when it starts this screen.
     */
    public static final String DATA = "data";

    /**
     * Null when the extra is absent, in which case setData shows placeholder labels.
     */
    private UserBaseSaveResponse response;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    private void initData() {
        // The cast throws ClassCastException if the extra holds a different Serializable type.
        response = (UserBaseSaveResponse) getIntent().getSerializableExtra(DATA);
    }

    private void setData() {
        // Sex code 1 maps to male and 2 to female; any other code shows a question mark.
        if (response != null) {
            //性别
            if (response.getSex() == 1) {   //男性
                sexDesc.setText("男性");
            } else if (response.getSex() == 2) {    //女性
                sexDesc.setText("女性");
            } else {
                sexDesc.setText("？");
            }
            //体型
            if (response.getBmi() < 18.5) {     //过轻
                weightDesc.setText("过轻");
            } else if (response.getBmi() >= 18.5 && response.getBmi() < 24) {  //正常
                weightDesc.setText("正常");
            } else if (response.getBmi() >= 24 && response.getBmi() <= 27.9) {     //超重
                weightDesc.setText("超重");
            } else {    //肥胖
                weightDesc.setText("肥胖");
            }
            //年龄
            if (response.getAge() == 0) {
                ageDesc.setText("婴儿");
            } else if (response.getAge() >= 1 && response.getAge() < 7) {
                ageDesc.setText("幼儿");
            } else if (response.getAge() >= 7 && response.getAge() < 14) {
                ageDesc.setText("儿童");
            } else if (response.getAge() >= 14 && response.getAge() < 19) {
                ageDesc.setText("少年");
            } else if (response.getAge() >= 19 && response.getAge() < 30) {
                ageDesc.setText("青年");
            } else if (response.getAge() >= 30 && response.getAge() < 45) {
                ageDesc.setText("中青年");
            } else if (response.getAge() >= 45 && response.getAge() < 61) {
                ageDesc.setText("中年");
            } else {
                ageDesc.setText("老年");
            }
        } else {
            // Without a response, sex and age show a question mark, while the weight label falls
            // back to normal.
            sexDesc.setText("？");
            weightDesc.setText("正常");
            ageDesc.setText("？");
        }

    }

    private void initView() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.account_info_finish_layout;
    }

    @OnClick(R.id.btnFinish)
    public void btnFinish(View view) {
        // Calling finish after starting MainActivity removes this screen, so back from
        // MainActivity does not return here.
        startActivity(new Intent(getContext(), MainActivity.class));
        finish();
    }
}
