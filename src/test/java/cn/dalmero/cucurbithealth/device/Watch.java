/*
 * Stands in for a watch in Robolectric tests. Building a Watch hooks the device's GATT
 * connections, so link publishes the service and records the gatt in LINKS. The test's write hook
 * then calls written, which passes each request piece to request. request rebuilds the frame,
 * checks its CRC, asks answer for a reply body and posts the framed reply back as notifications.
 * run and steps fill the lists and maps that answer pages through, so tests add data before the
 * app asks for the file count.
 */
package cn.dalmero.cucurbithealth.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.zalvelio.protocbuf.entity.DeviceCommon;
import com.zalvelio.protocbuf.entity.DeviceInfo;
import com.zalvelio.protocbuf.entity.DeviceTime;
import com.zalvelio.protocbuf.entity.FileCount;
import com.zalvelio.protocbuf.entity.GpsTime;
import com.zalvelio.protocbuf.entity.StepDay;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * A sport watch of the E2 protocol at the other end of the host's Bluetooth GATT link, as small as
 * the app's pairing and run sync need: its service (the request characteristic, which also
 * notifies the replies, and the DFU one the link writes its "no system pairing" note to), and the
 * answers to the request frames: its type, the pair code it shows, the time set, its file count,
 * its runs' summaries and tracks, its days' steps. A frame is 'A', the packet number, the length in
 * 7-bit groups, the command id, the protobuf body and a CRC-16; the reply carries the request's
 * packet number and comes in 20-byte notifications, on the main thread as the host's callbacks do.
 */
final class Watch {

    private static final UUID SERVICE = UUID.fromString("0000ffb0-0000-1000-8000-00805f9b34fb");
    private static final UUID REQUEST = UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb");
    private static final UUID DFU = UUID.fromString("0000ffb6-0000-1000-8000-00805f9b34fb");
    /**
     * The standard Client Characteristic Configuration descriptor; each characteristic gets one so
     * the app can write it to turn on notifications.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Seconds between two track points. */
    private static final int LOC_INTERVAL = 10;

    /** The watch at the other end of each link. */
    private static final Map<BluetoothGatt, Watch> LINKS = Collections.synchronizedMap(new WeakHashMap<>());

    final BluetoothDevice device;
    /** The pair code on the watch's display, once the app has sent one. */
    volatile String shownCode;

    /**
     * Kept in the order the test adds runs; the index in a summaries request counts into this
     * list.
     */
    private final List<GpsTime.GPSTimeInfo> runs = new ArrayList<>();
    /**
     * Keyed by the run's yyMMddHHmmss start, the same string a track request sends back as its
     * time.
     */
    private final Map<String, List<GpsTime.GPSLocationInfo>> tracks = new LinkedHashMap<>();
    /** Steps of each day (yyMMdd), one count per minute. */
    private final Map<String, byte[]> steps = new LinkedHashMap<>();
    /**
     * Collects request pieces until a whole frame has come; request resets it after every complete
     * frame, valid or not.
     */
    private final ByteArrayOutputStream frame = new ByteArrayOutputStream();

    Watch(BluetoothDevice device) {
        this.device = device;
        // From now on every connectGatt to this device calls link instead of a real connection.
        shadowOf(device).setGattConnectionInterceptor(this::link);
    }

    /** A run the watch recorded; an outdoor one with its track, due north, a point every 10 s. */
    void run(GpsTime.ST type, long start, int seconds, int metres, int kcals) {
        String time = new SimpleDateFormat("yyMMddHHmmss").format(start);
        // Average pace is seconds per kilometre: 1800 s over 5000 m gives 360; a run of zero
        // metres gets 0 rather than a division by zero.
        runs.add(GpsTime.GPSTimeInfo.newBuilder().setTime(time).setTimeZone(BleUtils.getTimeZoneInt())
                .setType(type).setDuration(seconds).setActualDuration(seconds).setTotalMetres(metres)
                .setTotalKcals(kcals).setAvgPace(metres == 0 ? 0 : seconds * 1000 / metres)
                .setLocInterval(LOC_INTERVAL).build());
        List<GpsTime.GPSLocationInfo> track = new ArrayList<>();
        // Indoor runs store an empty track, so a track request for them still finds a list; a 600
        // s outdoor run gets 60 points.
        int points = type == GpsTime.ST.Sport_InDoor ? 0 : seconds / LOC_INTERVAL;
        for (int i = 0; i < points; i++) {
            // minutes of a degree * 10000; 111195 m a degree of latitude
            int north = Math.round(i * metres * 600000f / 111195 / (points - 1));
            track.add(GpsTime.GPSLocationInfo.newBuilder().setLatDegree(30).setLatMinute(164460 + north)
                    .setLonDegree(120).setLonMinute(93060).build());
        }
        // A second run starting in the same second replaces the first one's track.
        tracks.put(time, track);
    }

