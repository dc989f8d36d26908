/*
 * Lists DeviceInfo entries in a ListView with a name, an icon, a battery level and a bind or
 * connection label. getView picks the name and icon from type and brand, and shows a battery bar
 * when a level is known. It styles the state label through unBindStyle, noBindStyle or
 * hasBindStyle, based on whether the device has synced and whether mCanUnbind is set. For bound
 * type 1 devices, the label also shows whether DeviceManager reports Bluetooth open and a
 * connection at the moment the row is drawn.
 */
package cn.dalmero.cucurbithealth.ui.adapter.device;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.device.DeviceInfo;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.Devices;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class DeviceTypeAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<DeviceInfo> deviceInfos;
    private boolean mCanUnbind;//是否可以解绑
    /**
     * The shared manager is fetched once from the application. getView asks it whether a device is
     * currently connected.
     */
    private final DeviceManager mDeviceManager;
    private int unBindColor;
    private int unBindColorNewStyle;
    private int hasBindColor;

    public DeviceTypeAdapter(Context context, List<DeviceInfo> deviceInfos) {
        this(context,deviceInfos,false);
    }
    public DeviceTypeAdapter(Context context, List<DeviceInfo> deviceInfos, boolean canUnbind) {
        super();
        this.context = context;
        this.mCanUnbind = canUnbind;
        this.deviceInfos = deviceInfos;
        this.inflater = LayoutInflater.from(context);
        mDeviceManager = DeviceManager.getInstance(CuApplication.getApplication());
        // Colours are parsed once here, so each getView call only applies them.
        unBindColor = Color.parseColor("#5ac7f4");
        unBindColorNewStyle = Color.parseColor("#646e91");
        hasBindColor = context.getResources().getColor(R.color.text_middle_color);
    }

    @Override
    public int getCount() {
        return deviceInfos == null ? 0 : deviceInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return deviceInfos == null ? null : deviceInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceInfo info = deviceInfos.get(position);
        View rowView = convertView;
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.device_type_item_layout, null);
        }
        ImageView iconView = ViewHolder.get(rowView, R.id.pic);
        TextView nameView = ViewHolder.get(rowView, R.id.name);
        ImageView arrowView = ViewHolder.get(rowView, R.id.icNext);
        LinearLayout layout = ViewHolder.get(rowView, R.id.deviceElectricQuantityItem);
        TextView deviceElectricQuantity = ViewHolder.get(rowView, R.id.deviceElectricQuantity);
        ProgressBar progressBar = ViewHolder.get(rowView, R.id.progressBar);
        ProgressBar progressBarWarn = ViewHolder.get(rowView, R.id.progressBarWarn);
        TextView deviceState = ViewHolder.get(rowView, R.id.deviceBindState);
        View line1 = ViewHolder.get(rowView, R.id.line1);
        View line2 = ViewHolder.get(rowView, R.id.line2);

        // getBatter may return null. Only a positive level shows the battery row, so both 0 and
        // null hide it.
        if(info.getBatter()!=null && info.getBatter() > 0){
            layout.setVisibility(View.VISIBLE);
            deviceElectricQuantity.setText("电量"+info.getBatter()+"%");
            // Above 20 the normal bar is used, and at 20 or below the warning bar. So 21 shows
            // progressBar, 20 shows progressBarWarn, and only one of the two is visible.
            if(info.getBatter() > 20){
                progressBar.setProgress(info.getBatter());
                progressBar.setVisibility(View.VISIBLE);
                progressBarWarn.setVisibility(View.GONE);
            }else{
                progressBarWarn.setProgress(info.getBatter());
                progressBar.setVisibility(View.GONE);
                progressBarWarn.setVisibility(View.VISIBLE);
            }
        }else{
            layout.setVisibility(View.GONE);
        }

        // Type 1 rows take their name from Devices.getName and an icon per brand. Other types get
        // a fixed name and glucometer picture only for brand 1.
        if(info.getType() == 1){
            if(info.getType() == 1){
                nameView.setText(Devices.getName(info.getBrand()));
                switch (info.getBrand()){
                    case 5:
                        iconView.setImageResource(R.drawable.device_list_jk110); break;
                    case 6:
                        iconView.setImageResource(R.drawable.mine_watch_r5s); break;
                    case 7:
                        iconView.setImageResource(R.drawable.ezon_r3); break;
                    case 8:
                        iconView.setImageResource(R.drawable.ezon_935); break;
                }
            }
        }else{
            if(info.getBrand() == 1){
                nameView.setText("艾科蓝牙血糖仪");
                iconView.setImageResource(R.drawable.mine_glucometer_list_pic);
            }
        }

        // A positive last sync time counts as bound. When unbinding is allowed, the label reads
        // binded_text in the unbind style; otherwise the label is emptied and the arrow shown.
        if(info.getType() == 2) { // 血糖仪
            if (info.getLastSyncTime() > 0) {
                if (mCanUnbind) {
                    deviceState.setText(R.string.binded_text);
                    unBindStyle(arrowView, deviceState);
                }else {
                    deviceState.setText("");
                    arrowView.setVisibility(View.VISIBLE);
                    hasBindStyle(arrowView, deviceState);
                }
            } else {
                deviceState.setText(R.string.unbind_text);
                noBindStyle(arrowView, deviceState);
            }
        }else if(info.getType() == 1) {//运动设备
            if (info.getLastSyncTime() > 0) {
                if (mCanUnbind) {//可以解绑
                    deviceState.setText(R.string.binded_text);
                    unBindStyle(arrowView, deviceState);
                }else {//不可以解绑
                    // Neither DeviceManager.checkBleOpen() nor the shared manager's isConnect() is
                    // given this row's device. So every bound type 1 row shows the same link text.
                    if(DeviceManager.checkBleOpen() && mDeviceManager.isConnect()){
                        deviceState.setText(R.string.link_text);
                    }else{
                        deviceState.setText(R.string.unlink_text);
                    }
                    hasBindStyle(arrowView, deviceState);
                }

            } else {
                deviceState.setText(R.string.unbind_text);
                noBindStyle(arrowView, deviceState);
            }
        }

        // The last row swaps line1 for line2. Both branches set both lines because rows are
        // recycled.
        if(position == deviceInfos.size() - 1){
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        }else{
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        }

        return rowView;
    }

    public List<DeviceInfo> getDeviceInfos() {
        return deviceInfos;
    }

    /**
     * Replaces the held list and redraws. getCount reports 0 for a null list.
     */
    public void setDeviceInfos(List<DeviceInfo> deviceInfos) {
        this.deviceInfos = deviceInfos;
        notifyDataSetChanged();
    }

    /**
     * Used when a bound device may be unbound. Only this style follows newStyle; noBindStyle
     * always uses the original colour and background.
     */
    private void unBindStyle(ImageView arrowView, TextView deviceState){
        arrowView.setVisibility(View.INVISIBLE);
        if(newStyle) {
            deviceState.setTextColor(unBindColorNewStyle);
            deviceState.setBackgroundResource(R.drawable.shape_ble_to_bind_bg_new_style);
        }else {
            deviceState.setTextColor(unBindColor);
            deviceState.setBackgroundResource(R.drawable.shape_ble_to_bind_bg);
        }
    }
    private void noBindStyle(ImageView arrowView, TextView deviceState){
        arrowView.setVisibility(View.INVISIBLE);
        deviceState.setTextColor(unBindColor);
        deviceState.setBackgroundResource(R.drawable.shape_ble_to_bind_bg);
    }

    private void hasBindStyle(ImageView arrowView, TextView deviceState){
        arrowView.setVisibility(View.VISIBLE);
        deviceState.setTextColor(hasBindColor);
        // Clearing the background removes the drawable a recycled row may still carry from the
        // other two styles.
        deviceState.setBackground(null);
    }

    private boolean newStyle = false;
    /**
     * 是否启用新样式
     * @param newStyle
     */
    public void setNewTypeStyle(boolean newStyle){
        // unBindStyle reads this when a row is bound, so call it before rows are drawn or refresh
        // the list afterwards.
        this.newStyle = newStyle;
    }
}
