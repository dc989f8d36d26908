/*
 * Callback pair that receives a list of device verification entries or a sync failure.
 */
package cn.dalmero.cucurbithealth.utils.device.ezon;

import cn.dalmero.cucurbithealth.model.bean.device.DeviceVeriInfo;

import java.util.List;

public interface OnSyncSummeryProgressListener {
    void onUploadDataVeri(List<DeviceVeriInfo> deviceVeriInfoList);
    void onSyncFail();

}
