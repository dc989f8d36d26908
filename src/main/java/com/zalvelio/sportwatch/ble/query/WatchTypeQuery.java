/*
 * Sends the 'C', 0 request and fills a WatchTypeHolder with the code, GPS state and type found in
 * the reply. isValidResult accepts replies starting with the four-letter tag. onParse builds the
 * code string as the device code query does, reads 'O','N' at bytes 8 and 9 as GPS on, and sets
 * type 1 when byte 10 is 0x43, else 0. onComplete passes the same holder to onResultSuccess.
 */
package com.zalvelio.sportwatch.ble.query;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.protocol.action.entity.WatchTypeHolder;

public class WatchTypeQuery extends AbstractBleAction<WatchTypeHolder> {
    
    private WatchTypeHolder result = new WatchTypeHolder();
    
    private boolean needGPS = false;
    
    public WatchTypeQuery() {
        setCode(0x02);
    }

    @Override
    public void fillData(byte[] bytes) {
        bytes[0] = 'C';
        bytes[1] = 0x00;
        if (needGPS)
            bytes[7] = 0x01;
    }

    @Override
    public void onParse(byte[] data) {
        byte[] flagArr = new byte[4];
        System.arraycopy(data, 0, flagArr, 0, flagArr.length);
        
        // Hex bytes are unpadded, so 0x01 and 0x0A become "1a"; negative bytes become eight hex
        // digits.
        StringBuffer sb = new StringBuffer().append(new String(flagArr)).append(Integer.toHexString(data[4]))
                .append(Integer.toHexString(data[5])).append(Integer.toHexString(data[6]))
                .append(Integer.toHexString(data[7]));
        result.setWatchCode(sb.toString());
        if (data[8] == 0x4F && data[9] == 0x4E)
                result.setGpsOpen(true);
            else
                result.setGpsOpen(false);
        // 0x43 is ASCII 'C'; any other value gives type 0.
        if (data[10] == 0x43)
            result.setType(1);
        else
            result.setType(0);
        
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
        onResultSuccess(result);
    }
}
