/*
 * Wraps the v2/message/read call: the constructor records the path and code on PostApi, and
 * getObservable forwards the inherited request body to MessageService.messageRead.
 */
package cn.dalmero.cucurbithealth.model.http.api.message;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.MessageService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 消息已阅读
 */
public class MessageReadApi extends PostApi {

    public MessageReadApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/message/read");
        setHmpCode("212004");
    }

    /**
     * Returns a raw Observable, leaving the response type unchecked at compile time so any cast of
     * the emitted value falls to the caller.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        MessageService messageService = retrofit.create(MessageService.class);
        return messageService.messageRead(getRequestBody());
    }
}
