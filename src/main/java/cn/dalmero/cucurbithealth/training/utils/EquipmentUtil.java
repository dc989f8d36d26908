/*
 * Declares an empty class with no members or behavior.
 */
package cn.dalmero.cucurbithealth.training.utils;

public class EquipmentUtil {
}
