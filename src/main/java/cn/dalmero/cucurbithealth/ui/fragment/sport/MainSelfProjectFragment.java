/*
 * Shows the user's own training schemes in a pull-to-refresh list inside a view pager, with
 * separate views for loading, empty and error states. The layout is inflated once and reused each
 * time onCreateView runs. Each call re-attaches the layout, registers the fragment with EventBus
 * and binds the views. loadSchemeList is triggered by showing the page, by pulling to refresh or
 * by the retry button. It can first show a cached answer through onCacheNext and then the network
 * answer through onSuccess, and both take the same path. schemeLists is null until a list has been
 * shown, and the cache and error handlers check it to decide whether to touch the screen. Touch
 * moves over the root view are turned into a show or hide event posted on EventBus.
 */
package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.api.BaseResultEntity;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.train.SchemeList;
import cn.dalmero.cucurbithealth.model.bean.train.SchemeListResponse;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.bracker.BrackerStateEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.SchemeListApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.MotionSchemeDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.MotionSchemeMainActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.SportRecordListActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.TrainPlayActivity;
import cn.dalmero.cucurbithealth.ui.adapter.MainSelfProjectAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.BaseViewPagerV4Fragment;
import cn.dalmero.cucurbithealth.utils.HandleMain;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;

import com.alibaba.fastjson.JSONObject;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.List;

public class MainSelfProjectFragment extends BaseViewPagerV4Fragment {

    /**
     * Cast in onCreate, so the host must be a MainActivity or a ClassCastException is thrown; it
     * supplies the Context for intents and the httpManager for requests.
     */
    private MainActivity activity;
    /**
     * Kept across onCreateView calls so the layout is inflated only once per fragment instance.
     */
    private View rootView;

