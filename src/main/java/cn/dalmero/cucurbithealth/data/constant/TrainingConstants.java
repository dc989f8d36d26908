/*
 * Holds preference key strings for disabling sound, commentary playback and three volume settings;
 * the fields are static but not final, so code can reassign them.
 */
package cn.dalmero.cucurbithealth.data.constant;

public class TrainingConstants {

    /**播放声音是否禁用*/
    public static String IS_PLAY_SOUND_DISABLE = "isplaysounddisable";

    /**是否播放解说*/
    public static String SHOULD_PLAY_COMMNENTARY = "shouldPlayCommentary";

    /**播放音量配置信息*/
    public static String PLAY_VOLUME = "play_volume";

    /**背景音乐音量配置信息*/
    public static String BGMUSIC_VOLUME = "bgmusic_volume";

    /**解说音量配置信息*/
    public static String COMMENTARY_VOLUME = "commentary_volume";


}
