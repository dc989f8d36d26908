/*
 * Holds data written when the app exits abnormally, in the private "crash_playdata" file, with an
 * in-memory string map that mirrors it. The constructor loads every stored entry as a string. Each
 * addValueAndSave overload updates the map and the file together, and getValue answers from the
 * map.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.Context;
import android.content.SharedPreferences.Editor;

import cn.dalmero.cucurbithealth.training.model.PlayData;
import cn.dalmero.cucurbithealth.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 程序异常退出时记录保存的数据
 */
public class CrashPlayDataSaveProvider extends AbstractDataProvider{

    public static final String TYPE = "tyep";
    public static final String PLAYDATA = "playdata";
    public static final String PLAN_FINISH = "plan_finish";

    /**
     * TYPE_PLAN and TYPE_MONI are int codes, stored through the int overload of addValueAndSave.
     */
    public static final int TYPE_PLAN = 1; //训练计划
    public static final int TYPE_MONI = 2; //跑步模拟

    private String xmlName = "crash_playdata";

    private Map<String, String> valueMap;

    public CrashPlayDataSaveProvider(Context context) {
        sharedPreferences = context.getSharedPreferences(xmlName, Context.MODE_PRIVATE);
        valueMap = new HashMap<>();
        loadData();
    }

    @Override
    protected void loadData() {
        Map<String, ?> originSp = sharedPreferences.getAll();
        for (Map.Entry<String, ?> entry : originSp.entrySet()) {
            valueMap.put(entry.getKey(), entry.getValue().toString());
        }
    }

    public String getValue(String key){
        String data =  valueMap.get(key);
        if (data != null){
            return data;
        }
        return "";
    }

    @Override
    public void saveData() {
        Editor editor = sharedPreferences.edit();
        for (Map.Entry<String, String> entry : valueMap.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public void addValueAndSave(String key, int ckeckBox){
        // Ints are kept as decimal strings: TYPE_MONI is stored as "2", and getValue then returns
        // "2".
        valueMap.put(key, String.valueOf(ckeckBox));
        Editor editor = sharedPreferences.edit();
        editor.putString(key, String.valueOf(ckeckBox));
        editor.apply();
    }

    public void addValueAndSave(String planFinsh, PlayData playData){
        String playStr = null;
        if (playData != null){
            // This sets the end time on the caller's own PlayData object before it is turned into
            // JSON.
            playData.setEndTime(System.currentTimeMillis());
            playStr = GsonUtils.beanToJson(playData);
        }
        Editor editor = sharedPreferences.edit();
        // With a null playData only PLAN_FINISH is written, and any earlier PLAYDATA entry stays
        // in both the map and the file.
        if (playStr != null){
            valueMap.put(PLAYDATA, playStr);
            editor.putString(PLAYDATA, playStr);
        }
        valueMap.put(PLAN_FINISH, planFinsh);
        // Both keys go through one editor, so they are applied together.
        editor.putString(PLAN_FINISH, planFinsh);
        editor.apply();
    }

}
