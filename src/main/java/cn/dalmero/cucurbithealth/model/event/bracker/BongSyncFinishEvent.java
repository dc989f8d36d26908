/*
 * Carries no fields; only the type itself conveys meaning.
 */
package cn.dalmero.cucurbithealth.model.event.bracker;

public class BongSyncFinishEvent {
}
