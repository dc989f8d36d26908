/*
 * Holds the band bound for running (a mac, a name and a device type) in fields loaded from the
 * private "runBrackerInfo" file. getInstance hands out one shared object, created on the first
 * call. The setters return this, so they can be chained before a single saveData writes all three
 * fields back.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.Context;

/**
 * 跑步绑定的手环信息
 */
public class RunBrackerProvide extends AbstractDataProvider{

    private static RunBrackerProvide instance;

    private final String xmlName = "runBrackerInfo";
    
    private String mac;
    private String name;
    private int deviceType;

    public static RunBrackerProvide getInstance(Context context){
        if (instance == null){
            synchronized (RunBrackerProvide.class){
                if (instance == null){
                    // Double-checked locking lets concurrent first calls create only one instance,
                    // built with the context of the call that creates it.
                    instance = new RunBrackerProvide(context);
                }
            }
        }
        return instance;
    }

    public RunBrackerProvide(Context context) {
        sharedPreferences = context.getSharedPreferences(xmlName, Context.MODE_PRIVATE);
        loadData();
    }

    @Override
    protected void loadData() {
        mac = getSharedPreferences().getString("mac", "");
        name = getSharedPreferences().getString("name", "");
        // A missing device type reads as -1, and missing strings read as "".
        deviceType = getSharedPreferences().getInt("deviceType", -1);
    }

    @Override
    public void saveData() {
        getSharedPreferences().edit().putString("mac", mac)
                .putString("name", name)
                .putInt("deviceType", deviceType)
                .apply();
    }

    public String getMac() {
        return mac;
    }

    public RunBrackerProvide setMac(String mac) {
        // Only the field changes, so saveData is needed to persist it.
        this.mac = mac;
        return this;
    }

    public String getName() {
        return name;
    }

    public RunBrackerProvide setName(String name) {
        this.name = name;
        return this;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public RunBrackerProvide setDeviceType(int deviceType) {
        this.deviceType = deviceType;
        return this;
    }
}
