/*
 * Shows the detail of one past sport plan. The plan id and its list entry come from the launching
 * intent, the plan detail is requested by id, and the result fills a list with a summary header on
 * top. onCreate runs initData before setData because the request needs planId. The retry button
 * reruns the same load. The HTTP listener moves the screen between its loader, list, error and
 * no-data views.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.sport.SportPlanHistoryListEntity;
import cn.dalmero.cucurbithealth.model.bean.train.PlanDetail;
import cn.dalmero.cucurbithealth.model.http.api.sport.PlanDetailApi;
import cn.dalmero.cucurbithealth.model.http.request.sport.PlanDetailRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.sport.TrainPlanDetailAdapter;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.utils.DateUtils;

public class PlanDetailHistoryActivity extends BaseTitleCompatActivity {
    @BindView(R.id.btnRightImg)
    ImageView btnMore;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.listView)
    ListView listView;

    private String planId;
    private TrainPlanDetailAdapter adapter;
    private SportPlanHistoryListEntity.ListBean listBean;
    /**
     * Intent extra keys. PlanHistoryListActivity fills both when it opens this screen.
     */
    public static final String ID = "id";
    public static final String DATA = "planData";

    @Override
    public int getLayoutId() {
        return R.layout.train_plan_history_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    private void initData(){
        planId = getIntent().getStringExtra(ID);
        // The entry arrives as a Serializable extra. If the extra is absent, listBean stays null
        // and the header keeps its inflated text.
        listBean = (SportPlanHistoryListEntity.ListBean) getIntent().getSerializableExtra(DATA);
    }

    private void initView(){
        setBackView();
        setTitleText("计划详情");
        listView.setFocusable(false);
    }

    private void setData(){
       loadPlanDetail();
    }

    private void setData(PlanDetail detail){
        // The header is inflated with a null parent, so its root layout params are not applied. It
        // is attached as a list header below.
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.train_plan_history_top_layout, null);
        TextView mATPHistoryTvName = (TextView) topView.findViewById(R.id.aTPHistoryTvName);
        TextView mATPHistoryTvDate = (TextView) topView.findViewById(R.id.aTPHistoryTvDate);
        FontNumTextView mATPHistoryTvTotalDay = (FontNumTextView) topView.findViewById(R.id.aTPHistoryTvTotalDay);
        FontNumTextView mATPHistoryTvFinishDay = (FontNumTextView) topView.findViewById(R.id.aTPHistoryTvFinishDay);
        FontNumTextView mATPHistoryTvPercent = (FontNumTextView) topView.findViewById(R.id.aTPHistoryTvPercent);
        TextView mATPHistoryTvState = (TextView) topView.findViewById(R.id.aTPHistoryTvState);
        if (listBean != null){
            mATPHistoryTvName.setText(listBean.getName());
            mATPHistoryTvDate.setText(DateUtils.getDate(listBean.getStartTime(),listBean.getEndTime()));
            mATPHistoryTvTotalDay.setText(String.valueOf(listBean.getDays()));
            mATPHistoryTvFinishDay.setText(String.valueOf(listBean.getFinishDays()));
            // Progress is treated as a fraction and truncated, not rounded: 0.456 × 100 = 45.6,
            // which casts to 45.
            mATPHistoryTvPercent.setText(String.valueOf((int)(listBean.getProgress() * 100.0)));
            // selected is false only for STATUS_FINISH and true for every other status, alongside
            // the matching label text.
            if (listBean.getStatus() == SportPlanHistoryListEntity.ListBean.STATUS_FINISH){
                mATPHistoryTvState.setSelected(false);
                mATPHistoryTvState.setText("已完成");
            }else{
                mATPHistoryTvState.setSelected(true);
                mATPHistoryTvState.setText("未完成");
            }
        }
        // A header is added each time this runs.
        listView.addHeaderView(topView);

        // The adapter is built only once. A later successful load adds a header but reuses the
        // first adapter and its schedule list.
        if (adapter == null){
            adapter = new TrainPlanDetailAdapter(getContext(), detail.getScheduleList());
            listView.setAdapter(adapter);
        }
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view){
        loadPlanDetail();
    }

    private void loadPlanDetail(){
        // The request body carries only the plan id taken from the intent.
        PlanDetailRequest request = new PlanDetailRequest();
        request.setPlanId(planId);
        PlanDetailApi api = new PlanDetailApi(new HttpOnNextListener<PlanDetail>() {
            @Override
            public void onStart() {
                super.onStart();
                // The list and error views are hidden before the loader shows, so a retry starts
                // from the loading state only.
                listView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                showLoadding();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(PlanDetail planDetail) {
                // A null body leaves the list hidden from onStart and shows the no-data text
                // instead.
                if (planDetail != null){
                    listView.setVisibility(View.VISIBLE);
                    setData(planDetail);
                }else{
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        },this);

        // The body must be attached before the request is dispatched.
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }
}
