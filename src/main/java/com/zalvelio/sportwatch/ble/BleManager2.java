/*
 * Singleton front end for the watch link. It wires a BluetoothDataParser (protocol), a
 * BleConnectManager (connector) and a BluetoothSearcher (searcher) together and exposes search,
 * connect, write and listener calls. initApplication must run before getInstance, which otherwise
 * throws. Battery and version values come back from the connector through the two ValueCallback
 * adapters and are posted to mainHandler, so listeners run on the main looper.
 * Primary-characteristic data reaches processData and goes to the parser. destroy tears the three
 * parts down and clears the singleton.
 */
package com.zalvelio.sportwatch.ble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.service.notification.NotificationListenerService;
import android.text.TextUtils;

import com.zalvelio.sportwatch.ble.marker.BleSecureMarker;
import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;
import com.zalvelio.sportwatch.ble.callback.OnBluetoothDeviceSearchListener;
import com.zalvelio.sportwatch.ble.callback.OnDeviceBatteryListener;
import com.zalvelio.sportwatch.ble.callback.OnDeviceConnectListener;
import com.zalvelio.sportwatch.ble.callback.OnDeviceVersionListener;
import com.zalvelio.sportwatch.ble.callback.OnHeartRateListener;
import com.zalvelio.sportwatch.ble.callback.OnSportHRIntervalListener;
import com.zalvelio.sportwatch.ble.parser.BleInterface;
import com.zalvelio.sportwatch.ble.parser.BluetoothDataParser;
import com.zalvelio.sportwatch.ble.parser.WriteAction;
import com.zalvelio.sportwatch.ble.encslib.EncsNotificationManager;
import com.zalvelio.sportwatch.ble.entity.BluetoothOptions;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * BleManager2.java
 * Composed of a parser ({@link BluetoothDataParser}), a connector ({@link BleConnectManager}) and a searcher ({@link BluetoothSearcher}) to complete the work.
 *
 */
public class BleManager2 implements BleInterface {

	/**
	 * Set only by initApplication. getInstance refuses to build the singleton while it is null,
	 * and getBluetoothAdapter and isBleSupported read it.
	 */
	private static Application application;
	/**
	 * Cleared by destroy, so the next getInstance call builds a fresh manager with a new parser,
	 * connector and searcher.
	 */
	private static BleManager2 instance;
	private ExecutorService executor;
	
	// common value callback.
	private BleConnectManager.ValueCallback versionAdapter = new VersionCallbackAdapter(this);
	/**
	 * Registered with the connector in the constructor. It turns each battery string into an int
	 * (-1 when unparsable) and posts it to the battery listeners.
	 */
	private BleConnectManager.ValueCallback batteryAdapter = new BatteryCallbackAdapter(this);
	/**
	 * Created on the application's main looper by initApplication. Every notify method and
	 * disconnect post through it, so listener callbacks run on the main thread.
	 */
	static Handler mainHandler;
	
	/**
	 * Synchronized lists. The add methods skip duplicates, and the notifier Runnables walk these
	 * lists by index on the main thread.
	 */
	List<OnDeviceBatteryListener> batteryListeners = Collections.synchronizedList(new ArrayList<OnDeviceBatteryListener>());
    List<OnDeviceVersionListener> versionListeners = Collections.synchronizedList(new ArrayList<OnDeviceVersionListener>());
    List<OnHeartRateListener> heartRateListeners = Collections.synchronizedList(new ArrayList<OnHeartRateListener>());

    /**
     * Bit set tested by hasMask. It stays 0 until setMask is called, and with 0 every hasMask call
     * returns false.
     */
    private int mask = 0;
    
    List<OnSportHRIntervalListener> sportHrIntervalListeners = Collections.synchronizedList(new ArrayList<OnSportHRIntervalListener>());
    
	/**
	 * Field initializers have already created protocol, connector and searcher before this body
	 * runs. That is why the parser can be pointed back at this manager and the battery adapter
	 * registered here.
	 */
	private BleManager2(){
		protocol.setConnection(this);
		connector.setBatteryCallback(batteryAdapter);
	}

	/**
	 * Synchronized, so concurrent first calls still create a single instance. initApplication must
	 * have been called first.
	 */
	public static synchronized BleManager2 getInstance() {
		if(application == null){
			throw new RuntimeException("need call initApplication");
		}

		if (instance == null) {
			instance = new BleManager2();
		}
		return instance;
	}
	
	/**
	 * register notification listener. 
	 * @param cls
	 */
	public void registerNotificationListener(Class<? extends NotificationListenerService> cls){
		EncsNotificationManager.getInstance().register(cls);
	}
	
