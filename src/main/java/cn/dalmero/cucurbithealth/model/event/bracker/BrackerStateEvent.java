/*
 * Holds two independent booleans, show and connect. The only constructor requires both, and each
 * can be changed afterwards through its own setter.
 */
package cn.dalmero.cucurbithealth.model.event.bracker;

public class BrackerStateEvent {
    private boolean show;
    private boolean connect;

    public BrackerStateEvent(boolean show, boolean connect) {
        this.show = show;
        this.connect = connect;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }
}