    /** Steps counted from the start on, for some minutes. */
    void steps(long start, int minutes, int perMinute) {
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(start);
        // One 1440-byte array per day, made on first use; later calls for the same day write over
        // the same array.
        byte[] day = steps.computeIfAbsent(new SimpleDateFormat("yyMMdd").format(start), d -> new byte[24 * 60]);
        int minute = from.get(Calendar.HOUR_OF_DAY) * 60 + from.get(Calendar.MINUTE);
        // The count is stored as a byte, so values above 127 wrap to negative. Arrays.fill throws
        // if the minutes run past midnight, since nothing spills into the next day.
        Arrays.fill(day, minute, minute + minutes, (byte) perMinute);
    }

    /** The app's link comes up: the watch's services are there to discover. */
    private void link(BluetoothGatt gatt) {
        // Built anew on every link, so each connection gets its own characteristic objects and
        // values.
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (UUID id : new UUID[]{REQUEST, DFU}) {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(id,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_WRITE);
            characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(characteristic);
        }
        // Recorded before the connection is reported, so the app's first writes after discovery
        // already find this watch.
        LINKS.put(gatt, this);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(device.getAddress());
    }

    /** A write of the app reaches the watch at the other end of the link, if there is one. */
    static void written(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        Watch watch = LINKS.get(gatt);
        // Writes to the DFU characteristic, and writes on links that no Watch made, get no answer.
        if (watch != null && REQUEST.equals(characteristic.getUuid())) {
            watch.request(gatt, characteristic, characteristic.getValue());
        }
    }