	private BluetoothEnabler deviceFilter = new BluetoothEnabler();
	protected BluetoothEnabler getDeviceFilter(){
		return deviceFilter;
	}

	/**
	 * Must run before getInstance. It also creates mainHandler, which every notify method and
	 * disconnect post to.
	 */
	public static void initApplication(Application app) {
		application = app;
		mainHandler = new Handler(app.getMainLooper());
	}
	
	public static Application getApplication() {
		return application;
	}
	
	public static Handler getMainHandler(){
		return mainHandler;
	}
	
	/**
	 * A null options object is ignored. Otherwise the parser gets the whole object, while the
	 * searcher gets only the signal threshold, as its minimum RSSI.
	 */
	public void applyOptions(BluetoothOptions options){
		if(options == null){
			return;
		}
		if(protocol != null){
			protocol.applyOptions(options);
		}
		if(searcher != null){
			searcher.setMinRssi(options.getSignValidValue());
		}
	}
	
	public void writeData(byte[] data){
		connector.writeCommand(data);
	}


	/**
	 * Returns 0 once destroy has cleared the connector.
	 */
	protected int getWriteDataLen(){
		return connector != null ? connector.getWrittenLength() : 0;
	}
	
	/**
	 * Drops queued writes and cancels parser requests. Unlike destroy, it keeps the manager, its
	 * listeners and the connection objects.
	 */
	protected void release(){
		if(connector != null){
			connector.clearQueuedWrites();
		}
		if(protocol != null){
			protocol.cancelAll();
		}
	}

	public void sendData(byte[] data){
		connector.writeBytes(data);
	}
	
	public synchronized boolean isConnected(){
		return connector.isConnected();
	}
	
	/**
	 * Steps run in this order: the notification manager is released and the heart-rate and sport
	 * lists are cleared. Then the parser, connector and searcher are released and nulled, the
	 * executor is stopped, what-0 messages are removed from the main handler, and the singleton is
	 * cleared.
	 */
	public void destroy(){
		EncsNotificationManager.release();
		
		heartRateListeners.clear();
		sportHrIntervalListeners.clear();
		InnerLog.innerInfo("BleManager destory");
		if(protocol != null){
			protocol.release();
			protocol = null;
		}
		if(connector != null){
			connector.reset();
			connector = null;
		}
		if(searcher != null){
			searcher.release();
			searcher = null;
		}
		
		if(executor != null){
			executor.shutdownNow();
		}
		clearPendingMessages();
		instance = null;
	}

	/**
	 * Removes only messages whose what is 0 from the shared main handler.
	 */
	private void clearPendingMessages() {
		if (mainHandler != null) {
			mainHandler.removeMessages(0);
		}
	}
	
	public boolean isBleSupported(){
		return BleUtils.isSupportBle(application);
	}
    
    private BluetoothSearcher searcher = new BluetoothSearcher();

	public void startSearch(OnBluetoothDeviceSearchListener listener) {
		InnerLog.innerInfo("startSearch...");
		searcher.addSearchListener(listener);
	}
	
	public void removeSearchListener(OnBluetoothDeviceSearchListener listener) {
		searcher.removeSearchListener(listener);
	}

	public void reSearch() {
		searcher.requestRescan();
	}
	
	public void stopSearch(){
		searcher.requestStopScan();
	}

	public boolean isSearching() {
		return searcher.isScanning();
	}

	/*Connection Module*/
	BleConnectManager connector = new BleConnectManager();

	protected void requestEnable(BleSecureMarker marker){
		deviceFilter.requestEnable(marker);
	}
	
	/**
	 * Uses isJustWatch false.
	 */
	protected void connect(BluetoothDeviceSearchResult result, OnDeviceConnectListener listener){
		connect(result, listener, false);
	}
	
	/**
	 * The caller's listener is wrapped, so the connector's connect listeners are cleared on the
	 * first result. The result is then re-posted to the main thread, and only codes -1 and 0 are
	 * passed on.
	 */
	public void connect(BluetoothDeviceSearchResult result, OnDeviceConnectListener listener, boolean isJustWatch) {
		
		connector.connect(result, new ConnectListenerWrapper(this, listener), isJustWatch);
	}

	public void disconnect() {
		InnerLog.innerError("ble disconnect");
		// The disconnect itself happens 300 ms later on the main handler, through DisconnectTask.
		mainHandler.postDelayed(new DisconnectTask(this), 300);
	}

	public void addConnectListener(OnDeviceConnectListener listener) {
		connector.addConnectListener(listener);
	}
	
	/**
	 * Does nothing after destroy has cleared the connector.
	 */
	public void removeConnectListener(OnDeviceConnectListener listener){
		if(connector != null){
			connector.removeConnectListener(listener);
		}
	}
	
