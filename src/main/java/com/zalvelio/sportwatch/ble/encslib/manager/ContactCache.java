/*
 * Keeps an in-memory map from contact display name to that contact's phone numbers, filled on a
 * background thread and searched to turn a phone number into a name. init must run first: it
 * stores the application context and starts a ContactLoaderThread, which calls loadContacts to
 * query the contacts provider. findNameByNumber and the loader lock the same map, so a lookup made
 * while loading runs sees a partial map and may return an empty string for a number not yet read.
 */
package com.zalvelio.sportwatch.ble.encslib.manager;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 联系人缓存类 <br>
 * 
 *
 */
public class ContactCache {
	private Context context;

	/**
	 * Keyed by display name, so when two contacts share a name only the numbers of the one read
	 * last are kept.
	 */
	private HashMap<String, ArrayList<String>> contactsByName;

	private ContactCache() {
		contactsByName = new HashMap<String, ArrayList<String>>();
	}

	private static ContactCache instance;

	public static ContactCache getInstance() {
		if (instance == null) {
			instance = new ContactCache();
		}
		return instance;
	}

	public void init(Context context) {
		// The application context is kept so the singleton does not hold on to an Activity, and it
		// must be set before loadContacts runs.
		this.context = context.getApplicationContext();
		ContactLoaderThread thread = new ContactLoaderThread(this);
		thread.start();
	}

	/**
	 * 通过电话号码获取名称
	 * 
	 * @return 不存在返回空
	 */
	public String findNameByNumber(String phoneNum) {
		// Linear scan over every stored number using PhoneNumberUtils.compare, which tolerates
		// formatting differences; the first matching name in map iteration order wins.
		synchronized (contactsByName) {
		for (String key : contactsByName.keySet()) {
			ArrayList<String> nums = contactsByName.get(key);
			for (String num : nums) {
				boolean isTheSamePhoneNumber = PhoneNumberUtils.compare(num,
						phoneNum);
				if (isTheSamePhoneNumber) {
					return key;
				}
			}
		}
		}
		return "";
	}

	/**
	 * 加载联系人名称，主要耗时
	 */
	final void loadContacts() {
		Cursor cursor = context.getContentResolver().query(
				ContactsContract.Contacts.CONTENT_URI, null, null, null,
				"display_name COLLATE LOCALIZED ASC");
		if (cursor.moveToFirst()) {
			// 获取索引
			int idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
			int displayNameColumn = cursor
					.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
			do {
				String contactId = cursor.getString(idColumn);
				String disPlayName = cursor.getString(displayNameColumn);

				int phoneCount = cursor
						.getInt(cursor
								.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
				ArrayList<String> phoneNumbers = new ArrayList<String>();
				// Contacts whose phone flag is 0 are skipped and never enter the map; a contact
				// with an empty display name is also left out below.
				if (phoneCount > 0) { // >0的话，这个人有电话号码
					Cursor phones = context
							.getContentResolver()
							.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
									null,
									ContactsContract.CommonDataKinds.Phone.CONTACT_ID
											+ " = " + contactId, null, null);

					if (phones.moveToFirst()) {
						do {
							int phoneNum = phones
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
							int phoneType = phones
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);

							String number = phones.getString(phoneNum);
							phones.getString(phoneType);// 获取电话类型
							phoneNumbers.add(number);
						} while (phones.moveToNext());
					}
					InnerLog.i("getAllContacts  disPlayName: " + disPlayName
							+ ", numbers :" + phoneNumbers);
					if (phoneNumbers.size() > 0) {
						if (!TextUtils.isEmpty(disPlayName)) {
							synchronized (contactsByName) {
								contactsByName.put(disPlayName, phoneNumbers);
							}
						}
					}
					phones.close();
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
	}
}
