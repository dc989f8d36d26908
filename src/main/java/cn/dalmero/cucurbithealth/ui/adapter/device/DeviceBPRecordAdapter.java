/*
 * Shows blood-pressure records, one per row, with the measurement time, the monitoring point as a
 * word, systolic/diastolic in mmHg and a status word. The value and the status share a colour
 * chosen from that status. convert works out the status once with getStatus and passes the same
 * string to getColor, so the text and its colour always agree.
 */
package cn.dalmero.cucurbithealth.ui.adapter.device;

import android.graphics.Color;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.monitor.BloodPressure;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.BaseHolder;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import java.util.List;

/**
 * 血压设备记录适配器
 */

public class DeviceBPRecordAdapter extends MyBaseRAdapter<BloodPressure> {

    public DeviceBPRecordAdapter(List<BloodPressure> data, int layoutId) {
        super(data, layoutId);
    }

    @Override
    protected void convert(BaseHolder holder, BloodPressure item, int position) {
        String time = DateUtils.getStringByFormat(item.getDataTime(), "yyyy-MM-dd HH:mm");
        holder.setText(R.id.dbsi_record_tv_time, time);
        String monitor = getMonitor(item.getMonitorPoint());
        holder.setText(R.id.dbsi_record_tv_monitor, monitor);
        // For example, systolic 135 and diastolic 85 are shown as "135/85mmHg".
        holder.setText(R.id.dbsi_record_tv_value, item.getSystolic() + "/" + item.getDiastolic() + "mmHg");
        String status = getStatus(item);
        holder.setText(R.id.dbsi_record_tv_status, status);

        TextView valueTv = (TextView) holder.getItemView(R.id.dbsi_record_tv_value);
        TextView statusTv = (TextView) holder.getItemView(R.id.dbsi_record_tv_status);
        int color = getColor(status);
        if (valueTv != null) {
            valueTv.setTextColor(color);
        }
        if (statusTv != null) {
            statusTv.setTextColor(color);
        }
    }

    private String getStatus(BloodPressure model) {
        // High is tested before low, so a diastolic above its upper bound with a systolic below
        // its lower bound gives "偏高" (high). The comparisons are strict, so a value equal to a
        // bound counts as normal.
        if (model.getDiastolic() > model.getDiastolicUp() || model.getSystolic() > model.getSystolicUp()) {
            return "偏高";
        } else if (model.getDiastolic() < model.getDiastolicLower() || model.getSystolic() < model.getSystolicLower()) {
            return "偏低";
        } else {
            return "正常";
        }
    }

    /**
     * Matches the exact strings getStatus returns, and any other string gets the same colour as
     * "正常" (normal).
     */
    private int getColor(String status) {
        int color;
        switch (status) {
            case "正常":
                color = Color.parseColor("#323246");
                break;
            case "偏低":
                color = Color.parseColor("#17bf95");
                break;
            case "偏高":
                color = Color.parseColor("#f54545");
                break;
            default:
                color = Color.parseColor("#323246");
                break;
        }
        return color;
    }

    private String getMonitor(int type) {
        // Starts as "上午" (morning), so any type outside 1 to 4, such as 0, is shown as morning.
        String result = "上午";
        switch (type) {
            case 1:
                //上午
                result = "上午";
                break;
            case 2:
                //下午
                result = "下午";
                break;
            case 3:
                //运动前
                result = "运动前";
                break;
            case 4:
                //运动后
                result = "运动后";
                break;
        }
        return result;
    }

}
