/*
 * Builds ordered lists of asset audio file names that are played one after another as spoken
 * training cues: counting, countdown-and-go, rest, rest end, finish, and the explanation before an
 * action. getNumberAudioFileName builds number clip paths of the form "number/numNNN.mp3", and
 * addDurationSound pairs those numbers with unit clips. getExplainSoundList reads the current
 * group index, action index and step from PlayData to choose the intro clip, the action's own
 * audio, the set count, the duration and the group ordinal.
 */
package cn.dalmero.cucurbithealth.training.helper;

import android.text.TextUtils;

import cn.dalmero.cucurbithealth.model.bean.train.RxDetailStep;
import cn.dalmero.cucurbithealth.training.model.PlayData;
import cn.dalmero.cucurbithealth.training.utils.WorkoutHelper;
import cn.dalmero.cucurbithealth.utils.file.FilePathUtils;

import com.dalmero.library.utils.common.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 所有音频资源的列表
 */
public class SoundListHelper {

    /**
     * Ordinal clips indexed by the current group index: index 0 is "first" and index 7 is "last",
     * so any index above 7 throws.
     */
    public final static String[] groupSounds = new String[]{"group_first.mp3", "group_second.mp3", "group_third.mp3", "group_forth.mp3", "group_fifth.mp3",
            "group_six.mp3", "group_seven.mp3", "group_last.mp3"};
    /**
     * Count clips indexed by count minus one, covering counts 1 to 10; a count above 10 throws.
     */
    public static final String[] numGroupSounds = new String[]{"group_one.mp3", "group_two.mp3", "group_three.mp3", "group_four.mp3", "group_five.mp3",
            "group_six.mp3", "group_seven.mp3", "group_eight.mp3", "group_nine.mp3", "group_ten.mp3" };
    //所有额外播放的音频
    private final static List<String> countdownAndGoSounds = Arrays.asList("number/num003.mp3", "number/num002.mp3", "number/num001.mp3", "go.mp3");

    /**
     * 添加时长（或次数）对应的音频
     */
    private static void addDurationSound(ArrayList<String> soundFileNameList, int duration, boolean isTimeCountMode) {
        // The minutes form is used only in time mode from 120 seconds up: 150 gives num002,
        // minutes, num030, seconds, and 120 gives num002, minutes with no seconds. Below that, 90
        // in time mode gives num090, seconds, and 12 in count mode gives num012, time.mp3.
        if (duration >= 120 && isTimeCountMode) {
            int second = duration % 60;
            soundFileNameList.add(getNumberAudioFileName(duration / 60));
            soundFileNameList.add("minutes.mp3");
            if (second != 0) {
                soundFileNameList.add(getNumberAudioFileName(second));
                soundFileNameList.add("seconds.mp3");
            }
        } else {
            soundFileNameList.add(getNumberAudioFileName(duration));
            if (isTimeCountMode) {
                soundFileNameList.add("seconds.mp3");
            } else {
                soundFileNameList.add("time.mp3");
            }
        }
    }

    public static List<String> getCountDownAndGoList() {
        // Returns the shared fixed-size list from Arrays.asList, so adding or removing throws
        // UnsupportedOperationException and any set call would change it for every caller.
        return countdownAndGoSounds;
    }

    /**
     * 获取指定整数列表的音频
     */
    public static List<String> getCountList(int countNum) {

        List<String> soundFileNameList = new ArrayList<>();
        // Counts upward from one: 3 gives num001, num002, num003, and zero or a negative count
        // gives an empty list.
        for (int i = 0; i < countNum; i++) {
            soundFileNameList.add(getNumberAudioFileName(i + 1));
        }
        return soundFileNameList;
    }

    /**
     * 获取所有讲解音频
     */
    public static ArrayList<String> getExplainSoundList(PlayData playData) {
        ArrayList<String> soundFileNameListList = new ArrayList<>();
        soundFileNameListList.clear();
        // The full explanation is built only in the first group; later groups get only the group
        // ordinal added below.
        if (playData.getCurrentGroupIndex() == 0) {
            // 获取本组的第一个动作其实本组的最后一个动作暂时统一
            if (playData.getCurrentActionIndex() == 0) {
                soundFileNameListList.add("motion_first.mp3");
            } else if (playData.getCurrentActionIndex() == playData.getRxDetail().getSteps().size() - 1) {
                soundFileNameListList.add("motion_last.mp3");
            } else {
                soundFileNameListList.add("motion_next.mp3");
            }

            // 添加试听音频
            RxDetailStep step = playData.getRxDetail().getSteps().get(playData.getCurrentActionIndex());
            // The action's own audio is queued only when its name is non-empty and the file exists
            // at the path from FilePathUtils; otherwise blank.mp3 is queued.
            if (!TextUtils.isEmpty(step.getAction().getAudio()) && new File(FilePathUtils.getMovieFileName(step.getAction().getAudio())).exists()) {
                soundFileNameListList.add(FilePathUtils.getMovieFileName(step.getAction().getAudio()));
            } else {
                soundFileNameListList.add("blank.mp3");
            }
            // 添加动作时长
            int duration = playData.getStepTimes(step);
            boolean isTimeCountMode = WorkoutHelper.isTimeCountMode(step);

            // 添加组数 然后是动作时长
            int groupNumberInAction = playData.getGroupNumberInAction(step);
            // A group count of 0 or 1 queues group_one without group_per.
            if (groupNumberInAction <= 1) {
                soundFileNameListList.add(numGroupSounds[0]);
            } else {
                // A count of 3, for example, queues group_three followed by group_per.
                soundFileNameListList.add(numGroupSounds[playData.getGroupNumberInAction(step) - 1]);
                soundFileNameListList.add("group_per.mp3");
            }

            addDurationSound(soundFileNameListList, duration, isTimeCountMode);
        }

        // 添加组号
        if(playData.getGroupNumberInAction(playData.getCurrStep()) > 1){
            soundFileNameListList.add(groupSounds[playData.getCurrentGroupIndex()]);
        }

        return soundFileNameListList;
    }

    /**
     * 获取结束音频
     */
    public static List<String> getFinishSound() {
        // Collections.singletonList returns an immutable one-element list.
        return Collections.singletonList("good_job.mp3");
    }

    /**
     * 获取某个数字音频的文件名称
     */
    public static String getNumberAudioFileName(double number) {
        // Padding depends on the numeric value: below 10 gets "00" and below 100 gets "0", so 5
        // yields number/num005.mp3 and 42 yields number/num042.mp3 when the string form is the
        // plain integer.
        String num_str = StringUtils.getStringForDouble(number);
        StringBuilder sb = new StringBuilder("number/num");
        if (number < 10) {
            sb.append("00");
        } else if (number < 100) {
            sb.append("0");
        }
        sb.append(num_str);
        sb.append(".mp3");
        return sb.toString();
    }

    /**
     * 获取休息结束的音频
     */
    public static List<String> getRestEndSound() {
        return Collections.singletonList("rest_end.mp3");
    }

    /**
     * 获取休息的音频
     */
    public static List<String> getRestSound() {
        return Collections.singletonList("have_a_rest.mp3");
    }

}
