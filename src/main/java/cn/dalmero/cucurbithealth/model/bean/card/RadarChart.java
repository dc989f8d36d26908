/*
 * Empty Serializable class with no fields or behaviour of its own.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class RadarChart implements Serializable {
}
