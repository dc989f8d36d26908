package cn.dalmero.cucurbithealth.model.http.service;

import cn.dalmero.cucurbithealth.model.bean.card.ArchiveInfo;
import cn.dalmero.cucurbithealth.model.bean.card.ArchivesCruxList;
import cn.dalmero.cucurbithealth.model.bean.card.CardHistory;
import cn.dalmero.cucurbithealth.model.bean.card.CardInfoDetail;
import cn.dalmero.cucurbithealth.model.bean.card.CompositionResponse;
import cn.dalmero.cucurbithealth.model.bean.card.CruIndexItemModel;
import cn.dalmero.cucurbithealth.model.bean.card.CruxIndexInfoHistory;
import cn.dalmero.cucurbithealth.model.bean.card.DrugListResult;
import cn.dalmero.cucurbithealth.model.bean.card.FitnessAcmewayData;
import cn.dalmero.cucurbithealth.model.bean.card.FitnessResult;
import cn.dalmero.cucurbithealth.model.bean.card.InterveneSchemeDetailResult;
import cn.dalmero.cucurbithealth.model.bean.card.InterveneSchemeResult;
import cn.dalmero.cucurbithealth.model.bean.card.StageInterveneSchemeDetail;
import cn.dalmero.cucurbithealth.model.bean.card.YounglightingAdult;
import cn.dalmero.cucurbithealth.model.bean.card.YounglightingPosture;
import cn.dalmero.cucurbithealth.model.bean.card.riskFactor.RiskFactorResult;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.StageSummaryDetailResult;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.StageSummaryResult;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 档案与体能评估接口
 */
public interface CardService {
    //体能评估历史记录列表
    @POST("v2/fitness/list")
    Observable<List<FitnessResult>> fitnessList(@Body RequestBody object);

    //健身金字塔
    @POST("v2/fitness/acmeway")
    Observable<FitnessAcmewayData> fitnessAcmeway(@Body RequestBody object);

    //基础信息详情
    @POST("v2/archives/cardType/info")
    Observable<CardInfoDetail> archivesCardTypeInfo(@Body RequestBody object);

    //历史记录列表
    @POST("v2/archives/cardType/list")
    Observable<List<CardHistory>> archivesCardTypeList(@Body RequestBody object);

    //测量值列表
    @POST("v2/archives/crux/list")
    Observable<List<ArchivesCruxList>> archivesCruxList(@Body RequestBody object);

    //测量值列表详情
    @POST("v2/archives/crux/detail")
    Observable<List<CruIndexItemModel>> archivesCruxDetail(@Body RequestBody object);

    //测量值历史记录列表
    @POST("v2/archives/crux/compare")
    Observable<List<CruxIndexInfoHistory>> archivesCruxCompare(@Body RequestBody object);

    //风险因子列表
    @POST("v2/archives/riskFactor/list")
    Observable<List<RiskFactorResult>> archivesRiskFacktorList(@Body RequestBody object);

    //间接检验指标列表
    @POST("v2/archives/drugSituation/list")
    Observable<List<DrugListResult>> archivesDragSituationList(@Body RequestBody object);

    //干预
    @POST("v2/archives/interveneScheme/list")
    Observable<List<InterveneSchemeResult>> archivesISList(@Body RequestBody object);

    //干预详情
    @POST("v2/archives/interveneScheme/detail")
    Observable<InterveneSchemeDetailResult> archivesISDetail(@Body RequestBody object);

    //阶段总结通过阶段干预方案id获取阶段总结列表
    @POST("v2/archives/stageSummary/list")
    Observable<List<StageSummaryResult>> archivesStageSummaryList(@Body RequestBody object);

    //阶段总结详情
    @POST("v2/archives/stageSummary/detail")
    Observable<StageSummaryDetailResult> archivesStageSummaryDetail(@Body RequestBody object);

    //阶段干预计划详情
    @POST("v2/archives/stageInterveneScheme/detail")
    Observable<StageInterveneSchemeDetail> archivesStageInterveneSchemeDetail(@Body RequestBody object);

   //建档信息单独获取的接口
    @POST("v2/archives/list")
    Observable<ArchiveInfo> archivesList(@Body RequestBody object);

    //体成分成绩列表
    @POST("v2/fitness/younglighting/composition")
    Observable<CompositionResponse> fitnessComposition(@Body RequestBody object);

    //健身体态分析
    @POST("v2/fitness/younglighting/posture")
    Observable<YounglightingPosture> fitnessPosture(@Body RequestBody object);

    //体能成绩
    @POST("v2/fitness/younglighting/adult")
    Observable<YounglightingAdult> fitnessAdult(@Body RequestBody object);
}
