/*
 * Wraps the v2/message/list call. The path and code are set at construction, and getObservable
 * sends the inherited request body through MessageService.messageList.
 */
package cn.dalmero.cucurbithealth.model.http.api.message;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.MessageService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 消息列表
 */
public class MessageListApi extends PostApi {

    public MessageListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/message/list");
        setHmpCode("212003");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit creates a new MessageService implementation every time this method runs, and
        // none is stored on the object for later calls.
        MessageService messageService = retrofit.create(MessageService.class);
        return messageService.messageList(getRequestBody());
    }
}
