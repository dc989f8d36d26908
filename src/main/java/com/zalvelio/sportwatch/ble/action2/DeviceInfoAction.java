/*
 * Requests the device information record with command id 1 and hands the parsed
 * DeviceInfo.DeviceInfoPull to the callback. The fast flag given to create is copied into the
 * request.
 */
package com.zalvelio.sportwatch.ble.action2;

import com.zalvelio.protocbuf.entity.DeviceInfo;
import com.google.protobuf.InvalidProtocolBufferException;

public class DeviceInfoAction extends BaseE2Action<DeviceInfo.DeviceInfoPull> {
    private DeviceInfo.DeviceInfoPull pull;

    private DeviceInfoAction() {
    }

    private boolean fast = false;

    public static DeviceInfoAction create(boolean fast) {
        DeviceInfoAction action = new DeviceInfoAction();
        action.fast = fast;
        return action;
    }

    @Override
    public void parseResponse(byte[] bodys) throws InvalidProtocolBufferException {
        pull = DeviceInfo.DeviceInfoPull.parseFrom(bodys);
    }

    @Override
    public byte[] buildRequest() {
        DeviceInfo.DeviceInfoPush.Builder builder = DeviceInfo.DeviceInfoPush.newBuilder();
        builder.setOnlyReturnType(false);
        builder.setPairCode("");
        return builder.setIsFast(fast).build().toByteArray();
    }

    @Override
    protected DeviceInfo.DeviceInfoPull parseResult() {
        // Returns null when no reply was parsed, which makes the base class report no result
        // instead of success.
        return pull;
    }

    @Override
    public int getCmdId() {
        return 1;
    }
}
