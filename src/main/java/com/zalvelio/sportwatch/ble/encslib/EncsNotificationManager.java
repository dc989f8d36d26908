/*
 * Bridges phone events to a watch over BLE: calls, SMS and listener notifications become
 * ENCSNotification objects broadcast inside the app, and the receiver turns each one into a short
 * notify packet written to the watch. Each notification gets an id from IdGenerator and waits in
 * pendingNotifications until the watch asks for its fields through buildNotifyAttrData, which
 * answers with the requested attributes or an error packet. register must run before anything is
 * received: it creates both main-looper handlers, registers the receiver and starts the keep-alive
 * cycle that refreshes the listener service. release undoes this and drops the singleton.
 */
package com.zalvelio.sportwatch.ble.encslib;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zalvelio.sportwatch.ble.BleManager2;
import com.zalvelio.sportwatch.ble.BluetoothLERequest;
import com.zalvelio.sportwatch.ble.encslib.manager.AppCategoryManager;
import com.zalvelio.sportwatch.ble.encslib.manager.ContactCache;
import com.zalvelio.sportwatch.ble.encslib.entity.ENCSNotification;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;
import com.zalvelio.sportwatch.ble.util.EzonWatchUtils;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EncsNotificationManager {
	/**
	 * One attribute answer: the id the watch asked for and the bytes to send back; value stays
	 * null when the id is not known.
	 */
	private class AttrEntry {
		byte attrId;
		byte[] value;

		/** Return whether value is set */
		boolean hasValue() {
			return value != null;
		}
	}

	/**
	 * Single receiver registered twice in register, once for system call and SMS broadcasts and
	 * once for the app's own actions, so the one unregisterReceiver call in unregister removes
	 * both.
	 */
	class EncsReceiver extends BroadcastReceiver {
		private EncsReceiver() {
		}

		/** The manager this receiver belongs to */
		EncsNotificationManager getManager() {
			return EncsNotificationManager.this;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Notify broadcasts from calls, SMS and the listener service all arrive here.
			if ("com.zalvelio.www.ezonlib.ACTION_ENCS_NOTIFY".equals(intent.getAction())) {
				InnerLog.i("ENCS mReceiver ACTION_ENCS_NOTIFY >>>>>>>>>>>");
				handleNotifyIntent(intent);
			} else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
				InnerLog.i("ENCS mReceiver ACTION_PHONE_STATE_CHANGED >>>>>>>>>>>");
				// delayHandler is only created by register, so phone-state broadcasts before that
				// are ignored.
				if (delayHandler != null) {
					String incoming_number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
					InnerLog.i("ENCS ACTION_PHONE_STATE_CHANGED,........ incoming_number :" + incoming_number);
					// A broadcast with a number is handled at once and restarts the 4-second
					// window; one without a number is only acted on more than 4 s after the last
					// numbered one, and then after 300 ms, replacing any task still pending.
					// Example: numbered broadcast at 0 s, an empty one at 1 s is dropped, an empty
					// one at 6 s runs handleCallState at 6.3 s.
					if (!TextUtils.isEmpty(incoming_number)) {
						lastCallTime = System.currentTimeMillis();
						delayHandler.removeCallbacksAndMessages(null);
						handleCallState(context, intent, false);
					} else {
						if (System.currentTimeMillis() - lastCallTime > 4000) {
							delayHandler.removeCallbacksAndMessages(null);
							delayHandler.postDelayed(new DelayedCallRunnable(this, context, intent), 300);
						}
					}
				}
			} else if ("TEST_CALL".equals(intent.getAction())) {
				// Test path: number and display name come from the intent instead of the telephony
				// state.
				handleCallState(context, intent, true);
			} else if ("android.provider.Telephony.SMS_RECEIVED".equals(intent.getAction())) {
				handleSms(context, intent);
			}
		}
	}

	/**
	 * 单例对象
	 */
	private static EncsNotificationManager mInstance;

	/**
	 * 通知栏监听服务
	 */
	private Class<? extends NotificationListenerService> notificationServiceClass = NotificationService.class;

	/**
	 * Keep-alive handler; its first message is sent 10 s after register and it then reschedules
	 * itself.
	 */
	private Handler handler;
	/**
	 * Guards against double registration; set in register, cleared in unregister.
	 */
	private boolean registered = false;

	/**
	 * 接收器
	 */
	private BroadcastReceiver receiver;

	/**
	 * 延迟handler
	 */
	private Handler delayHandler;

	/**
	 * 等待处理的通知的数据列表
	 */
	private final Map<String, ENCSNotification> pendingNotifications = new HashMap<String, ENCSNotification>();

	/**
	 * 最近来电时间
	 */
	private long lastCallTime = 0;

	private EncsNotificationManager() {
	}

	/**
	 * 处理电话状态
	 * @param isTest 是否测试
	 */
	void handleCallState(Context context, Intent intent, boolean isTest) {
		String incoming_number;
		if (!isTest) {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Only the ringing state sends anything; the state is read from TelephonyManager when
			// this runs, not from the intent, so a delayed run sees the state as of that moment.
			int state = tm.getCallState();
			switch (state) {
			case TelephonyManager.CALL_STATE_RINGING: // 来电
				incoming_number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
				String displayName = ContactCache.getInstance().findNameByNumber(incoming_number);
				InnerLog.i("ENCS writeCallNotification  displayName: " + displayName + ", incoming_number :" + incoming_number);
				// Calls go out as category 1; a null or empty name or number becomes an empty
				// string, so sendNotificationBroadcast never gets a null phone number.
				sendNotificationBroadcast(context, TextUtils.isEmpty(displayName) ? "" : displayName, "来电", TextUtils.isEmpty(incoming_number) ? "" : incoming_number,
						"com.google.android.dialer", System.currentTimeMillis(), 1);
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK: // 拨打
				break;
			case TelephonyManager.CALL_STATE_IDLE: // 待机
				break;
			}
		} else {
			incoming_number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
			String displayName = intent.getStringExtra("com.zalvelio.www.ezonlib.DISPLAY_NAME");
			sendNotificationBroadcast(context, TextUtils.isEmpty(displayName) ? "" : displayName, "来电", TextUtils.isEmpty(incoming_number) ? "" : incoming_number,
					"com.google.android.dialer", System.currentTimeMillis(), 1);
			InnerLog.i("incoming_number >>>>>>>>>>>>>> " + incoming_number + " ,displayName >>>>>>>>>>>>>>>>>>> " + displayName);
		}
	}

	/**
	 * 处理接收到短信
	 */
	private void handleSms(Context context, Intent intent) {
		InnerLog.i("writeSMSNotifcation >>>>>>>>>>>>>>");
		StringBuilder phone = new StringBuilder();
		StringBuilder sms_body = new StringBuilder();
		Bundle bundle = intent.getExtras();
		// Without extras no PDU is read, and an SMS notification with empty sender and body is
		// still sent as category 4.
		if (bundle != null) {
			Object[] pdus = (Object[]) bundle.get("pdus");
			SmsMessage[] messages = new SmsMessage[pdus.length];
			for (int i = 0; i < pdus.length; i++) {
				messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
			}
			// The sender is taken from the first PDU only, while the bodies of all PDUs are
			// appended in order, so a multi-part message becomes one text.
			for (SmsMessage message : messages) {
				if (phone.length() == 0) {
					phone.append(message.getDisplayOriginatingAddress());
				}
				sms_body.append(message.getDisplayMessageBody());
			}
		}
		String phoneNo = phone.toString();
		InnerLog.i("Phone number is " + phoneNo);
		String displayName = ContactCache.getInstance().findNameByNumber(phoneNo);
		sendNotificationBroadcast(context, TextUtils.isEmpty(displayName) ? "" : displayName, sms_body.toString(), phoneNo, "com.android.mms", System.currentTimeMillis(),
				4);
	}

	/**
	 * Packs the fields into an ENCSNotification and broadcasts it, limited to this app's package,
	 * under the action EncsReceiver listens for, so it reaches handleNotifyIntent; phoneNo must
	 * not be null.
	 */
	private void sendNotificationBroadcast(Context context, String title, String text, String phoneNo, String packageName, long postTime, int enCategoryId) {
		ENCSNotification encsNotify = new ENCSNotification();
		encsNotify.setTitle(title);
		// Strips plus signs and spaces, e.g. "+12 345 678" becomes "12345678".
		encsNotify.setPhoneNo(phoneNo.replace("+", "").replace(" ", "").trim());
		encsNotify.setText(text);
		encsNotify.setCategoryId(BleUtils.int2Byte(enCategoryId));
		encsNotify.setPackageName(packageName);
		encsNotify.setPostTime(postTime);
		Intent mIntentEncsNotify = new Intent("com.zalvelio.www.ezonlib.ACTION_ENCS_NOTIFY");
		mIntentEncsNotify.setPackage(context.getApplicationContext().getPackageName());
		mIntentEncsNotify.putExtra("KEY_ENCS_NOTIFY_PACKAGE", encsNotify);
		context.getApplicationContext().sendBroadcast(mIntentEncsNotify);
	}

	public static synchronized EncsNotificationManager getInstance() {
		// Created lazily under the class lock; after release the next call makes a fresh instance
		// that must be registered again.
		if (mInstance == null) {
			mInstance = new EncsNotificationManager();
		}
		return mInstance;
	}

	/**
	 * 释放
	 */
	public static void release() {
		if (mInstance != null) {
			// Unregisters first so the old receiver and handler tasks do not keep running for the
			// dropped instance.
			mInstance.unregister();
			mInstance = null;
		}
	}

	public void register(Class<? extends NotificationListenerService> notificationService) {
		// A non-null class replaces the one the keep-alive cycle refreshes even when already
		// registered; everything else runs only on the first call.
		if (notificationService != null) {
			this.notificationServiceClass = notificationService;
		}
		if (!registered) {
			registered = true;
			handler = new KeepAliveHandler(this, Looper.getMainLooper());
			delayHandler = new Handler(Looper.getMainLooper());
			// First keep-alive tick after 10 s; KeepAliveHandler reschedules itself from then on.
			handler.sendEmptyMessageDelayed(0, 10000);
			IntentFilter filter = new IntentFilter("com.zalvelio.www.ezonlib.ACTION_ENCS_NOTIFY");
			filter.addAction("TEST_CALL");
			IntentFilter systemFilter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
			systemFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
			InnerLog.i("ENCS registerReceiver");
			receiver = new EncsReceiver();
			// The phone process, not the system, sends SMS_RECEIVED, so a receiver not exported would
			// miss it; only the app's own actions are kept from other apps.
			BleManager2.getApplication().registerReceiver(receiver, systemFilter);
			// On Android 13 and later the app-only actions are registered as not exported; older
			// versions take no flag.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				BleManager2.getApplication().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				BleManager2.getApplication().registerReceiver(receiver, filter);
			}
			// Both caches are initialised here, before any call or SMS lookup in ContactCache.
			AppCategoryManager.getInstance().init(BleManager2.getApplication());
			ContactCache.getInstance().init(BleManager2.getApplication());
		}
	}

	/**
	 * 处理通知Intent
	 */
	private void handleNotifyIntent(Intent intent) {
		// Nothing is queued while no watch is connected; such notifications are dropped.
		if (!BleManager2.getInstance().isConnected()) {
			return;
		}
		// The notification travels as a parcelable extra; an intent without it is ignored.
		ENCSNotification encsNotification = intent.getParcelableExtra("KEY_ENCS_NOTIFY_PACKAGE");
		InnerLog.i("ENCS mReceiver ENCSNotification >>>>>>>>>>>" + encsNotification);
		if (encsNotification == null) {
			return;
		}
		InnerLog.i("ENCS writeNotification >>>>>>>>>>>");

		// Watches of the older type get no notify packet: only an incoming call (category 1)
		// starts a phone-info request, and all else is ignored.
		if (EzonWatchUtils.isOldPhoneTips(BleManager2.getInstance().getConnectedDevice().getType())) {
			InnerLog.i("ENCS writeNotification >>>>>>>>>>>S6 E1..........");
			if (encsNotification.getCategoryId() == BleUtils.int2Byte(1)) {
				BluetoothLERequest.newPhoneInfo(new PhoneInfoCallback(this));
			}
			return;
		}

		// The id ties this packet to the later attribute request; it is stored under its decimal
		// string, the same key form buildNotifyAttrData looks up.
		int uid = IdGenerator.getInstance().nextId();
		pendingNotifications.put(uid + "", encsNotification);

		for (String key : pendingNotifications.keySet()) {
			InnerLog.i("key :" + key + ",noti :" + pendingNotifications.get(key));
		}

		BleManager2.getInstance().writeData(buildNotifyPacket(uid, encsNotification));
	}

	/**
	 * Builds the 8-byte notify packet: four fixed header bytes with the category id at index 2,
	 * then the id written by ByteUtil.putIntReverse at offsets 4 to 7.
	 */
	private byte[] buildNotifyPacket(int uid, ENCSNotification notification) {
		byte[] datas = new byte[8];
		int pos = 0;
		datas[pos++] = 0;
		datas[pos++] = 2;
		datas[pos++] = notification.getCategoryId();
		datas[pos++] = 1;
		ByteUtil.putIntReverse(datas, uid, pos);
		return datas;
	}

	/**
	 * 构造错误包
	 */
	private byte[] buildErrorPacket(byte appId) {
		// Error reply of four fixed bytes, a fixed 6, then the code; buildNotifyAttrData uses 1
		// for a bad length or exception, 2 for an unknown attribute and 3 for an unknown id.
		return new byte[] { -1, -1, -1, -1, 6, appId };
	}

	/**
	 * Answers a watch attribute request. Request: id in bytes 0 to 3, a declared length in bytes 4
	 * and 5, then pairs of attribute id and two-byte length up to that declared length. Reply: the
	 * id, a two-byte total length, then each attribute as id, two-byte length and its bytes.
	 */
	public byte[] buildNotifyAttrData(byte[] datas) {
		InnerLog.i("buildNotifyAttrData  data:" + BleUtils.byteArrayToHexString(datas));
		int uid = ByteUtil.getIntReverse(datas, 0);
		InnerLog.i("uid :" + uid);
		ENCSNotification noti = pendingNotifications.get(String.valueOf(uid));
		if (noti == null) {
			return buildErrorPacket((byte) 3);
		}
		try {

			int pos = 4;
			short maxLen = ByteUtil.getShortReverse(datas, pos);
			// The declared length may not exceed the number of bytes received.
			if (maxLen > datas.length) {
				return buildErrorPacket((byte) 1);
			}
			pos += 2;
			List<AttrEntry> entries = new ArrayList<AttrEntry>();

			// Each pair takes three bytes; if fewer than two remain after the attribute id,
			// parsing stops. Example: declared length 12 reads pairs at offsets 6 and 9, then
			// stops. A pair of id 0 and length 0 also ends the list.
			while (pos < maxLen) {
				AttrEntry entry;
				byte attrId = datas[pos++];
				if (pos >= (maxLen - 1)) {
					break;
				}
				short length = ByteUtil.getShortReverse(datas, pos);
				pos += 2;
				if (attrId == 0 && length == 0) {
					break;
				}
				// The requested length only limits title and text; any unknown attribute id fails
				// the whole request with error 2.
				entry = parseAttr(noti, attrId, length);
				if (entry == null) {
					return buildErrorPacket((byte) 2);
				} else {
					entries.add(entry);
				}
			}
			// 计算数据长度
			byte[] result;
			int totalLength; // 数据总长度
			int headerLength; // 头部长度
			pos = 0;
			byte[] head = new byte[4];
			byte[] temp = new byte[2];
			ByteUtil.putIntReverse(head, uid, 0);
			pos += head.length;
			pos += temp.length;
			headerLength = pos;
			// First pass sizes the reply: 6 header bytes plus 3 per entry plus its value. Example:
			// values of 5 and 8 bytes give 6 + 8 + 11 = 25 bytes in total, 19 of them in datas3.
			for (int i = 0; i < entries.size(); i++) {
				AttrEntry entry = entries.get(i);
				pos++;
				pos += 2;
				pos += entry.value.length;
			}
			totalLength = pos;
			// The length field counts the whole reply, header included, and is cast to a short.
			ByteUtil.putShortReverse(temp, (short) totalLength, 0);
			pos = 0;
			byte[] datas3 = new byte[totalLength - headerLength];

			// Second pass writes the entries back to back; pos skips the 2-byte length field, the
			// size of temp.
			for (int i = 0; i < entries.size(); i++) {
				AttrEntry entry = entries.get(i);
				int length = entry.value.length;
				datas3[pos] = entry.attrId;
				pos++;
				ByteUtil.putShortReverse(datas3, (short) length, pos);
				pos += temp.length;
				if (length > 0) {
					System.arraycopy(entry.value, 0, datas3, pos, length);
					pos += length;
				}
			}
			// 数据合并
			result = new byte[totalLength];
			System.arraycopy(head, 0, result, 0, head.length);
			System.arraycopy(temp, 0, result, head.length, temp.length);
			System.arraycopy(datas3, 0, result, head.length + temp.length, datas3.length);

			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return buildErrorPacket((byte) 1);
		}
	}

	/**
	 * Maps an attribute id to bytes from the notification: 0 title, 1 phone number, 2 text, 3 the
	 * text's character count as a decimal string, 4 the current time, not the post time, as
	 * yyyyMMdd'T'HHmmss; other ids give null.
	 */
	private AttrEntry parseAttr(ENCSNotification n, byte attrId, short maxLen) {
		AttrEntry entry = new AttrEntry();
		entry.attrId = attrId;
		InnerLog.i("ENCSNotification :" + n);
		InnerLog.i("parseAttr >>> attr :" + attrId + ",maxLen :" + maxLen);
		switch (attrId) {
		case 0:
			String title = n.getTitle();
			entry.value = title.getBytes();
			// Over-long values are cut to maxLen/3 characters, allowing up to three bytes per
			// character; e.g. a limit of 30 keeps 10 characters.
			if (entry.value.length > maxLen) {
				entry.value = title.subSequence(0, (maxLen / 3)).toString().getBytes();
			}
			break;
		case 1:
			// The phone number is sent whole regardless of the requested length.
			entry.value = n.getPhoneNo().getBytes();
			break;
		case 2:
			String message = n.getText();
			entry.value = message.getBytes();
			if (entry.value.length > maxLen) {
				entry.value = message.subSequence(0, (maxLen / 3)).toString().getBytes();
			}
			break;
		case 3:
			entry.value = Integer.toString(n.getText().length()).getBytes();
			break;
		case 4:
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US);
			String strDate = dateFormat.format(new Date());
			entry.value = strDate.getBytes();
			break;
		default:
		}

		if (!entry.hasValue()) {
			entry = null;
		}
		return entry;
	}

	private void unregister() {
		// Cancels pending tasks on both handlers before removing the receiver, so no delayed call
		// handling or keep-alive tick runs afterwards.
		if (delayHandler != null) {
			delayHandler.removeCallbacksAndMessages(null);
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		if (registered) {
			registered = false;
			BleManager2.getApplication().unregisterReceiver(receiver);
		}
	}

	/**
	 * Disables and re-enables the notification listener service component if it is declared in the manifest.
	 */
	final void refreshNotificationService() {

		// Looks for the service class among the app's declared services; only if found is its
		// component disabled and then re-enabled, with DONT_KILL_APP so the app process is not
		// killed by the change. Any failure is logged and ignored.
		if (notificationServiceClass != null) {
			try {
				PackageManager pm = BleManager2.getApplication().getPackageManager();
				PackageInfo packageInfo = pm.getPackageInfo(BleManager2.getApplication().getPackageName(), PackageManager.GET_SERVICES);
				InnerLog.i("serviceInfo.name .... packageInfo:" + packageInfo);
				boolean hasFindService = false;
				if (packageInfo != null) {
					ServiceInfo[] serviceInfos = packageInfo.services;
					if (serviceInfos != null) {
						InnerLog.i("serviceInfo.name .... serviceInfos .length:" + serviceInfos.length);
						for (ServiceInfo serviceInfo : serviceInfos) {
							InnerLog.innerInfo("serviceInfo.name .... :" + serviceInfo.name + ", pkgName :" + serviceInfo.packageName
									+ ",notificationServiceClass.getName() :" + notificationServiceClass.getName());
							if (!TextUtils.isEmpty(serviceInfo.name) && serviceInfo.name.equals(notificationServiceClass.getName())) {
								hasFindService = true;
								break;
							}
						}
					}
				}
				InnerLog.i("serviceInfo.name .... hasFindService :" + hasFindService);
				if (hasFindService) {
					pm.setComponentEnabledSetting(new ComponentName(BleManager2.getApplication(), notificationServiceClass),
							PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
					pm.setComponentEnabledSetting(new ComponentName(BleManager2.getApplication(), notificationServiceClass),
							PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
