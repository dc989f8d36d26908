/*
 * Shows the user's habit list and an optional grid of recommended habits, and runs the sign-in
 * flow for each item. Every resume calls loadActionList, whose success callback passes the
 * response to setData(MicroActListResponse); that method fills both adapters and caches the result
 * in the response field. Item callbacks from either adapter open a sign-in dialog, the history
 * screen or the add screen. A sign-in goes to loadSignIn, which refreshes the list and opens a
 * follow-up dialog whose note is saved by loadModSave. The cached response decides whether loading
 * and error views may take over the screen.
 */
package cn.dalmero.cucurbithealth.ui.activity.action;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.listener.MicroActListListener;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActList;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActListResponse;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActionSignInResponse;
import cn.dalmero.cucurbithealth.model.event.action.ActionFolderCloseEvent;
import cn.dalmero.cucurbithealth.model.http.api.action.MicroActListApi;
import cn.dalmero.cucurbithealth.model.http.api.action.MicroActionModSaveApi;
import cn.dalmero.cucurbithealth.model.http.api.action.MicroActionSignInApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.model.http.request.action.MicroActionModSaveRequest;
import cn.dalmero.cucurbithealth.model.http.request.action.MicroActionSignInRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.action.ActionHabitListAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.action.ActionHabitListRecommendAdapter;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandGridView;
import com.dalmero.library.view.ExpandListView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class HabitListActivity extends BaseTitleCompatActivity {

    @BindView(R.id.gridView)
    ExpandGridView gridView;
    @BindView(R.id.listView)
    ExpandListView listView;
    @BindView(R.id.contentLayout)
    FrameLayout contentLayout;
    @BindView(R.id.btnRightImg)
    ImageView btnRightImg;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    /**
     * Backs the main ExpandListView; its callbacks route to the sign-in, history and add handlers
     * set in setData().
     */
    private ActionHabitListAdapter adapter;
    /**
     * Backs the recommended-habit grid. It gets the same three callbacks as the main list.
     */
    private ActionHabitListRecommendAdapter recommendAdapter;
    /**
     * Last successful list response. While it is null, onStart and onError may replace the content
     * with the spinner or error layout. Once it is set, later refreshes leave the existing list on
     * screen.
     */
    private MicroActListResponse response;


    /**
     * The adapters are created here, before any request. The first loadActionList comes from
     * onResume, which runs after onCreate, so onSuccess always finds both adapters.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    /**
     * Reloads on every resume. That covers the first start and each return from the history or add
     * screens started from this activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadActionList();
    }

    private void initView() {
        setBackView();
        setTitleText("健康习惯");
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    /**
     * Both adapters start with null data and receive identical listeners. Sign-in opens the
     * dialog, history passes planId and name, and add passes the action id, name, icon URL and the
     * whole item under "data".
     */
    private void setData() {
        adapter = new ActionHabitListAdapter(getContext(), null);
        listView.setAdapter(adapter);
        recommendAdapter = new ActionHabitListRecommendAdapter(getContext(), null);
        gridView.setAdapter(recommendAdapter);
        adapter.setListListener(new MicroActListListener() {
            @Override
            public void onSignInEvent(MicroActList microActList) {
                showSignInDialog(microActList);
            }

            @Override
            public void onHistoryEvent(MicroActList microActList) {
                Intent intent = new Intent(getContext(), HabitHistoryActivity.class);
                intent.putExtra("planId",microActList.getPlanId());
                intent.putExtra("name",microActList.getName());
                startActivity(intent);
            }

            @Override
            public void onAddEvent(MicroActList microActList) {
                Intent intent = new Intent(getContext(), HabitAddActivity.class);
                intent.putExtra("sub_id",microActList.getMicroActionId());
                intent.putExtra("title_name",microActList.getName());
                intent.putExtra("picture",microActList.getIconUrl());
                // Passing the item itself as an extra relies on MicroActList being Serializable or
                // Parcelable, because those are the only putExtra overloads that accept objects.
                intent.putExtra("data",microActList);
                startActivity(intent);
            }
        });

        recommendAdapter.setListListener(new MicroActListListener() {
            @Override
            public void onSignInEvent(MicroActList microActList) {
                showSignInDialog(microActList);
            }

            @Override
            public void onHistoryEvent(MicroActList microActList) {
                Intent intent = new Intent(getContext(), HabitHistoryActivity.class);
                intent.putExtra("planId",microActList.getPlanId());
                intent.putExtra("name",microActList.getName());
                startActivity(intent);
            }

            @Override
            public void onAddEvent(MicroActList microActList) {
                Intent intent = new Intent(getContext(), HabitAddActivity.class);
                intent.putExtra("sub_id",microActList.getMicroActionId());
                intent.putExtra("title_name",microActList.getName());
                intent.putExtra("picture",microActList.getIconUrl());
                intent.putExtra("data",microActList);
                startActivity(intent);
            }
        });
    }

    /**
     * The retry button inside errorLayout repeats the same list request.
     */
    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view){
        loadActionList();
    }

    /**
     * Fetches the list with a fresh UserRequest. The callbacks switch views based on whether a
     * response has been cached yet.
     */
    private void loadActionList() {
        UserRequest request = new UserRequest();
        MicroActListApi api = new MicroActListApi(new HttpOnNextListener<MicroActListResponse>() {
            @Override
            public void onStart() {
                // On first open, response is null, so content and error views are hidden and the
                // spinner shows. On later resumes, response is non-null and the old list stays
                // visible while the refresh runs.
                if(response == null) {
                    contentLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    showLoadding();
                }
            }

            @Override
            public void onSuccess(MicroActListResponse microActListResponse) {
                errorLayout.setVisibility(View.GONE);
                // A null body shows noDataLayout and leaves the content hidden. A non-null body
                // reveals the content before the adapters are filled.
                if (microActListResponse != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                    setData(microActListResponse);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                hideLoadding();
            }

            @Override
            public void onError(String message) {
                // Errors after a successful load are ignored, so the previously loaded list stays
                // in place.
                if(response == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * The grid is shown only for a non-empty recommend list. For a null or empty list, topLayout
     * is hidden but recommendAdapter keeps whatever items it had. The main list is always
     * replaced, even with null. The response is cached last, after the views are updated.
     */
    private void setData(MicroActListResponse microActListResponse) {
        if(microActListResponse.getRecommendList() != null && microActListResponse.getRecommendList().size() > 0) {
            topLayout.setVisibility(View.VISIBLE);
            recommendAdapter.setActLists(microActListResponse.getRecommendList());
        }else{
            topLayout.setVisibility(View.GONE);
        }
        adapter.setActLists(microActListResponse.getMicroActionList());
        response = microActListResponse;
    }

    /**
     * Builds a dialog that slides up from the bottom for one item. The title prefers the
     * sub-action name, and the subtitle shows the total and consecutive days. Listeners are
     * attached after show(). Both answer buttons pass the dialog to loadSignIn, so it closes only
     * when the server call succeeds.
     */
    private void showSignInDialog(MicroActList item) {
        CBDialogBuilder builder = new CBDialogBuilder(this, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.action_signin_dialog_layout, null);
        TextView btnNotFinish = (TextView) view.findViewById(R.id.btnNotFinish);
        TextView btnIdo = (TextView) view.findViewById(R.id.btnIdo);
        ImageView btnClose = (ImageView) view.findViewById(R.id.btnClose);
        TextView encourage = (TextView) view.findViewById(R.id.encourage);
        LinearLayout encourageLayout = (LinearLayout) view.findViewById(R.id.encourageLayout);
        ImageView picIcon = (ImageView) view.findViewById(R.id.picIcon);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView titleSub = (TextView) view.findViewById(R.id.titleSub);
        PicUtils.showPic(item.getIconUrl(), picIcon);
        title.setText(item.getSubMicroActionName() != null ? item.getSubMicroActionName() : item.getName());
        // For example, totals of 12 and 3 give a line stating 12 days in total and 3 consecutive
        // check-in days.
        titleSub.setText("总共坚持" + item.getTotaltDay() + "天，连续打卡" + item.getSerialDay() + "天了");
        // The encourage block appears only when the item has non-empty encourage text; otherwise
        // its layout is removed.
        if(item != null && !StringUtils.isEmpty(item.getEncourage())){
            encourageLayout.setVisibility(View.VISIBLE);
            encourage.setText(item.getEncourage());
        }else{
            encourageLayout.setVisibility(View.GONE);
        }
        builder.setView(view);
        Dialog dialog = builder.create();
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
                // 0 marks the habit as not done today; 1 (btnIdo) marks it done.
                loadSignIn(item,dialog,0);
            }
        });
        btnIdo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSignIn(item,dialog,1);
            }
        });
    }

    /**
     * Shown after a "done" sign-in. It fills the vitality points and the streak from the sign-in
     * response, then lets the user attach a note.
     */
    private void showFeelIdoDialog(MicroActionSignInResponse response) {
        CBDialogBuilder builder = new CBDialogBuilder(this, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.action_feel_ido_dialog_layout, null);
        TextView btnFinish = (TextView) view.findViewById(R.id.btnFinish);
        ImageView btnClose = (ImageView) view.findViewById(R.id.btnClose);
        EditText feelContent = (EditText) view.findViewById(R.id.feelContent);
        TextView titleSub = (TextView) view.findViewById(R.id.titleSub);
        TextView value = (TextView) view.findViewById(R.id.value);
        value.setText("获得" + response.getVitalityValue() + "个活力值");
        titleSub.setText("恭喜您，已连续" + response.getSerialDay() + "天完成打卡了");
        feelContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // This only warns once the text reaches 500 characters; nothing here truncates
                    // the text or blocks sending it.
                    if (s.toString().length() >= 500) {
                        ToastUtils.showToast(getContext(), "超过500字了");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.show();
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(feelContent.getText().toString().trim())) {
                    // The untrimmed text is sent, whatever its length and even if it is empty.
                    loadModSave(response, feelContent.getText().toString(), dialog);
                } else {
                    loadModSave(response, feelContent.getText().toString(), dialog);
                }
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
     * Shown after a "not done" sign-in. It has no statistics, only a note field saved through
     * loadModSave.
     */
    private void showFeelNofinishDialog(MicroActionSignInResponse response) {
        CBDialogBuilder builder = new CBDialogBuilder(this, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.action_feel_nofinish_dialog_layout, null);
        TextView btnFinish = (TextView) view.findViewById(R.id.btnFinish);
        ImageView btnClose = (ImageView) view.findViewById(R.id.btnClose);
        EditText feelContent = (EditText) view.findViewById(R.id.feelContent);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.show();
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(feelContent.getText().toString().trim())) {
                    loadModSave(response, feelContent.getText().toString(), dialog);
                } else {
                    loadModSave(response, feelContent.getText().toString(), dialog);
                }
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
     * planId is converted to a String for the request, and isFinish is sent as 0 or 1. On success
     * the list is reloaded first, then the follow-up dialog matching isFinish opens, and the
     * sign-in dialog closes last. A null response skips the follow-up dialog but still closes the
     * sign-in dialog. Only onSuccess is overridden, so after a failure the sign-in dialog stays
     * open.
     */
    private void loadSignIn(MicroActList item, Dialog dialog, final int isFinish) {
        MicroActionSignInRequest request = new MicroActionSignInRequest();
        request.setPlanId(String.valueOf(item.getPlanId()));
        request.setMicroActionId(item.getMicroActionId());
        request.setSubMicroActionId(item.getSubMicroActionId());
        request.setIsFinish(isFinish);
        MicroActionSignInApi api = new MicroActionSignInApi(new HttpOnNextListener<MicroActionSignInResponse>() {
            @Override
            public void onSuccess(MicroActionSignInResponse microActionSignInResponse) {
                loadActionList();
                if(microActionSignInResponse != null) {
                    if (isFinish == 0) {
                        showFeelNofinishDialog(microActionSignInResponse);
                    } else {
                        showFeelIdoDialog(microActionSignInResponse);
                    }
                }
                dialog.dismiss();
            }

        }, this);
        // Displays a blocking progress indicator with the given loading text while the request
        // runs.
        api.setShowProgress(true);
        api.setLoadContent("签到中");
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * Attaches the note to the sign-in record identified by signId from the sign-in response. The
     * dialog is dismissed only on success, so after a failure the typed note is still there to
     * resend.
     */
    private void loadModSave(MicroActionSignInResponse response, String note, Dialog dialog) {
        MicroActionModSaveRequest request = new MicroActionModSaveRequest();
        request.setSignId(response.getSignId());
        request.setMod(note);
        MicroActionModSaveApi api = new MicroActionModSaveApi(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String s) {
                dialog.dismiss();
            }
        }, this);
        api.setShowProgress(true);
        api.setLoadContent("完成中");
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * Closes this screen whenever an ActionFolderCloseEvent is delivered, and handles it on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeEvent(ActionFolderCloseEvent event){
        finish();
    }

    private void initData() {

    }

    /**
     * Layout resource for this screen, supplied through the base class's getLayoutId hook.
     */
    @Override
    public int getLayoutId() {
        return R.layout.action_habit_list_layout;
    }
}
