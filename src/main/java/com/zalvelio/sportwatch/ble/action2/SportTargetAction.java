/*
 * Sends daily targets for steps, distance in metres and calories as SportTargetPush under command
 * 25. It then reports whether the CommonBoolPull reply signals success. Both factory methods
 * funnel into createWithKcal, and parseResult reads the reply stored by parseResponse.
 */
package com.zalvelio.sportwatch.ble.action2;

import com.zalvelio.protocbuf.entity.DeviceCommon.CommonBoolPull;
import com.zalvelio.protocbuf.entity.Settings.SportTargetPush;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 运动目标设置。
 */
public class SportTargetAction extends BaseE2Action<Boolean> {

    private CommonBoolPull response;
    private int stepsTarget;
    private int metresTarget;
    private int kcalTarget;

    private SportTargetAction() {}

    /**
     * Shorthand that sends a calorie target of 0. Metres come before steps in the argument order,
     * so create(5000, 8000) sends 8000 steps and 5000 metres.
     */
    public static SportTargetAction create(int metresTarget, int stepsTarget) {
        return createWithKcal(metresTarget, stepsTarget, 0);
    }

    public static SportTargetAction createWithKcal(int metresTarget, int stepsTarget,int kcalTarget) {
        SportTargetAction action = new SportTargetAction();
        action.metresTarget = metresTarget;
        action.stepsTarget = stepsTarget;
        action.kcalTarget = kcalTarget;
        return action;
    }

    @Override
    public void parseResponse(byte[] body) throws InvalidProtocolBufferException {
        response = CommonBoolPull.parseFrom(body);
    }

    @Override
    public byte[] buildRequest() {
        SportTargetPush push = SportTargetPush
                .newBuilder()
                .setStepsTarget(stepsTarget)
                .setMetresTarget(metresTarget)
                .setKcalTarget(kcalTarget)
                .build();
        return push.toByteArray();
    }

    @Override
    public int getCmdId() {
        return 25;
    }

    @Override
    protected Boolean parseResult() {
        if (response != null) {
            return response.getIsSuc();
        }
        // A missing reply counts as failure.
        return false;
    }
}
