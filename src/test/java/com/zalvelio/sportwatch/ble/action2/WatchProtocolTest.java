/*
 * Checks the byte-level rules of the watch link and the messages the E2 actions send. One group
 * works on the bare helpers: BleUtils for CRC-16, 7-bit length fields and zero-ended strings,
 * ByteUtil for both byte orders, and CheckUtils for times. The frame tests build requests through
 * the actions and pass hand-made replies back through handleResult, split as the watch would split
 * them. They then run the action's read loop and idle the main looper so the callback result can
 * be compared. The messages test parses each action's buildRequest output with the generated
 * protobuf classes to confirm that every value lands in its field.
 */
package com.zalvelio.sportwatch.ble.action2;

import android.app.Application;
import android.os.Looper;

import com.google.protobuf.ByteString;
import com.zalvelio.protocbuf.entity.DeviceCommon;
import com.zalvelio.protocbuf.entity.DeviceInfo;
import com.zalvelio.protocbuf.entity.DeviceTime;
import com.zalvelio.protocbuf.entity.Settings;
import com.zalvelio.protocbuf.entity.UserInfo;
import com.zalvelio.protocbuf.entity.Weather;
import com.zalvelio.sportwatch.ble.entity.AlarmEntity;
import com.zalvelio.sportwatch.ble.entity.UserInfoEntity;
import com.zalvelio.sportwatch.ble.entity.WeatherEntity;
import com.zalvelio.sportwatch.ble.parser.BluetoothDataParser;
import com.zalvelio.sportwatch.ble.protocol.action.bpm.entity.TimeRange;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;
import com.zalvelio.sportwatch.ble.util.CheckUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the watch sync rests on: checksums, byte orders and lengths, the E2 frame of a request
 * and of a reply, and the protobuf messages the actions build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WatchProtocolTest {

    /** CRC-16/CCITT-FALSE, frame lengths in 7-bit groups, big- and little-endian numbers, zero-ended texts. */
    @Test
    public void bytesAndChecksums() {
        // "123456789" is the standard check input for this CRC variant, and 0x29B1 is its
        // published check value.
        assertEquals(0x29B1, BleUtils.genCrcInt("123456789".getBytes(StandardCharsets.US_ASCII)));
        byte[] a = {'A'};
        assertEquals(0xB915, BleUtils.genCrcInt(a));
        // genCrc returns the same 16 bits as a short, which is negative here because the top bit
        // is set. genCrcInt gives the unsigned value.
        assertEquals((short) 0xB915, BleUtils.genCrc(a));

        // Each length byte carries 7 bits. 127 fits in one byte, 128 needs two, and 16384 (2^14)
        // needs three.
        int[] lengths = {0, 5, 127, 128, 300, 16384};
        int[] sizes = {1, 1, 1, 2, 2, 3};
        for (int i = 0; i < lengths.length; i++) {
            byte[] encoded = BleUtils.e2LenToByteArray(lengths[i]);
            assertEquals(sizes[i], encoded.length);
            // The decoder gets more bytes than the length uses. It must stop at the first byte
            // without its high bit set, not at the end of the array, and report the bytes it used
            // through count[0].
            byte[] field = new byte[9];
            Arrays.fill(field, (byte) 0xFF);   // what follows the length in a frame
            System.arraycopy(encoded, 0, field, 0, encoded.length);
            int[] count = new int[1];
            assertEquals(lengths[i], BleUtils.getE2LenFromByteArray(field, count));
            assertEquals(sizes[i], count[0]);
        }
        // 300 = 2 × 128 + 44. The low group 44 (0x2C) goes first with the continuation bit set,
        // giving 0xAC, followed by 0x02.
        assertArrayEquals(new byte[]{(byte) 0xAC, 0x02}, BleUtils.e2LenToByteArray(300));

        byte[] b = new byte[8];
        // Bytes 0–1 hold the short big-endian, 2–3 hold it little-endian and 4–7 hold the int
        // big-endian, as the expected array shows.
        ByteUtil.putShort(b, (short) 0x1234, 0);
        ByteUtil.putShortReverse(b, (short) 0x1234, 2);
        ByteUtil.putInt(b, 0x89ABCDEF, 4);
        assertArrayEquals(new byte[]{0x12, 0x34, 0x34, 0x12, (byte) 0x89, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF}, b);
        assertEquals(0x1234, ByteUtil.getShort(b, 0));
        assertEquals(0x1234, ByteUtil.getShortReverse(b, 2));
        assertEquals(0x89ABCDEF, ByteUtil.getInt(b, 4));
        // Reading big-endian bytes as little-endian gives the byte-swapped value 0xEFCDAB89.
        assertEquals(0xEFCDAB89, ByteUtil.getIntReverse(b, 4));
        ByteUtil.putIntReverse(b, 0x89ABCDEF, 0);
        assertEquals(0x89ABCDEF, ByteUtil.getIntReverse(b, 0));
        // Only the low 16 bits are stored. They read back as the positive int 0xBEEF, not a
        // sign-extended short, which is how frames compare against genCrcInt.
        ByteUtil.putIntTo2Byte(b, 0xBEEF, 0);
        assertEquals(0xBEEF, ByteUtil.getIntFrom2Byte(b, 0));

        // Bytes 3 and 4 stay zero, so reading ends there and the 'z' at index 5 is never reached.
        byte[] name = new byte[20];
        System.arraycopy("xW1".getBytes(StandardCharsets.UTF_8), 0, name, 0, 3);
        name[5] = 'z';
        assertEquals("xW1", BleUtils.byteArrayToString(name, 16));
        // Starting at offset 1 skips the 'x' and still stops at the same zero.
        assertEquals("W1", BleUtils.byteArrayToString(name, 1, 16));
    }

    /** Times for the watch are written exactly as HH:mm, and a range never ends before it starts. */
    @Test
    public void timeChecks() {
        assertTrue(CheckUtils.checkFormat("07:30", "HH:mm"));
        // The hour must have two digits, and 25 is out of range.
        assertFalse(CheckUtils.checkFormat("7:30", "HH:mm"));
        assertFalse(CheckUtils.checkFormat("25:00", "HH:mm"));
        // An equal start and end passes, so only an end before the start fails.
        assertTrue(CheckUtils.checkTimeRange(new TimeRange(8, 0), new TimeRange(8, 0)));
        assertFalse(CheckUtils.checkTimeRange(new TimeRange(8, 0), new TimeRange(7, 59)));
        // 24:00 is not a valid end, even though it comes after 08:00.
        assertFalse(CheckUtils.checkTimeRange(new TimeRange(8, 0), new TimeRange(24, 0)));
    }

    /**
     * A request frame: 'A', packet number, length, command id, body, CRC over all before it; a
     * resend keeps the number. A reply in 20-byte packets is put together and parsed; one with a
     * bad CRC gives no result.
     */
    @Test
    public void frames() throws Exception {
        // The flag comes back as is24Hour in the pushed message.
        TimeSetAction time = TimeSetAction.create(true);
        byte[] frame = time.getRequestBytes();
        assertEquals('A', frame[0]);
        int[] count = new int[1];
        // The length field starts after 'A' and the packet number, so the frame is read from index
        // 2.
        int length = BleUtils.getE2LenFromByteArray(Arrays.copyOfRange(frame, 2, frame.length), count);
        // The length counts the 2-byte command id plus the body. Adding the 2 header bytes, the
        // length bytes and the 2 CRC bytes gives the whole frame.
        assertEquals(frame.length, 2 + count[0] + length + 2);
        // The command id for setting the time is 16, stored big-endian.
        assertEquals(16, ByteUtil.getShort(frame, 2 + count[0]));
        DeviceTime.SetDeviceTimePush push = DeviceTime.SetDeviceTimePush.parseFrom(
                Arrays.copyOfRange(frame, 4 + count[0], frame.length - 2));
        assertTrue(push.getIs24Hour());
        assertTrue(push.getTime().matches("\\d{12}"));
        assertEquals(BleUtils.getTimeZoneInt(), push.getTimeZone());
        assertEquals(BleUtils.genCrcInt(Arrays.copyOf(frame, frame.length - 2)), ByteUtil.getIntFrom2Byte(frame, frame.length - 2));
        // A second call must not advance the packet number, so a resent request can be matched to
        // the same reply.
        assertEquals(frame[1], time.getRequestBytes()[1]);

        // the watch's device info: a 150-character uuid needs two length bytes and nine packets
        DeviceInfoAction info = DeviceInfoAction.create(false);
        // The packet number is masked to 0–255 so values above 127 are not negative when passed to
        // frame().
        int pkgNo = info.getRequestBytes()[1] & 0xFF;
        String uuid = String.join("", Collections.nCopies(15, "0123456789"));
        DeviceInfo.DeviceInfoPull pull = DeviceInfo.DeviceInfoPull.newBuilder().setType(DeviceInfo.DT.S2)
                .setUuid(uuid).setIsSupportAgps(true).setAgpsUpdateTime(1700000000).build();
        // Command id 1 is the device-info reply. The helper feeds the frame in 20-byte packets, so
        // the action has to join nine of them before parsing.
        List<Object> result = reply(info, frame(pkgNo, 1, pull.toByteArray()));
        // Code 0 with the parsed message means success.
        assertEquals(0, result.get(0));
        DeviceInfo.DeviceInfoPull got = (DeviceInfo.DeviceInfoPull) result.get(1);
        assertEquals(uuid, got.getUuid());
        assertEquals(DeviceInfo.DT.S2, got.getType());
        assertEquals(1700000000, got.getAgpsUpdateTime());

        TimeSetAction bad = TimeSetAction.create(false);
        // The reply uses the action's own packet number and the right command, so only the CRC
        // differs from a good answer.
        byte[] reply = frame(bad.getRequestBytes()[1] & 0xFF, 16,
                DeviceCommon.CommonBoolPull.newBuilder().setIsSuc(true).build().toByteArray());
        // Flipping the lowest bit of the last CRC byte makes the stored CRC disagree with the one
        // computed over the frame.
        reply[reply.length - 1] ^= 1;
        // A CRC mismatch gives code -1 and no data.
        assertEquals(Arrays.asList(-1, null), reply(bad, reply));
    }

    /** A reply whose body does not parse is asked for again while the watch is linked; the next answer is the result. */
    @Test
    public void garbledReplyAskedAgain() throws Exception {
        TimeSetAction time = TimeSetAction.create(true);
        byte[] answer = frame(time.getRequestBytes()[1] & 0xFF, 16,
                DeviceCommon.CommonBoolPull.newBuilder().setIsSuc(true).build().toByteArray());
        List<byte[]> resent = new ArrayList<>();
        // The stub reports the watch as ready, which is what allows the action to ask again. On
        // each resend it records the request and at once hands the action the good answer, as if
        // the watch had replied.
        time.setParser(new BluetoothDataParser() {
            @Override
            public boolean isDeviceReady() {
                return true;
            }

            @Override
            public void updateCurrentData(byte[] data, boolean isChildRetry) {
                resent.add(data);
                time.handleResult(answer);
            }

            @Override
            public void postWriteSuccess() {
            }
        });
        List<Object> got = new ArrayList<>();
        time.setCallback((code, data) -> got.addAll(Arrays.asList(code, data)));
        // A correct frame whose body cannot be parsed as the expected message. It is queued before
        // the read loop starts.
        time.handleResult(frame(answer[1] & 0xFF, 16, new byte[]{(byte) 0xFF}));
        // run() is the action's read loop and can block waiting for data, so it runs on its own
        // thread and the join is bounded at 5 s.
        Thread read = new Thread(time);
        read.setDaemon(true);   // a read loop left waiting must not keep the run from ending
        read.start();
        read.join(5000);
        // The callback is checked only after the main looper has run what the action posted to it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, resent.size());
        // Exactly one resend, and the second answer's isSuc value of true is the result.
        assertEquals(Arrays.asList(0, true), got);
    }

    /** A reply frame as the watch sends it. */
    private static byte[] frame(int pkgNo, int cmdId, byte[] body) {
        // The length field covers the 2-byte command id as well as the body, matching how requests
        // are checked in frames().
        byte[] len = BleUtils.e2LenToByteArray(body.length + 2);
        byte[] frame = new byte[2 + len.length + 2 + body.length + 2];
        frame[0] = 'A';
        frame[1] = (byte) pkgNo;
        System.arraycopy(len, 0, frame, 2, len.length);
        ByteUtil.putShort(frame, (short) cmdId, 2 + len.length);
        System.arraycopy(body, 0, frame, 4 + len.length, body.length);
        // The CRC covers every byte before it, including 'A' and the packet number.
        ByteUtil.putIntTo2Byte(frame, BleUtils.genCrcInt(Arrays.copyOf(frame, frame.length - 2)), frame.length - 2);
        return frame;
    }

    /** Feeds the reply in 20-byte packets, runs the action's read loop and returns what its callback got. */
    private static <T> List<Object> reply(BaseE2Action<T> action, byte[] frame) {
        List<Object> got = new ArrayList<>();
        action.setCallback((code, data) -> got.addAll(Arrays.asList(code, data)));
        for (int i = 0; i < frame.length; i += 20) {
            // The last packet is shorter when the frame is not a multiple of 20 bytes.
            action.handleResult(Arrays.copyOfRange(frame, i, Math.min(frame.length, i + 20)));
        }
        // All packets are queued before run() is called on this thread, so the loop finds a
        // complete reply.
        action.run();
        shadowOf(Looper.getMainLooper()).idle();
        return got;
    }

    /** The messages the actions build read back with the values the app gave. */
    @Test
    public void messages() throws Exception {
        // The test expects the time without its colon, type 0 as WakeUp with its name dropped even
        // though "x" is given, and reminder 1 as Vibrate. Type 5 becomes Custom, whose empty name
        // is replaced by 自定义, and reminder 2 becomes Both.
        Settings.AlarmPush alarms = Settings.AlarmPush.parseFrom(AlarmSettingAction.create(Arrays.asList(
                new AlarmEntity("07:30", true, 31, 0, "x", 1),
                new AlarmEntity("21:05", false, 0, 5, "", 2))).buildRequest());
        assertEquals(2, alarms.getListCount());
        Settings.AlarmInfo wake = alarms.getList(0);
        assertEquals(Arrays.asList("0730", true, 31, Settings.AT.WakeUp, "", Settings.ART.Vibrate),
                Arrays.asList(wake.getTime(), wake.getEnable(), wake.getRepeatType(), wake.getType(), wake.getName(), wake.getRemindType()));
        Settings.AlarmInfo custom = alarms.getList(1);
        assertEquals(Arrays.asList("2105", false, Settings.AT.Custom, "自定义", Settings.ART.Both),
                Arrays.asList(custom.getTime(), custom.getEnable(), custom.getType(), custom.getName(), custom.getRemindType()));

        Settings.SedentaryReminderPush sitting = Settings.SedentaryReminderPush.parseFrom(
                SedentaryReminderAction.create(true, "09:00", "18:30").buildRequest());
        // The interval 1 and the step bounds 20 and 200 are set by the action itself, not taken
        // from the call.
        assertEquals(Arrays.asList(true, "09:00", "18:30", 1, 20, 200), Arrays.asList(sitting.getEnable(),
                sitting.getStartTime(), sitting.getEndTime(), sitting.getInterval(), sitting.getMinSteps(), sitting.getMaxSteps()));

        UserInfo.SetUserInfoPush user = UserInfo.SetUserInfoPush.parseFrom(
                UserInfoSetAction.create(new UserInfoEntity(30, 172, 65, true, 75, 190, 60, true)).buildRequest());
        // All eight user values come back in the order passed, so no two fields are swapped.
        assertEquals(Arrays.asList(30, 172, 65, true, 75, 190, 60, true), Arrays.asList(user.getAge(), user.getHeight(),
                user.getWeight(), user.getIsMale(), user.getStepSize(), user.getMaxHr(), user.getRestHr(), user.getIsMetric()));

        WeatherEntity weather = new WeatherEntity("杭州", "晴", 42, 1, -3, -5, -10, 2,
                Arrays.asList("晴"), Arrays.asList(-4, 0), null, Arrays.asList(1013, 1012),
                Arrays.asList("阴", "雨"), Arrays.asList(2, 3), Arrays.asList(-8, 1), Arrays.asList(0, 9), "0650", "1720");
        Weather.WeatherPushNew sent = Weather.WeatherPushNew.parseFrom(WeatherPushAction.create(weather, true, true).buildRequest());
        assertEquals(Arrays.asList("杭州", 42, "晴", -3, 1), Arrays.asList(sent.getCity(), sent.getAqi(), sent.getWeather(), sent.getAltitude(), sent.getIcon()));
        // The temperatures are packed as one signed byte each, so negative values survive as -5
        // and -10.
        assertEquals(ByteString.copyFrom(new byte[]{-5, -10, 2}), sent.getTemp());
        assertEquals(2, sent.getHourlyListCount());
        Weather.HourlyWeatherNew hour = sent.getHourlyList(1);
        // The hourly list has two entries though the weather-text list has only one. The missing
        // text comes back empty, the icon is 0 (its list is null) and the temperature is the
        // second entry, 0, as a single byte.
        assertEquals(Arrays.asList("", 0, ByteString.copyFrom(new byte[]{0}), 1012),
                Arrays.asList(hour.getWeather(), hour.getIcon(), hour.getTemp(), hour.getPressure()));
        // The second daily entry takes element 1 of each daily temperature list: 1 and 9.
        assertEquals(ByteString.copyFrom(new byte[]{1, 9}), sent.getDailyList(1).getTemp());
        assertEquals(Arrays.asList("0650", "1720"), Arrays.asList(sent.getSunRise().getSunRise(), sent.getSunRise().getSunSet()));

        // every field of the device's settings read back in its own place
        DeviceInfo.DeviceConfigPush.Builder config = DeviceInfo.DeviceConfigPush.newBuilder()
                .setPersonInfoTimestamp(1700000000).setDeviceInfoVersion(2)
                .setUserInfo(setting(3)).setSportTarget(setting(4)).setHrLowHigh(setting(5)).setSetLap(setting(6))
                .setVirtualRabbit(setting(7)).setAutoPage(setting(8)).setDoNotDisturb(setting(9)).setNightSport(setting(10))
                .setBtnVoice(setting(11)).setHandSwitch(setting(12)).setPowerSaving(setting(13)).setLockScreen(setting(14))
                .setAlarmList(alarms).setTempUnit(setting(16));
        DeviceInfo.DeviceConfigPush back = DeviceInfo.DeviceConfigPush.parseFrom(config.build().toByteArray());
        assertEquals(Arrays.asList(1700000000, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 16), Arrays.asList(
                back.getPersonInfoTimestamp(), back.getDeviceInfoVersion(), back.getUserInfo().getFirstValue(),
                back.getSportTarget().getFirstValue(), back.getHrLowHigh().getFirstValue(), back.getSetLap().getFirstValue(),
                back.getVirtualRabbit().getFirstValue(), back.getAutoPage().getFirstValue(), back.getDoNotDisturb().getFirstValue(),
                back.getNightSport().getFirstValue(), back.getBtnVoice().getFirstValue(), back.getHandSwitch().getFirstValue(),
                back.getPowerSaving().getFirstValue(), back.getLockScreen().getFirstValue(), back.getTempUnit().getFirstValue()));
        // Protobuf messages compare by value, so this checks the whole nested alarm list after the
        // round trip.
        assertEquals(alarms, back.getAlarmList());
        assertEquals(setting(12), back.getHandSwitch());

        // the watch's clock is set in ASCII digits, also from a phone in Persian
        Locale phone = Locale.getDefault();
        // Under a Persian default locale, locale-aware formatting can produce non-ASCII digits.
        // The time must still be twelve ASCII digits.
        Locale.setDefault(new Locale("fa"));
        try {
            assertTrue(DeviceTime.SetDeviceTimePush.parseFrom(TimeSetAction.create(true).buildRequest()).getTime().matches("\\d{12}"));
        } finally {
            // The original locale is restored even if the assertion fails, so later tests keep it.
            Locale.setDefault(phone);
        }
    }

    private static DeviceCommon.CommonSettingsPush setting(int n) {
        // Every field is derived from n, so setting(12) compares fully equal only to the setting
        // built with 12.
        return DeviceCommon.CommonSettingsPush.newBuilder().setOpen(true).setFirstValue(n).setSecondValue(n * 10)
                .setFirstText("t" + n).setByteData(ByteString.copyFrom(new byte[]{(byte) n})).build();
    }
}
