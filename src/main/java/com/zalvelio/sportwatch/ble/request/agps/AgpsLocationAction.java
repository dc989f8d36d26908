/*
 * Sends a position to the watch as AGPS sub-command 2, and succeeds only if a sub-command 2 reply
 * carries "OK" at bytes 6-7.
 */
package com.zalvelio.sportwatch.ble.request.agps;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;

public class AgpsLocationAction extends AbstractBleAction<Boolean> {

    private String header = "AGPS";

    private double latitude;
    private double longitude;
    private int altitude;
    private int timeZoneMinutes;
    private boolean ok = false;

    private AgpsLocationAction() {

    }
    public static AgpsLocationAction create(double latitude, double longitude, int altitude, int timeZoneMinutes) {
        AgpsLocationAction self = new AgpsLocationAction();
        self.latitude = latitude;
        self.longitude = longitude;
        self.altitude = altitude;
        self.timeZoneMinutes = timeZoneMinutes;
        return self;
    }

    @Override
    public boolean isValidResult(byte[] value) {
        String tag = BleUtils.byteArrayToString(value, 4);
        return tag.equals(header);
    }

    @Override
    public void fillData(byte[] data) {
        for(int i = 0; i < header.length(); i++) {
            data[i] = (byte) header.charAt(i);
        }

        ByteUtil.putShort(data, (short) 2, 4);

        // Degrees are truncated toward zero and the fraction is sent in thousandths of a minute.
        // For example, latitude 31.5 gives 31 and 0.5 * 60000 = 30000, while -31.5 gives -31 and
        // -30000.
        int latDegree = (int)latitude;
        int latMinute = (int)((latitude - latDegree)* 60000);

        int lonDegree = (int)longitude;
        int lonMinute = (int)((longitude - lonDegree) * 60000);

        // Longitude comes before latitude: longitude degree at 6-7 and minute at 8-9, then
        // latitude degree at 10-11 and minute at 12-13.
        ByteUtil.putShort(data, (short)lonDegree, 6);
        ByteUtil.putShort(data, (short)lonMinute, 8);
        ByteUtil.putShort(data, (short)latDegree, 10);
        ByteUtil.putShort(data, (short)latMinute, 12);


        // Integer division truncates toward zero, so 330 minutes sends 5 and -210 sends -3.
        int timezone = timeZoneMinutes /60;
        data[14] = BleUtils.int2Byte(timezone);
        // Altitude is cast to a short and written at bytes 15-16.
        ByteUtil.putShort(data, (short)altitude, 15);
    }

    @Override
    public void onParse(byte[] value) {
        int mode = value[4];
        // Only replies echoing sub-command 2 at byte 4 are checked for OK.
        if (mode != 2) {
            return;
        }

        if (value[6] == 'O' && value[7] == 'K') {
            ok = true;
        }
    }


    @Override
    protected void onComplete() {
        if (ok) {
            onResultSuccess(ok);
        }
        else {
            onResultFail();
        }
    }


}