	/**
	 * Passes data received from the watch to the parser.
	 * @param data
	 */
	protected synchronized void processData(byte[] data) {
        // Called from GattCallback when the primary characteristic notifies. The method is
        // synchronized, so the parser takes one packet at a time.
        protocol.resolveReadData(data);
	}


	private BluetoothDataParser protocol = new BluetoothDataParser();
	
	protected <T> boolean sendRequest(WriteAction<T> action) {
		return protocol.writeToWatch(action);
	}
	
	protected BluetoothAdapter getBluetoothAdapter(){
		// Needs the application set by initApplication.
		BluetoothManager bluetoothManager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
		return bluetoothManager.getAdapter();
	}
	
	public boolean isBluetoothEnabled() {
		BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
		// Returns false when the device has no adapter, as well as when Bluetooth is off.
		return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
	}
	
	public BluetoothDeviceSearchResult getConnectedDevice(){
		return connector.getSearchResult();
	}
	
	public String getFirmwareVersion() {
		return connector.getOtaValue();
	}
	
	/**
	 * Returns failed for null or empty text and for anything Integer.parseInt rejects. For
	 * example, "85" gives 85, while "" or "8a" gives failed.
	 */
	int parseIntOrDefault(String val, int failed){
		int result = failed;
		try{
			if(!TextUtils.isEmpty(val)){
				result = Integer.parseInt(val);
			}
		}catch(Exception e){
			// do nothing.
		}
		return result;
	}
	
	protected void requestVersion() {
		// Only registers the version adapter on the connector. A value that arrives later reaches
		// the version listeners through notifyVersion on the main thread.
		connector.setOtaCallback(versionAdapter);
	}
	
	protected void requestBattery(){
		// Skipped when not connected. The reading comes back through the battery adapter
		// registered in the constructor.
		if(isConnected()){
			connector.readBattery();
		}
	}
	
    /**
     * Duplicates are not added again. A battery read is still requested on every call while
     * connected, so each add can trigger a fresh delivery to all battery listeners.
     */
    protected void addBatteryListener(OnDeviceBatteryListener listener) {
    	if(!batteryListeners.contains(listener)){
    		batteryListeners.add(listener);
    	}
       	requestBattery();
    }

    protected void removeBatteryListener(OnDeviceBatteryListener listener) {
    	if (batteryListeners.contains(listener)) {
			batteryListeners.remove(listener);
		}
    }
	
	void notifyBattery(int battery){
		mainHandler.post(new BatteryNotifier(this, battery));
	}

    protected void addVersionListener(OnDeviceVersionListener listener) {
    	if(!versionListeners.contains(listener)){
    		versionListeners.add(listener);
    	}
    }

    protected void removeVersionListener(OnDeviceVersionListener listener) {
    	if (versionListeners.contains(listener)) {
			versionListeners.remove(listener);
		}
    }
	
	void notifyVersion(String typeId) {
		mainHandler.post(new VersionNotifier(this, typeId));
	}
    
	
    protected void addHeartRateListener(OnHeartRateListener listener) {
    	if(!heartRateListeners.contains(listener)){
    		heartRateListeners.add(listener);
    	}
    }

    protected void removeHeartRateListener(OnHeartRateListener listener) {
    	if (heartRateListeners.contains(listener)) {
			heartRateListeners.remove(listener);
		}
    }
	
	protected void notifyHeartRate(BluetoothDeviceSearchResult result, int heartRate){
		// Like the other notify methods, this captures its values in a Runnable at call time, so
		// later calls cannot change what a queued notification reports.
		mainHandler.post(new HeartRateNotifier(this, result, heartRate));
	}
	
	protected void setMask(int mask) {
		this.mask = mask;
	}

	protected boolean hasMask(int maskTmp) {
		// Returns true if any bit is shared. With mask 6 (binary 110), hasMask(4) is true and
		// hasMask(1) is false.
		return (maskTmp & mask) > 0;
	}

	protected void addSportHrIntervalListener(OnSportHRIntervalListener listener){
		if(!sportHrIntervalListeners.contains(listener))
			sportHrIntervalListeners.add(listener);
	}
	
	protected void removeSportHrIntervalListener(OnSportHRIntervalListener listener){
		if(sportHrIntervalListeners.contains(listener)){
			sportHrIntervalListeners.remove(listener);
		}
	}
	
	protected void notifySportHrInterval(BluetoothDeviceSearchResult result, int hr, int interval){
		mainHandler.post(new SportHrIntervalNotifier(this, result, hr, interval));
	}
}
