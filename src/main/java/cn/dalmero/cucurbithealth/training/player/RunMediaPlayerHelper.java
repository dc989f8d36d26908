/*
 * Plays queued voice announcements for outdoor runs through one reused MediaPlayer. Each request
 * becomes an Item holding a RunSoundList and an optional callback; play() inserts it by level, or
 * for LEVEL_USER clears everything first, and starts the queue head if nothing is playing. Clips
 * of the current list play one after another, advancing from the player's completion or error
 * callback through onClipEnd, and a clip that cannot start is skipped at once. An item's callback
 * runs when it finishes, when stopAll drops it, or when it is refused because playback is off.
 * Shared state is guarded by the instance lock.
 */
package cn.dalmero.cucurbithealth.training.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import cn.dalmero.cucurbithealth.model.bean.run.CrossMarkData;
import cn.dalmero.cucurbithealth.model.bean.run.RunSoundList;
import cn.dalmero.cucurbithealth.model.event.run.ServiceCloseEvent;
import cn.dalmero.cucurbithealth.training.utils.RunSoundListHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 户外跑步的语音播报。每段播报是一个 {@link RunSoundList}（assets 下的若干音频，依次播放）：
 * <ul>
 * <li>用户操作（暂停、继续、结束，LEVEL_USER）打断正在播的和排队的播报，立即播放；</li>
 * <li>其他播报排队，级别数小的先播，同级按先来后到；</li>
 * <li>关闭播报（setShouldPlay(false)）时不播放，正在播和排队的也停下；</li>
 * <li>结束播报播完（或不播放、被打断）后发 {@link ServiceCloseEvent}。</li>
 * </ul>
 * 播放不了的音频跳过。
 */
public class RunMediaPlayerHelper {

    /**
     * Pairs a sound list with the callback to run when it finishes or is dropped; the callback is
     * null when none is needed.
     */
    private static class Item {
        final RunSoundList soundList;
        final Runnable onComplete;

        Item(RunSoundList soundList, Runnable onComplete) {
            this.soundList = soundList;
            this.onComplete = onComplete;
        }
    }

    private final Context context;
    private MediaPlayer mediaPlayer;
    private boolean shouldPlay = true;
    private final LinkedList<Item> queue = new LinkedList<>();
    /**
     * The item now playing, or null when idle; play() checks it to decide whether to start the
     * queue.
     */
    private Item current;
    /**
     * Index into current's sound list of the clip now playing; set back to 0 whenever a new item
     * is taken.
     */
    private int currentIndex;

