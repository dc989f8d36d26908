package cn.dalmero.cucurbithealth.model.http.service;

import cn.dalmero.cucurbithealth.model.bean.message.MessageConfigInfoBean;
import cn.dalmero.cucurbithealth.model.bean.message.MessageList;
import cn.dalmero.cucurbithealth.model.bean.message.MessageNewestList;
import cn.dalmero.cucurbithealth.model.bean.message.MessageOneTypeListBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 消息接口
 */

public interface MessageService {

    //消息配置信息
    @POST("v2/message/config/info")
    Observable<MessageConfigInfoBean> messageConfigInfo(@Body RequestBody object);
    //消息配置更新
    @POST("v2/message/config/update")
    Observable<String> messageConfigUpdate(@Body RequestBody object);

    //消息列表
    @POST("v2/message/list")
    Observable<MessageList> messageList(@Body RequestBody object);

    //消息已阅读
    @POST("v2/message/read")
    Observable<String> messageRead(@Body RequestBody object);

    //所有消息类型的最新一条
    @POST("v2/message/newest/list")
    Observable<MessageNewestList> messageNewestList(@Body RequestBody object);

    //训练提醒配置更新
    @POST("v2/message/trainRemind/config/update")
    Observable<String> messageTrainremindConfigUpdate(@Body RequestBody object);

    //消息类型最新N条未读消息聚合
    @POST("v2/message/unread/list")
    Observable<List<MessageOneTypeListBean>> messageUnreadList(@Body RequestBody object);
}
