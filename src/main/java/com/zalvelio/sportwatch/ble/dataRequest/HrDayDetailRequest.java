/*
 * Requests one page of heart-rate detail for a single day, using command 9. The whole day entry is
 * embedded in the push with the index and length, and the decoded reply is the result.
 */
package com.zalvelio.sportwatch.ble.dataRequest;

import com.zalvelio.protocbuf.entity.HrDay;
import com.zalvelio.sportwatch.ble.action2.BaseE2Action;
import com.google.protobuf.InvalidProtocolBufferException;

public class HrDayDetailRequest extends BaseE2Action<HrDay.HRDayDetailPull> {

    private HrDay.HRDayDetailPull response;
    private HrDay.HRDayInfo dayInfo;
    private int index;
    /**
     * create always sets length, so this default of 180 is never sent.
     */
    private int length = 180;

    private HrDayDetailRequest() {
    }

    public static HrDayDetailRequest create(HrDay.HRDayInfo dayInfo, int index, int length) {
        HrDayDetailRequest request = new HrDayDetailRequest();
        request.dayInfo = dayInfo;
        request.index = index;
        request.length = length;
        return request;
    }

    @Override
    public void parseResponse(byte[] bytes) throws InvalidProtocolBufferException {
        this.response = HrDay.HRDayDetailPull.parseFrom(bytes);
    }

    @Override
    public byte[] buildRequest() {
        // Unlike the GPS requests, this embeds the full day entry as info instead of copying
        // selected fields out of it.
        HrDay.HRDayDetailPush build = HrDay.HRDayDetailPush.newBuilder()
                .setIndex(index)
                .setLength(length)
                .setInfo(dayInfo)
                .build();
        return build.toByteArray();
    }

    @Override
    protected HrDay.HRDayDetailPull parseResult() {
        // This is null if no reply was parsed.
        return response;
    }

    @Override
    public int getCmdId() {
        return 9;
    }
}
