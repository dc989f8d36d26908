/*
 * Lists the current user's schemes returned by SchemeListApi and reloads them on every resume, on
 * pull-to-refresh and on retry. loadSchemeList sends the user id, and the listener callbacks
 * switch between spinner, error, empty and list states. schemeLists is non-null only while a
 * non-empty result is shown, and the callbacks use it to decide whether a reload may take over the
 * whole screen. Tapping a row opens its detail page, the record links open the record list, the
 * add button opens the scheme main screen, and a TreeCloseEvent finishes the activity.
 */
package cn.dalmero.cucurbithealth.ui.activity.tree;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.train.SchemeList;
import cn.dalmero.cucurbithealth.model.bean.train.SchemeListResponse;
import cn.dalmero.cucurbithealth.model.event.tree.TreeCloseEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.SchemeListApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.MotionSchemeDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.MotionSchemeMainActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.SportRecordListActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.TrainPlayActivity;
import cn.dalmero.cucurbithealth.ui.adapter.MainSelfProjectAdapter;

import com.dalmero.library.view.ExpandListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.List;

public class TreeTrainActivity extends BaseTitleCompatActivity{

    @BindView(R.id.listView)
    ExpandListView listView;
    @BindView(R.id.gotoTrainRecordSub)
    TextView gotoTrainRecordSub;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    LinearLayout noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    @BindView(R.id.addPrompt)
    TextView addPrompt;
    private MainSelfProjectAdapter adapter;
    /**
     * Holds the list currently shown. It is null before any result and after an empty or null
     * response, and onStart and onError treat null as "nothing on screen".
     */
    private List<SchemeList> schemeLists;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        // initData and the no-argument setData are empty. Loading happens in onResume, which
        // follows onCreate.
        setData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume means that, on return from the add screen, the list is fetched
        // again.
        loadSchemeList();
    }

    private void initView() {
        setBackView();
        setTitleText("自选方案");
        // Only pull-to-refresh is used, since each request carries just the user id and no page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadSchemeList();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(getContext(), MotionSchemeDetailActivity.class);
                // The position indexes schemeLists directly. This relies on setData giving the
                // adapter and this field the same list, so rows and entries line up.
                intent.putExtra("scheme_data", (Serializable) schemeLists.get(position));
                intent.putExtra(TrainPlayActivity.PLAY_TYPE, TrainPlayActivity.SCHEME);
                startActivity(intent);
            }
        });
    }

    private void initData() {

    }

    private void setData() {

    }

    /**
     * Both record links, including the secondary one shown only when the response reports training
     * history, open the record list with type 5.
     */
    @OnClick({R.id.gotoTrainRecord, R.id.gotoTrainRecordSub})
    public void gotoTrainRecord(View view) {
        Intent intent = new Intent(getContext(), SportRecordListActivity.class);
        intent.putExtra("type", 5);
        startActivity(intent);
    }

    @OnClick(R.id.btnAdd)
    public void btnAdd(View view) {
        // Opening the add screen also dismisses the add prompt.
        addPrompt.setVisibility(View.GONE);
        Intent intent = new Intent(getContext(), MotionSchemeMainActivity.class);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tree_train_layout;
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        loadSchemeList();
    }

    private void loadSchemeList() {
        final UserRequest request = new UserRequest();
        // The user id comes from the stored HTTP preferences.
        request.setUserId(CuApplication.getHttpDataPreference().getUserId());
        SchemeListApi api = new SchemeListApi(new HttpOnNextListener<SchemeListResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // The full-screen spinner and hidden content are used only when no list is shown.
                // With a list on screen, a reload leaves it in place.
                if (schemeLists == null) {
                    showLoadding();
                    errorLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(SchemeListResponse response) {
                if (response != null) {
                    if (response.getSchemeList() != null && response.getSchemeList().size() > 0) {
                        setData(response.getSchemeList());
                        refreshLayout.setVisibility(View.VISIBLE);
                        addLayout.setVisibility(View.VISIBLE);
                    } else {
                        // For an empty list, the secondary record link appears only when
                        // getIsTrainHistory returns 1.
                        refreshLayout.setVisibility(View.GONE);
                        if (response.getIsTrainHistory() == 1) {
                            gotoTrainRecordSub.setVisibility(View.VISIBLE);
                        } else {
                            gotoTrainRecordSub.setVisibility(View.GONE);
                        }
                        addLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        // setData(null) resets schemeLists to null, so the next load shows the
                        // full-screen spinner again.
                        setData(null);
                    }
                } else {
                    // A null response is handled like an empty list, except that the secondary
                    // record link keeps whatever visibility it had.
                    refreshLayout.setVisibility(View.GONE);
                    addLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    setData(null);
                }
                // The add prompt shows once: the first successful response displays it, then sets
                // and saves the flag, so every later response hides it, whether or not it has
                // schemes.
                if(!CuApplication.getAppPrivicer().isAddFlag()){
                    addPrompt.setVisibility(View.VISIBLE);
                    CuApplication.getAppPrivicer().setAddFlag(true);
                    CuApplication.getAppPrivicer().saveData();
                } else {
                    addPrompt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Both the pull-to-refresh indicator and the full-screen spinner are cleared here,
                // whichever of them this load started.
                refreshLayout.finishRefresh();
                hideLoadding();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // With a list already on screen, a failure leaves the old data visible. The error
                // layout only replaces a screen with no list.
                if (schemeLists == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }
        }, this);
        api.addRequstBody(request);
        // The api is handed to the activity's httpManager, which reports back through the listener
        // callbacks above.
        httpManager.doHttpDealF(api);
    }

    private void setData(List<SchemeList> schemeLists){
        // The adapter is created on the first call and updated afterwards, so the list view keeps
        // one adapter across reloads.
        if (adapter == null) {
            adapter = new MainSelfProjectAdapter(getContext(), schemeLists);
            listView.setAdapter(adapter);
        } else {
            adapter.setSchemeLists(schemeLists);
        }
        // The field is given the same reference the adapter received, which keeps row positions
        // valid for the click handler.
        this.schemeLists = schemeLists;
    }

    @OnClick(R.id.addPrompt)
    public void addPrompt(View view) {
        addPrompt.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(TreeCloseEvent event) {
        // A TreeCloseEvent, delivered on the main thread, closes this screen.
        finish();
    }
}
