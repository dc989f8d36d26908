/*
 * Buffers blood pressure readings as JSON in the private preferences file "bp_data" until they are
 * gathered for upload. addBPData keys each reading by prefix, current user id and the value
 * DateUtils.getDayStartTime returns for its data time. Two readings from one user that yield the
 * same value share a key, and the later one replaces the earlier. getUnUpLoadBPData scans all
 * stored entries and keeps those timed within the last ten minutes. Removal goes through clearAll,
 * which empties the whole store.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.Context;
import android.content.SharedPreferences;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.model.http.request.monitor.BloodPressureSaveRequest;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.GsonUtils;

import com.dalmero.library.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 血压的数据provide
 */

public class BPDataProvide extends AbstractDataProvider {

    private PreferenceItem.StringItem bpList;
    private String BP_DATE = "BP_DATE_";

    private static BPDataProvide instance;

    private BPDataProvide(Context context){
        sharedPreferences = context.getSharedPreferences("bp_data" , Context.MODE_PRIVATE);
        loadData();
    }

    public static BPDataProvide getInstance(Context context){
        if(instance == null){
            synchronized (BPDataProvide.class) {
                if(instance == null){
                    instance = new BPDataProvide(context);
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

    public void addBPData(BloodPressureSaveRequest bloodPressureSaveRequest){
        if (bloodPressureSaveRequest == null) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        long start = DateUtils.getDayStartTime(bloodPressureSaveRequest.getDataTime());
        String json = GsonUtils.beanToJson(bloodPressureSaveRequest);
        // If the reading cannot be turned into JSON, nothing is stored and the store is left
        // unchanged.
        if (json == null) return;
        bpList.getItems().put(BP_DATE + CuApplication.getHttpDataPreference().getUserId()+ start, json);
        bpList.putInstance(editor, BP_DATE + CuApplication.getHttpDataPreference().getUserId()+ start, json);
        editor.apply();
    }

    /**
     * Example: with now at 1,000,000 ms, a reading timed 500,000 gives part 500,000, below 600,000
     * (ten minutes), so it is returned. One timed 300,000 gives 700,000 and is skipped, and a
     * reading timed after now gives a negative part and is skipped too. The keys are not checked,
     * so entries saved under every user id are considered.
     */
    public List<BloodPressureSaveRequest> getUnUpLoadBPData() {
        long time = System.currentTimeMillis();
        List<BloodPressureSaveRequest> datas = new ArrayList<>();
        for (Map.Entry<String, String> entry : bpList.getItems().entrySet()) {
            String json = entry.getValue();
            // Empty values are skipped before parsing is tried.
            if (StringUtils.isEmpty(json)) {
                continue;
            }
            BloodPressureSaveRequest request = GsonUtils.GsonToBean(json, BloodPressureSaveRequest.class);
            long part = time - request.getDataTime();
            if (request != null && part < 10 * 60 * 1000 && part > 0) {
                datas.add(request);
            }
        }
        return datas;
    }

    public void removeBPData(BloodPressureSaveRequest bloodPressureSaveRequest){
        //清除全部缓存数据
        clearAll();
    }

    /**
     * Hands the wrapper the job of clearing every entry it holds; removeBPData relies on this too.
     */
    @Override
    public void clearAll() {
        bpList.clearAll();
    }
}
