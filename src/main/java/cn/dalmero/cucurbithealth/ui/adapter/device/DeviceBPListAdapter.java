/*
 * Lists devices, each row showing name, MAC address, a bind state and a failure message, and lets
 * the user start connecting to one device at a time. A row tap goes through the inner
 * OnClickListener. It does nothing if no OnItemClickListener is set or the device status is 1, and
 * it shows a toast if any listed device is already connecting. Otherwise it marks the device as
 * connecting, returns the previously tapped row to its idle look and reports the device. The
 * bindViewHolder field remembers that last tapped row between clicks, and setDeviceState decides
 * each row's look from the connecting flag and status.
 */
package cn.dalmero.cucurbithealth.ui.adapter.device;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.run.DeviceBlue;
import cn.dalmero.cucurbithealth.utils.ToastUtils;

import java.util.List;

/**
 * 设备适配器 ViewHolder
 */
public class DeviceBPListAdapter extends RecyclerView.Adapter<DeviceBPListAdapter.BindViewHolder> {

    private Context context;
    /**
     * The holder of the most recently accepted tap, null until the first one. Its look is reset to
     * idle on the next accepted tap.
     */
    private BindViewHolder bindViewHolder;
    private LayoutInflater inflater;
    private List<DeviceBlue> devices;
    /**
     * Read only in onCreateViewHolder, so setIsBS must be called before rows are created to hide
     * macDesc on them.
     */
    private boolean isBs;
    private OnItemClickListener onItemClickListener;



