/*
 * Callback interface with three scan events: start, each found device bean, and finish.
 */
package cn.dalmero.cucurbithealth.bloodsugardevice.inter;

import cn.dalmero.cucurbithealth.bloodsugardevice.bean.BSBleDeviceBean;

public interface SearchBSDeviceListener {
    void find(BSBleDeviceBean remoteDevice);

    void findFinish();

    void findStart();
}
