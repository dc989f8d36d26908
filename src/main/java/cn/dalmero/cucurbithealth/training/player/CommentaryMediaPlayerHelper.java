/*
 * Plays commentary clips at set times during a training phase or a rest phase. The phase's comment
 * list is copied, with the step placeholders replaced by the current or previous action's audio.
 * The copy is indexed into commentaryArray by time in tenths of a second. A fixed-rate 100 ms task
 * then walks currIndex through those slots, playing and removing each entry it reaches, and stops
 * once the array is empty.
 */
package cn.dalmero.cucurbithealth.training.player;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.dalmero.cucurbithealth.data.constant.TrainingConstants;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailActionComment;
import cn.dalmero.cucurbithealth.training.model.PlayData;
import cn.dalmero.cucurbithealth.utils.file.FilePathUtils;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 解说音频播放
 */

public class CommentaryMediaPlayerHelper extends BaseMediaPlayerHelper {
    /**
     * Placeholder audio ids replaced by action audio in replaceStepAudioAndPlay.
     */
    private static final String CURRENT_STEP_ID = "{{step}}";
    private static final String NEXT_STEP_ID = "{{step.next}}";
    private static final boolean OPEN_FUNCTION = true;
    private static final float MUTE_VOLUME = 0.01f;
    /**
     * Current time slot in tenths of a second since the phase started.
     */
    private int currIndex;

    private final PlayData playData;

    /**
     * 定时任务
     */
    private ScheduledExecutorService schedule;
    private ScheduledFuture<?> scheduleFuture;

    /**
     * Maps each time slot to the clip to play there; entries are removed as they play.
     */
    private SparseArray<String> commentaryArray;

    /**
     * Tick period in ms; one tick is one 0.1 s slot, matching the ×10 in initCommentaryArray.
     */
    private static final int MIN_TIME_CALLBACK = 100;

    public CommentaryMediaPlayerHelper(PlayData playData) {
        super(TrainingConstants.COMMENTARY_VOLUME, TrainingConstants.SHOULD_PLAY_COMMNENTARY, 1.0f, false);
        this.playData = playData;
        schedule = Executors.newScheduledThreadPool(1);
        commentaryArray = new SparseArray<>();
        setShouldPlay(true);
    }


    /**
     * 播放动作阶段的音频
     */
    public void initTrainingCommentaryAndPlay() {
        List<RxDetailActionComment> currTrainCommentary = playData.getCurrTrainCommentary();
        replaceStepAudioAndPlay(currTrainCommentary, false);
    }


    /**
     * 播放动作之间休息的音频
     */
    public void initRestCommentaryInActionsAndPlay() {
        List<RxDetailActionComment> currRestCommentaryInActions = playData.getCurrRestCommentaryInActions();
        // Only the rest between actions maps placeholders to the previous and current action;
        // group rest is treated like training.
        replaceStepAudioAndPlay(currRestCommentaryInActions, true);
    }

    /**
     * 播放组间休息的音频
     */
    public void initRestCommentaryInGroupsAndPlay() {
        List<RxDetailActionComment> currRestCommentaryInGroups = playData.getCurrRestCommentaryInGroups();
        replaceStepAudioAndPlay(currRestCommentaryInGroups, false);
    }

    /**
     * 替换{{step}} 以及 {{step.next}}
     * @param currCommentary 原始解说列表
     * @param replaceWithNextAudio 为true 表示休息阶段，{{step}}对应上一个动作，{{step.next}}对应当前动作；如果是false 则表示训练阶段，{{step}}对应当前动作，{{step.next}} 为null
     */
    private void replaceStepAudioAndPlay(List<RxDetailActionComment> currCommentary, boolean replaceWithNextAudio) {
        // Builds copies so the lists held by PlayData are not changed.
        ArrayList<RxDetailActionComment> replaceCommentary = new ArrayList<>();
        for (RxDetailActionComment audio : currCommentary){
            RxDetailActionComment audioTemp = new RxDetailActionComment();
            audioTemp.setTime(audio.getTime());
            audioTemp.setUrl(audio.getUrl());
            String audioId = audio.getAudioId();
            if (CURRENT_STEP_ID.equals(audioId)){
                if (replaceWithNextAudio) {
                    // The action audio string is used as both id and url; the url is what gets
                    // played.
                    audioTemp.setAudioId(playData.getPreActionAudio());
                    audioTemp.setUrl(playData.getPreActionAudio());
                }else {
                    audioTemp.setAudioId(playData.getCurrActionAudio());
                    audioTemp.setUrl(playData.getCurrActionAudio());
                }
            }else if (NEXT_STEP_ID.equals(audioId)){
                // During training, {{step.next}} keeps the entry's original url and leaves its id
                // unset.
                if (replaceWithNextAudio){
                    audioTemp.setAudioId(playData.getCurrActionAudio());
                    audioTemp.setUrl(playData.getCurrActionAudio());
                }
            }else {
                audioTemp.setAudioId(audio.getAudioId());
            }
            replaceCommentary.add(audioTemp);
        }
        initAndPlay(replaceCommentary);
    }

