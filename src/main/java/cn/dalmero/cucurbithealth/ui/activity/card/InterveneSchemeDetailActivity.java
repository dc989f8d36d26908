/*
 * Shows one intervention scheme in a tabbed pager, fetched by the id passed in the launching
 * intent. onCreate reads the id, sets the title and back button, then starts a request only when
 * the id is non-empty. The request's listener switches between the loading, content, no-data and
 * error views around the fetch. The first non-null result builds the pager adapter and tab strip,
 * and the retry button reruns the same request with the stored id.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.card.InterveneSchemeDetailResult;
import cn.dalmero.cucurbithealth.model.http.api.card.ArchivesISDetailApi;
import cn.dalmero.cucurbithealth.model.http.request.card.ArchivesISDetailRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardSIDetailAdapter;
import cn.dalmero.cucurbithealth.ui.view.StickyNavLayout;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;

import com.dalmero.library.utils.common.StringUtils;

public class InterveneSchemeDetailActivity extends BaseTitleCompatActivity {

    /**
     * Intent extra key under which callers pass the scheme id; the list screen uses it when
     * opening this screen.
     */
    public static final String INTERVENE_SCHEME_ID = "InterveneSchemeId";


    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.stickyNavLayout)
    StickyNavLayout contentLayout;
    @BindView(R.id.id_stickynavlayout_indicator)
    SmartTabLayout tabLayout;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;

    /**
     * Set once from the intent in initData and reused by every load, including retries.
     */
    private String InterveneSchemeId;
    private CardSIDetailAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The id must be read before setData decides whether to load at all.
        initData();
        initView();
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_intervene_scheme_detail_layout;
    }

    private void initData() {
        Intent intent = getIntent();
        InterveneSchemeId = intent.getStringExtra(INTERVENE_SCHEME_ID);
    }

    private void initView() {
        setTitleText("干预方案详情");
        setBackView();
    }

    private void setData() {
        if (!StringUtils.isEmpty(InterveneSchemeId)) {
            loadData();
        }
    }

    private void loadData() {
        ArchivesISDetailRequest request = new ArchivesISDetailRequest();
        request.setInterveneSchemeId(InterveneSchemeId);
        ArchivesISDetailApi api = new ArchivesISDetailApi(new HttpOnNextListener<InterveneSchemeDetailResult>() {
            @Override
            public void onStart() {
                // Content and error views are hidden before every attempt, so a retry after a
                // failure starts from a blank screen with only the loading indicator.
                contentLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                showLoadding();
            }

            @Override
            public void onSuccess(InterveneSchemeDetailResult result) {
                // A null result counts as no data: the content stays hidden and the no-data text
                // is shown instead.
                if( result != null ){
                    contentLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    setData(result);
                }else{
                    contentLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                hideLoadding();
            }

            @Override
            public void onError(String msg) {
                // Only the error layout is changed here; its retry button calls loadData again.
                errorLayout.setVisibility(View.VISIBLE);
            }
        }, this);
        api.addRequstBody(request);
        this.httpManager.doHttpDealF(api);
    }

    private void setData(InterveneSchemeDetailResult result) {
        // The pager is built only for the first non-null result; a later success, such as after a
        // retry, keeps the existing adapter and does not pass the new result on.
        if( adapter == null ){
            adapter = new CardSIDetailAdapter(getSupportFragmentManager(), getContext(), result);
            // Keeps two pages on each side of the current one alive; with three tabs, for example,
            // none is torn down while switching.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(adapter);
            // The tab strip is attached last, once the pager has its adapter.
            tabLayout.setViewPager(viewPager);
        }
    }

    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View view) {
        loadData();
    }

    @Override
    public void finish() {
        // Runs the push-message manager's check with this activity before the normal finish.
        PushMessageManager.checkMainHadCreate(this);
        super.finish();
    }
}
