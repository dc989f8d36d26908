/*
 * Holds one boolean set at construction; it has no setter, only package access.
 */
package cn.dalmero.cucurbithealth.model.event.bracker;

public class BrackerExistEvent {
    boolean exist;

    public BrackerExistEvent(boolean exist) {
        this.exist = exist;
    }

    public boolean isExist() {
        return exist;
    }
}
