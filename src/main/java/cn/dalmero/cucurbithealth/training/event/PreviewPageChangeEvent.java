/*
 * Immutable event carrying the preview page's current position and whether the change was raised
 * during a scroll.
 */
package cn.dalmero.cucurbithealth.training.event;

public class PreviewPageChangeEvent {
    private int currPosition;
    private boolean inScroll;

    public PreviewPageChangeEvent(int currPosition, boolean inScroll) {
        this.currPosition = currPosition;
        this.inScroll = inScroll;
    }

    public int getCurrPosition() {
        return currPosition;
    }

    public boolean isInScroll() {
        return inScroll;
    }
}
