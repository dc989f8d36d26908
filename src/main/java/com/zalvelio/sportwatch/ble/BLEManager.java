/*
 * A singleton facade over BleManager2: nearly every method fetches BleManager2.getInstance() and
 * forwards to it. The only state kept here is the instance itself and the last BluetoothOptions.
 * Search, connect and global connect-listener methods ignore a null argument before forwarding.
 * The heart-rate, version, battery and interval listener methods pass their argument through
 * unchecked. After destory, getInstance builds a fresh facade whose options start out null.
 */
package com.zalvelio.sportwatch.ble;

import android.app.Application;
import android.service.notification.NotificationListenerService;

import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;
import com.zalvelio.sportwatch.ble.callback.OnBluetoothDeviceSearchListener;
import com.zalvelio.sportwatch.ble.callback.OnDeviceBatteryListener;
import com.zalvelio.sportwatch.ble.callback.OnDeviceConnectListener;
import com.zalvelio.sportwatch.ble.callback.OnDeviceVersionListener;
import com.zalvelio.sportwatch.ble.callback.OnHeartRateListener;
import com.zalvelio.sportwatch.ble.callback.OnSportHRIntervalListener;
import com.zalvelio.sportwatch.ble.entity.BluetoothOptions;
import com.zalvelio.sportwatch.ble.util.InnerLog;

public class BLEManager {
    /**
     * Created lazily by getInstance and cleared by destory, so each destroy and get cycle yields a
     * new object.
     */
    private static BLEManager mInstance;


    /**声明ANCS通知 Action */
    public static final String ACTION_ENCS_NOTIFY = "com.zalvelio.www.ezonlib.ACTION_ENCS_NOTIFY";

    /**通知栏简要信息 */
    public static final String KEY_ENCS_NOTIFY = "KEY_ENCS_NOTIFY_PACKAGE";

    /**
     * 默认
     */
    public static final int CHANNEL_DEFAULT = 0x0000;

    public static final int CHANNEL_ALL = 0x0001;

    public static final int CHANNEL_SPORT_HR_INTERVAL = 0x0001;

    /**
     * Last value given to setBluetoothOptions, returned by getBluetoothOptions; null until the
     * first call and again after destory.
     */
    private BluetoothOptions options;
    private BLEManager() {


    }

    /**
     * Synchronized so two threads making the first call cannot each create an instance.
     */
    public static synchronized BLEManager getInstance() {
        if (mInstance == null) {
            mInstance = new BLEManager();
        }
        return mInstance;
    }

    public void initENCS() {
        // Forwards a null service class; what BleManager2 does with it is decided there.
        initENCS(null);
    }

    public void initENCS(Class<? extends NotificationListenerService> eNCSClass) {
        BleManager2.getInstance().registerNotificationListener(eNCSClass);
    }

    public void debugMode(boolean b) {
        InnerLog.debug(b);
    }

    public static void initApplication(Application application) {
        BleManager2.initApplication(application);
    }

    /**
     * BleManager2 is torn down before the reference is dropped. A later getInstance therefore
     * starts with empty options, and setBluetoothOptions has to be called again.
     */
    public void destory() {
        BleManager2.getInstance().destroy();
        mInstance = null;
    }

    /**
     * 设置连接配置
     */
    public void setBluetoothOptions(BluetoothOptions options) {
        // Stored here as well as applied, so getBluetoothOptions can return the value without
        // asking BleManager2.
        this.options = options;
        BleManager2.getInstance().applyOptions(options);
    }

    public int getWriteDataLen() {
        return BleManager2.getInstance().getWriteDataLen();
    }

    public void clearMsg() {
        BleManager2.getInstance().release();
    }

    protected BluetoothOptions getBluetoothOptions() {
        return options;
    }

    /**
     * 是否支持
     */
    public boolean isEnableBle() {
        return BleManager2.getInstance().isBleSupported();
    }


    /**
     * 开始搜索
     */
    public void startSearch(OnBluetoothDeviceSearchListener l) {
        // A null listener makes this a no-op, so no search starts without someone to receive
        // results.
        if (l == null) {
            return;
        }

        BleManager2.getInstance().startSearch(l);
    }

    /**
     * 删除搜索监听器
     */
    public void removeSearchLisenter(OnBluetoothDeviceSearchListener l) {
        // Null is ignored here as in startSearch; removing a listener that was never added is left
        // to BleManager2.
        if (l == null) {
            return;
        }

        BleManager2.getInstance().removeSearchListener(l);
    }

