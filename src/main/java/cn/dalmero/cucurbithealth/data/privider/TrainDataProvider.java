/*
 * Keeps training-related preferences in the private "commen_sharepererence" file, split into ten
 * PreferenceItem groups by key prefix. loadData takes one getAll snapshot and builds every group
 * from it, so each group sees the file as it was at that moment. saveData and clearAll forward to
 * every group in turn. Callers reach a group through its getter, then use its get and setAndSave
 * with keys that leave out the prefix.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.Context;

import java.util.Map;

/**
 * 训练数据的SharedPreference
 */
public class TrainDataProvider extends AbstractDataProvider {
    /**
     * 允许从本地获取训练计划最后更新的时间
     */
    private PreferenceItem.StringItem planLastModify;
    /**
     * Each item stores values under its prefix plus the caller's key, so key "3" is kept as
     * "plan_last_3".
     */
    private static final String KEY_PLAN_LAST_MODIFY = "plan_last_";

    /**
     * 允许从本地获取每日训练最后更新的时间
     */
    private PreferenceItem.StringItem workoutLastModify;
    private static final String KEY_WORKOUT_LAST_MODIFY = "workout_last_";

    /**
     * 当前训练计划的课表
     */
    private PreferenceItem.IntItem currentProgress;
    /**
     * This prefix has no trailing separator, so it also matches any longer key starting with
     * "currentProgress". The entry stored under exactly this key is read with get("").
     */
    private static final String KEY_CURRENT_PROGRESS = "currentProgress";

    /**
     * 当前训练计划的课表完成度最高课表进度
     */
    private PreferenceItem.IntItem maxProgress;
    private static final String KEY_MAX_PROGRESS = "maxProgress";

    /**
     * 当前的训练计划是否已经全部缓存到本地
     */
    private PreferenceItem.BooleanItem isPlanDownloaded;
    /**
     * Boolean flags under this prefix read as false when absent.
     */
    private static final String KEY_IS_PLAN_DOWNLOADED = "planAllDownload";

    /**
     * 当前的每日训练是否已经全部缓存到本地
     */
    private PreferenceItem.BooleanItem isWorkoutDownloaded;
    private static final String KEY_IS_WORKOUT_DOWNLOADED = "dailyWorkoutAllDownload";

    /**
     * 训练结果缓存
     */
    private PreferenceItem.StringItem trainResult;
    private static final String KEY_TRAIN_RESULT= "train_result_";
    /**
     * 训练计划缓存
     */
    private PreferenceItem.StringItem trainPlan;
    private static final String KEY_TRAIN_PLAN= "train_plan_";
    /**
     * 训练计划完成情况
     */
    private PreferenceItem.StringItem trainScheme;
    private static final String KEY_TRAIN_SCHEME= "train_scheme_";
    /**
     * 正在进行的运动 真实步数缓存 steoData
     */
    private PreferenceItem.StringItem stepData;
    private static final String KEY_STEP_DATA = "step_data_";


    public TrainDataProvider(Context context){
        // The file is opened before loadData, which reads from it.
        sharedPreferences = context.getSharedPreferences("commen_sharepererence", Context.MODE_PRIVATE);
        loadData();
    }
    @Override
    protected void loadData() {
        Map<String, ?> originSp = sharedPreferences.getAll();
        // Each item filters the same snapshot, and writes land under prefix plus key:
        // trainPlan.setAndSave("7", json) stores under "train_plan_7".
        planLastModify = new PreferenceItem.StringItem(KEY_PLAN_LAST_MODIFY, sharedPreferences, originSp);
        workoutLastModify = new PreferenceItem.StringItem(KEY_WORKOUT_LAST_MODIFY, sharedPreferences, originSp);
        currentProgress = new PreferenceItem.IntItem(KEY_CURRENT_PROGRESS, sharedPreferences, originSp);
        maxProgress = new PreferenceItem.IntItem(KEY_MAX_PROGRESS, sharedPreferences, originSp);
        isPlanDownloaded = new PreferenceItem.BooleanItem(KEY_IS_PLAN_DOWNLOADED, sharedPreferences, originSp);
        isWorkoutDownloaded = new PreferenceItem.BooleanItem(KEY_IS_WORKOUT_DOWNLOADED, sharedPreferences, originSp);
        trainResult = new PreferenceItem.StringItem(KEY_TRAIN_RESULT, sharedPreferences, originSp);
        trainPlan = new PreferenceItem.StringItem(KEY_TRAIN_PLAN, sharedPreferences, originSp);
        trainScheme = new PreferenceItem.StringItem(KEY_TRAIN_SCHEME, sharedPreferences, originSp);
        stepData = new PreferenceItem.StringItem(KEY_STEP_DATA, sharedPreferences, originSp);
    }


    @Override
    public void saveData() {
        // Each saveAll writes its own group with a separate apply, so the groups are not saved as
        // one unit.
        planLastModify.saveAll();
        workoutLastModify.saveAll();
        currentProgress.saveAll();
        maxProgress.saveAll();
        isPlanDownloaded.saveAll();
        isWorkoutDownloaded.saveAll();
        trainResult.saveAll();
        trainPlan.saveAll();
        trainScheme.saveAll();
        stepData.saveAll();
    }

    @Override
    public void clearAll() {
        // Each group removes only the keys it holds in memory, so file entries outside these ten
        // prefixes are left in place.
        planLastModify.clearAll();
        workoutLastModify.clearAll();
        currentProgress.clearAll();
        maxProgress.clearAll();
        isPlanDownloaded.clearAll();
        isWorkoutDownloaded.clearAll();
        trainResult.clearAll();
        trainPlan.clearAll();
        trainScheme.clearAll();
        stepData.clearAll();
    }

    public PreferenceItem.IntItem getCurrentProgress() {
        return currentProgress;
    }

    public PreferenceItem.BooleanItem getIsPlanDownloaded() {
        return isPlanDownloaded;
    }

    public PreferenceItem.BooleanItem getIsWorkoutDownloaded() {
        return isWorkoutDownloaded;
    }

    public PreferenceItem.IntItem getMaxProgress() {
        return maxProgress;
    }

    public PreferenceItem.StringItem getPlanLastModify() {
        return planLastModify;
    }

    public PreferenceItem.StringItem getWorkoutLastModify() {
        return workoutLastModify;
    }

    public PreferenceItem.StringItem getTrainResult() {
        return trainResult;
    }

    public PreferenceItem.StringItem getTrainPlan() {
        return trainPlan;
    }

    public PreferenceItem.StringItem getTrainScheme() {
        return trainScheme;
    }

    public PreferenceItem.StringItem getStepData() {
        return stepData;
    }

    public void setStepData(PreferenceItem.StringItem stepData) {
        // After replacement, saveData and clearAll act on the new object instead of the one built
        // in loadData.
        this.stepData = stepData;
    }
}
