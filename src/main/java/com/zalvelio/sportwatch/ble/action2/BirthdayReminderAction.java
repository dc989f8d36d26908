/*
 * Sends a birthday reminder setting as a Settings.BirthdayReminderPush with command id 24 and
 * reports the device's acknowledgement as a Boolean. The setting is an on/off flag plus the
 * birthday string exactly as given.
 */
package com.zalvelio.sportwatch.ble.action2;

import com.zalvelio.protocbuf.entity.DeviceCommon;
import com.zalvelio.protocbuf.entity.Settings;
import com.google.protobuf.InvalidProtocolBufferException;

public class BirthdayReminderAction extends BaseE2Action<Boolean> {
    private DeviceCommon.CommonBoolPull pull;

    private BirthdayReminderAction() {
    }

    private boolean enable;
    private String birthday;

    public static BirthdayReminderAction create(boolean enable, String birthday) {
        BirthdayReminderAction action = new BirthdayReminderAction();
        action.enable = enable;
        action.birthday = birthday;
        return action;
    }

    @Override
    public void parseResponse(byte[] bodys) throws InvalidProtocolBufferException {
        pull = DeviceCommon.CommonBoolPull.parseFrom(bodys);
    }

    @Override
    public byte[] buildRequest() {
        // The birthday string is passed through unformatted, and a null birthday makes the
        // protobuf setter throw.
        return Settings.BirthdayReminderPush.newBuilder()
                .setBirthday(birthday)
                .setEnable(enable).build().toByteArray();
    }

    @Override
    protected Boolean parseResult() {
        // False when no reply was parsed, the same as an explicit failure.
        return pull != null ? pull.getIsSuc() : false;
    }

    @Override
    public int getCmdId() {
        return 24;
    }
}
