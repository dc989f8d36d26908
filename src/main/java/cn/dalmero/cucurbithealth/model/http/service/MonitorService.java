package cn.dalmero.cucurbithealth.model.http.service;

import cn.dalmero.cucurbithealth.model.bean.monitor.BloodPressureListResponse;
import cn.dalmero.cucurbithealth.model.bean.monitor.BloodSugarListResponse;
import cn.dalmero.cucurbithealth.model.bean.monitor.HrRestListResponse;
import cn.dalmero.cucurbithealth.model.bean.monitor.VitalityValueResponse;
import cn.dalmero.cucurbithealth.model.bean.monitor.WeightListResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 监测指标接口
 */

public interface MonitorService {

    //体重测量
    @POST("v2/monitor/weight/list")
    Observable<WeightListResponse> monitorWeightList(@Body RequestBody object);
    //体重测量保存
    @POST("v2/monitor/weight/save")
    Observable<VitalityValueResponse> monitorWeightSave(@Body RequestBody object);
    //体重测量图表显示
    @POST("v2/monitor/weight/chart")
    Observable<WeightListResponse> monitorWeightChart(@Body RequestBody object);

    //血压测量
    @POST("v2/monitor/bloodPressure/list")
    Observable<BloodPressureListResponse> monitorBloodPressureList(@Body RequestBody object);
    //血压测量保存
    @POST("v2/monitor/bloodPressure/save")
    Observable<VitalityValueResponse> monitorBloodPressureSave(@Body RequestBody object);
    //血压测量图标显示
    @POST("v2/monitor/bloodPressure/chart")
    Observable<BloodPressureListResponse> monitorBloodPressureChart(@Body RequestBody object);

    //血糖测量
    @POST("v2/monitor/bloodSugar/list")
    Observable<BloodSugarListResponse> monitorBloodSugarList(@Body RequestBody object);
    //血糖测量保存
    @POST("v2/monitor/bloodSugar/save")
    Observable<VitalityValueResponse> monitorBloodSugarSave(@Body RequestBody object);
    //血糖测量图表显示
    @POST("v2/monitor/bloodSugar/chart")
    Observable<BloodSugarListResponse> monitorBloodSugarChart(@Body RequestBody object);

    //静息心率测量
    @POST("v2/monitor/hrRest/list")
    Observable<HrRestListResponse> monitorHrRestList(@Body RequestBody object);
    //静息心率测量保存
    @POST("v2/monitor/hrRest/save")
    Observable<VitalityValueResponse> monitorHrRestSave(@Body RequestBody object);
    //静息心率测量图表显示
    @POST("v2/monitor/hrRest/chart")
    Observable<HrRestListResponse> monitorHrRestChart(@Body RequestBody object);

}
