/*
 * Shows the detail of one training plan. It loads the plan from the server by the id passed in the
 * intent, fills the summary counts and a per-day schedule list, and shows a jump-to-today button
 * whenever today's row is scrolled out of view. onCreate reads the id, sets up the title bar, then
 * starts the request. The request listener switches between the loading, error, empty and content
 * layouts, and on success setData(PlanDetail) fills the views and jumps to today's row, computed
 * from the first and last schedule dates. The more button opens a side dialog for reminder
 * settings, quitting the plan and plan history; quitting asks for confirmation, sends a quit
 * request and closes the activity on success.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.train.PlanDetail;
import cn.dalmero.cucurbithealth.model.bean.train.ScheduleDetail;
import cn.dalmero.cucurbithealth.model.http.api.sport.PlanDetailApi;
import cn.dalmero.cucurbithealth.model.http.api.sport.PlanQuitApi;
import cn.dalmero.cucurbithealth.model.http.request.sport.PlanDetailRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.message.MessageSettingTrainActivity;
import cn.dalmero.cucurbithealth.ui.adapter.sport.TrainPlanDetailAdapter;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;

import com.dalmero.library.dialog.CBDialogBuilder;

import java.util.List;

/**
 * 训练计划详情
 */
public class PlanDetailActivity extends BaseTitleCompatActivity {
    /**
     * Intent extra key read by initData; the value becomes the plan id in both the detail and the
     * quit request.
     */
    public static final String ID = "id";
    public static final String DATA = "data";

