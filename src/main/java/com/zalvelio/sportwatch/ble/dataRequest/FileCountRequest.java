/*
 * Asks the device for its file counts using command 40. buildRequest sends an empty push message,
 * parseResponse decodes the reply, and parseResult hands back the decoded message.
 */
package com.zalvelio.sportwatch.ble.dataRequest;

import com.zalvelio.protocbuf.entity.FileCount;
import com.zalvelio.sportwatch.ble.action2.BaseE2Action;
import com.zalvelio.sportwatch.ble.util.InnerLog;
import com.google.protobuf.InvalidProtocolBufferException;

public class FileCountRequest extends BaseE2Action<FileCount.FileCountPull> {

    /**
     * This stays null until parseResponse runs, so parseResult returns null if no reply was
     * parsed.
     */
    private FileCount.FileCountPull result;

    private FileCountRequest() {
    }

    @Override
    public void parseResponse(byte[] bytes) throws InvalidProtocolBufferException {
        result = FileCount.FileCountPull.parseFrom(bytes);
        InnerLog.i("NewGetFileCount result :" + result);
    }

    @Override
    public byte[] buildRequest() {
        // The push carries no fields, so the command id alone selects the query.
        FileCount.FileCountPush build = FileCount.FileCountPush.newBuilder().build();
        return build.toByteArray();
    }

    @Override
    protected FileCount.FileCountPull parseResult() {
        return result;
    }

    public static FileCountRequest create() {
        return new FileCountRequest();
    }


    @Override
    public int getCmdId() {
        return 40;
    }

}
