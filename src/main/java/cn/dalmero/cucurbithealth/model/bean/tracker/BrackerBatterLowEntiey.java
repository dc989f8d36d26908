/*
 * Holds one record keyed by a device mac string with a manual-close flag, and defines equality on
 * mac alone.
 */
package cn.dalmero.cucurbithealth.model.bean.tracker;

public class BrackerBatterLowEntiey {

    private String mac;

    private boolean isManuClose;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public boolean isManuClose() {
        return isManuClose;
    }

    public void setManuClose(boolean manuClose) {
        isManuClose = manuClose;
    }

    /**
     * isManuClose is ignored, so two records with equal macs, or both with null mac, compare
     * equal, while null or another type gives false; List.contains and remove therefore treat such
     * records as one.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof BrackerBatterLowEntiey){
            String itemMac  = ((BrackerBatterLowEntiey)o).mac;
            if (itemMac == null){
                return mac == null;
            }else {
                return itemMac.equals(mac);
            }
        }else {
            return false;
        }
    }
}
