/*
 * Keeps four flags in one shared instance reached through getInstance, so every caller reads and
 * writes the same state. The flags cover blood sugar, blood pressure, device blood pressure and
 * weight. Each starts false and changes only through its setter. getIsFirst turns a nullable
 * integer code into such a flag.
 */
package cn.dalmero.cucurbithealth.model.bean.monitor;

/**
 * 是否第一次 监测  0/null 非第一次  1 第一次
 */
public class FirstMonitor {
    /**
     * 是否第一次监测血糖
     */
    private boolean firstBloodSugar;
    /**
     * 是否第一次监测血压
     */
    private boolean firstBloodPressure;
    /**
     * 是否第一次监测设备血压
     */
    private boolean firstDeviceBloodPressure;
    /**
     * 是否第一次监测体重
     */
    private boolean firstWeight;

    private FirstMonitor() {

    }

    /**
     * 获单实例
     */

    public static FirstMonitor getInstance() {
        if (instance == null) {
            synchronized (FirstMonitor.class) {
                if (instance == null) {
                    instance = new FirstMonitor();
                }
            }
        }
        return instance;
    }

    private static FirstMonitor instance;


    /**
     *  是否第一次输入血糖
     */
    public boolean isFirstBloodSugar() {
        return firstBloodSugar;
    }


    /**
     * 是否第一次输入血糖
     */
    public void setFirstBloodSugar(boolean firstBloodSugar) {
        this.firstBloodSugar = firstBloodSugar;
    }

    /**
     * 是否第一次输入血压
     */
    public boolean isFirstBloodPressure() {
        return firstBloodPressure;
    }

    /**
     * 是否第一次输入血压
     */
    public void setFirstBloodPressure(boolean firstBloodPressure) {
        this.firstBloodPressure = firstBloodPressure;
    }

    /**
     * 是否第一次输入设备血压
     */
    public boolean isFirstDeviceBloodPressure() {
        return firstDeviceBloodPressure;
    }

    /**
     * 是否第一次输入设备血压
     */
    public void setFirstDeviceBloodPressure(boolean firstDeviceBloodPressure) {
        this.firstDeviceBloodPressure = firstDeviceBloodPressure;
    }

    /**
     * 是否第一次输入体重
     */
    public boolean isFirstWeight() {
        return firstWeight;
    }

    /**
     * 是否第一次输入体重
     */
    public void setFirstWeight(boolean firstWeight) {
        this.firstWeight = firstWeight;
    }

    /**
     * Maps the code to a flag: null gives false, 1 gives true, and any other value, such as 0 or
     * 2, gives false.
     */
    public static boolean getIsFirst(Integer i) {
        if (i == null) {
            return false;
        }
        return i == 1 ? true : false;

    }

}
