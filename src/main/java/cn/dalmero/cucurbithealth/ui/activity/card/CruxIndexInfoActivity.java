/*
 * Shows the detail items of one key indicator passed in through the Intent. onCreate reads the
 * ArchivesCruxList and sets up the title area. setData then fills the titles and requests the item
 * list by crux id. The listener toggles the loading, error, no-data and list views and hands a
 * non-empty list to CardCruIndexInfoAdapter. The retry button repeats the request, and finish runs
 * PushMessageManager.checkMainHadCreate before closing.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.card.ArchivesCruxList;
import cn.dalmero.cucurbithealth.model.bean.card.CruIndexItemModel;
import cn.dalmero.cucurbithealth.model.http.api.card.ArchivesCruxDetailApi;
import cn.dalmero.cucurbithealth.model.http.request.card.CruxIndexInfoRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardCruIndexInfoAdapter;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;
import cn.dalmero.cucurbithealth.utils.textParse.ArchivesCruxParse;

import com.dalmero.library.view.ExpandListView;

import java.util.List;

/**
 * 关键指标详情
 */
public class CruxIndexInfoActivity extends BaseTitleCompatActivity {
    /**
     * Intent extra key under which the ArchivesCruxList is passed; the string is used as it
     * stands.
     */
    public static final String DATA = "CHALLENGR_TYPE";

    /**
     * Source of the titles and of the crux id for every request; nothing is loaded while it is
     * null.
     */
    private ArchivesCruxList archivesCruxList;

    @BindView(R.id.cardCruxIndexInfoTvMainTitle)
    TextView mMainTitle;
    @BindView(R.id.cardCruxIndexInfoTvSubTitle)
    TextView mSubTitle;
    @BindView(R.id.cardCruxIndexInfoLayoutTitle)
    ViewGroup mTitleLayout;
    @BindView(R.id.cardCruxIndexInfoSpaceTitle)
    Space mTitleSpace;
    @BindView(R.id.ex_listView)
    ExpandListView ex_listView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    private void setData() {
        // Without the extra, the screen keeps its layout defaults and never starts a request.
        if (archivesCruxList != null) {
            String subTitle = archivesCruxList.getAgencyName();
            String mainTitle = ArchivesCruxParse.parseMainTitle(archivesCruxList);
            // With no agency name, the main title goes into the toolbar and the two-line title
            // block is hidden. With one, the agency becomes the subtitle and both lines show in
            // the block.
            if (subTitle == null || "".equals(subTitle)) {
                setTitleText(mainTitle);
                mTitleLayout.setVisibility(View.GONE);
            }else {
                mSubTitle.setText(subTitle);
                mMainTitle.setText(mainTitle);
                mTitleLayout.setVisibility(View.VISIBLE);
            }
            loadData();
        }
    }

    private void initData() {
        archivesCruxList = (ArchivesCruxList) getIntent().getSerializableExtra(DATA);
    }

    private void initView() {
        setBackView();
        // The title spacer is shown only on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            mTitleSpace.setVisibility(View.VISIBLE);
        } else {
            mTitleSpace.setVisibility(View.GONE);
        }
    }

    private void loadData() {
        CruxIndexInfoRequest req = new CruxIndexInfoRequest();
        // Reads archivesCruxList without a null check, so this may run only once it is set;
        // setData and retryLoad are its callers.
        req.setCruxId(archivesCruxList.getCruxId());
        final ArchivesCruxDetailApi detailApi = new ArchivesCruxDetailApi(new HttpOnNextListener<List<CruIndexItemModel>>() {
            @Override
            public void onStart() {
                // Every attempt, retries included, first hides the error and the list and shows
                // the spinner, so stale items are not shown while loading.
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                showLoadding();
                scrollView.setVisibility(View.GONE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(List<CruIndexItemModel> dataList) {
                errorLayout.setVisibility(View.GONE);
                // A null or empty list counts as no data: the list stays hidden and the no-data
                // text shows.
                if (dataList != null && dataList.size() > 0) {
                    scrollView.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    setData(dataList);
                }else {
                    scrollView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        detailApi.addRequstBody(req);
        httpManager.doHttpDealF(detailApi);

    }

    private void setData(List<CruIndexItemModel> dataList) {
        // A new adapter each time replaces any earlier items.
        CardCruIndexInfoAdapter adapter = new CardCruIndexInfoAdapter(this, dataList);
        ex_listView.setAdapter(adapter);
    }

    private void addData(String mainTitle, String lightText, String remark, String brief, boolean isPositive,
                         List<CruIndexItemModel> dataList) {
        CruIndexItemModel indexItemModel = new CruIndexItemModel(mainTitle, lightText, remark,
                brief, isPositive);
        dataList.add(indexItemModel);
    }

    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View view){
        loadData();
    }

    @Override
    public void finish() {
        // Runs before the normal finish, so every close through finish passes this activity to
        // PushMessageManager.checkMainHadCreate.
        PushMessageManager.checkMainHadCreate(this);
        super.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_crux_index_info_layout;
    }
}
