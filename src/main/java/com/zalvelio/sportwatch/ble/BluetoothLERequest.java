/*
 * Static entry points that turn app-level watch requests into BLE actions and queue them on
 * BleManager2. Most public methods follow the same steps: run checkInvalidDeviceORCallbackFail
 * against the connected device, validate the arguments and report bad ones through
 * callbackInvalidParamsFail, build one action, attach the caller's callback (and progress listener
 * where one is given), then return the boolean from BleManager2.sendRequest. Results reach the
 * caller only through the callback. Where watches speak an older or newer protocol, a method picks
 * between two action classes by testing either EzonWatchUtils.isNewDeviceProtocol on BleManager2's
 * connected device or isE2Protocol on BLEManager's search result. writeAGPSInfo, writeAGPSCalInfo,
 * writeAGPSLocation, both AGPS timestamp readers, startSyncAgps and the protected
 * sportSetSportTarget skip the device check.
 */
package com.zalvelio.sportwatch.ble;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import com.zalvelio.protocbuf.entity.DeviceInfo;
import com.zalvelio.protocbuf.entity.FileCount;
import com.zalvelio.protocbuf.entity.GpsTime;
import com.zalvelio.protocbuf.entity.HrDay;
import com.zalvelio.protocbuf.entity.Settings;
import com.zalvelio.protocbuf.entity.StepDay;
import com.zalvelio.sportwatch.ble.parser.WriteAction;
import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.request.agps.AgpsConfigAction;
import com.zalvelio.sportwatch.ble.request.agps.AgpsInfoAction;
import com.zalvelio.sportwatch.ble.request.agps.AgpsLocationAction;
import com.zalvelio.sportwatch.ble.request.agps.AgpsSetParamAction;
import com.zalvelio.sportwatch.ble.request.agps.ChecksumCommandAction;
import com.zalvelio.sportwatch.ble.bpm.transfer.BpmFileNameListFetcher;
import com.zalvelio.sportwatch.ble.bpm.transfer.BpmMissingPacketFetcher;
import com.zalvelio.sportwatch.ble.bpm.transfer.BpmTimeRangeFetcher;
import com.zalvelio.sportwatch.ble.action.gps.CheckGpsEnabledAction;
import com.zalvelio.sportwatch.ble.action.gps.FileGpsEnableAction;
import com.zalvelio.sportwatch.ble.action.gps.FileGpsSummaryListAction;
import com.zalvelio.sportwatch.ble.action.gps.GpsFileCountAction;
import com.zalvelio.sportwatch.ble.action.gps.GpsLocusAction;
import com.zalvelio.sportwatch.ble.action.gps.GpsStepPaceAction;
import com.zalvelio.sportwatch.ble.action.gps.GpsSummaryAction;
import com.zalvelio.sportwatch.ble.action.gps.GpsTypeAction;
import com.zalvelio.sportwatch.ble.action.gps.HandshakeAction;
import com.zalvelio.sportwatch.ble.query.DeviceCodeQuery;
import com.zalvelio.sportwatch.ble.query.DeviceNameQuery;
import com.zalvelio.sportwatch.ble.query.GpsStatusQuery;
import com.zalvelio.sportwatch.ble.query.PairCodeQuery;
import com.zalvelio.sportwatch.ble.query.TimeQuery;
import com.zalvelio.sportwatch.ble.query.WatchTypeQuery;
import com.zalvelio.sportwatch.ble.command.ActivityConfigSetting;
import com.zalvelio.sportwatch.ble.command.AlarmSetting;
import com.zalvelio.sportwatch.ble.command.AutoExerciseSetting;
import com.zalvelio.sportwatch.ble.command.HandshakeCommand;
import com.zalvelio.sportwatch.ble.command.HeartRateAlarmCommand;
import com.zalvelio.sportwatch.ble.command.ModeCommand;
import com.zalvelio.sportwatch.ble.command.PhoneHandshake;
import com.zalvelio.sportwatch.ble.command.PrefixedValueCommand;
import com.zalvelio.sportwatch.ble.command.SedentarySetting;
import com.zalvelio.sportwatch.ble.command.SetTimeCommand;
import com.zalvelio.sportwatch.ble.command.SportSpeedCommand;
import com.zalvelio.sportwatch.ble.command.StringFlagSetting;
import com.zalvelio.sportwatch.ble.command.SwitchSetting;
import com.zalvelio.sportwatch.ble.command.SyncTimeCommand;
import com.zalvelio.sportwatch.ble.command.TargetCommand;
import com.zalvelio.sportwatch.ble.command.UnitCommand;
import com.zalvelio.sportwatch.ble.command.WeatherSetting;
import com.zalvelio.sportwatch.ble.filestep.BooleanFlagAction;
import com.zalvelio.sportwatch.ble.filestep.FileStepCheckinAction;
import com.zalvelio.sportwatch.ble.filestep.FileStepCountAction;
import com.zalvelio.sportwatch.ble.filestep.FileStepDataAction;
import com.zalvelio.sportwatch.ble.filestep.FileStepSummaryAction;
import com.zalvelio.sportwatch.ble.filestep.IntegerValueAction;
import com.zalvelio.sportwatch.ble.action.sync.CheckResetStateAction;
import com.zalvelio.sportwatch.ble.action.sync.SyncCurrentTimeAction;
import com.zalvelio.sportwatch.ble.action.sync.SyncTimeWithValuesAction;
import com.zalvelio.sportwatch.ble.action2.AlarmSettingAction;
import com.zalvelio.sportwatch.ble.action2.AncsSettingAction;
import com.zalvelio.sportwatch.ble.action2.BaseE2Action;
import com.zalvelio.sportwatch.ble.action2.BirthdayReminderAction;
import com.zalvelio.sportwatch.ble.action2.DeviceInfoAction;
import com.zalvelio.sportwatch.ble.action2.DeviceInfoPairAction;
import com.zalvelio.sportwatch.ble.action2.DeviceOperateAction;
import com.zalvelio.sportwatch.ble.action2.HeartRateWarningAction;
import com.zalvelio.sportwatch.ble.action2.SedentaryReminderAction;
import com.zalvelio.sportwatch.ble.action2.SportTargetAction;
import com.zalvelio.sportwatch.ble.action2.TimeSetAction;
import com.zalvelio.sportwatch.ble.action2.UserInfoSetAction;
import com.zalvelio.sportwatch.ble.action2.WeatherPushAction;
import com.zalvelio.sportwatch.ble.dataRequest.FileCountRequest;
import com.zalvelio.sportwatch.ble.dataRequest.GpsTimeDetailRequest;
import com.zalvelio.sportwatch.ble.dataRequest.GpsTimeLapListRequest;
import com.zalvelio.sportwatch.ble.dataRequest.GpsTimeListRequest;
import com.zalvelio.sportwatch.ble.dataRequest.GpsTimeSupendListRequest;
import com.zalvelio.sportwatch.ble.dataRequest.HrDayDetailRequest;
import com.zalvelio.sportwatch.ble.dataRequest.HrDayListRequest;
import com.zalvelio.sportwatch.ble.dataRequest.StepDayDetailRequest;
import com.zalvelio.sportwatch.ble.dataRequest.StepDayListRequest;
import com.zalvelio.sportwatch.ble.settingRequest.SwitchSettingRequest;
import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.entity.ANCSEntity;
import com.zalvelio.sportwatch.ble.entity.AgpsFileInfo;
import com.zalvelio.sportwatch.ble.entity.AgpsTimestampEntity;
import com.zalvelio.sportwatch.ble.entity.AlarmEntity;
import com.zalvelio.sportwatch.ble.entity.LocationData;
import com.zalvelio.sportwatch.ble.entity.UserInfoEntity;
import com.zalvelio.sportwatch.ble.entity.WeatherEntity;
import com.zalvelio.sportwatch.ble.outercallback.OnBleProgressListener;
import com.zalvelio.sportwatch.ble.protocol.action.bpm.entity.FileBPMDataHolder;
import com.zalvelio.sportwatch.ble.protocol.action.bpm.entity.FileBPMNameHolder;
import com.zalvelio.sportwatch.ble.protocol.action.bpm.entity.TimeRange;
import com.zalvelio.sportwatch.ble.protocol.action.entity.TimeHolder;
import com.zalvelio.sportwatch.ble.protocol.action.entity.WatchTypeHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsCheckinHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsCountDataHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsLocusHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsSummaryHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.GpsStepPaceInfo;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.GpsTypeInfo;
import com.zalvelio.sportwatch.ble.protocol.action.step.entity.FileStepCheckinHolder;
import com.zalvelio.sportwatch.ble.protocol.action.step.entity.FileStepCountDataHolder;
import com.zalvelio.sportwatch.ble.protocol.action.step.entity.FileStepDataHolder;
import com.zalvelio.sportwatch.ble.protocol.action.step.entity.FileStepSummaryHolder;
import com.zalvelio.sportwatch.ble.agps.AgpsSyncRunnable;
import com.zalvelio.sportwatch.ble.agps.AgpsSyncTask;
import com.zalvelio.sportwatch.ble.agps.BaseSyncRunnable;
import com.zalvelio.sportwatch.ble.util.CheckUtils;
import com.zalvelio.sportwatch.ble.util.EzonWatchUtils;
import com.zalvelio.sportwatch.ble.util.HttpEnvironment;

