/*
 * Runs scanning, connecting, bonding and history reads for a blood sugar Bluetooth device through
 * static methods that pass each request to a presenter, and relays the presenter's callbacks to
 * whichever listener the caller registered. onCreate stores the running service in a static field,
 * and each static method does nothing, or returns false, while that field is null. Scan results
 * build up in bleDeviceList, which linkDevice and bond search by device name. Listeners stay set
 * until they are replaced, cleared after a failed link, or cleared when Bluetooth disconnects or
 * turns off.
 */
package cn.dalmero.cucurbithealth.bloodsugardevice;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;

import cn.dalmero.cucurbithealth.bloodsugardevice.bean.BSBleDeviceBean;
import cn.dalmero.cucurbithealth.bloodsugardevice.bean.BloodSugarBean;
import cn.dalmero.cucurbithealth.bloodsugardevice.inter.LinkBSDeviceListener;
import cn.dalmero.cucurbithealth.bloodsugardevice.inter.ReadHisListener;
import cn.dalmero.cucurbithealth.bloodsugardevice.inter.SearchBSDeviceListener;
import cn.dalmero.cucurbithealth.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BloodSugarDeviceService extends Service implements BloodSugarDeviceView {

    private static final String TAG = "BloodSugarDeviceService";
    /**
     * Set in init and cleared in onDestroy, so null means the service is not running.
     */
    private static BloodSugarDeviceService instance;

    private BloodSugarDevicePresenter presenter;

    /**
     * Filled by scanResult and emptied at each startScan, so linkDevice and bond only find devices
     * seen since the last scan began.
     */
    private List<BSBleDeviceBean> bleDeviceList = new ArrayList<>();
    private List<BloodSugarBean> bloodSugarBeans = new ArrayList<>();

    private SearchBSDeviceListener searchListener;
    private LinkBSDeviceListener linkListener;
    private ReadHisListener readHisListener;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
        initDate();
        initEvent();
    }

    private void init() {
        instance = this;
        presenter = new BloodSugarDevicePresenter();
        // Registers this service as the view, so the presenter's results come back through the
        // callback methods below.
        presenter.addView(this);
    }

    public static void startScan(SearchBSDeviceListener listener) {
        if (getInstance() != null) {
            // Clearing before the scan starts drops devices found in earlier scans.
            getInstance().bleDeviceList.clear();
            getInstance().searchListener = listener;
            getInstance().presenter.startScan();
        }
    }

    public static void stopScan() {
        if (getInstance() != null) {
            getInstance().searchListener = null;
            getInstance().presenter.stopScan();
        }
    }

    public static void linkDevice(String deviceName, LinkBSDeviceListener listener) {
        // Scanning stops, and searchListener is cleared, before any connection attempt.
        stopScan();
        if (getInstance() != null) {
            getInstance().linkListener = listener;
            // When no scanned device has this name, no link is attempted and the listener gets no
            // callback, although it stays registered.
            BSBleDeviceBean bean = getDevice(deviceName);
            if (bean != null) {
                getInstance().presenter.linkBle(bean.getDevice());
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void bond(String deviceName) {
        if (getInstance() != null) {
            BSBleDeviceBean bean = getDevice(deviceName);
            if (bean != null) {
                getInstance().presenter.createBond(bean.getDevice());
            }
        }
    }

    private static BSBleDeviceBean getDevice(String deviceName) {
        // Reads the static field without a null check, so callers must check getInstance first.
        List<BSBleDeviceBean> bleDeviceList = instance.bleDeviceList;
        for (BSBleDeviceBean bean : bleDeviceList) {
            // Devices with a null name never match, and the first match in scan order wins.
            if (bean.getDevice().getName() != null && bean.getDevice().getName().equals(deviceName)) {
                return bean;
            }
        }
        return null;
    }

    public static void readHis(ReadHisListener listener) {
        if (getInstance() != null) {
            getInstance().readHisListener = listener;
            getInstance().presenter.readHisData();
        }
    }

    public static void realeaseBLE() {
        if (getInstance() != null) {
            getInstance().presenter.realeaseBLE();
        }
    }

    public static boolean checkLinkGatt() {
        if (getInstance() != null) {
            return getInstance().presenter.hadLinkGatt();
        }
        return false;
    }

    //view

    @Override
    public void scanResult(BluetoothDevice bleDevice, int rssi) {
        BSBleDeviceBean bean = new BSBleDeviceBean(bleDevice, rssi);
        // When BSBleDeviceBean equality matches a listed bean, the new bean takes its place and
        // position, giving one entry per device with the latest rssi; otherwise it is appended.
        int index = bleDeviceList.indexOf(bean);
        if (index != -1) {
            bleDeviceList.set(index, bean);
            bean.setRssi(rssi);
        } else {
            bleDeviceList.add(bean);
        }

        //listener
        if (searchListener != null) {
            searchListener.find(bean);
        }
    }

    @Override
    public void scanFinish() {
        if (searchListener != null) {
            searchListener.findFinish();
        }
    }

    @Override
    public void scanStart() {
        if (searchListener != null) {
            searchListener.findStart();
        }
    }

    @Override
    public void linkStateChange(BluetoothDevice device, int state) {
        // BLE_DISCONNECT and LINK_ERR both reach the listener as LINK_ERR, and any state other
        // than LINK_SUCCEED as LINK_FAILURE; both failure paths drop linkListener, while success
        // keeps it.
        switch (state) {
            case BloodSugarDevicePresenter.LINK_SUCCEED:
                if (linkListener != null) {
                    linkListener.linkStatusChange(BloodSugarDevicePresenter.LINK_SUCCEED);
                }
                break;
            case BloodSugarDevicePresenter.BLE_DISCONNECT:
            case BloodSugarDevicePresenter.LINK_ERR:
                if (linkListener != null) {
                    linkListener.linkStatusChange(BloodSugarDevicePresenter.LINK_ERR);
                    linkListener = null;
                }
                break;
            default:
                if (linkListener != null) {
                    linkListener.linkStatusChange(BloodSugarDevicePresenter.LINK_FAILURE);
                    linkListener = null;
                }
                break;
        }
    }

    @Override
    public void bleStateChange(int state) {
        if (linkListener != null) {
            // The raw state is forwarded before the clearing below, so the link listener still
            // hears the disconnect or off event.
            linkListener.linkStatusChange(state);
        }
        // After a disconnect or Bluetooth turning off, all three listeners are dropped, and
        // callers must register again.
        if (state == BloodSugarDevicePresenter.BLE_DISCONNECT || state == BloodSugarDevicePresenter.BLE_OFF) {
            searchListener = null;
            linkListener = null;
            readHisListener = null;
        }
    }

    @Override
    public void obtainHisData(List<BloodSugarBean> bloodSugarBeans) {
        // Keeps its own copy, but the listener receives the presenter's list, not this copy.
        this.bloodSugarBeans.clear();
        this.bloodSugarBeans.addAll(bloodSugarBeans);
        LogUtil.d(TAG, "obtainHisData:" + bloodSugarBeans.toString());
        if (readHisListener != null) {
            readHisListener.readHis(bloodSugarBeans);
        }
    }

    @Override
    public void obtainHisDataFailure() {
        if (readHisListener != null) {
            readHisListener.readFailure();
        }
    }

    //super
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service is driven only through its static methods once
        // started.
        return null;
    }

    @Override
    public void onDestroy() {
        // Cleared first, so static calls made during teardown do nothing.
        instance = null;
        presenter.stopScan();
        presenter.realeaseBLE();
        super.onDestroy();
    }

    public static BloodSugarDeviceService getInstance() {
        return instance;
    }

    private void initEvent() {
    }

    private void initDate() {
    }

}
