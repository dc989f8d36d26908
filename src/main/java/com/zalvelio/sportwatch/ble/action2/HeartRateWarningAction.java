/*
 * Sends a heart rate low/high reminder setting as LowHighReminderPush with type lHR under command
 * 32. It then reports whether the device's CommonBoolPull reply marks success. The thresholds and
 * the enable flag come from create, and buildRequest reads them. parseResponse stores the reply
 * that parseResult reads.
 */
package com.zalvelio.sportwatch.ble.action2;

import com.zalvelio.protocbuf.entity.DeviceCommon.CommonBoolPull;
import com.zalvelio.protocbuf.entity.Settings.LHT;
import com.zalvelio.protocbuf.entity.Settings.LowHighReminderPush;
import com.zalvelio.sportwatch.ble.util.InnerLog;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 心跳过高、过低提醒设置
 */
public class HeartRateWarningAction extends BaseE2Action<Boolean> {

    private CommonBoolPull response;
    private boolean enable;
    private int highThreshold;
    private int lowThreshold;

    /**
     * Both switches start true and nothing in this class changes them, so buildRequest sends the
     * caller's thresholds.
     */
    private boolean lowSwitch = true;
    private boolean highSwitch = true;

    private HeartRateWarningAction() {}

    /**
     * The low threshold comes before the high one in the argument order. For example, create(true,
     * 50, 160) sends low 50 and high 160.
     */
    public static HeartRateWarningAction create(boolean enable, int lowThreshold, int highThreshold) {
        HeartRateWarningAction action = new HeartRateWarningAction();
        action.enable = enable;
        action.lowThreshold = lowThreshold;
        action.highThreshold = highThreshold;
        return action;
    }

    @Override
    public void parseResponse(byte[] body) throws InvalidProtocolBufferException {
        response = CommonBoolPull.parseFrom(body);
    }

    @Override
    public byte[] buildRequest() {
        LowHighReminderPush.Builder push = LowHighReminderPush
                .newBuilder()
                .setEnable(enable)
                .setHrUpSwitch(highSwitch)
                .setHrDownSwitch(lowSwitch)
                .setType(LHT.lHR);
        // With a switch off, the matching threshold is replaced by a fixed value instead of the
        // caller's number: 254 for high and 1 for low.
        if (!highSwitch) {
            push.setHigh(254);
        } else {
            push.setHigh(highThreshold);
        }
        if (!lowSwitch) {
            push.setLow(1);
        } else {
            push.setLow(lowThreshold);
        }

        InnerLog.i("NewSportHRWarningSetAction :" + push);
        return push.build().toByteArray();
    }

    @Override
    public int getCmdId() {
        return 32;
    }

    @Override
    protected Boolean parseResult() {
        if (response != null) {
            return response.getIsSuc();
        }
        // No parsed reply counts as failure.
        return false;
    }
}
