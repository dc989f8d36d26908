/*
 * Drives a Bluetooth LE blood-pressure monitor through the FastBle BleManager singleton: scanning,
 * connecting, and subscribing to indications on the standard Blood Pressure service (0x1810) and
 * its measurement characteristic (0x2A35). Each indicated packet is parsed into a
 * BloodPressureSaveRequest, stored through the data providers, and handed to the
 * ObtainDataCallBack on the main thread. The callback is then cleared, so one request yields one
 * result. obtainBPData arms a 3-second main-thread timeout that the first packet cancels; if
 * nothing arrives, the timeout reports onErr. Static helpers find bonded meters by name and create
 * or remove bonds by reflection.
 */
package cn.dalmero.cucurbithealth.utils.device.bp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.data.privider.BPBDAProvide;
import cn.dalmero.cucurbithealth.data.privider.BPDataProvide;
import cn.dalmero.cucurbithealth.model.http.request.monitor.BloodPressureSaveRequest;
import cn.dalmero.cucurbithealth.utils.device.FastBleInit;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.dalmero.library.utils.common.StringUtils;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Set;

public class DeviceOmronManager {
    private final static String TAG = "DeviceOmronManager";

    private static DeviceOmronManager instance;
    /**
     * Time stamp of the last parsed record in ms, or -1 before any record; parseData bumps a new
     * stamp by 1 ms when it equals this, so two records in a row never share a time.
     */
    private long beforTime = -1;
    /**
     * Listener for the current obtainBPData request; it is nulled after a result or parse error is
     * delivered, so later packets with no new request reach no one.
     */
    private ObtainDataCallBack obtainDataCallBack;

    public interface ObtainDataCallBack {
        void obtainData(BloodPressureSaveRequest bloodPressureSaveRequest);
        /**
         * Called on the main thread when a packet is too short to parse or when no packet arrives
         * before the timeout.
         */
        void onErr();
    }

    private DeviceOmronManager() {
        // The handler must exist before any timeout is armed; it is bound to the main looper, so
        // timeout and result callbacks run on the UI thread.
        mHandler = new MyHandler(this);
        initFastble();
    }

    public static DeviceOmronManager getInstance(){
        // Double-checked creation: the outer test avoids locking once the instance exists, and the
        // inner one stops two threads that both saw null from building two managers.
        if(instance == null){
            synchronized (DeviceOmronManager.class){
                if(instance == null){
                    instance = new DeviceOmronManager();
                }
            }
        }
        return instance;
    }

    private void initFastble(){
        FastBleInit.init();
    }

    public void startScan(BleScanCallback bleScanCallback){
        BleManager.getInstance().scan(bleScanCallback);
    }

    public void stopScan(){
        // Cancel is only issued while a scan is running; from the idle state nothing is called.
        if(BleManager.getInstance().getScanSate() != BleScanState.STATE_IDLE){
            BleManager.getInstance().cancelScan();
        }
    }

    public void connect(BleDevice bleDevice, BleGattCallback callback) {
        BleManager.getInstance().connect(bleDevice, callback);
    }

    public void disConnect(BleDevice bleDevice){
        BleManager.getInstance().disconnect(bleDevice);
    }

