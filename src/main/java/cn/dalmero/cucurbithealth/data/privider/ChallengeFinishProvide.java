/*
 * Records which challenge activity ids the current user has finished and which have been reported,
 * in the private preferences file "challenge_finish_list". Both lists share the file and are told
 * apart by key prefix. Each key is prefix plus activity id plus user id, so the same id is tracked
 * separately per user. Adding an id writes to the wrapper's in-memory map and to the file
 * together. The contains checks look only at the map that loadData built when the single shared
 * instance was created.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.Context;
import android.content.SharedPreferences;

import cn.dalmero.cucurbithealth.CuApplication;

import java.util.Map;

/**
 * 挑战的id存储
 */

public class ChallengeFinishProvide extends AbstractDataProvider {

    private PreferenceItem.StringItem activityFinishIdList;
    private PreferenceItem.StringItem activityReportIdList;
    private String ACTIVITY_FINISH_ID = "ACTIVITY_FINISH_ID_";
    private String ACTIVITY_REPORT_ID = "ACTIVITY_REPORT_ID_";

    private static ChallengeFinishProvide instance;

    private ChallengeFinishProvide(Context context){
        sharedPreferences = context.getSharedPreferences("challenge_finish_list" , Context.MODE_PRIVATE);
        loadData();
    }

    public static ChallengeFinishProvide getInstance(Context context){
        if(instance == null){
            synchronized (ChallengeFinishProvide.class) {
                if(instance == null){
                    instance = new ChallengeFinishProvide(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected void loadData() {
        // Both wrappers are built from the same snapshot of the whole file, each with its own
        // prefix.
        Map<String, String> values = (Map<String, String>) sharedPreferences.getAll();
        activityFinishIdList = new PreferenceItem.StringItem(ACTIVITY_FINISH_ID, sharedPreferences, values);
        activityReportIdList = new PreferenceItem.StringItem(ACTIVITY_REPORT_ID, sharedPreferences, values);
    }

    @Override
    public void saveData() {
        // Only the finish list is passed to saveAll; report ids reach the file through
        // addReportActivityId's own editor.
        activityFinishIdList.saveAll();
    }

    /**
     * Example: activity "A7" for user "42" gives key "ACTIVITY_FINISH_ID_A742". Adding the same id
     * again rewrites that key, so duplicates collapse into one entry.
     */
    public void addFinishActivityId(String activityid) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        activityFinishIdList.getItems().put(ACTIVITY_FINISH_ID + activityid + CuApplication.getHttpDataPreference().getUserId(), activityid);
        activityFinishIdList.putInstance(editor, ACTIVITY_FINISH_ID + activityid + CuApplication.getHttpDataPreference().getUserId(), activityid);
        editor.apply();
    }

    /**
     * True only for the user signed in now, since the user id is part of the key; the stored value
     * itself is not compared.
     */
    public boolean conteinFinishActivityId(String activityid){
        return activityFinishIdList.getItems().containsKey(ACTIVITY_FINISH_ID + activityid + CuApplication.getHttpDataPreference().getUserId());
    }

    /**
     * Same scheme as the finish list, under the report prefix. A repeat call for the same id and
     * user overwrites the existing entry.
     */
    public void addReportActivityId(String activityid) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        activityReportIdList.getItems().put(ACTIVITY_REPORT_ID + activityid + CuApplication.getHttpDataPreference().getUserId(), activityid);
        activityReportIdList.putInstance(editor, ACTIVITY_REPORT_ID + activityid + CuApplication.getHttpDataPreference().getUserId(), activityid);
        editor.apply();
    }

    /**
     * Reads only the in-memory map, which addReportActivityId updates at the same time as the
     * file.
     */
    public boolean conteinReportActivityId(String activityid){
        return activityReportIdList.getItems().containsKey(ACTIVITY_REPORT_ID + activityid + CuApplication.getHttpDataPreference().getUserId());
    }
}
