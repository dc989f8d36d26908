package cn.dalmero.cucurbithealth.model.http.service;

import cn.dalmero.cucurbithealth.model.bean.diet.DietDataSaveResponse;
import cn.dalmero.cucurbithealth.model.bean.diet.DietHistoryResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 饮食接口
 */

public interface DietService {

    //饮食计划列表
    @POST("v2/diet/list")
    Observable<DietHistoryResponse> dietList(@Body RequestBody object);

    //饮食打卡保存
    @POST ("v2/diet/save")
    Observable<DietDataSaveResponse> dietDataSave(@Body MultipartBody object);

    //饮食打卡删除
    @POST("v2/diet/delete")
    Observable<String> dietDelete(@Body RequestBody object);
}
