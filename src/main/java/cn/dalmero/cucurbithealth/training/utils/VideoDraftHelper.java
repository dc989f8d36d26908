/*
 * Persists a resumable workout-video draft. Plan context and progress go into the private
 * videoPostDraft SharedPreferences file, while the DailyWorkout object is serialized separately
 * through FileUtils under the draftWorkout name. saveDraft records the session context,
 * updateDraft and updateDoneDate track progress, and setRecoveryVideo flags that a draft should be
 * resumed. markVideoAsFinish clears the preferences. Getters return 0, "" or false when a key was
 * never written.
 */
package cn.dalmero.cucurbithealth.training.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.training.model.home.DailyWorkout;
import cn.dalmero.cucurbithealth.utils.file.FileUtils;

import java.io.Serializable;

public class VideoDraftHelper {

    private static VideoDraftHelper videoDraftHelper;
    private SharedPreferences sp;
    private static final String SP_VIDEO_NAME = "videoPostDraft";
    private static final String CURRENTACTIONNUM = "currentActionNum";
    private static final String CURRENTDAY = "currentDay";
    private static final String PLANMAXPROGRESS = "planMaxProgress";
    private static final String SHOULD_RECOVERY_VIDEO_KEY = "shouldRecoveryVideo";
    private static final String IS_ACCOMPANY_MODE_KEY = "isAccompany";
    private static final String CURRENTGROUPNUM = "currentGroupNum";
    private static final String PLANID = "planId";
    private static final String PLANNAME = "planName";
    private static final String DRAFTWORKOUT = "draftWorkout";
    private static final String ISPLAN = "isPlan";
    private static final String DONE_DATE_KEY = "doneData";
    private static final String TOTALTIME = "totalTime";
    private static final String IS_FROM_SCHEDULE_KEY = "isFromSchedule";
    private static final String SCHEDULE_DAY_KEY = "scheduleKey";
    private static final String GROUP_LOG_DATA_KEY = "groupLogData";

    /**
     * Created lazily on first call. The constructor is public, so other instances can exist, and
     * all of them read and write the same preferences file.
     */
    public static VideoDraftHelper getInstance(){
        if(videoDraftHelper == null){
            videoDraftHelper = new VideoDraftHelper();
        }
        return videoDraftHelper;
    }

    public VideoDraftHelper() {
        sp = CuApplication.getContext().getSharedPreferences(SP_VIDEO_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 当前动作index
     */
    public int getCurrentActionNum(){
        return sp.getInt(CURRENTACTIONNUM, 0);
    }

    /**
     * 计划中的当前日
     */
    public int getCurrentDay(){
        return sp.getInt(CURRENTDAY, 0);
    }



    /**
     * 获取当前组index
     */
    public int getCurrentGroupNum(){
        return sp.getInt(CURRENTGROUPNUM, 0);
    }


    /**
     * 获取计划截止日期
     */
    public int getPlanMax(){
        return sp.getInt(PLANMAXPROGRESS, 0);
    }

    /**
     * 获取计划id
     */
    public String getPlanId(){
        return sp.getString(PLANID, "");
    }

    /**
     * 获取计划名称
     */
    public String getPlanName(){
        return sp.getString(PLANNAME, "");
    }

    /**
     * 获取动作内容
     */
    public DailyWorkout getDraftWorkout(){
        // Returns null when nothing was saved or when the stored object is not a DailyWorkout,
        // because the ClassCastException is caught.
        Serializable s = FileUtils.readSerializable(DRAFTWORKOUT);
        if(s != null){
            try {
                return (DailyWorkout)s;
            } catch (Exception e) {
                return null;
            }
        }else {
            return null;
        }
    }

    /**
     * 是否来源于计划
     */
    public boolean isPlan(){
        return sp.getBoolean(ISPLAN, false);
    }

    /**
     * Returns the string last written by updateDoneDate, or "" if none.
     */
    public String getDoneDate() {
        return sp.getString(DONE_DATE_KEY, "");
    }

    /**
     * 获取视频总时长
     */
    public int getTotalTime() {
        return sp.getInt(TOTALTIME, 0);
    }

    /**
     * 是否来源于排期
     */
    public boolean isFromSchedule(){
        return sp.getBoolean(IS_FROM_SCHEDULE_KEY, false);
    }

    /**
     * 排期中的某一天
     */
    public int getScheduleDay(){
        return sp.getInt(SCHEDULE_DAY_KEY, 0);
    }

    /**
     *  保存草稿数据
     * @param isPlan
     * @param day
     * @param planId
     * @param planName
     * @param dailyWorkout
     */
    public void saveDraft(boolean isPlan, int day, String planId,
                          String planName, DailyWorkout dailyWorkout, int dayMax,
                          boolean isfromSchedule, int scheduleDay){
        // apply() writes in the background. Progress keys and recovery flags are not touched here,
        // so values from an earlier draft remain until updateDraft or markVideoAsFinish overwrites
        // them.
        sp.edit()
                .putBoolean(ISPLAN, isPlan)
                .putInt(CURRENTDAY, day)
                .putString(PLANID, planId)
                .putString(PLANNAME, planName)
                .putInt(PLANMAXPROGRESS, dayMax)
                .putBoolean(IS_FROM_SCHEDULE_KEY, isfromSchedule)
                .putInt(SCHEDULE_DAY_KEY, scheduleDay)
                .apply();

        // The workout is written outside the preferences file, so clearing the preferences leaves
        // it in place.
        FileUtils.saveSerializable(DRAFTWORKOUT, dailyWorkout);
    }

    /**
     * 更新草稿进度
     * @param actionNum
     * @param totalTime
     * @param currentGroupNum
     */
    public void updateDraft(int actionNum, int totalTime, int currentGroupNum){
        sp.edit()
                .putInt(CURRENTACTIONNUM, actionNum)
                .putInt(TOTALTIME, totalTime)
                .putInt(CURRENTGROUPNUM, currentGroupNum)
                .apply();
    }

    /**
     * 更新已完成数据
     * @param dataString
     */
    public void updateDoneDate(String dataString) {
        sp.edit().putString(DONE_DATE_KEY, dataString).apply();
    }

    /**
     * The static readers open the same preferences file directly, so they can be used without
     * creating an instance.
     */
    public static boolean shouldRecoveryVideo() {
        SharedPreferences sp = CuApplication.getContext().getSharedPreferences(
                SP_VIDEO_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(SHOULD_RECOVERY_VIDEO_KEY, false);
    }

    public static boolean isDraftInAccompany() {
        SharedPreferences sp = CuApplication.getContext().getSharedPreferences(
                SP_VIDEO_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(IS_ACCOMPANY_MODE_KEY, false);
    }

    public static void markVideoAsFinish() {
        SharedPreferences sp = CuApplication.getContext().getSharedPreferences(
                SP_VIDEO_NAME, Context.MODE_PRIVATE);
        // Removes every preference key, including both recovery flags; the serialized workout file
        // is not deleted here.
        sp.edit().clear().apply();
    }

    /**
     * Sets the recovery flag together with the accompany-mode flag that isDraftInAccompany reads.
     */
    public void setRecoveryVideo(boolean isAccompanyMode) {
        sp.edit().putBoolean(SHOULD_RECOVERY_VIDEO_KEY, true)
                .putBoolean(IS_ACCOMPANY_MODE_KEY, isAccompanyMode).apply();
    }

    /**
     * Sets only the recovery flag and leaves any stored accompany-mode value as it was.
     */
    public void setRecoveryVideoInNormal(){
        sp.edit().putBoolean(SHOULD_RECOVERY_VIDEO_KEY, true).apply();
    }
}
