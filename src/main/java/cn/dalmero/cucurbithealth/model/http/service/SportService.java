/*
 * Declares the sport, training-plan, run and cycle HTTP endpoints as a Retrofit interface: each
 * method is one POST to a relative path, sends the caller's body as built, and emits the parsed
 * reply through an RxJava 1 Observable. The request goes out only when that Observable is
 * subscribed, so callers decide threading and error handling. The methods share no state and
 * require no call order on the client side.
 */
package cn.dalmero.cucurbithealth.model.http.service;

import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.model.bean.device.DeviceVeriInfo;
import cn.dalmero.cucurbithealth.model.bean.run.AerobicInfoResponse;
import cn.dalmero.cucurbithealth.model.bean.run.RunRecordList;
import cn.dalmero.cucurbithealth.model.bean.run.RunTrainStatisticList;
import cn.dalmero.cucurbithealth.model.bean.sport.CyclePowerDetail;
import cn.dalmero.cucurbithealth.model.bean.sport.CycleTrainDetail;
import cn.dalmero.cucurbithealth.model.bean.sport.SportPlanHistoryListEntity;
import cn.dalmero.cucurbithealth.model.bean.train.ClassTypeResponse;
import cn.dalmero.cucurbithealth.model.bean.train.HealthTip;
import cn.dalmero.cucurbithealth.model.bean.train.PlanDetail;
import cn.dalmero.cucurbithealth.model.bean.train.PlanRecommendQuery;
import cn.dalmero.cucurbithealth.model.bean.train.PlanRecommendView;
import cn.dalmero.cucurbithealth.model.bean.train.PlanRecord;
import cn.dalmero.cucurbithealth.model.bean.train.ResultReportResponse;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetail;
import cn.dalmero.cucurbithealth.model.bean.train.RxTemplateClassType;
import cn.dalmero.cucurbithealth.model.bean.train.RxTemplateList;
import cn.dalmero.cucurbithealth.model.bean.train.SchemeHistoryResponse;
import cn.dalmero.cucurbithealth.model.bean.train.SchemeListResponse;
import cn.dalmero.cucurbithealth.model.bean.train.TrainFeedback;
import cn.dalmero.cucurbithealth.model.bean.train.TrainHistoryList;
import cn.dalmero.cucurbithealth.model.bean.train.TrainMain;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResult;
import cn.dalmero.cucurbithealth.model.bean.train.TrainResultReportResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Every parameter is an okhttp RequestBody or its MultipartBody subclass, so callers set the
 * content type and encoding and Retrofit needs no request converter for them.
 */
public interface SportService {
    /**
     * Parses the reply directly as a JSON list of PlanRecord; trainHistoryDetail and
     * PlanRecordDetail use the same element type on other paths.
     */
    @POST("v2/sport/plan/schedule/history")
    Observable<List<PlanRecord>> planRecordList(@Body RequestBody requestBody);

    @POST("v2/sport/plan/history/list")
    Observable<SportPlanHistoryListEntity> sportPlanHistoryList(@Body RequestBody requestBody);

    /**
     * Shares the RxDetail type with rxTemplateDetail, so the same parsing and display code can
     * take either result.
     */
    @POST("v2/sport/plan/schedule/detail")
    Observable<RxDetail> planScheduleDetail(@Body RequestBody requestBody);

    //推荐方案列表
    @POST("v2/sport/plan/recommend/view")
    Observable<PlanRecommendView> planRecommendView(@Body RequestBody requestBody);

    //方案添加查看
    @POST("plan/add/view")
    Observable<PlanRecommendView> planAddView(@Body RequestBody requestBody);

    //获取方案详情
    @POST("v2/sport/plan/detail")
    Observable<PlanDetail> planDetail(@Body RequestBody requestBody);

    //方案确定
    @POST("v2/sport/plan/save")
    Observable<PlanDetail> planSure(@Body RequestBody requestBody);

    /**
     * Replies as a plain String, so the Retrofit instance needs a converter that can produce
     * String here and for the other String-returning calls.
     */
    @POST("v2/sport/plan/quit")
    Observable<String> planQuit(@Body RequestBody requestBody);

    //运动训练统计
    @POST("run/train/statistics")
    Observable<RunTrainStatisticList> runTrainStatistics(@Body RequestBody requestBody);

    //跑步纪录
    @POST("v2/run/train/detail")
    Observable<RunReport> runTrainDetail(@Body RequestBody requestBody);

    //运动训练强度更改
    @POST("v2/run/train/rpe")
    Observable<RunReport> runTrainRpe(@Body RequestBody requestBody);

    //运动评估
    @POST("v2/run/train/report")
    Observable<ResultReportResponse> runTrainReport(@Body RequestBody requestBody);

