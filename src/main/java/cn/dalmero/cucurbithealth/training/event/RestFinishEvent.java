/*
 * Marker event with no fields; receivers react to its type alone.
 */
package cn.dalmero.cucurbithealth.training.event;

public class RestFinishEvent {
}
