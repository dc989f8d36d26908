/*
 * Remembers the latest continuous-type step record (type 1) together with the user id active when
 * it was stored. add stores the new record in the map, saves it, and returns the previous
 * in-memory record only when that record lies on an earlier day less than three days back. get
 * rebuilds a step from the map, and only for the same user. The map mirrors three string entries
 * in "UserStepResidueData". beforStep lives only in memory, so the first add after a new instance
 * returns null.
 */
package cn.dalmero.cucurbithealth.data.privider;

import android.content.Context;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.model.http.request.user.StepUploadRequest;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;

/***********************************************************
 * 保存上一次步数的信息，以及保存该数据时登录用户的id和时间
 **********************************************************/
public class UserStepResidueDataProvide extends AbstractDataProvider{

    /**
     * Used both as SharedPreferences keys and as keys of the map, which keeps the two in step.
     */
    private String DATE = "DATE";
    private String USERID = "USERID";
    private String STEP = "STEP";

    private Map<String,String> map;
    /**
     * Held only in memory and never loaded from storage, unlike the map.
     */
    private StepUploadRequest.Step beforStep = null;
    public UserStepResidueDataProvide(Context context) {
        map = new HashMap<>();
        sharedPreferences = context.getSharedPreferences("UserStepResidueData",Context.MODE_PRIVATE);
        loadData();
    }

    public StepUploadRequest.Step add(StepUploadRequest.Step step){
        // A null step or any type other than 1 returns null and leaves both the map and beforStep
        // unchanged.
        if(step == null || step.getType() != 1){  //保存上一次的步数数据，且步数类型是持续型才保存
            return null;
        }
        map.put(DATE,step.getDataTime()+"");
        map.put(USERID,CuApplication.getHttpDataPreference().getUserId());
        map.put(STEP,step.getStep()+"");
        // The previous record is captured before beforStep is overwritten, so the caller can
        // compare the new step with the one before it.
        StepUploadRequest.Step returnStep = beforStep;
        beforStep = step;
        saveData();
        if(returnStep == null){
            return null;
        }

        // This is the gap between the start of each record's day, in milliseconds. Example:
        // previous record on day D, new one on D+2 gives 172800000, which is below 259200000, so
        // the previous record is returned. The same day gives 0 and exactly three days fails the
        // strict "<", so both return null.
        long dayInterval = DateUtils.getDayStartTime(step.getDataTime()) - DateUtils.getDayStartTime(returnStep.getDataTime());
        if(dayInterval > 0 && dayInterval < 3 * 24 * 3600 * 1000L){ //如果与最新的一天大于0天的步数数据，且小于3天，三天以上别弹框提醒
            return returnStep;
        }
        return null;
    }

    public StepUploadRequest.Step get(){
        String newUserId = CuApplication.getHttpDataPreference().getUserId();
        // A stored user id of null never matches, so nothing is returned before the first add has
        // run.
        if(newUserId == null || !newUserId.equals(map.get(USERID))){ //当前userid与上一次保存数据的userid不同时不返回数据
            return null;
        }
        String date = map.get(DATE);
        String step = map.get(STEP);
        long time = 0;
        int  currentStep = 0;
        // A missing DATE or STEP entry is null, and parsing null throws NumberFormatException, so
        // a fresh install also ends up returning null here.
        try{
            time = Long.parseLong(date);
            currentStep = Integer.parseInt(step);
        }catch (NumberFormatException e){
            e.printStackTrace();
            return null;
        }
        StepUploadRequest.Step step1 = new StepUploadRequest.Step();
        step1.setStep(currentStep);
        step1.setDataTime(time);
        // Rebuilt steps are always marked type 1, matching the only type add accepts.
        step1.setType(1);
        return step1;
    }

    @Override
    protected void loadData() {
        // Missing keys load as null into the map, and get treats a null value as having no data.
        String date = sharedPreferences.getString(DATE,null);
        String userId = sharedPreferences.getString(USERID,null);
        String step = sharedPreferences.getString(STEP,null);
        map.put(DATE,date);
        map.put(USERID,userId);
        map.put(STEP,step);
    }

    @Override
    public void saveData() {
        sharedPreferences.edit()
                .putString(DATE,map.get(DATE))
                .putString(USERID,map.get(USERID))
                .putString(STEP,map.get(STEP))
                .apply();
    }
}
