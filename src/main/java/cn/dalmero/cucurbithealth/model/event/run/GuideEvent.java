/*
 * A plain marker event with no fields and only a default constructor.
 */
package cn.dalmero.cucurbithealth.model.event.run;

public class GuideEvent {
    public GuideEvent() {
    }
}
