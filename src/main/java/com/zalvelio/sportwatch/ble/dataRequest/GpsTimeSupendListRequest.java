/*
 * Requests one page of pause records for a GPS time entry, using command 7. create supplies the
 * entry and the window, buildRequest encodes them, and parseResult returns the decoded reply.
 */
package com.zalvelio.sportwatch.ble.dataRequest;

import com.zalvelio.protocbuf.entity.GpsTime;
import com.zalvelio.sportwatch.ble.action2.BaseE2Action;
import com.google.protobuf.InvalidProtocolBufferException;

public class GpsTimeSupendListRequest extends BaseE2Action<GpsTime.GPSTimeSupendListPull> {

    private GpsTime.GPSTimeSupendListPull response;
    private GpsTime.GPSTimeInfo timeInfo;
    private int index;
    /**
     * This default is always replaced by create.
     */
    private int length = 180;

    private GpsTimeSupendListRequest() {
    }

    public static GpsTimeSupendListRequest create(GpsTime.GPSTimeInfo timeInfo, int index, int length) {
        GpsTimeSupendListRequest request = new GpsTimeSupendListRequest();
        request.timeInfo = timeInfo;
        request.index = index;
        request.length = length;
        return request;
    }

    @Override
    public void parseResponse(byte[] bytes) throws InvalidProtocolBufferException {
        this.response = GpsTime.GPSTimeSupendListPull.parseFrom(bytes);
    }

    @Override
    public byte[] buildRequest() {
        // timeInfo must be non-null. Only its time and time zone go into the push, together with
        // the index and the length.
        GpsTime.GPSTimeSupendListPush build = GpsTime.GPSTimeSupendListPush.newBuilder()
                .setIndex(index)
                .setLength(length)
                .setTime(timeInfo.getTime())
                .setTimeZone(timeInfo.getTimeZone())
                .build();
        return build.toByteArray();
    }

    @Override
    protected GpsTime.GPSTimeSupendListPull parseResult() {
        // This is null until parseResponse has decoded a reply.
        return response;
    }

    @Override
    public int getCmdId() {
        return 7;
    }
}
