/*
 * Sends a prebuilt switch-setting message using command 83 and reduces the device's boolean reply
 * to a Boolean. The message is supplied to create and sent as is.
 */
package com.zalvelio.sportwatch.ble.settingRequest;

import com.zalvelio.protocbuf.entity.DeviceCommon;
import com.zalvelio.protocbuf.entity.Settings;
import com.zalvelio.sportwatch.ble.action2.BaseE2Action;
import com.google.protobuf.InvalidProtocolBufferException;

public class SwitchSettingRequest extends BaseE2Action<Boolean> {

    private DeviceCommon.CommonBoolPull response;
    private Settings.SwitchSettingPush request;

    private SwitchSettingRequest() {
    }

    @Override
    public void parseResponse(byte[] bytes) throws InvalidProtocolBufferException {
        this.response = DeviceCommon.CommonBoolPull.parseFrom(bytes);
    }

    @Override
    public byte[] buildRequest() {
        // The stored message is serialized directly, so create must have received a non-null one.
        return request.toByteArray();
    }

    @Override
    protected Boolean parseResult() {
        // The result is false when no reply was parsed, and otherwise it is the reply's success
        // flag.
        return response != null && response.getIsSuc();
    }


    public static SwitchSettingRequest create(Settings.SwitchSettingPush request) {
        SwitchSettingRequest switchSettingRequest = new SwitchSettingRequest();
        switchSettingRequest.request = request;
        return switchSettingRequest;
    }

    @Override
    public int getCmdId() {
        return 83;
    }
}
