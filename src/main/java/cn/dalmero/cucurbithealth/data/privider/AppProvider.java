/*
 * Holds app-wide settings in memory, backed by the private preferences file "app_info". The
 * constructor opens that file and calls loadData, which copies each stored value into a field, or
 * false or an empty string for keys never written. Getters and setters touch only the fields.
 * Nothing reaches disk until saveData writes every field back in one editor batch, so setter calls
 * with no later saveData are lost when the process ends. Each instance keeps its own copy of the
 * values.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.Context;

/**
 * The sharedPreferences field filled in the constructor is inherited from AbstractDataProvider,
 * and loadData and saveData both work through it.
 */
public class AppProvider extends AbstractDataProvider {

    /**
     * loadData gives password and phone an empty string when their keys are absent, so neither
     * reads as null after loading.
     */
    private String password;
    private String phone;
    private boolean libLoadFlag ;//lib库加载标志位
    private boolean runDataUploadGuide;//引导数据上传的
    private boolean trainPlayFlag;
    private boolean runFlag;//跑步
    private boolean addFlag;//常用设备标志位
    private boolean heartFlag;//心率标志位
    private boolean actionAddFlag;//运动循环标志位
    private boolean todayAddFlag1;
    private boolean todayAddFlag2;
    private boolean todayAddFlag3;
    private boolean todayAddFlag4;
    private boolean todayAddFlag5;
    private boolean runGuideFlag;
    private boolean showNotify;
    private boolean activityGuide;
    private boolean welcomeFlag;
    private boolean notifyFlag;
    private boolean rfFlag;
    private boolean ciFlag;
    private boolean cyclePrompt;
    private boolean ssdMore4Flag;
    private boolean ssdMore5Flag;
    private boolean ssdMore6Flag;
    private boolean ssdMore7Flag;


    /**
     * These literals are the on-disk key names. Renaming one makes loadData miss values saved
     * under the old name and fall back to its default.
     */
    public static final String KEY_LIB_LOAD_FLAG = "isIJKLibsLoadSuccess";
    public static final String KEY_PASSWORD = "key_password";
    public static final String KEY_PHONE = "key_phone";
    private static final String KEY_RUN_DATA_UPLOAD_GUIDE = "key_run_data_upload_guide";
    private static final String KEY_TRAIN_PLAY_FLAG = "key_train_play_flag";
    private static final String KEY_RUN_FLAG = "key_run_flag";
    private static final String KEY_ADD_FLAG = "key_add_flag";
    private static final String KEY_HEART_FLAG = "key_heart_flag";
    private static final String KEY_ACTION_ADD_FLAG = "key_action_add_flag";
    /**
     * The first of the five today flags is stored under the name with no numeric suffix, unlike
     * flags 2 to 5. Changing it to match the others would leave existing saved values unread.
     */
    private static final String KEY_TODAY_ADD_FLAG1 = "key_today_add_flag";
    private static final String KEY_TODAY_ADD_FLAG2 = "key_today_add_flag2";
    private static final String KEY_TODAY_ADD_FLAG3 = "key_today_add_flag3";
    private static final String KEY_TODAY_ADD_FLAG4 = "key_today_add_flag4";
    private static final String KEY_TODAY_ADD_FLAG5 = "key_today_add_flag5";
    private static final String KEY_RUN_GUIDE_FLAG = "key_run_guide_flag";
    /**
     * This key uses a different prefix from its neighbours; the literal has to stay exactly as is
     * for stored values to load.
     */
    private static final String KEY_SHOW_NOTIFY = "hawk_show_notify";
    private static final String KEY_ACTIVITY_GUIDE = "key_activity_guide";
    private static final String KEY_WELCOME_FLAG = "key_welcome_flag";
    private static final String KEY_NOTIFY_FLAG = "key_notify_flag";
    private static final String KEY_RF_FLAG = "key_rf_flag";
    private static final String KEY_CI_FLAG = "key_ci_flag";
    private static final String KEY_CYCLE_PROMPT = "key_cycle_prompt";
    private static final String KEY_SSD_MORE4_FLAG = "key_ssd_more4_flag";
    private static final String KEY_SSD_MORE5_FLAG = "key_ssd_more5_flag";
    private static final String KEY_SSD_MORE6_FLAG = "key_ssd_more6_flag";
    private static final String KEY_SSD_MORE7_FLAG = "key_ssd_more7_flag";

