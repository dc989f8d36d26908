/*
 * Requests one page of step detail for a single day, using command 3. create stores the day entry
 * and the window, buildRequest embeds them in the push, and parseResult returns the decoded reply.
 */
package com.zalvelio.sportwatch.ble.dataRequest;

import com.zalvelio.protocbuf.entity.StepDay;
import com.zalvelio.sportwatch.ble.action2.BaseE2Action;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 获取计步细节请求
 */
public class StepDayDetailRequest extends BaseE2Action<StepDay.StepDayDetailPull> {

    private StepDay.StepDayDetailPull response;
    private StepDay.StepDayInfo dayInfo;
    private int index;
    /**
     * This default is always overwritten by create.
     */
    private int length = 180;

    private StepDayDetailRequest() {
    }

    public static StepDayDetailRequest create(StepDay.StepDayInfo dayInfo, int index, int length) {
        StepDayDetailRequest request = new StepDayDetailRequest();
        request.index = index;
        request.length = length;
        request.dayInfo = dayInfo;
        return request;
    }

    @Override
    public void parseResponse(byte[] bytes) throws InvalidProtocolBufferException {
        this.response = StepDay.StepDayDetailPull.parseFrom(bytes);
    }

    @Override
    public byte[] buildRequest() {
        // The day entry is sent whole as info, alongside the index and length. Passing a null day
        // entry to the protobuf setter would throw.
        StepDay.StepDayDetailPush build = StepDay.StepDayDetailPush.newBuilder()
                .setIndex(index)
                .setLength(length)
                .setInfo(dayInfo)
                .build();
        return build.toByteArray();
    }

    @Override
    protected StepDay.StepDayDetailPull parseResult() {
        // This is null until a reply has been parsed.
        return response;
    }

    @Override
    public int getCmdId() {
        return 3;
    }
}
