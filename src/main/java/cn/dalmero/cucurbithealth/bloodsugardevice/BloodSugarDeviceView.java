/*
 * Defines the callbacks a presenter makes to its view, reporting scan progress, connection and
 * Bluetooth state codes, and history data or failure; BloodSugarDeviceService implements it.
 */
package cn.dalmero.cucurbithealth.bloodsugardevice;

import android.bluetooth.BluetoothDevice;

import cn.dalmero.cucurbithealth.bloodsugardevice.basemvp.BaseView;
import cn.dalmero.cucurbithealth.bloodsugardevice.bean.BloodSugarBean;

import java.util.List;

interface BloodSugarDeviceView extends BaseView {

    void scanResult(BluetoothDevice bleDevice, int rssi);

    void scanFinish();

    void scanStart();

    void linkStateChange(BluetoothDevice device, int state);

    void bleStateChange(int state);

    void obtainHisData(List<BloodSugarBean> bloodSugarBeans);

    void obtainHisDataFailure();
}
