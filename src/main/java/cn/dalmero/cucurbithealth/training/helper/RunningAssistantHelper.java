/*
 * Keeps process-wide static state for the running assistant, namely the voice-broadcast switch,
 * the run start time and the warm-up flag, so every caller sees the same values. Both
 * playSingleSound overloads do nothing when voice broadcast is off and otherwise hand the asset
 * name to SingleSoundPlayerHelper.playAsset.
 */
package cn.dalmero.cucurbithealth.training.helper;

import cn.dalmero.cucurbithealth.listener.OnCompleteListener;
import cn.dalmero.cucurbithealth.training.utils.SingleSoundPlayerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class RunningAssistantHelper {
    //是否开启语音播报
    private static boolean isOpenVoiceBroadcast = true;
    //所有视频文件名
    private static List<String> videos = new ArrayList<>();
    //所有固有视频的文件名
    private static List<String> nativeVideos = new ArrayList<>();
    //开始训练运动的时间
    private static long startRunTime = 0;
    private static String IS_RECOVERY_RUNNING_ASSISTANT_VIDEO_KEY = "recovery_running_assistant_video";
    private static String WARM_UP_ASSISTANT_NATIVE_WORKOUT = "warm_up_assistant_native_workout";
    private static String STRETCH_ASSISTANT_NATIVE_WORKOUT = "stretch_assistant_native_workout";
    private static boolean isWarmUp = false;

    private static List<String> fullVideoFileNames = new ArrayList<>();

    public static boolean isOpenVoiceBroadcast() {
        return isOpenVoiceBroadcast;
    }

    public static void setIsOpenVoiceBroadcast(boolean isOpenVoiceBroadcast) {
        RunningAssistantHelper.isOpenVoiceBroadcast = isOpenVoiceBroadcast;
    }

    public static long getStartRunTime() {
        return startRunTime;
    }

    public static void setStartRunTime(long startRunTime) {
        // startRunTime stays 0 until a caller sets it, so 0 means no start time has been recorded.
        RunningAssistantHelper.startRunTime = startRunTime;
    }

    /**
     * Returns a fixed false; no stored state is consulted.
     */
    public static boolean getAssistantRecovery() {
        return false;
    }

    private static boolean isVideoFile(String name) {
        Pattern pattern = Pattern.compile(".mp4");
        return pattern.matcher(name).find();
    }

    public static void playSingleSound(String audioName) {
        if(!isOpenVoiceBroadcast()){
            return;
        }
        // Passes a null listener to the two-argument overload, which checks the broadcast flag
        // again before playing.
        playSingleSound(audioName, null);
    }

    public static void playSingleSound(String audioName, OnCompleteListener listener) {
        if(!isOpenVoiceBroadcast()){
            return;
        }
        // When broadcast is off, the early return means playAsset is never called, so a caller
        // waiting on the listener gets no completion callback.
        SingleSoundPlayerHelper.playAsset(audioName, listener);
    }

    public static boolean isWarmUp() {
        return isWarmUp;
    }

    public static void setIsWarmUp(boolean isWarmUp) {
        RunningAssistantHelper.isWarmUp = isWarmUp;
    }
}