    //获取推荐方案
    @POST("plan/recommend/query")
    Observable<PlanRecommendQuery> planRecommendQuery(@Body RequestBody requestBody);

    /**
     * This path has no v2/ prefix, so it resolves to a different location under the same base URL
     * than the v2 paths.
     */
    @POST("train/main/list")
    Observable<TrainMain> trainMainList(@Body RequestBody requestBody);

    //方案结果
    @POST("train/result/detail")
    Observable<List<TrainResult>> trainResultDetail(@Body RequestBody requestBody);

    @POST("train/history/detail")
    Observable<List<PlanRecord>> trainHistoryDetail(@Body RequestBody requestBody);

    //训练计划历史列表
    @POST("train/history/list")
    Observable<TrainHistoryList> trainHistoryList(@Body RequestBody requestBody);

    //查看训练计划历史详情
    @POST("train/history/plan/detail")
    Observable<List<PlanRecord>> PlanRecordDetail(@Body RequestBody requestBody);

    /**
     * Each emission carries the whole tip list; subscribing again sends a new POST instead of
     * replaying the last reply.
     */
    @POST("health/tips")
    Observable<List<HealthTip>> healthTips(@Body RequestBody requestBody);

    /**
     * MultipartBody is itself a RequestBody, so the caller assembles the parts, and the multipart
     * content type with its boundary goes out as built.
     */
    @POST("v2/train/feedback")
    Observable<List<TrainFeedback>> schemeFeedback(@Body MultipartBody requestBody);

    //查询所有方案类别
    @POST("v2/scheme/rxTemplate/classType")
    Observable<ClassTypeResponse> schemeClassType(@Body RequestBody requestBody);

    //查询所有方案类别
    @POST("rxTemplate/classType")
    Observable<List<RxTemplateClassType>> rxTemplateClass(@Body RequestBody requestBody);

    //查询方案列表
    @POST("v2/scheme/rxTemplate/list")
    Observable<RxTemplateList> rxTemplateList(@Body RequestBody requestBody);

    //查询方案详情
    @POST("v2/scheme/rxTemplate/detail")
    Observable<RxDetail> rxTemplateDetail(@Body RequestBody requestBody);

    //方案添加
    @POST("v2/scheme/add")
    Observable<String> trainSchemeAdd(@Body RequestBody requestBody);

    //方案退出
    @POST("v2/scheme/quit")
    Observable<String> trainQuit(@Body RequestBody requestBody);

    //方案列表
    @POST("v2/scheme/list")
    Observable<SchemeListResponse> schemeList(@Body RequestBody requestBody);

    //方案历史列表
    @POST("v2/scheme/history/list")
    Observable<SchemeHistoryResponse> schemeHistoryList(@Body RequestBody requestBody);

    //方案历史详情
    @POST("v2/train/detail")
    Observable<TrainResult> schemeHistoryDetail(@Body RequestBody requestBody);

    //方案训练强度更改
    @POST("v2/train/rpe")
    Observable<TrainResult> schemeRpe(@Body RequestBody requestBody);

    /**
     * Separate from runTrainReport: it uses the same request style, but the reply parses as
     * TrainResultReportResponse.
     */
    @POST("v2/train/result/report")
    Observable<TrainResultReportResponse> trainResultReport(@Body RequestBody requestBody);

    /**
     * Reuses RunRecordList from the run bean package, so changing that class changes how this
     * cycle list parses.
     */
    @POST("v2/cycle/train/list")
    Observable<RunRecordList> cycleTrainList(@Body RequestBody requestBody);

    /**
     * The path carries no parameters, so which cycling session comes back depends entirely on the
     * request body.
     */
    @POST("v2/cycle/train/detail")
    Observable<CycleTrainDetail> cycleTrainDetail(@Body RequestBody requestBody);

    /**
     * A separate call from cycleTrainDetail with its own CyclePowerDetail type; callers needing
     * both must subscribe to two Observables.
     */
    @POST("v2/cycle/train/constant/detail")
    Observable<CyclePowerDetail> cycleTrainConstantDetail(@Body RequestBody requestBody);

    //设备记录验证
    @POST("v2/user/device/record/verification")
    Observable<List<DeviceVeriInfo>> deviceRecordVeri(@Body RequestBody requestBody);

    //查询有氧阈值配置
    @POST("v2/aerobic/info")
    Observable<AerobicInfoResponse> aerobicInfo(@Body RequestBody requestBody);

    //设置有氧阈值配置
    @POST("v2/aerobic/config/update")
    Observable<String> aerobicConfigUpdate(@Body RequestBody requestBody);
}
