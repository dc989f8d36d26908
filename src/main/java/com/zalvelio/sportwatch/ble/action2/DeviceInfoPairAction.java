/*
 * Asks for device information with command id 1, optionally sending a freshly generated pairing
 * code, and returns that code once the device replies. The reply is parsed, but only whether it
 * was parsed affects the result.
 */
package com.zalvelio.sportwatch.ble.action2;

import android.text.TextUtils;

import com.zalvelio.protocbuf.entity.DeviceInfo;
import com.zalvelio.sportwatch.ble.util.InnerLog;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.SecureRandom;

public class DeviceInfoPairAction extends BaseE2Action<String> {
    private DeviceInfo.DeviceInfoPull pull;

    private DeviceInfoPairAction() {
    }

    private static String digits = "0123456789";
    private static final SecureRandom random = new SecureRandom();
    private String pairCode = "";
    private boolean fast = false;

    public static DeviceInfoPairAction create(boolean pair) {
        DeviceInfoPairAction action = new DeviceInfoPairAction();
        if (pair) {
            StringBuilder buf = new StringBuilder();
            // Four digits are drawn independently from SecureRandom, giving codes such as "0472";
            // because the code is a string, leading zeros are kept.
            for (int i = 0; i < 4; ++i) {
                buf.append(digits.charAt(random.nextInt(digits.length())));
            }
            action.pairCode = buf.toString();
        }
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
        // The pair code field is only set when create generated a code.
        if (!TextUtils.isEmpty(pairCode)) {
            builder.setPairCode(pairCode);
        }
        final DeviceInfo.DeviceInfoPush push = builder.setIsFast(fast).build();
        InnerLog.innerInfo("DeviceInfoPush :" + push);
        return push.toByteArray();
    }

    @Override
    protected String parseResult() {
        // Returns null when no reply was parsed, so the base class reports no result; otherwise
        // returns the code this action sent.
        return pull == null ? null : pairCode;
    }

    @Override
    public int getCmdId() {
        return 1;
    }
}