    public RunMediaPlayerHelper(Context context) {
        // Keeps the application context when there is one, so the helper does not hold on to a
        // shorter-lived context passed in.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Turning playback off drops the current and queued items at once and runs their callbacks;
     * turning it back on plays nothing until the next play() call.
     */
    public synchronized void setShouldPlay(boolean shouldPlay) {
        this.shouldPlay = shouldPlay;
        if (!shouldPlay) {
            stopAll();
        }
    }

    public void playStopSound(boolean showEvaluate, int runType) {
        // The callback posts ServiceCloseEvent whether the stop sound finished, was cut off or was
        // never played, so closing follows the stop request in each of those cases.
        play(RunSoundListHelper.getStopSound(showEvaluate, runType), new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ServiceCloseEvent());
            }
        });
    }

    public void playPauseSound() {
        play(RunSoundListHelper.getPauseSound(), null);
    }

    public void playResumeSound() {
        play(RunSoundListHelper.getResumeSound(), null);
    }

    public void playDistanceTargetEndList(boolean kmMarkerCount, long timeCostSecond) {
        play(RunSoundListHelper.getDistanceTargetEnd(kmMarkerCount, timeCostSecond), null);
    }

    public void playDurationTargetFinish(long durationTarget) {
        play(RunSoundListHelper.getDurationTargetFinishList(durationTarget), null);
    }

    /**
     * 整公里播报：第几公里、总用时（秒）、上一公里用时（秒/公里）和当前心率
     */
    public void playCrossMark(CrossMarkData crossMarkData, int currentHeartRate, int runType) {
        // crossMarkData must not be null; its count, total time and pace are read directly.
        play(RunSoundListHelper.getCrossMarkSound(crossMarkData.getCount(), crossMarkData.getSumTime(),
                crossMarkData.getPace(), currentHeartRate, runType), null);
    }

    public void playRemainDistanceTargetList(float remainDistance) {
        play(RunSoundListHelper.getRemainDistanceTarget(remainDistance), null);
    }

    public void playHeartRatePrompt(int min, int max, int safe) {
        play(RunSoundListHelper.getHeartRatePromptSound(min, max, safe), null);
    }

    public void playHeartRateHigh() {
        play(RunSoundListHelper.getHeartRateHighSound(), null);
    }

    public void playCurrentHeartRate(int currentHeartRate) {
        play(RunSoundListHelper.getCurrentHeartRateSound(currentHeartRate), null);
    }

    synchronized void play(RunSoundList soundList, Runnable onComplete) {
        // With playback off the list is discarded but its callback still runs right away, so the
        // stop sound's ServiceCloseEvent is not lost.
        if (!shouldPlay) {
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }
        Item item = new Item(soundList, onComplete);
        if (soundList.getLevel() == RunSoundListHelper.LEVEL_USER) {
            // A user action cuts off everything before it, running the dropped items' callbacks,
            // and then starts immediately as the only entry.
            stopAll();
            queue.add(item);
        } else {
            int position = 0;
            // Skips past every entry whose level is lower or equal, so smaller levels play first
            // and equal levels keep arrival order; for example queued levels 1, 1, 3 and a new
            // level 1 give position 2, behind both 1s and ahead of the 3.
            while (position < queue.size() && queue.get(position).soundList.getLevel() <= soundList.getLevel()) {
                position++;
            }
            queue.add(position, item);
        }
        // Anything already playing is left to finish; the new item waits its turn.
        if (current == null) {
            playNextList();
        }
    }

    private void stopAll() {
        // Items are collected first so each dropped callback runs only after the current item, the
        // queue and the player have all been cleared.
        List<Item> dropped = new ArrayList<>();
        if (current != null) {
            dropped.add(current);
            current = null;
        }
        dropped.addAll(queue);
        queue.clear();
        if (mediaPlayer != null) {
            // reset silences the clip now playing; any late player callback then finds current
            // null and is ignored by onClipEnd.
            mediaPlayer.reset();
        }
        for (Item item : dropped) {
            if (item.onComplete != null) {
                item.onComplete.run();
            }
        }
    }

    private void playNextList() {
        // poll returns null on an empty queue, which leaves the helper idle until the next play().
        current = queue.poll();
        currentIndex = 0;
        if (current != null) {
            playCurrentClip();
        }
    }

    private void playCurrentClip() {
        // Loops rather than recursing so a run of unplayable clips is skipped in one pass; an
        // empty sound list finishes immediately and its callback runs.
        while (current != null) {
            ArrayList<String> sounds = current.soundList.getSoundList();
            if (currentIndex >= sounds.size()) {
                Item finished = current;
                current = null;
                if (finished.onComplete != null) {
                    finished.onComplete.run();
                }
                playNextList();
                return;
            }
            // True means the clip is playing and onClipEnd will continue this loop later; false
            // skips to the next clip.
            if (startClip(sounds.get(currentIndex))) {
                return;
            }
            currentIndex++;
        }
    }

    /**
     * 开始播放 assets 下的一个音频，播不了返回 false
     */
    private boolean startClip(String assetPath) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // Returns a reused player to its idle state, which setDataSource requires.
            mediaPlayer.reset();
            AssetFileDescriptor fd = context.getAssets().openFd(assetPath);
            try {
                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                // Closed whether or not setDataSource succeeds, so a failing asset does not leak
                // the descriptor.
                fd.close();
            }
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onClipEnd();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    onClipEnd();
                    // Marks the error as handled, so the completion listener does not fire as well
                    // and advance the index twice.
                    return true;
                }
            });
            // prepare blocks until the clip is ready; any exception here or above makes the clip
            // count as unplayable.
            mediaPlayer.prepare();
            mediaPlayer.start();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private synchronized void onClipEnd() {
        // Ignores player callbacks that arrive after stopAll has cleared the current item.
        if (current == null) {
            return;
        }
        currentIndex++;
        playCurrentClip();
    }
}
