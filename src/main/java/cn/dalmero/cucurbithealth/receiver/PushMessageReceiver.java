/*
 * Receives callbacks from the push SDK's MessageReceiver and turns them into PushMessageEvent
 * objects. A notification that arrives, whether in the tray or while the app is in front, is
 * posted on the default EventBus together with its extras map. Taps, whether the notification is
 * opened or clicked with no action, instead start PushMessageIntentService with the event in the
 * PushMessageData extra. Plain messages and removals are only logged.
 */
package cn.dalmero.cucurbithealth.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.dalmero.cucurbithealth.model.event.message.PushMessageEvent;
import cn.dalmero.cucurbithealth.service.PushMessageIntentService;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class PushMessageReceiver extends MessageReceiver {

    public static final String REC_TAG = "PushMessageReceiver";

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.e(REC_TAG, "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
        reciverMsg(title, summary, extraMap);
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Log.e(REC_TAG, "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: "
                + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent() + "trace info:" + cPushMessage.getTraceInfo());
    }

    @Override
    public void onNotificationOpened(Context context, String s, String cSummary, String extraMap) {
        Log.e(REC_TAG, "onNotificationOpened, title: " + s + ", summary: " + cSummary + ", extraMap:" + extraMap);
        startService(context, s, cSummary, extraMap);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String cSummary, String extraMap) {
        Log.e(REC_TAG, "onNotificationClickedWithNoAction, title: " + s + ", summary: " + cSummary + ", extraMap:" + extraMap);
        startService(context, s, cSummary, extraMap);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String cSummary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.e(REC_TAG, "onNotificationReceivedInApp, title: " + title + ", summary: " + cSummary + ", extraMap:" + extraMap
                + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
        reciverMsg(title, cSummary, extraMap);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.e(REC_TAG, "onNotificationRemoved");
    }

    /**
     * This is a plain post, not a sticky one, so only subscribers registered at that moment
     * receive it.
     */
    private void reciverMsg(String title, String summary, Map<String, String> extraMap){
        PushMessageEvent pushMessageEvent = new PushMessageEvent();
        pushMessageEvent.setTitle(title);
        pushMessageEvent.setSummary(summary);
        pushMessageEvent.setExtraMap(extraMap);
        EventBus.getDefault().post(pushMessageEvent);
    }

    /**
     * The tap callbacks hand over extras as one string, so it goes into data rather than extraMap.
     * Passing the event through putExtra requires PushMessageEvent to be Serializable or
     * Parcelable.
     */
    private void startService(Context context, String title, String cSummary, String data){

        PushMessageEvent pushMessageEvent = new PushMessageEvent();
        pushMessageEvent.setTitle(title);
        pushMessageEvent.setSummary(cSummary);
        pushMessageEvent.setData(data);

        Intent intent = new Intent(context, PushMessageIntentService.class);
        intent.putExtra("PushMessageData", pushMessageEvent);
        context.startService(intent);
    }
}