    public void obtainBPData(final BleDevice bleDevice, final ObtainDataCallBack obtainDataCallBack){
        // The timeout is armed before subscribing, so a subscription that never delivers data
        // still ends in onErr after OBTAIN_TIMEOUT_T ms.
        addTimeout();
        setObtainDataCallBack(obtainDataCallBack);
        // Each indication carries one record; a failure to subscribe is only logged, which leaves
        // the timeout to report the error.
        BleManager.getInstance().indicate(bleDevice, "00001810-0000-1000-8000-00805f9b34fb", "00002A35-0000-1000-8000-00805f9b34fb", new BleIndicateCallback() {
            @Override
            public void onIndicateSuccess() {
                Log.d(TAG, "readHis onIndicateSuccess: ");
            }

            @Override
            public void onIndicateFailure(BleException exception) {
                Log.d(TAG, "readHis onIndicateFailure: ");
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                Log.d(TAG, "readHis onCharacteristicChanged: " + Arrays.toString(data));
                // Any packet, valid or not, cancels the pending timeout, so the timeout does not
                // fire after this packet has been handled.
                removeTimeout();
                final BloodPressureSaveRequest bloodPressureSaveRequest = parseData(data);
                // Null means the packet was null or shorter than 18 bytes; the callback is checked
                // again inside the posted runnable because it may be cleared before the runnable
                // runs.
                if(bloodPressureSaveRequest == null){
                    if(DeviceOmronManager.this.obtainDataCallBack != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(DeviceOmronManager.this.obtainDataCallBack != null){
                                    DeviceOmronManager.this.obtainDataCallBack.onErr();
                                    DeviceOmronManager.this.obtainDataCallBack = null;
                                }
                            }
                        });
                    }
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The device name, not its address, is passed on; saveBpBDA keeps only
                            // names with the expected prefix.
                            saveBpBDA(bleDevice == null ? "" : bleDevice.getName());
                            saveBpDeviceData(bloodPressureSaveRequest);
                            if(DeviceOmronManager.this.obtainDataCallBack != null){
                                DeviceOmronManager.this.obtainDataCallBack.obtainData(bloodPressureSaveRequest);
                                // Cleared so that further packets on the same subscription store
                                // their data but notify nobody.
                                DeviceOmronManager.this.obtainDataCallBack = null;
                            }
                        }
                    });
                }
            }
        });
    }

    private void saveBpDeviceData(BloodPressureSaveRequest bloodPressureSaveRequest) {
        BPDataProvide.getInstance(CuApplication.getApplication()).addBPData(bloodPressureSaveRequest);
    }

    private void saveBpBDA(String bda) {
        // Empty names, including the empty string used when bleDevice is null, store nothing.
        if(StringUtils.isEmpty(bda)){
            return;
        }
        // Names with the fixed prefix are stored with the prefix removed, e.g.
        // "BLEsmart_00000325ABC" becomes "ABC"; names without it are ignored.
        if(bda.startsWith("BLEsmart_00000325")){
            bda = bda.replace("BLEsmart_00000325","");
            BPBDAProvide bpbdaProvide = BPBDAProvide.getInstance(CuApplication.getApplication());
            bpbdaProvide.addBda(bda);
        }
    }

    private BloodPressureSaveRequest parseData(byte[] data){
        // Fixed offsets up to index 15 are read below, so anything under 18 bytes is rejected as
        // null.
        if(data == null || data.length < 18){
            return null;
        }
        boolean unit = (data[0] & 0x01) == 0x00; // true --->mmHg, false---> kPa
        boolean newdata = (data[0] & 0x02) != 0; // true ---> the record carries a time stamp
        boolean pulseBool = (data[0] & 0x04) != 0;
        boolean userBool = (data[0] & 0x08) != 0;
        boolean measureBool = (data[0] & 0x10) != 0;

        // Systolic, diastolic and mean pressure are each a 16-bit SFLOAT in little-endian byte
        // order; see readHealthFloat16.
        float unitss = readHealthFloat16(data[1],data[2]);
        float unitd = readHealthFloat16(data[3],data[4]);
        float unitm = readHealthFloat16(data[5],data[6]);
        // Year is an unsigned little-endian 16-bit value, e.g. bytes 0x10,0x02 give 0x0210 = 528.
        int year = (data[7] & 0xff) | (data[8] & 0xff) << 8;//year
        // Month through second are single bytes; month is 1-based here and is shifted to
        // Calendar's 0-based month below.
        int month = data[9];//month
        int day = data[10];//day
        int hour = data[11];//hour
        int min = data[12];//min
        int sec = data[13];//sec
        // Pulse rate is read from bytes 14 and 15 as another SFLOAT.
        float pulse2 = readHealthFloat16(data[14],data[15]);
        // kPa readings are converted to whole mmHg, so all three pressures leave this method in
        // mmHg.
        if(!unit){
            unitss = kapTommhg(unitss);
            unitd = kapTommhg(unitd);
            unitm = kapTommhg(unitm);
        }
        long timeStamp = -1;
        // Calendar.getInstance starts at the current moment and the millisecond field is never
        // set, so the stamp carries the current millisecond on top of the device's seconds.
        if(newdata){
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR,year);
            calendar.set(Calendar.MONTH,month - 1);
            calendar.set(Calendar.DAY_OF_MONTH,day);
            calendar.set(Calendar.HOUR_OF_DAY,hour);
            calendar.set(Calendar.MINUTE,min);
            calendar.set(Calendar.SECOND,sec);
            timeStamp = calendar.getTimeInMillis();
        }
        // When there is no device time, or the Calendar result is not positive, the phone's
        // current time is used.
        if(timeStamp <= 0){
            timeStamp = System.currentTimeMillis();
        }
        // E.g. if two packets both resolve to 1000 ms, the second one becomes 1001.
        if(beforTime == timeStamp){
            timeStamp ++;
        }
        beforTime = timeStamp;
        BloodPressureSaveRequest bloodPressureSaveRequest = new BloodPressureSaveRequest();
        bloodPressureSaveRequest.setDataTime(timeStamp);
        // Values are rounded to whole numbers; the mean pressure is not stored.
        bloodPressureSaveRequest.setDiastolic(Math.round(unitd));
        bloodPressureSaveRequest.setHeartRate(Math.round(pulse2));
        bloodPressureSaveRequest.setSystolic(Math.round(unitss));
        return bloodPressureSaveRequest;
    }

    private float kapTommhg(float unitss) {
        // 101.325 kPa equals 760 mmHg; e.g. 16.0 kPa gives 12160 / 101.325 ≈ 120.01, which rounds
        // to 120.
        unitss = (float) Math.round((unitss * 760.0) / 101.325);
        return unitss;
    }

    /**
     * Reads the low width bits as two's complement: with width 12, 0xFFF has sign bit 0x800 set
     * and becomes -(0x800 - 0x7FF) = -1, while 0x7FF stays 2047.
     */
    private static int unsignedToSigned(int unsigned, int width) {
        int signBit = 1 << (width - 1);
        if ((unsigned & signBit) != 0) {
            unsigned = -1 * (signBit - (unsigned & (signBit - 1)));
        }
        return unsigned;
    }

    /**
     * 浮点数据转换
     * @param dataByte1
     * @param dataByte2
     * @return
     */
    public static float readHealthFloat16(byte dataByte1,byte dataByte2) {

        // The 12-bit mantissa is the first byte plus the low nibble of the second, and the
        // exponent is the high nibble; e.g. bytes 0xDC,0xF4 give mantissa 0x4DC = 1244 and
        // exponent 0xF = -1, so the value is 124.4.
        int mantissa = unsignedToSigned((dataByte1 & 0xff)
                + ((dataByte2 & 0x0f) << 8), 12);
        int exponent = unsignedToSigned((dataByte2 & 0xff) >> 4, 4);
        double tmp = mantissa * Math.pow(10, exponent);
        return (float) tmp;
    }

    /**
     * Created in the constructor; it posts result callbacks and carries the delayed timeout
     * message.
     */
    private MyHandler mHandler;

    public ObtainDataCallBack getObtainDataCallBack() {
        return obtainDataCallBack;
    }

    public void setObtainDataCallBack(ObtainDataCallBack obtainDataCallBack) {
        this.obtainDataCallBack = obtainDataCallBack;
    }

    private static final int OBTAIN_GET = 1002;
    private static final int OBTAIN_TIMEOUT = 1001;
    private static final int OBTAIN_GET_T = 1000;
    /**
     * Delay in milliseconds before OBTAIN_TIMEOUT is delivered.
     */
    private static final int OBTAIN_TIMEOUT_T = 3000;

    private static class MyHandler extends Handler {
        /**
         * The soft reference keeps the handler from holding the manager strongly; if the reference
         * is cleared, the timeout does nothing.
         */
        SoftReference<DeviceOmronManager> softReference;

        MyHandler(DeviceOmronManager deviceOmronManager) {
            super(Looper.getMainLooper());
            softReference = new SoftReference<>(deviceOmronManager);
        }

        @Override
        public void handleMessage(Message msg) {
            DeviceOmronManager deviceOmronManager = softReference.get();
            // Only OBTAIN_TIMEOUT is acted on; other message codes are ignored.
            switch (msg.what){
                case OBTAIN_TIMEOUT:
                    if(deviceOmronManager != null){
                        deviceOmronManager.sendTimeout();
                    }
                    break;
            }
        }
    }

    private void sendTimeout() {
        // Reports the timeout to the current callback, if any, and leaves the callback field as it
        // is.
        if(obtainDataCallBack != null){
            obtainDataCallBack.onErr();
        }
    }

    private void addTimeout(){
        // Cancelling first means a repeated call restarts the 3-second window instead of stacking
        // a second timeout.
        removeTimeout();
        mHandler.sendEmptyMessageDelayed(OBTAIN_TIMEOUT,OBTAIN_TIMEOUT_T);
    }

    public void removeTimeout(){
        if(mHandler.hasMessages(OBTAIN_TIMEOUT)){
            mHandler.removeMessages(OBTAIN_TIMEOUT);
        }
    }

    public static BluetoothDevice checkBpBondDevice(){
        // Returns the first bonded device, in the set's iteration order, whose name contains
        // "BLEsmart_", or null if none match; unnamed devices are skipped.
        Set<BluetoothDevice> bluetoothDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        for (BluetoothDevice bluetoothDevice : bluetoothDevices) {
            if(bluetoothDevice != null){
                String name = bluetoothDevice.getName();
                if(name != null && name.contains("BLEsmart_")){
                    return bluetoothDevice;
                }
            }
        }
        return null;
    }

    public static BluetoothDevice checkBpBondDevice(String bleName){
        // Uses an exact, case-sensitive name match; an empty name returns null without querying
        // the adapter.
        if(StringUtils.isEmpty(bleName)){
            return null;
        }
        Set<BluetoothDevice> bluetoothDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        for (BluetoothDevice bluetoothDevice : bluetoothDevices) {
            if(bluetoothDevice != null){
                String name = bluetoothDevice.getName();
                if(name != null && name.equals(bleName)){
                    return bluetoothDevice;
                }
            }
        }
        return null;
    }

    public static void createBond(BluetoothDevice btDevice)
    {

        try
        {
            // createBond is looked up and invoked by reflection; its boolean result is discarded,
            // and any exception is printed and swallowed, so the caller gets no sign of success.
            Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
            createBondMethod.setAccessible(true);
            ((Boolean) createBondMethod.invoke(btDevice)).booleanValue();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    public static boolean removeBond(BluetoothDevice btDevice)
    {
        try
        {
            // Reflective call to removeBond that returns its result, or false if the lookup or
            // call throws.
            Method removeBondMethod = BluetoothDevice.class.getMethod("removeBond");
            removeBondMethod.setAccessible(true);
            return (Boolean) removeBondMethod.invoke(btDevice);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

}
