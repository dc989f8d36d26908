/*
 * Declares an empty marker interface for views, with no methods.
 */
package cn.dalmero.cucurbithealth.bloodsugardevice.basemvp;

public interface BaseView {
}
