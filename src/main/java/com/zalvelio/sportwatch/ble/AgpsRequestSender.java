/*
 * Builds one AGPS upload request from a chunk of file content and its position. It attaches the
 * caller's callback and hands the request to the shared BleManager2 instance.
 */
package com.zalvelio.sportwatch.ble;

import com.zalvelio.protocbuf.entity.Agps;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.action2.AgpsUploadAction;
import com.zalvelio.sportwatch.ble.action2.BaseE2Action;

public class AgpsRequestSender {

    /**
     * Returns sendRequest's result as is; any SetAGPSPull response reaches callback, not this
     * return value.
     */
    public static boolean sendAgps(int mcu_id, int fileId, int modelId, byte[] perFileContent,
                                   int index, int offset, Agps.AGPSLocationInfo locationInfo, Agps.AgpsFileType fileType,
                                   OnBleRequestCallback<Agps.SetAGPSPull> callback) {
        BaseE2Action action = AgpsUploadAction.create(mcu_id, fileId, modelId, perFileContent, index, offset, locationInfo, fileType);
        action.setCallback(callback);
        return BleManager2.getInstance().sendRequest(action);
    }
    
}
