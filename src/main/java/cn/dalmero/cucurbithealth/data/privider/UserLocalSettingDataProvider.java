/*
 * Keeps the user's local settings in the private SharedPreferences file "user_local_setting":
 * voice prompts while running, keeping the screen awake, a per-kilometre pace value, a storage
 * type number and three path strings. The constructor reads every value into fields once. The
 * getters and setters then work only on those fields. Nothing reaches storage until saveData
 * writes all seven fields back in one apply call. sharedPreferences is inherited from
 * AbstractDataProvider and must be set before loadData reads it.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.Context;

/**
 * 用户其他关于本地用户设置的保存接口
 */
public class UserLocalSettingDataProvider extends AbstractDataProvider {

    /**
     * These strings are the stored keys. Changing one leaves the value saved under the old key
     * unread, so the setting falls back to its default in loadData.
     */
    private static final String KEY_RUN_VOICE = "run_voice";
    private static final String KEY_SELECT_SDCARD_TYPE = "sp_key_select_sdcard_type";
    private static final String KEY_NEW_IMG_VIDEO_PATH = "sp_key_new_img_video_path";
    private static final String KEY_IMAGE_PATH = "sp_key_image_path";
    private static final String KEY_KEEP_LIGHT  = "key_keep_light";
    private static final String KEY_VIDEO_PATH  = "sp_key_video_path";

    private static final String KEY_RUN_MAX_PER_KM = "runningMaxPacePerKm";

    private String imageVideoPath;
    private String imagePath;
    private String videoPath;
    private int selectSdCardType;
    private boolean runVoice;       // 语音播报
    private boolean keepLight;      // 保持屏幕唤醒
    private long runningMaxPacePerKm;

    public UserLocalSettingDataProvider(Context context) {
        // Must come before loadData, which reads from this preferences object.
        sharedPreferences = context.getSharedPreferences("user_local_setting", Context.MODE_PRIVATE);
        loadData();
    }

    public boolean canEqual(Object o) {
        return o instanceof UserLocalSettingDataProvider;
    }

    @Override
    protected void loadData() {
        // Defaults when nothing is stored yet: runVoice and keepLight start true, pace and storage
        // type start 0, and the three paths start as empty strings rather than null.
        runVoice = sharedPreferences.getBoolean(KEY_RUN_VOICE, true);
        runningMaxPacePerKm = sharedPreferences.getLong(KEY_RUN_MAX_PER_KM, 0);
        selectSdCardType = sharedPreferences.getInt(KEY_SELECT_SDCARD_TYPE, 0);
        imageVideoPath = sharedPreferences.getString(KEY_NEW_IMG_VIDEO_PATH, "");
        imagePath = sharedPreferences.getString(KEY_IMAGE_PATH, "");
        videoPath = sharedPreferences.getString(KEY_VIDEO_PATH, "");
        keepLight = sharedPreferences.getBoolean(KEY_KEEP_LIGHT, true);
    }

    @Override
    public void saveData() {
        // All seven fields go into one editor, so a save always rewrites every key. apply updates
        // the in-memory preferences at once and writes to disk asynchronously.
        sharedPreferences.edit()
                .putBoolean(KEY_RUN_VOICE, runVoice)
                .putLong(KEY_RUN_MAX_PER_KM, runningMaxPacePerKm)
                .putInt(KEY_SELECT_SDCARD_TYPE, selectSdCardType)
                .putString(KEY_NEW_IMG_VIDEO_PATH, imageVideoPath)
                .putString(KEY_IMAGE_PATH, imagePath)
                .putBoolean(KEY_KEEP_LIGHT, keepLight)
                .putString(KEY_VIDEO_PATH, videoPath)
                .apply();
    }

    @Override
    public void clearAll() {
        super.clearAll();
    }

    public boolean isKeepLight() {
        return keepLight;
    }

    /**
     * This and the other setters change only the field. Call saveData afterwards or the change is
     * lost when the object is rebuilt from storage.
     */
    public void setKeepLight(boolean keepLight) {
        this.keepLight = keepLight;
    }

    public boolean isRunVoice() {
        return runVoice;
    }

    public void setRunVoice(boolean runVoice) {
        this.runVoice = runVoice;
    }

    public long getRunningMaxPacePerKm() {
        return runningMaxPacePerKm;
    }

    public void setRunningMaxPacePerKm(long runningMaxPacePerKm) {
        this.runningMaxPacePerKm = runningMaxPacePerKm;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageVideoPath() {
        return imageVideoPath;
    }

    public void setImageVideoPath(String imageVideoPath) {
        this.imageVideoPath = imageVideoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getSelectSdCardType() {
        return selectSdCardType;
    }

    public void setSelectSdCardType(int selectSdCardType) {
        this.selectSdCardType = selectSdCardType;
    }
}
