/*
 * Sets the watch clock entirely from values given to create, in the same layout as
 * SyncCurrentTimeAction plus one trailing byte. fillData needs at least 19 bytes: "TIME",
 * yearPrefix, month to second, a flag, the zone, 'E', hour, minute and second again, and a final
 * marker. A "TIMEOK" reply makes the reported result true.
 */
package com.zalvelio.sportwatch.ble.action.sync;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;

public class SyncTimeWithValuesAction extends AbstractBleAction<Boolean> {

    private short zoneOffset, yearPrefix;
    private int month, day, hour, minute, second;
    private boolean result = false, useCheckFlag;
    private int writeOffset = 0;
    private boolean flagValue = false;

    private SyncTimeWithValuesAction() {
    }

    public static SyncTimeWithValuesAction create(short yearPrefix, int month, int day, int hour, int minute, int second,
                                                  short zoneOffset, boolean isDayLine, boolean useCheckFlag) {

        SyncTimeWithValuesAction action = new SyncTimeWithValuesAction();

        action.zoneOffset = zoneOffset;
        action.yearPrefix = yearPrefix;
        action.month = month;
        action.day = day;
        action.hour = hour;
        action.minute = minute;
        action.second = second;
        action.flagValue = isDayLine;
        action.useCheckFlag = useCheckFlag;

        return action;
    }

    @Override
    public void fillData(byte[] buffer) {
        for (int i = 0; i < "TIME".length(); i++) {
            buffer[i] = (byte) "TIME".charAt(i);
        }
        writeOffset = "TIME".length();

        // yearPrefix goes in bytes 4 and 5, where SyncCurrentTimeAction writes the full year.
        BleUtils.putShortReverse(buffer, yearPrefix, writeOffset);
        writeOffset += 2;
        writeByte(buffer, month);
        writeByte(buffer, day);
        writeByte(buffer, hour);
        writeByte(buffer, minute);
        writeByte(buffer, second);

        // Byte 11 is 1 when isDayLine was true and 0 otherwise, the reverse of
        // SyncCurrentTimeAction's mapping of its own flag.
        buffer[writeOffset] = BleUtils.int2Byte(flagValue ? 1 : 0);
        writeOffset++;

        // Bytes 12 and 13 carry the caller's zone offset exactly as given, with no conversion.
        ByteUtil.putShort(buffer, zoneOffset, writeOffset);
        writeOffset += 2;

        buffer[writeOffset] = 69;
        writeOffset++;

        // Bytes 15 to 17 repeat the hour, minute and second written at 8 to 10.
        writeByte(buffer, hour);
        writeByte(buffer, minute);
        writeByte(buffer, second);

        // Byte 18 is 'C' (67) when useCheckFlag is set, else 'E' (69).
        if (useCheckFlag) {
            buffer[writeOffset] = 67;
        } else {
            buffer[writeOffset] = 69;
        }
    }

    private void writeByte(byte[] buf, int value) {
        // Every write advances the shared writeOffset, so the order of calls in fillData fixes the
        // byte positions.
        buf[writeOffset] = BleUtils.int2Byte(value);
        writeOffset++;
    }

    @Override
    public void onParse(byte[] data) {
        String result = BleUtils.byteArrayToString(data, 6);
        if (result.equals("TIMEOK")) {
            this.result = true;
        }
    }

    @Override
    public boolean isValidResult(byte[] data) {
        String result = BleUtils.byteArrayToString(data, 6);
        if (result.equals("TIMEOK")) {
            return true;
        }
        return false;
    }

    @Override
    protected void onComplete() {
        onResultSuccess(result);
    }
}
