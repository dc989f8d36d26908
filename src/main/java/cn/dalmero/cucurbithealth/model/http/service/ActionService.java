package cn.dalmero.cucurbithealth.model.http.service;

import cn.dalmero.cucurbithealth.model.bean.action.BannerDetailResponse;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActAddResponse;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActDetailResponse;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActFolderDetailResponse;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActHistoryListResponse;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActListResponse;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActPlanListResponse;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActionHistoryResponse;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActionSignInResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 微动作接口
 */

public interface ActionService {

    //微动作计划详情
    @POST("v2/microAction/plan/detail")
    Observable<MicroActionHistoryResponse> microActionHistory(@Body RequestBody object);

    //计划动作打卡
    @POST("v2/microAction/signIn")
    Observable<MicroActionSignInResponse> microActionSignIn(@Body RequestBody object);

    //放弃微动作
    @POST("v2/microAction/giveUp")
    Observable<String> microActionGiveUp(@Body RequestBody object);

    //微动作保存
    @POST("v2/microAction/save")
    Observable<String> microActSave(@Body RequestBody object);

    //微动作保存（修改计划）
    @POST("v2/microAction/mod/save")
    Observable<String> micActModSave(@Body RequestBody object);

    //微动作添加
    @POST("v2/microAction/add")
    Observable<MicroActAddResponse> microActAdd(@Body RequestBody object);

    //微动作列表
    @POST("v2/microAction/list")
    Observable<MicroActListResponse> microActList(@Body RequestBody object);

    //微动作详情
    @POST("v2/microAction/detail")
    Observable<MicroActDetailResponse> microActDetail(@Body RequestBody object);

    //微动作文件夹的详情
    @POST("v2/microAction/folder/detail")
    Observable<MicroActFolderDetailResponse> microActFolderDetail(@Body RequestBody object);

    //微动作计划列表
    @POST("v2/microAction/plan/list")
    Observable<MicroActPlanListResponse> microActPlanList(@Body RequestBody object);

    //微动作历史列表
    @POST("v2/microAction/history/list")
    Observable<MicroActHistoryListResponse> micActHistoryList(@Body RequestBody object);

    //微动作历史详情动作
    @POST("v2/microAction/plan/page/detail")
    Observable<MicroActionHistoryResponse> microActionHistoryPageDetail(@Body RequestBody object);

    //微动作详情banner
    @POST("v2/microAction/banner/detail")
    Observable<BannerDetailResponse> bannerDetail(@Body RequestBody object);


}
