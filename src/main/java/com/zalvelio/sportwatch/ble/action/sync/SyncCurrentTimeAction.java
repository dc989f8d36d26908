/*
 * Sets the watch clock from the phone's current date and time, plus an hour, minute and second
 * given to create. fillData fills bytes 0 to 17 and needs a buffer at least that long. onParse and
 * isValidResult look for a "TIMEOK" reply, and onComplete reports whether one was parsed.
 */
package com.zalvelio.sportwatch.ble.action.sync;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SyncCurrentTimeAction extends AbstractBleAction<Boolean> {
    private int hour, minute, second;// 时分秒
    private boolean result = false;
    private int writeOffset = 0;
    private boolean flagValue = false;

    private SyncCurrentTimeAction() {
    }

    public static SyncCurrentTimeAction create(int hour, int minute, int second) {
        SyncCurrentTimeAction action = new SyncCurrentTimeAction();
        action.hour = hour;
        action.minute = minute;
        action.second = second;
        return action;
    }

    @Override
    public void fillData(byte[] buffer) {
        for (int i = 0; i < "TIME".length(); i++) {
            buffer[i] = (byte) "TIME".charAt(i);
        }
        // Layout: "TIME" at 0 to 3, year at 4 and 5, month, day, hour, minute and second at 6 to
        // 10, flag at 11, zone at 12 and 13, 'E' at 14, and the given hour, minute and second at
        // 15 to 17.
        writeOffset = "TIME".length();

        String date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        InnerLog.innerInfo("date :" + date);
        short year = Short.parseShort(date.substring(0, 4));
        BleUtils.putShortReverse(buffer, year, writeOffset);
        writeOffset += 2;

        // Reads the two-digit fields at string positions 4, 6, 8, 10 and 12; for example "05" from
        // the month becomes byte 5.
        for (int i = 4; i < date.length(); i += 2) {
            writeDigits(buffer, date, i, i + 2);
        }
        // flagValue is never changed from false in this class, so this byte is always 1.
        buffer[writeOffset] = BleUtils.int2Byte(flagValue ? 0 : 1);
        writeOffset++;

        ByteUtil.putShort(buffer, (short) BleUtils.getTimeZoneInt(), writeOffset);

        // 时区总共占两个字节
        writeOffset += 2;

        // 固定写E，即69
        buffer[writeOffset] = 69;
        writeOffset++;

        buffer[writeOffset] = BleUtils.int2Byte(hour);
        writeOffset++;

        buffer[writeOffset] = BleUtils.int2Byte(minute);
        writeOffset++;

        // There is no increment after the last byte; writeOffset is reset at the start of each
        // fillData, so repeated calls write the same positions.
        buffer[writeOffset] = BleUtils.int2Byte(second);
    }

    private void writeDigits(byte[] buf, String date, int from, int to) {
        String substring = date.substring(from, to);
        // Each call writes one byte and advances the shared writeOffset, so the loop order fixes
        // the field positions.
        buf[writeOffset] = BleUtils.int2Byte(Integer.parseInt(substring));
        writeOffset++;
    }

    @Override
    public void onParse(byte[] data) {
        String result = BleUtils.byteArrayToString(data, 6);
        if (result.equals("TIMEOK")) {
            // The result stays false unless a "TIMEOK" reply is parsed.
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
