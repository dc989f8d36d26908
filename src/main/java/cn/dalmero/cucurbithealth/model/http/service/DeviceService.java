package cn.dalmero.cucurbithealth.model.http.service;

import cn.dalmero.cucurbithealth.model.bean.device.BPListBean;
import cn.dalmero.cucurbithealth.model.bean.device.BSListBean;
import cn.dalmero.cucurbithealth.model.bean.device.DataReport;
import cn.dalmero.cucurbithealth.model.bean.device.DeviceInfo;
import cn.dalmero.cucurbithealth.model.bean.device.SyncTimeBean;
import cn.dalmero.cucurbithealth.model.bean.run.DeviceBlue;
import cn.dalmero.cucurbithealth.model.bean.sport.BraceletConfig;
import cn.dalmero.cucurbithealth.model.bean.user.ActivityData;
import cn.dalmero.cucurbithealth.model.bean.user.SleepReport;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 设备相关数据接口
 */

public interface DeviceService {

    //获取配置信息
    @POST("v2/user/bracelet/config/info")
    Observable<BraceletConfig> configInfo(@Body RequestBody object);

    //更新配置信息
    @POST("v2/user/bracelet/config/save")
    Observable<String> configSave(@Body RequestBody object);

    //查询血压计数据
    @POST("v2/user/sphygmomanometer/report/list")
    Observable<BPListBean> sphygmomanometerReportList(@Body RequestBody object);

    //查询血糖仪数据
    @POST("v2/user/glucometer/report/list")
    Observable<BSListBean> reportList(@Body RequestBody object);

    //循环上传老人机血糖
    @POST("v2/user/glucometer/data/report")
    Observable<SyncTimeBean> bsDataReport(@Body RequestBody object);

    /**
     * 手环的绑定相关
     */
    @POST("v2/user/device/bind")
    Observable<String> deviceBind(@Body RequestBody object);

    /**
     * 手环的绑定信息
     */
    @POST("v2/device/bind/info")
    Observable<List<DeviceBlue>> deviceBindInfo(@Body RequestBody object);


    //手环解绑
    @POST("v2/user/device/unbind")
    Observable<String> deviceUnbind(@Body RequestBody object);

    //查询设备数据
    @POST("v2/user/bracelet/data/report")
    Observable<DataReport> dataReport(@Body RequestBody object);

    //手环获取活动信息
    @POST("v2/user/bracelet/activity/list")
    Observable<List<ActivityData>> activityList(@Body RequestBody object);

    //手环获取睡眠信息
    @POST("v2/user/bracelet/sleep/list")
    Observable<List<SleepReport>> sleepList(@Body RequestBody object);


    //查询设备绑定的信息
    @POST("v2/user/device/info")
    Observable<List<DeviceInfo>> deviceInfo(@Body RequestBody object);
}
