/*
 * Empty class; receivers can only test for its type.
 */
package cn.dalmero.cucurbithealth.model.event.device;

public class GPSUpdateSuccessEvent {
}
