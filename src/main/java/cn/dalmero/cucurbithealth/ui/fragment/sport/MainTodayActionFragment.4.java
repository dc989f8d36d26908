package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActPlanList;
import cn.dalmero.cucurbithealth.model.bean.monitor.BloodPressure;
import cn.dalmero.cucurbithealth.model.bean.monitor.BloodSugar;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthActionInfo;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthDietRecord;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthSportPlan;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthWeightMonitor;
import cn.dalmero.cucurbithealth.ui.fragment.BaseViewPagerV4Fragment;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;
import com.dalmero.library.utils.common.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

/**
 * Today's action card on the sport page. It shows sport plan, habits, diet, weight, blood pressure
 * and blood sugar sections, each hidden when its data is absent.
 */
public class MainTodayActionFragment extends BaseViewPagerV4Fragment {
    @BindView(R.id.emptyContent)
    LinearLayout emptyContent;
    @BindView(R.id.contentLayout)
    View mContentLayout;

    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.projectDesc)
    TextView projectDesc;
    @BindView(R.id.projectBg)
    RoundedImageView projectBg;
    @BindView(R.id.tvPlanIsNew)
    TextView mTvPlanIsNew;

    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.weightFlag)
    View weightFlag;
    @BindView(R.id.waistlineFlag)
    View waistlineFlag;

    @BindView(R.id.btnProjectFinish)
    FrameLayout btnProjectFinish;
    @BindView(R.id.projectRestLayout)
    RelativeLayout projectRestLayout;
    @BindView(R.id.projectTrainLayout)
    FrameLayout projectTrainLayout;
    @BindView(R.id.btnAddProjectSub)
    FrameLayout btnAddProjectSub;
    @BindView(R.id.habitBtn4)
    FrameLayout habitBtn4;
    @BindView(R.id.btnAddHabitSub)
    FrameLayout btnAddHabitSub;
    @BindView(R.id.statusProject)
    TextView statusProject;
    @BindView(R.id.statusHabit)
    TextView statusHabit;
    @BindView(R.id.statusDiet)
    TextView statusDiet;
    @BindView(R.id.statusWeight)
    TextView statusWeight;
    @BindView(R.id.statusPressure)
    TextView statusPressure;
    @BindView(R.id.statusSugar)
    TextView statusSugar;

    @BindView(R.id.projectLayout)
    LinearLayout projectLayout;
    @BindView(R.id.habitLayout)
    LinearLayout habitLayout;
    @BindView(R.id.dietLayout)
    LinearLayout dietLayout;
    @BindView(R.id.weightLayout)
    LinearLayout weightLayout;
    @BindView(R.id.pressureLayout)
    LinearLayout pressureLayout;
    @BindView(R.id.sugarLayout)
    LinearLayout sugarLayout;

    @BindView(R.id.habitBtn5)
    LinearLayout habitBtn5;

    @BindView(R.id.btnClick1)
    LinearLayout btnClick1;
    @BindView(R.id.btnClick2)
    LinearLayout btnClick2;
    @BindView(R.id.btnClick3)
    LinearLayout btnClick3;
    @BindView(R.id.btnClick4)
    LinearLayout btnClick4;
    @BindView(R.id.btnClick5)
    LinearLayout btnClick5;

    @BindView(R.id.dietFlag1)
    View dietFlag1;
    @BindView(R.id.dietFlag2)
    View dietFlag2;
    @BindView(R.id.dietFlag3)
    View dietFlag3;
    @BindView(R.id.dietFlag4)
    View dietFlag4;

    @BindView(R.id.dietName1)
    TextView dietName1;
    @BindView(R.id.dietName2)
    TextView dietName2;
    @BindView(R.id.dietName3)
    TextView dietName3;
    @BindView(R.id.dietName4)
    TextView dietName4;

    @BindView(R.id.weightName)
    TextView weightName;
    @BindView(R.id.weightValue)
    TextView weightValue;
    @BindView(R.id.weightUnit)
    TextView weightUnit;

    @BindView(R.id.waistlineName)
    TextView waistlineName;
    @BindView(R.id.waistlineValue)
    TextView waistlineValue;
    @BindView(R.id.waistlineUnit)
    TextView waistlineUnit;

    /**
     * Parallel per-slot lists for habits. Index i in each list refers to the same habit button, so
     * picIconList, nameList and habitFlagList need at least habitBtnList.size() entries.
     */
    private List<FrameLayout> habitBtnList = new ArrayList<>();
    private List<ImageView> picIconList = new ArrayList<>();
    private List<TextView> nameList = new ArrayList<>();
    private List<View> habitFlagList = new ArrayList<>();

    /**
     * Per-monitor-point pressure views, indexed by monitor point minus one. setData touches
     * indices 0 to 3, so each list needs at least four entries.
     */
    private List<TextView> pressureValueList = new ArrayList<>();
    private List<TextView> pressureUnitList = new ArrayList<>();
    private List<TextView> pressureNameList = new ArrayList<>();
    private List<View> pressureFlagList = new ArrayList<>();
    private List<TextView> pressureStateList = new ArrayList<>();
    private List<TextView> pressureStateList1 = new ArrayList<>();

    private HealthActionInfo healthActionInfo;

    /**
     * setData dereferences this whenever stepSyncTime is positive, so it must be non-null by then.
     */
    private AppPreferences appPreferences = null;

    /**
     * Rebuilds every section from scratch, so any view a branch may have shown is set explicitly
     * again. The info object is kept only after rendering finishes.
     */
    private void setData(HealthActionInfo healthActionInfo) {
        setFirstMoniror(healthActionInfo);
        // Zero or negative sync times are ignored. The stored value only ever moves forward, so an
        // older response cannot roll it back.
        if (healthActionInfo.getStepSyncTime() > 0) {
            if (appPreferences.getLong("stepSyncTime", 0) < healthActionInfo.getStepSyncTime()) {
                appPreferences.put("stepSyncTime", healthActionInfo.getStepSyncTime());
            }
        }
        // The empty placeholder shows only when every section is missing or hidden. A monitor that
        // exists with isShow 0 counts as missing.
        if(!(healthActionInfo.getSportPlan() == null
                && (healthActionInfo.getMicroAction() == null || healthActionInfo.getMicroAction().size() <= 0)
                && healthActionInfo.getDietRecord() == null
                && (healthActionInfo.getWeightMonitor() == null || healthActionInfo.getWeightMonitor().getIsShow() ==0)
                && (healthActionInfo.getBloodPressureMonitor() == null || healthActionInfo.getBloodPressureMonitor().getIsShow() == 0)
                && (healthActionInfo.getBloodSugarMonitor() == null || healthActionInfo.getBloodSugarMonitor().getIsShow() == 0))){
            emptyContent.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
            // With no plan, the add button replaces the whole plan block and the finish badge is
            // hidden.
            if(healthActionInfo.getSportPlan() == null) {
                projectLayout.setVisibility(View.GONE);
                btnAddProjectSub.setVisibility(View.VISIBLE);
                btnProjectFinish.setVisibility(View.GONE);
            }else{
                btnAddProjectSub.setVisibility(View.GONE);
                projectLayout.setVisibility(View.VISIBLE);
                HealthSportPlan sportPlan = healthActionInfo.getSportPlan();
                if(sportPlan.getIsNew() == 1){
                    mTvPlanIsNew.setVisibility(View.VISIBLE);
                }else {
                    mTvPlanIsNew.setVisibility(View.GONE);
                }
                // Progress of 1 or more wins over status. Both the rest and the train layouts are
                // hidden, and status is not read.
                if(sportPlan.getProgress() >= 1){
                    btnProjectFinish.setVisibility(View.VISIBLE);
                    projectRestLayout.setVisibility(View.GONE);
                    projectTrainLayout.setVisibility(View.GONE);
                }else{
                    btnProjectFinish.setVisibility(View.GONE);
                    // Status 1 is a training day. Status 2 and any other value fall back to the
                    // rest layout.
                    switch (sportPlan.getStatus()){
                        case 1:
                            projectRestLayout.setVisibility(View.GONE);
                            projectTrainLayout.setVisibility(View.VISIBLE);
                            PicUtils.showPic(sportPlan.getPicture(), projectBg);
                            projectName.setText(sportPlan.getName());
                            // The description joins action count, duration (converted by
                            // DataUtils.getMinuteDown), and calories, each followed by its unit
                            // text.
                            projectDesc.setText(sportPlan.getActionNum() + "个动作  " + DataUtils.getMinuteDown(sportPlan.getDuration()) + "分钟  " + sportPlan.getCalorie() + "千卡");

                            if(sportPlan.getTrainStatus() == 1){
                                statusProject.setVisibility(View.VISIBLE);
                            }else {
                                statusProject.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            projectRestLayout.setVisibility(View.VISIBLE);
                            projectTrainLayout.setVisibility(View.GONE);
                            break;
                        default:
                            projectRestLayout.setVisibility(View.VISIBLE);
                            projectTrainLayout.setVisibility(View.GONE);
                    }
                }
            }

            if(healthActionInfo.getMicroAction() != null && healthActionInfo.getMicroAction().size() > 0){
                habitLayout.setVisibility(View.VISIBLE);
                btnAddHabitSub.setVisibility(View.GONE);

                // The hint is shown only while the flag is false. The flag is set and saved at
                // once, so every later refresh hides it until something clears the flag. The same
                // pattern repeats for btnClick2 to btnClick5.
                if(!CuApplication.getAppPrivicer().isTodayAddFlag1()){
                    btnClick1.setVisibility(View.VISIBLE);
                    CuApplication.getAppPrivicer().setTodayAddFlag1(true);
                    CuApplication.getAppPrivicer().saveData();
                }else{
                    btnClick1.setVisibility(View.GONE);
                }

                List<MicroActPlanList> microAction = healthActionInfo.getMicroAction();
                // Counts habits with status 2. The badge at the end needs this to equal the list
                // size.
                int count = 0;
                for(MicroActPlanList microActPlanList : microAction){
                    if(microActPlanList.getStatus() == 2){
                        count ++;
                    }
                }
                // Slots past the end of the list become INVISIBLE rather than GONE, so the row
                // keeps its spacing. They are also disabled so they cannot be clicked.
                for(int i = 0; i < habitBtnList.size(); i++){
                    if(i < microAction.size()){
                        habitBtnList.get(i).setVisibility(View.VISIBLE);
                        habitBtnList.get(i).setEnabled(true);

                        // The sub-action name takes priority, and the plain action name is used
                        // only when it is empty.
                        if(StringUtils.isEmpty(microAction.get(i).getSubMicroActionName())){
                            nameList.get(i).setText(microAction.get(i).getMicroActionName());
                        }else {
                            nameList.get(i).setText(microAction.get(i).getSubMicroActionName());
                        }

                        if(microAction.get(i).getStatus() == 2){
                            habitFlagList.get(i).setVisibility(View.VISIBLE);
                        }else{
                            habitFlagList.get(i).setVisibility(View.GONE);
                        }

                        PicUtils.showPic(microAction.get(i).getIconUrl(), picIconList.get(i));
                    }else {
                        habitBtnList.get(i).setVisibility(View.INVISIBLE);
                        habitBtnList.get(i).setEnabled(false);
                    }
                }

                // When there are more habits than slots, habitBtn5 takes the place of habitBtn4.
                if(microAction.size() > habitBtnList.size()){
                    habitBtn5.setVisibility(View.VISIBLE);
                    habitBtn4.setVisibility(View.GONE);
                }else {
                    habitBtn5.setVisibility(View.GONE);
                }

                // The list is non-empty here, so the badge means every listed habit has status 2.
                if(count == microAction.size()){
                    statusHabit.setVisibility(View.VISIBLE);
                }else {
                    statusHabit.setVisibility(View.GONE);
                }
            }else{
                habitLayout.setVisibility(View.GONE);
                btnAddHabitSub.setVisibility(View.VISIBLE);
                btnClick1.setVisibility(View.GONE);
            }

            // line4 is the divider tied to the diet block, so it is shown and hidden together with
            // it.
            if(healthActionInfo.getDietRecord() == null){
                dietLayout.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
            }else{
                line4.setVisibility(View.VISIBLE);
                dietLayout.setVisibility(View.VISIBLE);

                if(!CuApplication.getAppPrivicer().isTodayAddFlag2()){
                    btnClick2.setVisibility(View.VISIBLE);
                    CuApplication.getAppPrivicer().setTodayAddFlag2(true);
                    CuApplication.getAppPrivicer().saveData();
                }else{
                    btnClick2.setVisibility(View.GONE);
                }

                HealthDietRecord dietRecord = healthActionInfo.getDietRecord();
                if(dietRecord.getBreakfast() == 1){
                    dietFlag1.setVisibility(View.VISIBLE);
                    dietName1.setText("早餐");
                }else {
                    dietFlag1.setVisibility(View.GONE);
                    dietName1.setText("+早餐");
                }
                if(dietRecord.getLunch() == 1){
                    dietFlag2.setVisibility(View.VISIBLE);
                    dietName2.setText("午餐");
                }else {
                    dietFlag2.setVisibility(View.GONE);
                    dietName2.setText("+午餐");
                }
                if(dietRecord.getDinner() == 1){
                    dietFlag3.setVisibility(View.VISIBLE);
                    dietName3.setText("晚餐");
                }else {
                    dietFlag3.setVisibility(View.GONE);
                    dietName3.setText("+晚餐");
                }
                if(dietRecord.getSnack() == 1){
                    dietFlag4.setVisibility(View.VISIBLE);
                    dietName4.setText("加餐");
                }else {
                    dietFlag4.setVisibility(View.GONE);
                    dietName4.setText("+加餐");
                }
                // The diet badge needs all four meals marked 1. Unrecorded meals show their name
                // with a leading plus as an add prompt.
                if(dietRecord.getBreakfast() == 1 && dietRecord.getSnack() == 1 && dietRecord.getDinner() == 1 && dietRecord.getLunch() == 1){
                    statusDiet.setVisibility(View.VISIBLE);
                }else {
                    statusDiet.setVisibility(View.GONE);
                }
            }

            // line1 and btnClick3 go with the weight block, so a hidden monitor hides them as
            // well.
            if(healthActionInfo.getWeightMonitor() == null || healthActionInfo.getWeightMonitor().getIsShow() == 0){
                weightLayout.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                btnClick3.setVisibility(View.GONE);
            }else{
                weightLayout.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);

                if(!CuApplication.getAppPrivicer().isTodayAddFlag3()){
                    btnClick3.setVisibility(View.VISIBLE);
                    CuApplication.getAppPrivicer().setTodayAddFlag3(true);
                    CuApplication.getAppPrivicer().saveData();
                }else{
                    btnClick3.setVisibility(View.GONE);
                }

                HealthWeightMonitor weightMonitor = healthActionInfo.getWeightMonitor();
                // A value of 0 or less counts as not recorded, and the name label is shown as a
                // prompt instead.
                if(weightMonitor.getWeight() > 0){
                    weightValue.setVisibility(View.VISIBLE);
                    weightUnit.setVisibility(View.VISIBLE);
                    weightName.setVisibility(View.GONE);
                    weightFlag.setVisibility(View.VISIBLE);
                    weightValue.setText(String.valueOf(weightMonitor.getWeight()));
                }else {
                    weightValue.setVisibility(View.GONE);
                    weightUnit.setVisibility(View.GONE);
                    weightName.setVisibility(View.VISIBLE);
                    weightFlag.setVisibility(View.GONE);
                }
                if(weightMonitor.getWaistline() > 0){
                    waistlineValue.setVisibility(View.VISIBLE);
                    waistlineUnit.setVisibility(View.VISIBLE);
                    waistlineName.setVisibility(View.GONE);
                    waistlineFlag.setVisibility(View.VISIBLE);
                    waistlineValue.setText(String.valueOf(weightMonitor.getWaistline()));
                }else {
                    waistlineValue.setVisibility(View.GONE);
                    waistlineUnit.setVisibility(View.GONE);
                    waistlineName.setVisibility(View.VISIBLE);
                    waistlineFlag.setVisibility(View.GONE);
                }

                // The weight badge needs both weight and waistline to be positive.
                if(weightMonitor.getWaistline() > 0 && weightMonitor.getWeight() > 0){
                    statusWeight.setVisibility(View.VISIBLE);
                }else {
                    statusWeight.setVisibility(View.GONE);
                }
            }

            if(healthActionInfo.getBloodPressureMonitor() == null || healthActionInfo.getBloodPressureMonitor().getIsShow() == 0){
                pressureLayout.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                btnClick4.setVisibility(View.GONE);
            }else{
                pressureLayout.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);

                // Reset first, because the code below only ever turns the badge on.
                statusPressure.setVisibility(View.GONE);

                if(!CuApplication.getAppPrivicer().isTodayAddFlag4()){
                    btnClick4.setVisibility(View.VISIBLE);
                    CuApplication.getAppPrivicer().setTodayAddFlag4(true);
                    CuApplication.getAppPrivicer().saveData();
                }else{
                    btnClick4.setVisibility(View.GONE);
                }

                List<BloodPressure> monitorRecordList = healthActionInfo.getBloodPressureMonitor().getMonitorRecordList();
                if (monitorRecordList != null && monitorRecordList.size() > 0) {
                    // Clear all four points first. Each record only updates its own point, so
                    // points without a record would otherwise keep stale values.
                    for(int i = 0; i < 4; i++){
                        pressureValueList.get(i).setVisibility(View.GONE);
                        pressureUnitList.get(i).setVisibility(View.GONE);
                        pressureNameList.get(i).setVisibility(View.VISIBLE);
                        pressureFlagList.get((i)).setVisibility(View.GONE);

                        pressureStateList.get(i).setVisibility(View.GONE);
                        pressureStateList1.get(i).setVisibility(View.GONE);
                    }
                    int count = 0;
                    for (BloodPressure bloodPressure : monitorRecordList) {
                        // Only readings where both numbers are positive count toward the badge. A
                        // record with a zero still fills its slot.
                        if(bloodPressure.getDiastolic() > 0 && bloodPressure.getSystolic() > 0){
                            count ++;
                        }

                        // monitorPoint is 1-based, so points 1 to 4 map to slots 0 to 3. A point
                        // outside the list range makes ArrayList.get throw.
                        pressureValueList.get(bloodPressure.getMonitorPoint() - 1).setVisibility(View.VISIBLE);
                        pressureUnitList.get(bloodPressure.getMonitorPoint() - 1).setVisibility(View.VISIBLE);
                        pressureNameList.get(bloodPressure.getMonitorPoint() - 1).setVisibility(View.GONE);
                        pressureFlagList.get((bloodPressure.getMonitorPoint() - 1)).setVisibility(View.VISIBLE);

                        // Shown as systolic/diastolic, for example 120/80.
                        pressureValueList.get(bloodPressure.getMonitorPoint() - 1).setText(String.valueOf(bloodPressure.getSystolic())+"/"+String.valueOf(bloodPressure.getDiastolic()));

                        // The high check runs first. A reading above either upper bound is marked
                        // high, even if the other value is below its lower bound.
                        if(bloodPressure.getDiastolic() > bloodPressure.getDiastolicUp() || bloodPressure.getSystolic() > bloodPressure.getSystolicUp()){
                            pressureStateList.get(bloodPressure.getMonitorPoint() - 1).setVisibility(View.GONE);
                            pressureStateList1.get(bloodPressure.getMonitorPoint() - 1).setVisibility(View.VISIBLE);
                            pressureFlagList.get((bloodPressure.getMonitorPoint() - 1)).setBackgroundResource(R.drawable.main_today_flag_high);
                        }else if(bloodPressure.getDiastolic() < bloodPressure.getDiastolicLower() || bloodPressure.getSystolic() < bloodPressure.getSystolicLower()){
                            pressureStateList.get(bloodPressure.getMonitorPoint() - 1).setVisibility(View.VISIBLE);
                            pressureStateList1.get(bloodPressure.getMonitorPoint() - 1).setVisibility(View.GONE);
                            pressureFlagList.get((bloodPressure.getMonitorPoint() - 1)).setBackgroundResource(R.drawable.main_today_flag_low);
                        }else{
                            pressureStateList.get(bloodPressure.getMonitorPoint() - 1).setVisibility(View.GONE);
                            pressureStateList1.get(bloodPressure.getMonitorPoint() - 1).setVisibility(View.GONE);
                            pressureFlagList.get((bloodPressure.getMonitorPoint() - 1)).setBackgroundResource(R.drawable.main_today_flag_normal);
                        }
                    }

                    // The badge appears only once four complete readings are counted.
                    if(count >= 4){
                        statusPressure.setVisibility(View.VISIBLE);
                    }
                } else {
                    for(int i = 0; i < 4; i++){
                        pressureValueList.get(i).setVisibility(View.GONE);
                        pressureUnitList.get(i).setVisibility(View.GONE);
                        pressureNameList.get(i).setVisibility(View.VISIBLE);
                        pressureFlagList.get((i)).setVisibility(View.GONE);

                        pressureStateList.get(i).setVisibility(View.GONE);
                        pressureStateList1.get(i).setVisibility(View.GONE);
                    }
                }
            }

            if(healthActionInfo.getBloodSugarMonitor() == null || healthActionInfo.getBloodSugarMonitor().getIsShow() == 0){
                sugarLayout.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                btnClick5.setVisibility(View.GONE);
            }else{
                sugarLayout.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);

                statusSugar.setVisibility(View.GONE);

                if(!CuApplication.getAppPrivicer().isTodayAddFlag5()){
                    btnClick5.setVisibility(View.VISIBLE);
                    CuApplication.getAppPrivicer().setTodayAddFlag5(true);
                    CuApplication.getAppPrivicer().saveData();
                }else{
                    btnClick5.setVisibility(View.GONE);
                }

                List<BloodSugar> monitorRecordList = healthActionInfo.getBloodSugarMonitor().getMonitorRecordList();
                // All ten sugar slots are cleared before any record fills its own slot, so stale
                // values do not remain.
                for(int i = 0; i < 10; i++){
                    setBloodSugarHasData(i, false);
                }

                if (monitorRecordList != null && monitorRecordList.size() > 0) {
                    int count = 0;
                    for(BloodSugar bloodSugar : monitorRecordList){
                        if(bloodSugar.getMonitorPoint() < 4){
                            // meal points 1-3 each fill two slots: before and after the meal
                            if(bloodSugar.getBloodSugar() != null){
                                count ++;
                                // Before-meal reading goes in slot 2p-2 and after-meal in slot
                                // 2p-1. For example, point 3 fills slots 4 and 5, and points 1 to
                                // 3 cover slots 0 to 5.
                                setBloodSugarData(bloodSugar.getMonitorPoint() * 2 - 2, bloodSugar, false);
                            }
                            if(bloodSugar.getBloodSugar2() != null){
                                count ++;
                                setBloodSugarData(bloodSugar.getMonitorPoint() * 2 - 1, bloodSugar, true);
                            }
                        }else{
                            if(bloodSugar.getBloodSugar() != null){
                                count ++;
                                int position = -1;
                                // Points 4 to 7 each have a single reading and map out of order: 4
                                // to slot 6, 7 to slot 7, 5 to slot 8, 6 to slot 9. Any other
                                // point leaves position at -1.
                                switch (bloodSugar.getMonitorPoint()){
                                    case 4:
                                        position = 6;
                                        break;
                                    case 5:
                                        position = 8;
                                        break;
                                    case 6:
                                        position = 9;
                                        break;
                                    case 7:
                                        position = 7;
                                        break;
                                }
                                setBloodSugarData(position, bloodSugar, false);
                            }
                        }
                    }
                    // Ten is the total slot count: six meal slots plus four single-reading points.
                    if(count >= 10){
                        statusSugar.setVisibility(View.VISIBLE);
                    }
                }
            }
        }else {
            emptyContent.setVisibility(View.VISIBLE);
            mContentLayout.setVisibility(View.GONE);
        }

        // Runs after both the empty and the content branch.
        crashRecover();

        this.healthActionInfo = healthActionInfo;
    }

}
