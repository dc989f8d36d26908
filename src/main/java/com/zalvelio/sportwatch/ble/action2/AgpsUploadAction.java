/*
 * Builds the SetAGPSPush request for command 20 from values fixed at creation, and keeps the
 * device's SetAGPSPull reply. buildRequest encodes the stored fields, and parseResponse decodes a
 * reply body into the response field. parseResult hands back that decoded message itself rather
 * than a success flag, so it yields null until parseResponse has run.
 */
package com.zalvelio.sportwatch.ble.action2;

import com.zalvelio.protocbuf.entity.Agps.AGPSLocationInfo;
import com.zalvelio.protocbuf.entity.Agps.AgpsFileType;
import com.zalvelio.protocbuf.entity.Agps.SetAGPSPull;
import com.zalvelio.protocbuf.entity.Agps.SetAGPSPush;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * agps 文件上传
 */
public class AgpsUploadAction extends BaseE2Action<SetAGPSPull> {

    private SetAGPSPull response;
    private int index;
    private int length;
    private int cacheDay;
    private int fullFileCrc;
    private int agpsUpdateTime;
    private byte[] buffer;
    private AGPSLocationInfo locationInfo;
    private AgpsFileType fileType;

    private AgpsUploadAction() {}

    /**
     * This is the only way to build an instance. The buffer array is kept by reference, so edits
     * made to it before buildRequest reach the request.
     */
    public static AgpsUploadAction create(int index, int length, int agpsUpdateTime, byte[] buffer, int cacheDay, int fullFileCrc, AGPSLocationInfo locationInfo, AgpsFileType fileType) {
        AgpsUploadAction action = new AgpsUploadAction();
        action.index = index;
        action.length = length;
        action.agpsUpdateTime = agpsUpdateTime;
        action.buffer = buffer;
        action.cacheDay = cacheDay;
        action.fullFileCrc = fullFileCrc;
        action.locationInfo = locationInfo;
        action.fileType = fileType;
        return action;
    }

    @Override
    public void parseResponse(byte[] body) throws InvalidProtocolBufferException {
        response = SetAGPSPull.parseFrom(body);
    }

    @Override
    public byte[] buildRequest() {
        // ByteString.copyFrom snapshots the buffer at this point, and a null buffer fails here.
        SetAGPSPush.Builder builder = SetAGPSPush.newBuilder()
                .setIndex(index)
                .setLength(length)
                .setCacheDay(cacheDay)
                .setFullFileCrc(fullFileCrc)
                .setAgpsUpdateTime(agpsUpdateTime)
                .setBuffer(ByteString.copyFrom(buffer));
        // The optional fields are set only when given, because generated protobuf setters reject
        // null.
        if (locationInfo != null) {
            builder.setLocationInfo(locationInfo);
        }
        if (fileType != null) {
            builder.setFileType(fileType);
        }
        return builder.build().toByteArray();
    }

    @Override
    public int getCmdId() {
        return 20;
    }

    @Override
    protected SetAGPSPull parseResult() {
        return response;
    }

}
