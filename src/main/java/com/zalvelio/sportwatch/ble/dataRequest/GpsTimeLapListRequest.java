/*
 * Requests a page of lap records for one GPS time entry. The record type passed to create becomes
 * the command id, and the body carries the index, the length and the entry's time and time zone.
 */
package com.zalvelio.sportwatch.ble.dataRequest;

import com.zalvelio.protocbuf.entity.GpsTime;
import com.zalvelio.sportwatch.ble.action2.BaseE2Action;
import com.google.protobuf.InvalidProtocolBufferException;

public class GpsTimeLapListRequest extends BaseE2Action<GpsTime.GPSTimeLapListPull> {

    private GpsTime.GPSTimeLapListPull response;
    private GpsTime.GPSTimeInfo timeInfo;
    private int index;
    /**
     * Both defaults are always replaced by create, since the constructor is private.
     */
    private int length = 180;
    private int recordType = 6;

    private GpsTimeLapListRequest() {
    }

    // only 6, 48 and 65 are accepted as command ids; anything else falls back to 6
    public static GpsTimeLapListRequest create(GpsTime.GPSTimeInfo timeInfo, int index, int length, int gpsRecordType) {
        GpsTimeLapListRequest request = new GpsTimeLapListRequest();
        request.timeInfo = timeInfo;
        request.index = index;
        request.length = length;

        // For example, passing 48 yields command id 48, while passing 7 yields 6.
        int recordType = 6;
        if (gpsRecordType == 48 || gpsRecordType == 65) {
            recordType = gpsRecordType;
        }
        request.recordType = recordType;
        return request;

    }

    @Override
    public void parseResponse(byte[] bytes) throws InvalidProtocolBufferException {
        this.response = GpsTime.GPSTimeLapListPull.parseFrom(bytes);
    }

    @Override
    public byte[] buildRequest() {
        // The record type is not placed in the body; it travels only as the command id. timeInfo
        // must be non-null.
        GpsTime.GPSTimeLapListPush build = GpsTime.GPSTimeLapListPush.newBuilder()
                .setIndex(index)
                .setLength(length)
                .setTime(timeInfo.getTime())
                .setTimeZone(timeInfo.getTimeZone())
                .build();
        return build.toByteArray();
    }

    @Override
    public int getCmdId() {
        // This returns the value that create validated, so it is always 6, 48 or 65.
        return recordType;
    }

    @Override
    protected GpsTime.GPSTimeLapListPull parseResult() {
        return response;
    }
}