import java.util.List;
import java.util.Map;

/**
 * Holds no fields, so every request reads the current device afresh from BleManager2 or BLEManager
 * at call time, and calls share no state here beyond those managers.
 */
public class BluetoothLERequest {
	/**
	 * Asks the watch for its pairing code. New-protocol devices get
	 * DeviceInfoPairAction.create(true) and all others a PairCodeQuery; either way the String
	 * result comes back through the callback.
	 */
	public static boolean sendMatchCode(OnBleRequestCallback<String> callback){
		// This guard opens almost every request: when no watch is connected or its name fails
		// isEzonWatch, a cancel is dispatched to the callback and false is returned without
		// calling sendRequest.
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		WriteAction action;
		// The protocol test reads BleManager2's connected device, the same source the guard just
		// checked.
		BluetoothDeviceSearchResult result = BleManager2.getInstance().getConnectedDevice();
		if(EzonWatchUtils.isNewDeviceProtocol(result)){
			action = DeviceInfoPairAction.create(true);
		}else{
			action = new PairCodeQuery();
		}
		// The callback is attached before sendRequest so it travels with the action; the returned
		// boolean is sendRequest's own result, while the reply itself arrives through the
		// callback.
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}

	/**
	 * Counterpart of sendMatchCode: new-protocol devices get DeviceInfoPairAction.create(false)
	 * and the others a DeviceCodeQuery.
	 */
	public static boolean clearMatchCode(OnBleRequestCallback<String> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		WriteAction action;
		BluetoothDeviceSearchResult result = BleManager2.getInstance().getConnectedDevice();
		if(EzonWatchUtils.isNewDeviceProtocol(result)){
			action = DeviceInfoPairAction.create(false);
		}else{
			action = new DeviceCodeQuery();
		}
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}

