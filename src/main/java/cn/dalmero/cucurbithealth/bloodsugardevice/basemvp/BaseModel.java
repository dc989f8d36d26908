/*
 * Declares an empty model base class with no fields or behavior.
 */
package cn.dalmero.cucurbithealth.bloodsugardevice.basemvp;

public class BaseModel {
}
