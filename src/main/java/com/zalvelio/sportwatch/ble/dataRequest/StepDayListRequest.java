/*
 * Requests one page of the step day list using command 2. Only the index and length are sent, and
 * the decoded reply is returned unchanged.
 */
package com.zalvelio.sportwatch.ble.dataRequest;

import com.zalvelio.protocbuf.entity.StepDay;
import com.zalvelio.sportwatch.ble.action2.BaseE2Action;
import com.google.protobuf.InvalidProtocolBufferException;

public class StepDayListRequest extends BaseE2Action<StepDay.StepDayListPull> {

    private StepDay.StepDayListPull response;
    private int index;
    private int length;

    private StepDayListRequest() {
    }

    public static StepDayListRequest create(int index, int length) {
        StepDayListRequest request = new StepDayListRequest();
        request.index = index;
        request.length = length;
        return request;
    }

    @Override
    public void parseResponse(byte[] bytes) throws InvalidProtocolBufferException {
        // A later parse replaces the earlier response.
        this.response = StepDay.StepDayListPull.parseFrom(bytes);
    }

    @Override
    public byte[] buildRequest() {
        // No day entry is needed, because the window alone picks the entries.
        StepDay.StepDayListPush build = StepDay.StepDayListPush.newBuilder().setIndex(index).setLength(length).build();
        return build.toByteArray();
    }

    @Override
    protected StepDay.StepDayListPull parseResult() {
        return response;
    }

    @Override
    public int getCmdId() {
        return 2;
    }
}
