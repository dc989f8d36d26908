/*
 * Immutable event holding one boolean flag, set once in the constructor and only read after that.
 */
package cn.dalmero.cucurbithealth.model.event.sport;

public class ChangeSlidingTabLayoutEvent {

    private boolean isOpen;

    public ChangeSlidingTabLayoutEvent(boolean isOpen){
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
