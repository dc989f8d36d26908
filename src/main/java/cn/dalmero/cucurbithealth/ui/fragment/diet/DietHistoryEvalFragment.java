/*
 * Shows a reviewer's evaluation of one diet-history entry: avatar, name, date, overall text, and
 * lists of points to improve and good points. Loading state arrives over EventBus. StartEvent
 * shows the loader, CompletedEvent hides it, ErrorEvent shows the error panel, and DietListEvent
 * supplies the DietHistory that setData renders as either content or a no-data message. The host
 * DietHistoryActivity seeds the data when the view is created and reloads it through
 * loadDietHistoryListStage on retry or pull-to-refresh. The root view is inflated once and reused
 * across view re-creation.
 */
package cn.dalmero.cucurbithealth.ui.fragment.diet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.diet.DietHistory;
import cn.dalmero.cucurbithealth.model.event.CompletedEvent;
import cn.dalmero.cucurbithealth.model.event.ErrorEvent;
import cn.dalmero.cucurbithealth.model.event.StartEvent;
import cn.dalmero.cucurbithealth.model.event.diet.DietListEvent;
import cn.dalmero.cucurbithealth.ui.activity.diet.DietHistoryActivity;
import cn.dalmero.cucurbithealth.ui.adapter.diet.DietEvalAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.BaseLoadFragment;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandListView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class DietHistoryEvalFragment extends BaseLoadFragment {

    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.contentLayout)
    ScrollView contentLayout;
    @BindView(R.id.totalEval)
    TextView totalEval;
    @BindView(R.id.dietTotalItem)
    LinearLayout dietTotalItem;
    @BindView(R.id.dietImproveItem)
    LinearLayout dietImproveItem;
    @BindView(R.id.dietGoodItem)
    LinearLayout dietGoodItem;
    @BindView(R.id.dietImproveListView)
    ExpandListView dietImproveListView;
    @BindView(R.id.dietGoodListView)
    ExpandListView dietGoodListView;
    @BindView(R.id.picHead)
    RoundedImageView picHead;
    @BindView(R.id.valuer)
    TextView valuer;
    @BindView(R.id.evalDate)
    TextView evalDate;
    @BindView(R.id.f_diet_eval_srl)
    SmartRefreshLayout refreshLayout;

    /**
     * Cached across onCreateView calls so the layout is inflated only once for this fragment
     * instance.
     */
    private View rootView;
    private DietHistoryActivity activity;
    private DietHistory dietHistory;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast means this fragment must be hosted by DietHistoryActivity; any other host
        // throws ClassCastException here.
        activity = (DietHistoryActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.diet_history_fragment_eval_layout, null);
        }
        // A reused rootView may still be attached to the container of an earlier view. It is
        // detached first because adding a view that already has a parent throws.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        // The guard keeps registration single when the view is re-created. Registration lasts
        // until onDestroy, not until the view is destroyed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Seeds the field from the activity. The widgets only change when setData runs, which
        // happens on a DietListEvent.
        dietHistory = activity.getCurrentData();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setDietHistoryResult(DietListEvent event) {
        // A null history from the event is stored as null, which makes setData show the no-data
        // message.
        if (event.getDietHistory() != null) {
            dietHistory = event.getDietHistory();
        } else {
            dietHistory = null;
        }
        setData();
    }

    /**
     * Being sticky, this also receives the most recently stuck StartEvent when the fragment
     * registers, so a load already in progress shows the loader.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onStart(StartEvent startEvent) {
        // During pull-to-refresh the refresh header already shows progress, so the full-screen
        // loader is skipped.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            return;
        }
        showLoaddingFragment(rootView);
        refreshLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCompleted(CompletedEvent completedEvent) {
        // Stops any refresh animation and hides the loader whichever way the load began. Which
        // panel is visible is left to setData or onError.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        hideLoaddingFragment(rootView);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onError(ErrorEvent errorEvent) {
        // On failure only the error panel stays visible. Its retry button leads to btnRetryLoad.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            errorLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        // The view argument is ignored, which lets the refresh listener call this with null.
        activity.loadDietHistoryListStage(true);
    }

    private void initView() {
        // Only pull-down refresh is enabled. It reuses the retry path, so both trigger the same
        // activity reload.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                btnRetryLoad(null);
            }
        });
    }

    private void setData() {
        // A missing history and a history without evaluation info both show the same fixed no-data
        // text. The remaining steps may assume evaluation info is non-null.
        if ((dietHistory == null || dietHistory.getEvaluateInfo() == null)) {
            refreshLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            noDataLayout.setText("暂无管理师点评");
            return;
        }
        refreshLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        // An empty picture path skips loading and shows the default avatar drawable directly.
        if (!StringUtils.isEmpty(dietHistory.getEvaluateInfo().getValuerPicture())) {
            PicUtils.showPic(dietHistory.getEvaluateInfo().getValuerPicture(), picHead, R.drawable.diet_avatar);
        } else {
            picHead.setImageResource(R.drawable.diet_avatar);
        }
        valuer.setText(dietHistory.getEvaluateInfo().getValuer());
        // longValue unboxes the evaluate time, so a null time throws here. The formatted day gets
        // a fixed suffix.
        evalDate.setText(DateUtils.getStringByFormat(dietHistory.getEvaluateInfo().getEvaluateTime().longValue(), "yyyy-MM-dd") + "点评");
        totalEval.setText(dietHistory.getEvaluateInfo().getEvaluate());
        // Each list section is shown only for a non-null, non-empty list. Every render builds a
        // new adapter, so stale items are replaced.
        if (dietHistory.getEvaluateInfo().getImproves() != null && dietHistory.getEvaluateInfo().getImproves().size() > 0) {
            dietImproveListView.setAdapter(new DietEvalAdapter(getContext(), dietHistory.getEvaluateInfo().getImproves()));
            dietImproveItem.setVisibility(View.VISIBLE);
        } else {
            dietImproveItem.setVisibility(View.GONE);
        }
        if (dietHistory.getEvaluateInfo().getGoods() != null && dietHistory.getEvaluateInfo().getGoods().size() > 0) {
            dietGoodListView.setAdapter(new DietEvalAdapter(getContext(), dietHistory.getEvaluateInfo().getGoods()));
            dietGoodItem.setVisibility(View.VISIBLE);
        } else {
            dietGoodItem.setVisibility(View.GONE);
        }

        // The overall-text section is hidden when the text is empty, even though the text was
        // already set above.
        if (!StringUtils.isEmpty(dietHistory.getEvaluateInfo().getEvaluate())) {
            dietTotalItem.setVisibility(View.VISIBLE);
        } else {
            dietTotalItem.setVisibility(View.GONE);
        }

    }
}
