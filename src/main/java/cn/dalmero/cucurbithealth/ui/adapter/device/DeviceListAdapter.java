/*
 * Shows Bluetooth devices in a RecyclerView and lets one connection attempt run at a time.
 * onBindViewHolder copies each DeviceBlue's name, MAC, failure flag, signal strength and status
 * into a BindViewHolder, and gives every row its own OnClickListener. A click marks its device as
 * connecting, resets the row clicked before it (kept in bindViewHolder), and hands the device to
 * the OnItemClickListener set by the caller. While any device in the list reports connecting,
 * further clicks only show a wait toast. setIsBS and setR5S affect rows bound after the call.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.run.DeviceBlue;
import cn.dalmero.cucurbithealth.utils.ToastUtils;

import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.BindViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    private List<DeviceBlue> devices;
    private boolean isBs; // 是否是BS设备
    private boolean isR5S;//是否是R5S


    public DeviceListAdapter(Context context, List<DeviceBlue> devices) {
        super();
        if (context == null) {
            return;
        }
        this.context = context;
        this.devices = devices;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.device_list_item_layout, parent, false);
        return new BindViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        // BS rows hide only the MAC caption, and R5S rows hide both the caption and the MAC value.
        // isBs wins when both flags are set.
        if(isBs){
            holder.macDesc.setVisibility(View.GONE);
        }else if(isR5S){
            holder.macDesc.setVisibility(View.GONE);
            holder.deviceMac.setVisibility(View.GONE);
        }
        DeviceBlue device = devices.get(position);
        holder.deviceName.setText(device.getName());
        holder.deviceMac.setText(device.getMac());
        // When the name is the MAC itself, the MAC line is hidden so the same text is not shown
        // twice.
        if (device.getName().equals(device.getMac())) {
            holder.macLayout.setVisibility(View.GONE);
        } else {
            holder.macLayout.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new OnClickListener(holder, device));
        if (device.isFail()) {
            holder.bindResult.setVisibility(View.VISIBLE);
        } else {
            holder.bindResult.setVisibility(View.GONE);
        }
        int rssi;
        // Signal values are made zero or below before bucketing. A reported 75 becomes -75, which
        // getSignal maps to 2 and so to icon_device_sign_03.
        if (device.getRssi() > 0) {
            rssi = -device.getRssi();
        } else {
            rssi = device.getRssi();
        }
        holder.showRssi(rssi);
        holder.setDeviceState(device.isConnectting(), device.getStatus());
    }

    @Override
    public int getItemCount() {
        return devices == null?0:devices.size();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the fields in the constructor, so they must
     * not be read before it returns.
     */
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
        @BindView(R.id.macDesc)
        TextView macDesc;
        @BindView(R.id.macLayout)
        LinearLayout macLayout;

        public BindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        // 1: 已连接, 2: 未连接, 其他: 连接中
        public void deviceState(int state) {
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
         * Status 1 always shows the connected label on white, whatever isConnecting says.
         * Otherwise a connecting device shows the progress bar (state 3) on a tinted background,
         * and an idle one shows the bind button.
         */
        public void setDeviceState(boolean isConnecting, int deviceState) {
            if (deviceState == 1) {
                deviceState(1);
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white_color));
            } else {
                if (isConnecting) {
                    deviceState(3);
                    itemView.setBackgroundColor(Color.parseColor("#f7fdff"));
                } else {
                    deviceState(2);
                    itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white_color));
                }
            }
        }

        public void showRssi(int rssi) {
            // Both 0 and -1 use the weakest icon. -1 comes only from an rssi of exactly 0, because
            // onBindViewHolder passes non-positive values.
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
     * Each listener is built for one row's holder and device, so a click acts on the item shown
     * when that row was last bound.
     */
    public class OnClickListener implements View.OnClickListener {

        private DeviceBlue device;
        private BindViewHolder bindViewHolder;

        public OnClickListener(BindViewHolder bindViewHolder, DeviceBlue device) {
            this.bindViewHolder = bindViewHolder;
            this.device = device;
        }

        @Override
        public final void onClick(View v) {
            if(onItemClickListener == null){
                return;
            }
            if(device.getStatus() == 1){
                return;
            }
            // isConnectting scans the whole list, so no second device can start while any attempt
            // is in flight; the wait toast is shown instead.
            if (!isConnectting(DeviceListAdapter.this)) {
                device.setClicked(true);
                device.setConnectting(true);
                device.setFail(false);
                // The previously clicked row goes back to its bind button before this row takes
                // the connecting state, so the earlier row stops showing the progress bar.
                if (DeviceListAdapter.this.bindViewHolder != null) {
                    DeviceListAdapter.this.bindViewHolder.setDeviceState(false, 0);
                }
                bindViewHolder.setDeviceState(true, 0);
                bindViewHolder.bindResult.setVisibility(View.GONE);
                // Remembering this holder lets the next click reset it. The listener is called
                // last, after the views already show the connecting state.
                DeviceListAdapter.this.bindViewHolder = bindViewHolder;
                onItemClickListener.onItemClick(device);
            } else {
                ToastUtils.showToast(context, "请稍后~");
            }
        }
    }

    /**
     * Returns true at the first device flagged as connecting, and false for an empty list.
     */
    public static boolean isConnectting(DeviceListAdapter adapter) {
        for (DeviceBlue deviceItem: adapter.devices) {
            if (deviceItem.isConnectting()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the given list reference and redraws every row. Clicks made afterwards test the new
     * list.
     */
    public void setDevices(List<DeviceBlue> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }


    /**
     * Buckets rssi from 4 (at or above -60) down to 0 (below -90) in steps of 10, with -1 for
     * non-negative values. For example, -60 gives 4, -61 gives 3 and -91 gives 0.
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

    public interface OnItemClickListener{
        void onItemClick(DeviceBlue device);
    }

    public DeviceListAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(DeviceListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    /**
     * The holder last put into the connecting state by a click, or null before the first click.
     */
    private BindViewHolder bindViewHolder;

    public void setIsBS(boolean is){
        isBs = is;
    }
    public void setR5S(boolean is){
        isR5S = is;
    }
}
