/*
 * A tab fragment that shows three lists of activities (the user's own, hot ones and history)
 * inside a pull-to-refresh layout and sends a tapped item to the matching detail screen. Loading
 * runs when the page is first shown, on resume, on pull-to-refresh or on retry: loadMyNHot fetches
 * the own and hot lists, fills their adapters through setNowChallenge, and then calls
 * loadHistory(false). loadHistory fetches one page of history, and setHistory merges it, decides
 * the empty state and enables load-more from the page count. The list fields are shared by the
 * adapters and the item-click routing. checkSpace recomputes the spacer views after any change to
 * which sections are visible.
 */
package cn.dalmero.cucurbithealth.ui.fragment.find;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.activity.Activity;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityList;
import cn.dalmero.cucurbithealth.model.bean.challenge.NewActivityListResult;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityListApi;
import cn.dalmero.cucurbithealth.model.http.api.challenge.ActivityHistoryListApi;
import cn.dalmero.cucurbithealth.model.http.api.challenge.ActivityNewListApi;
import cn.dalmero.cucurbithealth.model.http.request.ListRequest;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.model.http.request.activity.AcitivityListRequest;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.activity.ActivityMapActivity;
import cn.dalmero.cucurbithealth.ui.activity.challenge.ChallengeDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.challenge.ChallengeRunDetailActivity;
import cn.dalmero.cucurbithealth.ui.adapter.HomeActivityAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.BaseViewPagerV4Fragment;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.ToastUtils;