    /**
     * loadData needs sharedPreferences already assigned, hence the order here, and once it has run
     * a fresh instance reflects whatever was last saved.
     */
    public AppProvider(Context context) {
        // MODE_PRIVATE limits the file to this app's own user id.
        sharedPreferences = context.getSharedPreferences("app_info" , Context.MODE_PRIVATE);
        loadData();
    }

    @Override
    protected void loadData() {
        // Every boolean defaults to false, so on a first run, or after the file has been emptied,
        // each guide and flag reads as not yet set.
        libLoadFlag = sharedPreferences.getBoolean(KEY_LIB_LOAD_FLAG, false);
        password = sharedPreferences.getString(KEY_PASSWORD, "");
        phone = sharedPreferences.getString(KEY_PHONE,"");
        runDataUploadGuide = sharedPreferences.getBoolean(KEY_RUN_DATA_UPLOAD_GUIDE,false);
        trainPlayFlag = sharedPreferences.getBoolean(KEY_TRAIN_PLAY_FLAG,false);
        runFlag = sharedPreferences.getBoolean(KEY_RUN_FLAG,false);
        runGuideFlag = sharedPreferences.getBoolean(KEY_RUN_GUIDE_FLAG,false);
        addFlag = sharedPreferences.getBoolean(KEY_ADD_FLAG,false);
        heartFlag = sharedPreferences.getBoolean(KEY_HEART_FLAG,false);
        actionAddFlag = sharedPreferences.getBoolean(KEY_ACTION_ADD_FLAG,false);
        todayAddFlag1 =sharedPreferences.getBoolean(KEY_TODAY_ADD_FLAG1,false);
        todayAddFlag2 =sharedPreferences.getBoolean(KEY_TODAY_ADD_FLAG2,false);
        todayAddFlag3 =sharedPreferences.getBoolean(KEY_TODAY_ADD_FLAG3,false);
        todayAddFlag4 =sharedPreferences.getBoolean(KEY_TODAY_ADD_FLAG4,false);
        todayAddFlag5 =sharedPreferences.getBoolean(KEY_TODAY_ADD_FLAG5,false);
        showNotify = sharedPreferences.getBoolean(KEY_SHOW_NOTIFY,false);
        activityGuide = sharedPreferences.getBoolean(KEY_ACTIVITY_GUIDE,false);
        welcomeFlag = sharedPreferences.getBoolean(KEY_WELCOME_FLAG,false);
        notifyFlag = sharedPreferences.getBoolean(KEY_NOTIFY_FLAG,false);
        rfFlag = sharedPreferences.getBoolean(KEY_RF_FLAG,false);
        ciFlag = sharedPreferences.getBoolean(KEY_CI_FLAG,false);
        ssdMore4Flag = sharedPreferences.getBoolean(KEY_SSD_MORE4_FLAG,false);
        ssdMore5Flag = sharedPreferences.getBoolean(KEY_SSD_MORE5_FLAG,false);
        ssdMore6Flag = sharedPreferences.getBoolean(KEY_SSD_MORE6_FLAG,false);
        ssdMore7Flag = sharedPreferences.getBoolean(KEY_SSD_MORE7_FLAG,false);
        cyclePrompt = sharedPreferences.getBoolean(KEY_CYCLE_PROMPT,false);
    }

