/*
 * Requests one page of the GPS time list using command 4. The push holds only the index and
 * length, and the decoded reply is returned as the result.
 */
package com.zalvelio.sportwatch.ble.dataRequest;

import com.zalvelio.protocbuf.entity.GpsTime;
import com.zalvelio.sportwatch.ble.action2.BaseE2Action;
import com.google.protobuf.InvalidProtocolBufferException;

public class GpsTimeListRequest extends BaseE2Action<GpsTime.GPSTimeListPull> {

    private GpsTime.GPSTimeListPull response;
    private int index;
    private int length;

    private GpsTimeListRequest() {
    }

    public static GpsTimeListRequest create(int index, int length) {
        GpsTimeListRequest request = new GpsTimeListRequest();
        request.index = index;
        request.length = length;
        return request;
    }

    @Override
    public void parseResponse(byte[] bytes) throws InvalidProtocolBufferException {
        // This overwrites any earlier response, so parseResult reflects the latest reply.
        this.response = GpsTime.GPSTimeListPull.parseFrom(bytes);
    }

    @Override
    public byte[] buildRequest() {
        // No time entry is needed here; the page is picked by the index and length alone.
        GpsTime.GPSTimeListPush build = GpsTime.GPSTimeListPush.newBuilder().setIndex(index).setLength(length).build();
        return build.toByteArray();
    }

    @Override
    protected GpsTime.GPSTimeListPull parseResult() {
        return response;
    }

    @Override
    public int getCmdId() {
        return 4;
    }
}
