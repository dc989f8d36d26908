/*
 * Maps an index to one of four background-music asset file names; any index outside 0 to 3 throws
 * ArrayIndexOutOfBoundsException.
 */
package cn.dalmero.cucurbithealth.training.helper;

public class AssetMusicHelper {
    private static final String[] ASSET_BG_MUSIC = {"musicbg00.mp3","musicbg01.mp3","musicbg02.mp3","musicbg03.mp3"};

    /**
     * 获取某个下标的背景音乐名称
     */
    public static String getAssetFileNameByIndex(int index){
        return ASSET_BG_MUSIC[index];
    }
}
