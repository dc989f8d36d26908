/*
 * Stateless like RunHeartFromEvent; it too carries no data at all.
 */
package cn.dalmero.cucurbithealth.model.event.run;

/**
 * 退出心率界面
 */

public class RunHeartToEvent {

    public RunHeartToEvent() {
    }
}
