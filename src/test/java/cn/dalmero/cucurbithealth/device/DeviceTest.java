package cn.dalmero.cucurbithealth.device;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Telephony;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.AppTest;
import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.bloodsugardevice.BloodSugarDeviceService;
import cn.dalmero.cucurbithealth.data.privider.BPBDAProvide;
import cn.dalmero.cucurbithealth.model.bean.device.DeviceInfo;
import cn.dalmero.cucurbithealth.model.event.device.SynStepTimeOutEvent;
import cn.dalmero.cucurbithealth.model.event.sport.HeartRateEvent;
import cn.dalmero.cucurbithealth.service.RunStepService;
import cn.dalmero.cucurbithealth.service.StepService;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBPListActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBPRecordActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBPUsedActivityBack;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBSBindActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBSListActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBongActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBsRecordActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBsUsedActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceDalmeroActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceDalmeroBindActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceDalmeroListActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceEzonActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceEzonBindActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceEzonHeartActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceEzonListActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceEzonUploadDataActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceLinkNewDeviceActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceNewActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceR5SActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceR5SBindActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceR5SListActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceR5SMessageActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceTypeActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.DeviceListActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.ReportStepActivity;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.HeartManager;
import cn.dalmero.cucurbithealth.utils.device.wk.WKManager;

import com.alibaba.fastjson.JSONObject;
import com.clj.fastble.BleManager;
import com.huichenghe.bleControl.Ble.BluetoothLeService;
import com.mioglobal.android.ble.sdk.MioDeviceManager;
import com.onecoder.devicelib.base.control.manage.BleScanner;
import com.onecoder.devicelib.base.protocol.entity.DaysTotal;
import com.onecoder.devicelib.base.protocol.entity.SleepData;
import com.onecoder.devicelib.base.protocol.entity.StepData;
import com.onecoder.devicelib.tracker.api.TrackerManager;
import com.onecoder.devicelib.tracker.api.entity.HistoryDataEntity;
import com.onecoder.devicelib.tracker.api.entity.RealTimeData;
import com.zalvelio.protocbuf.entity.GpsTime;
import com.zalvelio.sportwatch.ble.BLEManager;
import com.zalvelio.sportwatch.ble.BleManager2;
import com.zalvelio.sportwatch.ble.encslib.EncsNotificationManager;
import com.zalvelio.sportwatch.ble.encslib.entity.ENCSNotification;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M: the devices (bracelets, watch, blood-pressure and blood-sugar meters, heart-rate strap). */
@Config(shadows = DeviceTest.ClosingGatt.class)
public class DeviceTest extends AppTest {

    /**
     * The host's part: on a device, a GATT link the app disconnects and closes at once reports
     * nothing more; Robolectric's calls the app back inside disconnect(), still connected, so an
     * app that releases its link from that callback would call itself without end. And what the
     * app writes reaches the device at the other end of the link (a watch the test plays).
     */
    @Implements(BluetoothGatt.class)
    public static class ClosingGatt extends ShadowBluetoothGatt {
        @RealObject
        private BluetoothGatt gatt;

        @Implementation
        protected void disconnect() {
        }

        @Override
        public boolean writeIncomingCharacteristic(BluetoothGattCharacteristic characteristic) {
            Watch.written(gatt, characteristic);
            return super.writeIncomingCharacteristic(characteristic);
        }
    }

