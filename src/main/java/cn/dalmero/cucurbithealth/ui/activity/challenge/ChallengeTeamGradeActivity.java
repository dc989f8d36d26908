/*
 * Shows a challenge's team ranking from an ActivityDetail passed in the launching intent, with a
 * pinned row for the current user's own entry, and lets the user like or unlike teammates.
 * onCreate reads the extras, then derives a display value for each rank item from the challenge
 * type, then fills the list and the pinned row. After that it attaches the adapter listeners,
 * which only works once the adapter exists. The like and unlike callbacks change the rank items in
 * place, so the list and the pinned row show the same object's new count. On finish the detail is
 * handed back as the activity result under code RESULT.
 */
package cn.dalmero.cucurbithealth.ui.activity.challenge;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRank;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRankDetail;
import cn.dalmero.cucurbithealth.model.bean.challenge.ChallengeType;
import cn.dalmero.cucurbithealth.model.bean.challenge.LikeResult;
import cn.dalmero.cucurbithealth.model.http.api.challenge.ActivityUserPraiseApi;
import cn.dalmero.cucurbithealth.model.http.api.challenge.ActivityUserPraiseCancelApi;
import cn.dalmero.cucurbithealth.model.http.request.challenge.ActivityUserPraiseRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.challenge.TeamGradeRvAdapter;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.CircularImageView;

import java.text.DecimalFormat;
import java.util.List;

public class ChallengeTeamGradeActivity extends BaseTitleCompatActivity {

    /**
     * Extra key for the serialized ActivityDetail, used both when reading the launching intent and
     * when returning the result in finish.
     */
    public static final String DATA = "CHALLENGR_TYPE";
    public static final String CHALLENGE_ID = "CHALLENGE_ID";

    /**
     * Result code set in finish whenever the launching intent carried extras.
     */
    public static final int RESULT = 1001;

    @BindView(R.id.challenge_atg_rv)
    RecyclerView mChallengeAtgRv;
    @BindView(R.id.challenge_itg_iv_head)
    CircularImageView mChallengeItgIvHead;
    @BindView(R.id.challenge_itg_tv_name)
    TextView mChallengeItgTvName;
    @BindView(R.id.challenge_itg_tv_value)
    TextView mChallengeItgTvValue;
    @BindView(R.id.challenge_itg_tv_like)
    TextView mChallengeItgTvLike;
    @BindView(R.id.itemLyaout)
    RelativeLayout mItemLyaout;
    @BindView(R.id.challenge_itg_tv_rank)
    TextView mChallengeItgTvRank;
    @BindView(R.id.challenge_atg_v_line)
    View mChallengeAtgVLine;

