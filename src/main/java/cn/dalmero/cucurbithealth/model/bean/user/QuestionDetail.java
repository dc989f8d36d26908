/*
 * Empty class with no fields or methods; it only provides the type name.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

public class QuestionDetail {
}
