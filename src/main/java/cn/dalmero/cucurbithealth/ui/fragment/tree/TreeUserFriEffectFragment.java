/*
 * Shows a paged list of users from the effect list on the tree user screen and lets the user
 * follow or unfollow each one. loadEffectList starts over with a new ListRequest and replaces the
 * adapter's data through setData. loadMoreEffectList moves that same request to the next page and
 * appends the results through setMoreData. Row actions look up a user id in the stored
 * treeEffectList and send a follow request, or an unfollow request after a confirmation dialog.
 * Both requests post a RefreshEvent on the EventBus, which this fragment also receives to reload
 * the first page.
 */
package cn.dalmero.cucurbithealth.ui.fragment.tree;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.tree.TreeAttention;
import cn.dalmero.cucurbithealth.model.bean.tree.TreeEffectList;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.tree.RefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.tree.TreeAttentionCancelApi;
import cn.dalmero.cucurbithealth.model.http.api.tree.TreeEffectListApi;
import cn.dalmero.cucurbithealth.model.http.api.tree.TreePayAttentionApi;
import cn.dalmero.cucurbithealth.model.http.request.ListRequest;
import cn.dalmero.cucurbithealth.model.http.request.tree.PayAttentionRequest;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeUserActivity;
import cn.dalmero.cucurbithealth.ui.adapter.tree.TreeUserFriEffectAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.BaseLoadFragment;
import cn.dalmero.cucurbithealth.ui.view.swipe.SwipeListView;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class TreeUserFriEffectFragment extends BaseLoadFragment {

    /**
     * Set in onCreate. It supplies the httpManager for every request and is the context given to
     * each Api and to the dialog builder.
     */
    private TreeUserActivity activity;

    private TreeUserFriEffectAdapter adapter;

    @BindView(R.id.listView)
    SwipeListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;

    private View rootView;

    /**
     * Paging state shared by the first-page load and load-more. loadEffectList replaces it, so
     * load-more always continues from the most recent first-page load.
     */
    private ListRequest request;

    /**
     * Latest non-empty first-page result, or null until one arrives. onStart and onError use null
     * to decide whether to show the full-screen loading and error views. Row actions read user ids
     * from it.
     */
    private TreeEffectList treeEffectList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        activity = (TreeUserActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept when the view is recreated, so the list survives. A view can
        // have only one parent, so any old parent must release it before it is returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tree_user_fragment_fri_effect_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Guarded because onCreateView can run several times, while unregistering happens only in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // initView runs on every onCreateView, so each time it builds a new adapter with no data
        // and starts a fresh load.
        adapter = new TreeUserFriEffectAdapter(getContext(), null);
        listView.setAdapter(adapter);
        // Pull-to-refresh is off. Only load-more is toggled, by setData and setMoreData. Reloads
        // come from onResume, the retry button and RefreshEvent.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreEffectList();
            }
        });
        adapter.setListener(new TreeUserFriEffectAdapter.PayAttentionListener() {
            @Override
            public void onPay(int position) {
                // Ignore positions outside the stored list. Entries added by load-more are
                // appended to that list (see setMoreData).
                if (treeEffectList != null && treeEffectList.getEffectList() != null && treeEffectList.getEffectList().size() > 0
                        && treeEffectList.getEffectList().size() > position) {
                    loadAddAttention(treeEffectList.getEffectList().get(position).getUserId());
                }
            }
        });
        adapter.setDeleteListener(new TreeUserFriEffectAdapter.DeleteListener() {
            @Override
            public void onDelete(int position) {
                if (treeEffectList != null && treeEffectList.getEffectList() != null && treeEffectList.getEffectList().size() > 0
                        && treeEffectList.getEffectList().size() > position) {
                    showDeleteDialog(treeEffectList.getEffectList().get(position).getUserId());
                }
            }
        });
        // onResume also calls loadEffectList, so the first page is requested again on every
        // resume.
        loadEffectList();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadEffectList();
    }

    /**
     * The dialog slides in from the bottom and touching outside does not close it. Confirm closes
     * it and unfollows attentionUserId. Cancel only closes it.
     */
    public void showDeleteDialog(final String attentionUserId) {
        CBDialogBuilder dialogBuilder = new CBDialogBuilder(activity);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        dialogBuilder.setTouchOutSideCancelable(false);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.dialog_content_center_confirm_layout, null);
        TextView content = (TextView) dialogView.findViewById(R.id.content);
        content.setText("确定取消关注吗？");
        final TextView cancelBtn = (TextView) dialogView.findViewById(R.id.btnCancel);
        final TextView confirmBtn = (TextView) dialogView.findViewById(R.id.btnConfirm);

        dialogBuilder.setView(dialogView);
        final Dialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        // The listeners are attached after show(). They work because the buttons live inside
        // dialogView, which the dialog already displays.
        confirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                loadCancelAttention(attentionUserId);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Matches the guarded register in onCreateView. EventBus keeps a reference to this
        // fragment until it is unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /********************************************************************/
    /************************ 加载影响的圈子列表 ************************/
    /********************************************************************/
    private void loadEffectList() {
        // The new request starts at its default page with no stored total. loadMoreEffectList
        // reuses this instance through the field.
        request = new ListRequest();

        TreeEffectListApi treeEffectListApi = new TreeEffectListApi(new HttpOnNextListener<TreeEffectList>() {

            @Override
            public void onStart() {
                super.onStart();
                // The full-screen loader appears only before the first successful load. Later
                // reloads leave the current list on screen while they run.
                if (treeEffectList == null) {
                    errorLayout.setVisibility(View.GONE);
                    showLoaddingFragment(rootView);
                    contentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
                // Same rule: once data has been shown, a failed reload keeps the old list visible
                // instead of the error view.
                if (treeEffectList == null) {
                    contentLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                refreshLayout.finishRefresh();
                // Hides the loading view that onStart may have shown.
                hideLoaddingFragment(rootView);
            }

            @Override
            public void onSuccess(TreeEffectList treeEffectList) {
                // Only a non-null list with at least one entry counts as data. A null result or an
                // empty list shows noDataLayout. The stored treeEffectList is left unchanged, so
                // row actions still index the earlier list.
                if (treeEffectList != null && treeEffectList.getEffectList() != null && treeEffectList.getEffectList().size() > 0) {
                    contentLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    setData(treeEffectList);
                } else {
                    contentLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }, activity);
        treeEffectListApi.addRequstBody(request);
        activity.httpManager.doHttpDealF(treeEffectListApi);
    }

    private void setData(TreeEffectList treeEffectList) {
        // setTotalPage takes no argument, so it is called after the total size is stored.
        // Load-more stays on only while the current page differs from the total page; for example,
        // total page 1 with current page 1 turns it off.
        request.setTotalSize(treeEffectList.getTotalSize());
        request.setTotalPage();
        if (request.getCurrentPage() == request.getTotalPage()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        adapter.setTreeEffects(treeEffectList.getEffectList());
        // Stored after the adapter receives its list. onPay and onDelete index into this object's
        // list by row position.
        this.treeEffectList = treeEffectList;
    }

    /********************************************************************/
    /************************* 加载更多影响的圈子列表 ***********************/
    /********************************************************************/
    private void loadMoreEffectList() {

        // The page advances before the request is sent and is restored if the request fails.
        final ListRequest pageRequest = request;
        // pageRequest keeps the instance changed here. A failure therefore restores the page on
        // that instance even if loadEffectList has replaced the field in the meantime. For
        // example, page 2 becomes 3 before sending and goes back to 2 on error.
        request.setCurrentPage(request.getCurrentPage() + 1);
        TreeEffectListApi treeEffectListApi = new TreeEffectListApi(new HttpOnNextListener<TreeEffectList>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
                pageRequest.setCurrentPage(pageRequest.getCurrentPage() - 1);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the load-more animation whether new rows arrived or not.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(TreeEffectList treeEffectList) {
                if (treeEffectList != null && treeEffectList.getEffectList() != null && treeEffectList.getEffectList().size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    setMoreData(treeEffectList);
                } else {
                    // An empty extra page ends load-more and keeps the shown list.
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }, activity);
        treeEffectListApi.addRequstBody(request);
        activity.httpManager.doHttpDealF(treeEffectListApi);
    }

    private void setMoreData(TreeEffectList treeEffectList) {
        // Same end check as setData, using the page already advanced in loadMoreEffectList. For
        // example, fetching page 3 of 3 turns load-more off.
        if (request.getCurrentPage() == request.getTotalPage()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // The adapter appends in place to the list it shares with the stored treeEffectList, so
        // the stored list holds every page; only its total is updated here.
        adapter.setMore(treeEffectList.getEffectList());
        this.treeEffectList.setTotalSize(treeEffectList.getTotalSize());
    }

    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View view) {
        loadEffectList();
    }

    /**
     * Follows the user and shows a progress dialog with a loading text while the request runs. On
     * success it posts RefreshEvent(1), which raises the follow count in TreeUserFriFragment and
     * makes this fragment reload.
     */
    private void loadAddAttention(final String attentionUserId) {
        PayAttentionRequest request = new PayAttentionRequest();
        request.setAttentionUserId(attentionUserId);
        TreePayAttentionApi treePayAttentionApi = new TreePayAttentionApi(new HttpOnNextListener<TreeAttention>() {

            @Override
            public void onSuccess(TreeAttention treeAttention) {
                EventBus.getDefault().post(new RefreshEvent(1));
            }
        }, activity);
        treePayAttentionApi.addRequstBody(request);
        treePayAttentionApi.setShowProgress(true);
        treePayAttentionApi.setLoadContent("关注中");
        activity.httpManager.doHttpDealF(treePayAttentionApi);
    }

    /**
     * Unfollows the user. On success it posts RefreshEvent(-1), which lowers the follow count by
     * one and makes this fragment reload.
     */
    private void loadCancelAttention(final String attentionUserId) {
        PayAttentionRequest request = new PayAttentionRequest();
        request.setAttentionUserId(attentionUserId);
        TreeAttentionCancelApi treeAttentionCancelApi = new TreeAttentionCancelApi(new HttpOnNextListener<String>() {

            @Override
            public void onSuccess(String treeAttention) {
                EventBus.getDefault().post(new RefreshEvent(-1));
            }
        }, activity);
        treeAttentionCancelApi.addRequstBody(request);
        treeAttentionCancelApi.setShowProgress(true);
        treeAttentionCancelApi.setLoadContent("取消关注中");
        activity.httpManager.doHttpDealF(treeAttentionCancelApi);
    }

    /**
     * Any RefreshEvent reloads the first page, whatever its index, including the events this
     * fragment posts itself. It runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(RefreshEvent refreshEvent) {
        loadEffectList();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent emptyEvent) {
    }
}
