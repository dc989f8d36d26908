/*
 * Serializable class with no fields or methods of its own.
 */
package cn.dalmero.cucurbithealth.model.bean.run;

import java.io.Serializable;

public class PointHistoryDetail implements Serializable {
}
