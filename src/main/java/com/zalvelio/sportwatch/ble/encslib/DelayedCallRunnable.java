/*
 * Task posted on the manager's delay handler that reruns call-state handling for a phone-state
 * broadcast later, using the receiver, context and intent it was built with.
 */
package com.zalvelio.sportwatch.ble.encslib;

import android.content.Context;
import android.content.Intent;

class DelayedCallRunnable implements Runnable {
    final EncsNotificationManager.EncsReceiver receiver;
    final Context context;
    final Intent intent;

    DelayedCallRunnable(EncsNotificationManager.EncsReceiver receiver, Context context, Intent intent) {
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        this.receiver.getManager().handleCallState(this.context, this.intent, false);
    }
}
