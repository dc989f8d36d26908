/*
 * Shows one participant's records for an activity ranking, fetched from the server one page at a
 * time. init reads the intent extras (the user's rank entry, the activity id and type). initDate
 * fills the user header and starts the first page load. Scrolling to the bottom then asks for
 * further pages through SmartRefreshLayout's load-more. mUserData holds the first successful
 * response. It serves both as the "already showing data" flag, which decides whether full-screen
 * loading and error views appear, and as the store of the last page received. setCurrentPage turns
 * load-more off once the last page arrives.
 */
package cn.dalmero.cucurbithealth.ui.activity.challenge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRankDetail;
import cn.dalmero.cucurbithealth.model.bean.challenge.UserDataList;
import cn.dalmero.cucurbithealth.model.bean.run.RunRecordResultItem;
import cn.dalmero.cucurbithealth.model.http.api.challenge.ActivityUserDataListApi;
import cn.dalmero.cucurbithealth.model.http.request.ListRequest;
import cn.dalmero.cucurbithealth.model.http.request.challenge.ActivityUserDataListRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.challenge.RunDetailRecordRvAdapter;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ChallengeMyRecordActivity extends BaseTitleCompatActivity {

    public static final String DATA = "CHALLENGR_TYPE";
    public static final String CHALLENGE_ID = "CHALLENGE_ID";
    public static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";

    @BindView(R.id.challenge_aur_iv_head)
    ImageView mChallengeAurIvHead;
    @BindView(R.id.challenge_aur_tv_name)
    TextView mChallengeAurTvName;
    @BindView(R.id.challenge_aur_tv_value)
    TextView mChallengeAurTvValue;
    @BindView(R.id.challenge_aur_tv_like)
    TextView mChallengeAurTvLike;
    @BindView(R.id.challenge_aur_layout_head)
    ConstraintLayout mChallengeAurLayoutHead;
    @BindView(R.id.challenge_aur_rv)
    RecyclerView mChallengeAurRv;
    @BindView(R.id.challenge_aur_tv_no_more)
    TextView mChallengeAurTvNoMore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.progressLoad)
    ProgressBar mProgressLoad;
    @BindView(R.id.whiteLayout)
    FrameLayout mWhiteLayout;

    /**
     * Null means initDate stops with an error toast and loadRecord never sends a request.
     */
    private ActivityDetailRankDetail mExRankDetail;//排行中该用户的数据

    /**
     * First successful response, null until then. Its current page is the base for the next
     * load-more request.
     */
    private UserDataList mUserData;

    /**
     * Backing list shared with the adapter. It is refilled on a first-page load and appended to on
     * load-more.
     */
    private List<UserDataList.UserRecored> mUserDataList = new ArrayList<>();//用户的记录数据

    private RunDetailRecordRvAdapter adapter;

    private List<RunRecordResultItem> list;

    private String mActivityID;//活动的id

    private String mActvityType;//活动的类型

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
        initDate();
        initEvent();
    }

    private void init() {
        setBackView();
        noDataLayout.setText("暂无记录详情");
        Bundle extras = getIntent().getExtras();
        // Without extras every field stays null, so initDate shows the error toast and nothing is
        // loaded.
        if (extras != null) {
            mExRankDetail = (ActivityDetailRankDetail) extras.getSerializable(DATA);
            mActivityID = extras.getString(CHALLENGE_ID);
            mActvityType = extras.getString(ACTIVITY_TYPE);
        }
    }

    private void initDate() {
        if (mExRankDetail == null) {
            ToastUtils.showErrorToast(this, "mExRankDetail==null");
            return;
        }
        setTitleText(mExRankDetail.getUserName() + "的记录详情");
        // Viewing one's own record: an empty user id never matches, and a match replaces the title
        // and hides the header block.
        if (!StringUtils.isEmpty(mExRankDetail.getUserId()) && mExRankDetail.getUserId().equals(CuApplication.getHttpDataPreference().getUserId())) {
            setTitleText("我的记录详情");
            mChallengeAurLayoutHead.setVisibility(View.GONE);
        }
        PicUtils.showPersonPicCircle2(mExRankDetail.getPicPath(), mChallengeAurIvHead);
        mChallengeAurTvName.setText(mExRankDetail.getUserName());
        mChallengeAurTvValue.setText(mExRankDetail.getMyValue());
        // The praise count is turned into a String so setText receives text.
        mChallengeAurTvLike.setText(mExRankDetail.getPraiseNum() + "");

        // Pull-to-refresh is off; only load-more at the bottom can fetch pages after the first.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadRecord(true);
            }
        });
        // First page, with more=false, so a later result replaces rather than appends.
        loadRecord(false);
    }

    private void loadRecord(final boolean more){
        // Requests need both the activity id and the user id from the rank entry; without either,
        // nothing is sent and no loading view appears.
        if (StringUtils.isEmpty(mActivityID)||mExRankDetail==null){
            return;
        }
        final ActivityUserDataListRequest request=new ActivityUserDataListRequest();
        request.setActivityId(mActivityID);
        request.setUserId(mExRankDetail.getUserId());
        // Next page is the last received page plus one, so after page 2 this asks for 3. Before
        // any first page has succeeded, the request keeps its default page.
        if (more){
            if (mUserData!=null){
                request.setCurrentPage(mUserData.getCurrentPage()+1);
            }
        }
        ActivityUserDataListApi api=new ActivityUserDataListApi(new HttpOnNextListener<UserDataList>() {
            @Override
            public void onStart() {
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                // Full-screen loading only before any data is shown; a load-more keeps the list
                // visible.
                if (mUserData==null){
                    hideContent();
                    showLoadding();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the load-more footer animation only for load-more calls, whether they
                // succeeded or failed.
                if (more&&mRefreshLayout!=null)
                {
                    mRefreshLayout.finishLoadMore();
                }
                hideLoadding();
            }

            @Override
            public void onError(String str) {
                super.onError(str);
                // Error view only when nothing is on screen. A failed load-more leaves the
                // existing list and allows a retry by scrolling.
                if (mUserData==null){
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(UserDataList userDataList) {
                errorLayout.setVisibility(View.GONE);
                // An empty first page shows the no-data text. An empty load-more page changes
                // nothing and skips setCurrentPage, so load-more stays enabled.
                if (userDataList==null||userDataList.getUserDataList()==null||userDataList.getUserDataList().size()==0)
                {
                    if (!more){
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }else
                {
                    if (!more){
                        showContent();
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        setUserRecord(userDataList);
                    }else
                    {
                        setUserMoreRecord(userDataList);
                    }
                    // Must follow setUserRecord on a first load, because setCurrentPage writes
                    // into mUserData, which setUserRecord has just assigned.
                    setCurrentPage(userDataList,request);
                }
            }
        },this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    private void showContent(){
        mWhiteLayout.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    private void hideContent(){
        mWhiteLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
    }

    private void setUserRecord(UserDataList userDataList){
        // Clear-and-refill keeps the same list object that was given to the adapter.
        mUserDataList.clear();
        mUserDataList.addAll(userDataList.getUserDataList());
        // Adapter and layout manager are created on the first data that arrives; after that, only
        // the data is swapped and the view notified.
        if (adapter==null){
            adapter=new RunDetailRecordRvAdapter(mUserDataList, R.layout.challenge_i_record_2,mActvityType);
            mChallengeAurRv.setLayoutManager(new LinearLayoutManager(getContext()));
            mChallengeAurRv.setAdapter(adapter);
        }else
        {
            adapter.setDataList(mUserDataList);
            adapter.notifyDataSetChanged();
        }
        // Assigned only after the list is filled, marking the first page as loaded.
        mUserData=userDataList;
    }

    private void setUserMoreRecord(UserDataList userDataList){
        // Appends without replacing mUserData, so its page number advances only through
        // setCurrentPage.
        mUserDataList.addAll(userDataList.getUserDataList());
        if (adapter==null){
            adapter=new RunDetailRecordRvAdapter(mUserDataList, R.layout.challenge_i_record_2,mActvityType);
            mChallengeAurRv.setLayoutManager(new LinearLayoutManager(getContext()));
            mChallengeAurRv.setAdapter(adapter);
        }else
        {
            adapter.setDataList(mUserDataList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * setTotalPage takes no argument and is called only after the total size is stored on the
     * request.
     */
    private void setCurrentPage(UserDataList userDataList,ListRequest request){
        request.setTotalSize(userDataList.getTotalSize());
        request.setTotalPage();
        // On the last page, load-more is disabled and the no-more note is shown; for page 3 of 3
        // load-more turns off, while page 2 of 3 leaves it on.
        if (request.getCurrentPage() == request.getTotalPage()) {
            mRefreshLayout.setEnableLoadMore(false);
            mChallengeAurTvNoMore.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
            mChallengeAurTvNoMore.setVisibility(View.GONE);
        }
        // Stores the page just received, so the next load-more asks for the one after it.
        mUserData.setCurrentPage(request.getCurrentPage());
    }

    /**
     * Click handler that requests the first page again, as after an error with nothing shown.
     */
    @OnClick(2131296627)
    public void reload()
    {
        loadRecord(false);
    }

    private void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.challenge_a_user_record;
    }
}
