package cn.dalmero.cucurbithealth.model.event.sport;

/**
 * Marker event with no fields; subscribers react to its type alone.
 */
public class EmptyLogEvent {
}
