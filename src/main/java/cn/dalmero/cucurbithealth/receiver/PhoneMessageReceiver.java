/*
 * Forwards incoming SMS, phone call state changes and app notification broadcasts to a connected
 * wristband through DeviceManager. onReceive first drops everything unless a bracelet MAC is
 * stored and the device reports connected. It then branches on the intent action. Each branch
 * checks its own reminder switch in the bracelet config, where a value of 1 means on, and picks a
 * send call by the stored brand, JK110 or R5S. Any other brand value sends nothing. Contact names
 * come from getContactNameFromPhoneBook, which queries the phone contacts provider.
 */
package cn.dalmero.cucurbithealth.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.Devices;

import com.dalmero.library.utils.common.StringUtils;
import com.onecoder.devicelib.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 短信、来电及第三方消息接收，转发到手环
 */

public class PhoneMessageReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        DeviceManager deviceManager = DeviceManager.getInstance(CuApplication.getApplication());

        // 判断是否存在手环Mac
        String braceletMac = CuApplication.getUserInfoDataProvider().getBraceletMac();
        // Both a stored MAC and a live connection are required. Returning here skips every action,
        // SMS included, and nothing is kept to be sent later.
        if(StringUtils.isEmpty(braceletMac) || !deviceManager.isConnect()){
            return;
        }

        if(Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())){
            // 获取发送来的消息
            Object[] pdus = (Object[]) intent.getExtras().get("pdus");
            // One broadcast may carry several PDUs. Each becomes its own SmsMessage and is
            // forwarded separately, so a multi-part SMS reaches the band as several messages.
            for (Object obj : pdus){
                SmsMessage message = SmsMessage.createFromPdu((byte[]) obj);
                String phone = message.getDisplayOriginatingAddress();
                String msg = message.getMessageBody();
                String name = "";
                // 获取发送号码名字
                if(!StringUtils.isEmpty(phone)){
                    // The name stays empty when the sender address is empty. The lookup also
                    // returns empty when no contact matches.
                    name = getContactNameFromPhoneBook(context, phone);
                }
                // 获取发送时间
                long time = message.getTimestampMillis();
                Date date = new Date(time);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-mm-DD HH:mm:ss");
                String stringTime = simpleDateFormat.format(date);
                if (CuApplication.getBraceletConfigPrivider().getBraceletConfig().getShortMsgRemind() == 1) {
                    int brand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
                    switch (brand) {
                        case Devices.JK110:
                            // JK110 gets the SMS timestamp in milliseconds, an HH:mm:ss string
                            // built from that timestamp, and the body. The sender is not passed on
                            // this path.
                            deviceManager.dalmeroSendMessage(time, DateUtils.getStringByFormat(time, "HH:mm:ss"), msg, DeviceManager.SMS_TYPE, 1);
                            break;
                        case Devices.R5S:
                            // R5S gets the number, a space and the contact name as its title, so
                            // an unknown sender shows as the number followed by a trailing space.
                            deviceManager.r5sSendMsg(DeviceManager.SMS_TYPE, phone + " " + name, msg);
                            break;
                    }
                }
            }
        }
        else if(TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())){
            // 电话接入
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // The number is read from the "incoming_number" extra. When it is empty the whole
            // broadcast is ignored, so no call state, including idle, is forwarded for it.
            String caller = intent.getStringExtra("incoming_number");
            if(StringUtils.isEmpty(caller)){
                return;
            }
            // 获取来电号码的名字
            String name = getContactNameFromPhoneBook(context, caller);

            // The state comes from TelephonyManager at the moment of handling, not from the
            // intent. Ringing announces the call, and both off-hook and idle send a hang-up.
            switch (tm.getCallState()) {
                case TelephonyManager.CALL_STATE_RINGING:
                    // 来电响铃
                    if (CuApplication.getBraceletConfigPrivider().getBraceletConfig().getIncomeRemind() == 1) {
                        int brand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
                        switch (brand) {
                            case Devices.JK110:
                                // For JK110 the last argument is 1 when a call starts ringing and
                                // 0 on the two hang-up paths below. The time and time string are
                                // left as 0 and empty.
                                deviceManager.dalmeroSendMessage(0, "", caller, DeviceManager.CALLING_TYPE, 1);
                                break;
                            case Devices.R5S:
                                deviceManager.r5sSendMsg(DeviceManager.CALLING_TYPE, name + "", caller);
                                break;
                        }
                    }
                    break;

                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // 通话中
                    if (CuApplication.getBraceletConfigPrivider().getBraceletConfig().getIncomeRemind() == 1) {
                        int brand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
                        switch (brand) {
                            case Devices.JK110:
                                // Picking up a call sends the same hang-up type as the idle case,
                                // so answering and ending a call look alike on the band.
                                deviceManager.dalmeroSendMessage(0, "", caller, DeviceManager.HANG_UP_TYPE, 0);
                                break;
                            case Devices.R5S:
                                deviceManager.r5sSendMsg(DeviceManager.HANG_UP_TYPE, name, caller);
                                break;
                        }
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    // 挂断电话
                    if (CuApplication.getBraceletConfigPrivider().getBraceletConfig().getIncomeRemind() == 1) {
                        int brand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
                        switch (brand) {
                            case Devices.JK110:
                                deviceManager.dalmeroSendMessage(0, "", caller, DeviceManager.HANG_UP_TYPE, 0);
                                break;
                            case Devices.R5S:
                                // On idle, R5S gets type 0 rather than HANG_UP_TYPE, unlike the
                                // off-hook case.
                                deviceManager.r5sSendMsg(0, name, caller);
                                break;
                        }
                    }
                    break;
            }
        } else if("cn.hfatec.healthassistant.APP_MESSAGE".equals(intent.getAction())){
            // 第三方发送
            int action_type = intent.getIntExtra("notify_action_TYPE",-1);
            // NotificationDetectService sends this action for each notification it relays, with
            // type 0, the notification id, the package name and the ticker text.
            int id = intent.getIntExtra("notify_app_msg_id",-1);
            String pack = intent.getStringExtra("notify_app_name");
            String title = intent.getStringExtra("notify_app_message");
            // A missing extra drops the message, whether it shows as a -1 default or an empty
            // string. A real notification id of -1 is dropped as well.
            if(action_type == -1 || id == -1 || StringUtils.isEmpty(pack) || StringUtils.isEmpty(title)){
                return;
            }
            if(!StringUtils.isEmpty(pack)){
                // Only three packages are forwarded, each gated by its own config switch. The
                // third check uses contains rather than equals, so any package name that includes
                // that text matches.
                if(pack.equals("com.tencent.mobileqq")){
                    //qq
                    if (CuApplication.getBraceletConfigPrivider().getBraceletConfig().getQqMsgRemind() == 1) {
                        int brand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
                        switch (brand) {
                            case Devices.JK110:
                                // Relayed notifications carry no timestamp, so JK110 gets
                                // TimeUtils.getLocalUTC() and the current clock as text.
                                deviceManager.dalmeroSendMessage(
                                        TimeUtils.getLocalUTC(),
                                        new SimpleDateFormat("hh:mm:ss").format(new Date(System.currentTimeMillis())),
                                        title,
                                        DeviceManager.QQ_TYPE,
                                        1
                                );
                                break;
                            case Devices.R5S:
                                // R5S shows a fixed label in place of a sender, with the
                                // notification text as the body.
                                deviceManager.r5sSendMsg(DeviceManager.QQ_TYPE,"QQ",title);
                                break;
                        }
                    }

                }else if(pack.equals("com.tencent.mm")){
                    // wechat
                    if (CuApplication.getBraceletConfigPrivider().getBraceletConfig().getWchatMsgRemind() == 1) {
                        int brand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
                        switch (brand) {
                            case Devices.JK110:

                                deviceManager.dalmeroSendMessage(
                                        TimeUtils.getLocalUTC(),
                                        new SimpleDateFormat("hh:mm:ss").format(new Date(System.currentTimeMillis())),
                                        title,
                                        DeviceManager.WECHAT_TYPE,
                                        1
                                );
                                break;
                            case Devices.R5S:
                                deviceManager.r5sSendMsg(DeviceManager.WECHAT_TYPE, "微信", title);
                                break;
                        }
                    }

                }else if(pack.contains("com.android.mms")){
                    // 短信
                    if (CuApplication.getBraceletConfigPrivider().getBraceletConfig().getShortMsgRemind() == 1) {
                        int brand = CuApplication.getUserInfoDataProvider().getBrackletBrand();
                        switch (brand) {
                            case Devices.JK110:
                                deviceManager.dalmeroSendMessage(
                                        TimeUtils.getLocalUTC(),
                                        new SimpleDateFormat("hh:mm:ss").format(new Date(System.currentTimeMillis())),
                                        title,
                                        DeviceManager.SMS_TYPE,
                                        1
                                );
                                break;
                            case Devices.R5S:
                                deviceManager.r5sSendMsg(DeviceManager.SMS_TYPE,"短信",title);
                                break;
                        }
                    }

                }
            }

        }
    }

    /**
     * 查找号码对应的名字
     */
    public String getContactNameFromPhoneBook(Context context, String phoneNumber) {
        String contactName = "";
        try {
            // Matches the stored NUMBER column by exact equality. A number saved in a different
            // form, such as with spaces or a country prefix, is not found and yields an empty
            // name.
            Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?",new String[]{phoneNumber}, null);
            if (cursor != null && cursor.moveToFirst()) {
                // When several contacts share the number, only the first row is used.
                contactName = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                cursor.close();
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                contactName = "";
            }
        } catch (Exception e) {
            // A failed query, such as one without contacts permission, is printed and the empty
            // name is returned.
            e.printStackTrace();
        }
        return contactName;
    }
}
