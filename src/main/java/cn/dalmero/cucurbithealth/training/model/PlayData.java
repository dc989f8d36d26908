/*
 * Tracks where a workout playback stands within an RxDetail, and collects what the user did for
 * reporting. Three cursors are kept: the step index into getSteps(), the group index within that
 * step, and the module index into getSections(). Navigation methods move these cursors, and query
 * methods read the current step to produce audio and video paths, labels and commentary. Per-group
 * results are added to the report request, and isUploadResult(Context) decides whether the session
 * qualifies for upload. Only nextStep(boolean) and preStep recompute the module index and post an
 * ActionChangeEvent; the no-argument nextStep does neither.
 */
package cn.dalmero.cucurbithealth.training.model;

import android.content.Context;
import android.text.TextUtils;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.database.dao.RunReportDao;
import cn.dalmero.cucurbithealth.database.model.CrashPlayData;
import cn.dalmero.cucurbithealth.database.model.TrainResultRequest;
import cn.dalmero.cucurbithealth.model.bean.train.RxAerobicStep;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetail;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailActionComment;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailSection;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailStep;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailVideo;
import cn.dalmero.cucurbithealth.model.http.request.sport.TrainResultReportRequest;
import cn.dalmero.cucurbithealth.model.http.request.train.TrainUploadRequest;
import cn.dalmero.cucurbithealth.training.event.ActionChangeEvent;
import cn.dalmero.cucurbithealth.training.utils.WorkoutHelper;
import cn.dalmero.cucurbithealth.utils.file.FilePathUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlayData implements Serializable{

    /**
     * These values are mutable statics, not constants; trainType starts as TRAIN_TYPE_PLAY.
     */
    public static int TRAIN_TYPE_PLAY = 1;
    public static int TRAIN_TYPE_RUN = 2;

    private int trainType = TRAIN_TYPE_PLAY;
    /**
     * Index into rxDetail.getSteps(). setFinish moves it one past the last step, and getCurrStep
     * later clamps it back to the last step.
     */
    private int currentActionIndex;
    /**
     * Zero-based group within the current step; nextStep and preStep reset it to 0.
     */
    private int currentGroupIndex;
    private int currentCountInGroup;
    /**
     * Index into rxDetail.getSections(). It is found by matching the current step's moduleSortNo
     * against each section.
     */
    private int moduleIndex;
    private boolean isInAccompany = true;

    private RxDetail rxDetail;
    private List<RxDetailActionComment> commentaryList;

    private TrainResultReportRequest reportRequest; //训练报告
    private TrainUploadRequest uploadRequest;      //运动报告信息


    /**
     * endTime and costTime are only stored and read through their setters and getters here.
     */
    private long endTime = 0;//结束或停止时间
    private  long costTime = 0;//消耗时间


    /**
     * Set to true by isUploadResult(Context) when a rule passes; nothing in this class sets it
     * back to false.
     */
    private boolean isUploadResult = false;

    /**
     * rxDetail must be non-null, because baseInit reads getTrainNum() from it straight away.
     */
    public PlayData(RxDetail rxDetail){
        this.rxDetail = rxDetail;
        baseInit();
    }

    /**
     * Replaces the commentary list and both requests, so calling it again discards any results
     * already collected.
     */
    public void baseInit(){
        commentaryList = new ArrayList<>();
        reportRequest = new TrainResultReportRequest();
        uploadRequest = new TrainUploadRequest();
        reportRequest.setUserId(CuApplication.getHttpDataPreference().getUserId());
        reportRequest.setTrainNum(rxDetail.getTrainNum());
        reportRequest.setRateSource(CuApplication.getUserInfoDataProvider().getBrackletBrand());
    }

    public boolean isFullVideo(){
        return false;
    }
    //返回本组体能课解说列表
    public List<RxDetailActionComment> getCurrTrainCommentary(){
        // Odd group indexes get a fresh empty list. Even ones get the live shared list that
        // updateCommentaryList refills in place.
        if (currentGroupIndex%2 == 1){
            return new ArrayList<>();
        }
        return commentaryList;
    }

    //上个动作的休息解说词
    public List<RxDetailActionComment> getCurrRestCommentaryInActions() {
        List<RxDetailStep> actions = rxDetail.getSteps();
        // currentActionIndex - 1 is the step just finished; at the first step there is none, so an
        // empty list is returned.
        if (currentActionIndex > 0 && actions.get(currentActionIndex-1).getRestComment() != null) {
            return actions.get(currentActionIndex-1).getRestComment();
        }

        return new ArrayList<>();
    }

    public List<RxDetailActionComment> getCurrRestCommentaryInGroups() {
        int index = 2 * currentGroupIndex - 1;
        if (commentaryList.size() <= index) {
            return new ArrayList<>();
        } else {
            return new ArrayList<>();
        }

    }

    //获取上个动作结束的语音
    public String getPreActionAudio(){
        return getActionAudioOrEmpty(currentActionIndex - 1);
    }

    //获取相应动作结束的语音
    private String getActionAudioOrEmpty(int stepIndex) {
        List<RxDetailStep> steps = rxDetail.getSteps();

        if (stepIndex >= 0 && stepIndex < steps.size()) {
            String audio = steps.get(stepIndex).getAction().getAudio();
            if (!TextUtils.isEmpty(audio)) {
                String fileName = FilePathUtils.getMovieFileName(audio);
                File file = new File(fileName);
                if (file.exists()){
                    return fileName;
                }
            }
        }
        return "blank.mp3";
    }

    //获取当前动作开始语音
    public String getCurrActionAudio(){
        return getActionAudioOrEmpty(currentActionIndex);
    }

    /**
     * When the index is past the end, for example 5 with 5 steps after setFinish, it writes back 4
     * and returns that step, so this getter changes state. With no step list it returns a new
     * empty RxDetailStep.
     */
    public RxDetailStep getCurrStep(){
        if (rxDetail.getSteps() != null) {
            if (currentActionIndex <= rxDetail.getSteps().size() - 1) {
                return getRxDetail().getSteps().get(currentActionIndex);
            } else {
                currentActionIndex = rxDetail.getSteps().size() - 1;
                return getRxDetail().getSteps().get(currentActionIndex);
            }
        }
        return new RxDetailStep();
    }

    public boolean isOnlyOneInAStep(){
        return false;
    }

    public int getCurrStepTimes() {
        if (isOnlyOneInAStep()) {
            return 1;
        } else {
            return getStepTimes(getCurrStep());
        }
    }

    /**
     * Returns the step's group value in both counting modes.
     */
    public int getStepTimes(RxDetailStep step) {
        if (WorkoutHelper.isTimeCountMode(step)) {
            return step.getGroupValue();
        } else {
            return step.getGroupValue();
        }
    }

    //每次到达底部动画耗费的时间
    public int getAverageCountTime(){
        RxDetailStep step = getCurrStep();
        if (WorkoutHelper.isTimeCountMode(step)) return  1000;
        else if (step.getAction().getVideoList() == null || step.getAction().getVideoList().size() == 0) {
            return  1000;
        } else {
            float count;
            //不够的用第一段补
            if (step.getGroupNum() == step.getAction().getVideoList().size()) {
                count = step.getAction().getVideoList().get(currentGroupIndex).getDuration();
            } else {
                count = step.getAction().getVideoList().get(0).getDuration();
            }
            //视频时长(秒)换算为毫秒，再加150毫秒
            return (int) (Float.valueOf(new DecimalFormat(".00", new DecimalFormatSymbols(Locale.US)).format(count)) * 1000 + 150);
        }
    }

    //获取该动作需要组数
    public int getGroupNumberInAction(RxDetailStep step){
        if (isOnlyOneInAStep()) {
            return 1;
        } else {
            return  step.getGroupNum();
        }
    }

    //判断是否需要动画平移进度条
    public boolean isNeedProgressBarScale(){
        return !isFullVideo();
    }

    //变换动作
    public void nextStep(boolean hasSetting){
        if (currentActionIndex < rxDetail.getSteps().size()-1) {
            currentActionIndex += 1;
        }
        for (int i=0; i<rxDetail.getSections().size(); i++){
            if (rxDetail.getSections().get(i).getModuleSortNo() == getCurrStep().getModuleSortNo()){
                moduleIndex = i;
            }
        }
        currentGroupIndex = 0;
        EventBus.getDefault().post(new ActionChangeEvent(getCurrStep(), hasSetting));
    }

    /**
     * Moves the cursor only; moduleIndex and listeners are left unchanged.
     */
    public void nextStep(){
        if (currentActionIndex < rxDetail.getSteps().size()-1) {
            currentActionIndex += 1;
        }
        currentGroupIndex = 0;
    }

    public boolean isModuleLast(){
        // Compares the current module with the next step's module, so it needs a following step;
        // call it only when isLastStep() is false.
        return rxDetail.getSections().get(moduleIndex).getModuleSortNo() != rxDetail.getSteps().get(currentActionIndex + 1).getModuleSortNo();
    }

    public boolean isModuleFirst(){
        // Returns false at the first step instead of reading index -1.
        return currentActionIndex == 0 ? false : rxDetail.getSections().get(moduleIndex).getModuleSortNo() != rxDetail.getSteps().get(currentActionIndex - 1).getModuleSortNo();
    }

    public int getLastModuleType(){
        // Needs moduleIndex >= 1. getNextModuleType and getNextModule likewise need isLastModule()
        // to be false.
        return rxDetail.getSections().get(moduleIndex-1).getType();
    }

    public boolean isLastModule(){
        return getModuleIndex() == rxDetail.getSections().size() - 1;
    }

    public int getNextModuleType(){
        return rxDetail.getSections().get(moduleIndex+1).getType();
    }

    public void setModuleIndex(int moduleIndex){
        this.moduleIndex = moduleIndex;
    }

    public RxDetailSection getNextModule(){
        return rxDetail.getSections().get(moduleIndex + 1);
    }

    public RxDetailSection getCurrentModule(){
        return rxDetail.getSections().get(moduleIndex);
    }

    /**
     * Keeps, in their original order, the aerobic steps whose moduleSortNo equals the next
     * module's.
     */
    public List<RxAerobicStep> getAerobicList(){
        List<RxAerobicStep> aerobicSteps = new ArrayList<>();
        RxDetailSection rxDetailSection = getNextModule();
        for (RxAerobicStep aerobicStep: rxDetail.getAerobicSteps()){
            if (rxDetailSection.getModuleSortNo() == aerobicStep.getModuleSortNo()){
                aerobicSteps.add(aerobicStep);
            }
        }
        return aerobicSteps;
    }

    /**
     * Counts sections of type 2 that come before the current module; getActionNameToShow adds this
     * count to a step's position.
     */
    public int getAeroNum() {
        int num = 0;
        for (int i = 0; i < getModuleIndex(); i++) {
            if (rxDetail.getSections().get(i).getType() == 2) {
                num ++;
            }
        }

        return num;
    }

    //判断是不是最后一个动作
    public boolean isLastStep(){
        // Uses >= so it also holds after setFinish has moved the index past the end.
        return currentActionIndex >= rxDetail.getSteps().size() - 1;
    }

    public boolean isAllStepFinish(){
        return isLastStep() && isLastGroupInStep();
    }

    public boolean isLastGroupInStep(){
        if (isOnlyOneInAStep()){
            return true;
        }
        // Group indexes are zero-based, so with getGroupNum() 3 this becomes true at index 2.
        return currentGroupIndex == getCurrStep().getGroupNum()-1;
    }

    public void nextGroup(){
        currentGroupIndex += 1;
    }

    public void setCurrentGroupIndex(int currIndex){
        this.currentGroupIndex = currIndex;
    }

    /**
     * Non-positive durations are dropped. An interval call with a non-empty list merges into the
     * last entry: a last entry of 30 plus an interval of 10 becomes 40, and rpe is overwritten
     * only when it is positive. Any other call appends a new entry filled from the current step.
     * The list is written back at the end so that a newly created list gets attached.
     */
    public void addCurrGroupData(int duration, Integer rpe, boolean isInterval){
        if (duration <= 0){
            return;
        }

        List<TrainResultRequest> list = getReportRequest().getTrainResultRequestList();

        if (list == null){
            list = new ArrayList<>();
        }

        if (isInterval && list.size() > 0){
            TrainResultRequest trainResultRequest = list.get(list.size()-1);
            if (rpe != null && rpe > 0) {
                trainResultRequest.setRpe(rpe);
            }
            trainResultRequest.setDuration(duration + trainResultRequest.getDuration());
        } else {

            TrainResultRequest result = new TrainResultRequest();
            result.setActionId(getCurrStep().getAction().getActionId());
            result.setSectionId(getCurrStep().getSectionId());
            result.setModuleName(getCurrStep().getModuleName());
            result.setModuleSortNo(getCurrStep().getModuleSortNo());
            result.setSectionName(getCurrStep().getSectionName());
            result.setActionName(getCurrStep().getName());
            result.setStrength(getCurrStep().getAction().getStrength());
            result.setOriDuration(getCurrStep().getDuration());
            result.setCalorie(getCurrStep().getCalorie());
            result.setDuration(duration);
            result.setRpe(rpe);
            list.add(result);
        }

        getReportRequest().setTrainResultRequestList(list);
    }

    public int getStepDuration(RxDetailStep step) {
        return step.getDuration();
    }

    //完成训练之后跳到结束
    public void setFinish() {
        // Moves the index one past the last step so isLastStep() holds, and sets report status 1.
        this.currentActionIndex = getRxDetail().getSteps().size();
        getReportRequest().setStatus(1);
    }

    public boolean shouldPlayFinish() {
        return !isFullVideo();
    }

    public void setUploadResult (boolean isUpload) {
        this.isUploadResult = isUpload;
    }

    public boolean getUploadResult () {
        return this.isUploadResult;
    }

    /**
     * Run data qualifies when any run report loaded through RunReportDao for the upload's train
     * ids has a distance of 95 or more. Otherwise training data qualifies if getTrainDuration() is
     * at least 15 * 60 = 900, for example 1000. A shorter session qualifies only if a section with
     * id 2 has every step finished. Any section with id 0 returns false at once, even after a
     * section with id 2 has already qualified.
     */
    public boolean isUploadResult(Context context) {
        //跑步数据是否上传
        if (getUploadRequest().getTrainIds() != null && getUploadRequest().getTrainIds().size() > 0) {

            for (int i=0; i < getUploadRequest().getTrainIds().size(); i++) {
                if (new RunReportDao(context).getRunResport(getUploadRequest().getTrainIds().get(i)).getDistance() >= 95) {
                    setUploadResult(true);
                    return true;
                }
            }
        }

        //训练数据是否上传
        if (getReportRequest().getTrainResultRequestList() != null && getReportRequest().getTrainResultRequestList().size() != 0) {
            int totalDuration = getReportRequest().getTrainDuration();

            if (totalDuration < 15 * 60) {

                boolean isSet = false;

                List<RxDetailSection> sections = rxDetail.getSections();
                for (RxDetailSection section: sections) {
                    if (section.getSectionId() == 0) {
                        return false;
                    }

                    if (section.getSectionId() == 2) {
                        if (section.getStepDatas() == null) {
                            return false;
                        }
                        int stepSize = 0;
                        List<RxDetailStep> stepDatas = section.getStepDatas();
                        for (RxDetailStep step: stepDatas) {
                            if (step.isFinish()) {
                                stepSize++;
                            }
                            // Checked inside the loop, so the match fires on the step that brings
                            // the finished count up to the list size.
                            if (stepSize == section.getStepDatas().size()) {
                                isSet = true;
                                setUploadResult(true);
                            }
                        }
                    }
                }

                return isSet;
            } else {
                setUploadResult(true);
                return true;
            }

        }

        return false;
    }

    /**
     * Marks only the first step, across all sections, whose id equals the current step's id.
     * getCurrStep is called on each comparison and may clamp the index.
     */
    public void setCurrentActionFinish () {
        List<RxDetailSection> sections = rxDetail.getSections();
        for (RxDetailSection section: sections) {
            if (section.getStepDatas() != null) {
                List<RxDetailStep>  stepDatas = section.getStepDatas();
                for (RxDetailStep step: stepDatas) {
                    if (step.getId() == getCurrStep().getId()) {
                        step.setFinish(true);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Position is the index in getSteps() plus 1 plus getAeroNum(); the total adds every type-2
     * section to the step count. For example, index 2 with one earlier type-2 section, 8 steps and
     * 2 type-2 sections gives "4/10 " followed by the action name. Outside accompany mode the
     * "/10" is left out.
     */
    public String getActionNameToShow(RxDetailStep step) {
        String accompany = "";
        int sumStep = getRxDetail().getSteps().indexOf(step) + 1 + getAeroNum();
        int allStep = 0;
        ArrayList<RxDetailSection> sections = getRxDetail().getSections();
        if (sections != null) {
            for (RxDetailSection section: getRxDetail().getSections()) {
                if (section.getType() == 2) {
                    allStep++;
                }
            }
        }

        if (isInAccompany) {
            accompany = "/" + (getRxDetail().getSteps().size() + allStep);
        }

        StringBuilder builder = new StringBuilder();
        builder.append(sumStep);
        builder.append(accompany);
        builder.append(" ");
        builder.append(step.getAction().getActionName());
        return builder.toString();
    }

    public String getCurrVideoPath() {
        // A group index past the end of the video list falls back to the first video, the same as
        // in getCurrVideoUrl and getCurrVideoCrc.
        if (currentGroupIndex < getCurrStep().getAction().getVideoList().size()) {
            return FilePathUtils.getMovieFileName("" + getCurrStep().getAction().getVideoList().get(currentGroupIndex).getUrl());
        } else {
            //不够的用第一段补
            return FilePathUtils.getMovieFileName("" + getCurrStep().getAction().getVideoList().get(0).getUrl());
        }
    }

    public String getCurrVideoUrl() {
        if (currentGroupIndex < getCurrStep().getAction().getVideoList().size()) {
            return getCurrStep().getAction().getVideoList().get(currentGroupIndex).getUrl();
        } else {
            //不够的用第一段补
            return getCurrStep().getAction().getVideoList().get(0).getUrl();
        }
    }

    /**
     * The numeric CRC is turned into a String by concatenation.
     */
    public String getCurrVideoCrc() {
        if (currentGroupIndex < getCurrStep().getAction().getVideoList().size()) {
            return getCurrStep().getAction().getVideoList().get(currentGroupIndex).getCrc32() + "";
        } else {
            //不够的用第一段补
            return getCurrStep().getAction().getVideoList().get(0).getCrc32() + "";
        }
    }

    /**
     * Produces "/" plus the step count, followed by a double-quote mark in time-count mode; for
     * example, 30 gives /30" when timed and /30 when counted.
     */
    public String getCurrSumToShow() {
        boolean isTime = WorkoutHelper.isTimeCountMode(getCurrStep());
        StringBuilder stepName = new StringBuilder();
        stepName.append("/");
        stepName.append(getCurrStepTimes());
        stepName.append(isTime ? "\"" : "");
        return stepName.toString();
    }

    /**
     * Clears and refills the same list object, so references already handed out by
     * getCurrTrainCommentary see the new step's comments. A null comment list leaves it empty.
     */
    public void updateCommentaryList() {
        List<RxDetailActionComment> commentaries = getCurrStep().getActionComment();
        commentaryList.clear();

        if (commentaries == null) {
            return;
        }

        for (RxDetailActionComment comment: commentaries) {
            commentaryList.add(comment);
        }

        int sum = 2 * getGroupNumberInAction(getCurrStep()) - 1;
        if (commentaryList.size() == sum) {
            return;
        }
    }

    public void setCurrentCountInGroup(int currentCountInGroup) {
        this.currentCountInGroup = currentCountInGroup;
    }

    public boolean isInAccompany() {
        return isInAccompany;
    }

    public RxDetail getRxDetail() {
        return rxDetail;
    }

    public int getCurrentActionIndex() {
        return currentActionIndex;
    }

    public int getCurrentGroupIndex() {
        return currentGroupIndex;
    }

    public int getModuleIndex() {
        return moduleIndex;
    }

    /**
     * Mirrors nextStep(boolean) moving backwards and stops at step 0. It always posts the event
     * with hasSetting set to true.
     */
    public void preStep() {
        if (currentActionIndex > 0) {
            currentActionIndex -= 1;
        }
        for (int i=0; i<rxDetail.getSections().size(); i++){
            if (rxDetail.getSections().get(i).getModuleSortNo() == getCurrStep().getModuleSortNo()){
                moduleIndex = i;
            }
        }
        currentGroupIndex = 0;
        EventBus.getDefault().post(new ActionChangeEvent(getCurrStep(), true));
    }

    public boolean isFirstStep() {
        return currentActionIndex == 0;
    }

    /**
     * Sums getGroupNum() over steps that have a positive rest time. For example, steps (rest 10, 3
     * groups) and (rest 0, 2 groups) give 3. Returns 0 when there are no steps.
     */
    public int getTipsNum() {
        int i = 0;
        if (rxDetail == null || rxDetail.getSteps() == null || rxDetail.getSteps().size() <= 0) {
            return i;
        }
        List<RxDetailStep> steps = rxDetail.getSteps();
        for (RxDetailStep step: steps) {
            if (step.getRestTime() > 0) {
                i += step.getGroupNum();
            }
        }

        return i;
    }

    public TrainResultReportRequest getReportRequest() {
        return this.reportRequest;
    }

    public TrainUploadRequest getUploadRequest() {
        return uploadRequest;
    }

    public void checkBrackerSource(){
        if (getUploadRequest() != null) {
            getUploadRequest().checkBrackerSource();
        }
    }

    public void setUploadRequest(TrainUploadRequest uploadRequest) {
        this.uploadRequest = uploadRequest;
    }

    public void setReportRequest(TrainResultReportRequest reportRequest) {
        this.reportRequest = reportRequest;
    }

    /**
     * Copies the saved fields into the existing report rather than replacing it. Saved results are
     * appended after any results already present, and a list is created first if none exists.
     */
    public void setReportRequest(CrashPlayData crashPlayData) {
        reportRequest.setUserId(crashPlayData.getUserId());
        reportRequest.setTrainType(crashPlayData.getTrainType());
        reportRequest.setTemplateId(crashPlayData.getTemplateId());
        reportRequest.setStartTime(crashPlayData.getStartTime());
        reportRequest.setEndTime(crashPlayData.getEndTime());
        reportRequest.setDuration(crashPlayData.getDuration());
        reportRequest.setStatus(crashPlayData.getStatus());
        reportRequest.setCalorie(crashPlayData.getCalorie());

        List<TrainResultRequest> trainResultRequestList = (List) crashPlayData.getTrainResultRequestList();
        if (trainResultRequestList != null && trainResultRequestList.size() > 0) {
            List<TrainResultRequest> requests = reportRequest.getTrainResultRequestList();
            if (requests == null) {
                requests = new ArrayList<>();
                reportRequest.setTrainResultRequestList(requests);
            }
            for (TrainResultRequest request: trainResultRequestList) {
                requests.add(request);
            }
        }

        reportRequest.setRateSource(crashPlayData.getRateSource());
    }

    public void setCurrentActionIndex(int currentActionIndex) {
        this.currentActionIndex = currentActionIndex;
    }

    public void setRxDetail(RxDetail rxDetail) {
        this.rxDetail = rxDetail;
    }

    public List<RxDetailActionComment> getCommentaryList() {
        return commentaryList;
    }

    public void setCommentaryList(List<RxDetailActionComment> commentaryList) {
        this.commentaryList = commentaryList;
    }

    public void setInAccompany(boolean inAccompany) {
        isInAccompany = inAccompany;
    }

    public int getCurrentCountInGroup() {
        return currentCountInGroup;
    }

    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    /**
     * Returns the same flag as getUploadResult() without running the checks in
     * isUploadResult(Context).
     */
    public boolean isUploadResult() {
        return isUploadResult;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }
}