    @BindView(R.id.noDataLayout)
    LinearLayout noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.addPrompt)
    TextView addPrompt;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listView)
    ExpandListView listView;
    @BindView(R.id.gotoTrainRecordSub)
    TextView gotoTrainRecordSub;
    @BindView(R.id.fMainSelfProjectV)
    View mFMainSelfProjectView;
    @BindView(R.id.f_today_network_cache_layout)
    View mFTodayNetworkCacheLayout;
    @BindView(R.id.f_today_network_cache_tv)
    TextView mFTodayNetworkCacheTv;

    private MainSelfProjectAdapter adapter;

    /**
     * The list last given to setData and read by item clicks; it is null before the first
     * non-empty result and again after an empty or null one.
     */
    private List<SchemeList> schemeLists;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = (MainActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initData();
        // Inflated without a parent; the ViewPager's container attaches it when the view is
        // returned.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.main_self_project_layout, null);
            baseRootView = rootView;
        }
        // A reused rootView may still sit in the previous container, and adding a view that
        // already has a parent throws, so it is detached first.
        ViewGroup mParentV = (ViewGroup) rootView.getParent();
        if (mParentV != null) {
            mParentV.removeView(rootView);
        }
        // onCreateView can run several times for one fragment, and EventBus refuses a second
        // register of the same subscriber, hence the check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Binds again on every call against the same rootView, so the fields always point at the
        // views of the one inflated layout.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onViewPagerFagmentShow(boolean isShow, boolean isFirst, boolean isCallByLifeCircle) {
        // Loads on the first show and on every show that comes from onResume. Other refreshes come
        // from pull-to-refresh or the retry button.
        if (isShow && (isFirst || isCallByLifeCircle) ) {
            loadSchemeList();
        }
    }

    @Override
    public void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void initData() {
    }

    private void initView() {
        // The list has no paging; only pull-to-refresh reloads it.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Hides the cache banner before the new request, since a fresh pull is not a
                // cached display.
                if (null != mFTodayNetworkCacheTv) {
                    mFTodayNetworkCacheTv.setText("加载完成");
                    mFTodayNetworkCacheLayout.setVisibility(View.GONE);
                }
                loadSchemeList();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, MotionSchemeDetailActivity.class);
                // position indexes schemeLists directly, so rows must map one to one to that list;
                // each SchemeList must also be Serializable, or the cast fails.
                intent.putExtra("scheme_data", (Serializable) schemeLists.get(position));
                intent.putExtra(TrainPlayActivity.PLAY_TYPE, TrainPlayActivity.SCHEME);
                activity.startActivity(intent);
            }
        });
        // Keeps the last two move positions to tell the scroll direction when the finger lifts
        mFMainSelfProjectView.setOnTouchListener(new View.OnTouchListener() {
            // -1 marks that no move has been seen yet.
            float preMoveY = -1, currMoveY = -1;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if(action == MotionEvent.ACTION_MOVE){
                    preMoveY = currMoveY;
                    currMoveY = event.getY();
                } else if(action == MotionEvent.ACTION_UP){
                    // Example: moves at y=100 then y=120 give pre=100 and curr=120, so true is
                    // sent; moves at 120 then 100 send false. A single move gives pre=-1, which
                    // sends false. A tap with no move sends nothing.
                    if(preMoveY != currMoveY){
                        sendBrackerState(preMoveY <= currMoveY && preMoveY != -1);
                    }
                }
                // Returns false so the touch is not consumed and child views still receive it.
                return false;
            }
        });
    }

    @OnClick({R.id.gotoTrainRecordSub, R.id.gotoTrainRecord})
    public void gotoTrainRecord(View view) {
        Intent intent = new Intent(activity, SportRecordListActivity.class);
        intent.putExtra("type", 5);
        startActivity(intent);
    }

    @OnClick(R.id.btnAdd)
    public void btnAdd(View view) {
        // Hides the first-use hint as soon as the user goes to add a scheme.
        addPrompt.setVisibility(View.GONE);
        startActivity(new Intent(getContext(), MotionSchemeMainActivity.class));
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        loadSchemeList();
    }

    /**
     * Sends one request with caching enabled, so onCacheNext may render stored data before
     * onSuccess or onError gives the network outcome; onCompleted then ends the refresh state.
     */
    private void loadSchemeList(){
        UserRequest userRequest = new UserRequest();
        userRequest.setUserId(CuApplication.getHttpDataPreference().getUserId());
        SchemeListApi api = new SchemeListApi(new HttpOnNextListener<SchemeListResponse>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(SchemeListResponse resultEntity) {
                // Three outcomes: a non-empty list shows the list, while an empty list or a null
                // response shows the empty view and clears the adapter.
                if(resultEntity != null){
                    if (resultEntity.getSchemeList() != null && resultEntity.getSchemeList().size() > 0) {
                        setData(resultEntity.getSchemeList());
                        noDataLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        addLayout.setVisibility(View.VISIBLE);
                    } else {
                        refreshLayout.setVisibility(View.GONE);
                        // Only a value of 1 shows the link to past training records on the empty
                        // screen.
                        if(resultEntity.getIsTrainHistory() == 1){
                            gotoTrainRecordSub.setVisibility(View.VISIBLE);
                        } else {
                            gotoTrainRecordSub.setVisibility(View.GONE);
                        }
                        addLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        setData(null);
                    }
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    addLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    setData(null);
                }
                // The add hint appears on the first success only: a false flag shows it, then the
                // flag is saved as true so later successes hide it. A cached result arriving
                // through onSuccess also uses up this flag.
                if (!CuApplication.getAppPrivicer().isAddFlag()) {
                    addPrompt.setVisibility(View.VISIBLE);
                    CuApplication.getAppPrivicer().setAddFlag(true);
                    CuApplication.getAppPrivicer().saveData();
                } else {
                    addPrompt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                // The error screen replaces the content only when nothing has been shown; a list
                // already on screen, from cache or an earlier load, stays.
                if(schemeLists == null){
                    errorLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Sets the banner text, then hides the banner after 500 ms; the runnable checks
                // for null because it runs later, after the view may be gone.
                mFTodayNetworkCacheTv.setText("加载完成");
                HandleMain.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != mFTodayNetworkCacheLayout) {
                            mFTodayNetworkCacheLayout.setVisibility(View.GONE);
                        }
                    }
                }, 500);
                // Stops the pull-to-refresh animation and the loading overlay whatever the outcome
                // was.
                refreshLayout.finishRefresh();
                hideLoaddingFragment(rootView);
            }

            @Override
            public void onCacheNext(String cacheContent) {
                super.onCacheNext(cacheContent);
                // The cache is used only when no list is shown yet. The stored string is a
                // BaseResultEntity whose content holds the SchemeListResponse JSON, so it is
                // parsed twice.
                if (schemeLists == null) {
                    if (!StringUtils.isEmpty(cacheContent)) {
                        try {
                            BaseResultEntity baseResultEntity = JSONObject.parseObject(cacheContent, BaseResultEntity.class);
                            if (null != baseResultEntity) {
                                SchemeListResponse response = JSONObject.parseObject(baseResultEntity.getContent(), SchemeListResponse.class);
                                if (null != response) {
                                    mFTodayNetworkCacheTv.setText("加载中...");
                                    mFTodayNetworkCacheLayout.setVisibility(View.VISIBLE);
                                    // Reuses onSuccess so cached data and network data set the
                                    // views the same way, and returns to skip the loading overlay.
                                    onSuccess(response);
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure is reported with the raw cache text and then falls
                            // through to the loading state.
                            e.printStackTrace();
                            String exceptionMessage = "the content is json parse:"+cacheContent+"\n" + e.getMessage();
                            Exception newEx = new Exception(exceptionMessage);
                            MyCrashReport.reportCaughtException(CuApplication.getContext(), newEx);
                        }
                    }
                    // With no usable cache, shows the loading overlay and hides the list, empty
                    // and error views until the network answers.
                    showLoaddingFragment(rootView);
                    errorLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                }
            }
        }, activity);
        api.setCache(true);
        api.addRequstBody(userRequest);
        activity.httpManager.doHttpDealF(api);
    }


    /**
     * The adapter is created on the first call and updated afterwards; a null list is passed
     * through as is, and the reference is stored rather than copied.
     */
    private void setData(List<SchemeList> schemeLists) {
        if (adapter == null) {
            adapter = new MainSelfProjectAdapter(activity, schemeLists);
            listView.setAdapter(adapter);
        } else {
            adapter.setSchemeLists(schemeLists);
        }
        this.schemeLists = schemeLists;
    }

    @OnClick(R.id.addPrompt)
    public void addPrompt(View view) {
        addPrompt.setVisibility(View.GONE);
    }

    private void sendBrackerState(boolean isShow){
        // The second constructor argument is always true here; only the direction flag varies.
        EventBus.getDefault().post(new BrackerStateEvent(isShow, true));
    }

    /**
     * Empty handler; it gives the class a subscriber method for the register call in onCreateView.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent event){

    }

}
