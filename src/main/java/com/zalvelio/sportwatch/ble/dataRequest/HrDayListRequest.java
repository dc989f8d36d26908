/*
 * Requests one page of the heart-rate day list using command 8. The push holds only the index and
 * length, and parseResult returns the decoded reply.
 */
package com.zalvelio.sportwatch.ble.dataRequest;

import com.zalvelio.protocbuf.entity.HrDay;
import com.zalvelio.sportwatch.ble.action2.BaseE2Action;
import com.google.protobuf.InvalidProtocolBufferException;

public class HrDayListRequest extends BaseE2Action<HrDay.HRDayListPull> {

    private HrDay.HRDayListPull response;
    private int index;
    private int length;

    private HrDayListRequest() {
    }

    public static HrDayListRequest create(int index, int length) {
        HrDayListRequest request = new HrDayListRequest();
        request.index = index;
        request.length = length;
        return request;
    }

    @Override
    public void parseResponse(byte[] bytes) throws InvalidProtocolBufferException {
        // Each parse replaces the previous response.
        this.response = HrDay.HRDayListPull.parseFrom(bytes);
    }

    @Override
    public byte[] buildRequest() {
        // The page window alone selects the entries, and no day entry is involved.
        HrDay.HRDayListPush build = HrDay.HRDayListPush.newBuilder().setIndex(index).setLength(length).build();
        return build.toByteArray();
    }

    @Override
    protected HrDay.HRDayListPull parseResult() {
        return response;
    }

    @Override
    public int getCmdId() {
        return 8;
    }
}
