/*
 * Serializable holder for two lists of device strings. The setters store the given list reference
 * and the getters return it, so changing a returned list changes this object; either list may be
 * null.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;
import java.util.List;

public class DeviceConfig implements Serializable{
    private List<String> chooseDevices;
    private List<String> selfDevices;

    public List<String> getSelfDevices() {
        return selfDevices;
    }

    public void setSelfDevices(List<String> selfDevices) {
        this.selfDevices = selfDevices;
    }

    public List<String> getChooseDevices() {
        return chooseDevices;
    }

    public void setChooseDevices(List<String> chooseDevices) {
        this.chooseDevices = chooseDevices;
    }
}
