/*
 * Keeps the device managed by DeviceManager linked and streaming heart rate by running two delayed
 * message loops on the main looper. A heart-rate check fires every 5 s and, if no positive reading
 * arrived since the previous check, schedules a relink check 15 s later. The relink check turns
 * BLE state into an action: wait while Bluetooth is off, reconnect while disconnected, or ask the
 * run step service to start heart rate while connected. HeartRateEvent posts on the EventBus
 * record the latest rate and cancel a pending relink. Callers start the cycle with addHrCheck and
 * stop it with removeAllMsg.
 */
package cn.dalmero.cucurbithealth.training.utils;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.model.event.run.StartHeartEvent;
import cn.dalmero.cucurbithealth.model.event.sport.HeartRateEvent;
import cn.dalmero.cucurbithealth.service.RunStepService;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.SoftReference;

public class BracketAutoLinkUtil {

    /**
     * Created lazily by getInstance; creating it also registers it with EventBus.
     */
    private static BracketAutoLinkUtil instance;

    /**
     * Bound to the main looper, so every handled message runs on the same thread as onEvent
     * (ThreadMode.MainThread), and beforHr and tryStartHrCount are only touched from that thread.
     */
    private final MyHandler handler;
    private static final int RELINK_CODE = 0x623;
    /**
     * Number of relink ticks, while the device is connected, that try to start heart rate before
     * the counter resets and the 15 s relink delay is used again.
     */
    private static final int START_HR_REPEAT_TIMES = 5;

    private static final int CHECK_HR_CODE = 0x624;

    /**
     * Delays in milliseconds: 15 s before a relink check, 5 s between heart-rate checks, 2 s
     * before the relink check that follows a reconnect attempt.
     */
    private static final int RELINK_REPEAT_TIME = 15*1000;
    private static final int CHECK_HR_REPEAT_TIME = 5*1000;
    private static final int START_HR_REPEAT_TIME = 2000;
    private final DeviceManager deviceManager;
    /**
     * Latest positive heart rate seen since the last heart-rate check; -1 means none arrived in
     * that window.
     */
    private int beforHr = -1;

    private BracketAutoLinkUtil() {
        handler = new MyHandler(this);
        deviceManager = DeviceManager.getInstance(CuApplication.getApplication());
        EventBus.getDefault().register(this);
    }

    /**
     * Holds the util only through a SoftReference; once that reference is cleared, handleMessage
     * ignores every message.
     */
    private static class MyHandler extends Handler {

        public MyHandler(BracketAutoLinkUtil linkUtil) {
            super(Looper.getMainLooper());
            utilSoftReference = new SoftReference<>(linkUtil);
        }

        SoftReference<BracketAutoLinkUtil> utilSoftReference;

        /**
         * Counts down once for each relink tick that finds the device connected. Starting from 5,
         * the values 4 to 0 each try to start heart rate, and the sixth tick (value -1) only
         * resets the counter and schedules another relink.
         */
        int tryStartHrCount = START_HR_REPEAT_TIMES;

        /**
         * Called after a reconnect attempt. It replaces any pending relink with one 2 s later and
         * restores the full count, so a new connection is checked soon and gets all five start
         * attempts.
         */
        void addHrCount(){
            if(hasMessages(RELINK_CODE)){
                removeMessages(RELINK_CODE);
            }
            restHrCount();
            sendEmptyMessageDelayed(RELINK_CODE,START_HR_REPEAT_TIME);
        }

        void restHrCount(){
            tryStartHrCount = START_HR_REPEAT_TIMES;
        }

        /**
         * Used instead of posting StartHeartEvent when RunStepService.getInstance() returns null.
         */
        void startService(){
            Intent intent = new Intent(CuApplication.getApplication(),RunStepService.class);
            CuApplication.getContext().startService(intent);
        }

        @Override
        public void handleMessage(Message msg) {
            BracketAutoLinkUtil util = utilSoftReference.get();
            if(util == null){
                return;
            }
            switch (msg.what){
                case RELINK_CODE:
                    // With Bluetooth off, nothing is attempted; the same check runs again 15 s
                    // later.
                    if(DeviceManager.checkBleOpen()){
                        if(!util.deviceManager.isConnect()){
                            util.deviceManager.reConnect();
                            addHrCount();
                        }else {
                            tryStartHrCount--;
                            if(tryStartHrCount < 0){
                                restHrCount();
                                util.addCheckReLink();
                            } else {
                                if(RunStepService.getInstance() != null){
                                    EventBus.getDefault().post(new StartHeartEvent());
                                }else {
                                    startService();
                                }
                            }
                        }
                    }else {
                        util.addCheckReLink();
                    }

                    break;
                case CHECK_HR_CODE:
                    // Re-queues the next heart-rate check first. The message being handled is no
                    // longer pending, so hasMessages is false and the 5 s loop keeps running
                    // whatever the outcome.
                    util.addHrCheck();
                    if(!util.hadHr()){
                        util.addCheckReLink();
                    }
                    // Clears the reading so the next 5 s window needs a fresh heart-rate event to
                    // count as alive.
                    util.resetHR();
                    break;
            }
        }
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls build a single
     * instance.
     */
    public static BracketAutoLinkUtil getInstance() {

        if (instance == null) {

            synchronized (BracketAutoLinkUtil.class) {
                if (instance == null)
                    instance = new BracketAutoLinkUtil();
            }
        }

        return instance;

    }

    /**
     * Returns early while a check is already queued, so repeated calls never stack parallel 5 s
     * loops.
     */
    public void addHrCheck(){

        if(handler.hasMessages(CHECK_HR_CODE)){
            return;
        }
        handler.sendEmptyMessageDelayed(CHECK_HR_CODE,CHECK_HR_REPEAT_TIME);
    }

    /**
     * Cancels both loops. The instance stays registered, so later heart-rate events still update
     * beforHr.
     */
    public void removeAllMsg(){
        removeCheckReLink();
        removeHrCheck();
    }

    private void removeHrCheck(){
        if(handler.hasMessages(CHECK_HR_CODE)){
            handler.removeMessages(CHECK_HR_CODE);
        }
    }

    /**
     * Keeps an already pending relink at its original time instead of pushing it back 15 s.
     */
    private void addCheckReLink(){
        if(handler.hasMessages(RELINK_CODE)){
            return;
        }
        handler.sendEmptyMessageDelayed(RELINK_CODE,RELINK_REPEAT_TIME);
    }

    private void removeCheckReLink(){
        if(handler.hasMessages(RELINK_CODE)){
            handler.removeMessages(RELINK_CODE);
        }
    }

    /**
     * Only positive rates count as a live reading. Such an event cancels a pending relink; null or
     * zero events change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(HeartRateEvent heartRateEvent){

        if(heartRateEvent != null && heartRateEvent.getHeartRate() > 0){
            beforHr = heartRateEvent.getHeartRate();
            removeCheckReLink();
        }
    }

    private boolean hadHr(){
        return beforHr != -1;
    }

    private void resetHR(){
        beforHr = -1;
    }
}
