/*
 * Sends the on/off state of nine reminder categories (calls, messages, several chat apps and
 * others) as one Settings.ANCSPush with command id 18, and reports the device's acknowledgement as
 * a Boolean. create copies the flags out of the entity, buildRequest writes them into the message,
 * and BaseE2Action handles framing, sending and reading the reply.
 */
package com.zalvelio.sportwatch.ble.action2;

import com.zalvelio.protocbuf.entity.DeviceCommon;
import com.zalvelio.protocbuf.entity.Settings;
import com.zalvelio.sportwatch.ble.entity.ANCSEntity;
import com.google.protobuf.InvalidProtocolBufferException;

public class AncsSettingAction extends BaseE2Action<Boolean> {
    private DeviceCommon.CommonBoolPull pull;

    private AncsSettingAction() {
    }

    /**
     * Each flag starts off and is only set in create, so the request reflects the entity as it was
     * at that moment, not later changes to it.
     */
    private boolean callOn = false;
    private boolean msgOn = false;
    private boolean wechatOn = false;
    private boolean qqOn = false;
    private boolean linkedInOn = false;
    private boolean lineOn = false;
    private boolean whatsAppOn = false;
    private boolean skypeOn = false;
    private boolean othersOn = false;

    /**
     * A null entity throws a NullPointerException on the first getter call.
     */
    public static AncsSettingAction create(ANCSEntity info) {
        AncsSettingAction action = new AncsSettingAction();
        action.callOn = info.isCallIsOpen();
        action.msgOn = info.isMsgIsOpen();
        action.wechatOn = info.isWechatIsOpen();
        action.qqOn = info.isQQIsOpen();
        action.linkedInOn = info.isLinkedInIsOpen();
        action.lineOn = info.isLineIsOpen();
        action.whatsAppOn = info.isWhatAppIsOpen();
        action.skypeOn = info.isSkypeIsOpen();
        action.othersOn = info.isOthersIsOpen();
        return action;
    }

    @Override
    public void parseResponse(byte[] bodys) throws InvalidProtocolBufferException {
        pull = DeviceCommon.CommonBoolPull.parseFrom(bodys);
    }

    @Override
    public byte[] buildRequest() {
        return Settings.ANCSPush.newBuilder()
                .setCallsReminder(callOn)
                .setMessageReminder(msgOn)
                .setWechatReminder(wechatOn)
                .setQqReminder(qqOn)
                .setLinkedinReminder(linkedInOn)
                .setLineReminder(lineOn)
                .setWhatsappReminder(whatsAppOn)
                .setSkypeReminder(skypeOn)
                .setOtherReminder(othersOn)
                .build().toByteArray();
    }

    @Override
    protected Boolean parseResult() {
        // False whenever no reply was parsed, the same as a device-reported failure.
        return pull != null ? pull.getIsSuc() : false;
    }

    @Override
    public int getCmdId() {
        return 18;
    }
}
