/*
 * Caches a signed-in user's profile, team, alarm, distance and paired-device settings in fields
 * backed by a Tray AppPreferences store. The constructor loads every field once. After that each
 * getter returns only its cached field, and each setter sets the field and writes a value to the
 * store right away. clearAll() reloads once the store is cleared, so the cache falls back to the
 * defaults chosen in loadData(). Values that other code writes to the store are not seen here
 * until loadData() runs again.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.Context;

import cn.dalmero.cucurbithealth.model.bean.account.LoginType;
import cn.dalmero.cucurbithealth.utils.device.Devices;

import net.grandcentrix.tray.AppPreferences;

public class UserInfoDataProvider extends AbstractDataPreferences {

    /**
     * Storage keys, one per cached field below; existing saved data is found by the string value,
     * so changing a value makes earlier entries read back as their loadData() default.
     */
    private static final String KEY_CURRENT_LOGIN_TYPE = "current_login_type";
    private static final String KEY_STATUS = "status";
    private static final String KEY_CVD_STATUS = "cvd_status";
    private static final String KEY_AUTH_TOKEN = "authtoken";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_PIC_PATH = "pic_path";
    private static final String KEY_CITY = "city";
    private static final String KEY_HEIGHT = "height";
    private static final String KEY_WEIGHT = "weight";
    private static final String KEY_WAISTLINE = "waistline";
    private static final String KEY_REAL_NAME = "real_name";
    private static final String KEY_SEX = "sex";
    private static final String KEY_BIRTHDAY = "birthday";
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_BMI = "bmi";
    private static final String KEY_SELECT_PATH = "select_path";
    private static final String KEY_CUSTOM_TYPE = "custom_type";
    private static final String KEY_BASAL_METABOLIC = "basal_metabolic";
    private static final String KEY_REST_DEVICE_NAME = "rest_device_name";
    private static final String KEY_REST_DEVICE_MAC = "rest_device_mac";
    private static final String KEY_ALARM_REST_ID = "alarm_rest_id";
    private static final String KEY_CONFIRM = "confirm";
    private static final String KEY_ALARM_HOUR = "alarm_hour";
    private static final String KEY_ALARM_MINUTE = "alarm_minute";
    private static final String KEY_ALARM_STATUS = "alarm_status";
    private static final String KEY_RUN_DISTANCE = "run_distance";
    private static final String KEY_BRACELET_MAC = "bracelet_mac";
    /**
     * The stored text is what locates existing data, not the constant's name.
     */
    private static final String KEY_BRACELET_BRAND = "bracelet_band";
    private static final String KEY_TYPE = "type";
    private static final String KEY_ISVIP = "isVip";
    private static final String KEY_TEAM_LEADER = "teamLeader";
    private static final String KEY_TEAM_LEADER_NAME = "teamLeaderName";
    private static final String KEY_AEROBIC_INFO = "aerobic_info";
    private static final String KEY_LEADER_ICON = "leaderIcon";
    private static final String KEY_CUSTOM_ID = "customId";
    private static final String KEY_TEAM_ID = "teamId";
    private static final String KEY_TEAM_NAME = "teamName";
    private static final String KEY_CUSTOM_NAME = "customName";
    /**
     * This key backs bongFlag.
     */
    private static final String KEY_BOND_CONFIG = "bong_config";
    private static final String KEY_RUN_DEVICE_NAME = "run_device_name";
    private static final String KEY_RUN_DEVICE_MAC = "run_device_mac";
    private static final String KEY_WALK_DISTANCE = "walk_distance";
    private static final String KEY_CYCLE_DISTANCE = "cycle_distance";
    private static final String KEY_ERGO_CYCLE_DISTANCE = "ergo_cycle_distance";
    private static final String KEY_TREE_INTRO_FLAG = "key_tree_intro_flag";
    private static final String KEY_SEND_FLAG = "key_send_flag";
    private static final String REGISTER_TIME = "registerTime";
    private static final String DEVICE_SYNC_STEP = "deviceSyncStep";

    /**
     * Public keys let other classes address the same stored entries that this provider reads and
     * writes.
     */
    public static final String BS_DEVICE_SYNCTIME = "lastSyncTime";
    private static final String BS_DEVICE_BRAND = "BS_DEVICE_BRAND";
    public static final String BS_DEVICE_SN = "BS_DEVICE_SN";
    public static final String GPS_DATA = "GPS_DATA";
    /**
     * DEVICE has the same text as BS_DEVICE_SYNCTIME, so both names point to one stored entry, the
     * one loaded into bloodSugarDeviceLastLinkTime.
     */
    public static final String DEVICE = "lastSyncTime";
    /**
     * STEP is neither read nor written anywhere in this class.
     */
    public static final String STEP = "stepSyncTime";


    /**
     * Cached copies of stored values: loadData() fills each one, and after that only its setter or
     * another loadData() call changes it.
     */
    private LoginType loginType;
    private String picPath;
    private String city;
    private float height;
    private float weight;
    private float waistline;
    private String realName;
    private int sex;
    private int status;
    private int cvdStatus;
    private boolean selectPathFlag;
    private int customType;
    private String nickname;
    private long birthday;
    private String bmi;
    private String basalMetabolic;
    private long alarmRestId;
    private String restDeviceName;
    private String restDeviceMac;
    private int alarmHour;
    private int alarmMinute;
    private int alarmStatus;
    private int runDistance;
    private String braceletMac;
    private int brackletBrand;
    private int type;
    private int isVip;
    private int isConfirm;
    private String teamLeader;
    private String teamLeaderName;
    private String aerobicInfo;
    private String leaderIcon;
    private String customId;
    private String teamId;
    private String teamName;
    private String customName;
    private boolean bongFlag;
    private String runDeviceName;
    private String runDeviceMac;
    private int walkDistance;
    private int cycleDistance;
    private int ergoCycleDistance;
    private long registerTime;
    private boolean treeIntroFlag;
    private boolean sendFlag;
    private long lastDeviceSyncStepTime;

    private int bloodSugarDeviceBrand;
    /**
     * The initial 0 is overwritten by loadData() during construction, which also falls back to 0
     * when nothing is stored.
     */
    private long bloodSugarDeviceLastLinkTime = 0;
    private String bloodSugarDeviceSN;

    private String gpsData;


    /**
     * The store must be assigned before loadData(), because every read there goes through
     * appPreferences.
     */
    public UserInfoDataProvider(Context context) {
        appPreferences = new AppPreferences(context);
        loadData();
    }

    @Override
    public void clearAll() {
        // Clearing the store alone would leave the cached fields holding old values; the reload
        // right after resets each one to its loadData() default.
        super.clearAll();
        loadData();
    }

    @Override
    public void loadData() {
        // The stored int is used as an index into LoginType.values(). With nothing stored it is 0,
        // the first constant. An index outside 0 to values().length - 1 throws
        // ArrayIndexOutOfBoundsException, and the constructor fails with it.
        loginType = LoginType.values()[appPreferences.getInt(KEY_CURRENT_LOGIN_TYPE, 0)];
        picPath = appPreferences.getString(KEY_PIC_PATH, "");
        nickname = appPreferences.getString(KEY_NICKNAME, "");
        // sex, type and customType default to 1 when absent, not 0.
        sex = appPreferences.getInt(KEY_SEX, 1);
        // With no stored birthday the default is the current time at load, so it moves forward on
        // every reload and is saved only once setBirthday is called.
        birthday = appPreferences.getLong(KEY_BIRTHDAY, System.currentTimeMillis());
        city = appPreferences.getString(KEY_CITY, "");
        // Height, weight and waistline are floats that default to 0 when unset.
        height = appPreferences.getFloat(KEY_HEIGHT, 0);
        weight = appPreferences.getFloat(KEY_WEIGHT, 0);
        waistline = appPreferences.getFloat(KEY_WAISTLINE, 0);
        realName = appPreferences.getString(KEY_REAL_NAME, "");
        bmi = appPreferences.getString(KEY_BMI, "");
        basalMetabolic = appPreferences.getString(KEY_BASAL_METABOLIC, "");
        status = appPreferences.getInt(KEY_STATUS, 0);
        type = appPreferences.getInt(KEY_TYPE, 1);
        cvdStatus = appPreferences.getInt(KEY_CVD_STATUS, 0);
        selectPathFlag = appPreferences.getBoolean(KEY_SELECT_PATH, false);
        customType = appPreferences.getInt(KEY_CUSTOM_TYPE, 1);

        // -1 stands for no stored alarm id; the other numeric defaults in this method are 0,
        // except sex, type and customType.
        alarmRestId = appPreferences.getLong(KEY_ALARM_REST_ID, -1);
        alarmHour = appPreferences.getInt(KEY_ALARM_HOUR, 0);
        alarmMinute = appPreferences.getInt(KEY_ALARM_MINUTE, 0);
        alarmStatus = appPreferences.getInt(KEY_ALARM_STATUS, 0);

        // Distances are whole ints that default to 0.
        runDistance = appPreferences.getInt(KEY_RUN_DISTANCE, 0);
        walkDistance = appPreferences.getInt(KEY_WALK_DISTANCE, 0);
        cycleDistance = appPreferences.getInt(KEY_CYCLE_DISTANCE, 0);
        ergoCycleDistance = appPreferences.getInt(KEY_ERGO_CYCLE_DISTANCE, 0);
        // An empty string, not null, is returned for any string key that has never been written.
        braceletMac = appPreferences.getString(KEY_BRACELET_MAC, "");
        brackletBrand = appPreferences.getInt(KEY_BRACELET_BRAND, 0);
        isVip = appPreferences.getInt(KEY_ISVIP, 0);
        teamLeader = appPreferences.getString(KEY_TEAM_LEADER, "");
        teamLeaderName = appPreferences.getString(KEY_TEAM_LEADER_NAME, "");
        leaderIcon = appPreferences.getString(KEY_LEADER_ICON, "");
        customId = appPreferences.getString(KEY_CUSTOM_ID, "");
        teamId = appPreferences.getString(KEY_TEAM_ID, "");
        teamName = appPreferences.getString(KEY_TEAM_NAME, "");
        customName = appPreferences.getString(KEY_CUSTOM_NAME, "");
        bongFlag = appPreferences.getBoolean(KEY_BOND_CONFIG, false);
        runDeviceName = appPreferences.getString(KEY_RUN_DEVICE_NAME, "");
        runDeviceMac = appPreferences.getString(KEY_RUN_DEVICE_MAC, "");
        aerobicInfo = appPreferences.getString(KEY_AEROBIC_INFO, "");
        isConfirm = appPreferences.getInt(KEY_CONFIRM, 0);
        restDeviceName = appPreferences.getString(KEY_REST_DEVICE_NAME, "");
        restDeviceMac = appPreferences.getString(KEY_REST_DEVICE_MAC, "");
        // Like birthday, registerTime defaults to the load time when unset: loading at 1,000,000
        // ms gives 1,000,000, and a later reload gives a larger value.
        registerTime = appPreferences.getLong(REGISTER_TIME, System.currentTimeMillis());
        treeIntroFlag = appPreferences.getBoolean(KEY_TREE_INTRO_FLAG, false);
        // sendFlag is the one boolean here that defaults to true.
        sendFlag = appPreferences.getBoolean(KEY_SEND_FLAG, true);
        lastDeviceSyncStepTime = appPreferences.getLong(DEVICE_SYNC_STEP, 0);

        // Blood-sugar device fields; the link time shares its key text with the public DEVICE
        // constant.
        bloodSugarDeviceBrand = appPreferences.getInt(BS_DEVICE_BRAND, 0);
        bloodSugarDeviceLastLinkTime = appPreferences.getLong(BS_DEVICE_SYNCTIME, 0);
        bloodSugarDeviceSN = appPreferences.getString(BS_DEVICE_SN, "");
        gpsData = appPreferences.getString(GPS_DATA, "");
    }

    public long getRegisterTime() {
        return registerTime;
    }

    /**
     * Unlike the other setters, this one writes the store before the field; both end up holding
     * the same value.
     */
    public void setRegisterTime(long registerTime) {
        appPreferences.put(REGISTER_TIME, registerTime);
        this.registerTime = registerTime;
    }

    public String getBmi() {
        return bmi;
    }

    /**
     * Pattern shared by every setter below: cache first, then write straight through, so the value
     * survives a restart without calling saveData().
     */
    public void setBmi(String bmi) {
        this.bmi = bmi;
        appPreferences.put(KEY_BMI, bmi);

    }

    public String getBasalMetabolic() {
        return basalMetabolic;
    }

    public void setBasalMetabolic(String basalMetabolic) {
        this.basalMetabolic = basalMetabolic;
        appPreferences.put(KEY_BASAL_METABOLIC, basalMetabolic);
    }

    public long getBirthday() {
        return birthday;
    }

    /**
     * The stored value replaces the load-time default, so from then on reloads return this fixed
     * timestamp.
     */
    public void setBirthday(long birthday) {
        this.birthday = birthday;
        appPreferences.put(KEY_BIRTHDAY, birthday);
    }

    public int getIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(int isConfirm) {
        this.isConfirm = isConfirm;
        appPreferences.put(KEY_CONFIRM, isConfirm);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        appPreferences.put(KEY_CITY, city);
    }

    public float getHeight() {
        return height;
    }


    public void setHeight(float height) {
        this.height = height;
        appPreferences.put(KEY_HEIGHT, height);
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
        appPreferences.put(KEY_WEIGHT, weight);
    }

    public float getWaistline() {
        return waistline;
    }

    public void setWaistline(float waistline) {
        this.waistline = waistline;
        appPreferences.put(KEY_WAISTLINE, waistline);
    }

    public LoginType getLoginType() {
        return loginType;
    }

    public void setLoginType(LoginType loginType) {
        this.loginType = loginType;
        // The store receives loginType.getCode(), but loadData() reads the stored int back as an
        // index into values(). A reload returns the same constant only when getCode() equals that
        // constant's position. A null argument throws NullPointerException at getCode() after the
        // field has already been set to null.
        appPreferences.put(KEY_CURRENT_LOGIN_TYPE, loginType.getCode());
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        appPreferences.put(KEY_NICKNAME, nickname);
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
        appPreferences.put(KEY_PIC_PATH, picPath);
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
        appPreferences.put(KEY_REAL_NAME, realName);

    }

    public int getSex() {
        return sex;
    }

    /**
     * No range check is done, so any int is stored as given and loaded back unchanged.
     */
    public void setSex(int sex) {
        this.sex = sex;
        appPreferences.put(KEY_SEX, sex);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        appPreferences.put(KEY_STATUS, status);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        appPreferences.put(KEY_TYPE, type);
    }

    public int getCvdStatus() {
        return cvdStatus;
    }

    public void setCvdStatus(int cvdStatus) {
        this.cvdStatus = cvdStatus;
        appPreferences.put(KEY_CVD_STATUS, cvdStatus);
    }

    public boolean isSelectPathFlag() {
        return selectPathFlag;
    }

    public void setSelectPathFlag(boolean selectPathFlag) {
        this.selectPathFlag = selectPathFlag;
        appPreferences.put(KEY_SELECT_PATH, selectPathFlag);
    }

    public int getCustomType() {
        return customType;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
        appPreferences.put(KEY_CUSTOM_TYPE, customType);
    }

    public String getRestDeviceName() {
        return restDeviceName;
    }

    public void setRestDeviceName(String restDeviceName) {
        this.restDeviceName = restDeviceName;
        appPreferences.put(KEY_REST_DEVICE_NAME, restDeviceName);
    }

    public String getRestDeviceMac() {
        return restDeviceMac;
    }

    public void setRestDeviceMac(String restDeviceMac) {
        this.restDeviceMac = restDeviceMac;
        appPreferences.put(KEY_REST_DEVICE_MAC, restDeviceMac);
    }

    public long getAlarmRestId() {
        return alarmRestId;
    }

    /**
     * Passing -1 writes the same marker value that loadData() uses when no id is stored.
     */
    public void setAlarmRestId(long alarmRestId) {
        this.alarmRestId = alarmRestId;
        appPreferences.put(KEY_ALARM_REST_ID, alarmRestId);
    }

    public int getAlarmHour() {
        return alarmHour;
    }

    /**
     * Hour and minute are stored without validation; a value such as 25 is saved and reloaded as
     * is.
     */
    public void setAlarmHour(int alarmHour) {
        this.alarmHour = alarmHour;
        appPreferences.put(KEY_ALARM_HOUR, alarmHour);
    }

    public int getAlarmMinute() {
        return alarmMinute;
    }

    public void setAlarmMinute(int alarmMinute) {
        this.alarmMinute = alarmMinute;
        appPreferences.put(KEY_ALARM_MINUTE, alarmMinute);
    }

    public int getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
        appPreferences.put(KEY_ALARM_STATUS, alarmStatus);
    }


    public int getRunDistance() {
        return runDistance;
    }

    /**
     * No range check is done, so a negative distance is stored and returned unchanged.
     */
    public void setRunDistance(int runDistance) {
        this.runDistance = runDistance;
        appPreferences.put(KEY_RUN_DISTANCE, runDistance);
    }


    public String getBraceletMac() {
        return braceletMac;
    }

    public void setBraceletMac(String braceletMac) {
        this.braceletMac = braceletMac;
        appPreferences.put(KEY_BRACELET_MAC, braceletMac);
    }


    public int getBrackletBrand() {
        return brackletBrand;
    }

    /**
     * Looks up a display name for the cached brand code through Devices.getName; the stored code
     * is not changed.
     */
    public String getBrackletName() {
        return Devices.getName(getBrackletBrand());
    }

    /**
     * Only the int code is stored; getBrackletName() works out the name again on each call.
     */
    public void setBrackletBrand(int brackletBrand) {
        this.brackletBrand = brackletBrand;
        appPreferences.put(KEY_BRACELET_BRAND, brackletBrand);
    }


    public int getIsVip() {
        return isVip;
    }

    /**
     * VIP state is kept as an int, not a boolean, defaulting to 0 when unset.
     */
    public void setIsVip(int isVip) {
        this.isVip = isVip;
        appPreferences.put(KEY_ISVIP, isVip);
    }

    public String getTeamLeader() {
        return teamLeader;
    }

    public void setTeamLeader(String teamLeader) {
        this.teamLeader = teamLeader;
        appPreferences.put(KEY_TEAM_LEADER, teamLeader);

    }

    public String getTeamLeaderName() {
        return teamLeaderName;
    }

    public void setTeamLeaderName(String teamLeaderName) {
        this.teamLeaderName = teamLeaderName;
        appPreferences.put(KEY_TEAM_LEADER_NAME, teamLeaderName);
    }

    public String getAerobicInfo() {
        return aerobicInfo;
    }

    public void setAerobicInfo(String aerobicInfo) {
        this.aerobicInfo = aerobicInfo;
        appPreferences.put(KEY_AEROBIC_INFO, aerobicInfo);
    }

    public String getLeaderIcon() {
        return leaderIcon;
    }

    public void setLeaderIcon(String leaderIcon) {
        this.leaderIcon = leaderIcon;
        appPreferences.put(KEY_LEADER_ICON, leaderIcon);
    }


    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
        appPreferences.put(KEY_CUSTOM_ID, customId);

    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
        appPreferences.put(KEY_TEAM_ID, teamId);

    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
        appPreferences.put(KEY_TEAM_NAME, teamName);
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
        appPreferences.put(KEY_CUSTOM_NAME, customName);
    }


    public boolean isBongFlag() {
        return bongFlag;
    }

    /**
     * Stored under the key text bong_config.
     */
    public void setBongFlag(boolean bongFlag) {
        this.bongFlag = bongFlag;
        appPreferences.put(KEY_BOND_CONFIG, bongFlag);
    }

    public String getRunDeviceName() {
        return runDeviceName;
    }

    public void setRunDeviceName(String runDeviceName) {
        this.runDeviceName = runDeviceName;
        appPreferences.put(KEY_RUN_DEVICE_NAME, runDeviceName);

    }

    public String getRunDeviceMac() {
        return runDeviceMac;
    }

    public void setRunDeviceMac(String runDeviceMac) {
        this.runDeviceMac = runDeviceMac;
        appPreferences.put(KEY_RUN_DEVICE_MAC, runDeviceMac);
    }

    public int getWalkDistance() {
        return walkDistance;
    }

    public void setWalkDistance(int walkDistance) {
        this.walkDistance = walkDistance;
        appPreferences.put(KEY_WALK_DISTANCE, walkDistance);
    }

    public int getCycleDistance() {
        return cycleDistance;
    }

    public void setCycleDistance(int cycleDistance) {
        this.cycleDistance = cycleDistance;
        appPreferences.put(KEY_CYCLE_DISTANCE, cycleDistance);
    }

    public int getErgoCycleDistance() {
        return ergoCycleDistance;
    }

    public void setErgoCycleDistance(int ergoCycleDistance) {
        this.ergoCycleDistance = ergoCycleDistance;
        appPreferences.put(KEY_ERGO_CYCLE_DISTANCE, ergoCycleDistance);
    }

    public boolean isTreeIntroFlag() {
        return treeIntroFlag;
    }

    public void setTreeIntroFlag(boolean treeIntroFlag) {
        this.treeIntroFlag = treeIntroFlag;
        appPreferences.put(KEY_TREE_INTRO_FLAG, true);
    }

    public boolean isSendFlag() {
        return sendFlag;
    }

    /**
     * Writing false replaces the true default, and the false value survives later reloads.
     */
    public void setSendFlag(boolean sendFlag) {
        this.sendFlag = sendFlag;
        appPreferences.put(KEY_SEND_FLAG, sendFlag);
    }

    public long getLastDeviceSyncStepTime() {
        return lastDeviceSyncStepTime;
    }

    /**
     * A fresh store reports 0 here until a time is written.
     */
    public void setLastDeviceSyncStepTime(long lastDeviceSyncStepTime) {
        this.lastDeviceSyncStepTime = lastDeviceSyncStepTime;
        appPreferences.put(DEVICE_SYNC_STEP, lastDeviceSyncStepTime);
    }

    public int getBloodSugarDeviceBrand() {
        return bloodSugarDeviceBrand;
    }

    public void setBloodSugarDeviceBrand(int bloodSugarDeviceBrand) {
        this.bloodSugarDeviceBrand = bloodSugarDeviceBrand;
        appPreferences.put(BS_DEVICE_BRAND, bloodSugarDeviceBrand);
    }

    public long getBloodSugarDeviceLastLinkTime() {
        return bloodSugarDeviceLastLinkTime;
    }

    /**
     * Written under BS_DEVICE_SYNCTIME, whose text equals DEVICE, so writes made through either
     * public key name land on this same value.
     */
    public void setBloodSugarDeviceLastLinkTime(long bloodSugarDeviceLastLinkTime) {
        this.bloodSugarDeviceLastLinkTime = bloodSugarDeviceLastLinkTime;
        appPreferences.put(BS_DEVICE_SYNCTIME, bloodSugarDeviceLastLinkTime);
    }

    public String getBloodSugarDeviceSN() {
        return bloodSugarDeviceSN;
    }

    /**
     * The serial number is stored under the public BS_DEVICE_SN key, so other code can read it
     * directly from the store.
     */
    public void setBloodSugarDeviceSN(String bloodSugarDeviceSN) {
        this.bloodSugarDeviceSN = bloodSugarDeviceSN;
        appPreferences.put(BS_DEVICE_SN, bloodSugarDeviceSN);
    }

    public String getGpsData() {
        return gpsData;
    }

    /**
     * GPS data is kept as one string under the public GPS_DATA key; this class neither parses nor
     * checks its contents.
     */
    public void setGpsData(String gpsData) {
        this.gpsData = gpsData;
        appPreferences.put(GPS_DATA, gpsData);
    }

    /**
     * Every setter above already writes straight through to the store, so this method has nothing
     * to flush.
     */
    @Override
    public void saveData() {

    }
}
