/*
 * Declares the life-tree endpoints as a Retrofit interface. Each method POSTs the caller's
 * RequestBody as-is to a v2/life/tree path and emits the parsed reply through an RxJava 1
 * Observable. Requests start only on subscription, and the interface holds no state, so any
 * ordering between these calls is left to callers and the server.
 */
package cn.dalmero.cucurbithealth.model.http.service;

import cn.dalmero.cucurbithealth.model.bean.tree.BaseInfo;
import cn.dalmero.cucurbithealth.model.bean.tree.EnergyList;
import cn.dalmero.cucurbithealth.model.bean.tree.EnergyRecordList;
import cn.dalmero.cucurbithealth.model.bean.tree.SeedRecordList;
import cn.dalmero.cucurbithealth.model.bean.tree.SeedShare;
import cn.dalmero.cucurbithealth.model.bean.tree.TaskListResponse;
import cn.dalmero.cucurbithealth.model.bean.tree.TaskMonitor;
import cn.dalmero.cucurbithealth.model.bean.tree.TaskSport;
import cn.dalmero.cucurbithealth.model.bean.tree.TreeAttention;
import cn.dalmero.cucurbithealth.model.bean.tree.TreeAttentionList;
import cn.dalmero.cucurbithealth.model.bean.tree.TreeEffectList;
import cn.dalmero.cucurbithealth.model.bean.tree.TreeInfo;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Three collect actions (lifeTreeEnergyCollect, lifeTreeEnergyCollectAll, lifeTreeSeedCollect)
 * share the BaseInfo reply type, and lifeTreeSow shares TreeInfo with lifeTreeInfo, so the same
 * handling code can take either result. The two attention calls are not symmetric: cancelling
 * returns a plain String, while following returns a TreeAttention object. Changing one shared bean
 * therefore changes how every call using it parses.
 */
public interface TreeService {

    //树状态信息
    @POST("v2/life/tree/info")
    Observable<TreeInfo> lifeTreeInfo(@Body RequestBody requestBody);

    //获取能量列表
    @POST("v2/life/tree/energy/list")
    Observable<List<EnergyList>> lifeTreeEnergyList(@Body RequestBody requestBody);

    //收集能量
    @POST("v2/life/tree/energy/collect")
    Observable<BaseInfo> lifeTreeEnergyCollect(@Body RequestBody requestBody);

    //收集所有能量
    @POST("v2/life/tree/energy/collect/all")
    Observable<BaseInfo> lifeTreeEnergyCollectAll(@Body RequestBody requestBody);

    //获取能量记录列表
    @POST("v2/life/tree/energy/record/list")
    Observable<EnergyRecordList> lifeTreeEnergyRecordList(@Body RequestBody requestBody);

    //获取种子记录列表
    @POST("v2/life/tree/seed/record/list")
    Observable<SeedRecordList> lifeTreeSeedRecordList(@Body RequestBody requestBody);

    //种植树
    @POST("v2/life/tree/sow")
    Observable<TreeInfo> lifeTreeSow(@Body RequestBody requestBody);

    //植物效果列表
    @POST("v2/life/tree/effect/list")
    Observable<TreeEffectList> lifeTreeEffectList(@Body RequestBody requestBody);

    //关注列表
    @POST("v2/life/tree/attention/list")
    Observable<TreeAttentionList> lifeTreeAttentionList(@Body RequestBody requestBody);

    //取消关注
    @POST("v2/life/tree/attention/cancel")
    Observable<String> lifeTreeAttentionCancel(@Body RequestBody requestBody);

    //关注
    @POST("v2/life/tree/pay/attention")
    Observable<TreeAttention> lifeTreePayAttention(@Body RequestBody requestBody);

    //收取种子
    @POST("v2/life/tree/seed/collect")
    Observable<BaseInfo> lifeTreeSeedCollect(@Body RequestBody requestBody);

    //分享种子
    @POST("v2/life/tree/seed/share")
    Observable<SeedShare> lifeTreeSeedShare(@Body RequestBody requestBody);

    //任务列表
    @POST("v2/life/tree/task/list")
    Observable<TaskListResponse> lifeTreeTaskList(@Body RequestBody requestBody);

    //任务监测
    @POST("v2/life/tree/task/monitor")
    Observable<TaskMonitor> lifeTreeTaskMonitor(@Body RequestBody requestBody);

    //运动任务完成
    @POST("v2/life/tree/task/sport")
    Observable<TaskSport> lifeTreeTaskSport(@Body RequestBody requestBody);
}
