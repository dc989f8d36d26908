/*
 * Click listener that passes a click on to onNoDoubleClick only when more than one second has
 * passed since the last click it passed on.
 */
package cn.dalmero.cucurbithealth.listener;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // A rejected click leaves lastClickTime unchanged, so rapid tapping cannot keep extending
        // the wait.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
