/*
 * Runs on the IntentService worker thread and turns a push message carried in an Intent into a
 * screen launch. The caller stores a serializable PushMessageEvent under PUSH_MESSAGE_DATA.
 * PushMessageManager parses it with the application context, and the resulting intent is started.
 */
package cn.dalmero.cucurbithealth.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.model.bean.message.PushMessageBean;
import cn.dalmero.cucurbithealth.model.event.message.PushMessageEvent;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;

public class PushMessageIntentService extends IntentService {

    /**
     * Extra key for the PushMessageEvent; storing any other Serializable type here makes the cast
     * in onHandleIntent fail.
     */
    public static final String PUSH_MESSAGE_DATA = "PushMessageData";

    public PushMessageIntentService() {
        super("PushMessageIntentService");
    }

    public PushMessageIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if(intent == null) {
            return;
        }
        PushMessageEvent pushMessageEvent = (PushMessageEvent) intent.getSerializableExtra(PUSH_MESSAGE_DATA);
        Context context = CuApplication.getContext();
        // A missing event, a null parsed bean or a bean without an intent each end the call with
        // no action.
        if(pushMessageEvent != null) {
            final PushMessageBean pushMessageBean = PushMessageManager.parse2(pushMessageEvent, context);
            if(pushMessageBean != null) {
                if(pushMessageBean.getIntent() != null) {
                    PushMessageManager.startPushMessageIntent(context, pushMessageBean.getIntent());
                }
            }
        }
    }
}