    /**
     * With a null context this returns early, leaving devices and inflater null; getItemCount then
     * reports 0.
     */
    public DeviceBPListAdapter(Context context, List<DeviceBlue> devices) {
        if (context == null)
            return;
        this.context = context;
        this.devices = devices;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.device_list_item_bp_layout, parent, false);
        if(isBs) view.findViewById(R.id.macDesc).setVisibility(View.GONE);
        return new BindViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BindViewHolder holder, int position) {
        final DeviceBlue device = devices.get(position);
        holder.deviceName.setText(device.getName());

        holder.deviceMac.setText(device.getMac());

        // A new listener per bind ties the tap to this holder and this device, so a reused row
        // acts on the item it now shows.
        holder.itemView.setOnClickListener(new OnClickListener(holder , device));
        if(device.isFail()){
            holder.bindResult.setVisibility(View.VISIBLE);
        }else{
            holder.bindResult.setVisibility(View.GONE);
        }

        // The row's look comes from the device's own flags, so a rebound row shows whatever state
        // its model holds.
        holder.setDeviceState(device.isConnectting() , device.getStatus());
    }


    public class OnClickListener implements View.OnClickListener{

        private DeviceBlue device;
        private BindViewHolder bindViewHolder;

        public OnClickListener(BindViewHolder bindViewHolder , DeviceBlue device){
            this.bindViewHolder = bindViewHolder;
            this.device = device;
        }

        @Override
        public final void onClick(View v) {
            // Status 1 is drawn as already bound (deviceState(1)), so taps on such rows are
            // ignored.
            if(onItemClickListener == null || device.getStatus() == 1){
                return;
            }
            // Only one attempt runs at a time. If device 2 is still connecting, a tap on device 5
            // only shows the toast.
            if(!isConnectting(DeviceBPListAdapter.this)){
                device.setClicked(true);
                device.setConnectting(true);
                device.setFail(false);
                // The earlier row is redrawn as idle without changing its device, because the
                // check above found no device still connecting.
                if(DeviceBPListAdapter.this.bindViewHolder != null){
                    DeviceBPListAdapter.this.bindViewHolder.setDeviceState(false , 0);
                }
                bindViewHolder.setDeviceState(true , 0);
                bindViewHolder.bindResult.setVisibility(View.GONE);
                DeviceBPListAdapter.this.bindViewHolder = bindViewHolder;
                onItemClickListener.onItemClick(device);
            }else {
                ToastUtils.showToast(context, "请稍后~");
            }
        }
    }

    /**
     * Scans the whole list and returns true as soon as one device has its connecting flag set.
     */
    public static boolean isConnectting(DeviceBPListAdapter adapter){
        for(DeviceBlue deviceAppModel : adapter.devices){
            if(deviceAppModel.isConnectting()){
                return true;
            }
        }
        return false;
    }


    public void setDevices(List<DeviceBlue> devices) {
        this.devices = devices;
        // The whole list is redrawn because the new list may differ in any row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    public class BindViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.deviceImg)
        ImageView deviceImg;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.btnBind)
        TextView btnBind;
        @BindView(R.id.bindResult)
        TextView bindResult;
        @BindView(R.id.deviceName)
        TextView deviceName;
        @BindView(R.id.bindState)
        TextView bindState;
        @BindView(R.id.deviceMac)
        TextView deviceMac;

        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * State 1 shows only bindState, state 2 shows only btnBind, and any other value (3 is
         * used) shows only the progress bar.
         */
        public void deviceState(int state){
            if(state == 1 ){
                bindState.setVisibility(View.VISIBLE);
                btnBind.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                return;
            }
            if(state == 2){
                bindState.setVisibility(View.GONE);
                btnBind.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                return;
            }
            bindState.setVisibility(View.GONE);
            btnBind.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Status 1 takes priority, so status 1 with isConnectting true still gives state 1 on
         * white. Otherwise connecting gives state 3 with its own background colour, and not
         * connecting gives state 2 on white.
         */
        public void setDeviceState(boolean isConnectting , int status){
            if(status == 1){
                deviceState(1);
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white_color));
                return;
            }
            if(isConnectting){
                deviceState(3);
                itemView.setBackgroundColor(Color.parseColor("#f7fdff"));
            }else{
                deviceState(2);
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white_color));
            }
        }

        /**
         * Picks one of five icons from the level getSignal returns, with levels -1 and 0 sharing
         * an icon. For example, rssi -65 gives level 3 and icon_device_sign_02. Any other level
         * leaves the image unchanged.
         */
        public void showRssi(int rssi){
            switch (getSignal(rssi)) {
                case -1:
                    deviceImg.setImageResource(R.drawable.icon_device_sign_05);
                    break;
                case 0:
                    deviceImg.setImageResource(R.drawable.icon_device_sign_05);
                    break;
                case 1:
                    deviceImg.setImageResource(R.drawable.icon_device_sign_04);
                    break;
                case 2:
                    deviceImg.setImageResource(R.drawable.icon_device_sign_03);
                    break;
                case 3:
                    deviceImg.setImageResource(R.drawable.icon_device_sign_02);
                    break;
                case 4:
                    deviceImg.setImageResource(R.drawable.icon_device_sign_01);
                    break;
            }
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setIsBS(boolean isBs) { this.isBs = isBs;}


    /**
     * 获取信号强度
     * @param rssi
     */
    private int getSignal(int rssi){
        // Traced examples: -75 fails the >= 0, >= -60 and >= -70 tests and passes >= -80, giving
        // 2. An rssi of -95 gives 0, and 5 gives -1.
        int level = -1;
        if (rssi >= 0){
            //当信号值>=0时，显示为0
            level = -1;
        }else if (rssi >= -60){
            //当信号值[-60,0)区间时，显示为4格
            level = 4;
        }else if (rssi >= -70){
            //当信号值[-70,-60)区间时，显示为3格
            level = 3;
        }else if (rssi >= -80){
            //当信号值[-80,-70)区间时，显示为2格
            level = 2;
        }else if (rssi >= -90){
            //当信号值[-90,-80)区间时，显示为1格
            level = 1;
        }else{
            level = 0;
        }
        return level;
    }


    public interface OnItemClickListener{
        /**
         * Called with the tapped device after it has been marked as connecting and its failure
         * flag cleared.
         */
        void onItemClick(DeviceBlue device);
    }
}
