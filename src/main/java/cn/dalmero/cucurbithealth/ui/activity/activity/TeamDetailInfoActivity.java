/*
 * Shows one team's profile inside an activity: a header with the team flag, display name and
 * slogan, a pager of detail pages, and a title bar that fades in as the sticky layout scrolls.
 * onCreate reads the ActivityDetail and ActivityTeamInfo from the launching Intent, builds the
 * pager adapter from them and fills the header. Every onResume then refetches the team from the
 * server and redraws the header with the reply. Both objects are shared state: loadTeamInfo
 * replaces activityTeamInfo, and gotoTeamEdit hands the current pair to ActivityTeamEditActivity,
 * whose changes the next onResume picks up.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamInfo;
import cn.dalmero.cucurbithealth.model.bean.activity.TeamRequest;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityTeamInfoApi;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityTeamDetailInfoAdapter;
import cn.dalmero.cucurbithealth.ui.view.StickyNavLayout;
import cn.dalmero.cucurbithealth.ui.view.tablayout.XTabLayout;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.CircularImageView;

/**
 * 活动，查看团队信息
 */
public class TeamDetailInfoActivity extends BaseTitleCompatActivity{

    /**
     * Intent extra key for the ActivityDetail; the team itself travels under "info_data", and
     * gotoTeamEdit reuses both keys when it starts the edit screen.
     */
    public static final String DATA = "data";

    @BindView(R.id.btnRightTxt)
    TextView btnTeamEdit;

    @BindView(R.id.titleItem)
    LinearLayout titleItem;

    @BindView(R.id.titleStausSub)
    View titleStausSub;

    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;

