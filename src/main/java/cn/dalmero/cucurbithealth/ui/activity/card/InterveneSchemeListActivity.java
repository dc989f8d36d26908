/*
 * Lists the user's intervention schemes in a pull-to-refresh RecyclerView and opens the detail
 * screen for a tapped item. The same request runs on first open, on pull-down and from the retry
 * button, and its listener picks the loading, list, no-data or error view. The first non-empty
 * result creates the adapter and its click handler, and later ones replace its data. Each shown
 * result is also kept in interveneSchemeResults, which the click handler reads to find the id to
 * pass on.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.card.InterveneSchemeResult;
import cn.dalmero.cucurbithealth.model.http.api.card.ArchivesISListApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardInterveneSchemeListAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.card.SchemeListRVAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class InterveneSchemeListActivity extends BaseTitleCompatActivity {

    @BindView(R.id.a_is_list_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.aSchemeListRV)
    RecyclerView mRV;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;

    private SchemeListRVAdapter mRVAdapter;
    private CardInterveneSchemeListAdapter adapter;
    /**
     * Null until a non-empty result has been shown; onStart uses this to tell a first load from a
     * refresh of a visible list.
     */
    private List<InterveneSchemeResult> interveneSchemeResults;

    private void initData() {
        // Only pull-down refresh is used; loading more at the bottom is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadISList();
            }
        });
    }

    private void initView() {
        setBackView();
        setTitleText("干预方案");
    }

    private void setData() {
        loadISList();
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        loadISList();
    }

    private void loadISList() {
        // A UserRequest with no fields set here is sent as the body.
        UserRequest request = new UserRequest();
        ArchivesISListApi api = new ArchivesISListApi(new HttpOnNextListener<List<InterveneSchemeResult>>() {
            @Override
            public void onStart() {
                // On the first load, or after only empty results, the list is hidden behind the
                // loading indicator; on a pull-down refresh of a shown list, the list stays
                // visible and only the refresh header runs.
                if( interveneSchemeResults  == null ){
                    refreshLayout.setVisibility(View.GONE);
                    showLoadding();
                }
                noDataLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<InterveneSchemeResult> result) {
                // Null and empty lists are treated alike: both hide the list and show the no-data
                // text, leaving interveneSchemeResults unchanged.
                if( result != null && result.size() > 0 ) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    setData(result);
                }else{
                    refreshLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                // refreshLayout is null after the binding's unbind has run, so a reply arriving
                // after that skips finishRefresh.
                if( refreshLayout != null ) {
                    refreshLayout.finishRefresh();
                }
                hideLoadding();
            }

            @Override
            public void onError(String msg) {
                if( refreshLayout != null ) {
                    refreshLayout.finishRefresh();
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        api.addRequstBody(request);
        this.httpManager.doHttpDealF(api);
    }

    private void setData(List<InterveneSchemeResult> result) {
        if (mRVAdapter == null) {
            mRVAdapter = new SchemeListRVAdapter(getContext(), result, R.layout.item_crux_list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            // Zero durations make adds, changes, moves and removals redraw at once, so the row
            // refresh after a tap is not animated.
            mRV.getItemAnimator().setAddDuration(0);
            mRV.getItemAnimator().setChangeDuration(0);
            mRV.getItemAnimator().setMoveDuration(0);
            mRV.getItemAnimator().setRemoveDuration(0);
            mRV.setLayoutManager(linearLayoutManager);
            mRV.setAdapter(mRVAdapter);
            mRVAdapter.setOnItemClickListener(new MyBaseRAdapter.OnItemClickListener<InterveneSchemeResult>() {
                @Override
                public void click(View view, int position, InterveneSchemeResult data) {
                    // Clears the item's new flag; after the detail screen is started, that row is
                    // redrawn with the updated flag.
                    data.setIsNew(0);
                    Intent intent = new Intent(getContext(), InterveneSchemeDetailActivity.class);
                    // The id comes from the stored list at the same position; if that position is
                    // past its end or holds null, the detail screen is started with no id extra.
                    if( interveneSchemeResults != null && interveneSchemeResults.size() > position && interveneSchemeResults.get(position) != null ) {
                        intent.putExtra(InterveneSchemeDetailActivity.INTERVENE_SCHEME_ID, interveneSchemeResults.get(position).getInterveneSchemeId());
                    }
                    startActivity(intent);
                    mRVAdapter.notifyItemChanged(position);
                }
            });
        } else {
            // Later results reuse the adapter and click handler, only swapping the data and
            // redrawing all rows.
            mRVAdapter.setDataList(result);
            mRVAdapter.notifyDataSetChanged();
        }
        // Stored after both branches, so the click handler reads the list most recently passed in
        // here.
        interveneSchemeResults = result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The refresh listener is registered before setData starts the first load.
        initData();
        initView();
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_intervene_scheme_list_layout;
    }
}
