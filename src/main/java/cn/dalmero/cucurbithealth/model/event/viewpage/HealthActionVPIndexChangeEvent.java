/*
 * Index-change event that passes its int straight to the ViewPageIndexChange constructor and adds
 * nothing else.
 */
package cn.dalmero.cucurbithealth.model.event.viewpage;

public class HealthActionVPIndexChangeEvent extends ViewPageIndexChange {


    public HealthActionVPIndexChangeEvent(int i) {
        super(i);
    }
}
