/*
 * Sends a device operation request identified by a uuid with command id 21 and reports the isSuc
 * flag of the DeviceOp reply as a Boolean.
 */
package com.zalvelio.sportwatch.ble.action2;

import com.zalvelio.protocbuf.entity.DeviceOp;
import com.google.protobuf.InvalidProtocolBufferException;

public class DeviceOperateAction extends BaseE2Action<Boolean> {
    private DeviceOp.DeviceOpratePull pull;

    private DeviceOperateAction() {
    }

    private String uuid = "";


    public static DeviceOperateAction create(String uuid) {
        DeviceOperateAction action = new DeviceOperateAction();
        action.uuid = uuid;
        return action;
    }

    @Override
    public void parseResponse(byte[] bodys) throws InvalidProtocolBufferException {
        pull = DeviceOp.DeviceOpratePull.parseFrom(bodys);
    }

    @Override
    public byte[] buildRequest() {
        DeviceOp.DeviceOpratePush.Builder builder = DeviceOp.DeviceOpratePush.newBuilder();
        // A null uuid passed to create makes the protobuf setter throw here.
        return builder.setUuid(uuid).build().toByteArray();
    }

    @Override
    protected Boolean parseResult() {
        // With no parsed reply, the result is false.
        return pull != null ? pull.getIsSuc() : false;
    }

    @Override
    public int getCmdId() {
        return 21;
    }
}
