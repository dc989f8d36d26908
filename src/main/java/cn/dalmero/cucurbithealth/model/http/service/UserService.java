/*
 * Declares account, questionnaire, step and activity endpoints as a Retrofit interface. Each
 * method POSTs a caller-built body to a relative path and emits the parsed reply through an RxJava
 * 1 Observable, sending the request only when subscribed. Paths mix v2/ and unprefixed forms under
 * one base URL, and two methods take MultipartBody for uploads.
 */
package cn.dalmero.cucurbithealth.model.http.service;

import cn.dalmero.cucurbithealth.model.bean.account.Register;
import cn.dalmero.cucurbithealth.model.bean.device.DataReport;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthActionInfo;
import cn.dalmero.cucurbithealth.model.bean.user.AdPicture;
import cn.dalmero.cucurbithealth.model.bean.user.HealthActionVitalityResponse;
import cn.dalmero.cucurbithealth.model.bean.user.MotionTarget;
import cn.dalmero.cucurbithealth.model.bean.user.QuestionCvdSave;
import cn.dalmero.cucurbithealth.model.bean.user.QuestionDetail;
import cn.dalmero.cucurbithealth.model.bean.user.UserActivityData;
import cn.dalmero.cucurbithealth.model.bean.user.UserBaseSaveResponse;
import cn.dalmero.cucurbithealth.model.bean.user.UserInfo;
import cn.dalmero.cucurbithealth.model.bean.user.UserStepList;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Several calls (modifyPassword, userTargetSave, userFeedback, userPictureUpload) answer with a
 * plain String. The Retrofit instance must therefore carry a converter able to produce String for
 * these replies alongside the object types.
 */
public interface UserService {

    //用户绑定
    @POST("v2/user/bind")
    Observable<Register> userBind(@Body RequestBody requestBody);

    //修改密码
    @POST("v2/user/modifyPassword")
    Observable<String> modifyPassword(@Body RequestBody requestBody);

    //获取广告页
    @POST("v2/adPicture/list")
    Observable<AdPicture> adPictureList(@Body RequestBody requestBody);

    //用户目标保存接口
    @POST("user/target/save")
    Observable<String> userTargetSave(@Body RequestBody requestBody);

    //用户基本信息保存
    @POST("v2/user/base/save")
    Observable<UserBaseSaveResponse> userBaseSave(@Body RequestBody requestBody);

    //获取活动类别
    @POST("v2/health/action/list")
    Observable<HealthActionInfo> healthActionList(@Body RequestBody requestBody);

    //获取目标列表
    @POST("target/list")
    Observable<List<MotionTarget>> targetList(@Body RequestBody requestBody);

    //cvd问题结果
    @POST("question/cvd/result")
    Observable<QuestionCvdSave> questionCvdResult(@Body RequestBody requestBody);

    //保存cvd问题
    @POST("question/cvd/save")
    Observable<QuestionCvdSave> questionCvdSave(@Body RequestBody requestBody);

    //获取问题详情
    @POST("question/detail")
    Observable<QuestionDetail> questionDetail(@Body RequestBody requestBody);

    //查询活动日志，步数
    @POST("v2/user/steps/list")
    Observable<UserStepList> userStepList(@Body RequestBody requestBody);

    //上传活动日志，步数
    @POST("v2/user/upload/step")
    Observable<UserStepList> stepUploadReport(@Body RequestBody requestBody);

    //获取活力值
    @POST("v2/health/action/vitality")
    Observable<HealthActionVitalityResponse> healthActionVitality(@Body RequestBody requestBody);

    //反馈问题
    @POST("v2/user/feedback")
    Observable<String> userFeedback(@Body MultipartBody requestBody);

    //图片上传
    @POST("v2/user/picture/upload")
    Observable<String> userPictureUpload(@Body MultipartBody requestBody);

    //账号信息
    @POST("v2/user/info")
    Observable<UserInfo> userInfo(@Body RequestBody requestBody);

    /**
     * Posts to the steps report path and yields DataReport, unlike userStepList and
     * stepUploadReport, which both return UserStepList.
     */
    @POST("v2/user/steps/report")
    Observable<DataReport> stepReport(@Body RequestBody requestBody);

    /**
     * Step-related activity data comes from the health action path here rather than the user steps
     * paths, and it parses as UserActivityData.
     */
    @POST("v2/health/action/step")
    Observable<UserActivityData> healthActionStep(@Body RequestBody requestBody);

}
