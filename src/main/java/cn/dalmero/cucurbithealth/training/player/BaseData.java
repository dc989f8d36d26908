/*
 * Holds the state of one training session over a DailyWorkout: which step (action) and which group
 * within it is current, the user's gender, and where the session came from. The no-argument
 * constructor rebuilds that state from the VideoDraftHelper draft. The Bundle constructor reads
 * launch extras and writes them to that draft. The DailyWorkout constructor takes only the
 * workout. baseInit runs at the end of each constructor, except when the bundle is null or the
 * draft holds no workout. Per-step queries then pick the male or female variant of durations,
 * group counts, videos, thumbnails and spoken commentary. The player moves through the session
 * with nextGroup, setCurrentActionIndex and setFinish, and calls updateCommentaryList after each
 * step change so that the group commentary getters read the current step.
 */
package cn.dalmero.cucurbithealth.training.player;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.dalmero.cucurbithealth.training.helper.VideoPlayHelper;
import cn.dalmero.cucurbithealth.training.model.home.DailyExerciseDataVideo;
import cn.dalmero.cucurbithealth.training.model.home.DailyStep;
import cn.dalmero.cucurbithealth.training.model.home.DailyWorkout;
import cn.dalmero.cucurbithealth.training.utils.VideoDraftHelper;
import cn.dalmero.cucurbithealth.utils.file.FilePathUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseData implements Serializable {

    /**
     * Set in baseInit from the workout; the lookups below use it to choose between the m and f
     * variants.
     */
    private boolean isMale; // 是否是男性

    protected DailyWorkout dailyWorkout; // 训练计划

    private boolean isPlan; // 是否是健身计划

    private boolean isFromRunningAssistant; // 是否是从跑步指导跳转过来的

    private boolean isFromSchedule; //是否是课表跳转过来的
    private int scheduleDay; //课表天数

    private String doneDate; // 完成时间

    /**
     * Index into dailyWorkout.getSteps(); after setFinish it equals the step count, which marks
     * the workout as done.
     */
    private int currentActionIndex; // 当前动作位置

    /**
     * Zero-based group within the current step, while the draft stores it one-based.
     */
    private int currentGroupIndex; // 当前组数

    private int currentDay; // 当前天数

    private int totalTimes; // 总次数

    private String planId; // 计划id

    private String planName; // 计划名称

    private boolean isInAccompany; // 是否在陪练模式下

    /**
     * Commentary of the current step for the user's gender, laid out by updateCommentaryList as
     * training, rest, training and so on, so a step with n groups has 2n - 1 entries.
     */
    private List<DailyStep.CommentaryEntity> commentaryList; // 训练过程中提示列表

    private int currentCountInGroup; // 当前组内计数

    /**
     * Set when the restored draft index was already at or past the end of the step list.
     */
    private boolean isFinishWhenInitFromDraft; // 从草稿中初始化时完成

    private int planMaxProgress; // 计划最大百分比

    /**
     * Restores a session from the VideoDraftHelper draft one value at a time.
     */
    public BaseData() {
        dailyWorkout = VideoDraftHelper.getInstance().getDraftWorkout();
        isPlan = VideoDraftHelper.getInstance().isPlan();
        currentDay = VideoDraftHelper.getInstance().getCurrentDay();
        planName = VideoDraftHelper.getInstance().getPlanName();
        planId = VideoDraftHelper.getInstance().getPlanId();
        currentActionIndex = VideoDraftHelper.getInstance().getCurrentActionNum();
        totalTimes = VideoDraftHelper.getInstance().getTotalTime();
        doneDate = VideoDraftHelper.getInstance().getDoneDate();
        isFromSchedule = VideoDraftHelper.getInstance().isFromSchedule();
        scheduleDay = VideoDraftHelper.getInstance().getScheduleDay();
        // The draft keeps a one-based group number, so a stored 1 becomes index 0.
        currentGroupIndex = VideoDraftHelper.getInstance().getCurrentGroupNum() - 1;

        // With no workout in the draft, baseInit is skipped: isMale stays false and commentaryList
        // stays null.
        if (dailyWorkout == null) {
            return;
        }
        // 防止草稿数据有问题
        if (currentGroupIndex < 0) currentGroupIndex = 0;
        // An index at or past the end means the workout was already finished. For example, with 5
        // steps an index of 5 is flagged and clamped to 4, so getCurrStep stays in range.
        if (currentActionIndex >= dailyWorkout.getSteps().size()) {
            // 已经完成
            isFinishWhenInitFromDraft = true;
            currentActionIndex = dailyWorkout.getSteps().size() - 1;
        }

        baseInit();
    }

    /**
     * Starts a new session from launch extras and saves them as the draft at once, so the
     * no-argument constructor can rebuild it later. Absent int and boolean keys read as 0 and
     * false, and the action and group indexes start at 0.
     */
    public BaseData(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        dailyWorkout = (DailyWorkout) bundle.getSerializable("workout");
        isPlan = bundle.getBoolean("isplan", false);
        currentDay = bundle.getInt("currentDay", 0);
        planName = bundle.getString("planname");
        planId = bundle.getString("planid");
        planMaxProgress = bundle.getInt("planMaxProgress");
        isFromSchedule = bundle.getBoolean("isFromSchedule");
        scheduleDay = bundle.getInt("scheduleDay");

        VideoDraftHelper.getInstance().saveDraft(isPlan, currentDay, planName, planId,
                dailyWorkout, planMaxProgress, isFromSchedule, scheduleDay);

        baseInit();
    }

    /**
     * Wraps a workout with no plan, schedule or draft data; all indexes start at 0.
     */
    public BaseData(DailyWorkout dailyWorkout) {
        this.dailyWorkout = dailyWorkout;
        baseInit();
    }

    /**
     * 得到对应动作的音频地址
     */
    private String getActionAudioOrEmpty(int position) {
        // An out-of-range position, a step with no audio name and audio not yet downloaded all
        // fall back to "blank.mp3". This covers getPreActionAudio on the first step and
        // getNextActionAudio on the last.
        List<DailyStep> dailySteps = dailyWorkout.getSteps();
        if (position >= 0 && position < dailySteps.size()) {
            String audio = dailySteps.get(position).getExercise().getAudio();
            // 音频地址不是空字符串
            if (!TextUtils.isEmpty(audio)) {
                // 音频已下载，调取音频文件夹
                if(new File(FilePathUtils.getMovieFileName(audio)).exists()) {
                    return FilePathUtils.getMovieFileName(audio);
                }
            }
        }
        return "blank.mp3";
    }

    /**
     * Derives isMale through VideoPlayHelper and replaces commentaryList with an empty list, which
     * updateCommentaryList fills later.
     */
    protected void baseInit() {
        isMale = VideoPlayHelper.isMale(dailyWorkout);
        commentaryList = new ArrayList<>();
    }

    /**
     * 动作名词获取
     *
     * @param step 动作对象
     * @return 动作名词
     */
    public String getActionNameToShow(DailyStep step) {
        // The one-based step number comes before the name, and accompany mode adds the total. For
        // example, the third of 8 steps reads "3/8 <name>" instead of "3 <name>". A step not in
        // the list gets indexOf -1 and shows as 0.
        return (1 + getDailyWorkout().getSteps().indexOf(step))
                + (isInAccompany ? "/" + getDailyWorkout().getSteps().size() : "")
                + " " + step.getExercise().getName();
    }

    /** 动作名词获取(励志模块用) */
    public String getActionNameToShowInMotto(DailyStep step) {
        // Same format, but the total is always added, e.g. "3/8 <name>".
        return (1 + getDailyWorkout().getSteps().indexOf(step))
                + "/" + getDailyWorkout().getSteps().size()
                + " " + step.getExercise().getName();
    }

    /**
     * Scales the workout's calorie figure by the share of total exercise time already done.
     */
    public float getBurnCalories(int burnTimes) {
        int count = 0;
        // The total adds up each step's group count times duration for the user's gender, and each
        // product is truncated to int before it is added.
        for (DailyStep step : dailyWorkout.getSteps()) {
            if (isMale) {
                count += (int) (step.getMgroup() * step.getMduration());
            } else {
                count += (int) (step.getFgroup() * step.getFduration());
            }
        }
        // Example: a total of 200 and burnTimes of 50 give 0.25, so a quarter of getCalorie() is
        // returned. At or above the total, the full value is returned. A total of 0 makes the
        // quotient infinite or NaN, neither is below 1, so the full value comes back then too.
        float percentage = burnTimes / (float) count;
        if (percentage < 1) {
            return percentage * dailyWorkout.getCalorie();
        }
        return dailyWorkout.getCalorie();
    }

    public String getCurrActionAudio() {
        return getActionAudioOrEmpty(currentActionIndex);
    }

    public List<DailyStep.CommentaryEntity.SetsEntity> getCurrRestCommentaryInActions() {
        // Rest commentary before the current action is stored on the previous step's
        // commentaryGap, so the first step has none. The first entry matching the gender supplies
        // the sets; otherwise an empty list is returned.
        List<DailyStep> steps = getDailyWorkout().getSteps();
        // 存在休息
        if (currentActionIndex > 0 && steps.get(currentActionIndex - 1).getCommentaryGap() != null) {
            for (DailyStep.CommentaryEntity entity : steps.get(currentActionIndex - 1).getCommentaryGap()) {
                if (isMale) {
                    if (entity.getGender().equals("m")) {
                        return entity.getSets();
                    }
                } else {
                    if (entity.getGender().equals("f")) {
                        return entity.getSets();
                    }
                }
            }
            return new ArrayList<>();
        } else {
            return new ArrayList<>();
        }
    }

    public List<DailyStep.CommentaryEntity.SetsEntity> getCurrRestCommentaryInGroups() {
        // Rest entries sit at odd positions: the rest before group g (g >= 1) is at 2(g - 1) + 1,
        // so group 2 reads position 3. A list that is too short yields an empty result.
        int position = (currentGroupIndex - 1) * 2 + 1;
        if (commentaryList.size() <= position)
            return new ArrayList<>();
        return commentaryList.get(position).getSets();
    }

    public DailyStep getCurrStep() {
        // Past the end, for example after setFinish, the index is pulled back to the last step and
        // stays there, so this getter changes state.
        if (currentActionIndex <= dailyWorkout.getSteps().size() - 1) {
            return getDailyWorkout().getSteps().get(currentActionIndex);
        } else {
            currentActionIndex = dailyWorkout.getSteps().size() - 1;
            return getDailyWorkout().getSteps().get(currentActionIndex);
        }
    }

    public List<DailyStep.CommentaryEntity.SetsEntity> getCurrTrainCommentary() {
        // Training entries sit at even positions: group g reads 2g, so group 2 of 3 reads position
        // 4 of 5.
        int position = currentGroupIndex * 2;
        if (commentaryList.size() <= position)
            return new ArrayList<>();
        return commentaryList.get(position).getSets();
    }

    /**
     * 得到当前视频的crc
     */
    public String getCurrVideoCrc() {
        String crc = "";
        // For women the first f video wins. For men the loop keeps going, so the last m video
        // wins. No match gives an empty string.
        for (DailyExerciseDataVideo video : getCurrStep().getExercise().getVideos()) {
            if (isMale && video.getGender().equals("m")) {
                crc = video.getCrc32();
            }
            if (!isMale && video.getGender().equals("f")) {
                return video.getCrc32();
            }
        }
        return crc;
    }

    /**
     * 得到当前视频的地址
     */
    public String getCurrVideoPath() {
        // Returns the local file name of the first video for the user's gender, or an empty string
        // when none matches.
        for (DailyExerciseDataVideo video : getCurrStep().getExercise().getVideos()) {
            if (isMale) {
                if (video.getGender().equals("m")) {
                    return FilePathUtils.getMovieFileName(video.getUrl() + "");
                }
            } else {
                if (video.getGender().equals("f")) {
                    return FilePathUtils.getMovieFileName(video.getUrl() + "");
                }
            }
        }
        return "";
    }

    public int getCurrentActionIndex() {
        return currentActionIndex;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public int getCurrentGroupIndex() {
        return currentGroupIndex;
    }

    public DailyWorkout getDailyWorkout() {
        return dailyWorkout;
    }

    public String getDoneDate() {
        return doneDate;
    }

    public int getGroupNumberInAction(DailyStep step) {
        // Full-video workouts play each step as a single group, whatever the per-gender group
        // counts say.
        if(isOnlyOneInAStep()) {
            return 1;
        }
        if(isMale) {
            return step.getMgroup();
        } else {
            return step.getFgroup();
        }
    }

    public String getNextActionAudio() {
        return getActionAudioOrEmpty(currentActionIndex + 1);
    }

    public String getPlanId() {
        return planId;
    }

    public int getPlanMaxProgress() {
        return planMaxProgress;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPreActionAudio() {
        return getActionAudioOrEmpty(currentActionIndex - 1);
    }

    /**
     * 预览图的初始化
     */
    public Bundle getPreviewExtras() {
        return getPreviewExtrasByIndex(currentActionIndex);
    }

    @NonNull
    public Bundle getPreviewExtrasByIndex(int position) {
        // Packs the step's exercise, the gender, the full step list and the position. get throws
        // if the position is outside the list.
        Bundle bundle = new Bundle();
        bundle.putSerializable("exercise", dailyWorkout.getSteps().get(position).getExercise());
        bundle.putBoolean("gender", isMale);
        bundle.putSerializable("stepsObj", (Serializable) dailyWorkout.getSteps());
        bundle.putInt("currentPos", position);
        return bundle;
    }

    public Bundle getPreviewExtrasByStep(DailyStep step) {
        // indexOf gives -1 for a step not in the workout, which makes getPreviewExtrasByIndex
        // throw.
        return getPreviewExtrasByIndex(getDailyWorkout().getSteps().indexOf(step));
    }

    public String  getPreviewImage(DailyStep step) {
        String previewImage = "";
        // Same choice as getCurrVideoCrc: the first f thumbnail for women, the last m thumbnail
        // for men, and an empty string if none matches.
        for (DailyExerciseDataVideo video : step.getExercise().getVideos()) {
            if (isMale && video.getGender().equals("m")) {
                previewImage = video.getThumbnail();
            }
            if (!isMale && video.getGender().equals("f")) {
                return video.getThumbnail();
            }
        }
        return previewImage;
    }

    public int getScheduleDay() {
        return scheduleDay;
    }

    public int getStepDuration(DailyStep step) {
        if(isMale) {
            return (int) step.getMduration();
        } else {
            return (int) step.getFduration();
        }
    }

    public float getStepTotalTime(DailyStep step) {
        if(!isMale) {
            // The group count times the duration is truncated to int, then widened back to float.
            return (int) (step.getFgroup() * step.getFduration());
        } else {
            return (int) (step.getMgroup() * step.getMduration());
        }
    }

    public int getTotalTimes() {
        return totalTimes;
    }

    public boolean isAllStepFinish() {
        // True only on the last group of the last step.
        return isLastStep() && isLastGroupInStep();
    }

    public boolean isFinishWhenInitFromDraft() {
        return isFinishWhenInitFromDraft;
    }

    public boolean isFirstStep() {
        return currentActionIndex == 0;
    }

    public boolean isFromRunningAssistant() {
        return isFromRunningAssistant;
    }

    public boolean isFromSchedule() {
        return isFromSchedule;
    }

    public boolean isFullVideo() {
        return dailyWorkout != null && dailyWorkout.isFullType();
    }

    public boolean isInAccompany() {
        return isInAccompany;
    }

    public boolean isLastGroupInStep() {
        if(isOnlyOneInAStep()) {
            return true;
        }
        if(isMale) {
            // Groups are zero-based and counted per gender, so with 4 groups the last index is 3.
            return currentGroupIndex == getCurrStep().getMgroup() - 1;
        } else {
            return currentGroupIndex == getCurrStep().getFgroup() - 1;
        }
    }

    public boolean isLastStep() {
        // Using >= also treats the past-the-end index from setFinish or a draft as the last step.
        return currentActionIndex >= dailyWorkout.getSteps().size() - 1;
    }

    public boolean isMale() {
        return isMale;
    }

    /**
     * 是否需要ProgressBar缩小的动画
     */
    public boolean isNeedProgressBarScale() {
        return !isFullVideo();
    }

    public boolean isOnlyOneInAStep() {
        return isFullVideo();
    }

    public boolean isPlan() {
        return isPlan;
    }

    public void nextGroup() {
        // There is no bound check here; isLastGroupInStep is what tells whether another group
        // exists.
        currentGroupIndex++;
    }

    public void setCurrentCountInGroup(int currentCountInGroup) {
        this.currentCountInGroup = currentCountInGroup;
    }

    /**
     * 将角标设置成最后一个，跳转完成页用
     */
    public void setFinish() {
        // Sets the index one past the last step; isLastStep stays true, and getCurrStep clamps
        // back to the last step.
        currentActionIndex = getDailyWorkout().getSteps().size();
    }

    public void setFromRunningAssistant(boolean fromRunningAssistant) {
        isFromRunningAssistant = fromRunningAssistant;
    }

    public void setIsInAccompany(boolean inAccompany) {
        isInAccompany = inAccompany;
    }

    public boolean shouldPlayFinish() {
        return !isFullVideo();
    }

    /**
     * 在换动作后，更新提示列表
     */
    public void updateCommentaryList() {
        List<DailyStep.CommentaryEntity> commentaryTrainings = getCurrStep().getCommentaryTraining();
        // The list is cleared before the null check, so a step without training commentary keeps
        // no entries from the previous step.
        commentaryList.clear();
        if (commentaryTrainings == null) {
            return;
        }
        for (DailyStep.CommentaryEntity commentaryTraining : commentaryTrainings) {
            if (isMale) {
                // 男性取男性音频
                if (commentaryTraining.getGender().equals("m")) {
                    commentaryList.add(commentaryTraining);
                }
            } else {
                // 女性取女性音频
                if (commentaryTraining.getGender().equals("f")) {
                    commentaryList.add(commentaryTraining);
                }
            }
        }
        // 动作与音频不匹配时，移除所有音频
        if (commentaryList.size() != 2 * getGroupNumberInAction(getCurrStep()) - 1) {
            // n groups need 2n - 1 alternating entries: 3 groups give 5, and a full-video step
            // gives 1. Any other count empties the list, so the group commentary getters return
            // empty lists.
            commentaryList.clear();
        }
    }

    public void setDailyWorkout(DailyWorkout dailyWorkout) {
        this.dailyWorkout = dailyWorkout;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public List<DailyStep.CommentaryEntity> getCommentaryList() {
        return commentaryList;
    }

    public void setCommentaryList(List<DailyStep.CommentaryEntity> commentaryList) {
        this.commentaryList = commentaryList;
    }

    public void setCurrentActionIndex(int currentActionIndex) {
        this.currentActionIndex = currentActionIndex;
    }

    public int getCurrentCountInGroup() {
        return currentCountInGroup;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public void setCurrentGroupIndex(int currentGroupIndex) {
        this.currentGroupIndex = currentGroupIndex;
    }

    public void setDoneDate(String doneDate) {
        this.doneDate = doneDate;
    }

    public void setIsFinishWhenInitFromDraft(boolean isFinishWhenInitFromDraft) {
        this.isFinishWhenInitFromDraft = isFinishWhenInitFromDraft;
    }

    public void setIsFromRunningAssistant(boolean isFromRunningAssistant) {
        this.isFromRunningAssistant = isFromRunningAssistant;
    }

    public void setIsFromSchedule(boolean fromSchedule) {
        isFromSchedule = fromSchedule;
    }

    public void setIsMale(boolean male) {
        isMale = male;
    }

    public void setIsPlan(boolean isPlan) {
        this.isPlan = isPlan;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanMaxProgress(int planMaxProgress) {
        this.planMaxProgress = planMaxProgress;
    }

    public void setScheduleDay(int scheduleDay) {
        this.scheduleDay = scheduleDay;
    }

    public void setTotalTimes(int totalTimes) {
        this.totalTimes = totalTimes;
    }
}
