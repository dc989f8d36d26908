/*
 * Lists scanned Bluetooth devices as rows showing MAC, signal icon and bind state, and lets the
 * user start binding one device at a time. onBindViewHolder draws each row from its DeviceBlue and
 * attaches an OnClickListener. A click checks that no device in the list is connecting, updates
 * the device's flags, redraws the affected rows and passes the device to OnItemClickListener. The
 * adapter keeps the holder of the last clicked row in bindViewHolder so the next click can return
 * that row to its bind button. RSSI values are turned into one of five icons through getSignal.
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

public class DeviceBSListAdapter extends RecyclerView.Adapter<DeviceBSListAdapter.BindViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<DeviceBlue> devices;
    private OnItemClickListener onItemClickListener;
    /**
     * Row of the most recently clicked device; the next accepted click returns it to the
     * bind-button look.
     */
    private BindViewHolder bindViewHolder;
    /**
     * Read only in onCreateViewHolder, so setIsBS affects only rows created after the call;
     * existing holders keep the visibility they were created with.
     */
    private boolean isBs;

    public DeviceBSListAdapter(Context context, List<DeviceBlue> devices) {
        if (context == null) {
            return;
        }
        this.context = context;
        this.devices = devices;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.device_bs_list_item_layout, parent, false);
        if(isBs) {
            view.findViewById(R.id.macDesc).setVisibility(View.GONE);
        }
        return new BindViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, final int position) {
        // A new listener is attached on every bind, so a recycled holder always refers to the
        // device now at this position.
        final DeviceBlue device = devices.get(position);
        //设备Mac地址
        holder.deviceMac.setText(device.getMac());
        holder.itemView.setOnClickListener(new OnClickListener(holder, device));

        // The failure note shows only while the device's fail flag is set; an accepted click
        // clears that flag and hides it.
        if(device.isFail()) {
            holder.bindResult.setVisibility(View.VISIBLE);
        } else {
            holder.bindResult.setVisibility(View.GONE);
        }

        holder.showRssi(device.getRssi());
        // Status 1 draws the bound label whatever the connecting flag says.
        holder.setDeviceState(device.isConnectting(), device.getStatus());
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return devices == null ? 0 : devices.size();
    }

    public void setDevices(List<DeviceBlue> devices) {
        this.devices = devices;
        // Replaces the whole list and redraws every row; no per-item change events are sent.
        notifyDataSetChanged();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setIsBS(boolean isBS){
        this.isBs = isBS;
    }

    public class OnClickListener implements View.OnClickListener {
        private BindViewHolder bindViewHolder;
        private DeviceBlue device;

        public OnClickListener(BindViewHolder bindViewHolder, DeviceBlue device) {
            this.bindViewHolder = bindViewHolder;
            this.device = device;
        }

        @Override
        public final void onClick(View view) {
            // status 1: device already bound
            if(onItemClickListener == null || device.getStatus() == 1) {
                return;
            }
            // Only one bind runs at a time: if any device in the list still has its connecting
            // flag, the click only shows a wait toast. The adapter never clears that flag itself,
            // so the device objects must be reset or a new list supplied through setDevices before
            // another bind can start.
            if(!isConnectting(DeviceBSListAdapter.this)) {
                device.setClicked(true);
                device.setConnectting(true);
                device.setFail(false);
                // Resets the previously clicked row to the bind button before this row shows its
                // progress bar.
                if(DeviceBSListAdapter.this.bindViewHolder != null) {
                    DeviceBSListAdapter.this.bindViewHolder.setDeviceState(false, 0);
                }
                bindViewHolder.setDeviceState(true, 0);
                bindViewHolder.bindResult.setVisibility(View.GONE);
                DeviceBSListAdapter.this.bindViewHolder = bindViewHolder;
                onItemClickListener.onItemClick(device);
            } else {
                ToastUtils.showToast(context, "请稍后~");
            }
        }
    }

    /**
     * Scans the list in order and stops at the first connecting device.
     */
    public static boolean isConnectting(DeviceBSListAdapter adapter) {
        boolean isConnectting = false;
        for (DeviceBlue device : adapter.devices) {
            if(device.isConnectting()) {
                isConnectting = true;
                break;
            }
        }
        return isConnectting;
    }

    public static interface OnItemClickListener {
        void onItemClick(DeviceBlue device);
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

        // 1: bound, 2: bind button, otherwise: connecting progress
        public void deviceState(int state) {
            // Each branch leaves exactly one of the three views visible.
            if (state == 1) {
                bindState.setVisibility(View.VISIBLE);
                btnBind.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            } else if (state == 2) {
                bindState.setVisibility(View.GONE);
                btnBind.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            } else {
                bindState.setVisibility(View.GONE);
                btnBind.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Status 1 overrides the connecting flag. Otherwise a connecting device shows the progress
         * bar on a tinted background, and any other state shows the bind button on the white
         * background; for example (true, 0) leads to deviceState(3) and the progress bar.
         */
        public void setDeviceState(boolean isConnectting, int state) {
            if(state == 1) {
                deviceState(1);
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white_color));
            } else {
                if(isConnectting) {
                    deviceState(3);
                    itemView.setBackgroundColor(Color.parseColor("#f7fdff"));
                } else {
                    deviceState(2);
                    itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white_color));
                }
            }
        }

        public void showRssi(int rssi) {
            // Example: an rssi of -65 fails the -60 test but passes -70, so getSignal returns 3
            // and the second icon is shown. Zero or positive readings give -1 and share the
            // weakest icon with readings below -90.
            switch (getSignal(rssi)) {
                case 4:
                    deviceImg.setImageResource(R.drawable.icon_device_sign_01);
                    break;
                case 3:
                    deviceImg.setImageResource(R.drawable.icon_device_sign_02);
                    break;
                case 2:
                    deviceImg.setImageResource(R.drawable.icon_device_sign_03);
                    break;
                case 1:
                    deviceImg.setImageResource(R.drawable.icon_device_sign_04);
                    break;
                case 0:
                    deviceImg.setImageResource(R.drawable.icon_device_sign_05);
                    break;
                case -1:
                    deviceImg.setImageResource(R.drawable.icon_device_sign_05);
                    break;
            }
        }
    }

    /**
     * Buckets are 10 dBm wide with inclusive lower bounds: -60 and above gives 4, -61 to -70 gives
     * 3, and so on down to -90, which gives 1. Anything lower gives 0, and a non-negative value
     * gives -1.
     */
    private int getSignal(int rssi) {
        if (rssi >= 0) {
            return -1;
        } else if (rssi >= -60) {
            return 4;
        } else if (rssi >= -70) {
            return 3;
        } else if (rssi >= -80) {
            return 2;
        } else if (rssi >= -90) {
            return 1;
        } else {
            return 0;
        }
    }
}