    private ActivityDetail mExDetail;
    private TeamGradeRvAdapter mAdapter;
    /**
     * Two fixed decimals; for example, 1234 becomes 1.234 after dividing by 1000 and is shown as
     * "1.23", and 500 is shown as "0.50".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * The same list the adapter displays; the like callbacks edit its items in place.
     */
    private List<ActivityDetailRankDetail> totalRankList;
    /**
     * The current user's one-based rank from the detail's rank info. At -1 or 0, neither
     * pinned-row branch in initDate runs, so the row keeps its layout visibility.
     */
    private int myRank = -1;
    private String mChallengeID;
    /**
     * Stays empty until initDate resolves a challenge type; while it is empty, startToRecord
     * refuses to open a record screen.
     */
    private String mChallengType = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initDate needs the fields read by init, and initEvent needs the
        // adapter that initDate creates.
        init();
        initDate();
        initEvent();
    }

    private void init(){
        setBackView();
        setTitleText("队友战绩");
        // Without extras, mExDetail stays null and initDate returns at once, leaving no adapter on
        // the list.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            mExDetail = (ActivityDetail) extras.getSerializable(DATA);
            mChallengeID = extras.getString(CHALLENGE_ID);
        }
    }

    private void initDate() {
        // Each early return below leaves mAdapter null, so the list stays empty and initEvent
        // attaches nothing.
        if(mExDetail == null){
            return;
        }
        ActivityDetailRank rankInfo = mExDetail.getRankInfo();
        if(rankInfo == null){
            return;
        }
        myRank = rankInfo.getTotalRank();
        totalRankList = rankInfo.getTotalRankList();
        if(totalRankList == null || totalRankList.size() == 0){
            return;
        }
        // When no type matches, null is returned, and mChallengType stays empty, which blocks
        // startToRecord.
        ChallengeType challengeType = ChallengeType.getInstance(mExDetail.getActivityTypes(), mExDetail.getSubType());
        if(challengeType == null){
            return;
        }
        mChallengType = challengeType.getType();
        // Fills myValue, which both the adapter and the pinned row display; the 签到 case and any
        // unlisted type leave it unset.
        switch (challengeType.getType()){
            case "运动":
                for(ActivityDetailRankDetail item : totalRankList){
                    // Integer division truncates; for example, a duration of 150 gives 2.
                    item.setMyValue((item.getDuration() / 60) + "分钟");
                }
                break;
            case "步数":
                for(ActivityDetailRankDetail item : totalRankList){
                    item.setMyValue((item.getStepDays()) + "天");
                }
                break;
            case "签到":
                break;
            case "饮食":
            case "饮食上传":
                for(ActivityDetailRankDetail item : totalRankList){
                    item.setMyValue((item.getDietDays()) + "天");
                }
                break;
            case "跑步/健走":
            case "跑步":
            case "健走":
                for(ActivityDetailRankDetail item : totalRankList){
                    // Distance divided by 1000 and formatted with two decimals; for example, 1234
                    // gives "1.23" before the suffix.
                    item.setMyValue(df.format((item.getDistance() * 1.0f) / 1000f) + "公里");
                }
                break;
            case "骑行":
                for(ActivityDetailRankDetail item : totalRankList){
                    item.setMyValue(df.format((item.getCycleDistance() * 1.0f) / 1000f) + "公里");
                }
                break;
        }
        // Ranks 1 to 3 hide the pinned row and its divider. A higher rank shows the row only if
        // the list is long enough; for example, rank 10 needs at least 10 entries.
        if(myRank > 0 && myRank < 4){
            mItemLyaout.setVisibility(View.GONE);
            mChallengeAtgVLine.setVisibility(View.GONE);
        } else if(myRank > 0 && totalRankList.size() > myRank - 1){
            mItemLyaout.setVisibility(View.VISIBLE);
            mChallengeAtgVLine.setVisibility(View.VISIBLE);
            // Takes the entry at index myRank - 1 as the user's own; for example, rank 7 reads
            // index 6. This relies on the list being ordered by rank.
            final ActivityDetailRankDetail rankDetail = totalRankList.get(myRank - 1);
            // A rank of 0 hides the label, although its text is still set to "No.0" below.
            if(rankDetail.getRank() == 0){
                mChallengeItgTvRank.setVisibility(View.GONE);
            } else {
                mChallengeItgTvRank.setVisibility(View.VISIBLE);
            }
            PicUtils.showPersonPicCircle2(rankDetail.getPicPath(), mChallengeItgIvHead);
            mChallengeItgTvRank.setText("No." + rankDetail.getRank());
            // An empty value, as in the 签到 case, leaves the layout's default text in place.
            if(!StringUtils.isEmpty(rankDetail.getMyValue())){
                mChallengeItgTvValue.setText(rankDetail.getMyValue());
            }
            mChallengeItgTvName.setText(rankDetail.getUserName());
            mChallengeItgTvLike.setText(rankDetail.getPraiseNum() + "");
            // The selected state marks an existing like, and clickLikeOUnLike reads it to choose
            // between unlike and like.
            mChallengeItgTvLike.setSelected(rankDetail.getIsPraise() == 1 ? true : false);
            // Top three ranks get their own badge backgrounds; every other rank shares one.
            switch (rankDetail.getRank()){
                case 1 :
                    mChallengeItgTvRank.setBackgroundResource(R.drawable.rank_one_bg);
                    break;
                case 2 :
                    mChallengeItgTvRank.setBackgroundResource(R.drawable.rank_two_bg);
                    break;
                case 3 :
                    mChallengeItgTvRank.setBackgroundResource(R.drawable.rank_three_bg);
                    break;
                default:
                    mChallengeItgTvRank.setBackgroundResource(R.drawable.rank_mine_bg);
                    break;
            }
            mChallengeItgTvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickLikeOUnLike(v, rankDetail);
                }
            });
            mItemLyaout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startToRecord(rankDetail);
                }
            });
        }
        // The adapter is given the same list, so in-place edits appear after notifyDataSetChanged.
        mAdapter = new TeamGradeRvAdapter(totalRankList, R.layout.challenge_i_team_grade);
        mChallengeAtgRv.setAdapter(mAdapter);
        mChallengeAtgRv.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initEvent(){
        // Null when initDate returned early, in which case no listeners are attached.
        if(mAdapter != null){
            mAdapter.setOnItemClickListener(new MyBaseRAdapter.OnItemClickListener<ActivityDetailRankDetail>() {
                @Override
                public void click(View v, int position, ActivityDetailRankDetail item) {
                    startToRecord(item);
                }
            });
            mAdapter.setLikeClickListener(new TeamGradeRvAdapter.LikeClickListener() {
                @Override
                public void lickClick(View v, ActivityDetailRankDetail item) {
                    clickLikeOUnLike(v, item);
                }
            });
        }
    }

    /**
     * Hands the record screen the clicked item, the activity id taken from the detail (not
     * mChallengeID), and the resolved type.
     */
    private void startToRecord(ActivityDetailRankDetail item) {
        if(mExDetail == null){
            return;
        }
        if(StringUtils.isEmpty(mChallengType)){
            ToastUtils.showErrorToast(this, "不支持的运动类型");
            return;
        }
        Intent intent = new Intent(this, ChallengeMyRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CHALLENGR_TYPE", item);
        bundle.putString("CHALLENGE_ID", mExDetail.getActivityId());
        bundle.putString("ACTIVITY_TYPE", mChallengType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void clickLikeOUnLike(View v, ActivityDetailRankDetail item){
        // Liking is blocked only when a detail exists and nowTime lies outside startTime to
        // endTime; a time equal to either bound is allowed.
        if(mExDetail != null && (mExDetail.getNowTime() > mExDetail.getEndTime() ||
                mExDetail.getNowTime() < mExDetail.getStartTime())){
            ToastUtils.showErrorToast(this, "活动只有进行中才能点赞");
            return;
        }
        // The view's selected state reflects the current like, so a liked item is unliked and an
        // unliked item is liked.
        if(v.isSelected()){
            loadUnLike(item);
        } else {
            loadLike(item);
        }
    }

    private void loadLike(final ActivityDetailRankDetail item) {
        // Needs the id from the CHALLENGE_ID extra; without it, no request is sent.
        if(item == null || StringUtils.isEmpty(mChallengeID)){
            return;
        }
        ActivityUserPraiseRequest request = new ActivityUserPraiseRequest();
        request.setPraiseUserId(item.getUserId());
        request.setActivity_id(mChallengeID);
        ActivityUserPraiseApi activityUserPraiseApi = new ActivityUserPraiseApi(new HttpOnNextListener<LikeResult>() {
            @Override
            public void onSuccess(LikeResult result) {
                if (result != null) {
                    int praiseNum = result.getPraiseNum();
                    // A negative count from the server is shown as 0.
                    if (praiseNum < 0){
                        praiseNum = 0;
                    }
                    item.setPraiseNum(praiseNum);
                    item.setIsPraise(1);
                    if(mAdapter != null){
                        mAdapter.notifyDataSetChanged();
                    }
                    // The pinned row is not part of the adapter, so it is refreshed separately
                    // when the liked user is the signed-in user.
                    if(item.getUserId().equals(CuApplication.getHttpDataPreference().getUserId())){
                        setMyLikeState();
                    }
                }
            }
        }, this);
        activityUserPraiseApi.addRequstBody(request);
        // The request runs through the base class's httpManager, and onSuccess updates the item
        // and views.
        httpManager.doHttpDealF(activityUserPraiseApi);
    }

    private void loadUnLike(final ActivityDetailRankDetail item) {
        if(item == null || StringUtils.isEmpty(mChallengeID)){
            return;
        }
        ActivityUserPraiseRequest request = new ActivityUserPraiseRequest();
        request.setPraiseUserId(item.getUserId());
        request.setActivity_id(mChallengeID);
        ActivityUserPraiseCancelApi activityUserPraiseCancelApi = new ActivityUserPraiseCancelApi(new HttpOnNextListener<LikeResult>() {
            @Override
            public void onSuccess(LikeResult result) {
                if (result != null) {
                    int praiseNum = result.getPraiseNum();
                    // Same clamp as in loadLike; a negative count is stored as 0.
                    if (praiseNum < 0){
                        praiseNum = 0;
                    }
                    item.setPraiseNum(praiseNum);
                    item.setIsPraise(0);
                    if(mAdapter != null){
                        mAdapter.notifyDataSetChanged();
                    }
                    // As in loadLike, the pinned row is refreshed only for the signed-in user's
                    // own entry.
                    if(item.getUserId().equals(CuApplication.getHttpDataPreference().getUserId())){
                        setMyLikeState();
                    }
                }
            }
        }, this);
        activityUserPraiseCancelApi.addRequstBody(request);
        httpManager.doHttpDealF(activityUserPraiseCancelApi);
    }

    public void setMyLikeState(){
        // Uses the same bounds check as initDate, so it does nothing when the pinned row was never
        // filled.
        if(myRank > 0  && totalRankList != null && totalRankList.size() > myRank - 1){
            final ActivityDetailRankDetail rankDetail = totalRankList.get(myRank - 1);
            mChallengeItgTvLike.setText(rankDetail.getPraiseNum() + "");
            mChallengeItgTvLike.setSelected(rankDetail.getIsPraise() == 1 ? true : false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.challenge_a_team_grade;
    }

    @Override
    public void finish() {
        // The result is set only if the launching intent had extras. The detail is stored back
        // under DATA next to the original extras before the activity closes.
        if(getIntent().getExtras() != null){
            Bundle extras = getIntent().getExtras();
            extras.putSerializable(DATA, mExDetail);
            Intent intent = new Intent();
            intent.putExtras(extras);
            setResult(RESULT, intent);
        }
        super.finish();
    }
}