	/** 得到设备类型及状态 */
	public static boolean getDeviceTypeAndStatus(OnBleRequestCallback<WatchTypeHolder> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		AbstractBleAction<WatchTypeHolder> action = new WatchTypeQuery();
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}

	/** 查询手表GPS开启状态 */
	public static boolean getGpsOpenStatus(OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		AbstractBleAction<Boolean> action = new GpsStatusQuery();
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}

	/** 查询手表是否有新的GPS数据 */
	public static boolean checkGpsNewData(OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		AbstractBleAction<Boolean> action = CheckGpsEnabledAction.create();
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}

	/** 开始读取手表GPS数据索引文件 */
	public static boolean getGpsFileStart(OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		AbstractBleAction<Boolean> action = FileGpsEnableAction.create();
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
    /**
     * Sends a HandshakeAction and forwards its Boolean result; it takes no file argument.
     */
    public static boolean getGpsFileEnd(OnBleRequestCallback<Boolean> callback) {
    	if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
    	
    	AbstractBleAction<Boolean> action = HandshakeAction.create();
    	action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}

	/** 得到手表GPS数据索引文件 */
	public static boolean getGpsSummaryList(OnBleRequestCallback<List<FileGpsSummaryHolder>> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		AbstractBleAction<List<FileGpsSummaryHolder>> action = FileGpsSummaryListAction.create();
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 查询GPS文件内部信息 */
	public static boolean getGpsCountData(FileGpsSummaryHolder fileGpsSummaryHolder, OnBleRequestCallback<FileGpsCountDataHolder> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		// The null check runs after the device guard, so a missing watch is reported as a cancel
		// even when the holder is also null.
		if (fileGpsSummaryHolder == null) {
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		// 这里需要查询设备类型
		return getDeviceTypeAndStatus(new GpsSummaryRequestCallback(fileGpsSummaryHolder, callback));
	}
	
	/** 查询GPS文件内部信息 */
	public static boolean getGpsCountData(final FileGpsSummaryHolder fileGpsSummaryHolder, boolean isS6, OnBleRequestCallback<FileGpsCountDataHolder> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		if (fileGpsSummaryHolder == null) {
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		AbstractBleAction<FileGpsCountDataHolder> action = GpsFileCountAction.create(fileGpsSummaryHolder, isS6);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 获取GPS数据 */
	public static boolean getGpsLocusData(FileGpsCountDataHolder fileGpsCountDataHolder, OnBleRequestCallback<FileGpsLocusHolder> callback, OnBleProgressListener listener) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		if (fileGpsCountDataHolder == null) {
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		AbstractBleAction<FileGpsLocusHolder> action = GpsLocusAction.create(fileGpsCountDataHolder.getFileNameHolder(), fileGpsCountDataHolder);
		action.setCallback(callback);
		action.setProgressListener(listener);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 获取GPS数据 并过滤无效数据 */
	public static boolean getGpsLocusDataFilteInvalidData(FileGpsCountDataHolder info, OnBleRequestCallback<FileGpsLocusHolder> callback, OnBleProgressListener listener) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		if (info == null) {
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		GpsLocusAction action = GpsLocusAction.create(info.getFileNameHolder(), info);
		action.setCallback(new LocusFilterCallback(callback));
		action.setProgressListener(listener);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 获取Gps打卡信息 */
	public static boolean getGpsCheckinData(FileGpsSummaryHolder request, OnBleRequestCallback<List<FileGpsCheckinHolder>> callback, OnBleProgressListener listener) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		if (request == null) {
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		BluetoothDeviceSearchResult device = BleManager2.getInstance().getConnectedDevice();
		boolean extendValue = false;
		GpsSummaryAction action = GpsSummaryAction.create(request);
		// For any model other than E1I or E1H setExtended is never called, so the action keeps its
		// own default.
		if(device!=null && (EzonWatchUtils.isE1I(device.getRealType())||EzonWatchUtils.isE1H(device.getRealType()))){
			int version = 0;
			try{
				// The string from getFirmwareVersion has every "v" and "V" removed before
				// parsing; for example "V58" gives 58. If parsing throws, the version stays 0, so
				// the extended flag ends up false.
				version = Integer.parseInt(BleManager2.getInstance().getFirmwareVersion().replace("v", "").replace("V", ""));
			}catch(Exception e){
				e.printStackTrace();
			}
			// Worked case: firmware "V60" parses to 60, which sets the flag on an E1H (60 ≥ 58)
			// but not on an E1I (60 < 64).
			if(EzonWatchUtils.isE1I(device.getRealType())){
				extendValue = version>=64 ? true:false;
			}else if(EzonWatchUtils.isE1H(device.getRealType())){
				extendValue = version>=58 ? true:false;
			}
			action.setExtended(extendValue);
		}
		action.setCallback(callback);
		action.setProgressListener(listener);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	// new step
	/** 开始读取手表新步数 */
	public static boolean checkStepNewData(OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		AbstractBleAction<Boolean> action = BooleanFlagAction.create();
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}

	/** 读取c1当前步数 */
	public static boolean getC1CurrTotalStep(OnBleRequestCallback<Integer> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		AbstractBleAction<Integer> action = IntegerValueAction.create();
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}

	/** 获取c1步数摘要 */
	public static boolean getStepSummaryList(boolean isHistory, OnBleRequestCallback<List<FileStepSummaryHolder>> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		AbstractBleAction<List<FileStepSummaryHolder>> action = FileStepSummaryAction.create(isHistory);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}

	/**
	 * Reads the data of one step file described by a summary entry; isHistory is forwarded to
	 * FileStepDataAction and progress goes to the listener.
	 */
	public static boolean getStepData(FileStepSummaryHolder request, boolean isHistory
			, OnBleRequestCallback<FileStepDataHolder> callback, OnBleProgressListener listener) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		if (request == null) {
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		AbstractBleAction<FileStepDataHolder> action = FileStepDataAction.create(request, isHistory);
		action.setCallback(callback);
		action.setProgressListener(listener);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * Check-in records arrive as a Map keyed by String, built by FileStepCheckinAction from the
	 * summary entry.
	 */
	public static boolean getStepCheckinData(FileStepSummaryHolder request, OnBleRequestCallback<Map<String, FileStepCheckinHolder>> callback, OnBleProgressListener listener) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		if (request == null) {
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		AbstractBleAction<Map<String, FileStepCheckinHolder>> action = FileStepCheckinAction.create(request);
		action.setCallback(callback);
		action.setProgressListener(listener);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	//new bpm
	/** 获取血压文件列表 */
	public static boolean getBPMSummaryList(OnBleRequestCallback<List<FileBPMNameHolder>> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		AbstractBleAction<List<FileBPMNameHolder>> action = BpmFileNameListFetcher.create();
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	} 
	
	/** 获取血压内容 */
	public static boolean getBPMFileData(FileBPMNameHolder request, OnBleRequestCallback<FileBPMDataHolder> callback, OnBleProgressListener listener) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		if (request == null) {
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		AbstractBleAction<FileBPMDataHolder> action = BpmMissingPacketFetcher.create(request);
		action.setCallback(callback);
		action.setProgressListener(listener);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 获取血压内容 */
	public static boolean getBPMFileRangeData(FileBPMNameHolder request, TimeRange range, TimeRange range2, OnBleRequestCallback<FileBPMDataHolder> callback, OnBleProgressListener listener) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		if (request == null || !CheckUtils.checkTimeRange(range, range2)) {
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		AbstractBleAction<FileBPMDataHolder> action = BpmTimeRangeFetcher.create(request, range, range2);
		action.setCallback(callback);
		action.setProgressListener(listener);
		return BleManager2.getInstance().sendRequest(action);
	}

	/**回调失败*/
	private static <T> void callbackInvalidParamsFail(OnBleRequestCallback<T> callback){
		HttpEnvironment.getInstance().submit(new TimeoutDispatchRunnable(callback));
	}
	
	/**回调失败*/
	private static <T> boolean checkInvalidDeviceORCallbackFail(OnBleRequestCallback<T> callback){
		boolean ret = false;
		BluetoothDeviceSearchResult device = BleManager2.getInstance().getConnectedDevice();
		if (device == null || !EzonWatchUtils.isEzonWatch(device.getName())) {
			HttpEnvironment.getInstance().submit(new CancelDispatchRunnable(callback));
			ret = true;
		}
		return ret;
	}
	
	/** 查询步数文件内部信息 */
	public static boolean getStepCountData(FileStepSummaryHolder request, OnBleRequestCallback<FileStepCountDataHolder> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		return getStepCountData(request, false, callback);
	}
	
	/** 查询步数文件内部信息 */
	public static boolean getStepCountData(FileStepSummaryHolder request, boolean isS6, OnBleRequestCallback<FileStepCountDataHolder> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		if (request == null) {
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		AbstractBleAction<FileStepCountDataHolder> action = FileStepCountAction.create(request, isS6);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 传递手机信息，等待返回 */
	public static boolean newPhoneInfo(OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		AbstractBleAction<Boolean> action = new PhoneHandshake();
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}

	/** 设置手表体重 */
	public static boolean userSetWeight(int value, OnBleRequestCallback<Boolean> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		if(value < 0){
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		AbstractBleAction<Boolean> action = PrefixedValueCommand.create("UW", value, "UWOK");
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}

	/** 设置手表身高 */
	public static boolean userSetHeight(int value, OnBleRequestCallback<Boolean> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		if(value < 0){
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		AbstractBleAction<Boolean> action = PrefixedValueCommand.create("UH", value, "UHOK");
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}

	/** 设置步长 */
	public static boolean userSetStepLen(int value, OnBleRequestCallback<Boolean> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		if(value < 0){
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		AbstractBleAction<Boolean> action = PrefixedValueCommand.create("UP", value, "UPOK");
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}

	/** 设置性别 */
	public static boolean userSetSex(boolean isFemale, OnBleRequestCallback<Boolean> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		AbstractBleAction<Boolean> action = PrefixedValueCommand.create("US" + (isFemale ? "E" : "D"), 0, "USOK");
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 实时心率开关 */
	public static boolean userSetHeartMonitorSwitch(boolean isOpen, OnBleRequestCallback<Boolean> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		AbstractBleAction<Boolean> action = PrefixedValueCommand.create("SHEART" + (isOpen ? "ON" : "OFF"), 0, "SHEART" + (isOpen ? "ON" : "OFF") + "OK");
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 24小时心率自动测量开关 */
	public static boolean userSetAllDayHeartMonitorSwitch(boolean isOpen, OnBleRequestCallback<Boolean> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		AbstractBleAction<Boolean> action = SwitchSetting.create(isOpen);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 设置心率监测间隔时间 */
	public static boolean userSetHeartMonitorAutoTime(int minute, OnBleRequestCallback<Boolean> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		if(minute < 0 || minute > 0xFF){
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		AbstractBleAction<Boolean> action = PrefixedValueCommand.create("SHEARTAUTO", minute, "SHEARTAUTOTIMEOK");
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}

	/** 校时 */
	public static boolean userSetTime(OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		return userSetTime(true, callback);
	}
	
	public static boolean userSetTime(boolean syncDay, OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		return userSetTime(DateFormat.is24HourFormat(BleManager2.getApplication()), syncDay, callback);
	}

	/** 校时 */
	public static boolean userSetTime(boolean is24HourFormat, boolean syncDay, OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		WriteAction action;
		BLEManager manager = BLEManager.getInstance();
		BluetoothDeviceSearchResult result = manager.getBluetoothDeviceSearchResult();
		// This branch reads BLEManager's search result and isE2Protocol, not BleManager2's
		// connected device; a null result falls to SyncTimeCommand. The E2 TimeSetAction is built
		// without syncDay.
		if(result!=null && result.isE2Protocol()) {
			action = TimeSetAction.create(is24HourFormat);
		}else{
			action = SyncTimeCommand.create(is24HourFormat, syncDay);
		}
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}

	/**
	 * Sends an explicit date and time. Accepted ranges are year from 1970, month 0 to 12, day 0 to
	 * 31, hour 0 to 23, minute and second 0 to 59; timeZone is not checked and the day is not
	 * compared with the month, so day 31 with month 2 passes.
	 */
	public static boolean userSetCustomTime(short yy, int MM, int DD, int h, int m, int s, short timeZone, boolean is24HourFormat, boolean syncDay, OnBleRequestCallback<Boolean> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		if(yy < 1970){
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		if(MM > 12 || MM < 0){
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		if(DD < 0 || DD > 31){
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		if(h < 0 || h > 23){
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		if(m < 0 || m > 59){
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		if(s < 0 || s > 59){
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		AbstractBleAction<Boolean> action = SyncTimeWithValuesAction.create(yy, MM, DD, h, m, s, timeZone, is24HourFormat, syncDay);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 设置闹钟 */
	public static boolean userSetDayClock(boolean isOpen, String time, OnBleRequestCallback<Boolean> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		if(!CheckUtils.checkFormat(time, "HH:mm")){
			callbackInvalidParamsFail(callback);
			return false;
		}

		AbstractBleAction<Boolean> action = ActivityConfigSetting.create(isOpen, time);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 发起所有闹钟设置 */
	public static boolean userSetNewClock(List<AlarmEntity> data, OnBleRequestCallback<Boolean> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		WriteAction action;
		BLEManager manager = BLEManager.getInstance();
		BluetoothDeviceSearchResult result = manager.getBluetoothDeviceSearchResult();
		if(result.isE2Protocol()) {
			action = AlarmSettingAction.create(data);
		}else{
			// On the older path an empty list returns false here before any callback is attached
			// or dispatched.
			if(data.size() == 0){
				return false;
			}
			AlarmEntity setting = data.get(0);
			action = ActivityConfigSetting.create(setting.isEnable(), setting.getTime());
		}

		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
		
	/** 设置生日闹钟 */
	public static boolean userSetBirthdayClock(boolean isOpen, String time, OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		WriteAction action;
		BLEManager manager = BLEManager.getInstance();
		BluetoothDeviceSearchResult result = manager.getBluetoothDeviceSearchResult();
		if(result!=null && result.isE2Protocol()) {
			action = BirthdayReminderAction.create(isOpen,time.replace(":", ""));
		}else{
			if(!CheckUtils.checkFormat(time, "MM:dd:HH:mm")){
				callbackInvalidParamsFail(callback);
				return false;
			}
			action = AlarmSetting.create(isOpen, time);
		}
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * Sends StringFlagSetting with the strings "ACC" and "ACCOK" plus the on/off flag.
	 */
	public static boolean userOpenReportime(boolean isOpen, OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		AbstractBleAction<Boolean> action = StringFlagSetting.create(isOpen, "ACC", "ACCOK");
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}

	/**
	 * Same shape as userOpenReportime, with the strings "AP" and "APOK".
	 */
	public static boolean userOpenCallRemind(boolean isOpen, OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		AbstractBleAction<Boolean> action = StringFlagSetting.create(isOpen, "AP", "APOK");
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 设置久坐提醒 */
	public static boolean userSetLongSeatRemind(boolean isOpen, int startMin, int endMin, OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		if(startMin >= endMin || startMin < 0 || endMin > 24){
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		WriteAction action;
		BLEManager manager = BLEManager.getInstance();
		BluetoothDeviceSearchResult result = manager.getBluetoothDeviceSearchResult();
		
		// Worked case: 9 and 18 become "09" and "18", so the action receives "09:00" and "18:00".
		String beginminStr = startMin < 10 ? "0" + startMin : startMin + "";
		String endminStr = endMin < 10 ? "0" + endMin : endMin + "";
		if(result!=null && result.isE2Protocol()) {
			action = SedentaryReminderAction.create(isOpen, beginminStr + ":00", endminStr + ":00");
		}else{
			action = SedentarySetting.create(isOpen, beginminStr + ":00", endminStr + ":00");
		}
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 设置运动每完成1公里自动打卡 isOpen=true:开启 false:关闭 */
	public static boolean sportSet1KMRemind(boolean isOpen, OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false; 
		}
		
		AbstractBleAction<Boolean> action = PrefixedValueCommand.create("ST1KMPACE" + (isOpen ? "E" : "D"), 0, "ST1KMPACEOK");
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 设置运动自动打卡距离 isOpen=true:开启 false:关闭 value: 0~5KM，以0.5KM为单位 */
	public static boolean sportSetAutoKMCheckin(boolean isOpen, float value, OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		if(value < 0 || value > 5){
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		// value / 0.5 is truncated: 2.3 gives 4.6 and so 4, 5 gives 10; when isOpen is false the
		// number sent is 0 whatever value holds.
		AbstractBleAction<Boolean> action = PrefixedValueCommand.create("ST1KMPACED", isOpen ? (int)(value / 0.5F) : 0, "ST1KMPACEOK");
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 运动前先设置海拔 */
	public static boolean sportSetAltitute( int altitute, OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		AbstractBleAction<Boolean> action = HandshakeCommand.create(altitute);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 设置运动闹钟(仅一次) */
	public static boolean sportSetSportRemindTime(boolean isOpen, String startHHmm, OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		if(!CheckUtils.checkFormat(startHHmm, "HH:mm")){
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		AbstractBleAction<Boolean> action = SetTimeCommand.create(isOpen, startHHmm);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 设置运动目标 */
	protected static boolean sportSetSportTarget(boolean isOpen, int length, OnBleRequestCallback<Boolean> callback) {
		AbstractBleAction<Boolean> action = TargetCommand.create(isOpen, (short) (int) (length * 10.0F));
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 设置百里特办*/
	public static boolean sportSetSportTarget(boolean isOpen, int length, int count, OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		BLEManager manager = BLEManager.getInstance();
		BluetoothDeviceSearchResult result = manager.getBluetoothDeviceSearchResult();
		WriteAction action;
		if(result!=null && result.isE2Protocol()){
			action = SportTargetAction.create(length, count);
			action.setCallback(callback);
		}else{
			action = TargetCommand.createWithCount(isOpen, (short) (int) (length * 10.0F), count);
			action.setCallback(callback);
		}
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 设置运动变速开关 */
	public static boolean sportSetPaceSpeed(boolean isOpen, int min, int max, OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		// Worked cases: min 10 and max 100 become 10 and 60 and pass; min 3 and max 4 become 5 and
		// 4 and are rejected by the order check.
		if(min < 5){
			min = 5;
		}
		if(max > 60){
			max = 60;
		}
		if(min >= max){
			callbackInvalidParamsFail(callback);
			return false;
		}
		AbstractBleAction<Boolean> action = SportSpeedCommand.create(isOpen, min, max);

		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 设置运动心率警告 */
	public static boolean sportSetHRWarning(boolean isOpen, int min, int max, OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		BLEManager manager = BLEManager.getInstance();
		BluetoothDeviceSearchResult result = manager.getBluetoothDeviceSearchResult();

		if(min < 50 || max > 220){
			callbackInvalidParamsFail(callback);
			return false;
		}

		WriteAction action;
		if(result!=null && result.isE2Protocol()){
			action = HeartRateWarningAction.create(isOpen, min, max);
		}else{
			action = HeartRateAlarmCommand.create(isOpen, min, max);
		}
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 设置运动模式 */
	public static boolean sportSetSportType(int type, OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		if(type < 0 || type > 1){
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		AbstractBleAction<Boolean> action = ModeCommand.create(type);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 获取手表时间 */
	public static boolean getWatchTime(OnBleRequestCallback<TimeHolder> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		AbstractBleAction<TimeHolder> action = new TimeQuery();
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 查询手表名字 */
	public static boolean readWatchIdName(OnBleRequestCallback<String> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		AbstractBleAction<String> action = new DeviceNameQuery();
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/** 验证s3 板子校验 */
	public static boolean checkS3IsResultState(OnBleRequestCallback<Boolean> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		AbstractBleAction<Boolean> action = new CheckResetStateAction();
		
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}

	/** 手表指针时间校时, 支持s3 */
	public static boolean userSetS3WatchPointerTimeExt(int h,int m,int s,OnBleRequestCallback<Boolean> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		AbstractBleAction<Boolean> action = SyncCurrentTimeAction.create(h, m, s);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * TextUtils.isEmpty treats null as empty, so both null and "" are rejected; new-protocol
	 * devices then get DeviceOperateAction and others UnitCommand.
	 */
	public static boolean changeWatchId(String id, OnBleRequestCallback<Boolean> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		if(TextUtils.isEmpty(id)){
			callbackInvalidParamsFail(callback);
			return false;
		}
		
		WriteAction action;
		BluetoothDeviceSearchResult result = BleManager2.getInstance().getConnectedDevice();
		if(EzonWatchUtils.isNewDeviceProtocol(result)){
			action = DeviceOperateAction.create(id);
		}else{
			action = UnitCommand.create(id);
		}
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	//-------------------------new protocol
	public static boolean getE2FileCount(OnBleRequestCallback<FileCount.FileCountPull> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		BaseE2Action action = FileCountRequest.create();
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * Requests a page of step-day summaries from seqNum, limited by maxDays.
	 */
	public static boolean getE2StepFileSummary(int seqNum, int maxDays, OnBleRequestCallback<StepDay.StepDayListPull> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		BaseE2Action action = StepDayListRequest.create(seqNum, maxDays);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * Requests the detail for one StepDayInfo with the same paging arguments.
	 */
	public static boolean getE2StepFileDetail(StepDay.StepDayInfo info, int seqNum, int maxDays, OnBleRequestCallback<StepDay.StepDayDetailPull> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		BaseE2Action action = StepDayDetailRequest.create(info, seqNum, maxDays);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * Heart-rate counterpart of getE2StepFileSummary.
	 */
	public static boolean getE2HRFileSummary(int seqNum, int maxDays, OnBleRequestCallback<HrDay.HRDayListPull> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		BaseE2Action action = HrDayListRequest.create(seqNum, maxDays);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * Heart-rate counterpart of getE2StepFileDetail, taking an HRDayInfo.
	 */
	public static boolean getE2HrFileDetail(HrDay.HRDayInfo info, int seqNum, int maxDays, OnBleRequestCallback<HrDay.HRDayDetailPull> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		BaseE2Action action = HrDayDetailRequest.create(info, seqNum, maxDays);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * Requests a page of GPS summaries, limited by maxCount rather than days.
	 */
	public static boolean getE2GPSFileSummary(int seqNum, int maxCount, OnBleRequestCallback<GpsTime.GPSTimeListPull> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		BaseE2Action action = GpsTimeListRequest.create(seqNum, maxCount);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * Detail for one GPSTimeInfo, paged by seqNum and maxCount.
	 */
	public static boolean getE2GPSDetail(GpsTime.GPSTimeInfo info, int seqNum, int maxCount, OnBleRequestCallback<GpsTime.GPSTimeDetailPull> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		BaseE2Action action = GpsTimeDetailRequest.create(info, seqNum, maxCount);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * Like getE2GPSDetail but for laps, with an extra marker forwarded to GpsTimeLapListRequest.
	 */
	public static boolean getE2GPSLap(GpsTime.GPSTimeInfo info, int seqNum, int maxCount, int marker, OnBleRequestCallback<GpsTime.GPSTimeLapListPull> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		BaseE2Action action = GpsTimeLapListRequest.create(info, seqNum, maxCount, marker);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * Pause records for one GPS entry, paged the same way.
	 */
	public static boolean getE2GPSSupend(GpsTime.GPSTimeInfo info, int seqNum, int maxCount, OnBleRequestCallback<GpsTime.GPSTimeSupendListPull> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		BaseE2Action action = GpsTimeSupendListRequest.create(info, seqNum, maxCount);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * The mode flag goes to DeviceInfoAction and the answer arrives as a DeviceInfoPull.
	 */
	public static boolean setE2SyncMode(boolean mode, OnBleRequestCallback<DeviceInfo.DeviceInfoPull> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		BaseE2Action action = DeviceInfoAction.create(mode);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * info is not null-checked here; it goes straight to GpsStepPaceAction.
	 */
	public static boolean getGpsStepPaceData(FileGpsSummaryHolder info, OnBleRequestCallback<GpsStepPaceInfo> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		AbstractBleAction<GpsStepPaceInfo> action = GpsStepPaceAction.create(info);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * info is not null-checked here; it goes straight to GpsTypeAction.
	 */
	public static boolean getGpsTypeData(FileGpsSummaryHolder info, OnBleRequestCallback<GpsTypeInfo> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		AbstractBleAction<GpsTypeInfo> action = GpsTypeAction.create(info);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * Always uses the E2 UserInfoSetAction, with no protocol branch.
	 */
	public static boolean syncNewProUserInfo(UserInfoEntity info, OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		BaseE2Action action = UserInfoSetAction.create(info);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	/**
	 * Always uses AncsSettingAction; userANCSSet below chooses between this and the older string
	 * command by protocol.
	 */
	public static boolean syncAncsSet(ANCSEntity info, OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		BaseE2Action action = AncsSettingAction.create(info);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	/**
	 * Requires a search result from BLEManager, a non-null info and info.valid(); if any fails, an
	 * invalid-params dispatch is sent. The older path also passes whether the model is an S6.
	 */
	public static boolean setWeatherInfo(WeatherEntity info, OnBleRequestCallback<Boolean> callback) {
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		
		BluetoothDeviceSearchResult result = BLEManager.getInstance().getBluetoothDeviceSearchResult();
		WriteAction action;
		if(result!=null && info!=null && info.valid()){
			if(EzonWatchUtils.isNewDeviceProtocol(result)){
				action = WeatherPushAction.create(info, false, false);
			}else{
				action = WeatherSetting.create(info, EzonWatchUtils.isS6(result.getRealType()));
			}
			action.setCallback(callback);
			return BleManager2.getInstance().sendRequest(action);
		}else{
			callbackInvalidParamsFail(callback);
			return false;
		}
	}
	
	/**
	 * The command text is appended to the prefix, so cmd "12" sends "UUIC1VL12", with -1 as the
	 * number and "UUIC1OK" as the token.
	 */
	public static boolean userC1DeviceUISet(String cmd, OnBleRequestCallback<Boolean> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		AbstractBleAction<Boolean> action = PrefixedValueCommand.create("UUIC1VL"+cmd, -1, "UUIC1OK");
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * Sends AutoExerciseSetting with the open flag.
	 */
	public static boolean userC1SportAutoSwitch(boolean open, OnBleRequestCallback<Boolean> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		AbstractBleAction<Boolean> action = AutoExerciseSetting.create(open);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * Logs the entity, then E2 devices get AncsSettingAction while others get "AANCS" followed by
	 * getOlderCommand's text.
	 */
	public static boolean userANCSSet(ANCSEntity ancsEntity, OnBleRequestCallback<Boolean> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		Log.d("BluetoothLERequest", "ANCSEntity :" + ancsEntity);
		WriteAction action;
		BluetoothDeviceSearchResult result = BLEManager.getInstance().getBluetoothDeviceSearchResult();
		if(result!=null && result.isE2Protocol()) {
			action = AncsSettingAction.create(ancsEntity);
		}else{
			action = PrefixedValueCommand.create("AANCS" + ancsEntity.getOlderCommand(), -1, "AANCSOK");
		}
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	//----------------------------------------------------------------------agps
	public static boolean getAGPSTimestamp(OnBleRequestCallback<Integer> callback){
		OnBleRequestCallback<AgpsTimestampEntity> cb = new EntityUnwrapCallback(callback);
		return getAGPSTimestampEntity(cb);
	}
	public static boolean getAGPSTimestampEntity(OnBleRequestCallback<AgpsTimestampEntity> callback){
		AbstractBleAction<AgpsTimestampEntity> action = AgpsInfoAction.create();
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * Fills deviceversion with 0 and delegates.
	 */
	public static boolean writeAGPSInfo(int index, int version, int subversion, OnBleRequestCallback<Boolean> callback){
		return writeAGPSInfo(index, version, subversion,0,callback);
	}
	/**
	 * All four numbers go to AgpsConfigAction unchecked, with no device guard.
	 */
	public static boolean writeAGPSInfo(int index, int version, int subversion, int deviceversion, OnBleRequestCallback<Boolean> callback){
		AbstractBleAction<Boolean> action = AgpsConfigAction.create(index, version, subversion, deviceversion);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * Same four arguments as writeAGPSInfo, but built into AgpsSetParamAction.
	 */
	public static boolean writeAGPSCalInfo(int index, int version, int subversion, int deviceversion, OnBleRequestCallback<Boolean> callback){
		AbstractBleAction<Boolean> action = AgpsSetParamAction.create(index, version, subversion, deviceversion);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * Latitude, longitude, altitude and GMT offset in minutes go to AgpsLocationAction unchecked.
	 */
	public static boolean writeAGPSLocation(double lat, double lng, int alt, int gmtMinutes, OnBleRequestCallback<Boolean> callback){
		AbstractBleAction<Boolean> action = AgpsLocationAction.create(lat, lng, alt, gmtMinutes);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * The only AGPS writer here that runs the device guard; index and data go to
	 * ChecksumCommandAction.
	 */
	public static boolean writeAGPSData(int index, byte[] data, OnBleRequestCallback<Boolean> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		AbstractBleAction<Boolean> action = ChecksumCommandAction.create(index, data);
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * Builds a protobuf SwitchSettingPush of type ST_RealHeart with the open flag and sends it as
	 * a SwitchSettingRequest.
	 */
	public static boolean realHeartMonitor(boolean open ,OnBleRequestCallback<Boolean> callback){
		if(checkInvalidDeviceORCallbackFail(callback)){
			return false;
		}
		BaseE2Action action = SwitchSettingRequest.create(Settings.SwitchSettingPush.newBuilder().setType(Settings.SwitchType.ST_RealHeart).setIsOpen(open).build());
		action.setCallback(callback);
		return BleManager2.getInstance().sendRequest(action);
	}
	
	/**
	 * Runs the whole AGPS sync as one runnable submitted to HttpEnvironment; new-protocol devices
	 * use AgpsSyncTask and others AgpsSyncRunnable. It returns true as soon as the runnable is
	 * submitted, without a device guard, and results and progress arrive through the callback and
	 * listener handed to the runnable.
	 */
	public static boolean startSyncAgps(LocationData info,AgpsFileInfo agpsInfo,AgpsFileInfo file2,OnBleRequestCallback<Integer> callback,OnBleProgressListener progressListener){
		BaseSyncRunnable runnable;
		BluetoothDeviceSearchResult result = BleManager2.getInstance().getConnectedDevice();
		if(EzonWatchUtils.isNewDeviceProtocol(result)){
			runnable = new AgpsSyncTask(info, agpsInfo, file2, callback, progressListener);
		}else{
			runnable = new AgpsSyncRunnable(info, agpsInfo, file2, callback, progressListener);
		}
		HttpEnvironment.getInstance().submit(runnable);
		return true;
	}
}