    @BindView(R.id.btnRightImg)
    ImageView btnMore;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.contentLayout)
    View contentLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.aTPDetailTvSumDay)
    FontNumTextView mATPDetailTvSumDay;
    @BindView(R.id.aTPDetailTvFinishDay)
    FontNumTextView mATPDetailTvFinishDay;
    @BindView(R.id.aTPDetailTvPercent)
    FontNumTextView mATPDetailTvPercent;

    @BindView(R.id.aTPDetailLayoutToDay)
    LinearLayout mATPDetailLayoutToDay;
    @BindView(R.id.aTPDetailIvToDayIcon)
    ImageView mATPDetailIvToDayIcon;

    private String planId;

    private TrainPlanDetailAdapter adapter;
    /**
     * Index of today's row in the schedule list; it stays 0 when the list is null or empty.
     */
    private int toDayPos = 0;   //当前时间的位置
    private boolean showQuitPlan = false; //是否显示退出训练计划项
    /**
     * One day in milliseconds, 86,400,000, which still fits in int before being stored as long.
     */
    private final long ONEDAY = 24 * 60 * 60 * 1000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before setData, because the request built there uses planId.
        initData();
        initView();
        setData();
    }

    private void initData() {
        planId = getIntent().getStringExtra(ID);
    }

    private void initView() {
        setBackView();
        btnMore.setImageResource(R.drawable.nav_more);
        listView.setFocusable(false);
    }

    private void setData() {
        loadPlanDetail();
    }

    private void setData(PlanDetail planDetail) {
        // Only plan type 3 hides the quit entry in the more dialog.
        showQuitPlan = planDetail.getPlanType() != 3;
        setTitleText(planDetail.getName());
        mATPDetailTvSumDay.setText(planDetail.getDays()+"");    //计划总天数
        int finishDays = planDetail.getFinishDays();
        mATPDetailTvFinishDay.setText(finishDays+"");           //已完成天数
        // Integer division truncates: 7 finished of 30 days gives 700 / 30 = 23.
        int percent = (finishDays * 100) / planDetail.getDays();
        mATPDetailTvPercent.setText(percent+"");                //计划完成度百分比
        // Only the first successful load builds the adapter, scroll listener and today position;
        // later loads update the title and counts but keep the first schedule list.
        if (adapter == null){
            adapter = new TrainPlanDetailAdapter(getContext(), planDetail.getScheduleList());
            listView.setAdapter(adapter);
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Checked only when scrolling stops. With today at row 12 and rows 0–8
                    // visible, the button shows with its icon unselected. When today is above the
                    // first visible row it shows selected, and it is hidden while today's row is
                    // on screen.
                    if (scrollState == SCROLL_STATE_IDLE) {
                        if(toDayPos < view.getFirstVisiblePosition()){
                            mATPDetailLayoutToDay.setVisibility(View.VISIBLE);
                            mATPDetailIvToDayIcon.setSelected(true);
                        }else if(toDayPos > view.getLastVisiblePosition()){
                            mATPDetailLayoutToDay.setVisibility(View.VISIBLE);
                            mATPDetailIvToDayIcon.setSelected(false);
                        }else{
                            mATPDetailLayoutToDay.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
            adapter.notifyDataSetChanged();
            List<ScheduleDetail> list = planDetail.getScheduleList();
            if (list != null && list.size() != 0) {
                // The first and last schedule entries are taken as the plan's start and end dates.
                toDayPos = calcToDayPos(list.get(0).getScheduleDate(), list.get(list.size() - 1).getScheduleDate());
                // The first positioning jumps with no animation.
                scrollToToDay(false);
            }
        }
    }

    @OnClick(R.id.btnRightImg)
    public void btnMore(View view) {
        showSelectOperateDialog();
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        loadPlanDetail();
    }

    private void loadPlanDetail() {
        PlanDetailRequest planDetailRequest = new PlanDetailRequest();
        planDetailRequest.setPlanId(planId);

        // The listener's callbacks drive the layouts: onStart hides everything and shows loading,
        // onCompleted hides loading, onError shows the error layout, and onSuccess shows content
        // or the no-data view.
        PlanDetailApi planDetailApi = new PlanDetailApi(new HttpOnNextListener<PlanDetail>() {
            @Override
            public void onStart() {
                super.onStart();
                listView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                showLoadding();
                btnMore.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                // The error layout stays visible until the next onStart, which runs when the retry
                // button starts a new load.
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(PlanDetail planDetail) {
                // A null body with no error counts as an empty plan: content stays hidden and the
                // no-data view shows.
                if (planDetail != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
                    // The more button returns only with loaded data, so the dialog's quit choice
                    // reads showQuitPlan after it has been set.
                    btnMore.setVisibility(View.VISIBLE);
                    setData(planDetail);
                } else {
                    contentLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);

        planDetailApi.addRequstBody(planDetailRequest);
        httpManager.doHttpDealF(planDetailApi);
    }

    private void showSelectOperateDialog(){
        final CBDialogBuilder dialogBuilder = new CBDialogBuilder(this, 1f);
        dialogBuilder.setDialoglocation(12);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_RIGHT);
        dialogBuilder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.train_plan_quit_dialog, null);
        View gotoQuitPlan = view.findViewById(R.id.gotoQuitPlan);
        View btnCancle = view.findViewById(R.id.btnCancle);
        View  setTrainTips = view.findViewById(R.id.setTrainTips);

        // showQuitPlan comes from the last loaded plan's type.
        if (showQuitPlan){
            gotoQuitPlan.setVisibility(View.VISIBLE);
        }else{
            gotoQuitPlan.setVisibility(View.GONE);
        }
        dialogBuilder.setView(view);
        final Dialog dialog = dialogBuilder.create();
        dialog.show();
        setTrainTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MessageSettingTrainActivity.class);
                // The reminder settings screen is opened with the boolean extra requestData set to
                // true.
                intent.putExtra("requestData",true);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        gotoQuitPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCacelSchemeDialog();
                dialog.dismiss();
            }
        });

        // The button named btnCancle opens the plan history list, then closes the dialog.
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlanDetailActivity.this,PlanHistoryListActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    private void showCacelSchemeDialog(){
        final CBDialogBuilder dialogBuilder = new CBDialogBuilder(this);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        // Outside taps cannot dismiss it, so the user must choose quit or cancel.
        dialogBuilder.setTouchOutSideCancelable(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_confirm_layout, null);
        TextView tvPlanName = (TextView) view.findViewById(R.id.content);
        tvPlanName.setText("是否退出运动计划？");
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);
        btnConfirm.setText("退出");
        btnConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_cancel_text_color));
        btnCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_confirm_text_color));
        dialogBuilder.setView(view);
        final Dialog dialog = dialogBuilder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the quit request starts; the request is sent only from
                // this button.
                dialog.dismiss();
                loadCancelPlan();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void loadCancelPlan() {
        PlanDetailRequest planDetailRequest = new PlanDetailRequest();
        planDetailRequest.setPlanId(planId);

        PlanQuitApi planQuitApi = new PlanQuitApi(new HttpOnNextListener<String>() {

            // Only success is handled here: the activity finishes, and on failure it stays open.
            @Override
            public void onSuccess(String s) {
                finish();
            }
        }, this);
        // The request shows its own progress with the text 退出中 while it runs.
        planQuitApi.setShowProgress(true);
        planQuitApi.setLoadContent("退出中");
        planQuitApi.addRequstBody(planDetailRequest);
        httpManager.doHttpDealF(planQuitApi);
    }

    /**
     * 获取当前时间的位置
     */
    private int calcToDayPos(long beginDate, long endDate) {
        // Example: with beginDate at a midnight and now 2.5 days later, (now - beginDate) / ONEDAY
        // truncates to 2, the third row. Any time after the last millisecond of the end day
        // returns 0. When now is before beginDate, truncation toward zero gives 0 for under a day
        // and a negative index for earlier times.
        long now = System.currentTimeMillis();
        if(now > endDate + ONEDAY - 1){ //如果当前时间大于训练计划的结束时间，默认选中当前训练计划第一天
            return 0;
        }else{  //如果当前系统时间在训练计划时间段之内，选中当前系统时间所在训练计划的位置
            return (int) ((now - beginDate)/(ONEDAY));
        }
    }

    /**
     * Both branches need the adapter and put today's row at the top with offset 0; the smooth path
     * animates, the other jumps.
     */
    private void scrollToToDay(boolean isSmoothScroll){
        if(isSmoothScroll){ //平滑移动
            if(adapter!=null){
                listView.smoothScrollToPositionFromTop(toDayPos, 0);
            }
        }else{  //直接移动到指定位置
            if(adapter!=null){
                listView.setSelectionFromTop(toDayPos, 0);
            }
        }
    }

    @OnClick(R.id.aTPDetailLayoutToDay)
    public void onViewClicked() {
        scrollToToDay(true);
    }

    @Override
    public void finish() {
        // PushMessageManager.checkMainHadCreate runs before every close, including the one after a
        // successful quit.
        PushMessageManager.checkMainHadCreate(this);
        super.finish();
    }

    @Override
    public int getLayoutId() {
        // Layout the base class inflates for this screen; it must contain every id bound above.
        return R.layout.train_plan_detail_layout;
    }
}
