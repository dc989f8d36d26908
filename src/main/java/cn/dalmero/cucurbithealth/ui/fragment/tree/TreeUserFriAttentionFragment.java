/*
 * Shows the list of users the current user follows, paged from the server, and lets a row be
 * swiped to unfollow that user after a confirm dialog. Each resume and each RefreshEvent reloads
 * the list from a new ListRequest. Load-more increments the page on that same request and rolls it
 * back on error. The stored treeEffectList tells the callbacks whether anything has been shown
 * yet, so reloads keep the current list on screen instead of the loader or error view. A
 * successful unfollow posts a RefreshEvent that this fragment itself receives, which closes the
 * loop by reloading.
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
import cn.dalmero.cucurbithealth.model.bean.tree.TreeAttentionList;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.tree.RefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.tree.TreeAttentionCancelApi;
import cn.dalmero.cucurbithealth.model.http.api.tree.TreeAttentionListApi;
import cn.dalmero.cucurbithealth.model.http.request.ListRequest;
import cn.dalmero.cucurbithealth.model.http.request.tree.PayAttentionRequest;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeUserActivity;
import cn.dalmero.cucurbithealth.ui.adapter.run.RunRecordAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.tree.TreeUserFriAttentionAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.BaseLoadFragment;
import cn.dalmero.cucurbithealth.ui.view.swipe.SwipeListView;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class TreeUserFriAttentionFragment extends BaseLoadFragment{
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listView)
    SwipeListView listView;

    /**
     * Kept across view recreation so the same inflated tree and its state are reused when the
     * fragment's view is rebuilt.
     */
    private View rootView;
    /**
     * The host is cast in onCreate, so this fragment must live inside a TreeUserActivity; its
     * httpManager runs every request made here.
     */
    private TreeUserActivity activity;
    /**
     * Paging state shared by the first-page load and load-more; loadAttentionList replaces it, so
     * paging starts over on each reload.
     */
    private ListRequest request;
    private TreeUserFriAttentionAdapter mAdapter;

    /**
     * Null until the first non-empty page arrives; the load callbacks read it to choose between
     * full-screen loading and error views and silent reloads.
     */
    private TreeAttentionList treeEffectList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any other host activity makes this cast throw ClassCastException.
        this.activity = (TreeUserActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tree_user_fragment_fri_attention_layout, null);
        }
        // A reused rootView may still be attached to the previous container, and Android refuses
        // to add a view that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // onCreateView can run several times for one fragment instance, so the check keeps the
        // subscriber from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The adapter starts with no rows; setData fills it once the first page arrives.
        mAdapter = new TreeUserFriAttentionAdapter(getContext(), null);
        listView.setAdapter(mAdapter);
        // Pull-to-refresh is off; only the load-more footer drives paging here, and full reloads
        // come from onResume, retry and events.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreAttentionList();
            }
        });
        mAdapter.setDeleteListener(new RunRecordAdapter.DeleteListener() {
            @Override
            public void onDelete(int position) {
                // Positions are checked against treeEffectList, which holds the first page and
                // every appended page.
                if(treeEffectList != null && treeEffectList.getAttentionList() != null &&
                        treeEffectList.getAttentionList().size() > 0 && treeEffectList.getAttentionList().size() > position){
                    showDeleteDialog(treeEffectList.getAttentionList().get(position).getUserId());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fetched again after returning from any other
        // screen.
        loadAttentionList();
    }

    public void showDeleteDialog(final String attentionUserId) {
        CBDialogBuilder builder = new CBDialogBuilder(activity);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        // The user must pick confirm or cancel; tapping outside does not close the dialog.
        builder.setTouchOutSideCancelable(false);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout, null);
        TextView content = (TextView) dialogView.findViewById(R.id.content);
        content.setText("确定取消关注吗？");
        TextView btnCancel = (TextView) dialogView.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) dialogView.findViewById(R.id.btnConfirm);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is closed before the request starts; the request shows its own
                // progress message.
                loadCancelAttention(attentionUserId);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering here, not in onDestroyView, matches registration surviving view
        // recreation.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void loadAttentionList() {
        request = new ListRequest();
        TreeAttentionListApi treeAttentionListApi = new TreeAttentionListApi(new HttpOnNextListener<TreeAttentionList>() {

            @Override
            public void onStart() {
                super.onStart();
                // After a first successful load the list stays visible and no loader is shown
                // while reloading.
                if(treeEffectList == null){
                    errorLayout.setVisibility(View.GONE);
                    showLoaddingFragment(rootView);
                    contentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // An error after data was shown is not surfaced here, so the old list stays on
                // screen.
                if(treeEffectList == null){
                    contentLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                refreshLayout.finishRefresh();
                hideLoaddingFragment(rootView);
            }

            @Override
            public void onSuccess(TreeAttentionList treeEffectList) {
                // The parameter shadows the field; the field is only replaced inside setData, so
                // an empty result shows the no-data view but leaves the old stored list in place.
                if (treeEffectList != null && treeEffectList.getAttentionList() != null &&treeEffectList.getAttentionList().size() > 0) {
                    contentLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    setData(treeEffectList);
                } else {
                    contentLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }, activity);
        treeAttentionListApi.addRequstBody(request);
        activity.httpManager.doHttpDealF(treeAttentionListApi);
    }

    private void setData(TreeAttentionList treeEffectList) {
        // setTotalPage derives the page count from the total size just set, so these two calls
        // must stay in this order.
        request.setTotalSize(treeEffectList.getTotalSize());
        request.setTotalPage();
        // For example, current page 1 with total page 1 hides the load-more footer, while total
        // page 3 keeps it enabled.
        if(request.getCurrentPage() == request.getTotalPage()){
            refreshLayout.setEnableLoadMore(false);
        }else {
            refreshLayout.setEnableLoadMore(true);
        }
        mAdapter.setTreeEffects(treeEffectList.getAttentionList());
        this.treeEffectList = treeEffectList;
    }

    private void loadMoreAttentionList() {
        // The shared request is advanced before the call, so the request body carries the next
        // page number.
        final ListRequest pageRequest = request;
        pageRequest.setCurrentPage(pageRequest.getCurrentPage() + 1);
        TreeAttentionListApi treeAttentionListApi = new TreeAttentionListApi(new HttpOnNextListener<TreeAttentionList>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // Rolls the page back, e.g. from 3 to 2, so the next load-more asks for the same
                // page again.
                pageRequest.setCurrentPage(pageRequest.getCurrentPage() - 1);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the footer's loading state whether the page succeeded or failed.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(TreeAttentionList treeEffectList) {
                if (treeEffectList != null && treeEffectList.getAttentionList() != null &&treeEffectList.getAttentionList().size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    setMoreData(treeEffectList);
                } else {
                    // An empty extra page ends load-more and keeps the shown list.
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }, activity);
        treeAttentionListApi.addRequstBody(request);
        activity.httpManager.doHttpDealF(treeAttentionListApi);
    }

    private void setMoreData(TreeAttentionList treeEffectList) {
        // The same end-of-pages test as setData, run against the page number already advanced in
        // loadMoreAttentionList.
        if(request.getCurrentPage() == request.getTotalPage()){
            refreshLayout.setEnableLoadMore(false);
        }else {
            refreshLayout.setEnableLoadMore(true);
        }
        // The adapter appends in place to the list it shares with the stored treeEffectList, so
        // the stored list holds every page; only its total size is updated here.
        mAdapter.setMore(treeEffectList.getAttentionList());
        this.treeEffectList.setTotalSize(treeEffectList.getTotalSize());
    }

    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View view){
        loadAttentionList();
    }

    private void loadCancelAttention(String attentionUserId) {
        PayAttentionRequest request = new PayAttentionRequest();
        request.setAttentionUserId(attentionUserId);
        TreeAttentionCancelApi treeAttentionCancelApi = new TreeAttentionCancelApi(new HttpOnNextListener<String>() {

            @Override
            public void onSuccess(String result) {
                // The fragment receives this event itself, so the list reloads after each
                // successful unfollow.
                EventBus.getDefault().post(new RefreshEvent(-1));
            }
        }, activity);
        treeAttentionCancelApi.addRequstBody(request);
        // Shows a progress indicator with the given message while the cancel request runs.
        treeAttentionCancelApi.setShowProgress(true);
        treeAttentionCancelApi.setLoadContent("取消关注中");
        activity.httpManager.doHttpDealF(treeAttentionCancelApi);
    }

    /**
     * Delivered on the main thread, so the view changes made inside loadAttentionList run on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(RefreshEvent event) {
        loadAttentionList();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent event) {
    }
}
