/*
 * Holds Bluetooth UUID strings and prefix tests for them. The is* methods use String.startsWith
 * against either an 8-character prefix or, for heart rate measurement, a full UUID. serviceUuids
 * is filled once in the static block. Matching is case-sensitive, so input must use the same
 * lowercase hex, and null input throws NullPointerException.
 */
package com.zalvelio.sportwatch.ble.uuid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BleUuids {

    /**
     * These fields are public, static and not final; reassigning one changes what its is* test
     * matches, but serviceUuids keeps the values present at class initialisation.
     */
    public  static String heartRateMeasurementUuid = "00002a37-0000-1000-8000-00805f9b34fb";
    public  static String firmwareRevisionUuid="00002a26";
	public  static String batteryServiceUuid="0000180f";
	public  static String batteryLevelUuid="00002a19";
	public  static String heartRateServiceUuid="0000180d-0000-1000-8000-00805f9b34fb";
	public  static String serviceUuidFfb0="0000ffb0-0000-1000-8000-00805f9b34fb";
	public  static String serviceUuidFfe7="0000ffe7-0000-1000-8000-00805f9b34fb";

	
	private static List<String> shortUuidPrefixes = new ArrayList<String>();
	private static HashMap<String, String> serviceNames = new HashMap<String, String>();
	public static List<String> serviceUuids=new  ArrayList<String>();
	static{
		
		serviceUuids.add(heartRateServiceUuid);
		serviceUuids.add(serviceUuidFfb0);
		serviceUuids.add(serviceUuidFfe7);
		serviceUuids.add("0000feea-0000-1000-8000-00805f9b34fb");
		serviceUuids.add("00003802-0000-1000-8000-00805f9b34fb");

		serviceUuids.add("00001812-0000-1000-8000-00805f9b34fb");
		serviceUuids.add("0000fee7-0000-1000-8000-00805f9b34fb");

		shortUuidPrefixes.add("0000ffb0");
		shortUuidPrefixes.add("0000ffb2");


		// Hard-coded names corresponding to hard-coded services.
		serviceNames.put("0000180d-0000-1000-8000-00805f9b34fb", "Heart Rate Service");
		// serviceNames keys are full UUID strings, so a lookup by a short prefix finds nothing.
		serviceNames.put("0000180a-0000-1000-8000-00805f9b34fb", "Device Information Service");
		serviceNames.put(heartRateMeasurementUuid, "Heart Rate Measurement");
		serviceNames.put("00002a29-0000-1000-8000-00805f9b34fb", "Manufacturer Name String");

	}
	
	/**
	 * Returns true when the input starts with either entry of shortUuidPrefixes, so both a short
	 * "0000ffb0" and a full UUID beginning with it match.
	 */
	public static boolean isKnownServicePrefix(String shortuuid){
		
		for (String string : shortUuidPrefixes) {
			if(shortuuid.startsWith(string)){
				return true;
			}
		}
		return false;
	}

	public static
	boolean isFirmwareRevision(String shortuuid){
		// "00002a26-0000-1000-8000-00805f9b34fb" matches because it begins with
		// firmwareRevisionUuid.
		if(shortuuid.startsWith(firmwareRevisionUuid)){
			return true;
		}
		return false;
	}
	
	public static 
	boolean isHeartRateMeasurement(String shortuuid){
		// Compares against the full UUID, so the short form "00002a37" returns false; only the
		// full string, or a longer one that begins with it, matches.
		if(shortuuid.startsWith(heartRateMeasurementUuid)){
			return true;
		}
		return false;
	}
	
	public static 
	boolean isHeartRateService(String shortuuid){
		if(shortuuid.startsWith("0000180d")){
			return true;
		}
		return false;
	}
	
	public static 
	boolean isDeviceInfoService(String shortuuid){
		if(shortuuid.startsWith("0000180a")){
			return true;
		}
		return false;
	}
	
	public  static
	boolean isFfb6Characteristic(String shortuuid){
		if(shortuuid.startsWith("0000ffb6")){
			return true;
		}
		return false;
	}

	public static
	boolean isFfb5Characteristic(String shortuuid){
		if(shortuuid.startsWith("0000ffb5")){
			return true;
		}
		return false;
	}

	public static
	boolean isFfb4Characteristic(String shortuuid){
		if(shortuuid.startsWith("0000ffb4")){
			return true;
		}
		return false;
	}

	public static
	boolean isFfb8Characteristic(String shortuuid){
		if(shortuuid.startsWith("0000ffb8")){
			return true;
		}
		return false;
	}

	public static
	boolean isBatteryService(String shortuuid){
		if(shortuuid.startsWith(batteryServiceUuid)){
			return true;
		}
		return false;
	}

	public static
	boolean isBatteryLevel(String shortuuid){
		if(shortuuid.startsWith(batteryLevelUuid)){
			return true;
		}
		return false;
	}

}
