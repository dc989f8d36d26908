/*
 * Shows a single health vitality value as a number and an arc, with a chart fragment below it.
 * onCreate styles the title, then calls initData, initView and loadingData in that order. initData
 * resolves the report date from the intent, initView builds the chart fragment from that date, and
 * loadingData requests the value and writes it into the number and the arc when the request
 * succeeds. mIndex and mFragments track which fragment in the chart container is visible, and
 * setIndexSelected switches between them with hide and show.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.user.HealthActionVitalityResponse;
import cn.dalmero.cucurbithealth.model.http.api.user.HealthActionVitalityApi;
import cn.dalmero.cucurbithealth.model.http.request.user.HealthActionVitalityRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.fragment.user.UserReportVitalityFragment;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.ui.view.VitaArcProgress;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.StringUtils;

import net.grandcentrix.tray.AppPreferences;

public class ReportVitalityActivity extends BaseTitleCompatActivity {
    /**
     * Filled in by ReportVitalityActivity_ViewBinding, which writes these fields directly, so they
     * cannot be private.
     */
    @BindView(R.id.titleItem) RelativeLayout titleItem;
    @BindView(R.id.totalStep) FontNumTextView totalStep;
    @BindView(R.id.stepProgressBar) VitaArcProgress stepProgressBar;
    @BindView(R.id.btnRadioGroup) RadioGroup btnRadioGroup;
    private AppPreferences appPreferences = null;
    private String date;
    /**
     * Index into mFragments of the fragment being shown; it starts at 0.
     */
    private int mIndex ;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title text is white on the title bar, with a white back arrow.
        setTitleText("健康活力值");
        setBackView();
        setTitleTextColor(R.color.white_color);
        setLeftImage(R.drawable.nav_return_white);
        titleItem.setBackgroundColor(16777215);
        // initData must run before initView, because initFragment passes date to the fragment;
        // loadingData comes last because its callback writes into views.
        initData();
        initView();
        loadingData();
    }

    private void initView() {
        // The arc's progress is measured against 200, and loadData sets the vitality value as the
        // progress.
        stepProgressBar.setMax(200);

        initFragment();
        btnRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The week button selects index 0 and the month button selects index 1; any other
                // id is ignored.
                switch (checkedId){
                    case R.id.btnWeek:
                        setIndexSelected(0);
                        break;
                    case R.id.btnMoonth:
                        setIndexSelected(1);
                        break;
                }
            }
        });
    }

    private void initFragment() {
        UserReportVitalityFragment week = UserReportVitalityFragment.newInstance(2,date);
        mFragments = new Fragment[]{week};
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Any fragment already in the chart container, for example one restored after the activity
        // is recreated, is removed in the same transaction, so only the new one remains.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != null && f.getId() == R.id.lineChartContentLayout) {
                ft.remove(f);
            }
        }
        ft.add(R.id.lineChartContentLayout, week).commit();
        // mIndex is still 0 here, so this call returns at once, and the week fragment added above
        // stays visible.
        setIndexSelected(0);
    }

    private void setIndexSelected(int index) {
        // Reselecting the visible fragment does nothing, which avoids an empty transaction.
        if(mIndex == index){
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        //开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();

        // The current fragment is hidden rather than removed, so its state survives switching; the
        // target fragment is added on first use and only shown after that.
        transaction.hide(mFragments[mIndex]);
        if (!mFragments[index].isAdded()) {
            transaction.add(R.id.lineChartContentLayout, mFragments[index]).show(mFragments[index]);
        } else {
            transaction.show(mFragments[index]);
        }
        transaction.commit();
        // The index is updated only after the commit is queued.
        mIndex = index;
    }

    private void initData(){
        appPreferences = new AppPreferences(getContext());
        // The date comes from the "date" intent extra; if it is missing or empty, today's date
        // formatted as yyyy-MM-dd is used.
        date = getIntent().getStringExtra("date");
        if(StringUtils.isEmpty(date)){
            date  =  DateUtils.getStringByFormat(System.currentTimeMillis(),"yyyy-MM-dd");
        }
    }

    private void loadingData(){
        HealthActionVitalityRequest healthActionRequest = new HealthActionVitalityRequest();
        // The start and end times are both taken from the current clock.
        healthActionRequest.setStartTime(System.currentTimeMillis());
        healthActionRequest.setEndTime(System.currentTimeMillis());

        HealthActionVitalityApi healthActionApi = new HealthActionVitalityApi(new HttpOnNextListener<HealthActionVitalityResponse>() {
            @Override
            public void onSuccess(HealthActionVitalityResponse healthActionResponse) {
                // A null response leaves the initial view values untouched.
                if(healthActionResponse != null){
                    loadData(healthActionResponse);
                }
            }
        }, ReportVitalityActivity.this);
        healthActionApi.addRequstBody(healthActionRequest);
        // The request runs through the base activity's httpManager, and the result is delivered to
        // onSuccess.
        httpManager.doHttpDealF(healthActionApi);
    }

    private void loadData(HealthActionVitalityResponse healthActionResponse) {
        if(healthActionResponse != null){
            // The same integer appears as text and as arc progress.
            totalStep.setText(String.valueOf(healthActionResponse.getVitalityValue()));
            stepProgressBar.setProgress(healthActionResponse.getVitalityValue());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_report_vitality_layout;
    }

    /**
     * The fragments that setIndexSelected switches between; initFragment creates the array.
     */
    Fragment[] mFragments;
}