    /**
     * The device managers keep what they made in static fields for the process's life, and the
     * SDK stand-ins live as long too: made in an earlier test's application (Robolectric makes an
     * application and a Bluetooth adapter per test) they would use that application, that adapter
     * and a tracker linked then. So each test starts them afresh, as the app's start does.
     */
    @Before
    public void freshDevices() throws Exception {
        for (Class<?> type : new Class<?>[]{DeviceManager.class, HeartManager.class, WKManager.class,
                BLEManager.class, BleManager2.class, EncsNotificationManager.class}) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        DeviceManager.initDevice(RuntimeEnvironment.getApplication());
        TrackerManager.getInstance().disconnect(false);
        TrackerManager.forwarded().clear();
        BleManager.getInstance().cancelScan();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** A Bluetooth device of this address and name, as the system reports it. */
    private static BluetoothDevice bluetooth(String mac, String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        return device;
    }

    /** A row of a list, made and bound by the list's own adapter (with its click listeners). */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The dialog on screen (the latest one shown that still shows). */
    private static Dialog shownDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no dialog on screen");
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The text of a view of a list's row. */
    private static String row(ListView list, int position, int id) {
        return text(list.getAdapter().getView(position, null, list), id);
    }

    private static void device(JSONObject user, int type, int brand, String mac) {
        JSONObject device = new JSONObject();
        device.put("userId", user.get("id"));
        device.put("type", type);
        device.put("brand", brand);
        device.put("mac", mac);
        device.put("bindTime", System.currentTimeMillis() - 3600000L);
        backend.store().insert("device", device);
    }

    /** The hub lists the bound bracelet and glucometer from the server. */
    @Test
    public void hub() {
        JSONObject user = login();
        device(user, 1, 6, "C0:11:22:33:44:66");
        device(user, 2, 1, "OGM112000001");
        Activity hub = open(intent(DeviceTypeActivity.class));
        ListView trackers = hub.findViewById(R.id.listView);
        ListView meters = hub.findViewById(R.id.aDTLvBS);
        waitFor(() -> trackers.getAdapter().getCount() == 1 && meters.getAdapter().getCount() == 1);
        assertEquals("JustcanR5S", row(trackers, 0, R.id.name));
        assertEquals("艾科蓝牙血糖仪", row(meters, 0, R.id.name));
    }

    /**
     * A JK110 band in range shows in the search after the server's bind check; tapping it
     * links it, the band shows a code, and the code typed in binds it (stored by the server, kept
     * as the user's bracelet) and opens the bind screen.
     */
    @Test
    public void dalmeroBind() {
        JSONObject user = login();
        String mac = "C0:11:22:33:44:05";
        BleScanner.supplyDevice(bluetooth(mac, "JK110_0405"), -60);
        Activity list = open(intent(DeviceDalmeroListActivity.class).putExtra("brand", 5));
        searchRow(list, "JK110_0405").performClick();
        String code = waitFor(TrackerManager::shownPairCode);
        Dialog dialog = shownDialog();
        ((EditText) dialog.findViewById(R.id.numInput)).setText(code);
        dialog.findViewById(R.id.btnConfirm).performClick();
        Activity bound = next(list);
        assertTrue(bound instanceof DeviceDalmeroBindActivity);
        JSONObject device = backend.store().first("device", "userId", user.get("id"));
        assertEquals(5, device.getIntValue("brand"));
        assertEquals("C01122334405", device.getString("mac"));
        assertEquals(mac, CuApplication.getUserInfoDataProvider().getBraceletMac());

        // Its SMS reminder (on by default) turned off from the band's message settings.
        clickAndIdle(bound, R.id.btnFinish);
        Activity band = next(bound);
        clickAndIdle(band, R.id.gotoMessageRemind);
        Activity messages = next(band);
        assertTrue(messages.findViewById(R.id.switchshortMsgRemind).isSelected());
        clickAndIdle(messages, R.id.shortMsgRemind);
        JSONObject config = saved(user);
        waitFor(() -> !messages.findViewById(R.id.switchshortMsgRemind).isSelected());
        assertEquals(0, config.getIntValue("shortMsgRemind"));
        assertEquals(0, CuApplication.getBraceletConfigPrivider().getBraceletConfig().getShortMsgRemind());

        // Its sedentary reminder's afternoon window opens at 14:00.
        clickAndIdle(band, R.id.gotoActivityRemind);
        assertEquals("14:00", text(next(band), R.id.tv_startRemindTime2));
    }

    /**
     * The row of a device search list showing the given name (devices of earlier tests may still
     * be in range: the SDK stand-ins live as long as the process).
     */
    private static View searchRow(Activity list, String name) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idle(5);
        return waitFor(() -> {
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                if (name.equals(text(row(rows, i), R.id.deviceName))) {
                    return row(rows, i);
                }
            }
            return null;
        });
    }

    /**
     * An R5S band found by the scan binds on a tap once linked; its message reminders are
     * saved to the server and the local settings.
     */
    @Test
    public void r5sBindAndMessages() {
        JSONObject user = login();
        String mac = "C0:11:22:33:44:06";
        Robolectric.setupService(BluetoothLeService.class);
        BluetoothLeService.supplyDevice(mac);
        BleManager.supplyDevice(bluetooth(mac, "R5S_0406"), -55, new byte[0]);
        Activity list = open(intent(DeviceR5SListActivity.class).putExtra("brand", 6));
        searchRow(list, "R5S_0406").performClick();
        Activity bound = next(list);
        assertTrue(bound instanceof DeviceR5SBindActivity);
        JSONObject device = backend.store().first("device", "userId", user.get("id"));
        assertEquals(6, device.getIntValue("brand"));
        assertTrue(DeviceManager.getInstance(RuntimeEnvironment.getApplication()).isConnect());

        clickAndIdle(bound, R.id.btnFinish);
        Activity band = next(bound);
        assertTrue(band instanceof DeviceR5SActivity);
        clickAndIdle(band, R.id.gotoMessageRemind);
        Activity messages = next(band);
        assertTrue(messages instanceof DeviceR5SMessageActivity);
        // WeChat reminders are on by default; a tap turns them off once the server took it.
        View wechat = messages.findViewById(R.id.switchwchatMsgRemind);
        assertTrue(wechat.isSelected());
        clickAndIdle(messages, R.id.wchatMsgRemind);
        JSONObject config = saved(user);
        waitFor(() -> !wechat.isSelected());
        assertEquals(0, config.getIntValue("wchatMsgRemind"));
        assertEquals("C01122334406", config.getString("mac"));
        assertEquals(0, CuApplication.getBraceletConfigPrivider().getBraceletConfig().getWchatMsgRemind());
    }

    /**
     * The R5S band's screen: the settings waiting for the band (send flag) stay waiting while the band
     * is not linked; so does the JK110 band's screen.
     */
    @Test
    public void bandConfigWaitsForLink() {
        JSONObject user = login();
        bracelet(user, 6, "C0:11:22:33:44:1B");
        CuApplication.getUserInfoDataProvider().setSendFlag(true);
        Activity r5s = open(intent(DeviceR5SActivity.class));
        waitFor(() -> r5s.findViewById(R.id.scrollBong).isShown());
        assertTrue(CuApplication.getUserInfoDataProvider().isSendFlag());

        CuApplication.getUserInfoDataProvider().setBrackletBrand(5);
        Activity jk110 = open(intent(DeviceDalmeroActivity.class));
        waitFor(() -> jk110.findViewById(R.id.scrollBong).isShown());
        assertTrue(CuApplication.getUserInfoDataProvider().isSendFlag());
    }

    /** The user's bracelet settings once the server has them (the screen updates on its answer). */
    private static JSONObject saved(JSONObject user) {
        return waitFor(() -> backend.store().first("braceletConfig", "userId", user.get("id")));
    }

    /** A bracelet bound to the user, on the server and in the app's settings. */
    private static void bracelet(JSONObject user, int brand, String mac) {
        device(user, 1, brand, mac.replace(":", ""));
        CuApplication.getUserInfoDataProvider().setBraceletMac(mac);
        CuApplication.getUserInfoDataProvider().setBrackletBrand(brand);
    }

    /**
     * The other bracelets' screen (as its bind screen opens it) saves the call reminder and
     * unbinds after the confirm.
     */
    @Test
    public void bongSettingsAndUnbind() {
        JSONObject user = login();
        bracelet(user, 1, "C0:11:22:33:44:01");
        Activity band = open(intent(DeviceBongActivity.class).putExtra("is_new", true));
        View call = band.findViewById(R.id.switchPhoneRemind);
        boolean was = call.isSelected();
        clickAndIdle(band, R.id.gotoCallRemind);
        JSONObject config = saved(user);
        waitFor(() -> call.isSelected() != was);
        assertEquals(was ? 0 : 1, config.getIntValue("incomeRemind"));
        assertEquals(was ? 0 : 1, CuApplication.getBraceletConfigPrivider().getBraceletConfig().getIncomeRemind());

        clickAndIdle(band, R.id.gotoRemoveBind);
        shownDialog().findViewById(R.id.btnConfirm).performClick();
        waitFor(band::isFinishing);
        assertTrue(backend.store().find("device", "userId", user.get("id")).isEmpty());
        assertEquals("", CuApplication.getUserInfoDataProvider().getBraceletMac());
        assertEquals(0, CuApplication.getUserInfoDataProvider().getBrackletBrand());
    }

    /** An SMS as the network delivers it (SMS-DELIVER PDU, text in UCS-2). */
    private static byte[] sms(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);
        pdu.write(0x04);
        pdu.write(from.length());
        pdu.write(0x81);
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0x00);
        pdu.write(0x08);
        byte[] time = {0x52, 0x10, 0x51, 0x21, 0x43, 0x65, 0x23};
        pdu.write(time, 0, time.length);
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }

    /**
     * The user's bound JK110 band, in range, 80% charged and counting 4321 steps, linked with the
     * hub's link button; returns the hub.
     */
    private static Activity linkedBand(JSONObject user, String mac) {
        device(user, 1, 5, mac.replace(":", ""));
        BleScanner.supplyDevice(bluetooth(mac, "JK110_" + mac.substring(12).replace(":", "")), -60);
        TrackerManager.supplyRealTimeData(new RealTimeData(4321));
        TrackerManager.supplyBatteryLevel(80);
        Activity hub = open(intent(DeviceTypeActivity.class));
        ListView trackers = hub.findViewById(R.id.listView);
        waitFor(() -> "未连接".equals(row(trackers, 0, R.id.deviceBindState)));
        clickAndIdle(hub, R.id.lToLinkDeviceBtnLink);
        waitFor(DeviceManager.getInstance(RuntimeEnvironment.getApplication())::isConnect);
        return hub;
    }

    /** The hub left while its link dialog searches: the dialog, gone with the hub, no longer follows the band's link. */
    @Test
    public void linkDialogLeftWithTheHub() {
        JSONObject user = login();
        String mac = "C0:11:22:33:44:24";
        device(user, 1, 5, mac.replace(":", ""));
        TrackerManager.supplyRealTimeData(new RealTimeData(4321));
        ActivityController<DeviceTypeActivity> hub = Robolectric.buildActivity(DeviceTypeActivity.class).setup();
        ListView trackers = hub.get().findViewById(R.id.listView);
        waitFor(() -> "未连接".equals(row(trackers, 0, R.id.deviceBindState)));
        clickAndIdle(hub.get(), R.id.lToLinkDeviceBtnLink);
        TextView title = shownDialog().findViewById(R.id.dTrackerConnectTvTitle);
        String searching = title.getText().toString();
        hub.pause().stop().destroy();
        BleScanner.supplyDevice(bluetooth(mac, "JK110_4424"), -60);
        waitFor(DeviceManager.getInstance(app())::isConnect);
        idle(1);
        assertEquals(searching, title.getText().toString());
    }

    /**
     * The bound JK110 band linked from the hub shows its charge; an SMS
     * then reaches the band; the step sync uploads the band's past days and today's live count as
     * bracelet steps.
     */
    @Test
    public void braceletLinkForwardAndSync() {
        JSONObject user = login();
        String mac = "C0:11:22:33:44:15";
        long yesterday = DateUtils.getTodayStatTime() - 24 * 3600 * 1000L;
        TrackerManager.supplyHistoryData(new HistoryDataEntity(
                Collections.singletonList(new DaysTotal(yesterday / 1000, 6000)), null, null));
        ListView trackers = linkedBand(user, mac).findViewById(R.id.listView);
        assertEquals("已连接", row(trackers, 0, R.id.deviceBindState));
        idle(5); // the link dialog closes itself a moment after the link; the hub then reads the charge
        assertEquals("电量80%", row(trackers, 0, R.id.deviceElectricQuantity));

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{sms("13800138000", "今晚七点开会")}));
        String[] message = waitFor(() -> TrackerManager.forwarded().isEmpty() ? null : TrackerManager.forwarded().get(0));
        assertEquals("message", message[0]);
        assertEquals(String.valueOf(DeviceManager.SMS_TYPE), message[1]);
        assertEquals("今晚七点开会", message[3]);

        Activity steps = open(intent(ReportStepActivity.class));
        clickAndIdle(steps, R.id.btnRightTxt);
        waitFor(() -> backend.store().query("stepTotal", t -> t.getIntValue("source") == 2).size() == 2);
        for (JSONObject total : backend.store().query("stepTotal", t -> t.getIntValue("source") == 2)) {
            boolean today = total.getString("day").equals(DateUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd"));
            assertEquals(today ? 4321 : 6000, total.getIntValue("steps"));
        }
        // the sync's two-minute countdown ends with it: no timeout follows
        EventBus.getDefault().register(this);
        try {
            idle(125);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(0, stepTimeouts);
    }

    private int stepTimeouts;

    @Subscribe
    public void onEvent(SynStepTimeOutEvent event) {
        stepTimeouts++;
    }

    /**
     * The band's upload: on the hour (a TIME_TICK at minute 0 of the host's clock, which the step
     * service reads) the step service uploads the linked band's history: its sleep as blocks
     * (asleep, then awake) and its steps per minute, in time order.
     */
    @Test
    @Config(instrumentedPackages = "cn.dalmero.cucurbithealth.service")
    public void braceletUploadOnTheHour() {
        Calendar hour = Calendar.getInstance();
        hour.set(Calendar.MINUTE, 0);
        hour.set(Calendar.SECOND, 0);
        hour.set(Calendar.MILLISECOND, 0);
        SystemClock.setCurrentTimeMillis(hour.getTimeInMillis());
        JSONObject user = login();
        long night = DateUtils.getTodayStatTime() / 1000 - 3600;
        long morning = DateUtils.getTodayStatTime() / 1000 - 16 * 3600;
        TrackerManager.supplyHistoryData(new HistoryDataEntity(null,
                Arrays.asList(new SleepData(night, 2), new SleepData(night + 300, 2), new SleepData(night + 600, 0),
                        new SleepData(night + 900, 0)),
                Arrays.asList(new StepData(morning + 60, 90, 4), new StepData(morning, 120, 5))));
        linkedBand(user, "C0:11:22:33:44:16");
        Intent started;
        do {
            started = shadowOf(app()).getNextStartedService();
        } while (!StepService.class.getName().equals(started.getComponent().getClassName()));
        Robolectric.buildService(StepService.class, started).create().startCommand(0, 1);

        app().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        List<JSONObject> details = waitFor(() -> {
            List<JSONObject> all = backend.store().find("braceletDetail", "userId", user.get("id"));
            return all.size() == 2 ? all : null;
        });
        for (int i = 0; i < 2; i++) {
            assertEquals(Arrays.asList((morning + 60 * i) * 1000, i == 0 ? 120 : 90, i == 0 ? 5 : 4, "C01122334416"),
                    Arrays.asList(details.get(i).getLongValue("dataTime"), details.get(i).getIntValue("steps"),
                            details.get(i).getIntValue("calorie"), details.get(i).getString("mac")));
        }
        List<JSONObject> blocks = backend.store().find("braceletBlock", "userId", user.get("id"));
        assertEquals(2, blocks.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(Arrays.asList(i == 0 ? 10 : 11, (night + 600 * i) * 1000, (night + 600 * i + 600) * 1000),
                    Arrays.asList(blocks.get(i).getIntValue("type"), blocks.get(i).getLongValue("startTime"),
                            blocks.get(i).getLongValue("endTime")));
        }
    }

    /**
     * A blood-pressure measurement as the standard characteristic sends it: mmHg, with time
     * stamp, pulse, user and status; values as SFLOAT with exponent 0, the year low byte first.
     */
    private static byte[] pressure(int systolic, int diastolic, int pulse, Calendar time) {
        int year = time.get(Calendar.YEAR);
        return new byte[]{0x1E, (byte) systolic, 0, (byte) diastolic, 0, 100, 0,
                (byte) year, (byte) (year >> 8), (byte) (time.get(Calendar.MONTH) + 1),
                (byte) time.get(Calendar.DAY_OF_MONTH), (byte) time.get(Calendar.HOUR_OF_DAY),
                (byte) time.get(Calendar.MINUTE), 0, (byte) pulse, 0, 1, 0, 0};
    }

    /**
     * The paired meter found by the search is read on a tap; its reading (taken yesterday at
     * 7:30) shows with its time and, saved with the morning period, is a device reading on the
     * server that the meter's record list shows.
     */
    @Test
    public void bloodPressureMeter() {
        JSONObject user = login();
        String mac = "C0:11:22:33:44:07";
        BluetoothDevice meter = bluetooth(mac, "BLEsmart_00000325ABCDEF");
        HashSet<BluetoothDevice> paired = new HashSet<>();
        paired.add(meter);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(paired);
        BleManager.supplyDevice(meter, -50, new byte[0]);
        Calendar taken = Calendar.getInstance();
        taken.add(Calendar.DAY_OF_MONTH, -1);
        taken.set(Calendar.HOUR_OF_DAY, 7);
        taken.set(Calendar.MINUTE, 30);
        BleManager.supplyData(mac, "00001810-0000-1000-8000-00805f9b34fb", "00002A35-0000-1000-8000-00805f9b34fb",
                pressure(128, 82, 66, taken));

        Activity list = open(intent(DeviceBPListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        Activity used = next(list);
        assertTrue(used instanceof DeviceBPUsedActivityBack);
        View screen = used.getWindow().getDecorView();
        waitFor(() -> "128".equals(text(screen, R.id.systolicEdit)));
        assertEquals("82", text(screen, R.id.diastolicEdit));
        assertEquals("66", text(screen, R.id.heartEdit));
        assertEquals("07:30", text(screen, R.id.time));
        clickAndIdle(used, R.id.type1);
        clickAndIdle(used, R.id.btnRightTxt);
        waitFor(used::isFinishing);
        JSONObject reading = backend.store().first("bloodPressure", "userId", user.get("id"));
        assertEquals(2, reading.getIntValue("type"));
        assertEquals(1, reading.getIntValue("monitorPoint"));
        assertEquals(128, reading.getIntValue("systolic"));
        assertEquals(taken.getTimeInMillis() / 60000, reading.getLongValue("dataTime") / 60000);

        Activity record = open(intent(DeviceBPRecordActivity.class));
        RecyclerView readings = record.findViewById(R.id.device_bs_record_rv);
        waitFor(() -> readings.getAdapter() != null && readings.getAdapter().getItemCount() > 0);
        assertEquals("128/82mmHg", text(row(readings, 0), R.id.dbsi_record_tv_value));
    }

    /**
     * The meter search: once Bluetooth was off and on again, a new search lists the meters in range
     * again, each once.
     */
    @Test
    public void bloodPressureSearchAgain() {
        login();
        BPBDAProvide.getInstance(app()).removeBda(); // no meter read before: the search lists what it finds
        BleManager.supplyDevice(bluetooth("C0:11:22:33:44:1A", "BLEsmart_00000325ABCD1A"), -50, new byte[0]);
        Activity list = open(intent(DeviceBPListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        idle(10); // the scan ends
        int found = rows.getAdapter().getItemCount();

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        app().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        tap(list, R.id.btnSearch);
        waitFor(rows::isShown);
        assertEquals(found, rows.getAdapter().getItemCount());
    }

    /** The meter search with another meter read before: the meter in range is not opened in its place. */
    @Test
    public void bloodPressureStoredMeter() {
        login();
        BleManager.supplyDevice(bluetooth("C0:11:22:33:44:07", "BLEsmart_00000325ABCDEF"), -50, new byte[0]);
        BPBDAProvide.getInstance(app()).addBda("ABCD23");
        try {
            Activity list = open(intent(DeviceBPListActivity.class));
            idle(21); // the search ends
            assertEquals(null, nextStarted(DeviceBPUsedActivityBack.class));
            assertTrue(!list.isFinishing());
        } finally {
            BPBDAProvide.getInstance(app()).removeBda();
        }
    }

    private static final UUID SUGAR_SERVICE = UUID.fromString("11223344-5566-7788-99AA-BBCCDDEEFF00");
    private static final UUID SUGAR_DATA = UUID.fromString("00004A5B-0000-1000-8000-00805F9B34FB");

    /**
     * The glucometer answers the app's newest GATT link (the count-th): its data service is
     * found and the link comes up, as the host's GATT lets a test play the meter.
     */
    private static BluetoothGatt meterLinks(BluetoothDevice meter, int count) {
        BluetoothGatt gatt = waitFor(() -> shadowOf(meter).getBluetoothGatts().size() == count
                ? shadowOf(meter).getBluetoothGatts().get(count - 1) : null);
        BluetoothGattService service = new BluetoothGattService(SUGAR_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic data = new BluetoothGattCharacteristic(SUGAR_DATA,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        data.addDescriptor(new BluetoothGattDescriptor(SUGAR_DATA, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(data);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(meter.getAddress());
        return gatt;
    }

    /** The meter sends its history (records "MMddyyHHmm mg/dL type" between RS marks) in 20-byte notifications. */
    private static void meterSends(BluetoothGatt gatt, String... records) {
        StringBuilder text = new StringBuilder("&DZ 02");
        for (String record : records) {
            text.append((char) 30).append(record);
        }
        text.append((char) 30).append("00\r");
        byte[] all = text.toString().getBytes(StandardCharsets.US_ASCII);
        BluetoothGattCharacteristic data = gatt.getService(SUGAR_SERVICE).getCharacteristic(SUGAR_DATA);
        for (int from = 0; from < all.length; from += 20) {
            data.setValue(Arrays.copyOfRange(all, from, Math.min(all.length, from + 20)));
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, data);
        }
    }

    /**
     * A glucometer found by the search binds once linked; a day later its history is read
     * over its link, shown, and saved as one report and as the day's blood-sugar readings, which
     * its record list shows.
     */
    @Test
    public void glucometer() {
        JSONObject user = login();
        Robolectric.setupService(BloodSugarDeviceService.class);
        BluetoothDevice meter = bluetooth("C0:11:22:33:44:08", "OGM_1120000808");
        BleManager.supplyDevice(meter, -50, new byte[0]);

        Activity list = open(intent(DeviceBSListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idle(2);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        meterLinks(meter, 1);
        assertTrue(next(list) instanceof DeviceBSBindActivity);
        JSONObject device = backend.store().first("device", "userId", user.get("id"));
        assertEquals(2, device.getIntValue("type"));
        assertEquals("0000808", device.getString("mac"));

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        String date = new SimpleDateFormat("MMddyy").format(day.getTime());
        day.set(Calendar.HOUR_OF_DAY, 0);
        CuApplication.getUserInfoDataProvider().setBloodSugarDeviceLastLinkTime(day.getTimeInMillis());
        Activity used = open(intent(DeviceBsUsedActivity.class));
        BluetoothGatt gatt = meterLinks(meter, 2);
        waitFor(() -> shadowOf(gatt).getLatestWrittenBytes() != null);
        meterSends(gatt, date + "0710 108 2", date + "1230 144 1");
        waitFor(() -> "2条".equals(text(used.getWindow().getDecorView(), R.id.tv_record_count)));
        clickAndIdle(used, R.id.btnRightTxt);
        waitFor(used::isFinishing);
        JSONObject report = backend.store().first("glucometerReport", "userId", user.get("id"));
        assertEquals(2, report.getJSONArray("recordList").size());
        List<JSONObject> sugars = backend.store().find("bloodSugar", "userId", user.get("id"));
        assertEquals(2, sugars.size());
        for (JSONObject sugar : sugars) {
            boolean breakfast = sugar.getIntValue("monitorPoint") == 1;
            assertEquals(breakfast ? 6.0 : 8.0, sugar.getDoubleValue("bloodSugar"), 0.001);
            assertEquals(breakfast ? 1 : 4, sugar.getIntValue("monitorPoint"));
        }

        Activity record = open(intent(DeviceBsRecordActivity.class));
        RecyclerView readings = record.findViewById(R.id.device_bs_record_rv);
        waitFor(() -> readings.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            assertEquals(i == 0 ? "6.0mmol/L" : "8.0mmol/L", text(row(readings, i), R.id.dbsi_record_tv_value));
        }
    }

    /** The bound glucometer found but never answering its link: the failed link offers the guide again. */
    @Test
    public void glucometerLinkFails() {
        BluetoothDevice meter = boundGlucometer();
        Activity used = open(intent(DeviceBsUsedActivity.class));
        waitFor(() -> shadowOf(meter).getBluetoothGatts().size() == 1);
        idle(31);
        assertEquals("设备连接失败", text(used, R.id.tv_link_status));
        assertEquals("攻略", text(used, R.id.btnRightTxt));
        tap(used, R.id.btnRightTxt);
        assertTrue(shownDialog().findViewById(R.id.dbbsg_tv_1) != null);
    }

    /** The glucometer screen left while linking and opened again: the left screen's link countdown leaves the new link open. */
    @Test
    public void glucometerOpenedAgain() {
        BluetoothDevice meter = boundGlucometer();
        ActivityController<DeviceBsUsedActivity> left = Robolectric.buildActivity(DeviceBsUsedActivity.class).setup();
        waitFor(() -> shadowOf(meter).getBluetoothGatts().size() == 1);
        idle(27);
        left.pause().stop().destroy();
        open(intent(DeviceBsUsedActivity.class));
        BluetoothGatt gatt = meterLinks(meter, 2);
        waitFor(() -> shadowOf(gatt).getLatestWrittenBytes() != null);
        idle(4);
        assertTrue(!shadowOf(gatt).isClosed());
    }

    /** A signed-in user's bound glucometer, nearby and found by the search. */
    private BluetoothDevice boundGlucometer() {
        login();
        Robolectric.setupService(BloodSugarDeviceService.class);
        BluetoothDevice meter = bluetooth("C0:11:22:33:44:08", "OGM_1120000808");
        BleManager.supplyDevice(meter, -50, new byte[0]);
        CuApplication.getUserInfoDataProvider().setBloodSugarDeviceSN("0000808");
        return meter;
    }

    private final List<Integer> heartRates = new ArrayList<>();

    @Subscribe
    public void onEvent(HeartRateEvent event) {
        heartRates.add(event.getHeartRate());
    }

    /**
     * A strap found by the Mio scan is picked for the run; the run's service links it over
     * the standard heart-rate service, and a heart-rate measurement reaches the app as an event
     * and the screen's reading.
     */
    @Test
    public void heartRateStrap() {
        login();
        String mac = "C0:11:22:33:44:09";
        MioDeviceManager.supplyDevice("MIO ALPHA2", mac, "0009", "Mio", "ALPHA2", -50);
        // The aerobic tab starts the run's service when it shows (the host's part: create it).
        Robolectric.buildService(RunStepService.class).create().startCommand(0, 1);
        Activity list = open(intent(DeviceListActivity.class));
        ListView rows = list.findViewById(R.id.listView);
        waitFor(() -> rows.getAdapter().getCount() == 1);
        assertEquals("MIO ALPHA2", row(rows, 0, R.id.name));
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        assertEquals(mac, CuApplication.getUserInfoDataProvider().getRunDeviceMac());

        BluetoothDevice strap = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        BluetoothGatt gatt = waitFor(() -> shadowOf(strap).getBluetoothGatts().isEmpty() ? null
                : shadowOf(strap).getBluetoothGatts().get(0));
        UUID measurementId = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(measurementId,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        measurement.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(measurement);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(mac);

        EventBus.getDefault().register(this);
        try {
            measurement.setValue(new byte[]{0x00, 72});
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measurement);
            measurement.setValue(new byte[]{0x01, (byte) 0x2c, 0x01});
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measurement);
            ShadowLooper.idleMainLooper();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(Arrays.asList(72, 300), heartRates);
        assertEquals("300", text(shownDialog().getWindow().getDecorView(), R.id.heartValue));
    }

    /** Midnight some days ago, plus hours. */
    private static long daysAgo(int days, int hours) {
        return DateUtils.getTodayStatTime() - days * 24 * 3600 * 1000L + hours * 3600 * 1000L;
    }

    /**
     * A 935 watch in range shows in the watch search after the server's bind check; tapped,
     * it links, shows the pair code the app sends it, and that code typed in binds it. The bound
     * watch's screen links it again; its data screen reads the runs' summaries from the watch and
     * shows those the server has not had (its third run was uploaded before); the sync reads their
     * track and steps and uploads each as a run report. Then the call reminder is saved, and the
     * watch unbound.
     */
    @Test
    public void watch() {
        JSONObject user = login();
        Watch watch = new Watch(bluetooth("C0:11:22:33:44:0E", "935_0E0E"));
        long run = daysAgo(1, 7);
        long indoor = daysAgo(2, 19);
        long walk = daysAgo(3, 18);
        watch.run(GpsTime.ST.Run, run, 600, 1500, 120);
        watch.run(GpsTime.ST.Sport_InDoor, indoor, 1800, 0, 260);
        watch.steps(indoor, 30, 150);
        watch.run(GpsTime.ST.Walk, walk, 1500, 1600, 90);
        insert("runReport", "userId", user.get("id"), "runType", 3, "startTime", walk, "distance", 1600);
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .addScanResult(new ScanResult(watch.device, null, -50, 0));

        Activity list = open(intent(DeviceEzonListActivity.class).putExtra("brand", 8));
        searchRow(list, "935_0E0E").performClick();
        Dialog dialog = await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return watch.shownCode != null && latest.isShowing() && latest.findViewById(R.id.numInput) != null ? latest : null;
        });
        ((EditText) dialog.findViewById(R.id.numInput)).setText(watch.shownCode);
        dialog.findViewById(R.id.btnConfirm).performClick();
        Activity bound = next(list);
        assertTrue(bound instanceof DeviceEzonBindActivity);
        JSONObject device = backend.store().first("device", "userId", user.get("id"));
        assertEquals(8, device.getIntValue("brand"));
        assertEquals("935_0E0E", device.getString("mac"));

        clickAndIdle(bound, R.id.btnFinish);
        Activity band = next(bound);
        assertTrue(band instanceof DeviceEzonActivity);
        await(DeviceManager.getInstance(app())::isConnect);
        clickAndIdle(band, R.id.gotoUploadData);
        Activity upload = next(band);
        assertTrue(upload instanceof DeviceEzonUploadDataActivity);
        waitFor(() -> upload.findViewById(R.id.startItem).isShown());
        assertEquals("手表中有2条运动记录未同步", text(upload, R.id.unsynDataCount));
        clickAndIdle(upload, R.id.gotoSyn);
        waitFor(() -> upload.findViewById(R.id.resultItem).isShown());
        assertEquals("同步完成，已上传2条运动记录", text(upload, R.id.resultTitle));
        assertEquals(2, ((ListView) upload.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals(3, backend.store().find("runReport", "userId", user.get("id")).size());
        JSONObject outdoor = backend.store().query("runReport", r -> r.getLongValue("startTime") == run).get(0);
        assertEquals(Arrays.asList(1, 600, 1500, 120, 8), Arrays.asList(outdoor.getIntValue("runType"),
                outdoor.getIntValue("duration"), outdoor.getIntValue("distance"), outdoor.getIntValue("calorie"),
                outdoor.getIntValue("rateSource")));
        assertEquals(60, outdoor.getJSONArray("trailList").size());
        // its points 10 s apart, the last one 590 s after the start
        assertEquals(run + 590 * 1000L, outdoor.getJSONArray("trailList").getJSONObject(59).getLongValue("recordTime"));
        assertEquals(2, outdoor.getJSONArray("paceList").size());
        JSONObject treadmill = backend.store().query("runReport", r -> r.getLongValue("startTime") == indoor).get(0);
        assertEquals(Arrays.asList(2, 1800, 260, 4500), Arrays.asList(treadmill.getIntValue("runType"),
                treadmill.getIntValue("duration"), treadmill.getIntValue("calorie"), treadmill.getIntValue("stepNumber")));

        View call = band.findViewById(R.id.switchPhoneRemind);
        boolean was = call.isSelected();
        clickAndIdle(band, R.id.gotoCallRemind);
        JSONObject config = saved(user);
        waitFor(() -> call.isSelected() != was);
        assertEquals(was ? 0 : 1, config.getIntValue("incomeRemind"));
        assertEquals("935_0E0E", config.getString("mac"));

        clickAndIdle(band, R.id.gotoRemoveBind);
        shownDialog().findViewById(R.id.btnConfirm).performClick();
        waitFor(band::isFinishing);
        assertTrue(backend.store().find("device", "userId", user.get("id")).isEmpty());
        assertEquals(0, CuApplication.getUserInfoDataProvider().getBrackletBrand());
    }

    /** The watch's SMS reminder: a long SMS comes in two parts; the watch gets its sender once and all its text. */
    @Test
    public void watchSmsInParts() {
        login();
        app().sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{sms("13800138000", "今晚七点"), sms("13800138000", "开会")}));
        ShadowLooper.idleMainLooper();
        ENCSNotification sms = null;
        for (Intent sent : shadowOf(app()).getBroadcastIntents()) {
            if (BLEManager.ACTION_ENCS_NOTIFY.equals(sent.getAction())) {
                sms = sent.getParcelableExtra("KEY_ENCS_NOTIFY_PACKAGE");
            }
        }
        assertEquals(Arrays.asList("13800138000", "今晚七点开会"), Arrays.asList(sms.getPhoneNo(), sms.getText()));
    }

    /** The watch's heart-rate limits: once saved, the watch's settings hold them and the screen shows them again. */
    @Test
    public void watchHeartLimits() {
        JSONObject user = login();
        bracelet(user, 8, "935_0E1C");
        Activity heart = open(intent(DeviceEzonHeartActivity.class));
        waitFor(() -> heart.findViewById(R.id.contentLayout).isShown());
        for (int id : new int[]{R.id.switchHeartDown, R.id.switchHeartUp}) {
            if (!heart.findViewById(id).isSelected()) {
                clickAndIdle(heart, id);
            }
        }
        type(heart, R.id.heartDown, "55");
        type(heart, R.id.heartUp, "170");
        clickAndIdle(heart, R.id.btnRightTxt);
        waitFor(() -> CuApplication.getBraceletConfigPrivider().getBraceletConfig().getMinHr() == 55);
        assertEquals(170, CuApplication.getBraceletConfigPrivider().getBraceletConfig().getMaxHr());

        Activity again = open(intent(DeviceEzonHeartActivity.class));
        waitFor(() -> again.findViewById(R.id.contentLayout).isShown());
        assertEquals("55", text(again, R.id.heartDown));
        assertEquals("170", text(again, R.id.heartUp));
    }

    /**
     * The hub's rules: with nothing bound the hub offers the four bracelets and the meter, unbound, and
     * a tap on one opens its bind screen; a bound bracelet tapped with Bluetooth off asks for it.
     */
    @Test
    public void hubRules() {
        JSONObject user = login();
        Activity hub = open(intent(DeviceTypeActivity.class));
        ListView trackers = hub.findViewById(R.id.listView);
        ListView meters = hub.findViewById(R.id.aDTLvBS);
        waitFor(() -> trackers.getAdapter().getCount() == 4);
        String[] names = {"R3", "935", "JustcanR5S", "JK110"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], row(trackers, i, R.id.name));
            assertEquals("未绑定", row(trackers, i, R.id.deviceBindState));
        }
        assertEquals("未绑定", row(meters, 0, R.id.deviceBindState));
        assertTrue(!hub.findViewById(R.id.aDeviceTypeBtnNewDevice).isShown());
        trackers.performItemClick(trackers.getAdapter().getView(3, null, trackers), 3, 3);
        Intent bind = shadowOf(hub).getNextStartedActivity();
        assertEquals(DeviceNewActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(5, bind.getIntExtra("brand", 0));

        device(user, 1, 5, "C0112233440A");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Activity again = open(intent(DeviceTypeActivity.class));
        ListView bound = again.findViewById(R.id.listView);
        waitFor(() -> bound.getAdapter().getCount() == 1 && "JK110".equals(row(bound, 0, R.id.name)));
        bound.performItemClick(bound.getAdapter().getView(0, null, bound), 0, 0);
        assertEquals("请打开您的手机蓝牙，才可以获取智能设备", text(shownDialog().getWindow().getDecorView(), R.id.content));
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    /**
     * The hub's list of devices to link: Bluetooth switched on before the bound devices have loaded
     * keeps the bound bracelet; switched on once they have, the linked JK110 band's charge shows
     * on its own row.
     */
    @Test
    public void linkNewDeviceList() {
        JSONObject user = login();
        String mac = "C0:11:22:33:44:1D";
        CuApplication.getUserInfoDataProvider().setBraceletMac(mac);
        CuApplication.getUserInfoDataProvider().setBrackletBrand(5);
        ActivityController<DeviceLinkNewDeviceActivity> screen = Robolectric.buildActivity(DeviceLinkNewDeviceActivity.class).create();
        Intent on = new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON);
        app().sendBroadcast(on);
        ShadowLooper.idleMainLooper();
        assertEquals(mac, CuApplication.getUserInfoDataProvider().getBraceletMac());
        assertEquals(5, CuApplication.getUserInfoDataProvider().getBrackletBrand());

        EventBus.getDefault().unregister(linkedBand(user, mac)); // the hub, left, hears no more
        ListView trackers = screen.start().resume().visible().get().findViewById(R.id.listView);
        waitFor(() -> trackers.getAdapter().getCount() == 4 && ((DeviceInfo) trackers.getAdapter().getItem(3)).getMac() != null);
        app().sendBroadcast(on);
        idle(5);
        assertEquals("电量80%", row(trackers, 3, R.id.deviceElectricQuantity));
        View placeholder = trackers.getAdapter().getView(0, null, trackers);
        assertEquals(View.GONE, placeholder.findViewById(R.id.deviceElectricQuantityItem).getVisibility());
    }

    /**
     * The JK110 band's rules: a band the server knows as another user's shows but does not link; a wrong
     * pairing code binds nothing and drops the link.
     */
    @Test
    public void dalmeroBindRules() {
        JSONObject user = login();
        JSONObject other = user("13900000001", PASSWORD);
        device(other, 1, 5, "C0112233440B");
        BleScanner.supplyDevice(bluetooth("C0:11:22:33:44:0B", "JK110_040B"), -50);
        BleScanner.supplyDevice(bluetooth("C0:11:22:33:44:0C", "JK110_040C"), -55);
        Activity list = open(intent(DeviceDalmeroListActivity.class).putExtra("brand", 5));
        searchRow(list, "JK110_040B").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(TrackerManager.STATE_DISCONNECTED, TrackerManager.getInstance().getConnectState());

        searchRow(list, "JK110_040C").performClick();
        waitFor(() -> TrackerManager.getInstance().getConnectState() == TrackerManager.STATE_READY);
        String code = TrackerManager.shownPairCode();
        Dialog dialog = shownDialog();
        ((EditText) dialog.findViewById(R.id.numInput)).setText("111111".equals(code) ? "222222" : "111111");
        dialog.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> TrackerManager.getInstance().getConnectState() == TrackerManager.STATE_DISCONNECTED);
        assertTrue(!dialog.isShowing());
        assertTrue(backend.store().find("device", "userId", user.get("id")).isEmpty());
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    /** The band search: left during the search and come back to, it goes on and finds the band. */
    @Test
    public void dalmeroSearchResumes() {
        login();
        ActivityController<DeviceDalmeroListActivity> search = Robolectric.buildActivity(DeviceDalmeroListActivity.class,
                intent(DeviceDalmeroListActivity.class).putExtra("brand", 5)).setup();
        search.pause().resume();
        BleScanner.supplyDevice(bluetooth("C0:11:22:33:44:1E", "JK110_041E"), -60);
        searchRow(search.get(), "JK110_041E");
    }

    /**
     * The linked band's rules: what reaches the band follows the reminder settings (SMS off: dropped; WeChat
     * and a ringing call: forwarded), and nothing does once the band is unlinked.
     */
    @Test
    public void forwardingRules() {
        JSONObject user = login();
        linkedBand(user, "C0:11:22:33:44:1D");
        CuApplication.getBraceletConfigPrivider().getBraceletConfig().setShortMsgRemind(0);
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{sms("13800138000", "不转发")}));
        app.sendBroadcast(new Intent("cn.hfatec.healthassistant.APP_MESSAGE").putExtra("notify_action_TYPE", 0)
                .putExtra("notify_app_msg_id", 7).putExtra("notify_app_name", "com.tencent.mm")
                .putExtra("notify_app_message", "小明: 下班了吗"));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_RINGING);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra("incoming_number", "13800138001"));
        waitFor(() -> TrackerManager.forwarded().size() == 2);
        assertEquals(Arrays.asList("message", "3", "小明: 下班了吗"), Arrays.asList(
                TrackerManager.forwarded().get(0)[0], TrackerManager.forwarded().get(0)[1], TrackerManager.forwarded().get(0)[3]));
        assertEquals(Arrays.asList("call", "13800138001", "1"), Arrays.asList(TrackerManager.forwarded().get(1)));

        DeviceManager.getInstance(app).deviceDisconnect();
        app.sendBroadcast(new Intent("cn.hfatec.healthassistant.APP_MESSAGE").putExtra("notify_action_TYPE", 0)
                .putExtra("notify_app_msg_id", 8).putExtra("notify_app_name", "com.tencent.mm")
                .putExtra("notify_app_message", "小明: 在吗"));
        ShadowLooper.idleMainLooper();
        assertEquals(2, TrackerManager.forwarded().size());
    }
}