    @BindView(R.id.id_stickynavlayout_indicator)
    XTabLayout tabLayout;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.stickyNavLayout)
    StickyNavLayout stickyNavLayout;

    @BindView(R.id.headPicSecond)
    CircularImageView headPicSecond;

    @BindView(R.id.teamName)
    TextView teamName;

    @BindView(R.id.slogan)
    TextView slogan;

    /**
     * Set true in onResume and false in onPause, so it is true only while the screen is in the
     * foreground.
     */
    private boolean isVisible = false;
    private ActivityDetail activityDetail;
    /**
     * Team being shown; it starts from the Intent and is replaced by each non-null server reply in
     * loadTeamInfo.
     */
    private ActivityTeamInfo activityTeamInfo;
    private ActivityTeamDetailInfoAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initData must fill activityDetail and activityTeamInfo before
        // initView passes them to the pager adapter, and setData needs both the bound views and
        // both objects.
        initData();
        initView();
        setData();
    }

    private void initData(){
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra(DATA);
        activityTeamInfo = (ActivityTeamInfo) getIntent().getSerializableExtra("info_data");
        // An explicit "info_data" team takes priority; only when it is absent is the team held
        // inside the ActivityDetail shown.
        if(activityDetail != null && activityTeamInfo == null){
            activityTeamInfo = activityDetail.getTeamInfo();
        }
    }

    private void initView(){
        line.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        // The status-bar spacer is shown only on API 19 and above and hidden below that.
        if (Build.VERSION.SDK_INT >= 19) {
            titleStausSub.setVisibility(View.VISIBLE);
        } else {
            titleStausSub.setVisibility(View.GONE);
        }
        // Alpha 0 makes the title bar fully transparent over the header until the sticky layout
        // reports scrolling.
        titleItem.setBackgroundColor(Color.argb(0, 118, 214, 254));
        adapter = new ActivityTeamDetailInfoAdapter(this.getSupportFragmentManager(), getContext(), activityDetail, activityTeamInfo);
        // Keeps up to two pages on each side of the current one alive, so switching pages does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // The tab strip was hidden above but is still linked to the pager.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);

        stickyNavLayout.setOnStickStateChangeListener(new StickyNavLayout.onStickStateChangeListener() {
            @Override
            public void scrollPercent(float percent) {
                // Alpha follows scroll progress: percent 0.5 gives (int)127.5 = 127, and percent 1
                // gives 255, which is opaque. Any percent above 0 switches the title and
                // edit-button text to the title color, while exactly 0 restores white. The back
                // icon is the same in both branches.
                titleItem.setBackgroundColor(Color.argb((int)(255*percent), 118, 214, 254));
                if(percent > 0){
                    btnBack.setImageResource(R.drawable.nav_return_white);
                    titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.title_text_color));
                    btnTeamEdit.setTextColor(ContextCompat.getColor(getContext(), R.color.title_text_color));
                }else{
                    btnBack.setImageResource(R.drawable.nav_return_white);
                    titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
                    btnTeamEdit.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
                }
            }
            @Override
            public void isStick(boolean isStick) {
            }

        });

    }

    private void setData(){
        // Without both objects the header stays as laid out and the edit button keeps its layout
        // visibility.
        if(activityTeamInfo != null && activityDetail != null) {
            setTitleText(activityTeamInfo.getName());
            PicUtils.showTeamPic(activityTeamInfo.getGuidon(), headPicSecond);
            // The nickname is preferred; a null or empty one falls back to the team name.
            if(!StringUtils.isEmpty(activityTeamInfo.getNick())){
                teamName.setText(activityTeamInfo.getNick());
            }else {
                teamName.setText(activityTeamInfo.getName());
            }
            if(!StringUtils.isEmpty(activityTeamInfo.getSlogan())) {
                slogan.setText(activityTeamInfo.getSlogan());
            }else{
                // A null or empty slogan shows a fixed placeholder text instead.
                slogan.setText("该团队很懒，还没有口号");
            }
            // Editing is offered only while the activity status is 4 or lower and the shown team
            // has the same id as the detail's team. For example, status 5 or another team's id
            // hides the button.
            if(activityDetail.getStatus() <= 4 && activityTeamInfo.getId() == activityDetail.getTeamInfo().getId()){
                btnTeamEdit.setVisibility(View.VISIBLE);
            }else{
                btnTeamEdit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Redraws only the header from the current activityTeamInfo. Unlike setData, it leaves the
     * title text and the edit button alone, and it relies on loadTeamInfo having checked for null
     * first.
     */
    private void refreshData(){
        PicUtils.showTeamPic(activityTeamInfo.getGuidon(), headPicSecond);
        if(!StringUtils.isEmpty(activityTeamInfo.getNick())){
            teamName.setText(activityTeamInfo.getNick());
        }else {
            teamName.setText(activityTeamInfo.getName());
        }
        if(!StringUtils.isEmpty(activityTeamInfo.getSlogan())) {
            slogan.setText(activityTeamInfo.getSlogan());
        }else{
            slogan.setText("该团队很懒，还没有口号");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
        // Runs after onCreate on first show and again on every return to the screen, such as
        // coming back from the edit screen, so the header shows the latest server data.
        loadTeamInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    @OnClick(R.id.btnRightTxt)
    public void gotoTeamEdit(View view){
        // Ignored until both objects are present; the editor gets the same two extras, with
        // activityTeamInfo possibly already refreshed from the server.
        if(activityTeamInfo != null && activityDetail != null) {
            Intent intent = new Intent(getContext(), ActivityTeamEditActivity.class);
            intent.putExtra(DATA, activityDetail);
            intent.putExtra("info_data", activityTeamInfo);
            startActivity(intent);
        }
    }

    /**
     * Needs activityDetail non-null for the activity id. Does nothing while no team info is held.
     */
    private void loadTeamInfo(){
        if(activityTeamInfo == null){
            return;
        }
        TeamRequest teamRequest = new TeamRequest();
        if(activityTeamInfo != null){
            teamRequest.setId(activityTeamInfo.getId());
        }else{
            teamRequest.setId(activityDetail.getTeamInfo().getId());
        }
        teamRequest.setActivityId(activityDetail.getActivityId());
        ActivityTeamInfoApi activityTeamInfoApi = new ActivityTeamInfoApi(new HttpOnNextListener<ActivityTeamInfo>(){
            @Override
            public void onSuccess(ActivityTeamInfo activityTeamInfo) {
                // A null reply keeps the current team and leaves the header as it is.
                if(activityTeamInfo != null) {
                    // The parameter shadows the field, hence the explicit outer-class reference.
                    TeamDetailInfoActivity.this.activityTeamInfo = activityTeamInfo;
                    refreshData();
                }
            }
        }, this);
        activityTeamInfoApi.addRequstBody(teamRequest);
        // Uses the httpManager from the base class; the result comes back through the listener
        // above.
        httpManager.doHttpDealF(activityTeamInfoApi);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_detail_info_layout;
    }
}
