/*
 * Wraps the call to v2/message/newest/list. The path and code are fixed in the constructor, and
 * getObservable hands the base's request body to MessageService.messageNewestList.
 */
package cn.dalmero.cucurbithealth.model.http.api.message;

import cn.dalmero.cucurbithealth.http.api.PostApi;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.http.service.MessageService;

import com.dalmero.library.activity.RxFragmentActivity;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 所有消息类型的最新一条
 */
public class MessageNewestListApi extends PostApi {

    /**
     * The listener and activity pass untouched to PostApi, and this class adds only the fixed path
     * and code.
     */
    public MessageNewestListApi(HttpOnNextListener onNextListener, RxFragmentActivity activity) {
        super(onNextListener, activity);
        setMethod("v2/message/newest/list");
        setHmpCode("212005");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        MessageService messageService = retrofit.create(MessageService.class);
        return messageService.messageNewestList(getRequestBody());
    }
}