    @Override
    public void saveData() {
        // Every field is written in one batch, so a save overwrites all keys with this instance's
        // values, including any that another instance changed on disk after this one loaded. apply
        // updates the in-memory preferences at once and writes the file in the background,
        // returning nothing. A write failure is therefore not reported here. Puts are applied
        // together, so their order does not matter.
        sharedPreferences.edit()
                .putBoolean(KEY_LIB_LOAD_FLAG, isLibLoadFlag())
                .putString(KEY_PASSWORD, password)
                .putString(KEY_PHONE,phone)
                .putBoolean(KEY_RUN_DATA_UPLOAD_GUIDE,runDataUploadGuide)
                .putBoolean(KEY_TRAIN_PLAY_FLAG,trainPlayFlag)
                .putBoolean(KEY_RUN_FLAG,runFlag)
                .putBoolean(KEY_RUN_GUIDE_FLAG,runGuideFlag)
                .putBoolean(KEY_HEART_FLAG, heartFlag)
                .putBoolean(KEY_ADD_FLAG,addFlag)
                .putBoolean(KEY_ACTION_ADD_FLAG,actionAddFlag)
                .putBoolean(KEY_TODAY_ADD_FLAG1,todayAddFlag1)
                .putBoolean(KEY_SHOW_NOTIFY,showNotify)
                .putBoolean(KEY_ACTIVITY_GUIDE,activityGuide)
                .putBoolean(KEY_WELCOME_FLAG,welcomeFlag)
                .putBoolean(KEY_TODAY_ADD_FLAG2,todayAddFlag2)
                .putBoolean(KEY_TODAY_ADD_FLAG3,todayAddFlag3)
                .putBoolean(KEY_TODAY_ADD_FLAG4,todayAddFlag4)
                .putBoolean(KEY_TODAY_ADD_FLAG5,todayAddFlag5)
                .putBoolean(KEY_NOTIFY_FLAG,notifyFlag)
                .putBoolean(KEY_RF_FLAG,rfFlag)
                .putBoolean(KEY_CI_FLAG,ciFlag)
                .putBoolean(KEY_SSD_MORE4_FLAG,ssdMore4Flag)
                .putBoolean(KEY_SSD_MORE5_FLAG,ssdMore5Flag)
                .putBoolean(KEY_SSD_MORE6_FLAG,ssdMore6Flag)
                .putBoolean(KEY_SSD_MORE7_FLAG,ssdMore7Flag)
                .putBoolean(KEY_CYCLE_PROMPT,cyclePrompt)
                .apply();
    }

    public boolean isSsdMore4Flag() {
        return ssdMore4Flag;
    }

    /**
     * Like every setter in this class, this changes only the field; the stored value stays as it
     * was until saveData runs.
     */
    public void setSsdMore4Flag(boolean ssdMore4Flag) {
        this.ssdMore4Flag = ssdMore4Flag;
    }

    public boolean isSsdMore5Flag() {
        return ssdMore5Flag;
    }

    public void setSsdMore5Flag(boolean ssdMore5Flag) {
        this.ssdMore5Flag = ssdMore5Flag;
    }

    public boolean isSsdMore6Flag() {
        return ssdMore6Flag;
    }

    public void setSsdMore6Flag(boolean ssdMore6Flag) {
        this.ssdMore6Flag = ssdMore6Flag;
    }

    public boolean isSsdMore7Flag() {
        return ssdMore7Flag;
    }

    public void setSsdMore7Flag(boolean ssdMore7Flag) {
        this.ssdMore7Flag = ssdMore7Flag;
    }

    public boolean isNotifyFlag() {
        return notifyFlag;
    }

    public void setNotifyFlag(boolean notifyFlag) {
        this.notifyFlag = notifyFlag;
    }

    public boolean isTodayAddFlag1() {
        return todayAddFlag1;
    }

    public void setTodayAddFlag1(boolean todayAddFlag1) {
        this.todayAddFlag1 = todayAddFlag1;
    }

