/*
 * Shows the tree task monitor list and lets the user record weight or waistline values. On every
 * resume, and when retry is pressed, loadTaskMonitor fetches a TaskMonitor and hands it to a
 * TreeMonitorAdapter. The cached taskMonitor decides whether the loading and error views appear.
 * showWeightAdd opens a chooser that leads to a ruler dialog, and its confirm posts the value
 * through loadDataSave using the date held in cashDate and cashDateTime. A successful save updates
 * the stored profile value and reloads the list; if vitality points were awarded, it also shows a
 * reward dialog that a Handler closes after a countdown.
 */
package cn.dalmero.cucurbithealth.ui.activity.tree;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.monitor.VitalityValueResponse;
import cn.dalmero.cucurbithealth.model.bean.tree.TaskMonitor;
import cn.dalmero.cucurbithealth.model.http.api.monitor.MonitorWeightSaveApi;
import cn.dalmero.cucurbithealth.model.http.api.tree.TreeTaskMonitorApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.model.http.request.monitor.WeightSaveRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.tree.TreeMonitorAdapter;
import cn.dalmero.cucurbithealth.ui.view.ruler.HeightRulerView;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.dialog.CalendarDialog;

import com.dalmero.library.dialog.CBDialogBuilder;

import java.util.Date;

/**
 * 监控列表
 */
public class TreeMonitorActivity extends BaseTitleCompatActivity {

