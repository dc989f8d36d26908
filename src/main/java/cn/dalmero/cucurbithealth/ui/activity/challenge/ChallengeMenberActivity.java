/*
 * Lists the people who joined an activity. The list is handed over through the static
 * setMenberData before the screen starts and is read once in onCreate. A non-empty list is shown
 * in a RecyclerView with MenberRvAdapter. A null or empty list hides the scroll content and shows
 * a no-participants message instead.
 */
package cn.dalmero.cucurbithealth.ui.activity.challenge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.challenge.MenberRvAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChallengeMenberActivity extends BaseTitleCompatActivity {

    public static final String DATA = "data";

    @BindView(R.id.challenge_am_rv)
    RecyclerView mChallengeAmRv;
    @BindView(R.id.noDataLayout)
    TextView mNoDataLayout;
    @BindView(R.id.whiteLayout)
    FrameLayout mWhiteLayout;
    @BindView(R.id.content)
    ScrollView mContent;

    /**
     * One static slot shared by every instance of this screen. It is filled by setMenberData and
     * never cleared here, so a later launch without a new call shows the earlier list.
     */
    private static List<ActivityDetail.JoinUser> joinUserList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initDate();
        initEvent();
    }

    private void init(){
        setBackView();
        setTitleText("活动参与");
        mNoDataLayout.setText("暂无活动参与人员");
    }

    private void initDate(){
        // Copying into a fresh list turns a null static value into an empty list. It also keeps
        // later changes to the caller's list out of the adapter.
        List<ActivityDetail.JoinUser> menbers = new ArrayList<>();
        List<ActivityDetail.JoinUser> dataMenbers = getMenberData();
        if (dataMenbers!=null){
            menbers.addAll(dataMenbers);
        }
        // Empty case: the white overlay and the message replace the scroll content, and the
        // RecyclerView gets no adapter.
        if (menbers.size()!=0){
            mChallengeAmRv.setLayoutManager(new LinearLayoutManager(this));
            mChallengeAmRv.setAdapter(new MenberRvAdapter(menbers, R.layout.challenge_i_menber));
        }else {
            mWhiteLayout.setVisibility(View.VISIBLE);
            mContent.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must be called before the activity is started, because initDate reads the value only once,
     * during onCreate.
     */
    public static void setMenberData(List<ActivityDetail.JoinUser> joinUsers){
        joinUserList = joinUsers;
    }

    private static List<ActivityDetail.JoinUser> getMenberData(){
        return joinUserList;
    }

    private void initEvent(){

    }

    @Override
    public int getLayoutId() {
        return R.layout.challenge_a_menber;
    }
}
