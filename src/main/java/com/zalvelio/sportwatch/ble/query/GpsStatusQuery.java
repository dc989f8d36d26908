/*
 * Sends the same 'C', 0 request as the device code query and reports whether GPS is on. onParse
 * looks only at replies starting with the four-letter tag and reads 'O','N' at bytes 8 and 9 as
 * on. Anything else leaves the flag false.
 */
package com.zalvelio.sportwatch.ble.query;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;

public class GpsStatusQuery extends AbstractBleAction<Boolean> {
    private boolean gpsOpen;

    public GpsStatusQuery() {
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
        
        if (new String(flagArr).startsWith("EZON")) {
            // 0x4F and 0x4E are the ASCII codes of 'O' and 'N'.
            if (data[8] == 0x4F && data[9] == 0x4E)
                gpsOpen = true;
        }
    }

    @Override
    public boolean isValidResult(byte[] result) {
        byte[] flagArr = new byte[4];
        System.arraycopy(result, 0, flagArr, 0, flagArr.length);
        
        String flag = new String(flagArr);
        return flag.startsWith("EZON");
    }
    
    @Override
    public void prepare() {
        super.prepare();
        // Clears any true left from an earlier run, so a reused instance reports the new reply
        // only.
        gpsOpen = false;
    }

	@Override
	protected void onComplete() {
		onResultSuccess(gpsOpen);
	}

}
