/*
 * Classifies watches by the type text in their advertised name or in the type they report. Every
 * check first reduces its input through toType to a canonical device-type name, or null. It then
 * compares that name, its prefix or its DeviceInfo.DT number. The overloads that take a
 * BluetoothDeviceSearchResult use its real type, and a null result makes every such check false.
 * getType also reads the connected device from BleManager2, so its answer depends on which device
 * is connected when it is called.
 */
package com.zalvelio.sportwatch.ble.util;

import android.text.TextUtils;

import com.zalvelio.protocbuf.entity.DeviceInfo;
import com.zalvelio.sportwatch.ble.BleManager2;
import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;

/**
 * Model rules of the watches. A watch advertises "TYPE_ID"; TYPE is one of the device types of
 * the protocol (DeviceInfo.DT), where the T-series may drop its leading 'T' ("935" is T935), or
 * R3. Types from E2 on (DT number 36 and up) speak the new protobuf (E2) protocol, except E1I and
 * C1, which are served by the older byte commands like the S, G and E1 series and R3.
 */
public class EzonWatchUtils {

    /** Reply flag of the watch in the old protocol's status answers. */
    private static final String WATCH_FLAG = "EZON";

    /**
     * The known type of a device name or type text: the part before the first '_', matched
     * against the device types. Null for anything else.
     */
    private static String toType(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // Only the text before the first '_' counts, so "S6_1234" and "S6" both give "S6", while
        // "_X" gives an empty type that matches nothing.
        String type = name.contains("_") ? name.substring(0, name.indexOf("_")) : name;
        // R3 is accepted without any DT constant, so a caller that goes on to use DT must turn it
        // away first.
        if ("R3".equals(type)) {
            return type;
        }
        for (DeviceInfo.DT dt : DeviceInfo.DT.values()) {
            // The placeholder value and protobuf's UNRECOGNIZED are skipped, so neither can ever
            // be returned as a type.
            if (dt == DeviceInfo.DT.UnDT || dt == DeviceInfo.DT.UNRECOGNIZED) {
                continue;
            }
            // The value returned is always the DT constant's own name. A bare "935" therefore
            // comes back as "T935" when DT has that constant, and the checks below compare that
            // form.
            if (dt.name().equals(type) || dt.name().equals("T" + type)) {
                return dt.name();
            }
        }
        return null;
    }

    private static String toType(BluetoothDeviceSearchResult result) {
        return result == null ? null : toType(result.getRealType());
    }

    public static boolean isEzonWatch(String name) {
        return toType(name) != null;
    }

    /**
     * A watch that advertises only its type and has no ID name yet, e.g. "S6".
     */
    public static boolean isEzonUnNameDevice(String name) {
        // Only a bare type counts: "S6_1234" already carries an ID part and gives false.
        return !TextUtils.isEmpty(name) && !name.contains("_") && toType(name) != null;
    }

    public static boolean isNewDeviceProtocol(String type) {
        String t = toType(type);
        // R3 must be turned away before DT.valueOf, which needs a constant of that name. Any other
        // text toType returns is a DT name, so valueOf cannot fail here.
        if (t == null || "R3".equals(t)) {
            return false;
        }
        DeviceInfo.DT dt = DeviceInfo.DT.valueOf(t);
        // Compares protobuf enum numbers, so the answer follows DT's numbering: any type numbered
        // at or above E2's number is new-protocol, except E1I and C1.
        return dt.getNumber() >= DeviceInfo.DT.E2_VALUE && dt != DeviceInfo.DT.E1I && dt != DeviceInfo.DT.C1;
    }

    public static boolean isNewDeviceProtocol(BluetoothDeviceSearchResult result) {
        return result != null && isNewDeviceProtocol(result.getRealType());
    }

    /**
     * Real type of a new-protocol watch from the type it reports; its advertised type when it
     * reports none.
     */
    public static String getNewProtocolType(DeviceInfo.DT type, String bleName) {
        if (type == null || type == DeviceInfo.DT.UnDT || type == DeviceInfo.DT.UNRECOGNIZED) {
            // Without a reported type, the advertised name is parsed instead. If that yields no
            // known type, the raw name, which may be null, is returned unchanged.
            String t = toType(bleName);
            return t != null ? t : bleName;
        }
        return type.name();
    }

    /**
     * Type of the connected old-protocol watch once it has answered with its watch code: the code
     * ("EZON" and four hex numbers) confirms a watch, whose type is the one it advertises. Null when
     * the code is not a watch's.
     */
    public static String getType(String watchCode) {
        // Only the prefix is tested, and the rest of the code is never read.
        if (watchCode == null || !watchCode.startsWith(WATCH_FLAG)) {
            return null;
        }
        // The type comes from the connected device's advertised name, not from the code, and is
        // null when nothing is connected.
        BluetoothDeviceSearchResult device = BleManager2.getInstance().getConnectedDevice();
        return device == null ? null : toType(device.getName());
    }

    public static boolean isS6(String type) {
        return "S6".equals(toType(type));
    }

    public static boolean isE1I(String type) {
        return "E1I".equals(toType(type));
    }

    /**
     * E1 with heart rate.
     */
    public static boolean isE1H(String type) {
        return "E1HR".equals(toType(type));
    }

    public static boolean isGSerise(String type) {
        String t = toType(type);
        // Any canonical name starting with 'G' counts as the G series.
        return t != null && t.startsWith("G");
    }

    public static boolean is937(BluetoothDeviceSearchResult result) {
        return "T937".equals(toType(result));
    }

    /**
     * S6 and the E1 series announce a call with the phone handshake instead of ENCS notifications.
     */
    public static boolean isOldPhoneTips(String type) {
        String t = toType(type);
        // startsWith("E1") takes in E1, E1I, E1HR and any other canonical name with that prefix.
        return t != null && (t.equals("S6") || t.startsWith("E1"));
    }

    /**
     * Models with a heart rate sensor: E1HR and the "H" models of the T-series.
     */
    public static boolean haveHeartRate(BluetoothDeviceSearchResult result) {
        String t = toType(result);
        // The T-series rule needs both ends of the canonical name: it must start with 'T' and end
        // with 'H'.
        return t != null && (t.equals("E1HR") || (t.startsWith("T") && t.endsWith("H")));
    }

    /**
     * Old-protocol AGPS: the E1 series takes the phone's position.
     */
    public static boolean supportAGPSLocation(BluetoothDeviceSearchResult result) {
        String t = toType(result);
        return t != null && t.startsWith("E1");
    }

    /**
     * Old-protocol AGPS in 512-byte packets with a whole-file CRC: E1I.
     */
    public static boolean supportExpandAGPSData(BluetoothDeviceSearchResult result) {
        return "E1I".equals(toType(result));
    }

    /**
     * The almanac (calendar) file goes to the new-protocol watches.
     */
    public static boolean supportSonyAgpsCalSync(BluetoothDeviceSearchResult result, String version) {
        return isNewDeviceProtocol(result);
    }

    /**
     * New-protocol watches check the AGPS file with the unsigned CRC (genCrcInt).
     */
    public static boolean isNewCrcMethon(BluetoothDeviceSearchResult result, String version) {
        return isNewDeviceProtocol(result);
    }
}
