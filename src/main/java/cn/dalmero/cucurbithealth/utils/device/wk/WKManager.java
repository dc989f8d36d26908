/*
 * Wraps a Bluetooth LE wristband behind one process-wide object: it scans through FastBle,
 * connects and disconnects through BluetoothLeService, and sends settings, reminders, message
 * text, find-device and data requests through the device library's singletons, almost always
 * posting the work through HandleMain. The constructor binds the service, installs default send
 * callbacks, registers a broadcast receiver and initialises FastBle, so the first getInstance call
 * sets everything up. Heart-rate readings reach the app through the inner GattHelperListener,
 * which is added once to the service and forwards each non-zero value to the stored HeartListener
 * and to EventBus. Connection broadcasts drive the connect callback, the link-state events and a
 * time sync.
 */
package cn.dalmero.cucurbithealth.utils.device.wk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.dalmero.cucurbithealth.model.event.sport.HeartRateEvent;
import cn.dalmero.cucurbithealth.utils.HandleMain;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.device.BleDeviceLinkStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.FastBleInit;
import cn.dalmero.cucurbithealth.utils.device.HeartManager;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.huichenghe.bleControl.Ble.BleByteDataSendTool;
import com.huichenghe.bleControl.Ble.BleDataForBattery;
import com.huichenghe.bleControl.Ble.BleDataForDayData;
import com.huichenghe.bleControl.Ble.BleDataForFrame;
import com.huichenghe.bleControl.Ble.BleDataForOnLineMovement;
import com.huichenghe.bleControl.Ble.BleDataForQQAndOtherRemine;
import com.huichenghe.bleControl.Ble.BleDataForTarget;
import com.huichenghe.bleControl.Ble.BleDataforSyn;
import com.huichenghe.bleControl.Ble.BleForFindDevice;
import com.huichenghe.bleControl.Ble.BleForLIftUpRemind;
import com.huichenghe.bleControl.Ble.BleForPhoneAndSmsRemind;
import com.huichenghe.bleControl.Ble.BleForQQWeiChartFacebook;
import com.huichenghe.bleControl.Ble.BleForSitRemind;
import com.huichenghe.bleControl.Ble.BleGattHelperListener;
import com.huichenghe.bleControl.Ble.BleReadDeviceMenuState;
import com.huichenghe.bleControl.Ble.BleScanUtils;
import com.huichenghe.bleControl.Ble.BluetoothLeService;
import com.huichenghe.bleControl.Ble.DataSendCallback;
import com.huichenghe.bleControl.Ble.LocalDeviceEntity;
import com.huichenghe.bleControl.BleGattHelper;
import com.huichenghe.bleControl.Entity.sitRemindEntity;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

public class WKManager {

    /**
     * Item id that deleteLongSitRemind asks BleForSitRemind to remove.
     */
    public static final int SIT_REMIND_ID = 0;

    /**
     * Set by connect and fired with an empty array when the receiver sees the
     * connect-and-notify-ok broadcast; it stays null if connect is called before the service
     * exists.
     */
    private DataSendCallback mConnectCallback;

    private Context mContext;

    /**
     * Receives live heart-rate values; startHr(HeartListener) replaces any earlier listener, and
     * readings are dropped while it is null.
     */
    private HeartManager.HeartListener heartListener;

    private static WKManager instance ;

    /**
     * Guards addListener so the GATT helper is added to the service at most once; volatile because
     * it is read on the caller's thread and written inside a HandleMain runnable.
     */
    private volatile boolean hadAddHrFlag = false;

    /**
     * Single listener shared by startHr, stopHr and the GATT helper; its counter decides when the
     * heart-rate command is resent.
     */
    private GattHelperListener mHrListener = new GattHelperListener();

