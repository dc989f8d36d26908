/*
 * Keeps one blood pressure device string per signed-in user in the private preferences file
 * "bp_dba". The key is "BP_DBA_" followed by the user id read from CuApplication's HTTP data
 * preference at call time. A single lazily created instance is shared. Its loadData wraps the
 * stored entries in a PreferenceItem.StringItem with that prefix. addBda and removeBda change the
 * wrapper's in-memory map and call the wrapper for the file.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.Context;
import android.content.SharedPreferences;

import cn.dalmero.cucurbithealth.CuApplication;

import java.util.Map;

/**
 * 血压的设备类provide
 */

public class BPBDAProvide extends AbstractDataProvider {

    private PreferenceItem.StringItem bpList;
    private String BP_DATE = "BP_DBA_";

    private static BPBDAProvide instance;

    private BPBDAProvide(Context context){
        sharedPreferences = context.getSharedPreferences("bp_dba" , Context.MODE_PRIVATE);
        loadData();
    }

    /**
     * Double-checked creation: only the context from the very first call opens the file, and
     * contexts passed later are ignored.
     */
    public static BPBDAProvide getInstance(Context context){
        if(instance == null){
            synchronized (BPBDAProvide.class) {
                if(instance == null){
                    instance = new BPBDAProvide(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected void loadData() {
        Map<String, String> values = (Map<String, String>) sharedPreferences.getAll();
        bpList = new PreferenceItem.StringItem(BP_DATE, sharedPreferences, values);
    }

    @Override
    public void saveData() {
        bpList.saveAll();
    }

    public void addBda(String bda){
        // A null string is dropped, leaving any earlier value for this user in place.
        if (bda == null) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The key includes the current user id, so each user keeps a separate entry and a later
        // call with the same user replaces it.
        bpList.getItems().put(BP_DATE + CuApplication.getHttpDataPreference().getUserId(), bda);
        bpList.putInstance(editor, BP_DATE + CuApplication.getHttpDataPreference().getUserId(), bda);
        editor.apply();
    }

    public String getBda(){
        return bpList.get(CuApplication.getHttpDataPreference().getUserId());
    }

    public void removeBda(){
        bpList.getItems().remove(BP_DATE + CuApplication.getHttpDataPreference().getUserId());
        bpList.clearData(BP_DATE + CuApplication.getHttpDataPreference().getUserId(), false);
    }

    @Override
    public void clearAll() {
        bpList.clearAll();
    }
}
