/*
 * Sends the user's body profile as SetUserInfoPush under command 17: age, height, sex, weight,
 * step size, maximum and resting heart rate, and the metric flag. It then reports whether the
 * CommonBoolPull reply signals success. parseResponse stores the reply for parseResult.
 */
package com.zalvelio.sportwatch.ble.action2;

import com.zalvelio.protocbuf.entity.DeviceCommon.CommonBoolPull;
import com.zalvelio.protocbuf.entity.UserInfo.SetUserInfoPush;
import com.zalvelio.sportwatch.ble.entity.UserInfoEntity;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 设置用户信息
 */
public class UserInfoSetAction extends BaseE2Action<Boolean> {

    private CommonBoolPull response;
    private UserInfoEntity userInfo;

    private UserInfoSetAction() {}

    /**
     * The entity is kept by reference and read only in buildRequest, so any changes made to it in
     * between are what gets sent. It must not be null at that point.
     */
    public static UserInfoSetAction create(UserInfoEntity userInfo) {
        UserInfoSetAction action = new UserInfoSetAction();
        action.userInfo = userInfo;
        return action;
    }

    @Override
    public void parseResponse(byte[] body) throws InvalidProtocolBufferException {
        response = CommonBoolPull.parseFrom(body);
    }

    @Override
    public byte[] buildRequest() {
        SetUserInfoPush req = SetUserInfoPush
                .newBuilder()
                .setAge(userInfo.getAge())
                .setHeight(userInfo.getHeight())
                .setIsMale(userInfo.is_male())
                .setWeight(userInfo.getWeight())
                .setStepSize(userInfo.getStep_size())
                .setMaxHr(userInfo.getMax_hr())
                .setRestHr(userInfo.getRest_hr())
                .setIsMetric(userInfo.isMetric())
                .build();
        return req.toByteArray();
    }

    @Override
    public int getCmdId() {
        return 17;
    }

    @Override
    protected Boolean parseResult() {
        if (response != null) {
            return response.getIsSuc();
        }
        // Without a parsed reply the result is false.
        return false;
    }
}