    /**
     * 按时间点播放解说音频
     */
    private void initAndPlay(List<RxDetailActionComment> commentaryList) {
        // Restarting resets time to slot 0 and stops any previous phase's timer.
        currIndex = 0;
        cancelSchedule();
        initCommentaryArray(commentaryList);
        // With no entries, no timer is started.
        if (commentaryArray.size() > 0){
            playCommentaryArrayWithTimer();
        }
    }

    /**
     * 初始化解说语音，按时间（0.1秒为单位）索引
     * @param commentaryList 解说列表
     */
    private void initCommentaryArray(List<RxDetailActionComment> commentaryList) {
        commentaryArray.clear();
        if (commentaryList != null){
            for (RxDetailActionComment commentary : commentaryList){
                // Seconds ×10, truncated: a time of 2.35 becomes slot 23 and plays about 2.3 s in.
                // Two entries in the same slot keep only the later one.
                commentaryArray.put((int)(commentary.getTime() * 10), commentary.getUrl());
            }
        }
    }

    /**
     * 播放器播放语音解说
     */
    private void playCommentaryArrayWithTimer() {
        scheduleFuture = schedule.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Once every clip has played, the timer stops and the slot counter resets.
                if (commentaryArray.size() == 0){
                    currIndex = 0;
                    cancelSchedule();
                }else {
                    // Returning before currIndex++ freezes phase time while paused.
                    if (isPause())
                        return;
                    // Null for slots with no clip.
                    String url = commentaryArray.get(currIndex);
                    if (url != null){
                        //播放对应的语音
                        playSoundList(url);
                        // Removing the entry lets the array drain to empty, which ends the timer.
                        commentaryArray.remove(currIndex);
                    }
                    currIndex++;
                }
            }
        },0, MIN_TIME_CALLBACK, TimeUnit.MILLISECONDS);
    }

    /**
     * 播放指定的音频
     */
    private void playSoundList(String soundUrl) {
        if (mediaPlayer == null) {
            return;
        }
        if (TextUtils.isEmpty(soundUrl)) {
            return;
        }
        try {
            mediaPlayer.reset();
            setMediaData(soundUrl);
            if (shouldPlay) {
                mediaPlayer.setVolume(volume, volume);
            } else {
                mediaPlayer.setVolume(MUTE_VOLUME, MUTE_VOLUME);
            }
            // prepare is synchronous on the timer thread, so following ticks wait until loading is
            // done.
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return false;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * On IllegalStateException the player is replaced and the source is set once more.
     */
    private void setMediaData(String soundPath) throws IOException {
        try {
            setMediaDataInTry(soundPath);
        }catch (IllegalStateException e){
            mediaPlayer = null;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            setMediaDataInTry(soundPath);
        }
    }

    private void setMediaDataInTry(String soundUrl) throws IOException {
        // Any other url is mapped to a file with the same short name in the commentary directory.
        if (soundUrl.startsWith(SdcardUtils.videoPath)) { //用于检测是否为本地资源
            mediaPlayer.setDataSource(soundUrl);
        } else {
            //使用解说音频目录下的本地文件
            mediaPlayer.setDataSource(FilePathUtils.getCommentaryPath() + FilePathUtils.getShortFileName(soundUrl));
        }
    }

    private void cancelSchedule() {
        if (scheduleFuture != null) {
            scheduleFuture.cancel(true);
            scheduleFuture = null;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (schedule != null) {
            schedule.shutdownNow();
            schedule = null;
        }
    }

    @Override
    public void resume() {
        // Only clears the pause flag; timing resumes on the next tick.
        setIsPause(false);
    }

    /**
     * Stops the current clip and the timer but keeps the executor, so a later phase can still be
     * scheduled.
     */
    public void cancel() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        cancelSchedule();
    }
}
