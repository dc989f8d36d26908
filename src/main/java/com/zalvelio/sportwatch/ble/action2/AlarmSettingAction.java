/*
 * Packs a list of alarm entries into one Settings.AlarmPush message sent with command id 23, and
 * reports the device's acknowledgement as a Boolean. create copies the entries, and buildRequest
 * maps each entry's numeric type and remind codes onto protobuf enum values. BaseE2Action frames
 * and sends the bytes, feeds the reply payload to parseResponse, and passes the parseResult value
 * to the callback.
 */
package com.zalvelio.sportwatch.ble.action2;

import android.text.TextUtils;

import com.zalvelio.protocbuf.entity.DeviceCommon;
import com.zalvelio.protocbuf.entity.Settings;
import com.zalvelio.sportwatch.ble.entity.AlarmEntity;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

public class AlarmSettingAction extends BaseE2Action<Boolean> {

    /**
     * Filled by parseResponse. It stays null when no reply payload was parsed, and then
     * parseResult reports false.
     */
    private DeviceCommon.CommonBoolPull pull;

    private AlarmSettingAction() {
    }

    private List<AlarmEntity> alarms = new ArrayList<>();

    public static AlarmSettingAction create(List<AlarmEntity> list) {
        AlarmSettingAction action = new AlarmSettingAction();
        // The entries are added to this action's own list, so later adds or removes on the
        // caller's list do not change the request. A null list throws from addAll.
        action.alarms.addAll(list);
        return action;
    }

    @Override
    public void parseResponse(byte[] bodys) throws InvalidProtocolBufferException {
        pull = DeviceCommon.CommonBoolPull.parseFrom(bodys);
    }

    @Override
    public byte[] buildRequest() {
        Settings.AlarmPush.Builder builder = Settings.AlarmPush.newBuilder();
        for (int i = 0; i < alarms.size(); i++) {
            AlarmEntity alarm = alarms.get(i);

            // The colon is stripped from the time, so "07:30" is sent as "0730".
            Settings.AlarmInfo.Builder alarmInfo = Settings.AlarmInfo.newBuilder()
                    .setTime(alarm.getTime().replace(":", ""))
                    .setEnable(alarm.isEnable())
                    .setRepeatType(alarm.getRepeatType());
            // Type codes 0 to 5 map to enum values; any other code leaves the type unset in the
            // message.
            switch (alarm.getType()) {
                case 0:
                    alarmInfo.setType(Settings.AT.WakeUp);
                    break;
                case 1:
                    alarmInfo.setType(Settings.AT.SportPlan);
                    break;
                case 2:
                    alarmInfo.setType(Settings.AT.Sleep);
                    break;
                case 3:
                    alarmInfo.setType(Settings.AT.Book);
                    break;
                case 4:
                    alarmInfo.setType(Settings.AT.Meeting);
                    break;
                case 5:
                    alarmInfo.setType(Settings.AT.Custom);
                    // Only custom alarms carry a name. An empty or null name falls back to a fixed
                    // default string.
                    alarmInfo.setName(TextUtils.isEmpty(alarm.getName()) ? "自定义" : alarm.getName());
                    break;
            }

            // Codes outside 0 to 2 leave the remind type unset.
            switch (alarm.getRemindType()) {
                case 0:
                    alarmInfo.setRemindType(Settings.ART.Sound);
                    break;
                case 1:
                    alarmInfo.setRemindType(Settings.ART.Vibrate);
                    break;
                case 2:
                    alarmInfo.setRemindType(Settings.ART.Both);
                    break;
            }
            builder.addList(alarmInfo);
        }
        return builder.build().toByteArray();
    }

    @Override
    protected Boolean parseResult() {
        return pull != null ? pull.getIsSuc() : false;
    }

    @Override
    public int getCmdId() {
        return 23;
    }
}