    public boolean isShowNotify() {
        return showNotify;
    }

    public void setShowNotify(boolean showNotify) {
        this.showNotify = showNotify;
    }

    public String getPassword() {
        return password;
    }

    /**
     * The new password is held in memory only. The copy in the file keeps its old value until
     * saveData writes it with putString.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isRunDataUploadGuide() {
        return runDataUploadGuide;
    }

    public void setRunDataUploadGuide(boolean runDataUploadGuide) {
        this.runDataUploadGuide = runDataUploadGuide;
    }

    public boolean isActivityGuide() {
        return activityGuide;
    }

    public boolean isWelcomeFlag() {
        return welcomeFlag;
    }

    public void setWelcomeFlag(boolean welcomeFlag) {
        this.welcomeFlag = welcomeFlag;
    }

    public void setActivityGuide(boolean activityGuide) {
        this.activityGuide = activityGuide;
    }

    public boolean isActionAddFlag() {
        return actionAddFlag;
    }

    public void setActionAddFlag(boolean actionAddFlag) {
        this.actionAddFlag = actionAddFlag;
    }

    public boolean isRunFlag() {
        return runFlag;
    }

    public void setRunFlag(boolean runFlag) {
        this.runFlag = runFlag;
    }

    public boolean isTrainPlayFlag() {
        return trainPlayFlag;
    }

    public void setTrainPlayFlag(boolean trainPlayFlag) {
        this.trainPlayFlag = trainPlayFlag;
    }

    public boolean isRunGuideFlag() {
        return runGuideFlag;
    }

    public void setRunGuideFlag(boolean runGuideFlag) {
        this.runGuideFlag = runGuideFlag;
    }

    /**
     * saveData reads this flag through the getter rather than the field, so any change made to
     * this method would alter what is stored too.
     */
    public boolean isLibLoadFlag() {
        return libLoadFlag;
    }

    public void setLibLoadFlag(boolean libLoadFlag) {
        this.libLoadFlag = libLoadFlag;
    }

    public boolean isAddFlag() {
        return addFlag;
    }

    public void setAddFlag(boolean addFlag) {
        this.addFlag = addFlag;
    }

    public boolean isHeartFlag() {
        return heartFlag;
    }

    public void setHeartFlag(boolean heartFlag) {
        this.heartFlag = heartFlag;
    }

    public boolean isTodayAddFlag2() {
        return todayAddFlag2;
    }

    public void setTodayAddFlag2(boolean todayAddFlag2) {
        this.todayAddFlag2 = todayAddFlag2;
    }

    public boolean isTodayAddFlag3() {
        return todayAddFlag3;
    }

    public void setTodayAddFlag3(boolean todayAddFlag3) {
        this.todayAddFlag3 = todayAddFlag3;
    }

    public boolean isTodayAddFlag4() {
        return todayAddFlag4;
    }

    public void setTodayAddFlag4(boolean todayAddFlag4) {
        this.todayAddFlag4 = todayAddFlag4;
    }

    public boolean isTodayAddFlag5() {
        return todayAddFlag5;
    }

    public void setTodayAddFlag5(boolean todayAddFlag5) {
        this.todayAddFlag5 = todayAddFlag5;
    }

    public boolean isRfFlag() {
        return rfFlag;
    }

    public void setRfFlag(boolean rfFlag) {
        this.rfFlag = rfFlag;
    }

    public boolean isCiFlag() {
        return ciFlag;
    }

    public void setCiFlag(boolean ciFlag) {
        this.ciFlag = ciFlag;
    }

    public boolean isCyclePrompt() {
        return cyclePrompt;
    }

    /**
     * Takes effect on disk only with the next saveData, which also rewrites every other field at
     * the same moment.
     */
    public void setCyclePrompt(boolean cyclePrompt) {
        this.cyclePrompt = cyclePrompt;
    }
}
