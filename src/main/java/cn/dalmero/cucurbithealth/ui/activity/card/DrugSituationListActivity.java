/*
 * Shows the user's medication records as a list and switches between four views: loading, list, no
 * data and error. onCreate builds the title bar and starts one network request. The request's
 * listener drives the visibility: the list and error layout are hidden when the request starts,
 * the list or the no-data text is shown on success, and the error layout is shown on failure. The
 * retry button sends the same request again. Results go to a single adapter, which is created on
 * the first non-empty result and updated after that.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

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

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.card.DrugListResult;
import cn.dalmero.cucurbithealth.model.http.api.card.ArchivesDrugSituationListApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardDrugSituationListAdapter;

import java.util.List;

public class DrugSituationListActivity extends BaseTitleCompatActivity {

    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.listView)
    ListView listView;
    private CardDrugSituationListAdapter adapter;
    /**
     * Most recent non-empty result list that was handed to the adapter.
     */
    private List<DrugListResult> drugListResults;

    /**
     * Runs initData, initView and setData in that order; setData is the step that starts the
     * network load.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    private void initView() {
        setBackView();
        // The title is the Chinese text for "medication records".
        setTitleText("用药记录");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void setData() {
        loadDrugSituationList();
    }

    /**
     * Linked to the retry button by its ViewBinding; it sends a fresh request with the same
     * listener flow as the first load.
     */
    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view){
        loadDrugSituationList();
    }


    /**
     * Builds a new request and listener on each call, so a retry reuses no state from an earlier
     * attempt apart from the adapter.
     */
    private void loadDrugSituationList() {
        UserRequest request = new UserRequest();
        ArchivesDrugSituationListApi api = new ArchivesDrugSituationListApi(new HttpOnNextListener<List<DrugListResult>>() {

            @Override
            public void onStart(){
                 // The list and the error layout are hidden before loading starts, so a retry does
                 // not leave stale rows or the old error message on screen.
                 listView.setVisibility(View.GONE);
                 errorLayout.setVisibility(View.GONE);
                 showLoadding();
            }

            @Override
            public void onSuccess(List<DrugListResult> results) {
                // A null list and an empty list are handled the same way: the list stays hidden
                // and the no-data text is shown instead.
                if (results != null && results.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    setData(results);
                } else {
                    listView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                hideLoadding();
            }

            @Override
            public void onError(String message) {
                // The list stays hidden from onStart; only the error layout with its retry button
                // becomes visible.
                errorLayout.setVisibility(View.VISIBLE);
            }
        }, this);

        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * This overload binds results to the list, while the no-argument setData starts the load. The
     * first call creates the adapter and attaches it, and later calls replace the data in that
     * same adapter.
     */
    private void setData(List<DrugListResult> results) {
        if (adapter == null) {
            adapter = new CardDrugSituationListAdapter(getContext(), results);
            listView.setAdapter(adapter);
        } else {
            adapter.setDrugListResults(results);
        }
        this.drugListResults = results;
    }

    private void initData() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.card_drug_situation_list_layout;
    }


}
