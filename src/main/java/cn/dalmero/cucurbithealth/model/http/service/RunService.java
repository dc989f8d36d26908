package cn.dalmero.cucurbithealth.model.http.service;

import cn.dalmero.cucurbithealth.model.bean.run.RunRecordList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 训练接口
 */

public interface RunService {

    //训练记录列表
    @POST("v2/run/train/list")
    Observable<RunRecordList> runTrainList(@Body RequestBody object);

    //训练记录删除
    @POST("v2/run/train/delete")
    Observable<String> runTrainDelete(@Body RequestBody object);


}