    /**
     * 重新开始搜索
     */
    public void reSearch() {
        BleManager2.getInstance().reSearch();
    }

    /**
     * 代码结束搜索
     */
    public void stopSearch() {
        BleManager2.getInstance().stopSearch();
    }

    /**
     * 判断是否在搜索
     */
    public boolean isScaning() {
        return BleManager2.getInstance().isSearching();
    }

    /**
     * 连接智能设备
     */
    public void connect(BluetoothDeviceSearchResult bluetoothDeviceSearchResult, OnDeviceConnectListener l, boolean isAutoReconnect) {
        // Only a null search result is rejected; a null connect listener is still passed on.
        if (bluetoothDeviceSearchResult == null) {
            return;
        }

        BleManager2.getInstance().connect(bluetoothDeviceSearchResult, l, isAutoReconnect);
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        BleManager2.getInstance().disconnect();
    }

    /**
     * 注册蓝牙全局连接监听器
     */
    public void registerGlobalListener(OnDeviceConnectListener l) {
        // Null listeners are never added, so BleManager2 does not get null entries from this
        // method.
        if (l == null) {
            return;
        }

        BleManager2.getInstance().addConnectListener(l);
    }

    /**
     * 移除蓝牙全局连接监听器
     */
    public void removeGlobalListener(OnDeviceConnectListener l) {
        if (l == null) {
            return;
        }


        BleManager2.getInstance().removeConnectListener(l);

    }

    /**
     * 判断蓝牙设备是否打开
     */
    public boolean isBluetoothAdapterEnable() {
        return BleManager2.getInstance().isBluetoothEnabled();
    }

    /**
     * The lock is on this facade only, while the answer comes from BleManager2.isConnected.
     */
    public synchronized boolean isChannelWriteEnable() {
        return BleManager2.getInstance().isConnected();
    }

    /**
     * 获取已连接设备
     */
    public BluetoothDeviceSearchResult getBluetoothDeviceSearchResult() {
        return BleManager2.getInstance().getConnectedDevice();
    }

    /**
     * 添加蓝牙心率监听器
     */
    public void addOnHeartRateListener(OnHeartRateListener l) {
        // Unlike the search and connect methods, null is not filtered out here.
        BleManager2.getInstance().addHeartRateListener(l);
    }

    /**
     *移除心率监听器
     */
    public void removeOnHeartRateListener(OnHeartRateListener l) {
        BleManager2.getInstance().removeHeartRateListener(l);
    }

    /**
     *添加蓝牙的版本号监听器
     */
    public void addOnDeviceVersionListener(OnDeviceVersionListener l) {
        BleManager2.getInstance().addVersionListener(l);
    }

    /**
     *移除蓝牙的版本号监听器
     */
    public void removeOnDeviceVersionListener(OnDeviceVersionListener l) {
        BleManager2.getInstance().removeVersionListener(l);
    }

    /**
     * 读取设备版本号
     */
    public void readDeviceVersion() {
        // Only sends the request; this method returns nothing.
        BleManager2.getInstance().requestVersion();
    }

    /**
     * 读取电量
     */
    public void readBatteryValue() {
        BleManager2.getInstance().requestBattery();
    }

    /**
     * 添加蓝牙电池监听器
     */
    public void addOnDeviceBatteryListener(OnDeviceBatteryListener l) {
        BleManager2.getInstance().addBatteryListener(l);
    }

    /**
     * 移除蓝牙电池监听器
     */
    public void removeOnDeviceBatteryListener(OnDeviceBatteryListener l) {
        BleManager2.getInstance().removeBatteryListener(l);
    }

    /**
     * 添加蓝牙间隔心率监听器
     */
    public void addOnSportHRIntervalListener(OnSportHRIntervalListener l) {
        BleManager2.getInstance().addSportHrIntervalListener(l);
    }

    public void removeOnSportHRIntervalListener(OnSportHRIntervalListener l) {
        BleManager2.getInstance().removeSportHrIntervalListener(l);
    }

    /**
     * 启用特征通道
     */
    public void enableCharacteristicChannel(int mask) {
        // The mask is forwarded unchanged to BleManager2.setMask.
        BleManager2.getInstance().setMask(mask);
    }


    /**
     * 获取当前版本
     */
    public String getVersion() {
        // Returns the constant string declared below, independent of any connected device.
        return BLEManager.VERSION;
    }
    private static final String VERSION = "1.7.7";
}
