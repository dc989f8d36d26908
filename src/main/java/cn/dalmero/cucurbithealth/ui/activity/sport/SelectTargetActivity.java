/*
 * Lists training target classes fetched from the server and opens the next screen for the one
 * tapped. The mode comes from the CLASS_TYPE extra. In project mode a tap opens
 * MotionSchemeListActivity. In self mode the types PREPARATION, ZERO_BASE and REDUCE_WEIGHT
 * request a recommended plan and open PlanOverviewActivity, and any other type opens
 * MotionSelfPlanActivity. Taps within 500 ms of the last accepted one are ignored, and the screen
 * closes on an assessment or train close event.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.train.PlanRecommendView;
import cn.dalmero.cucurbithealth.model.bean.train.RxTemplateClassType;
import cn.dalmero.cucurbithealth.model.event.sport.CloseAcvitityEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.PlanAddViewApi;
import cn.dalmero.cucurbithealth.model.http.api.sport.RxTemplateClassApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.model.http.request.sport.PlanAddViewRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.sport.TrainSelectTargetAdapter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class SelectTargetActivity extends BaseTitleCompatActivity {

    public static final String CLASS_TYPE = "class_type";
    public static final String CLASS_DATA = "class_data";

    /**
     * Values expected in the CLASS_TYPE extra; only TYPE_SELF is compared, and any other value
     * takes the project path.
     */
    public static final String TYPE_SELF = "self";
    public static final String TYPE_PROJECT = "project";

    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;

    /**
     * Assigned only after a non-empty successful load. Taps index into it by list position, and
     * null marks that nothing has loaded yet.
     */
    private List<RxTemplateClassType> rxTemplateClassTypes;
    private TrainSelectTargetAdapter adapter;
    private String type = TYPE_PROJECT;
    /**
     * Time of the last accepted tap in ms; starting at 0 lets the first tap through.
     */
    private long recordTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText(R.string.select_target_text);
        setBackView();

        // initView only installs the click listener; the rows themselves come later from
        // loadRxClassType's callback.
        initData();
        initView();
        loadRxClassType();
    }

    private void initData(){
        type = getIntent().getStringExtra(CLASS_TYPE);
    }

    private void initView(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                long now = System.currentTimeMillis();
                // For example, with taps at 1000 and 1300 ms the second is ignored. A tap at 1500
                // ms passes, since the check is >= 500, and becomes the new reference.
                if (now - recordTime >= 500){
                    // 只有在前一点击的时间超过500毫秒才会再次执行
                    recordTime = now;
                    RxTemplateClassType classType = rxTemplateClassTypes.get(position);
                    if (type.equals(TYPE_SELF)){

                        // These three type ids skip the self-plan screen and go straight to a plan
                        // recommended by the server.
                        if (classType.getTypeId().equals("PREPARATION")
                                || classType.getTypeId().equals("ZERO_BASE")|| classType.getTypeId().equals("REDUCE_WEIGHT")){
                            loadPlanAdd(classType.getTypeId());
                        } else {
                            Intent intent = new Intent(getContext(), MotionSelfPlanActivity.class);
                            intent.putExtra(CLASS_DATA, classType);
                            getContext().startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getContext(), MotionSchemeListActivity.class);
                        intent.putExtra(CLASS_DATA, classType);
                        getContext().startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Fetches the class types for the current user id; the callbacks switch between loading,
     * error, empty and content views.
     */
    private void loadRxClassType(){
        UserRequest request = new UserRequest();
        request.setUserId(CuApplication.getHttpDataPreference().getUserId());

        RxTemplateClassApi api = new RxTemplateClassApi(new HttpOnNextListener<List<RxTemplateClassType>>() {
            @Override
            public void onStart() {
                super.onStart();
                // Loading and error states replace the content only while nothing has been loaded,
                // so a reload after success keeps the list on screen.
                if (rxTemplateClassTypes == null){
                    errorLayout.setVisibility(View.GONE);
                    showLoadding();
                    contentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                if (rxTemplateClassTypes == null){
                    errorLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onSuccess(List<RxTemplateClassType> result) {
                // A null or empty list shows the no-data view and leaves rxTemplateClassTypes
                // unchanged.
                if (result != null && result.size() > 0){
                    contentLayout.setVisibility(View.VISIBLE);
                    setData(result);
                    rxTemplateClassTypes = result;
                } else {
                    noData.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    private void setData(List<RxTemplateClassType> rxTemplateClassTypes){
        // Creates the adapter once, then hands later lists to the same adapter.
        if (adapter == null){
            adapter = new TrainSelectTargetAdapter(getContext(), rxTemplateClassTypes);
            listView.setAdapter(adapter);
        } else {
            adapter.setRxTemplateClassTypes(rxTemplateClassTypes);
        }
    }

    /**
     * Requests a recommended plan for the chosen type, with fixed suitState and sportRate values
     * and the current time as start. A null result opens nothing.
     */
    private void loadPlanAdd(String typeId){
        PlanAddViewRequest request = new PlanAddViewRequest();
        request.setUserId(CuApplication.getHttpDataPreference().getUserId());
        request.setTypeId(typeId);

        request.setSuitState(1);
        request.setSportRate(5);
        request.setStartTime(System.currentTimeMillis());

        PlanAddViewApi api = new PlanAddViewApi(new HttpOnNextListener<PlanRecommendView>() {
            @Override
            public void onSuccess(PlanRecommendView planRecommendView) {
                if (planRecommendView != null){
                    Intent intent = new Intent(getContext(), PlanOverviewActivity.class);
                    intent.putExtra("recommend_data", planRecommendView);
                    startActivity(intent);
                }
            }
        }, this);
        api.setShowProgress(true);
        api.setLoadContent("查询中...");
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    @Override
    public int getLayoutId() {
        return R.layout.train_select_target_layout;
    }

    /**
     * Retry from the error view reruns the fetch, and onStart hides the error view again because
     * nothing has loaded yet.
     */
    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View view){
        loadRxClassType();
    }

    /**
     * Delivered on the main thread; only the assessment and train types finish this screen, and
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeActivity(CloseAcvitityEvent event){
        if (event.getType().equals("assessment") || event.getType().equals("train")){
            finish();
        }
    }

}
