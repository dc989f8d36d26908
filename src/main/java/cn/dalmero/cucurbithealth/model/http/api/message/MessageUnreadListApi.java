/*
 * Wraps the v2/message/unread/list call, fixing the path and code in the constructor and passing
 * the inherited request body to MessageService.messageUnreadList in getObservable.
 */
package cn.dalmero.cucurbithealth.model.http.api.message;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.MessageService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 消息类型最新N条未读消息聚合
 */
public class MessageUnreadListApi extends PostApi {

    public MessageUnreadListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/message/unread/list");
        setHmpCode("212007");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit builds the MessageService implementation afresh on every call rather than
        // reusing a stored one.
        MessageService messageService = retrofit.create(MessageService.class);
        return messageService.messageUnreadList(getRequestBody());
    }
}
