/*
 * Event carrying two int view heights, one for a view pager and one for a chart view, each with a
 * getter and setter.
 */
package cn.dalmero.cucurbithealth.model.event.user;

public class StepViewRefrashEvent {
    private int viewPageHeight;

    private int chartviewHeight;

    /**
     * The no-argument form leaves both heights at 0, so a receiver sees 0 for both until the
     * setters are called.
     */
    public StepViewRefrashEvent() {
    }

    /**
     * Pager height comes first and chart height second; both are ints, so swapped arguments still
     * compile.
     */
    public StepViewRefrashEvent(int viewPageHeight, int chartviewHeight) {
        this.viewPageHeight = viewPageHeight;
        this.chartviewHeight = chartviewHeight;
    }

    public int getViewPageHeight() {
        return viewPageHeight;
    }

    public void setViewPageHeight(int viewPageHeight) {
        this.viewPageHeight = viewPageHeight;
    }

    public int getChartviewHeight() {
        return chartviewHeight;
    }

    public void setChartviewHeight(int chartviewHeight) {
        this.chartviewHeight = chartviewHeight;
    }
}