import com.dalmero.library.view.ExpandListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class MainFindActivityFragment extends BaseViewPagerV4Fragment {

    /**
     * The host activity, cast once in onCreate. It serves as the Intent context, as the owner of
     * httpManager for every request and as the second argument of each API. Hosting this fragment
     * in anything other than MainActivity fails with a ClassCastException.
     */
    private MainActivity activity;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.mineListView)
    ExpandListView mineListView;

    @BindView(R.id.hotListView)
    ExpandListView hotListView;

    @BindView(R.id.hisListView)
    ExpandListView hisListView;

    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;

    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;

    @BindView(R.id.emptyContent)
    LinearLayout emptyContent;
    /**
     * The last history response that succeeded. Its current page plus one is the page asked for on
     * load-more. While it is null, nothing has loaded yet, so the loading view and the error
     * layout are shown only in that state.
     */
    private ActivityList mActivityList;

    @BindView(R.id.hisLayout)
    LinearLayout hisLayout;

    @BindView(R.id.mineLayout)
    LinearLayout mineLayout;

    @BindView(R.id.hotLayout)
    LinearLayout hotLayout;

    @BindView(R.id.noDataLayout)
    TextView noDataLayout;

    /**
     * spageItem and spageItem1 are spacer views between sections; only checkSpace sets their
     * visibility from the number of sections shown.
     */
    @BindView(R.id.spaceItem)
    View spageItem;

    @BindView(R.id.spaceItem1)
    View spageItem1;

    @BindView(R.id.subItem)
    View subItem;

    private HomeActivityAdapter hisAdapter;
    /**
     * Replaced by the first page of history and extended in place by addAll on each later page.
     * The click handler indexes this same list.
     */
    private List<Activity> hisActivityList;
    /**
     * Filled by both setNowChallenge and loadActivityList. setHistory's empty check reads whatever
     * value this holds at that moment.
     */
    private List<Activity> mineActivityList;
    private HomeActivityAdapter mineAdapter;
    /**
     * Holds the last own/hot response that had at least one non-empty list. It is stored only
     * after setNowChallenge has updated the views.
     */
    private NewActivityListResult mNewActivityListResult;
    private List<Activity> hotActivityList;
    private HomeActivityAdapter hotAdapter;

    /**
     * Cached so later onCreateView calls return the same view tree, for example when the ViewPager
     * drops and rebuilds this page, instead of inflating again.
     */
    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the host to be MainActivity; request dispatch and Intent creation later
        // depend on it.
        activity = (MainActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (rootView == null) {

            // The layout is inflated without a parent. The view is attached by whoever receives it
            // from onCreateView.
            rootView = inflater.inflate(R.layout.main_find_activity_layout, null);
            // The base class is given the same root view as this fragment.
            this.baseRootView = rootView;
        }

        // A reused view can still be attached to its old container. A View can have only one
        // parent, and adding it again elsewhere would throw IllegalStateException, so it is
        // detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // onCreateView can run many times for one fragment instance, and EventBus rejects a second
        // registration of the same subscriber, so registration is guarded here and undone in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Rebinding on every call points the @BindView fields at the cached views. initView then
        // sets the listeners again, and each setter replaces the previous listener.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads run when the page is first shown or shown again by onResume. A successful loadMyNHot
     * also calls loadHistory(false), so history is requested once here and again after my/hot
     * succeeds.
     */
    @Override
    public void onViewPagerFagmentShow(boolean isShow, boolean isFirst, boolean isCallByLifeCircle) {

        // Showing the page again by swiping back, with isFirst and isCallByLifeCircle both false,
        // keeps the current data and does not reload.
        if (isShow) {
            if (isFirst || isCallByLifeCircle) {

                loadHistory(false);
                loadMyNHot();

            }
        }
    }

    @Override
    public void onDestroy() {
        // The registration check mirrors the one in onCreateView, so destroying a fragment that
        // was never registered does not throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void initView() {
        // subItem is visible only on API level 19 and above and removed from layout below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {//19
            subItem.setVisibility(View.VISIBLE);
        } else {
            subItem.setVisibility(View.GONE);
        }

        // Load-more requests only the next history page. The own and hot lists are not paged here.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadHistory(true);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads everything. The success of loadMyNHot calls loadHistory(false)
                // again after this direct call.
                loadMyNHot();
                loadHistory(false);
            }
        });

        // Each section routes by the tapped position into its own list field as it stands when the
        // tap happens.
        mineListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                startActivity(position, mineActivityList);
            }
        });
        hisListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                startActivity(position, hisActivityList);
            }
        });
        hotListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                startActivity(position, hotActivityList);
            }
        });
    }

    /**
     * This overload differs from Fragment.startActivity(Intent) by its parameters; the calls below
     * that pass an Intent go to the framework method. Routing is the same for classify 1 and 2:
     * form 4 opens ActivityMapActivity with the item as the "data" extra, form 3 goes to
     * startChanllengeActivity, and form 2 or any other form shows the unsupported-version toast.
     * Any other classify also gets that toast. For example, classify 2 with form 4 opens the map
     * screen.
     */
    private void startActivity(int i, List<Activity> list) {

        // A null or empty list, a position past the end or a null item makes the tap do nothing,
        // so a stale position after the list has shrunk cannot throw.
        if (list != null && list.size() > 0) {
            if (i < list.size()) {

                Activity mActivity = list.get(i);

                if (mActivity != null) {
                    if (mActivity.getClassify() == 1) {
                        if (mActivity.getForm() == 4) {

                            Intent intent = new Intent(getContext(), ActivityMapActivity.class);
                            intent.putExtra("data", mActivity);
                            startActivity(intent);

                        } else if (mActivity.getForm() == 2) {
                            ToastUtils.showToast(getContext(), "此版本不支持该活动");
                        } else if (mActivity.getForm() == 3) {

                            startChanllengeActivity(mActivity);

                        } else {
                            ToastUtils.showToast(getContext(), "此版本不支持该活动");
                        }
                    } else if (mActivity.getClassify() == 2) {
                        if (mActivity.getForm() == 3) {

                            startChanllengeActivity(mActivity);
                        } else if (mActivity.getForm() == 2) {
                            ToastUtils.showToast(getContext(), "此版本不支持该活动");
                        } else if (mActivity.getForm() == 4) {

                            Intent intent = new Intent(getContext(), ActivityMapActivity.class);
                            intent.putExtra("data", mActivity);
                            startActivity(intent);

                        } else {
                            ToastUtils.showToast(getContext(), "此版本不支持该活动");
                        }
                    } else {
                        ToastUtils.showToast(getContext(), "此版本不支持该活动");
                    }
                }
            }
        }
    }

    /**
     * Status decides the target screen. Status 1 shows an error toast saying the activity is not
     * published. Statuses 2 to 4 open ChallengeDetailActivity, statuses 5 to 7 open
     * ChallengeRunDetailActivity, and any other status shows the unsupported toast. For example,
     * status 6 opens the run detail screen with the item under the "CHALLENGR_TYPE" key.
     */
    private void startChanllengeActivity(Activity mActivity) {
        if (mActivity != null) {
            Intent intent = null;
            switch (mActivity.getStatus()) {
                case 1://活动未发布
                    ToastUtils.showErrorToast(getContext(), "活动未发布");
                    break;
                case 2:
                case 3:
                case 4:
                    intent = new Intent(activity, ChallengeDetailActivity.class);
                    intent.putExtra("CHALLENGR_TYPE", mActivity);
                    break;
                case 5:
                case 6:
                case 7:
                    intent = new Intent(activity, ChallengeRunDetailActivity.class);
                    intent.putExtra("CHALLENGR_TYPE", mActivity);
                    break;
                default:
                    ToastUtils.showErrorToast(getContext(), "此版本不支持该活动");
                    break;
            }
            // intent stays null on the toast branches, so no screen is started for them.
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Requests unfinished activities (isFinish 0) and fills the own and history sections from a
     * single response. With isMore it asks for the page after mActivityList's; without it, the
     * request keeps its default page.
     */
    private void loadActivityList(final boolean isMore) {

        final AcitivityListRequest request = new AcitivityListRequest();
        request.setIsFinish(0);
        if (isMore) {
            if (mActivityList != null) {
                // If nothing has loaded yet, a load-more request keeps the request's default page
                // and acts like a first load.
                request.setCurrentPage(mActivityList.getCurrentPage() + 1);
            }
        }
        ActivityListApi api = new ActivityListApi(new HttpOnNextListener<ActivityList>() {
            @Override
            public void onStart() {
                super.onStart();


                errorLayout.setVisibility(View.GONE);
                if (mActivityList == null) {
                    // The full-page loading view appears only before the first success; later
                    // reloads rely on the refresh layout's own indicators.
                    showLoaddingFragment((View) refreshLayout.getParent());
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);

                if (mActivityList == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();

                hideLoaddingFragment((View) refreshLayout.getParent());
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(ActivityList activityList) {
                errorLayout.setVisibility(View.GONE);
                LogUtil.e("--->", activityList.getHistoryActivityList().size() + "");
                // The content shows when either the own list or the history list has items; when
                // both are null or empty, the empty view replaces the refresh layout.
                if ((activityList.getMyActivityList() != null && activityList.getMyActivityList().size() > 0) ||
                        activityList.getHistoryActivityList() != null && activityList.getHistoryActivityList().size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    emptyContent.setVisibility(View.GONE);
                    activityList.setCurrentPage(request.getCurrentPage());
                    activityList.setTotalPage((int) Math.ceil((double) activityList.getTotalSize() / request.getPageSize()));
                    if (activityList.getCurrentPage() < activityList.getTotalPage()) {
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }


                    // Both lists present shows both sections and the spacer. Only history hides
                    // the own section. Otherwise only the own section shows.
                    if ((activityList.getHistoryActivityList() != null && activityList.getHistoryActivityList().size() > 0) &&
                            activityList.getMyActivityList() != null && activityList.getMyActivityList().size() > 0) {
                        spageItem.setVisibility(View.VISIBLE);
                        mineLayout.setVisibility(View.VISIBLE);
                        hisLayout.setVisibility(View.VISIBLE);
                    } else {
                        spageItem.setVisibility(View.GONE);
                        if (activityList.getHistoryActivityList() != null && activityList.getHistoryActivityList().size() > 0) {
                            mineLayout.setVisibility(View.GONE);
                            hisLayout.setVisibility(View.VISIBLE);
                        } else {
                            mineLayout.setVisibility(View.VISIBLE);
                            hisLayout.setVisibility(View.GONE);
                        }
                    }
                    // On load-more the new page is appended to the list already held; on a first
                    // load the response's list replaces it.
                    if (isMore) {
                        hisActivityList.addAll(activityList.getHistoryActivityList());
                    } else {
                        hisActivityList = activityList.getHistoryActivityList();

                    }
                    if (hisAdapter == null) {
                        hisAdapter = new HomeActivityAdapter(getContext(), hisActivityList);
                        hisListView.setAdapter(hisAdapter);
                    } else {
                        hisAdapter.setActivities(hisActivityList);
                    }

                    mineActivityList = activityList.getMyActivityList();
                    if (mineAdapter == null) {
                        mineAdapter = new HomeActivityAdapter(getContext(), mineActivityList);
                        mineListView.setAdapter(mineAdapter);
                    } else {
                        mineAdapter.setActivities(mineActivityList);
                    }

                    mActivityList = activityList;
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    emptyContent.setVisibility(View.VISIBLE);
                }
            }

        }, activity);

        api.addRequstBody(request);
        // The request body must be attached before the API is handed to the host's http manager
        // for dispatch.
        activity.httpManager.doHttpDealF(api);
    }

    /**
     * The retry button sits in the error layout. It reloads the own and hot lists, and their
     * success chains into the first page of history.
     */
    @OnClick(R.id.retryLoadBtn)
    public void retryLoad(View v) {
        loadMyNHot();
    }


    /**
     * A null list and a list of size 0 both count as empty.
     */
    private boolean listEmpty(List mineActivityList) {
        if (mineActivityList == null || mineActivityList.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * The request is sent with no fields set here. onError hides the loading view itself because
     * the success path hands off to loadHistory, whose onCompleted is what hides it otherwise.
     */
    private void loadMyNHot() {
        UserRequest request = new UserRequest();
        ActivityNewListApi api = new ActivityNewListApi(new HttpOnNextListener<NewActivityListResult>() {
            @Override
            public void onSuccess(NewActivityListResult newActivityListResult) {
                errorLayout.setVisibility(View.GONE);
                // setNowChallenge runs only when at least one of the hot and own lists has items.
                // If both are empty, the previous lists and section visibility stay as they were,
                // and history still loads.
                if (newActivityListResult != null && (
                        (newActivityListResult.getActivityList() != null && newActivityListResult.getActivityList().size() != 0)
                                || (newActivityListResult.getMyActivityList() != null && newActivityListResult.getMyActivityList().size() != 0))
                        ) {
                    setNowChallenge(newActivityListResult);
                }
                // Runs whether or not the lists above had items, so history is fetched from page
                // one after each own/hot success.
                loadHistory(false);
            }


            @Override
            public void onStart() {
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                if (mActivityList == null) {
                    showLoaddingFragment((View) refreshLayout.getParent());
                }
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                hideLoaddingFragment((View) refreshLayout.getParent());
                if (mActivityList == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Both indicators are stopped, which ends a pull-to-refresh started by onRefresh.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        }, activity);
        api.addRequstBody(request);
        activity.httpManager.doHttpDealF(api);
    }

    /**
     * The caller guarantees at least one list is non-empty, so an empty own list means hot has
     * items, and the reverse also holds. Each branch therefore leaves at least one section
     * visible.
     */
    private void setNowChallenge(NewActivityListResult newActivityListResult) {
        this.mineActivityList = newActivityListResult.getMyActivityList();
        this.hotActivityList = newActivityListResult.getActivityList();
        if (listEmpty(newActivityListResult.getMyActivityList())) {
            mineLayout.setVisibility(View.GONE);
            hotLayout.setVisibility(View.VISIBLE);
        } else if (listEmpty(newActivityListResult.getActivityList())) {
            mineLayout.setVisibility(View.VISIBLE);
            hotLayout.setVisibility(View.GONE);
        } else {
            mineLayout.setVisibility(View.VISIBLE);
            hotLayout.setVisibility(View.VISIBLE);
        }
        refreshMine();
        refreshHot();
        // checkSpace reads isShown, so it has to run after the visibility changes above.
        checkSpace();
        mNewActivityListResult = newActivityListResult;
    }

    /**
     * The hot style flag is set only when the adapter is created; later calls just hand it the
     * current hotActivityList.
     */
    private void refreshHot() {
        if (hotAdapter == null) {
            hotAdapter = new HomeActivityAdapter(getContext(), hotActivityList);
            hotAdapter.setIsHotStyle(true);
            hotListView.setAdapter(hotAdapter);
        } else {
            hotAdapter.setActivities(hotActivityList);
        }
    }

    private void refreshMine() {
        if (mineAdapter == null) {
            mineAdapter = new HomeActivityAdapter(getContext(), mineActivityList);
            mineListView.setAdapter(mineAdapter);
        } else {
            mineAdapter.setActivities(mineActivityList);
        }
    }


    /**
     * A failed request shows no error layout here. onCompleted stops the load-more indicator only
     * for load-more calls and leaves pull-to-refresh to loadMyNHot's listener.
     */
    private void loadHistory(final boolean isMore) {
        final ListRequest request = new ListRequest();
        if (isMore) {
            if (mActivityList != null) {
                request.setCurrentPage(mActivityList.getCurrentPage() + 1);
            }
        }
        ActivityHistoryListApi api = new ActivityHistoryListApi(new HttpOnNextListener<ActivityList>() {

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoaddingFragment((View) refreshLayout.getParent());
                if (isMore) {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onSuccess(ActivityList activityList) {
                if (activityList != null) {
                    setHistory(activityList, isMore, request);
                } else {
                    // no history result: only mine and hot decide the empty state
                    if (listEmpty(mineActivityList) && listEmpty(hotActivityList)) {
                        emptyContent.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        emptyContent.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                }
            }


        }, activity);
        api.addRequstBody(request);
        activity.httpManager.doHttpDealF(api);
    }

    /**
     * Empty state needs all three lists empty. The history section's visibility follows only the
     * page just received, not everything accumulated so far.
     */
    private void setHistory(ActivityList activityList, boolean isMore, ListRequest request) {
        if (isMore) {
            // A load-more page with no history list leaves the accumulated list unchanged.
            if (activityList.getHistoryActivityList() != null) {

                hisActivityList.addAll(activityList.getHistoryActivityList());
            }
        } else {
            hisActivityList = activityList.getHistoryActivityList();
        }
        if (listEmpty(mineActivityList) && listEmpty(hotActivityList) && listEmpty(activityList.getHistoryActivityList())) {
            emptyContent.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            emptyContent.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }

        if (!listEmpty(activityList.getHistoryActivityList())) {
            hisLayout.setVisibility(View.VISIBLE);
        } else {
            hisLayout.setVisibility(View.GONE);
        }
        activityList.setCurrentPage(request.getCurrentPage());
        // The division is done in double so that the ceiling counts a partial last page. For
        // example, 25 items with a page size of 10 gives ceil(2.5) = 3 pages, where integer
        // division would give 2. On page 3, 3 < 3 is false, so load-more is turned off.
        activityList.setTotalPage((int) Math.ceil((double) activityList.getTotalSize() / request.getPageSize()));
        if (activityList.getCurrentPage() < activityList.getTotalPage()) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        refreshHis();
        checkSpace();
        // Saved last so the next load-more asks for the page after the one just applied.
        mActivityList = activityList;
    }

    /**
     * The adapter is created on the first history result and only has its data replaced after
     * that.
     */
    private void refreshHis() {
        if (hisAdapter == null) {
            hisAdapter = new HomeActivityAdapter(getContext(), hisActivityList);
            hisListView.setAdapter(hisAdapter);
        } else {
            hisAdapter.setActivities(hisActivityList);
        }
    }

    /**
     * Counts the sections currently shown. Three sections show both spacers, two show only
     * spageItem, and one or none hides both. For example, own and history shown with hot gone
     * gives 2, so only spageItem appears. isShown is also false when an ancestor such as
     * refreshLayout is hidden, which is why setHistory sets refreshLayout's visibility before
     * calling this.
     */
    private void checkSpace() {
        int i = 0;
        if (mineLayout.isShown()) {
            i = i + 1;
        }
        if (hotLayout.isShown()) {
            i = i + 1;
        }
        if (hisLayout.isShown()) {
            i = i + 1;
        }

        if (i == 3) {
            spageItem.setVisibility(View.VISIBLE);
            spageItem1.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            spageItem.setVisibility(View.VISIBLE);
            spageItem1.setVisibility(View.GONE);
        } else {
            spageItem.setVisibility(View.GONE);
            spageItem1.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent emptyEvent) {
    }
}