    /** A request frame, or a 20-byte piece of one (the last piece padded with zeros). */
    private synchronized void request(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] piece) {
        frame.write(piece, 0, piece.length);
        byte[] got = frame.toByteArray();
        int[] count = new int[1];
        // The length field starts after 'A' and the packet number; count[0] receives how many
        // bytes it took.
        int length = BleUtils.getE2LenFromByteArray(Arrays.copyOfRange(got, 2, got.length), count);
        // The length covers the command id and the body, so a 10-byte body has length 12 in one
        // byte: 2 + 1 + 12 + 2 = 17 bytes in all.
        int size = 2 + count[0] + length + 2;
        if (got.length < size) {
            return;
        }
        // Reset before checking, so a bad frame is dropped whole, and the zero padding after size
        // never reaches the next frame.
        frame.reset();
        // The CRC covers every byte before the last two; a frame with a wrong start byte or CRC
        // gets no reply.
        if (got[0] != 'A' || BleUtils.genCrcInt(Arrays.copyOf(got, size - 2)) != ByteUtil.getIntFrom2Byte(got, size - 2)) {
            return;
        }
        int cmd = ByteUtil.getShort(got, 2 + count[0]);
        byte[] body;
        try {
            body = answer(cmd, Arrays.copyOfRange(got, 4 + count[0], size - 2));
        } catch (InvalidProtocolBufferException e) {
            // A body the command's message type cannot parse gets no reply.
            return;
        }
        if (body != null) {
            // The reply carries the request's packet number so the app can match the two.
            byte[] reply = frame(got[1], cmd, body);
            // Posted to the main looper, so the notifications come after the write has returned,
            // as real callbacks do. The chunks go out in order, and the last one may be shorter
            // than 20 bytes, unpadded.
            new Handler(Looper.getMainLooper()).post(() -> {
                for (int from = 0; from < reply.length; from += 20) {
                    characteristic.setValue(Arrays.copyOfRange(reply, from, Math.min(reply.length, from + 20)));
                    shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic);
                }
            });
        }
    }

    private static byte[] frame(byte pkgNo, int cmd, byte[] body) {
        // Two more than the body, for the command id, mirroring how request reads a frame.
        byte[] len = BleUtils.e2LenToByteArray(body.length + 2);
        byte[] frame = new byte[2 + len.length + 2 + body.length + 2];
        frame[0] = 'A';
        frame[1] = pkgNo;
        System.arraycopy(len, 0, frame, 2, len.length);
        ByteUtil.putShort(frame, (short) cmd, 2 + len.length);
        System.arraycopy(body, 0, frame, 4 + len.length, body.length);
        ByteUtil.putIntTo2Byte(frame, BleUtils.genCrcInt(Arrays.copyOf(frame, frame.length - 2)), frame.length - 2);
        return frame;
    }

    /** The reply body to a request (null: the watch does not answer it). */
    private byte[] answer(int cmd, byte[] body) throws InvalidProtocolBufferException {
        switch (cmd) {
            case 1: // device info (a pairing request carries the code to show)
                String code = DeviceInfo.DeviceInfoPush.parseFrom(body).getPairCode();
                // A plain info request carries no code, so the code from an earlier pairing stays
                // shown.
                if (!code.isEmpty()) {
                    shownCode = code;
                }
                return DeviceInfo.DeviceInfoPull.newBuilder().setType(DeviceInfo.DT.T935).build().toByteArray();
            case 16: // time
                // Parsed only so that a malformed body throws and gets no reply.
                DeviceTime.SetDeviceTimePush.parseFrom(body);
                return DeviceCommon.CommonBoolPull.newBuilder().setIsSuc(true).build().toByteArray();
            case 40: // file count
                return FileCount.FileCountPull.newBuilder().setGpsFileCount(runs.size())
                        .setStepFileCount(steps.size()).build().toByteArray();
            case 4: { // run summaries
                GpsTime.GPSTimeListPush push = GpsTime.GPSTimeListPush.parseFrom(body);
                return GpsTime.GPSTimeListPull.newBuilder().addAllList(page(runs, push.getIndex(), push.getLength()))
                        .build().toByteArray();
            }
            case 5: { // a run's track, from second index on, for length seconds
                GpsTime.GPSTimeDetailPush push = GpsTime.GPSTimeDetailPush.parseFrom(body);
                // Turns seconds into point numbers, rounding up: index 25 gives point 3, the one
                // at 30 s.
                int from = (push.getIndex() + LOC_INTERVAL - 1) / LOC_INTERVAL;
                // With index 25 and length 30, this gives (55 + 9) / 10 = 6, so points 3 to 5 (30,
                // 40 and 50 s) are sent.
                int to = (push.getIndex() + push.getLength() + LOC_INTERVAL - 1) / LOC_INTERVAL;
                return GpsTime.GPSTimeDetailPull.newBuilder().addAllList(page(tracks.get(push.getTime()), from, to - from))
                        .build().toByteArray();
            }
            case 2: { // days with steps
                StepDay.StepDayListPush push = StepDay.StepDayListPush.parseFrom(body);
                StepDay.StepDayListPull.Builder pull = StepDay.StepDayListPull.newBuilder();
                // Days come in the order steps first saw them.
                for (String day : page(new ArrayList<>(steps.keySet()), push.getIndex(), push.getLength())) {
                    pull.addList(StepDay.StepDayInfo.newBuilder().setDay(day));
                }
                return pull.build().toByteArray();
            }
            case 3: { // a day's steps, from minute index on
                StepDay.StepDayDetailPush push = StepDay.StepDayDetailPush.parseFrom(body);
                byte[] day = steps.get(push.getInfo().getDay());
                // Both ends are clamped to the day: index 1400 with length 100 returns only the
                // last 40 minutes.
                int from = Math.min(push.getIndex(), day.length);
                return StepDay.StepDayDetailPull.newBuilder()
                        .setList(ByteString.copyFrom(day, from, Math.min(push.getLength(), day.length - from)))
                        .build().toByteArray();
            }
            default:
                return null;
        }
    }

    private static <T> List<T> page(List<T> all, int index, int length) {
        // Clamps both ends to the list, so an index past the end gives an empty page: with 3 runs,
        // index 2 and length 5 give only the third. The sublist is a view, read at once by the
        // builder.
        return all.subList(Math.min(index, all.size()), Math.min(index + length, all.size()));
    }
}
