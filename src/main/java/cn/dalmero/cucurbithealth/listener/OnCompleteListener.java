/*
 * Single no-argument callback run when some operation has finished.
 */
package cn.dalmero.cucurbithealth.listener;

public interface OnCompleteListener {
    void onComplete();
}
