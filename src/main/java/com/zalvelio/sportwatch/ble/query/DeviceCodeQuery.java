/*
 * Asks the watch for its identifying code and returns it as text. fillData sends 'C' and 0, and
 * isValidResult accepts replies whose first four bytes, read as text, start with a fixed
 * four-letter tag. onParse joins those four characters with bytes 4 to 7 in hex, and onComplete
 * passes the result to onResultSuccess.
 */
package com.zalvelio.sportwatch.ble.query;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;

public class DeviceCodeQuery extends AbstractBleAction<String> {
    
    private String deviceCode;
    
    public DeviceCodeQuery() {
        setCode(0x02);
    }
    
    @Override
    public void fillData(byte[] bytes) {
        bytes[0] = 'C';
        bytes[1] = 0x00;
    }
    
    @Override
    public void onParse(byte[] data) {
        byte[] flagArr = new byte[4];
        System.arraycopy(data, 0, flagArr, 0, flagArr.length);
        
        // Integer.toHexString adds no padding and sign-extends, so bytes 0x01, 0x0A, 0x10, 0x00
        // become "1a100" and a byte of 0x80 becomes "ffffff80".
        deviceCode = new StringBuffer().append(new String(flagArr)).append(Integer.toHexString(data[4]))
                .append(Integer.toHexString(data[5])).append(Integer.toHexString(data[6]))
                .append(Integer.toHexString(data[7])).toString();
    }
    
    @Override
    public boolean isValidResult(byte[] result) {
        byte[] flagArr = new byte[4];
        System.arraycopy(result, 0, flagArr, 0, flagArr.length);
        
        String flag = new String(flagArr);
        return flag.startsWith("EZON");
    }

    @Override
    protected void onComplete() {
        onResultSuccess(deviceCode);
    }
}
