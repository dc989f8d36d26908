/*
 * Builds RunSoundList queues of asset audio paths for voice prompts during runs, walks and rides.
 * Each public method creates a list tagged with one of the four LEVEL constants, then appends clip
 * paths in spoken order. Numbers go through getNumberAudioFileName, which maps a value to a padded
 * clip name under number/run. Durations go through getTimeSoundListBySecond, which splits seconds
 * into hour, minute and second clips with their unit words.
 */
package cn.dalmero.cucurbithealth.training.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.model.bean.run.RunSoundList;

import com.dalmero.library.utils.common.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class RunSoundListHelper {

    /**
     * Level passed to each RunSoundList: user actions use LEVEL_USER, distance and target
     * milestones LEVEL_CROSS_MARK, personal records LEVEL_BREAK_RECORD, and heart-rate prompts
     * LEVEL_HEART_RATE.
     */
    public static final int LEVEL_USER = 0;
    public static final int LEVEL_CROSS_MARK = 1;
    public static final int LEVEL_BREAK_RECORD = 2;
    public static final int LEVEL_HEART_RATE = 3;

    public static RunSoundList getBlankSoundList(){
        RunSoundList runSoundList = new RunSoundList(LEVEL_USER);
        runSoundList.addSound("blank.mp3");
        return runSoundList;
    }


    public static RunSoundList getPauseSound(){
        RunSoundList runSoundList = new RunSoundList(LEVEL_USER);
        runSoundList.addSound("running/r_motion_pause.mp3");
        return runSoundList;
    }

    public static RunSoundList getResumeSound(){
        RunSoundList runSoundList = new RunSoundList(LEVEL_USER);
        runSoundList.addSound("running/r_go_on_motion.mp3");
        return runSoundList;
    }

    /**
     * Outdoor, indoor and any action type not matched below use the run-finish clip; walk and bike
     * have their own clips.
     */
    public static RunSoundList getStopSound(boolean finish,int actionType){
        RunSoundList runSoundList = new RunSoundList(LEVEL_USER);
        String sound = "running/r_run_finish.mp3";
        switch (actionType){
            case RunReport.RUNTYPE_OUTSIDE:
                sound = "running/r_run_finish.mp3";
                break;
            case RunReport.RUNTYPE_INSIDE:
                sound = "running/r_run_finish.mp3";
                break;
            case RunReport.RUNTYPE_WALK:
                sound = "running/r_walk_finish.mp3";
                break;
            case RunReport.RUNTYPE_BIKE:
                sound = "running/r_ride_finish.mp3";
                break;
        }
        runSoundList.addSound(sound);
        return runSoundList;
    }

    public static RunSoundList getHeartRateHighSound(){
        RunSoundList runSoundList = new RunSoundList(LEVEL_HEART_RATE);
        runSoundList.addSound("running/r_current_heart_high.mp3");
        return runSoundList;
    }

    public static RunSoundList getCurrentHeartRateSound(int currentHR){
        RunSoundList runSoundList = new RunSoundList(LEVEL_HEART_RATE);
        runSoundList.addSound("running/r_current_heart_rate.mp3");
        runSoundList.addSound(getNumberAudioFileName(currentHR));
        return runSoundList;
    }

    /**
     * Spoken order is target range min to max, then the safe heart rate, with each number as its
     * own clip.
     */
    public static RunSoundList getHeartRatePromptSound(int min,int max,int safe){
        RunSoundList runSoundList = new RunSoundList(LEVEL_HEART_RATE);
        runSoundList.addSound("running/r_target_heart_rate_between.mp3");
        runSoundList.addSound(getNumberAudioFileName(min));
        runSoundList.addSound("running/r_to.mp3");
        runSoundList.addSound(getNumberAudioFileName(max));
        runSoundList.addSound("running/r_safe_heart.mp3");
        runSoundList.addSound(getNumberAudioFileName(safe));
        return runSoundList;
    }

    public static RunSoundList getDistanceTargetEnd(boolean getValid, long useTime){
        RunSoundList runSoundList = new RunSoundList(LEVEL_CROSS_MARK);
        runSoundList.addSound("running/r_goal_complete.mp3");

        return runSoundList;
    }

    public static RunSoundList getDurationTargetFinishList(long useTime){
        RunSoundList runSoundList = new RunSoundList(LEVEL_CROSS_MARK);
        runSoundList.addSound("running/r_goal_complete.mp3");
        return runSoundList;
    }

    /**
     * The half flag chooses the half or full marathon clip; the time-cost clip and the spoken
     * duration follow.
     */
    public static RunSoundList getMarathonSoundList(boolean half,long useTime){
        RunSoundList runSoundList = new RunSoundList(LEVEL_CROSS_MARK);
        if(!half){
            runSoundList.addSound("running/marathon/Rfull_marathon_distance.mp3");
        } else {
            runSoundList.addSound("running/marathon/Rhalf_marathon_distance.mp3");
        }
        runSoundList.addSound("running/Rtimecost.mp3");
        runSoundList.addSoundList(getTimeSoundListBySecond(useTime));
        return runSoundList;
    }

    /**
     * Example: currentKm 3, useTime 905, lastKMSec 300, currentHeartRate 150 gives the "you run"
     * clip, the 3 clip, km, "use time", 15 minutes 5 seconds, "last km", 5 minutes 0 seconds, and
     * then the current heart rate clip followed by the 150 clip.
     */
    public static RunSoundList getCrossMarkSound(int currentKm,long useTime,long lastKMSec,
                                                  int currentHeartRate,int actionType){
        RunSoundList runSoundList = new RunSoundList(LEVEL_CROSS_MARK);

        String sound = "running/r_you_run.mp3";
        switch (actionType){
            case RunReport.RUNTYPE_OUTSIDE:
                sound = "running/r_you_run.mp3";
                break;
            case RunReport.RUNTYPE_INSIDE:
                sound = "running/r_you_run.mp3";
                break;
            case RunReport.RUNTYPE_WALK:
                sound = "running/r_you_walk.mp3";
                break;
            case RunReport.RUNTYPE_BIKE:
                sound = "running/r_you_ride.mp3";
                break;
        }

        runSoundList.addSound(sound);
        // For the first kilometer only the total time is spoken; from the second kilometer on, the
        // last-kilometer split follows it.
        if(currentKm == 1){
            runSoundList.addSound(getNumberAudioFileName(1));
            runSoundList.addSound("running/r_km.mp3");
            runSoundList.addSound("running/r_use_time.mp3");
            runSoundList.addSoundList(getTimeSoundListBySecond(useTime));
        } else {
            if(currentKm == 2){
                // Same path that getNumberAudioFileName returns for 2.
                runSoundList.addSound("number/run/num002_2.mp3");
            } else {
                runSoundList.addSound(getNumberAudioFileName(currentKm));
            }

            runSoundList.addSound("running/r_km.mp3");
            runSoundList.addSound("running/r_use_time.mp3");
            runSoundList.addSoundList(getTimeSoundListBySecond(useTime));
            runSoundList.addSound("running/r_last_km.mp3");
            runSoundList.addSoundList(getTimeSoundListBySecond(lastKMSec));
        }

        // The heart-rate part is added only for a positive rate, so 0 leaves it out.
        if(currentHeartRate > 0){
            runSoundList.addSound("running/r_current_heart_rate.mp3");
            runSoundList.addSound(getNumberAudioFileName(currentHeartRate));
        }

        return runSoundList;
    }

    public static RunSoundList getTargetLastFiveMin(){
        RunSoundList runSoundList = new RunSoundList(LEVEL_CROSS_MARK);
        runSoundList.addSound("running/r_remain5min.mp3");
        return runSoundList;
    }

    /**
     * Example: remain 3.5 gives (int)(350.0)/100 = 3 for the whole kilometers, then the .5 clip
     * from getKmPointRemainderFileName, then km. Exactly 2 uses num002.mp3 rather than the
     * num002_2 clip that getNumberAudioFileName returns for 2.
     */
    public static RunSoundList getRemainDistanceTarget(float remain){
        RunSoundList runSoundList = new RunSoundList(LEVEL_CROSS_MARK);
        runSoundList.addSound("running/r_goal_distance.mp3");
        if(remain != 2){
            runSoundList.addSound(getNumberAudioFileName((int) (remain*100)/100));
            if(remain % 10 != 0){
                String dPoint = getKmPointRemainderFileName(remain);
                // Fractions other than .25, .5 and .75 yield null, and no fraction clip is added.
                if(!TextUtils.isEmpty(dPoint)) {
                    runSoundList.addSound(dPoint);
                }
            }
        } else {
            runSoundList.addSound("number/run/num002.mp3");
        }

        runSoundList.addSound("running/r_km.mp3");
        return runSoundList;
    }

    /**
     * withOutTime chooses between the half-distance clip alone and the time-cost variant followed
     * by the spoken duration.
     */
    public static RunSoundList getHalfOfDistanceTarget(boolean withOutTime,long useTime){
        RunSoundList runSoundList = new RunSoundList(LEVEL_CROSS_MARK);
        if(!withOutTime){
            runSoundList.addSound("running/Rgoal_half_distance_timecost.mp3");
            runSoundList.addSoundList(getTimeSoundListBySecond(useTime));
        } else {
            runSoundList.addSound("running/Rgoal_half_distance.mp3");
        }

        return runSoundList;
    }

    public static RunSoundList getLastFiveHundredEvent(){
        RunSoundList runSoundList = new RunSoundList(LEVEL_CROSS_MARK);
        runSoundList.addSound("running/Rgoal_last500_distance.mp3");
        return runSoundList;
    }

    public static RunSoundList getHalfOfDurationTargetList(){
        RunSoundList runSoundList = new RunSoundList(LEVEL_CROSS_MARK);
        runSoundList.addSound("running/Rgoal_half_time.mp3");
        return runSoundList;
    }

    public static RunSoundList getBreakLongestDistanceList(){
        RunSoundList runSoundList = new RunSoundList(LEVEL_BREAK_RECORD);
        runSoundList.addSound("running/Rbreak_record_distance.mp3");
        return runSoundList;
    }

    public static RunSoundList getBreakLongestDurationList(long time){
        RunSoundList runSoundList = new RunSoundList(LEVEL_BREAK_RECORD);
        runSoundList.addSound("running/Rbreak_record_duration.mp3");
        runSoundList.addSoundList(getTimeSoundListBySecond(time,false));
        return runSoundList;
    }

    public static RunSoundList getModalParticle(){
        RunSoundList runSoundList = new RunSoundList(LEVEL_CROSS_MARK);
        runSoundList.addSound(getModalParticleFileName().toString());
        return runSoundList;
    }

    @NonNull
    private static StringBuilder getModalParticleFileName() {
        return new StringBuilder("running/modalparticle/Rcheer_")
                .append(getModalParticleNumber())
                .append(".mp3");
    }

    /**
     * Returns a number from 1 to the count of files listed in running/modalparticle, because
     * nextInt(n) % n + 1 covers 1..n; clips are therefore looked up as Rcheer_1 upward. An
     * IOException or a null list falls back to 1.
     */
    private static int getModalParticleNumber() {
        int min = 1;
        try {
            String[] names = CuApplication.getContext().getAssets().list("running/modalparticle");
            if(names != null){
                min = new Random().nextInt(names.length) % (names.length - min + 1) + min;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return min;
    }

    /**
     * Values 10 to 99 get one "0" prefix, values under 10 get "00", and 100 and up get none; 2
     * maps to the special 002_2 clip. The digits come from StringUtils.getStringForDouble.
     */
    public static String getNumberAudioFileName(double i){

        String number = StringUtils.getStringForDouble(i);
        StringBuilder numberFileName = new StringBuilder("number/run/num");
        if(i >= 10){
            if(i < 100){
                numberFileName.append("0").append(number);
            } else {
                numberFileName.append(number);
            }
        } else {
            if(i == 2){
                numberFileName.append("002_2");
            } else {
                numberFileName.append("00").append(number);
            }

        }

        numberFileName.append(".mp3");
        return numberFileName.toString();
    }

    /**
     * Always prefixes "00"; for example, 5 gives number/run/num005.mp3. It is used for seconds 1
     * to 9 that follow an hour or minute.
     */
    public static String getNumberAudioFileWithZeroPrefix(int number){
        StringBuilder builder = new StringBuilder();
        builder.append("number/run/num");
        builder.append("00").append(number);
        builder.append(".mp3");
        return builder.toString();
    }

    private static ArrayList<String> getTimeSoundListBySecond(long timeInSecond){
        return getTimeSoundListBySecond(timeInSecond,false);
    }

    /**
     * Example: 3725 s gives 62 minutes, hour 1 (62/60 in long arithmetic before widening to
     * double), minute 2 and second 5, so the clips are 1, hour, 2, minute, num005 and seconds. A
     * seconds clip is always added, even for 0.
     */
    private static ArrayList<String> getTimeSoundListBySecond(long timeInSecond,boolean withOutSecondUnit){
        ArrayList<String> timeList = new ArrayList<>();

        long timeInMinute = timeInSecond / 60;

        double hour = timeInMinute / 60;

        long minute = timeInMinute % 60;
        long second = timeInSecond % 60;

        if(hour > 0){
            timeList.add(getNumberAudioFileName(hour));
            timeList.add("running/r_hour.mp3");
        }

        if(minute > 0){
            timeList.add(getNumberAudioFileName(minute));
            timeList.add("running/r_minute.mp3");
        }

        if((hour > 0 || minute > 0) && second < 10 && second > 0){
            timeList.add(getNumberAudioFileWithZeroPrefix((int) second));
        } else {
            timeList.add(getNumberAudioFileName(second));
        }

        // Passing true drops the trailing seconds unit.
        if(!withOutSecondUnit){
            timeList.add("running/r_seconds.mp3");
        }


        return timeList;
    }

    public static String getAlertSoundFilePath(){
        return "running/prompt/Rprompt.mp3";
    }

    /**
     * 公里单位的小数点音频
     */
    private static String getKmPointRemainderFileName(float value){

        // The value is scaled to hundredths and only the fractional part is kept. For example,
        // 3.75 gives 75 and the .75 clip, while 3.3 matches no branch and returns null.
        float remainder =  value * 100 % 100;

        String fileName = null;

        if(remainder == 25){
            fileName = "number/num000.25.mp3";
        } else if(remainder == 50){
            fileName = "number/num000.5.mp3";
        } else if(remainder == 75){
            fileName = "number/num000.75.mp3";
        }

        return fileName;
    }
}
