/*
 * Declares a class with no fields, methods or interfaces.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

public class FitnessData {
}
