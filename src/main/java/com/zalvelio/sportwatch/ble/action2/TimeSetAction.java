/*
 * Pushes the phone's current clock, time zone, 12/24-hour choice and language flag to the watch
 * under command 16. It then reports the success flag of the CommonBoolPull reply. Only the hour
 * format is chosen by the caller; everything else is read when buildRequest runs.
 */
package com.zalvelio.sportwatch.ble.action2;

import com.zalvelio.protocbuf.entity.DeviceCommon.CommonBoolPull;
import com.zalvelio.protocbuf.entity.DeviceTime.SetDeviceTimePush;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.InnerLog;
import com.google.protobuf.InvalidProtocolBufferException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 设置手表时间
 */
public class TimeSetAction extends BaseE2Action<Boolean> {

    private CommonBoolPull response;
    private boolean is24Hour = false;

    private TimeSetAction() {}

    public static TimeSetAction create(boolean is24Hour) {
        TimeSetAction action = new TimeSetAction();
        action.is24Hour = is24Hour;
        return action;
    }

    @Override
    public void parseResponse(byte[] body) throws InvalidProtocolBufferException {
        response = CommonBoolPull.parseFrom(body);
    }

    @Override
    public byte[] buildRequest() {
        // The time is captured at build time, not at creation, as 12 digits: two each for year,
        // month, day, hour, minute and second. Locale.US keeps the digits ASCII.
        String time = new SimpleDateFormat("yyMMddHHmmss", Locale.US).format(new Date());
        InnerLog.innerInfo("NewTimeSetAction time :" + time);
        // isEnglish is true for any default language other than Chinese. For example, "en" or "fr"
        // gives true and "zh" gives false.
        SetDeviceTimePush req = SetDeviceTimePush
                .newBuilder()
                .setIs24Hour(is24Hour)
                .setIsEnglish(!Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage()))
                .setTime(time)
                .setTimeZone(BleUtils.getTimeZoneInt())
                .build();
        return req.toByteArray();
    }

    @Override
    public int getCmdId() {
        return 16;
    }

    @Override
    protected Boolean parseResult() {
        if (response != null) {
            return response.getIsSuc();
        }
        return false;
    }
}
