/*
 * Shows the self-selected scheme screen: a banner of recommended schemes above a list of class
 * types, both filled from one SchemeClassTypeApi request. The request runs on every onResume, on
 * pull-to-refresh and from the retry button, and its callbacks switch between the loading, error,
 * no-data and content views. The response field keeps the last result that had data. While it is
 * null, the loading and error states replace the content; once it is set, they leave the content
 * visible. Banner taps look up that saved response to open MotionSchemeDetailActivity.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.train.ClassTypeResponse;
import cn.dalmero.cucurbithealth.model.bean.train.SchemeList;
import cn.dalmero.cucurbithealth.model.http.api.sport.SchemeClassTypeApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.sport.TrainMotionSchemeMainAdapter;
import cn.dalmero.cucurbithealth.ui.view.BannerScheme;
import cn.dalmero.cucurbithealth.utils.DalmeroImageLoader;

import com.dalmero.library.view.ExpandListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;

/**
 * 自选方案主界面
 */
public class MotionSchemeMainActivity extends BaseTitleCompatActivity {

    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listView)
    ExpandListView listView;
    @BindView(R.id.banner)
    BannerScheme banner;

    /**
     * Last response that held at least one recommended scheme or class type. It stays null until
     * such a response arrives and is never reset to null here.
     */
    private ClassTypeResponse response;
    /**
     * Created from the first non-empty class type list and reused afterwards, so later loads only
     * swap its data.
     */
    private TrainMotionSchemeMainAdapter adapter;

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
        // Loading here rather than in onCreate fetches the data on first display and again each
        // time the user returns to this screen.
        loadSchemeRxTemplateClassType();
    }

    private void initData() {
    }

    private void initView() {
        setTitleText("自选方案");
        setBackView();
        // Only pull-to-refresh is enabled; the request has no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadSchemeRxTemplateClassType();
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (response != null) {
                    // The tap position is checked against the saved list, so a position past its
                    // end does nothing. For example, position 3 with a three-item list is ignored.
                    if (response.getRecommendList() != null && response.getRecommendList().size() > position) {
                        SchemeList schemeList = response.getRecommendList().get(position);
                        Intent intent = new Intent(getContext(), MotionSchemeDetailActivity.class);
                        intent.putExtra("scheme_data", schemeList);
                        // Tells the detail screen to play the scheme with the SCHEME play type.
                        intent.putExtra(TrainPlayActivity.PLAY_TYPE, TrainPlayActivity.SCHEME);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void setData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.train_motion_scheme_main_layout;
    }

    /**
     * 加载自选方案列表
     */
    private void loadSchemeRxTemplateClassType() {
        UserRequest request = new UserRequest();
        SchemeClassTypeApi classTypeApi = new SchemeClassTypeApi(new HttpOnNextListener<ClassTypeResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // Only the first load shows the full-screen spinner. When data is already shown,
                // the refresh header is the only progress indicator.
                if (MotionSchemeMainActivity.this.response == null) {
                    errorLayout.setVisibility(View.GONE);
                    showLoadding();
                    refreshLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                refreshLayout.finishRefresh();
                hideLoadding();
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                // A failed refresh keeps the previously loaded content on screen. The error layout
                // appears only when nothing has loaded yet.
                if (MotionSchemeMainActivity.this.response == null) {
                    refreshLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(ClassTypeResponse response) {
                // Counts as data if either list has items. For example, no recommendations but two
                // class types still shows content, and setData hides the banner.
                if (response != null && ((response.getRecommendList() != null && response.getRecommendList().size() > 0)
                        || response.getClassTypeList() != null && response.getClassTypeList().size() > 0)) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    MotionSchemeMainActivity.this.setData(response);
                } else {
                    // An empty result leaves refreshLayout and the saved response unchanged.
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        classTypeApi.addRequstBody(request);
        httpManager.doHttpDealF(classTypeApi);
    }

    /**
     * Fills the banner and the class type list independently, hiding whichever part is empty. Only
     * then does it store the response for onStart, onError and banner clicks.
     */
    private void setData(ClassTypeResponse response) {
        // 设置推荐
        if (response.getRecommendList() != null && response.getRecommendList().size() > 0) {
            // The recommended schemes themselves are the banner's items and are drawn by
            // DalmeroImageLoader; start applies them.
            banner.setImages(response.getRecommendList()).setImageLoader(new DalmeroImageLoader()).start();
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
        }
        banner.setFocusable(true);
        banner.setFocusableInTouchMode(true);
        banner.requestFocus();
        // 设置分类
        if (response.getClassTypeList() != null && response.getClassTypeList().size() > 0) {
            listView.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new TrainMotionSchemeMainAdapter(getContext(), response.getClassTypeList());
                listView.setAdapter(adapter);
            } else {
                adapter.setClassTypeLists(response.getClassTypeList());
            }
        } else {
            listView.setVisibility(View.GONE);
        }
        this.response = response;
    }

    /**
     * Reached through the debounced click listener that MotionSchemeMainActivity_ViewBinding sets
     * on the retry button.
     */
    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View v) {
        loadSchemeRxTemplateClassType();
    }
}
