/*
 * Shows the user's habit plans in a pull-to-refresh list and lets them check in on a plan, then
 * write how it went. loadActionList is the single loader, run from onResume, pull-to-refresh and
 * retry. It passes the server list to setData, which keeps the adapter and the microActPlanLists
 * field on the same list. While that field is null, the loading and error states replace the whole
 * screen; a loaded list stays visible during reloads. A check-in runs showSignInDialog,
 * loadSignIn, a feel dialog, then loadModSave, each step started from the previous step's
 * callback.
 */
package cn.dalmero.cucurbithealth.ui.activity.tree;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActPlanList;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActPlanListResponse;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActionSignInResponse;
import cn.dalmero.cucurbithealth.model.event.sport.RefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.action.MicroActPlanListApi;
import cn.dalmero.cucurbithealth.model.http.api.action.MicroActionModSaveApi;
import cn.dalmero.cucurbithealth.model.http.api.action.MicroActionSignInApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.model.http.request.action.MicroActionModSaveRequest;
import cn.dalmero.cucurbithealth.model.http.request.action.MicroActionSignInRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.action.HabitHistoryActivity;
import cn.dalmero.cucurbithealth.ui.activity.action.HabitHistoryListActivity;
import cn.dalmero.cucurbithealth.ui.activity.action.HabitListActivity;
import cn.dalmero.cucurbithealth.ui.adapter.MainMicActionAdapter;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TreeHabitActivity extends BaseTitleCompatActivity {
    @BindView(R.id.listView)
    ExpandListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    @BindView(R.id.noDataLayout)
    LinearLayout noDataLayout;
    @BindView(R.id.gotoTrainRecordSub)
    TextView gotoTrainRecordSub;
    @BindView(R.id.addPrompt)
    TextView addPrompt;

    /**
     * The same list the adapter shows, so item positions index into it. It is null until a
     * non-empty list arrives and is set back to null when the server returns none.
     */
    private List<MicroActPlanList> microActPlanLists;
    private MainMicActionAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData and setData() have empty bodies; the list is first loaded by onResume, which
        // runs after onCreate.
        initData();
        initView();
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.tree_habit_layout;
    }
    private void initView() {
        setBackView();
        setTitleText("健康习惯");

        // Only pull-to-refresh is enabled, and it re-runs the full list load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadActionList();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Position maps straight to microActPlanLists because setData gave the adapter
                // that same list.
                MicroActPlanList microActPlanList = microActPlanLists.get(position);
                if(microActPlanList != null){
                    // Status 1 opens the check-in dialog; statuses 2 to 4 open the plan's history
                    // with its planId and name as extras; any other status does nothing.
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

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen, including after HabitListActivity or the history
        // screens close.
        loadActionList();
    }

    @OnClick({R.id.gotoTrainRecordSub,R.id.gotoTrainRecord})
    public void gotoTrainRecord(View view){
        Intent historyListIntent = new Intent(getContext(), HabitHistoryListActivity.class);
        startActivity(historyListIntent);
    }

    @OnClick(R.id.btnAdd)
    public void btnAdd(View view){
        // Hides the first-run prompt before leaving for the habit list.
        addPrompt.setVisibility(View.GONE);
        startActivity(new Intent(getContext(), HabitListActivity.class));
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view){
        loadActionList();
    }

    /**
     * 加载微动作列表
     */
    private void loadActionList() {
        UserRequest request = new UserRequest();
        MicroActPlanListApi api = new MicroActPlanListApi(new HttpOnNextListener<MicroActPlanListResponse>(){
            @Override
            public void onStart() {
                super.onStart();
                // Full-screen loading appears only when nothing is loaded; with a list already
                // shown, the list stays in place while the request runs.
                if(microActPlanLists == null){
                    showLoadding();
                    errorLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(MicroActPlanListResponse response) {
                if(response != null){
                    // A non-empty plan list shows the list. An empty list shows the no-data
                    // layout, with the history link only when getHasHistory() returns 1.
                    // setData(null) in the empty branches resets microActPlanLists, so the next
                    // load shows full-screen loading again.
                    if(response.getPlanList() != null && response.getPlanList().size() > 0){
                        setData(response.getPlanList());
                        refreshLayout.setVisibility(View.VISIBLE);
                        addLayout.setVisibility(View.VISIBLE);
                    }else {
                        refreshLayout.setVisibility(View.GONE);
                        if(response.getHasHistory() == 1){
                            gotoTrainRecordSub.setVisibility(View.VISIBLE);
                        }else {
                            gotoTrainRecordSub.setVisibility(View.GONE);
                        }
                        addLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        setData(null);
                    }
                }
                else {
                    refreshLayout.setVisibility(View.GONE);
                    addLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    addPrompt.setVisibility(View.VISIBLE);
                    setData(null);
                }

                // The add prompt is shown on a successful load while the stored flag is false, and
                // the flag is then set and saved, so later loads hide it. This overrides any
                // prompt visibility set in the branches above.
                if(!CuApplication.getAppPrivicer().isActionAddFlag()) {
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
                // Ends the refresh animation started by a pull and the loading view shown in
                // onStart.
                refreshLayout.finishRefresh();
                hideLoadding();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // A failed reload keeps a list that is already shown; only with nothing loaded
                // does the error layout replace it.
                if(microActPlanLists == null){
                    errorLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    private void setData(List<MicroActPlanList> microActPlanLists) {
        // The adapter is created once on the first call, even with a null list; later calls swap
        // in the new list.
        if(adapter == null){
            adapter = new MainMicActionAdapter(getContext(), microActPlanLists);
            listView.setAdapter(adapter);
        }else {
            adapter.setMicroActPlanLists(microActPlanLists);
        }
        // Updated alongside the adapter so item clicks and check-in updates index the list that is
        // on screen.
        this.microActPlanLists = microActPlanLists;
    }

    @OnClick(R.id.addPrompt)
    public void addPrompt(View view) {
        addPrompt.setVisibility(View.GONE);
    }

    /**
     * position is kept so a successful check-in can update the matching row.
     */
    private void showSignInDialog(final MicroActPlanList microActPlanList, final int position){
        CBDialogBuilder builder = new CBDialogBuilder(this, 1f);
        // All three dialogs share these builder settings: a slide-from-bottom animation and
        // closing on an outside touch.
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.action_signin_dialog_layout, null);
        final TextView btnNotFinish = (TextView) view.findViewById(R.id.btnNotFinish);
        final TextView btnIdo = (TextView) view.findViewById(R.id.btnIdo);
        final ImageView btnClose = (ImageView) view.findViewById(R.id.btnClose);
        final TextView encourage = (TextView) view.findViewById(R.id.encourage);
        final LinearLayout encourageLayout = (LinearLayout) view.findViewById(R.id.encourageLayout);
        final ImageView picIcon = (ImageView) view.findViewById(R.id.picIcon);
        final TextView title = (TextView) view.findViewById(R.id.title);
        final TextView titleSub = (TextView) view.findViewById(R.id.titleSub);

        PicUtils.showPic(microActPlanList.getIconUrl(), picIcon);
        // Prefers the sub-action name and falls back to the action name when it is null; the
        // subtitle reports the total days kept and the current streak.
        title.setText(microActPlanList.getSubMicroActionName() != null ? microActPlanList.getSubMicroActionName() : microActPlanList.getMicroActionName());
        titleSub.setText("总共坚持"+microActPlanList.getTotaltDay()+"天，连续打卡"+microActPlanList.getSerialDay()+"天了");

        //鼓励内容
        if(microActPlanList != null && !StringUtils.isEmpty(microActPlanList.getEncourage())){
            encourageLayout.setVisibility(View.VISIBLE);
            encourage.setText(microActPlanList.getEncourage());
        }
        else {
            encourageLayout.setVisibility(View.GONE);
        }
        // Listeners are set after show; they capture the final dialog so each button can close it.
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The two answers differ only in isFinish: 0 for not done and 1 for done, which also picks
        // the follow-up dialog.
        btnNotFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSignIn(microActPlanList, dialog, 0, position);
            }
        });
        btnIdo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSignIn(microActPlanList, dialog, 1, position);
            }
        });
    }

    /**
     * Follow-up to a done check-in: shows the reward and streak from the response, then saves the
     * note typed in feelContent.
     */
    private void showFeelIdoDialog(final MicroActionSignInResponse response){
        CBDialogBuilder builder = new CBDialogBuilder(this, 1f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.action_feel_ido_dialog_layout, null);
        final TextView btnFinish = (TextView) view.findViewById(R.id.btnFinish);
        final ImageView btnClose = (ImageView) view.findViewById(R.id.btnClose);
        final EditText feelContent = (EditText) view.findViewById(R.id.feelContent);
        final TextView titleSub = (TextView) view.findViewById(R.id.titleSub);
        TextView value = (TextView) view.findViewById(R.id.value);

        // Both values come from the check-in response: the vitality points earned and the current
        // streak.
        value.setText("获得"+response.getVitalityValue()+"个活力值");
        titleSub.setText("恭喜您，已连续"+response.getSerialDay()+"天完成打卡了");
        feelContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns with a toast on every change while the text is 500 characters or longer;
                // it does not trim or block input.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().length() >= 500) {
                    ToastUtils.showToast(getContext(), "超过500字了");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        // Sends the text untrimmed. The dialog closes only when loadModSave succeeds, while the
        // close button dismisses it without saving.
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringUtils.isEmpty(feelContent.getText().toString().trim());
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
     * Same flow as showFeelIdoDialog for a not-done check-in, without the reward text or the
     * length warning.
     */
    private void showFeelNofinishDialog(final MicroActionSignInResponse response){
        CBDialogBuilder builder = new CBDialogBuilder(this, 1f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.action_feel_nofinish_dialog_layout, null);
        final TextView btnFinish = (TextView) view.findViewById(R.id.btnFinish);
        final ImageView btnClose = (ImageView) view.findViewById(R.id.btnClose);
        final EditText feelContent = (EditText) view.findViewById(R.id.feelContent);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringUtils.isEmpty(feelContent.getText().toString().trim());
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

    private void loadSignIn(final MicroActPlanList microActPlanList, final Dialog dialog, final int isFinish, final int position){
        MicroActionSignInRequest request = new MicroActionSignInRequest();
        // planId is sent as a string, while the action ids are passed through as the plan holds
        // them.
        request.setPlanId(String.valueOf(microActPlanList.getPlanId()));
        request.setMicroActionId(microActPlanList.getMicroActionId());
        request.setSubMicroActionId(microActPlanList.getSubMicroActionId());
        request.setIsFinish(isFinish);
        MicroActionSignInApi api = new MicroActionSignInApi(new HttpOnNextListener<MicroActionSignInResponse>(){
            @Override
            public void onSuccess(MicroActionSignInResponse response) {
                if(response != null) {
                    // isFinish 0 leads to the not-done dialog, and any other value leads to the
                    // done dialog.
                    if(isFinish == 0){
                        showFeelNofinishDialog(response);
                    }
                    else{
                        showFeelIdoDialog(response);
                    }
                    // Marks the row as status 2 at once so it redraws before the reload finishes,
                    // and a tap on it now opens history instead of check-in.
                    microActPlanLists.get(position).setStatus(2);
                    adapter.notifyDataSetChanged();
                    loadActionList();
                }
                // The refresh event is posted and the check-in dialog closed even when the
                // response is null, in which case no feel dialog opens.
                EventBus.getDefault().post(new RefreshEvent());
                dialog.dismiss();
            }
        }, this);
        api.setShowProgress(true);
        api.setLoadContent("签到中");
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * context holds the user's note, saved against the signId returned by the check-in.
     */
    private void loadModSave(MicroActionSignInResponse response, String context, final Dialog dialog){
        MicroActionModSaveRequest request = new MicroActionModSaveRequest();
        request.setSignId(response.getSignId());
        request.setMod(context);
        MicroActionModSaveApi api = new MicroActionModSaveApi(new HttpOnNextListener<String>(){
            @Override
            public void onSuccess(String response) {
                // Only success closes the feel dialog, so after a failure the note stays for
                // another try.
                dialog.dismiss();
            }

            // Overridden with an empty body, so the base listener's showMsg does not run for this
            // request.
            @Override
            public void showMsg(String msg) {
            }
        }, this);
        api.setShowProgress(true);
        api.setLoadContent("完成中");
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    private void initData() {

    }

    /**
     * Empty no-argument overload, unrelated to setData(List) above; onCreate still calls it.
     */
    private void setData() {

    }
}
