/*
 * Lists the user's tree sport tasks in a ListView. The tasks are fetched through TreeTaskSportApi
 * and shown by TreeSportAdapter together with the sport plan from the intent. The data is
 * requested again on every onResume, including the first one right after onCreate, so changes made
 * on other screens appear on return. taskSport holds the last successful result and decides
 * whether a reload shows the full-screen loading and error states or keeps the current list.
 */
package cn.dalmero.cucurbithealth.ui.activity.tree;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthSportPlan;
import cn.dalmero.cucurbithealth.model.bean.tree.TaskSport;
import cn.dalmero.cucurbithealth.model.http.api.tree.TreeTaskSportApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.tree.TreeSportAdapter;

public class TreeSportActivity extends BaseTitleCompatActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;

    /**
     * Taken from the PLAN_DATA extra and handed to the adapter; it may be null.
     */
    private HealthSportPlan sportPlan;
    private TaskSport taskSport;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first load starts here rather than in
        // onCreate.
        loadTaskSport();
    }

    private void initData() {
        sportPlan = (HealthSportPlan) getIntent().getSerializableExtra("PLAN_DATA");
    }

    private void initView() {
        setBackView();
    }

    private void setData() {

    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View v) {
        loadTaskSport();
    }

    private void loadTaskSport() {
        UserRequest request = new UserRequest();
        TreeTaskSportApi api = new TreeTaskSportApi(new HttpOnNextListener<TaskSport>() {
            @Override
            public void onStart() {
                super.onStart();
                // Only a load with no list yet hides the list and shows the spinner; later
                // refreshes keep the old list on screen.
                if (taskSport == null) {
                    listView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    showLoadding();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                // Once a list has been shown, an error does not replace it with the error view.
                if (taskSport == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(TaskSport t) {
                // A null body shows the no-data view without hiding a list that is already shown.
                if (t != null) {
                    noDataLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    setData(t);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    private void setData(TaskSport t) {
        // A new adapter is built on each load. taskSport is set afterwards, so later callbacks
        // treat the screen as already filled.
        listView.setAdapter(new TreeSportAdapter(getContext(), t, sportPlan));
        taskSport = t;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tree_sport_layout;
    }
}
