/*
 * Persists a bracelet's reminder and display settings in the private preferences file "bond",
 * mapping each BraceletConfig property to its own key. The constructor creates an empty
 * BraceletConfig before loadData runs, because loadData fills that object through its setters.
 * saveData reads the same object back through its getters. Callers change settings on the object
 * from getBraceletConfig, or swap in another one with setBraceletConfig, and need saveData for the
 * change to persist.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.Context;

import cn.dalmero.cucurbithealth.model.bean.sport.BraceletConfig;

import com.dalmero.library.utils.common.StringUtils;

/**
 * 手环的闹钟和心率等设置
 */

public class BraceletConfigProvider extends AbstractDataProvider {

    private BraceletConfig braceletConfig;

    public BraceletConfigProvider(Context context){
        sharedPreferences = context.getSharedPreferences("bond" , Context.MODE_PRIVATE);
        braceletConfig = new BraceletConfig();
        loadData();
    }

    @Override
    protected void loadData() {
        // Defaults apply only to keys never written. The int settings default to 1, except
        // splitTime (30) and showSetting. Single times are "HH:mm" strings, and the morning and
        // afternoon windows are "start-end" strings.
        braceletConfig.setActivityRemind(getSharedPreferences().getInt("activityRemind",1));
        braceletConfig.setRemindStartTime(getSharedPreferences().getString("remindStartTime","09:00"));
        braceletConfig.setRemindEndTime(getSharedPreferences().getString("remindEndTime","18:00"));
        // remindWeek is kept as a comma-separated string. With the default "1,2,3,4,5", split
        // gives five parts and the week array becomes {1,2,3,4,5}. An empty stored string skips
        // this block, leaving the week of the new BraceletConfig untouched. A part that is not an
        // integer makes Integer.valueOf throw NumberFormatException, which escapes from the
        // constructor.
        if(!StringUtils.isEmpty(getSharedPreferences().getString("remindWeek","1,2,3,4,5"))){
            String[] split = getSharedPreferences().getString("remindWeek","1,2,3,4,5").split(",");
            int[] week = new int[split.length];
            for (int i = 0 ; i < split.length ; i++){
                week[i] = Integer.valueOf(split[i]);
            }
            braceletConfig.setRemindWeek(week);
        }
        braceletConfig.setMessageRemind(getSharedPreferences().getInt("messageRemind",1));
        braceletConfig.setQqMsgRemind(getSharedPreferences().getInt("qqMsgRemind",1));
        braceletConfig.setWchatMsgRemind(getSharedPreferences().getInt("wchatMsgRemind",1));
        braceletConfig.setShortMsgRemind(getSharedPreferences().getInt("shortMsgRemind",1));
        braceletConfig.setAppMsgRemind(getSharedPreferences().getInt("appMsgRemind",1));
        braceletConfig.setDndMode(getSharedPreferences().getInt("dndMode",1));
        braceletConfig.setIncomeRemind(getSharedPreferences().getInt("incomeRemind",1));
        braceletConfig.setDndStartTime(getSharedPreferences().getString("dndStartTime","23:00"));
        braceletConfig.setDndEndTime(getSharedPreferences().getString("dndEndTime","07:00"));
        braceletConfig.setSplitTime(getSharedPreferences().getInt("splitTime",30));
        braceletConfig.setRemindAMTime(getSharedPreferences().getString("remindAMTime","07:00-10:00"));
        braceletConfig.setRemindPMTime(getSharedPreferences().getString("remindPMTime","14:00-18:00"));
        braceletConfig.setHandRemind(getSharedPreferences().getInt("handRemind",1));
        braceletConfig.setShowSetting(getSharedPreferences().getInt("showSetting",0xFFBC));
    }

    @Override
    public void saveData() {
        // remindWeek is joined with "," through StringUtils.join so that the split in loadData can
        // read it back. Like the other providers, apply writes the file in the background.
        sharedPreferences.edit()
                .putInt("activityRemind",braceletConfig.getActivityRemind())
                .putString("remindStartTime",braceletConfig.getRemindStartTime())
                .putString("remindEndTime",braceletConfig.getRemindEndTime())
                .putString("remindWeek", StringUtils.join(braceletConfig.getRemindWeek(),","))
                .putInt("messageRemind",braceletConfig.getMessageRemind())
                .putInt("qqMsgRemind",braceletConfig.getQqMsgRemind())
                .putInt("wchatMsgRemind",braceletConfig.getWchatMsgRemind())
                .putInt("shortMsgRemind",braceletConfig.getShortMsgRemind())
                .putInt("appMsgRemind",braceletConfig.getAppMsgRemind())
                .putInt("dndMode",braceletConfig.getDndMode())
                .putString("dndStartTime",braceletConfig.getDndStartTime())
                .putString("dndEndTime",braceletConfig.getDndEndTime())
                .putInt("incomeRemind",braceletConfig.getIncomeRemind())
                .putString("remindAMTime",braceletConfig.getRemindAMTime())
                .putString("remindPMTime",braceletConfig.getRemindPMTime())
                .putInt("splitTime",braceletConfig.getSplitTime())
                .putInt("handRemind",braceletConfig.getHandRemind())
                .putInt("showSetting",braceletConfig.getShowSetting())
                .apply();
    }

    /**
     * Returns the held object itself, so changes made on it are exactly what the next saveData
     * writes.
     */
    public BraceletConfig getBraceletConfig() {
        return braceletConfig;
    }

    /**
     * After this, loadData will fill, and saveData will write, the object passed in rather than
     * the one created by the constructor.
     */
    public void setBraceletConfig(BraceletConfig braceletConfig) {
        this.braceletConfig = braceletConfig;
    }
}
