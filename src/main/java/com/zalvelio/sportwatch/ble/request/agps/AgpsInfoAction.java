/*
 * Queries the watch's AGPS timestamps. The request is only the "AGPS" header, and each reply
 * overwrites the two times held in one AgpsTimestampEntity. onComplete always reports success with
 * that entity, even if no reply was parsed.
 */
package com.zalvelio.sportwatch.ble.request.agps;

import com.zalvelio.sportwatch.ble.entity.AgpsTimestampEntity;
import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;

public class AgpsInfoAction extends AbstractBleAction<AgpsTimestampEntity> {

    private String header = "AGPS";
    private AgpsTimestampEntity info = new AgpsTimestampEntity();

    private AgpsInfoAction(){}

    public static AgpsInfoAction create() {
        return new AgpsInfoAction();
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
    }

    /**
     * No sub-command byte is checked, so every reply passed here is read.
     */
    @Override
    public void onParse(byte[] value) {
        // AGPS and calendar times are 4-byte ints at offsets 6 and 10, in ByteUtil's byte order.
        int agpsTime = ByteUtil.getInt(value, 6);
        info.setAgpsTime(agpsTime);

        int agpsCalTime = ByteUtil.getInt(value, 10);
        info.setAgpsCalTime(agpsCalTime);
    }


    @Override
    protected void onComplete() {
        onResultSuccess(info);
    }

}
