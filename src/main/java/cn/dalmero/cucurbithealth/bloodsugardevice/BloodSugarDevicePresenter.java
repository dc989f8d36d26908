/*
 * Drives a Bluetooth LE blood-glucose meter for a view. It scans with BleManager for devices whose
 * name starts with "OGM_", opens a GATT connection, and on request enables notifications and
 * writes a fixed command to fetch stored readings. Notified chunks collect in valueList until a
 * chunk ends in a carriage return; the buffer is then split into records and parsed into
 * BloodSugarBean objects for view.obtainHisData. A broadcast receiver, registered in addView and
 * unregistered in detach, reports adapter and A2DP changes as int codes and forwards bond changes
 * of "BLEsmart_" devices on EventBus. mBSLinkGatt is the one shared connection: linkBle sets it,
 * realeaseBLE clears it, and readHisData needs it to have finished service discovery.
 */
package cn.dalmero.cucurbithealth.bloodsugardevice;

import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.bloodsugardevice.basemvp.BasePresenter;
import cn.dalmero.cucurbithealth.bloodsugardevice.bean.BloodSugarBean;
import cn.dalmero.cucurbithealth.model.event.bsdevice.LoadEvent;
import cn.dalmero.cucurbithealth.model.event.dpdevice.BpBondStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.HandleMain;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.device.FastBleInit;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class BloodSugarDevicePresenter extends BasePresenter<BloodSugarDeviceView> {
    /**
     * Result codes for the view. LINK_SUCCEED, LINK_FAILURE and LINK_ERR go to
     * view.linkStateChange. BLE_ON, BLE_OFF and BLE_DISCONNECT go to view.bleStateChange, so an
     * A2DP disconnect arrives through the adapter-state method rather than the link method.
     */
    public static final int LINK_SUCCEED = 1102;
    public static final int LINK_FAILURE = 1103;
    public static final int BLE_DISCONNECT = 1104;
    public static final int LINK_ERR = 1105;
    public static final int BLE_ON = 1111;
    public static final int BLE_OFF = 1112;
    private static final String TAG = "BloodSugarDevicePresent";
    /**
     * Because the class is static, it holds no reference to the presenter. When the history
     * timeout fires, it reports the failure to the running BloodSugarDeviceService instance, if
     * there is one, not to this presenter's view.
     */
    private static class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // READHIS_TIMEOUT is the only message handled; any other message is ignored.
            if (msg.what == READHIS_TIMEOUT) {
                if (BloodSugarDeviceService.getInstance() != null) {
                    BloodSugarDeviceService.getInstance().obtainHisDataFailure();
                }
            }
        }
    }

    /**
     * Handler's no-argument constructor binds to the Looper of the constructing thread, so the
     * presenter has to be created on a thread that has one, such as the main thread.
     */
    private MyHandler handler = new MyHandler();
    private BluetoothAdapter adapter;
    private Context context;
    /**
     * Used only by leScan; it logs each device found and reports nothing to the view.
     */
    private BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(BluetoothDevice bluetoothDevice, int i, byte[] bytes) {
            System.out.println("BloodSugarDevicePresentmac:" + bluetoothDevice.getAddress() + " name:" + bluetoothDevice.getName() + " uuid:" + bluetoothDevice.getUuids());
        }
    };
    /**
     * The single GATT client connection; it is null whenever no link exists. isConnect and
     * hadLinkGatt read it, and writeData, notifyData and readData do nothing without it.
     */
    private BluetoothGatt mBSLinkGatt;
    private static final int READHIS_TIMEOUT = 7001;
    /**
     * Holds the bytes of one notification transfer across callbacks. A chunk that starts with the
     * start marker clears it, and the buffer is parsed once a chunk ends in a carriage return.
     */
    private List<Byte> valueList = new ArrayList<>();
    BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {

        // Only GATT_SUCCESS with STATE_CONNECTED moves forward, by starting service discovery.
        // GATT_SUCCESS with STATE_DISCONNECTED and every non-success status release the connection
        // and post LINK_ERR; the branches for 133, 8 and 22 differ from the last branch only in
        // their log text. GATT_SUCCESS with any other state does nothing.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.d(TAG, "onConnectionStateChange: ");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    Log.d(TAG, "onConnectionStateChange: STATE_CONNECTED");
                    // LINK_SUCCEED waits for onServicesDiscovered, because readHisData looks up
                    // the service and characteristic by UUID, and those lookups fail before
                    // discovery.
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    Log.d(TAG, "onConnectionStateChange: STATE_DISCONNECTED");
                    // Releasing runs before the view callback is posted, so by the time the view
                    // sees LINK_ERR, mBSLinkGatt is null and isConnect and hadLinkGatt report
                    // false.
                    realeaseBLE();
                    HandleMain.post(new Runnable() {
                        @Override
                        public void run() {
                            view.linkStateChange(null, LINK_ERR);
                        }
                    });
                }
            } else if (status == BluetoothGatt.GATT_FAILURE || status == 133) {
                Log.d(TAG, "onConnectionStateChange: GATT_FAILURE: status" + status);
                realeaseBLE();
                HandleMain.post(new Runnable() {
                    @Override
                    public void run() {
                        view.linkStateChange(null, LINK_ERR);
                    }
                });
            } else if (status == 8 || status == 22) {
                Log.d(TAG, "onConnectionStateChange: GATT TIME OUT: status" + status);
                realeaseBLE();
                HandleMain.post(new Runnable() {
                    @Override
                    public void run() {
                        view.linkStateChange(null, LINK_ERR);
                    }
                });
            } else {
                Log.d(TAG, "onConnectionStateChange: status:" + status);
                realeaseBLE();
                HandleMain.post(new Runnable() {
                    @Override
                    public void run() {
                        view.linkStateChange(null, LINK_ERR);
                    }
                });
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log.d(TAG, "onServicesDiscovered: ");
            // A failed discovery posts nothing, so the view gets no link result for that attempt.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, "onServicesDiscovered: SUCCESS");

                HandleMain.post(new Runnable() {
                    @Override
                    public void run() {
                        view.linkStateChange(null, LINK_SUCCEED);
                    }
                });
            }
        }

        // Fires only after readData; it logs the value and reports nothing.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] values = characteristic.getValue();
            String str = Arrays.toString(values);
            Log.d(TAG, "onCharacteristicRead: " + values.length + " str:" + str );

            super.onCharacteristicRead(gatt, characteristic, status);
        }

        // Every notification cancels the pending history timeout before the chunk is buffered.
        // addReadTimeout runs only after a successful write, so the first chunk disarms the
        // timeout for the rest of the transfer.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            final byte[] temps = characteristic.getValue();
            Log.d(TAG, "onCharacteristicChanged:  uid:" + characteristic.getUuid().toString() + "value:" + Arrays.toString(temps));
            removeReadHisTimeout();
            addBloodSugar(temps);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.d(TAG, "onCharacteristicWrite: " + status);
            // A successful command write arms a 6000 ms timeout. If no notification arrives in
            // that time, MyHandler reports the failure to the service.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                addReadTimeout();
                Log.d(TAG, "onCharacteristicWrite: Write Success");
            } else {
                // A failed write is sent to the view only when it targets the history
                // characteristic, the same UUID that readHisData writes. Failed writes to other
                // characteristics are only logged.
                if (UUID.fromString("00004A5B-0000-1000-8000-00805F9B34FB").equals(characteristic.getUuid())) {
                    HandleMain.post(new Runnable() {
                        @Override
                        public void run() {
                            view.obtainHisDataFailure();
                        }
                    });
                }
            }
            super.onCharacteristicWrite(gatt, characteristic, status);
        }
    };

    /**
     * init runs in the constructor, so adapter and the FastBle setup are ready before any scan or
     * link method is called.
     */
    public BloodSugarDevicePresenter() {
        super();
        init();
    }

    private void init() {
        // getDefaultAdapter returns null on hardware without Bluetooth; openBle, bleIsOpen, leScan
        // and classicDiscovery check for that.
        adapter = BluetoothAdapter.getDefaultAdapter();
        FastBleInit.init();
    }

    @Override
    public void addView(BloodSugarDeviceView view) {
        super.addView(view);
        if (view instanceof Activity || view instanceof Service) {
            this.context = (Context) view;
            registerBrocastReciver(this.context);
        }
    }

    /**
     * Registers one receiver for eight actions on the view's Context. It has to be paired with
     * unregisterBrocaster, which detach calls on that same Context.
     */
    private void registerBrocastReciver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothA2dp.ACTION_PLAYING_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(receiver, filter);
    }

    /**
     * Adapter on/off becomes BLE_ON/BLE_OFF, and bond changes go to sendBPBongStateChange. A2DP
     * disconnected becomes BLE_DISCONNECT, and A2DP disconnecting becomes LINK_FAILURE with the
     * device. Discovery, found, playing and adapter connection-state actions are only logged.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    Log.d(TAG, "onReceive: ACTION_STATE_CHANGED");
                    // With -1 as the default, an intent that has no state extra falls to default
                    // and posts nothing. The turning-on and turning-off states are ignored in the
                    // same way.
                    int blueToothStatus = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    switch (blueToothStatus) {
                        case BluetoothAdapter.STATE_ON:
                            HandleMain.post(new Runnable() {
                                @Override
                                public void run() {
                                    view.bleStateChange(BLE_ON);
                                }
                            });
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            HandleMain.post(new Runnable() {
                                @Override
                                public void run() {
                                    view.bleStateChange(BLE_OFF);
                                }
                            });
                            break;
                        default:
                            break;
                    }
                    break;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    Log.d(TAG, "onReceive: ACTION_BOND_STATE_CHANGED");
                    int currentState = intent
                            .getIntExtra(BluetoothDevice.EXTRA_BOND_STATE,
                                    BluetoothDevice.BOND_NONE);
                    BluetoothDevice device = intent
                            .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Forwarded for every bond state before logging; sendBPBongStateChange does
                    // the filtering by device name.
                    sendBPBongStateChange(currentState, device);
                    switch (currentState) {
                        case BluetoothDevice.BOND_BONDING:
                            Log.i(TAG, "Device:" + device.getName() + " bonding.");
                            break;
                        case BluetoothDevice.BOND_BONDED:
                            Log.i(TAG, "Device:" + device.getName() + " bonded.");
                            break;
                        case BluetoothDevice.BOND_NONE:
                            Log.i(TAG, "Device:" + device.getName() + " not bonded.");
                            break;
                        default:
                            break;
                    }
                    break;
                // Only A2DP profile changes reach this case. Connected and connecting are only
                // logged, while disconnecting and disconnected each post a different code through
                // a different view method.
                case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED:
                    Log.d(TAG, "onReceive: ACTION_CONNECTION_STATE_CHANGED");
                    int blueState = intent.getIntExtra(BluetoothA2dp.EXTRA_STATE, -1);
                    final BluetoothDevice device1 = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    switch (blueState) {
                        case BluetoothProfile.STATE_CONNECTED:
                            Log.i(TAG, "device: " + device1.getName() + " connected");
                            break;
                        case BluetoothProfile.STATE_CONNECTING:
                            Log.i(TAG, "device: " + device1.getName() + " connecting");
                            break;
                        case BluetoothProfile.STATE_DISCONNECTED:
                            Log.i(TAG, "device: " + device1.getName() + " disconnected");
                            HandleMain.post(new Runnable() {
                                @Override
                                public void run() {
                                    view.bleStateChange(BLE_DISCONNECT);
                                }
                            });
                            break;
                        case BluetoothProfile.STATE_DISCONNECTING:
                            Log.i(TAG, "device: " + device1.getName() + " disconnecting");
                            HandleMain.post(new Runnable() {
                                @Override
                                public void run() {
                                    view.linkStateChange(device1, LINK_FAILURE);
                                }
                            });
                            break;
                        default:
                            break;
                    }
                    break;
                case BluetoothA2dp.ACTION_PLAYING_STATE_CHANGED:
                    Log.d(TAG, "onReceive: ACTION_PLAYING_STATE_CHANGED");
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    Log.d(TAG, "onReceive: ACTION_DISCOVERY_FINISHED");
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                    Log.d(TAG, "onReceive: ACTION_DISCOVERY_STARTED");
                    break;
                // ACTION_FOUND comes from classic discovery, started only by classicDiscovery. The
                // log records whether the name has the "OGM_" prefix, but nothing is sent to the
                // view.
                case BluetoothDevice.ACTION_FOUND:
                    BluetoothDevice dev = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short) 0);
                    Log.d(TAG, "onReceive: ACTION_FOUND device:" + dev.getName() + " rssi:" + rssi + " ex:" + (dev.getName() != null && dev.getName().startsWith("OGM_")));
                    break;
                case BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED:
                    Log.d(TAG, "onReceive: ACTION_CONNECTION_STATE_CHANGED");
                    Log.d(TAG, "onReceive: ACTION_CONNECTION_STATE_CHANGED state:" + intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1) + " prestate:" + intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_CONNECTION_STATE, -1) + " device:" + (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void detach() {
        unregisterBrocaster();
        super.detach();
    }

    private void unregisterBrocaster() {
        // This test matches the Activity-or-Service check in addView, so unregisterReceiver is
        // called on the same kind of view that was registered.
        if ((this.view != null && this.view instanceof Activity) || this.view instanceof Service) {
            ((Context) this.view).unregisterReceiver(receiver);
        }
    }

    /**
     * BluetoothAdapter.enable returns before the radio is on; the outcome reaches the view later
     * as BLE_ON through the ACTION_STATE_CHANGED broadcast.
     */
    void openBle() {
        if (adapter != null) {
            adapter.enable();
        }
    }

    boolean bleIsOpen(){
        boolean isEnable = false;
        if (adapter != null) {
            isEnable = adapter.isEnabled();
        }
        return isEnable;
    }

    /**
     * A scan always begins with no GATT link: any running scan is cancelled and the current
     * connection is closed before fastBleScan starts.
     */
    void startScan() {
        stopScan();
        realeaseBLE();
         fastBleScan();
    }

    void stopScan() {
        // cancelScan is called only when BleManager reports a state other than idle.
        if (BleManager.getInstance().getScanSate() != BleScanState.STATE_IDLE) {
            BleManager.getInstance().cancelScan();
        }
    }

    private void leScan() {
        if (adapter != null) {
            adapter.startLeScan(scanCallback);
        }
    }

    private void classicDiscovery() {
        if (adapter != null) {
            adapter.startDiscovery();
        }
    }

    /**
     * The scan callbacks call the view directly rather than posting through HandleMain. Only
     * devices with a non-null name starting with "OGM_" are passed to view.scanResult, together
     * with their RSSI.
     */
    private void fastBleScan() {
        BleManager.getInstance().
                scan(new BleScanCallback() {
                    @Override
                    public void onScanFinished(List<BleDevice> scanResultList) {
                        view.scanFinish();
                    }

                    @Override
                    public void onScanStarted(boolean success) {
                        view.scanStart();
                    }

                    @Override
                    public void onScanning(final BleDevice bleDevice) {
                        if (bleDevice != null && bleDevice.getDevice() != null && bleDevice.getName() != null && bleDevice.getName().startsWith("OGM_")) {
                            view.scanResult(bleDevice.getDevice(), bleDevice.getRssi());
                        }
                    }
                });
    }

    /**
     * If mBSLinkGatt already belongs to an equal device, LINK_SUCCEED is posted without
     * reconnecting. Otherwise connectGatt with autoConnect false starts a new connection, whose
     * result arrives in bluetoothGattCallback, and the new client replaces the reference in
     * mBSLinkGatt.
     */
    void linkBle(BluetoothDevice device) {
        stopScan();
        if (!isConnect(device)) {
            mBSLinkGatt = device.connectGatt(context, false, bluetoothGattCallback);
        } else {
            HandleMain.post(new Runnable() {
                @Override
                public void run() {
                    view.linkStateChange(null, LINK_SUCCEED);
                }
            });
        }
    }

    /**
     * Returns true only while mBSLinkGatt exists for an equal device. It does not ask for the live
     * link state; realeaseBLE is what makes it false. Any exception is printed and gives false.
     */
    boolean isConnect(BluetoothDevice device) {
        try {
            if (mBSLinkGatt != null && mBSLinkGatt.getDevice() != null) {
                return mBSLinkGatt.getDevice().equals(device);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    boolean hadLinkGatt() {
        return mBSLinkGatt != null ? true : false;
    }

    void readVersion() {

    }

    /**
     * Needs a connection whose services have been discovered. It enables notifications on the
     * characteristic, then writes the command bytes from getComm to that same characteristic. The
     * descriptor ID equals the characteristic UUID, so the descriptor write happens only if the
     * characteristic holds a descriptor with that UUID. Replies arrive through
     * onCharacteristicChanged and addBloodSugar.
     */
    void readHisData() {
        String serviceID = "11223344-5566-7788-99AA-BBCCDDEEFF00";
        String notifyID = "00004A5B-0000-1000-8000-00805F9B34FB";
        String descriptorID = "00004A5B-0000-1000-8000-00805F9B34FB";
        notifyData(serviceID, notifyID, descriptorID);
        writeData(serviceID, "00004A5B-0000-1000-8000-00805F9B34FB", getComm("26445A2000200635353532350D"));
    }

    /**
     * The result is reported asynchronously as ACTION_BOND_STATE_CHANGED to the receiver, which
     * forwards "BLEsmart_" devices through sendBPBongStateChange.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void createBond(BluetoothDevice btDevice) {
        Log.i(TAG, "createBond:" + btDevice.getName());
        btDevice.createBond();
    }

    public void removeBond(BluetoothDevice btDevice) {
        try {
            // removeBond is not part of the public BluetoothDevice API, so it is looked up and
            // invoked by reflection. The boolean result is not used, and any failure is only
            // printed.
            Method removeBond = BluetoothDevice.class.getMethod("removeBond");
            removeBond.setAccessible(true);
            boolean returnValue = (boolean) removeBond.invoke(btDevice);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 十六进制字符串转byte数组
     *
     * @param str
     * @return
     */
    private byte[] getComm(String str) {
        // Each pair of hex digits becomes one byte; for example, "4A5B" gives {74, 91}. With an
        // odd length, the last digit is skipped and the final byte stays 0, so "0D1" gives {13,
        // 0}. Byte.parseByte rejects values above 127, so any pair from "80" to "FF" throws
        // NumberFormatException.
        byte[] target = new byte[(str.length() + 1) / 2];
        char[] chars = str.toCharArray();
        for (int p = 0; p + 1 < chars.length; p += 2)
            target[p / 2] = Byte.parseByte("" + chars[p] + chars[p + 1], 16);
        return target;
    }

    /**
     * The hex strings are built only for the log line. If the service or characteristic has not
     * been discovered, getService or getCharacteristic yields null and the resulting exception is
     * printed, with nothing sent to the view. The write outcome arrives in onCharacteristicWrite.
     */
    private void writeData(final String serviceID, final String charadID, byte[] value) {
        try {
            if (mBSLinkGatt != null) {
                String[] strs = new String[value.length];
                for (int i = 0; i < strs.length; i++) {
                    strs[i] = Integer.toHexString(getInt(value[i]));
                }
                Log.d(TAG, "writeData: sid:" + serviceID + " did:" + charadID + " data:" + Arrays.toString(strs));
                BluetoothGattCharacteristic characteristic = mBSLinkGatt.getService(UUID.fromString(serviceID)).getCharacteristic(UUID.fromString(charadID));
                characteristic.setValue(value);
                mBSLinkGatt.writeCharacteristic(characteristic);
            } else {
                Log.e(TAG, "writeData: mBSLinkGatt == null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Converts a signed byte to its unsigned value for hex logging: -1 gives 255, -128 gives 128,
     * and 13 stays 13.
     */
    private static int getInt(byte bData) {
        return bData < 0 ? bData + 256 : bData;
    }

    /**
     * setCharacteristicNotification only enables local delivery of notifications; writing
     * ENABLE_NOTIFICATION_VALUE to the descriptor is what turns them on at the device. A missing
     * service posts LoadEvent(1003) on EventBus and returns. A missing characteristic throws at
     * getDescriptors, and that exception is only printed.
     */
    private void notifyData(String serviceID, String mCharacterUUID, String mDescriptorID) {
        try {
            Log.d(TAG, "notifyData: ");
            if (mBSLinkGatt != null) {
                BluetoothGattService mService = mBSLinkGatt.getService(UUID.fromString(serviceID));
                if (mService == null) {
                    Log.e(TAG, "notifyData: service==null");
                    EventBus.getDefault().post(new LoadEvent(1003));
                    return;
                }
                List<BluetoothGattCharacteristic> characteristics = mService.getCharacteristics();
                Log.d(TAG, "notifyData: characteristics.size:" + characteristics.size());
                for(BluetoothGattCharacteristic character : characteristics) {
                    Log.d(TAG, "notifyData: " + character.getUuid());
                }
                BluetoothGattCharacteristic characteristic = mService.getCharacteristic(UUID.fromString(mCharacterUUID));
                List<BluetoothGattDescriptor> bluetoothGattDescriptors = characteristic.getDescriptors();
                Log.d(TAG, "notifyData: descriptors.size:" + bluetoothGattDescriptors.size());
                for(BluetoothGattDescriptor descriptor : bluetoothGattDescriptors) {
                    Log.d(TAG, "notifyData: " + descriptor.getUuid());
                }
                mBSLinkGatt.setCharacteristicNotification(characteristic, true);
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(mDescriptorID));

                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    mBSLinkGatt.writeDescriptor(descriptor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assembles one transfer from notification chunks. A chunk that begins with the start marker
     * clears the buffer; any other chunk whose last byte is CR marks the end. The chunk is
     * appended in either case, and on the end chunk the whole buffer is parsed and posted to
     * view.obtainHisData. For example, "&DZ …" then "…\r" gives one parse over both chunks.
     * valueList is not cleared after posting; the next start chunk clears it.
     */
    private void  addBloodSugar(byte[] temps) {
        boolean isEnd = false;
        if (isStart(temps)) {
            valueList.clear();
            isEnd = false;
        } else {
            if(temps.length > 0) {
                if (isEnd(temps[temps.length - 1])) {
                    isEnd = true;
                }
            }
        }
        for(byte temp : temps) {
            valueList.add(temp);
        }
        if (isEnd) {
            final List<BloodSugarBean> list;
            List<Byte> newList = new ArrayList<>();
            for (Byte by : valueList) {
                newList.add(by.byteValue());
            }
            Log.d(TAG, "addBloodSugar: " + newList.toString());
            list = parseBean(newList);
            HandleMain.post(new Runnable() {
                @Override
                public void run() {
                    view.obtainHisData(list);
                }
            });
        }
    }

    /**
     * Each byte is cast straight to char, so bytes below 128 map to the same code and negative
     * bytes map to chars from U+FF80 to U+FFFF. The text is split on char 30, and the first and
     * last pieces are dropped as non-record segments. For example, "A␞B␞C␞D" parses B and C. split
     * removes trailing empty strings, so "A␞B␞" yields only [A, B], and both are skipped.
     */
    private List<BloodSugarBean> parseBean(List<Byte> list) {
        List<BloodSugarBean> beanList = new ArrayList<>();
        String data = "";
        for(byte by : list) {
            data += (char)by;
        }
        Log.d(TAG, "parseBean: data:" + data);
        // The split pattern is the single character with code 30, which is not a regex
        // metacharacter, so it matches literally.
        String[] strs = data.split(String.valueOf((char)30));


        for (int i = 0; i < strs.length; i++) {//首尾两段不包含血糖记录
            if (i == 0 || i == strs.length - 1) {
                continue;
            } else {
                BloodSugarBean bean = parseBean(strs[i]);
                if (bean != null) {
                    beanList.add(bean);
                }
            }
        }

        return beanList;
    }

    /**
     * Trims the record and splits it on single spaces into time, value and type; fields after the
     * third are ignored. Runs of spaces produce empty fields, which then fail parsing. A record is
     * kept only if all three checks pass. For example, a valid time with "120 1" gives value 120
     * and status 2.
     */
    private BloodSugarBean parseBean(String s) {
        s = s.trim();
        String[] strs = s.split(" ");
        if (strs.length < 3) {
            return null;
        }
        String timeStr = null;
        String valueStr = null;
        String typeStr = null;
        for (int i = 0; i < 3; i++) {
            switch (i) {
                case 0:
                    timeStr = strs[i];
                    break;
                case 1:
                    valueStr = strs[i];
                    break;
                case 2:
                    typeStr = strs[i];
                    break;
            }
        }
        long dateTime = parseTime(timeStr);
        int value = parseValue(valueStr);
        int type = parseType(typeStr);

        // parseValue never returns less than 10 on success, so value > 0 fails only when the
        // number could not be parsed. A time at or before the epoch is rejected together with
        // parse failures.
        if (dateTime > 0 && value > 0 && type > -1) {
            BloodSugarBean bloodSugarBean = new BloodSugarBean();
            bloodSugarBean.setTime(dateTime);
            bloodSugarBean.setValueFromMgDl(value);
            bloodSugarBean.setStatus(type);
            return bloodSugarBean;
        }

        return null;
    }

    /**
     * Maps device type codes to status values: "0" gives 0, "1" gives 2 and "2" gives 1. Every
     * other code, "12" included, gives -1, which makes parseBean drop the record.
     */
    private int parseType(String typeStr) {
        int status;
        switch (typeStr) {
            case "0":
                status = 0;
                break;
            case "1":
                status = 2;
                break;
            case "2":
                status = 1;
                break;
            case "12":
                return -1;
            default:
                return -1;
        }

        return status;
    }

    /**
     * Returns -1 for non-numeric text. Otherwise it clamps the number to the range 10 to 600: "5"
     * and "-3" both become 10, and "750" becomes 600, so negative readings are kept as 10.
     */
    private int parseValue(String valueStr) {
        int value;
        try {
            value = Integer.parseInt(valueStr);
        } catch (NumberFormatException e) {
            return -1;
        }
        if (value < 10) {
            value = 10;
        }
        if (value > 600) {
            value = 600;
        }

        return value;
    }

    /**
     * Parses a ten-digit month-day-year-hour-minute string in the default time zone.
     * SimpleDateFormat is lenient by default, so an out-of-range field rolls over instead of
     * failing, and parse(String) ignores text after the pattern. The two-digit year is resolved
     * into a window that runs from 80 years before to 20 years after the current time. Any
     * failure, including null input, returns -1.
     */
    private long parseTime(String timeStr) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMddyyHHmm");
        Date date;
        try {
            date = dateFormat.parse(timeStr);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    private boolean isDataStart(byte data) {
        // Byte 30 is the same separator that parseBean(List) splits records on.
        if (data == 30) {
            return true;
        }
        return false;
    }

    /**
     * 数据包以 "&DZ " 开头
     *
     * @param temps
     * @return
     */
    private boolean isStart(byte[] temps) {
        boolean isStart = false;
        // The length must be greater than 4, so a chunk made only of the four marker bytes is not
        // treated as a start and does not clear valueList.
        if (temps.length > 4) {
            if (temps[0] == 38 && temps[1] == 68 && temps[2] == 90 && temps[3] == 32) {
                isStart = true;
            }
        }

        return isStart;
    }

    /**
     * 回车符(CR)表示数据结束
     *
     * @param temp
     * @return
     */
    private boolean isEnd(byte temp) {
        // addBloodSugar passes only the last byte of a chunk, so a CR in the middle of a chunk
        // does not end the transfer.
        if (temp == 13) {
            return true;
        }
        return false;
    }

    /**
     * The only path to onCharacteristicRead, which just logs the value. A service that is not yet
     * discovered causes an exception that is printed.
     */
    private void readData(String serviceID, String mCharacterUUID) {
        try {
            if (mBSLinkGatt != null) {
                BluetoothGattService mService = mBSLinkGatt.getService(UUID.fromString(serviceID));
                List<BluetoothGattCharacteristic> chars = mService.getCharacteristics();
                for (int j = 0; j < chars.size(); j++) {
                    Log.d(TAG, "readData: " + chars.get(j).getUuid());
                }
                BluetoothGattCharacteristic characteristic = mService.getCharacteristic(UUID.fromString(mCharacterUUID));
                Log.d(TAG, "readData: " + mBSLinkGatt + " " + characteristic);
                mBSLinkGatt.readCharacteristic(characteristic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disconnects, closes and clears mBSLinkGatt, so later calls with no connection do nothing. It
     * is called from startScan, from GATT callback threads and from outside. A
     * NullPointerException is only printed; any other exception is also passed to MyCrashReport.
     */
    public void realeaseBLE() {
        try {
            if (mBSLinkGatt != null) {
                mBSLinkGatt.disconnect();
                mBSLinkGatt.close();
                mBSLinkGatt = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof NullPointerException) {
            } else {
                MyCrashReport.reportCaughtException(CuApplication.getContext(), e);
            }
        }
    }

    /**
     * Removes any pending timeout first, so at most one READHIS_TIMEOUT is queued. Each successful
     * write restarts the 6000 ms window.
     */
    private void addReadTimeout() {
        removeReadHisTimeout();
        handler.sendEmptyMessageDelayed(READHIS_TIMEOUT, 6000);
    }

    private void removeReadHisTimeout() {
        if (handler.hasMessages(READHIS_TIMEOUT)) {
            handler.removeMessages(READHIS_TIMEOUT);
        }
    }

    /**
     * Posts the raw bond state only for devices whose name starts with "BLEsmart_". A null device
     * or a null name posts nothing.
     */
    private void sendBPBongStateChange(int state, BluetoothDevice device) {
        if (device != null && device.getName() != null &&
                device.getName().startsWith("BLEsmart_")) {
            EventBus.getDefault().post(new BpBondStateChangeEvent(state));
        }
    }
}
