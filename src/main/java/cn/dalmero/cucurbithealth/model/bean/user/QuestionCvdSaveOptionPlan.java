/*
 * Empty Serializable class with no fields or methods.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

import java.io.Serializable;

public class QuestionCvdSaveOptionPlan implements Serializable {
}