    /**
     * Lazily creates the shared instance with double-checked locking; the Context passed on the
     * first call is kept for good and later contexts are ignored.
     */
    public static WKManager getInstance(Context context){
        if(instance == null){
            synchronized (WKManager.class){
                if(instance == null){
                    instance = new WKManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Order matters: init must run before the receiver is registered, and both use mContext, so
     * the context is stored first.
     */
    private WKManager(Context context){
        mContext = context;
        init();
        registerReceiverForAllEvent();
    }

    /**
     * Binding triggers addListener once the service is up; the callbacks and HandleMain posts do
     * not wait for it.
     */
    private void init(){
        bindService();
        setCallBackNoNull();
        setHandlerInMain();
        initFastBle();
    }

    private void initFastBle(){
       FastBleInit.init();
    }


    //set default callback or others noNull
    private void setCallBackNoNull(){
        if (null != BleForLIftUpRemind.getInstance()){
            BleForLIftUpRemind.getInstance().setLiftUpListener(new DataSendCallback() {
                @Override
                public void sendSuccess(byte[] data) {
                    LogUtil.d("lysh_", "BleForLIftUpRemind sendSuccess data:" + Arrays.toString(data));
                }

                @Override
                public void sendFailed() {
                    LogUtil.d("lysh_", "BleForLIftUpRemind sendFailed");
                }

                @Override
                public void sendFinished() {
                    LogUtil.d("lysh_", "BleForLIftUpRemind sendSuccess");
                }
            });
        }

        if (null != BleForSitRemind.getInstance()){
            BleForSitRemind.getInstance().setOnSitDataRecever(new DataSendCallback() {
                @Override
                public void sendSuccess(byte[] data) {
                    LogUtil.d("lysh_", "BleForSitRemind sendSuccess data:" + Arrays.toString(data));
                }

                @Override
                public void sendFailed() {
                    LogUtil.d("lysh_", "BleForSitRemind sendFailed");
                }

                @Override
                public void sendFinished() {
                    LogUtil.d("lysh_", "BleForSitRemind sendSuccess");
                }
            });
        }

        if (null != BleDataForTarget.getInstance()){
            BleDataForTarget.getInstance().setSendCallback(new DataSendCallback() {
                @Override
                public void sendSuccess(byte[] data) {
                    LogUtil.d("lysh_", "BleDataForTarget sendSuccess data:" + Arrays.toString(data));
                }

                @Override
                public void sendFailed() {
                    LogUtil.d("lysh_", "BleDataForTarget sendFailed");
                }

                @Override
                public void sendFinished() {
                    LogUtil.d("lysh_", "BleDataForTarget sendFailed");
                }
            });
        }

    }

    /**
     * Touches three library singletons from runnables posted through HandleMain, so any of them
     * not yet created is created there rather than on the constructor's thread.
     */
    private void setHandlerInMain(){
        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                 BleDataForFrame.getInstance();
            }
        });

        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                BleForPhoneAndSmsRemind.getInstance();
            }
        });

        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                BleDataForOnLineMovement.getBleDataForOutlineInstance();
            }
        });
    }

    /**
     * If no service instance exists yet, starts it and blocks the calling thread for 500 ms before
     * the background retries in addCallBack begin.
     */
    private void startService(){
        final Intent intent = new Intent(mContext, BluetoothLeService.class);
        if (BluetoothLeService.getInstance() == null) {
            mContext.startService(intent);

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        addCallBack();
    }

    /**
     * Binds the BLE service and adds the GATT listener once it is connected.
     */
    private void bindService(){
        Intent intent = new Intent(mContext, BluetoothLeService.class);

        mContext.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                addListener();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, Context.BIND_AUTO_CREATE);
    }

    /**
     * Retries adding the GATT listener a few times in the background.
     */
    private void addCallBack(){
        new Thread(new Runnable() {

            int reAddTime = 3;

            @Override
            public void run() {
                try {
                    // addListener returns true as soon as the service exists, even before its
                    // posted runnable runs, which ends the loop early.
                    for(int i=0; i<reAddTime; ++i){
                        if(addListener()){
                            return;
                        }

                        Thread.sleep(500);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Each scan hit is converted into a LocalDeviceEntity with name, MAC, RSSI and raw scan record
     * and handed to the caller; start and finish notifications are ignored.
     */
    public void startScan(final BleScanUtils.OnDeviceScanFoundListener callback){
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onScanning(BleDevice result) {
                // With a null callback the scan still runs but every result is discarded.
                if(callback == null) {
                    return;
                }

                String name = result.getName();
                String address = result.getMac();
                int rssi = result.getRssi();
                byte[] scanRecord = result.getScanRecord();

                LocalDeviceEntity temp = new LocalDeviceEntity(name,
                        address, rssi, scanRecord);

                callback.OnDeviceFound(temp);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {

            }
        });
    }

    /**
     * stop scan ble device
     */
    public void stopScan(){
        // Cancels only when FastBle reports a scan in progress, so calling this while idle is a
        // no-op.
        if(BleManager.getInstance().getScanSate() != BleScanState.STATE_IDLE){
            BleManager.getInstance().cancelScan();
        }
    }

    /**
     * Does nothing, and keeps the old callback, when the service is not running; success is
     * reported later by the broadcast receiver, not by this call.
     */
    public void connect(LocalDeviceEntity deviceEntity, DataSendCallback callback){
        if(BluetoothLeService.getInstance() != null){
            mConnectCallback = callback;
            BluetoothLeService.getInstance().connect(deviceEntity);
        }
    }

    public void disConnect(){
        if(BluetoothLeService.getInstance() != null){
            BluetoothLeService.getInstance().disconnect();
        }
    }


    /**
     * The open flag becomes 1 or 0 in the sitRemindEntity; start, end and time are passed through
     * unchanged.
     */
    public  void setLongSitRemind(final boolean open,
                                  final String start, final String end,final int time){
        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                if (null != BleForSitRemind.getInstance()){
                    sitRemindEntity remindEntity = new sitRemindEntity(0, open ? 1 : 0, start, end, time);
                    BleForSitRemind.getInstance().setSitData(remindEntity);
                }
            }
        });
    }


    public void deleteLongSitRemind(){
        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                if (null != BleForSitRemind.getInstance()){
                    BleForSitRemind.getInstance().deleteThisItem(SIT_REMIND_ID);
                }
            }
        });
    }


    /**
     * Sends three openRemind calls in a fixed order, one per flag, each mapping true to 0x01 and
     * false to 0x00.
     */
    public void setMessageRemind(final boolean wechat, final boolean qq, final boolean other){
        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                if (null != BleForQQWeiChartFacebook.getInstance()){
                    BleForQQWeiChartFacebook.getInstance().openRemind((byte)9, wechat ? (byte)0x01 : (byte)0x00);
                    BleForQQWeiChartFacebook.getInstance().openRemind((byte)10, qq ? (byte)0x01 : (byte)0x00);
                    BleForQQWeiChartFacebook.getInstance().openRemind((byte)2, other ? (byte)0x01 : (byte)0x00);
                }
            }
        });

    }


    /**
     * Same pattern as setMessageRemind with a single flag and its own code.
     */
    public void setCallRemind(final boolean open){
        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                if (null != BleForQQWeiChartFacebook.getInstance()){
                    BleForQQWeiChartFacebook.getInstance().openRemind((byte)3, open ? (byte)0x01 : (byte)0x00);
                }
            }
        });

    }


    public void setHandRemind(final boolean open){
        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                if (null != BleForQQWeiChartFacebook.getInstance()){
                    BleForQQWeiChartFacebook.getInstance().openRemind((byte)6, open ? (byte)0x01 : (byte)0x00);

                }
            }
        });

    }

    /**
     * start hr monitor
     */
    public void startHr(){
        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                addListener();

                if(BleByteDataSendTool.getInstance() != null){
                    mHrListener.resetCount();
                    BleByteDataSendTool.getInstance().judgeTheDataLengthAndAddToSendByteArray(new byte[]{});
                }
            }
        });
    }

    /**
     * Stores the listener before starting, so the first readings after the command can already
     * reach it.
     */
    public void startHr(HeartManager.HeartListener heartListener){
        this.heartListener = heartListener;
        startHr();
    }

    /**
     * Adds all bytes in a wrapping byte, so the result is the low 8 bits of the sum; for {0x7F,
     * 0x02} the sum is 0x81, returned as -127.
     */
    private byte crc8(byte[] data){
        byte crc = 0;
        for(byte byte1 : data){
            crc += byte1;
        }
        crc = (byte) (crc & 0x00FF);
        return crc;


    }

    /**
     * stop hr monitor
     */
    public void stopHr() {
        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                //stop Hr monitor
                if (BleByteDataSendTool.getInstance() != null) {
                    mHrListener.setStop();
                    BleByteDataSendTool.getInstance().judgeTheDataLengthAndAddToSendByteArray(new byte[]{});
                }
            }
        });

    }

    /**
     * Installs the caller's listener before requesting the day data, so the reply is delivered to
     * it; both steps share one posted runnable and keep that order.
     */
    public void getSteps(final DataSendCallback callback){
        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                //get data
                BleDataForDayData.getDayDataInstance(mContext).setOnDayDataListener(callback);
                BleDataForDayData.getDayDataInstance(mContext).getDayData();
            }
        });

    }
    /**
     * Only replaces the day-data listener without sending a request, so later day-data replies go
     * to this callback.
     */
    public void setStepListener(final DataSendCallback callback){
        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                //get data
                BleDataForDayData.getDayDataInstance(mContext).setOnDayDataListener(callback);
            }
        });

    }


    /**
     * Runs directly on the calling thread, unlike the other requests, and sends command 0x26 with
     * an empty payload of length 0 after installing the listener.
     */
    public void getThreeDayStep(final DataSendCallback callback) {
        //get three day data
        BleDataForDayData.getDayDataInstance(mContext).setOnDayDataListener(callback);
        if (BleDataForDayData.getDayDataInstance(mContext) != null){
            byte data[] = new byte[]{};
            BleDataForDayData.getDayDataInstance(mContext).setMsgToByteDataAndSendToDevice((byte)0x26, data, data.length);
        }
    }

    /**
     * Attaches the GATT listener, registers the battery callback if the battery singleton exists,
     * then queues the request.
     */
    public void getPower(final DataSendCallback callback){
        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                addListener();
                //get power
                if (null != BleDataForBattery.getInstance()){
                    BleDataForBattery.getInstance().setBatteryListener(callback);
                }

                if (BleByteDataSendTool.getInstance() != null){
                    BleByteDataSendTool.getInstance().judgeTheDataLengthAndAddToSendByteArray(new byte[]{});
                }
            }
        });
    }

    /**
     * Text is encoded before the type is looked at, so when encoding yields null nothing is sent,
     * including the close and call actions.
     */
    public void sendMessageTips(int type, final String title, final String content){
        final byte[] sendBytes = getContentFromWeiChartOther(title, content);
        if(sendBytes == null)
            return;

        int wkType = -1;
        // Types 2, 3 and 4 map to message types 0, 1 and 2 for the message path; types 0, 9 and 10
        // post their own phone actions and leave wkType at -1; any other type sends nothing.
        switch (type){
            case 0:
                HandleMain.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != BleForPhoneAndSmsRemind.getInstance()){
                            BleForPhoneAndSmsRemind.getInstance().closeTheRemind();
                        }
                    }
                });
                break;
            case 2:
                wkType = 0;
                break;
            case 3:
                wkType = 1;
                break;
            case 4:
                wkType = 2;
                break;
            case 9:
                HandleMain.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != BleForPhoneAndSmsRemind.getInstance()){
                            // Passes content before title, the reverse of this method's parameter
                            // order.
                            BleForPhoneAndSmsRemind.getInstance().beginPhoneRemind(content, title, (byte) 1);
                        }
                    }
                });
                break;
            case 10:
                HandleMain.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != BleForPhoneAndSmsRemind.getInstance()){
                            BleForPhoneAndSmsRemind.getInstance().closeTheRemind();
                        }
                    }
                });
                break;
            default:

                break;
        }
        // Ends here for the phone-action types and unknown types, so only the mapped message types
        // reach the send below.
        if(wkType == -1){
            //不符合类型
            return;
        }
        // Copied into a final local because the anonymous Runnable can only capture effectively
        // final values.
        final int finalWkType = wkType;
        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                BleDataForQQAndOtherRemine.getIntance().sendMessageToDevice((byte) finalWkType, sendBytes);
            }
        });
    }

    /**
     * Joins title and content as "title:content", so a title of "Tom" and content "hi" gives
     * "Tom:hi".
     */
    private byte[] getContentFromWeiChartOther(String title, String content){
        title = title + ":";
        String canSendContend = title+content;
        if(canSendContend == null || canSendContend.equals(""))
            return null;
        return getCanSendByte(canSendContend);
    }

    /**
     * Encodes as UTF-8 and keeps at most 96 bytes; 40 three-byte characters encode to 120 bytes
     * and are cut to the first 96, i.e. 32 characters. Returns null only if the encoding is
     * unsupported.
     */
    private byte[] getCanSendByte(String s) {
        byte[] sendBytes = null;
        try {
            sendBytes = s.getBytes("utf-8");
            if(sendBytes.length > 96){
                sendBytes = Arrays.copyOf(sendBytes, 96);
            }else {
                sendBytes = s.getBytes("utf-8");
            }
        } catch (UnsupportedEncodingException err) {
            err.printStackTrace();
        }
        return sendBytes;
    }



    /**
     * Queues an empty byte array through the send tool, the same call startHr and stopHr make.
     */
    public void resetBracket() {
        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                if (BleByteDataSendTool.getInstance() != null){
                    byte[] data = new byte[]{};
                    BleByteDataSendTool.getInstance().judgeTheDataLengthAndAddToSendByteArray(data);
                }
            }
        });

    }


    /**
     * set time
     */
    public void setUTC(){
        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                if (null != BleDataforSyn.getSynInstance()){
                    BleDataforSyn.getSynInstance().setDataSendCallback(new DataSendCallback() {
                        @Override
                        public void sendSuccess(byte[] data) {

                        }

                        @Override
                        public void sendFailed() {

                        }

                        @Override
                        public void sendFinished() {

                        }
                    });
                    BleDataforSyn.getSynInstance().syncCurrentTime();
                }
            }
        });
    }

    /**
     * Passes 0x01 without setting a listener, so any callback set by findDevice stays in place.
     */
    public void unfindDevice() {
        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                BleForFindDevice.getBleForFindDeviceInstance().findConnectedDevice((byte)0x01);
            }
        });
    }

    /**
     * Sets the caller's listener and then passes 0x00 to the same find call that unfindDevice uses
     * with 0x01.
     */
    public void findDevice(final DataSendCallback callback) {

        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                BleForFindDevice.getBleForFindDeviceInstance().setListener(callback);
                BleForFindDevice.getBleForFindDeviceInstance().findConnectedDevice((byte)0x00);
            }
        });
    }

    /**
     * Adds 0xFC00 to the value before sending, so a value of 5 is sent as 0xFC05 (64517).
     */
    public void setShowSetting(final int value) {
        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                int setting = value;
                if (BleReadDeviceMenuState.getInstance() != null){
                    BleReadDeviceMenuState.getInstance().sendUpdateSwitchData32(setting + 0xFC00);
                }
            }
        });
    }

    /*****************************************************************************/
    /***************************private method*************************************/
    /*****************************************************************************/

    private boolean checkBleState(){
        // False when the service has no instance, the device has no Bluetooth adapter, or the
        // adapter is switched off.
        if(BluetoothLeService.getInstance() == null || BluetoothAdapter.getDefaultAdapter() == null || (!BluetoothAdapter.getDefaultAdapter().isEnabled())){
            return false;
        }

        return true;
    }

    /**
     * Returns false only when the service does not exist; otherwise true, either because the
     * helper is already added or because adding has just been posted.
     */
    private boolean addListener(){
        if(BluetoothLeService.getInstance() == null){
            return false;
        }else if(hadAddHrFlag){
            return true;
        }

        HandleMain.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("lysh_", "addCallBack");
                // Checked again inside the runnable because several calls can post before the
                // first one runs; only the first runnable to execute adds the helper.
                if(hadAddHrFlag){
                    return;
                }

                hadAddHrFlag = true;

                if (BluetoothLeService.getInstance() != null) {
                    // Registers the GATT helper built from mHrListener, which is how heart-rate
                    // data reaches onDeviceStateChangeUI.
                    BluetoothLeService.getInstance().addCallback(BleGattHelper.getInstance(mContext, mHrListener));
                }
            }
        });

        return true;
    }

    /**
     * Delegates to the service, returning false when no service instance exists.
     */
    public boolean isConnect() {
        if(checkBleService() ){
            return BluetoothLeService.getInstance().isConnectedDevice();
        }

        return false;
    }

    private boolean checkBleService(){
        return BluetoothLeService.getInstance() != null;
    }


    /**
     * Counts non-zero heart-rate readings to keep measurement running: resetCount gives 20, each
     * reading decrements, and after 21 readings the count hits -1 and startHr resends the start
     * command and resets it.
     */
    class GattHelperListener implements BleGattHelperListener {
        private int hr_count = 20;
        public void resetCount(){
            hr_count = 20;
        }

        public void setStop(){
            hr_count = 1001;
        }

        @Override
        public void onDeviceStateChangeUI(LocalDeviceEntity localDevice, BluetoothGatt gatt, String deviceState, byte[] hrValue) {
            // Reads the second byte as an unsigned value in 0..255; 0 is treated as no reading and
            // leaves the count unchanged.
            int dValue = hrValue[1] & 0xFF;
            if(dValue != 0){
                --hr_count;
                LogUtil.d("lysh_", dValue+"");
            }

            if (dValue != 0 && heartListener != null) {
                final int liveHR = dValue;
                // The listener is called inside a posted runnable and its exceptions are caught,
                // so a failing listener cannot break the GATT callback; the EventBus event is
                // posted directly.
                HandleMain.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            heartListener.onReadHeartValue(liveHR);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                EventBus.getDefault().post(new HeartRateEvent(liveHR));
            }

            // Above 800 only happens after setStop, so stopped monitoring is re-stopped on each
            // reading; below 0 means the start budget ran out and measurement is restarted.
            if(hr_count > 800){
                stopHr();
            }else if (hr_count < 0){
                startHr();
            }
        }

        @Override
        public void onDeviceConnectedChangeUI(LocalDeviceEntity localDeviceEntity, boolean isConnected, boolean linkSuccess) {

        }
    }

    /**
     * Registered with mContext in the constructor; the adapter state and auto-connecting actions
     * are included in the filter but fall through to the default branch.
     */
    private void registerReceiverForAllEvent() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("device_connecte_and_notify_ok");//低能耗连接
        myIntentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        myIntentFilter.addAction("device_connecting_auto");
        myIntentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        myIntentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        mContext.registerReceiver(myReceiver, myIntentFilter);
    }


    private final BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            LogUtil.d("lysh_", "action:" + intent.getAction());
            String action = intent.getAction();
            switch (action) {
                // On a connected-and-notify-ready device, the caller's connect callback fires
                // first, the link-state event is posted only while DeviceManager reports Bluetooth
                // open, and then the device clock is synced.
                case "device_connecte_and_notify_ok":
                    if (null != mConnectCallback){
                        mConnectCallback.sendSuccess(new byte[0]);
                    }
                    LogUtil.d("lysh_", "device name:" + intent.getStringExtra("device name"));
                    if(DeviceManager.checkBleOpen())
                        EventBus.getDefault().post(new BleDeviceLinkStateChangeEvent());
                    HandleMain.post(new Runnable() {
                        @Override
                        public void run() {
                            setUTC();
                        }
                    });

                    break;
                case BluetoothDevice.ACTION_ACL_CONNECTED:


                    break;
                // A dropped link always posts the link-state event, with no check on the Bluetooth
                // state.
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    EventBus.getDefault().post(new BleDeviceLinkStateChangeEvent());
                    break;
                default:
                    break;

            }
        }
    };


    private void isSupportHr(){
        byte[] sendBytes = {};
        sendBytes[6] = (byte) 0x9e;
        if(BleByteDataSendTool.getInstance() != null){

            // Installs an empty frame-check listener so the frame singleton has a non-null
            // callback before the request is queued.
            if (null != BleDataForFrame.getInstance()){
                BleDataForFrame.getInstance().setCheckFrameListener(new DataSendCallback() {
                    @Override
                    public void sendSuccess(byte[] data) {

                    }

                    @Override
                    public void sendFailed() {

                    }

                    @Override
                    public void sendFinished() {
                    }
                });
            }

            BleByteDataSendTool.getInstance().judgeTheDataLengthAndAddToSendByteArray(sendBytes);
        }
    }
}
