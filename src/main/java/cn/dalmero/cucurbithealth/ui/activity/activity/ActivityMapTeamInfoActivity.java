/*
 * Shows a team's profile inside a map activity: a header with the team badge, name, slogan and
 * totals sits above a sticky tab pager whose pages come from ActivityMapTeamInfoAdapter. The
 * header is first filled from the team info inside the ActivityDetail passed in the Intent. Later,
 * an ActivityMapEvent that carries team data refreshes the badge and slogan, reveals the totals
 * row, and fills in the rank and a score that depends on the map type. The title bar starts
 * transparent over the header and becomes opaque as the sticky layout reports scroll progress, and
 * the back icon and title color switch with it.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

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

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamDetailTotalData;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamInfo;
import cn.dalmero.cucurbithealth.model.event.activity.ActivityMapEvent;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityMapTeamInfoAdapter;
import cn.dalmero.cucurbithealth.ui.view.StickyNavLayout;
import cn.dalmero.cucurbithealth.ui.view.tablayout.XTabLayout;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.CircularImageView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class ActivityMapTeamInfoActivity extends BaseTitleCompatActivity {

    /**
     * Intent key for a Serializable ActivityDetail whose team info drives the header and the
     * pages.
     */
    public static final String DATA = "data";
    @BindView(R.id.stickyNavLayout)
    StickyNavLayout stickyNavLayout;
    @BindView(R.id.totalRank)
    TextView totalRank;
    @BindView(R.id.totalScoreTitle)
    TextView totalScoreTitle;
    @BindView(R.id.totalScore)
    TextView totalScore;
    @BindView(R.id.totalScoreUnit)
    TextView totalScoreUnit;
    @BindView(R.id.slogan)
    TextView slogan;
    @BindView(R.id.headPicSecond)
    CircularImageView headPicSecond;
    @BindView(R.id.teamName)
    TextView teamName;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    @BindView(R.id.id_stickynavlayout_indicator)
    XTabLayout tabLayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.dataItem)
    LinearLayout dataItem;
    @BindView(R.id.titleLine)
    View titleLine;
    @BindView(R.id.titleItem)
    LinearLayout titleItem;
    @BindView(R.id.titleStausSub)
    View titleStausSub;
    @BindView(R.id.titleStatus)
    View titleStatus;

    private ActivityMapTeamInfoAdapter adapter;

    private ActivityDetail activityDetail;
    /**
     * Taken from activityDetail in initData, passed to the adapter, and used by setData to fill
     * the header at first.
     */
    private ActivityTeamInfo activityTeamInfo;

    private boolean isVisible = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initView();
        setData();
    }


    private void initData() {
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra(DATA);

        activityTeamInfo = activityDetail.getTeamInfo();
    }

    private void initView() {
        // The divider and tab strip are hidden, but the tabs are still linked to the pager below.
        line.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            titleStatus.setVisibility(View.VISIBLE);
            titleStausSub.setVisibility(View.VISIBLE);
        } else {
            titleStatus.setVisibility(View.GONE);
            titleStausSub.setVisibility(View.GONE);
        }
        // Alpha 0 makes the bar start fully clear, which matches a scroll percent of 0 before any
        // scroll has been reported.
        titleItem.setBackgroundColor(Color.argb(0,255,255,255));
        titleLine.setBackgroundColor(Color.argb(0,229,229,229));

        adapter = new ActivityMapTeamInfoAdapter(getSupportFragmentManager(), getContext(), activityDetail, activityTeamInfo);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);

        stickyNavLayout.setOnStickStateChangeListener(new StickyNavLayout.onStickStateChangeListener() {
            @Override
            public void scrollPercent(float percent) {
                // Alpha follows scroll progress: a percent of 0.5 gives (int) 127.5 = 127, and a
                // percent of 1 gives 255. Any percent above zero switches to the dark back icon
                // and the normal title color, and only exactly 0 restores the white ones.
                titleItem.setBackgroundColor(Color.argb((int) (255 * percent),255,255,255));
                titleLine.setBackgroundColor(Color.argb((int) (255 * percent),229,229,229));
                if(percent > 0) {
                    btnBack.setImageResource(R.drawable.nav_return_dark);
                    titleText.setTextColor(ContextCompat.getColor(getContext(),R.color.title_text_color));
                } else {
                    btnBack.setImageResource(R.drawable.nav_return_white);
                    titleText.setTextColor(ContextCompat.getColor(getContext(),R.color.white_color));
                }
            }

            @Override
            public void isStick(boolean stick) {

            }
        });
    }

    private void setData() {
        // If team info is missing, this returns before touching any view, and the title and header
        // keep their layout defaults.
        if(activityTeamInfo == null || activityDetail == null) {
            return;
        }
        setTitleText(activityTeamInfo.getName());

        PicUtils.showTeamPic(activityTeamInfo.getGuidon(), headPicSecond);
        // A non-empty nickname wins over the team name.
        if(!StringUtils.isEmpty(activityTeamInfo.getNick())) {
            teamName.setText(activityTeamInfo.getNick());
        } else {
            teamName.setText(activityTeamInfo.getName());
        }

        if(!StringUtils.isEmpty(activityTeamInfo.getSlogan())) {
            slogan.setText(activityTeamInfo.getSlogan());
        } else {
            // Fixed placeholder text shown when the team has no slogan; the event handler uses the
            // same text.
            slogan.setText("该团队很懒，还没有口号");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set true in onResume and false in onPause, so it marks whether the activity is in the
        // foreground.
        isVisible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setData(ActivityMapEvent ape) {
        if(ape == null || ape.getData() == null) {
            return;
        }
        ActivityTeamDetailTotalData activityTeamDetailTotalData = ape.getData().getTotalData();
        // The totals row is made visible before stickyNavLayout.updateTopViews() is called, so
        // that call sees the header with the row included.
        dataItem.setVisibility(View.VISIBLE);

        stickyNavLayout.updateTopViews();

        PicUtils.showTeamPic(ape.getData().getGuidon(), headPicSecond);
        if(!StringUtils.isEmpty(ape.getData().getSlogan())) {
            slogan.setText(ape.getData().getSlogan());
        } else {
            slogan.setText("该团队很懒，还没有口号");
        }

        // Without total data, the rank and score keep their earlier text; without map info, only
        // the rank is filled.
        if(activityTeamDetailTotalData != null) {
            totalRank.setText(String.valueOf(activityTeamDetailTotalData.getRank()));
            if(activityDetail.getMapInfo() != null) {
                // type 4 scores by distance, type 5 by cycling distance, others by steps
                switch (activityDetail.getMapInfo().getType()) {
                    case 4:
                        // Each branch sets the value, its heading and its unit together, so the
                        // labels always match the figure shown.
                        totalScore.setText(DataUtils.getKm2(activityTeamDetailTotalData.getDistance()));
                        totalScoreTitle.setText("公里数");
                        totalScoreUnit.setText("公里");
                        break;
                    case 5:
                        totalScore.setText(DataUtils.getKm2(activityTeamDetailTotalData.getCycleDistance()));
                        totalScoreTitle.setText("公里数");
                        totalScoreUnit.setText("公里");
                        break;
                    default:
                        totalScore.setText(String.valueOf(activityTeamDetailTotalData.getSteps()));
                        totalScoreTitle.setText("总步数");
                        totalScoreUnit.setText("步");
                        break;
                }
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_map_team_info_layout;
    }
}
