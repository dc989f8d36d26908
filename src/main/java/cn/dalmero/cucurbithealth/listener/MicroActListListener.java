/*
 * Callbacks for add, sign-in and history events, each receiving the MicroActList entry involved.
 */
package cn.dalmero.cucurbithealth.listener;

import cn.dalmero.cucurbithealth.model.bean.action.MicroActList;

public interface MicroActListListener {
    void onAddEvent(MicroActList microActTask);

    void onSignInEvent(MicroActList microActList);

    void onHistoryEvent(MicroActList microActList);
}
