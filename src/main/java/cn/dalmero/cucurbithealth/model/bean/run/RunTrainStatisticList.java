/*
 * Class with no fields, methods or interfaces.
 */
package cn.dalmero.cucurbithealth.model.bean.run;

public class RunTrainStatisticList {
}
