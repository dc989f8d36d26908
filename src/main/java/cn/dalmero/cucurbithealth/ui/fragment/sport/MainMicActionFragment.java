/*
 * Shows the user's micro-action plans in a pull-to-refresh list inside a view-pager page, and lets
 * them sign in to a plan and then save a short note about it. Every load goes through
 * loadActionList. On first entry a cached response is passed to the same onSuccess as the live
 * one, which sets the list, switches which layouts are visible and posts a MicRefreshEvent.
 * Tapping a plan with status 1 opens the sign-in dialog. loadSignIn sends the answer, then opens a
 * finished or not-finished dialog whose note loadModSave stores under the returned signId. The
 * adapter and the microActPlanLists field change only through setData. A null list means nothing
 * has been shown yet, and onError and onCacheNext branch on that.
 */
package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.api.BaseResultEntity;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActPlanList;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActPlanListResponse;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActionSignInResponse;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.mic.MicRefreshEvent;
import cn.dalmero.cucurbithealth.model.event.sport.RefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.action.MicroActPlanListApi;
import cn.dalmero.cucurbithealth.model.http.api.action.MicroActionModSaveApi;
import cn.dalmero.cucurbithealth.model.http.api.action.MicroActionSignInApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.model.http.request.action.MicroActionModSaveRequest;
import cn.dalmero.cucurbithealth.model.http.request.action.MicroActionSignInRequest;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.action.HabitHistoryActivity;
import cn.dalmero.cucurbithealth.ui.activity.action.HabitHistoryListActivity;
import cn.dalmero.cucurbithealth.ui.activity.action.HabitListActivity;
import cn.dalmero.cucurbithealth.ui.adapter.MainMicActionAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.BaseViewPagerV4Fragment;
import cn.dalmero.cucurbithealth.utils.HandleMain;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.alibaba.fastjson.JSONObject;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class MainMicActionFragment extends BaseViewPagerV4Fragment{

    @BindView(R.id.listView)
    ExpandListView listView;
    /**
     * Host activity, cast in onCreate. Its httpManager sends every request here, and it is the
     * context for the adapter, the dialogs and the history intents.
     */
    private MainActivity activity;
    private MainMicActionAdapter adapter;
    /**
     * Same list object the adapter shows, so a click position indexes it directly. It is null
     * until a response with entries arrives, and setData(null) puts it back to null when the plan
     * list comes back empty.
     */
    private List<MicroActPlanList> microActPlanLists;
    @BindView(R.id.noDataLayout)
    LinearLayout noDataLayout;
    @BindView(R.id.gotoTrainRecordSub)
    TextView gotoTrainRecordSub;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    /**
     * Inflated once and kept, so later onCreateView calls hand back the same view tree instead of
     * building a new one.
     */
    private View rootView;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Banner shown while cached data is on screen and the live request is still running;
     * onCompleted and a manual refresh hide it.
     */
    @BindView(R.id.f_today_network_cache_layout)
    View mFTodayNetworkCacheLayout;
    @BindView(R.id.f_today_network_cache_tv)
    TextView mFTodayNetworkCacheTv;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;

    @BindView(R.id.addPrompt)
    TextView addPrompt;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if any other activity hosts this fragment, because
        // the loading code depends on MainActivity's httpManager.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onViewPagerFagmentShow(boolean isShow, boolean isFirst, boolean isCallByLifeCircle) {
        // Fires on every show, not just the first, so switching back to this page always fetches
        // the list again.
        if(isShow){
            loadActionList();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if(rootView == null){
            rootView = inflater.inflate(R.layout.main_mic_action_layout, null);
            baseRootView = rootView;
        }

        // A reused root view may still be attached to the container from an earlier onCreateView.
        // Android refuses to add a view that already has a parent, so it is detached here first.
        ViewGroup vg = (ViewGroup) rootView.getParent();
        if (vg != null) {
            vg.removeView(rootView);
        }

        // onCreateView can run again while this instance lives, and unregistering only happens in
        // onDestroy, so the check prevents a second registration.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent emptyEvent){

    }

    private void initView() {

        // Only pull-down refresh is used. The whole list comes from one request, so there is
        // nothing further to page in.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A manual refresh drops the cache banner at once rather than waiting for
                // onCompleted's delayed hide.
                if(mFTodayNetworkCacheTv != null) {
                    mFTodayNetworkCacheTv.setText("加载完成");
                    mFTodayNetworkCacheLayout.setVisibility(View.GONE);
                }
                loadActionList();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position maps straight into microActPlanLists because setData hands that same
                // list to the adapter. Status 1 opens the sign-in dialog, statuses 2 to 4 open the
                // plan's history by planId and name, and any other status does nothing.
                MicroActPlanList microActPlanList = microActPlanLists.get(position);
                if(microActPlanList != null){
                    switch (microActPlanList.getStatus()){
                        case 1:
                            showSignInDialog(microActPlanList, position);
                            break;
                        case 2:
                        case 3:
                        case 4:
                            Intent intent = new Intent(getContext(), HabitHistoryActivity.class);
                            intent.putExtra("planId", microActPlanList.getPlanId());
                            intent.putExtra("name", microActPlanList.getMicroActionName());
                            startActivity(intent);
                            break;
                    }
                }

            }
        });
    }

    @OnClick({R.id.gotoTrainRecord, R.id.gotoTrainRecordSub})
    public void gotoTrainRecord(View view){
        // Both the header link and the one shown only when the list is empty lead to the same
        // history list screen.
        Intent intent = new Intent(activity, HabitHistoryListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btnAdd)
    public void btnAdd(View view){
        // Leaving to add a habit also clears the first-time prompt, so it is gone on return until
        // a load sets it again.
        addPrompt.setVisibility(View.GONE);
        Intent intent = new Intent(activity, HabitListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view){
        loadActionList();
    }

    /**
     * With caching on, onCacheNext may run first with stored JSON, then onSuccess with the live
     * result, and onCompleted after. onError only blanks the screen when no data has been shown
     * yet.
     */
    private void loadActionList(){
        UserRequest request = new UserRequest();
        MicroActPlanListApi api = new MicroActPlanListApi(new HttpOnNextListener<MicroActPlanListResponse>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(MicroActPlanListResponse microActPlanListResponse) {
                // Three outcomes: plans present (show list), empty list (show empty state, maybe
                // with a history link), or null response (empty state plus add prompt).
                if(microActPlanListResponse != null) {
                    if (microActPlanListResponse.getPlanList() != null && microActPlanListResponse.getPlanList().size() > 0) {
                        setData(microActPlanListResponse.getPlanList());
                        refreshLayout.setVisibility(View.VISIBLE);
                        addLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        // Other screens receive the same list through MicRefreshEvent. The two
                        // empty cases post null, so subscribers get cleared too.
                        EventBus.getDefault().post(new MicRefreshEvent(microActPlanListResponse.getPlanList()));
                    } else {
                        refreshLayout.setVisibility(View.GONE);
                        // hasHistory equal to 1 means past records exist, so the empty state
                        // offers the link to them. Any other value hides it.
                        if(microActPlanListResponse.getHasHistory() == 1){
                            gotoTrainRecordSub.setVisibility(View.VISIBLE);
                        }else {
                            gotoTrainRecordSub.setVisibility(View.GONE);
                        }
                        addLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        setData(null);
                        EventBus.getDefault().post(new MicRefreshEvent(null));
                    }
                }else {
                    refreshLayout.setVisibility(View.GONE);
                    addLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    addPrompt.setVisibility(View.VISIBLE);
                    setData(null);
                    EventBus.getDefault().post(new MicRefreshEvent(null));
                }
                // The add prompt shows only on the first load ever to reach here, because the flag
                // is persisted with saveData. Example: first run, flag false, so the prompt
                // becomes visible and true is saved. Every later load takes the else branch and
                // hides it, including after the null-response branch above made it visible.
                if(!CuApplication.getAppPrivicer().isActionAddFlag()){
                    addPrompt.setVisibility(View.VISIBLE);
                    CuApplication.getAppPrivicer().setActionAddFlag(true);
                    CuApplication.getAppPrivicer().saveData();
                }else {
                    addPrompt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Runs after the cached or live load ends. It switches the banner to its done
                // text, hides it 500 ms later, stops the pull spinner and removes both loading
                // indicators shown by onCacheNext.
                mFTodayNetworkCacheTv.setText("加载完成");
                HandleMain.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The runnable fires half a second later, so the view reference is checked
                        // again before use.
                        if(mFTodayNetworkCacheLayout != null){
                            mFTodayNetworkCacheLayout.setVisibility(View.GONE);
                        }
                    }
                }, 500);
                refreshLayout.finishRefresh();
                hideLoaddingFragment(rootView);
                progressLoad.setVisibility(View.GONE);
            }

            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
                // If a list is already on screen, a failed reload leaves it in place. Only a first
                // load that fails swaps in the retry layout.
                if(microActPlanLists == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCacheNext(String cache) {
                super.onCacheNext(cache);
                // Cache is used only before anything has been shown. Once a list exists, the live
                // result alone replaces it.
                if (microActPlanLists == null) {
                    // 如果有缓存，第一次进来的情况
                    if (!StringUtils.isEmpty(cache)) {
                        try {
                            // The cache holds the response envelope, so it is parsed twice: first
                            // the wrapper, then its content string into the plan response.
                            BaseResultEntity baseResultEntity = JSONObject.parseObject(cache,
                                    BaseResultEntity.class);
                            if (baseResultEntity != null) {
                                MicroActPlanListResponse cacheResponse = JSONObject.parseObject(baseResultEntity.getContent(),
                                        MicroActPlanListResponse.class);
                                if (cacheResponse != null) {
                                    mFTodayNetworkCacheTv.setText("加载中...");
                                    mFTodayNetworkCacheLayout.setVisibility(View.VISIBLE);
                                    // Cached data goes through the normal onSuccess path with the
                                    // banner showing loading text. The return skips the
                                    // full-screen spinner below, since content is already visible.
                                    onSuccess(cacheResponse);
                                    return;
                                }
                            }
                        }catch (Exception e){
                            // A parse failure is reported together with the raw cache text, then
                            // execution falls through to the plain loading state as if there were
                            // no cache.
                            e.printStackTrace();
                            String errorMessage = "the content is json parse:" + cache + "\n" + e.getMessage();
                            MyCrashReport.reportCaughtException(CuApplication.getContext(), new Exception(errorMessage));
                        }
                    }

                    // No usable cache on first entry: show only the spinner until onSuccess or
                    // onError decides the final layout.
                    showLoaddingFragment(rootView);
                    progressLoad.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                }
            }
        }, activity);
        // Turning the cache on is what makes onCacheNext receive the stored response before the
        // network one.
        api.setCache(true);
        api.addRequstBody(request);
        activity.httpManager.doHttpDealF(api);
    }

    private void setData(List<MicroActPlanList> microActPlanLists){
        // The adapter is created on the first call and updated in place afterwards. The field is
        // assigned after, so click handling and null checks always see the list the adapter holds.
        if(adapter == null){
            adapter = new MainMicActionAdapter(activity, microActPlanLists);
            listView.setAdapter(adapter);
        }else{
            adapter.setMicroActPlanLists(microActPlanLists);
        }
        this.microActPlanLists = microActPlanLists;
    }

    @OnClick(R.id.addPrompt)
    public void addPrompt(View view){
        addPrompt.setVisibility(View.GONE);
    }

    private void showSignInDialog(MicroActPlanList microActPlanList, int position){
        CBDialogBuilder builder = new CBDialogBuilder(activity, 1.0F);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.action_signin_dialog_layout, null);
        TextView btnNotFinish = (TextView) v.findViewById(R.id.btnNotFinish);
        TextView btnIdo = (TextView) v.findViewById(R.id.btnIdo);

        ImageView btnClose = (ImageView) v.findViewById(R.id.btnClose);
        TextView encourage = (TextView) v.findViewById(R.id.encourage);
        LinearLayout encourageLayout = (LinearLayout) v.findViewById(R.id.encourageLayout);

        ImageView picIcon = (ImageView) v.findViewById(R.id.picIcon);
        TextView title = (TextView) v.findViewById(R.id.title);
        TextView titleSub = (TextView) v.findViewById(R.id.titleSub);

        PicUtils.showPic(microActPlanList.getIconUrl(), picIcon);
        // The sub-action name, when present, is used as the title instead of the action name.
        title.setText(microActPlanList.getSubMicroActionName() != null ? microActPlanList.getSubMicroActionName() : microActPlanList.getMicroActionName());
        titleSub.setText("总共坚持" + microActPlanList.getTotaltDay() + "天，" + "连续打卡" + microActPlanList.getSerialDay() + "天了");

        // The encouragement block shows only when the plan has non-empty encourage text; otherwise
        // the whole layout is hidden.
        if (microActPlanList != null && !StringUtils.isEmpty(microActPlanList.getEncourage())){
            encourageLayout.setVisibility(View.VISIBLE);
            encourage.setText(microActPlanList.getEncourage());
        }else {
            encourageLayout.setVisibility(View.GONE);
        }

        builder.setView(v);
        // The dialog is created before the buttons are wired so both answers can pass it to
        // loadSignIn, which dismisses it when the request succeeds.
        final Dialog dialog = builder.create();
        dialog.show();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnNotFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //没有完成
                loadSignIn(microActPlanList, dialog, 0, position);
            }
        });
        btnIdo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //完成
                loadSignIn(microActPlanList, dialog, 1, position);
            }
        });
    }

    /**
     * Follow-up after a finished sign-in. It shows the vitality value and streak days from the
     * response and asks for a note that loadModSave stores.
     */
    private void showFeelIdoDialog(MicroActionSignInResponse response){
        CBDialogBuilder builder = new CBDialogBuilder(activity, 1.0F);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.action_feel_ido_dialog_layout, null);
        TextView btnFinish = (TextView) v.findViewById(R.id.btnFinish);
        ImageView btnClose = (ImageView) v.findViewById(R.id.btnClose);
        final EditText feelContent = (EditText) v.findViewById(R.id.feelContent);
        final TextView titleSub = (TextView) v.findViewById(R.id.titleSub);
        TextView value = (TextView) v.findViewById(R.id.value);
        value.setText("获得" + response.getVitalityValue() + "个活力值");
        titleSub.setText("恭喜您，已连续" + response.getSerialDay() + "天完成打卡了");
        feelContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, so each keystroke at or past 500 characters shows the
                // toast again. The text itself is not cut here.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().length() >= 500) {
                    ToastUtils.showToast(getContext(), "超过500字了");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        builder.setView(v);
        final Dialog dialog = builder.create();
        dialog.show();
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(feelContent.getText().toString().trim())){

                }

                // The raw, untrimmed text is sent, even when empty, together with the signId from
                // the sign-in response.
                loadModSave(response, feelContent.getText().toString(), dialog);
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Follow-up after a not-finished sign-in. It has the same note input and save flow as
     * showFeelIdoDialog but shows no numbers from the response.
     */
    private void showFeelNofinishDialog(MicroActionSignInResponse response){
        CBDialogBuilder builder = new CBDialogBuilder(activity, 1.0F);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.action_feel_nofinish_dialog_layout, null);
        TextView btnFinish = (TextView) v.findViewById(R.id.btnFinish);
        ImageView btnClose = (ImageView) v.findViewById(R.id.btnClose);
        final EditText feelContent = (EditText) v.findViewById(R.id.feelContent);
        builder.setView(v);
        final Dialog dialog = builder.create();
        dialog.show();
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(feelContent.getText().toString().trim())){

                }
                // Same as the finished dialog: any text, empty included, is saved against the
                // response's signId.
                loadModSave(response, feelContent.getText().toString(), dialog);
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * isFinish is 0 or 1 from the two dialog buttons. planId is sent as a string, while the action
     * and sub-action ids pass through unchanged.
     */
    private void loadSignIn(MicroActPlanList microActPlanList, Dialog dialog, int isFinish, int position){
        MicroActionSignInRequest request = new MicroActionSignInRequest();
        request.setPlanId(String.valueOf(microActPlanList.getPlanId()));
        request.setMicroActionId(microActPlanList.getMicroActionId());
        request.setSubMicroActionId(microActPlanList.getSubMicroActionId());
        request.setIsFinish(isFinish);
        MicroActionSignInApi api = new MicroActionSignInApi(new HttpOnNextListener<MicroActionSignInResponse>() {
            @Override
            public void onSuccess(MicroActionSignInResponse microActionSignInResponse) {
                // The follow-up dialog is picked by isFinish, so a finished sign-in gets the
                // version with reward and streak.
                if(microActionSignInResponse != null){
                    if(isFinish == 0){
                        showFeelNofinishDialog(microActionSignInResponse);
                    }else {
                        showFeelIdoDialog(microActionSignInResponse);
                    }
                    // The clicked plan is marked status 2 locally so the list updates at once,
                    // before the reload below replaces it.
                    microActPlanList.setStatus(2);
                    adapter.notifyDataSetChanged();
                    // The reload fetches the server's version of the list, replacing the local
                    // status change made just above.
                    loadActionList();
                }
                // Runs even when the response is null, so listeners refresh and the sign-in dialog
                // closes whenever onSuccess is called.
                EventBus.getDefault().post(new RefreshEvent());
                dialog.dismiss();
            }

        }, activity);
        // A progress indicator with its own text covers the sign-in request so the dialog buttons
        // are not pressed twice while it runs.
        api.setShowProgress(true);
        api.setLoadContent("签到中");
        api.addRequstBody(request);
        activity.httpManager.doHttpDealF(api);
    }

    /**
     * Stores the user's note for one sign-in, keyed by signId. The dialog closes only on success,
     * so after a failure it stays open with the typed text.
     */
    private void loadModSave(MicroActionSignInResponse response, String mod, Dialog dialog){
        MicroActionModSaveRequest request = new MicroActionModSaveRequest();
        request.setSignId(response.getSignId());
        request.setMod(mod);
        MicroActionModSaveApi api = new MicroActionModSaveApi(new HttpOnNextListener<String>() {

            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
            }

            // Overridden without calling super, so the listener's default message handling does
            // not run for this request.
            @Override
            public void showMsg(String msg) {
            }
        }, activity);
        // Like sign-in, saving shows a progress indicator with its own text while the request
        // runs.
        api.setShowProgress(true);
        api.setLoadContent("完成中");
        api.addRequstBody(request);
        activity.httpManager.doHttpDealF(api);
    }

}
