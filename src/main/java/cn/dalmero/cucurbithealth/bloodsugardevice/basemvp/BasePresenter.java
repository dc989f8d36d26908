/*
 * Holds one view of type T, set by addView and reset to null by detach.
 */
package cn.dalmero.cucurbithealth.bloodsugardevice.basemvp;

public class BasePresenter <T> {
    public T view;

    public void addView(T view){
        this.view = view;
    }

    public void detach(){
        this.view = null;
    }
}
