/*
 * Shows the ranking board for a map activity: a podium with the top three users and a list of
 * every ranked entry. onCreate reads the ActivityDetail passed under the "data" extra, sets the
 * title, then fills the views from its rank info. When there is no rank info or the ranking list
 * is empty, only the noData view stays visible. The status of the activity decides which of two
 * adapters renders the list.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRankDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.UnitBean;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityMapRankOverSingleAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityMapRankRankSingleAdapter;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.view.CircularImageView;
import com.dalmero.library.view.ExpandListView;

import java.util.List;

public class ActivityMapSingleRankActivity extends BaseTitleCompatActivity {

    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.prompt)
    TextView prompt;
    @BindView(R.id.listView)
    ExpandListView listView;
    @BindView(R.id.prizeDeskItem)
    LinearLayout prizeDeskItem;
    @BindView(R.id.nameSecond)
    TextView nameSecond;
    @BindView(R.id.headPicSecond)
    CircularImageView headPicSecond;
    @BindView(R.id.nameFirst)
    TextView nameFirst;
    @BindView(R.id.headPicFirst)
    CircularImageView headPicFirst;
    @BindView(R.id.nameThird)
    TextView nameThird;
    @BindView(R.id.headPicThird)
    CircularImageView headPicThird;
    @BindView(R.id.line)
    View line;

    /**
     * Read from the intent in initData; stays null when the extra is missing, which setData treats
     * as having no data.
     */
    private ActivityDetail activityDetail;
    private List<UnitBean> unitBeanList;
    private ActivityMapRankRankSingleAdapter singleAdapter;
    private ActivityMapRankOverSingleAdapter overSingleAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must come before setData, because setData reads activityDetail. setData also
        // uses the bound views, so it must run after super.onCreate.
        initData();
        initView();
        setData();
    }

    /**
     * Either hides the list and podium and shows noData, or fills both from getTotalRankList().
     * The prompt view is hidden on every path.
     */
    private void setData() {
        prompt.setVisibility(View.GONE);
        if (activityDetail == null || activityDetail.getRankInfo() == null) {
            noData.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            prizeDeskItem.setVisibility(View.GONE);
            return;
        }
        List<ActivityDetailRankDetail> singleRankDetailList = activityDetail.getRankInfo().getTotalRankList();
        if (singleRankDetailList == null || singleRankDetailList.size() <= 0) {
            noData.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            prizeDeskItem.setVisibility(View.GONE);
            return;
        }
        noData.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        prompt.setVisibility(View.GONE);
        prizeDeskItem.setVisibility(View.VISIBLE);
        // Makes the podium focusable and gives it focus, so it holds focus instead of the list.
        prizeDeskItem.setFocusable(true);
        prizeDeskItem.setFocusableInTouchMode(true);
        prizeDeskItem.requestFocus();
        // Status 5 selects ActivityMapRankRankSingleAdapter; any other status selects
        // ActivityMapRankOverSingleAdapter. Both get the same list and map info.
        if (activityDetail.getStatus() == 5) {
            singleAdapter = new ActivityMapRankRankSingleAdapter(this, singleRankDetailList, unitBeanList, activityDetail.getMapInfo());
            listView.setAdapter(singleAdapter);
        } else {
            overSingleAdapter = new ActivityMapRankOverSingleAdapter(this, singleRankDetailList, unitBeanList, activityDetail.getMapInfo());
            listView.setAdapter(overSingleAdapter);
        }
        // Each entry is matched by its rank value, not by its position, so the podium fills
        // correctly even if the list is unordered. If no entry has a given rank, that slot keeps
        // its layout defaults. If two entries share a rank, the later one overwrites the earlier.
        for (ActivityDetailRankDetail rankDetail : singleRankDetailList) {
            if (rankDetail.getRank() == 1) {
                nameFirst.setText(rankDetail.getUserName());
                PicUtils.showPersonPic(rankDetail.getPicPath(), headPicFirst);
            } else if (rankDetail.getRank() == 2) {
                nameSecond.setText(rankDetail.getUserName());
                PicUtils.showPersonPic(rankDetail.getPicPath(), headPicSecond);
            } else if (rankDetail.getRank() == 3) {
                nameThird.setText(rankDetail.getUserName());
                PicUtils.showPersonPic(rankDetail.getPicPath(), headPicThird);
            }
        }
        // Compares the first list entry (position 0, not necessarily rank 1) with the stored user
        // id. The null check keeps a missing id from reaching equals. A match hides the divider
        // line and anything else shows it.
        if (singleRankDetailList.get(0).getUserId() != null && singleRankDetailList.get(0).getUserId().equals(CuApplication.getHttpDataPreference().getUserId())) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        setTitleText("排行榜");
        setBackView();
    }

    private void initData() {
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra("data");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_single_rank_layout;
    }
}
