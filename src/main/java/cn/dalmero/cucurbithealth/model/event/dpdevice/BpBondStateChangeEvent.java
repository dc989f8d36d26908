/*
 * Holds one int bondState fixed at construction unless setBondState replaces it; no range check is
 * applied.
 */
package cn.dalmero.cucurbithealth.model.event.dpdevice;

public class BpBondStateChangeEvent {

    private int bondState;

    public BpBondStateChangeEvent(int bondState) {
        this.bondState = bondState;
    }

    public int getBondState() {
        return bondState;
    }

    public void setBondState(int bondState) {
        this.bondState = bondState;
    }
}
