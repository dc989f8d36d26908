/*
 * Asks the watch for its name with "RN" and returns the 16 bytes after the "RN" prefix of the
 * reply as text. isValidResult accepts only replies beginning with "RN". If onParse sees another
 * prefix, deviceName stays null, and that is what onComplete reports.
 */
package com.zalvelio.sportwatch.ble.query;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.InnerLog;

public class DeviceNameQuery extends AbstractBleAction<String> {
    
    private String deviceName;
    
    @Override
    public void fillData(byte[] data) {
        data[0] = 'R';
        data[1] = 'N';
    }

    @Override
    public void onParse(byte[] data) {
        String prefix = BleUtils.byteArrayToString(data, 2);// 前缀
        InnerLog.innerInfo("prefix :"+prefix);
        if ("RN".equals(prefix)) {
            byte[] nameArr = new byte[16];
            // Needs a reply of at least 18 bytes, or arraycopy throws.
            System.arraycopy(data, 2, nameArr, 0, nameArr.length);
            deviceName = BleUtils.byteArrayToString(nameArr, nameArr.length);
        }
    }
    
    @Override
    public boolean isValidResult(byte[] result) {
        return "RN".equals(BleUtils.byteArrayToString(result, 2));
    }

    @Override
    protected void onComplete() {
        onResultSuccess(deviceName);
    }
}
