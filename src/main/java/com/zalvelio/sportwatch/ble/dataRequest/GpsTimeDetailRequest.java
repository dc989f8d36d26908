/*
 * Requests one page of detail records for a single GPS time entry, using command 5. It is built
 * only through create, sends the entry's time and time zone with an index and length window, and
 * returns the decoded reply.
 */
package com.zalvelio.sportwatch.ble.dataRequest;

import com.zalvelio.protocbuf.entity.GpsTime;
import com.zalvelio.sportwatch.ble.action2.BaseE2Action;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * gps time detail request
 */
public class GpsTimeDetailRequest extends BaseE2Action<GpsTime.GPSTimeDetailPull> {

    private GpsTime.GPSTimeDetailPull response;
    private GpsTime.GPSTimeInfo timeInfo;
    private int index;
    /**
     * The default of 5 is always overwritten, because create is the only way to get an instance.
     */
    private int length = 5;

    private GpsTimeDetailRequest() {
    }

    public static GpsTimeDetailRequest create(GpsTime.GPSTimeInfo timeInfo, int index, int length) {
        GpsTimeDetailRequest request = new GpsTimeDetailRequest();
        request.timeInfo = timeInfo;
        request.index = index;
        request.length = length;
        return request;
    }

    @Override
    public void parseResponse(byte[] bytes) throws InvalidProtocolBufferException {
        this.response = GpsTime.GPSTimeDetailPull.parseFrom(bytes);
    }

    @Override
    public byte[] buildRequest() {
        // timeInfo must be non-null here. Only its time and time zone are copied into the push,
        // not the whole entry.
        GpsTime.GPSTimeDetailPush build = GpsTime.GPSTimeDetailPush.newBuilder()
                .setIndex(index)
                .setLength(length)
                .setTime(timeInfo.getTime())
                .setTimeZone(timeInfo.getTimeZone())
                .build();
        return build.toByteArray();
    }

    @Override
    protected GpsTime.GPSTimeDetailPull parseResult() {
        // This is null if no response has been parsed.
        return response;
    }

    @Override
    public int getCmdId() {
        return 5;
    }
}
