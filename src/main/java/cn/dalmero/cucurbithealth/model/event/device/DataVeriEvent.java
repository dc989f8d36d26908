/*
 * Carries a list of DeviceVeriInfo entries with a boolean mainFlag; constructors and setters store
 * the list reference as given, with no copy or null check.
 */
package cn.dalmero.cucurbithealth.model.event.device;

import cn.dalmero.cucurbithealth.model.bean.device.DeviceVeriInfo;

import java.util.List;

public class DataVeriEvent {

    private List<DeviceVeriInfo> deviceVeriInfoList;
    private boolean mainFlag;

    public DataVeriEvent(List<DeviceVeriInfo> deviceVeriInfoList, boolean mainFlag) {
        this.deviceVeriInfoList = deviceVeriInfoList;
        this.mainFlag = mainFlag;
    }

    /**
     * Unlike the two-argument constructor, this one leaves mainFlag at its default false, so the
     * flag must be set separately when needed.
     */
    public DataVeriEvent(List<DeviceVeriInfo> deviceVeriInfoList) {
        this.deviceVeriInfoList = deviceVeriInfoList;
    }

    public List<DeviceVeriInfo> getDeviceVeriInfoList() {
        return deviceVeriInfoList;
    }

    public void setDeviceVeriInfoList(List<DeviceVeriInfo> deviceVeriInfoList) {
        this.deviceVeriInfoList = deviceVeriInfoList;
    }

    public boolean isMainFlag() {
        return mainFlag;
    }

    public void setMainFlag(boolean mainFlag) {
        this.mainFlag = mainFlag;
    }
}
