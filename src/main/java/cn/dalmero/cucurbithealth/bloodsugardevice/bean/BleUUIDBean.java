/*
 * Groups four UUID-related string constants as public static fields; the class has no state or
 * behavior.
 */
package cn.dalmero.cucurbithealth.bloodsugardevice.bean;

public class BleUUIDBean {
    public static final String UID_DEFAULT = "0000-1000-8000-00805F9B34FB";
    public static final String UID_V_S = "";
    public static final String UID_DATA_W = "00004A5B-0000-1000-8000-00805F9B34FB";
    public static final String UID_DATA_S = "11223344-5566-7788-99AA-BBCCDDEEFF00";
}
