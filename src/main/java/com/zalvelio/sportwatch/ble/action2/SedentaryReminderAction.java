/*
 * Sends a sedentary reminder setting under command 19 and reports the success flag from the
 * device's CommonBoolPull reply. Only the enable flag and the start and end time strings come from
 * the caller. buildRequest adds fixed values for the interval and for the minimum and maximum
 * steps. parseResponse stores and logs the reply, which parseResult then reads.
 */
package com.zalvelio.sportwatch.ble.action2;

import com.zalvelio.protocbuf.entity.DeviceCommon.CommonBoolPull;
import com.zalvelio.protocbuf.entity.Settings.SedentaryReminderPush;
import com.zalvelio.sportwatch.ble.util.InnerLog;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 久坐提醒 设置 action
 */
public class SedentaryReminderAction extends BaseE2Action<Boolean> {

    private CommonBoolPull response;
    private String startTime;
    private String endTime;
    private boolean enable;

    private SedentaryReminderAction() {}

    /**
     * The time strings are passed through unchanged, so their format must be whatever the device
     * expects. A null string fails in the protobuf setter.
     */
    public static SedentaryReminderAction create(boolean enable, String startTime, String endTime) {
        SedentaryReminderAction action = new SedentaryReminderAction();
        action.startTime = startTime;
        action.endTime = endTime;
        action.enable = enable;
        return action;
    }

    @Override
    public void parseResponse(byte[] body) throws InvalidProtocolBufferException {
        response = CommonBoolPull.parseFrom(body);
        InnerLog.i("NewLongSeatNotifySetAction >>>" + response);
    }

    @Override
    public byte[] buildRequest() {
        SedentaryReminderPush push = SedentaryReminderPush.newBuilder()
                .setEnable(enable)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setInterval(1)
                .setMinSteps(20)
                .setMaxSteps(200)
                .build();
        return push.toByteArray();
    }

    @Override
    public int getCmdId() {
        return 19;
    }

    @Override
    protected Boolean parseResult() {
        if (response != null) {
            return response.getIsSuc();
        }
        // Returns false when no reply was parsed.
        return false;
    }
}
