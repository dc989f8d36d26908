/*
 * Shows one day's diet history inside DietHistoryActivity and redraws the meal list and the
 * meal-add buttons whenever an EventBus DietListEvent arrives. StartEvent, CompletedEvent and
 * ErrorEvent switch the screen between the loading, content, empty and error states, and both
 * pull-to-refresh and the retry button ask the activity to reload. The four add buttons open
 * DietAddActivity for the activity's current date. A qualifying result from it opens a reward
 * dialog, which a Handler countdown then closes. EventBus registration starts in onCreateView,
 * after view binding, and lasts until onDestroy.
 */
package cn.dalmero.cucurbithealth.ui.fragment.diet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import cn.dalmero.cucurbithealth.model.bean.diet.DietHistoryDetail;
import cn.dalmero.cucurbithealth.model.event.CompletedEvent;
import cn.dalmero.cucurbithealth.model.event.ErrorEvent;
import cn.dalmero.cucurbithealth.model.event.StartEvent;
import cn.dalmero.cucurbithealth.model.event.diet.DietListEvent;
import cn.dalmero.cucurbithealth.ui.activity.diet.DietAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.diet.DietHistoryActivity;
import cn.dalmero.cucurbithealth.ui.adapter.diet.DietHistoryDetailAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.BaseLoadFragment;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.view.ExpandListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class DietHistoryListFragment extends BaseLoadFragment {

    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.contentLayout)
    ScrollView contentLayout;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    @BindView(R.id.btnSnack)
    TextView btnSnack;
    @BindView(R.id.btnSupper)
    TextView btnSupper;
    @BindView(R.id.btnLunch)
    TextView btnLunch;
    @BindView(R.id.btnBreakfast)
    TextView btnBreakfast;
    @BindView(R.id.listView)
    ExpandListView listView;
    @BindView(R.id.f_diet_record_srl)
    SmartRefreshLayout refreshLayout;
    /**
     * Inflated once and kept for the life of the fragment, so every call to onCreateView returns
     * the same view tree.
     */
    private View rootView;
    private DietHistoryActivity activity;
    /**
     * Set from the activity in onViewCreated and replaced on each DietListEvent. setData reads it,
     * and null means there is no record to show.
     */
    private DietHistory dietHistory;
    /**
     * The reward dialog shown last, kept so that the countdown and onDestroy can dismiss it.
     */
    private Dialog dialog;
    /**
     * Ticks left before the reward dialog closes; showRewardDialog resets it to 3.
     */
    private int countDown = 3;
    /**
     * Runs the countdown on message 1001. A tick with countDown above zero reposts itself one
     * second later and then decrements. Starting from 3, ticks at 1, 2 and 3 seconds bring it to
     * 0, and the tick at 4 seconds sees zero, dismisses the dialog and stops the loop.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                if (countDown <= 0) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (handler.hasMessages(1001)) {
                        handler.removeMessages(1001);
                    }
                }else{
                    handler.sendEmptyMessageDelayed(1001, 1000);
                    countDown--;
                }
            }
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (DietHistoryActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(rootView == null){
            rootView = inflater.inflate(R.layout.diet_history_fragment_list_layout, null);
        }
        // A kept rootView can still be attached to the previous container. It has to be detached
        // here, because a view that already has a parent cannot be added to another.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(parent != null){
            parent.removeView(rootView);
        }
        // Binding runs on every call so the fields point into rootView. It must come before
        // registration, because a sticky StartEvent can be delivered inside register and it
        // touches refreshLayout and the state views.
        ButterKnife.bind(this, rootView);
        //注册刷新
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only stores the activity's data. Nothing is drawn until setData runs from a
        // DietListEvent.
        dietHistory = activity.getCurrentData();
    }

    /**
     * With at least one detail entry, shows the list and sets the buttons: evaluation info
     * disables all four, and without it only meals that already have an entry are disabled. With
     * null or empty details, shows the no-data text and enables every button.
     */
    private void setData() {
        addLayout.setVisibility(View.VISIBLE);
        if (dietHistory != null && dietHistory.getDietDetail() != null && dietHistory.getDietDetail().size() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            if(dietHistory.getEvaluateInfo() == null){
                btnBreakfast.setEnabled(true);
                btnLunch.setEnabled(true);
                btnSupper.setEnabled(true);
                btnSnack.setEnabled(true);
                // Meals already recorded can't be added again; snacks stay enabled
                for (DietHistoryDetail dietHistoryDetail : dietHistory.getDietDetail()){
                    // A null type falls back to 4, which no case matches, so it disables nothing,
                    // just like a snack. For example, details of types 1 and 4 disable only
                    // breakfast.
                    switch (dietHistoryDetail.getType() == null ? 4 : dietHistoryDetail.getType()) {
                        case 1:
                            btnBreakfast.setEnabled(false);
                            break;
                        case 2:
                            btnLunch.setEnabled(false);
                            break;
                        case 3:
                            btnSupper.setEnabled(false);
                            break;
                    }
                }

                DietHistoryDetailAdapter adapter = new DietHistoryDetailAdapter(activity, dietHistory.getDietDetail(), dietHistory);
                listView.setAdapter(adapter);
            }else{
                // Once evaluation info exists the day takes no more additions, but its entries are
                // still listed.
                btnBreakfast.setEnabled(false);
                btnLunch.setEnabled(false);
                btnSupper.setEnabled(false);
                btnSnack.setEnabled(false);
                DietHistoryDetailAdapter adapter = new DietHistoryDetailAdapter(activity, dietHistory.getDietDetail(), dietHistory);
                listView.setAdapter(adapter);
            }
        } else {
            // Missing or empty data hides the refreshable list.
            refreshLayout.setVisibility(View.GONE);
            addLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            noDataLayout.setText("暂无饮食记录");
            btnBreakfast.setEnabled(true);
            btnLunch.setEnabled(true);
            btnSupper.setEnabled(true);
            btnSnack.setEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        //反注册
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // Clears pending countdown ticks so the handler does not reach the dialog after the
        // fragment is gone.
        handler.removeMessages(1001);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setDietHistoryResult(DietListEvent event){
        // A null history from the event clears the previous data, so setData falls through to the
        // empty state.
        if(event.getDietHistory() != null){
            this.dietHistory = event.getDietHistory();
        }else {
            this.dietHistory = null;
        }
        setData();
    }

    /**
     * Sticky, so a StartEvent posted before registration is still delivered when register runs.
     * While a pull-to-refresh is active the method returns early, and the refresh header stays as
     * the progress indicator instead of the loading view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onStart(StartEvent event) {
        if(refreshLayout != null && refreshLayout.isRefreshing()){
            return;
        }
        showLoaddingFragment(rootView);
        refreshLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCompleted(CompletedEvent event) {
        // Both completion and error end any pull-to-refresh animation and hide the loading view.
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
        }
        hideLoaddingFragment(rootView);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onError(ErrorEvent event) {
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
        }
        hideLoaddingFragment(rootView);
        // After an error only the error layout is left visible, with its retry button.
        errorLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }
    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        // Both retry and pull-to-refresh reach here. The view is null when the call comes from the
        // refresh listener.
        activity.loadDietHistoryListStage(true);
    }

    private void initView() {
        // Only pull-down refresh is used; load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                btnRetryLoad(null);
            }
        });
    }

    /**
     * Each add button starts DietAddActivity under request code 1001. It passes add_type 1 for
     * breakfast, 2 for lunch, 3 for supper or 4 for snack (the same codes setData matches) and the
     * activity's current date as yyyy-MM-dd.
     */
    @OnClick(R.id.btnLunch)
    public void btnLunch(View view) {
        Intent intent = new Intent(getContext(), DietAddActivity.class);
        intent.putExtra("add_type", 2);
        intent.putExtra("date", DateUtils.getStringByFormat(activity.getCurrentDate(), "yyyy-MM-dd"));
        startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.btnSupper)
    public void btnSupper(View view) {
        Intent intent = new Intent(getContext(), DietAddActivity.class);
        intent.putExtra("add_type", 3);
        intent.putExtra("date", DateUtils.getStringByFormat(activity.getCurrentDate(), "yyyy-MM-dd"));
        startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.btnSnack)
    public void btnSnack(View view){
        Intent intent = new Intent(getContext(), DietAddActivity.class);
        intent.putExtra("add_type", 4);
        intent.putExtra("date", DateUtils.getStringByFormat(activity.getCurrentDate(), "yyyy-MM-dd"));
        startActivityForResult(intent, 1001);
    }


    @OnClick(R.id.btnBreakfast)
    public void btnBreakfast(View view) {
        Intent intent = new Intent(getContext(), DietAddActivity.class);
        intent.putExtra("add_type", 1);
        intent.putExtra("date", DateUtils.getStringByFormat(activity.getCurrentDate(), "yyyy-MM-dd"));
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1001 coming back with result 1002 counts. A missing or non-positive "value"
        // extra (default 0) shows no dialog.
        if (requestCode == 1001 && resultCode == 1002) {
            if (data != null) {
                int value = data.getIntExtra("value", 0);
                if (value <= 0) {
                    return;
                }
                showRewardDialog(value);
            }
        }
    }

    /**
     * Resets countDown so a repeated reward restarts the full countdown. Any pending tick is
     * removed before the first one is posted, so two countdown loops never run at once.
     */
    private void showRewardDialog(int value) {
        countDown = 3;
        CBDialogBuilder builder = new CBDialogBuilder(activity, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.vitality_reward_dialog_layout, null);
        TextView vitalityValueTxt = (TextView) view.findViewById(R.id.vitalityValue);
        vitalityValueTxt.setText("恭喜您获得"+value+"个活力值");
        builder.setView(view);
        dialog = builder.create();
        dialog.show();
        if (handler.hasMessages(1001)) {
            handler.removeMessages(1001);
        }
        handler.sendEmptyMessageDelayed(1001, 1000);
    }
}
