/*
 * Gathers app-wide constants: request codes, preference names, an app key, timing and count
 * values, blood pressure and blood sugar device name prefixes, map and run thresholds, social
 * sign-in settings, and a notification channel's id, name and description.
 */
package cn.dalmero.cucurbithealth.data.constant;

public class Constants {

    /**
     * The three request codes use distinct values 1, 2 and 3.
     */
    public final static int WRITE_EXTERNAL_STORAGE_TASK_CODE=1;
    public final static int TAKE_PHONE_CODE=2;
    public final static int SHOW_PICTURE_CODE=3;

    /**
     * 消息id
     */
    public static final int MESSAGE_XML_ID = 1;

    public final static String APP_INFO="app_info";
    public final static String HTTP_INFO="http_info";
    public final static String USER_INFO="user_info";

    public final static String APP_KEY="HMP_ANDROID_KEY";

    /**
     * 用户本地设置
     */
    public final static String USER_LOCAL_SETTING="user_local_setting";

    public final static int COUNT_DOWN = 60;
    /**
     * NEW and NONEW form a 1/0 flag pair.
     */
    public final static int NEW = 1;
    public final static int NONEW = 0;
    /** 血糖监测点设置个数 */
    public final static int BLOOD_SUGAR_MONITOR_COUNT = 10;

    /** 开启服务后第一次提示延时 */
    public final static int LAUCH_COUNT_DOWN = 1;

    /** 血压仪芯片 */
    public static final String DEVICE_BP_PRE = "BLEsmart_00000325";
    /**
     * DEVICE_BP_PRE begins with this shorter value.
     */
    public static final String DEVICE_BP_Contain = "BLEsmart_";
    /** 血糖仪芯片 */
    public static final String DEVICE_BS_PRE = "OGM_112";

    /** 地图线宽度 */
    public final static int MAP_LINE_WIDTH = 12;
    /** 有效跑步最小距离 */
    public final static int RUN_MIN_DISTANCE = 95;

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String WB_APP_KEY = "YOUR_WB_APP_KEY";
    /**
     * Concatenated into one comma-separated list of eight scope names.
     */
    public static final String WB_SCOPE = "email,direct_messages_read,direct_messages_write," +
            "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
            "follow_app_official_microblog," + "invitation_write";
    public static final String WB_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";


    /**
     * The channel id is paired with the user-visible name and description below.
     */
    public final static String MESSAGE_CHANNEL_ID = "messageChannel";
    public final static String MESSAGE_CHANNEL_DESCRIPTION = "第一时间知道最新的消息反馈";
    public final static String MESSAGE_CHANNEL_NAME = "消息通知";

}