    /**
     * The views below are assigned by TreeMonitorActivity_ViewBinding from the layout given by
     * getLayoutId, and are set back to null on unbind.
     */
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Holds the last non-null result from loadTaskMonitor; while it is null the spinner and error
     * layout are used, and once it is set later reloads refresh the list without them.
     */
    private TaskMonitor taskMonitor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initView();
        setData();
    }

    private void initData(){

    }

    private void initView(){
        setBackView();
    }

    private void setData(){

    }

    @Override
    public int getLayoutId() {
        return R.layout.tree_monitor_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, including the first one after onCreate, so the list is
        // reloaded whenever the screen returns to the foreground.
        loadTaskMonitor();
    }

    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View v){
        // Reuses the normal load; because taskMonitor is still null after a failed first load,
        // onStart hides the error layout and shows the spinner again.
        loadTaskMonitor();
    }

    private void loadTaskMonitor(){
        UserRequest userRequest = new UserRequest();
        TreeTaskMonitorApi treeTaskMonitorApi = new TreeTaskMonitorApi(new HttpOnNextListener<TaskMonitor>() {
            @Override
            public void onStart() {
                super.onStart();
                // Only a first load hides the list and shows the spinner; when data is already
                // shown, the refresh happens behind the current list.
                if (taskMonitor == null){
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
            public void onError(String e) {
                super.onError(e);

                // The error layout appears only if nothing was loaded yet, so a failed refresh
                // leaves the existing list on screen.
                if (taskMonitor == null){
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(TaskMonitor monitor) {
                // A null body counts as no data rather than an error, so the no-data text is shown
                // instead of errorLayout.
                if (monitor != null){
                    noDataLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    setData(monitor);
                }else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        treeTaskMonitorApi.addRequstBody(userRequest);
        httpManager.doHttpDealF(treeTaskMonitorApi);
    }

    private void setData(TaskMonitor monitor){
        // A new adapter is built on every successful load instead of updating the old one, and the
        // result is then cached so later onStart calls skip the loading state.
        listView.setAdapter(new TreeMonitorAdapter(this, monitor));
        this.taskMonitor = monitor;
    }

    public void showWeightAdd(){
        // Resets the picked date to today and cashDateTime to 0, so a date chosen in an earlier
        // dialog does not carry into this one.
        cashDate = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");
        cashDateTime = 0;
        CBDialogBuilder builder = new CBDialogBuilder(getContext(),1.f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setDialoglocation(11);
        builder.setTouchOutSideCancelable(true);
        View addView = LayoutInflater.from(getContext()).inflate(R.layout.monitor_weight_add_dialog_layout, null);
        ImageView btnClose = (ImageView) addView.findViewById(R.id.btnClose);
        TextView btnAddWeight = (TextView) addView.findViewById(R.id.btnAddWeight);
        TextView btnAddWaistline = (TextView) addView.findViewById(R.id.btnAddwaistline);
        View monitorWeightAddLayoutTime = addView.findViewById(R.id.monitorWeightAddLayoutTime);
        final TextView monitorWeightAddTvTime = (TextView) addView.findViewById(R.id.monitorWeightAddTvTime);

        monitorWeightAddTvTime.setText(DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy年M月d日"));

        builder.setView(addView);
        final Dialog dialog = builder.create();
        dialog.show();

        monitorWeightAddLayoutTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeSelectDialog(monitorWeightAddTvTime);
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnAddWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the weight ruler dialog and closes this chooser; the chosen date stays in
                // cashDate and cashDateTime for the later save.
                showWeightAddWeight();
                dialog.dismiss();
            }
        });

        btnAddWaistline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWeightAddWaistline();
                dialog.dismiss();
            }
        });
    }

    /**
     * The date preselected in the calendar dialog, as yyyy-MM-dd, updated whenever the user picks
     * a date.
     */
    private String cashDate = DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");
    /**
     * The picked date in epoch milliseconds; 0 means none was picked, and loadDataSave then stamps
     * the record with the current time.
     */
    private long cashDateTime = 0;
    private void showTimeSelectDialog(final TextView tvTime){
        // Opens the calendar on cashDate; a picked date updates both cached fields and the label
        // passed in.
        new CalendarDialog().monitorDateDialog(getContext(), cashDate, new CalendarDialog.DateChangeListener() {
            @Override
            public void dateChange(Date date) {
                cashDate = DateUtils.getStringByFormat(date.getTime(), "yyyy-MM-dd");
                cashDateTime = date.getTime();
                tvTime.setText(DateUtils.getStringByFormat(date.getTime(), "yyyy年M月d日"));
            }
        }).show();
    }

    private void showWeightAddWeight(){
        float weight = CuApplication.getUserInfoDataProvider().getWeight();
        // A non-positive stored weight falls back to 70 when getSex returns 1, and to 50
        // otherwise.
        if (weight <= 0){
            if (CuApplication.getUserInfoDataProvider().getSex() == 1){
                weight = 70;
            }else {
                weight = 50;
            }
        }
        CBDialogBuilder builder = new CBDialogBuilder(getContext(),1.f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setDialoglocation(11);
        builder.setTouchOutSideCancelable(true);
        View addView = LayoutInflater.from(getContext()).inflate(R.layout.monitor_weight_add_weight_dialog_layout, null);
        TextView btnCancel = (TextView) addView.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) addView.findViewById(R.id.btnComfirm);
        final HeightRulerView rulerWeight = (HeightRulerView) addView.findViewById(R.id.rulerWeight);
        final TextView valueWeight = (TextView) addView.findViewById(R.id.valueWeight);
        valueWeight.setText(String.valueOf(weight));

        rulerWeight.setParam(dip2px(7), dip2px(14), dip2px(14),
                dip2px(7), dip2px(6), dip2px(12));
        // Widens the bounds so they contain the start value: a stored 15 gives 15 to 200, a stored
        // 250 gives 20 to 250, and 60 keeps 20 to 200.
        float minRange = weight < 20 ? weight : 20;
        float maxRange = weight > 200 ? weight : 200;
        rulerWeight.initViewParam(weight, minRange,
                maxRange, 1);
        // Mirrors the ruler position into the label while dragging; on confirm the saved value is
        // read from the ruler itself.
        rulerWeight.setValueChangeListener(new HeightRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                valueWeight.setText(String.valueOf(value));
            }
        });

        builder.setView(addView);
        final Dialog dialog = builder.create();
        dialog.show();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 marks a weight record; the dialog is passed along and is dismissed only
                // inside the save's onSuccess.
                loadDataSave(rulerWeight.getValue(), 1, dialog);
            }
        });
    }

    private void showWeightAddWaistline(){
        float waistline = CuApplication.getUserInfoDataProvider().getWaistline();
        if (CuApplication.getUserInfoDataProvider().getSex() == 1){
            waistline = 80;
        }else {
            waistline = 75;
        }
        CBDialogBuilder builder = new CBDialogBuilder(getContext(),1.f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setDialoglocation(11);
        builder.setTouchOutSideCancelable(true);
        View addView = LayoutInflater.from(getContext()).inflate(R.layout.monitor_weight_add_waistline_dialog_layout, null);
        TextView btnCancel = (TextView) addView.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) addView.findViewById(R.id.btnComfirm);
        final HeightRulerView rulerWeight = (HeightRulerView) addView.findViewById(R.id.rulerWeight);
        final TextView valueWeight = (TextView) addView.findViewById(R.id.valueWeight);
        valueWeight.setText(String.valueOf(waistline));

        rulerWeight.setParam(dip2px(7), dip2px(14), dip2px(14),
                dip2px(7), dip2px(6), dip2px(12));
        // The fixed bounds of 40 to 200 contain both starting values, 80 and 75.
        rulerWeight.initViewParam(waistline, 40,
                200, 1);
        rulerWeight.setValueChangeListener(new HeightRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                valueWeight.setText(String.valueOf(value));
            }
        });

        builder.setView(addView);
        final Dialog dialog = builder.create();
        dialog.show();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDataSave(rulerWeight.getValue(), 2, dialog);
            }
        });
    }

    private void loadDataSave(final float value, final int type, final Dialog dialog){
        WeightSaveRequest request = new WeightSaveRequest();
        request.setIndexValue(value);
        request.setType(type);
        // Uses the picked date when one exists, otherwise the moment of saving.
        request.setDataTime(cashDateTime == 0 ? System.currentTimeMillis() : cashDateTime);
        MonitorWeightSaveApi api = new MonitorWeightSaveApi(new HttpOnNextListener<VitalityValueResponse>() {
            @Override
            public void onSuccess(VitalityValueResponse response) {
                // The reward dialog appears only for a positive vitality value; a null response
                // still updates the profile and reloads.
                if (response != null && response.getVitalityValue() > 0){
                    showRewardDialog(response.getVitalityValue());
                }
                // Stores the saved value in the local user profile: type 1 as weight, any other
                // type as waistline.
                if (type == 1){
                    CuApplication.getUserInfoDataProvider().setWeight(value);
                }else {
                    CuApplication.getUserInfoDataProvider().setWaistline(value);
                }
                // Refetches the task list so the new record is reflected, then closes the input
                // dialog.
                loadTaskMonitor();
                dialog.dismiss();
            }
        }, this);
        api.addRequstBody(request);
        api.setLoadContent("保存中");
        api.setShowProgress(true);
        httpManager.doHttpDealF(api);
    }

    public int dip2px(float dpValue) {
        // Converts dp to pixels by density and rounds to the nearest integer by adding 0.5 before
        // truncating: 7 dp at density 1.5 is 10.5, plus 0.5 gives 11.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The reward dialog currently on screen, read by the handler when the countdown ends.
     */
    private Dialog dialog;
    /**
     * Ticks left before the reward dialog closes, reset to 3 for each new reward.
     */
    private int countDown = 3;
    private void showRewardDialog(int vitalityValue){
        countDown = 3;
        CBDialogBuilder builder = new CBDialogBuilder(getContext(),1.f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(true);
        View addView = LayoutInflater.from(getContext()).inflate(R.layout.vitality_reward_dialog_layout, null);
        TextView vitalityValueTV = (TextView) addView.findViewById(R.id.vitalityValue);
        vitalityValueTV.setText("恭喜您获得" + vitalityValue + "个活力值");

        builder.setView(addView);
        dialog = builder.create();
        dialog.show();

        // Drops any pending tick from an earlier reward, so only one countdown chain runs and the
        // new dialog gets the full count.
        if (handler.hasMessages(1001)){
            handler.removeMessages(1001);
        }
        // First tick after one second; starting from 3, ticks at 1, 2 and 3 seconds lower it to 0,
        // and the tick at about 4 seconds dismisses the dialog.
        handler.sendEmptyMessageDelayed(1001, 1000);
    }

    // Counts down once per second and closes the reward dialog when it reaches zero
    private Handler handler=new Handler(){

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001){
                if (countDown <= 0){
                    if (dialog != null){
                        dialog.dismiss();
                    }
                    if (handler.hasMessages(1001)){
                        handler.removeMessages(1001);
                    }
                }else {
                    // Schedules the next tick before decrementing, so the chain continues until a
                    // tick finds countDown at 0.
                    handler.sendEmptyMessageDelayed(1001, 1 * 1000);
                    countDown--;
                }
            }
        }
    };
}
