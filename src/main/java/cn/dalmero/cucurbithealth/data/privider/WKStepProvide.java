/*
 * Caches daily step totals for each user in SharedPreferences "wk_step_list". Each key is
 * "STEP_DATE_" followed by the user id and the millisecond start of the day. One instance is
 * created lazily for the process. loadData passes every stored entry to a PreferenceItem.IntItem,
 * which holds the in-memory map. addStep updates that map and the editor together, so getStep sees
 * the new value at once.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.Context;
import android.content.SharedPreferences;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.model.http.request.user.StepUploadRequest;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import java.util.Map;

/**************************************************************************************************
 * 步数本地缓存信息，按用户和日期保存每天的步数
 *************************************************************************************************/


public class WKStepProvide extends AbstractDataProvider{

    private static WKStepProvide instance;
    private String STEP_DATE = "STEP_DATE_";
    private PreferenceItem.IntItem stepList;

    private WKStepProvide(Context context) {
        sharedPreferences = context.getSharedPreferences("wk_step_list",Context.MODE_PRIVATE);
        loadData();
    }

    /**
     * The first caller's Context is the one used to open the preferences file. Later contexts are
     * ignored.
     */
    public static WKStepProvide getInstance(Context context){
        if(instance == null){
            synchronized (WKStepProvide.class) {
                if (instance == null) {
                    instance = new WKStepProvide(context);
                }
            }
        }
        return instance;
    }
    @Override
    protected void loadData() {
        Map<String,?> all = sharedPreferences.getAll();
        stepList = new PreferenceItem.IntItem(STEP_DATE,sharedPreferences,all);
    }

    @Override
    public void saveData() {
        stepList.saveAll();
    }


    public void addStep(StepUploadRequest.Step step){
        SharedPreferences.Editor edit = sharedPreferences.edit();
        long dayTime = DateUtils.getDayStartTime(step.getDataTime());
        int stepAll = step.getStep();
        // Example key: user id "42" and day start 1700000000000 give "STEP_DATE_421700000000000".
        // The value is the record's step count and replaces any earlier value for that day rather
        // than adding to it.
        stepList.getItems().put(STEP_DATE+ CuApplication.getHttpDataPreference().getUserId()+dayTime,stepAll);
        stepList.putInstance(edit,STEP_DATE+ CuApplication.getHttpDataPreference().getUserId()+dayTime,stepAll);
        edit.apply();
    }

    public int getStep(long time){
        long dayTime = DateUtils.getDayStartTime(time);
        Integer step = stepList.getItems().get(STEP_DATE+ CuApplication.getHttpDataPreference().getUserId()+dayTime);
        // A day with no stored entry for the current user reads as 0.
        return step==null?0:step;
    }
}
