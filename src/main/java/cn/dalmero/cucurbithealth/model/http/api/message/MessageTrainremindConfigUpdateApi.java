/*
 * Wraps the call to v2/message/trainRemind/config/update. The path and code are fixed at
 * construction, and getObservable routes the base's request body to
 * MessageService.messageTrainremindConfigUpdate.
 */
package cn.dalmero.cucurbithealth.model.http.api.message;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.MessageService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 训练提醒配置更新
 */
public class MessageTrainremindConfigUpdateApi extends PostApi {

    public MessageTrainremindConfigUpdateApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/message/trainRemind/config/update");
        setHmpCode("212006");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        MessageService messageService = retrofit.create(MessageService.class);
        // The body is fetched here, each time getObservable runs, rather than captured when the
        // object is built.
        return messageService.messageTrainremindConfigUpdate(getRequestBody());
    }
}
