/*
 * Fills each blood sugar record row with its time, measurement period, value in mmol/L and a
 * low/normal/high verdict, and colours the value and the verdict to match. The period and the
 * verdict come first from codes carried by the record (getNetPoint, getNetResult). When those
 * codes are unknown, local rules work them out from the measurement time and the value. The period
 * chosen this way also sets which range the local verdict uses.
 */
package cn.dalmero.cucurbithealth.ui.adapter.device;

import android.graphics.Color;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.bloodsugardevice.bean.BloodSugarBean;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.BaseHolder;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.StringUtils;

import java.util.Calendar;
import java.util.List;

public class DeviceBSRecordAdapter extends MyBaseRAdapter<BloodSugarBean>{


    public DeviceBSRecordAdapter(List<BloodSugarBean> data, int itemLayoutId) {
        super(data, itemLayoutId);

    }

    @Override
    protected void convert(BaseHolder holder, BloodSugarBean bloodSugarBean, int position) {
        String time = DateUtils.getStringByFormat(bloodSugarBean.getTime(),"yyyy-MM-dd HH:mm");
        holder.setText(R.id.dbsi_record_tv_time,time);

        // getMonitor2 returns an empty string for any point outside 1 to 7, and that empty string
        // triggers the time-based guess below.
        String monitor = getMonitor2(bloodSugarBean.getNetPoint(),bloodSugarBean.getStatus());
        if(StringUtils.isEmpty(monitor)){
            monitor = getMonitor(bloodSugarBean.getTime(),bloodSugarBean.getStatus());
        }
        holder.setText(R.id.dbsi_record_tv_monitor,monitor);

        holder.setText(R.id.dbsi_record_tv_value,bloodSugarBean.getValue()+"mmol/L");

        // Same pattern: an unknown net result falls back to comparing the value with the range
        // implied by monitor.
        String status = getStatus2(bloodSugarBean.getNetResult());
        if(StringUtils.isEmpty(status)){
            status = getStatus(monitor,bloodSugarBean.getValue());
        }
        holder.setText(R.id.dbsi_record_tv_status, status);

        // These views are fetched by id and may be null, so colouring is skipped for a layout that
        // lacks them.
        TextView tvValue = (TextView) holder.getItemView(R.id.dbsi_record_tv_value);
        TextView tvStatus = (TextView) holder.getItemView(R.id.dbsi_record_tv_status);
        int color = getColor(status);
        if(tvValue!=null){
            tvValue.setTextColor(color);
        }
        if(tvStatus!=null){
            tvStatus.setTextColor(color);
        }
    }

    private int getColor(String status){
        int color ;
        // 偏低 and 偏高 each get their own colour; 正常 and any other text share one colour.
        switch (status){
            case "偏低":
                color = Color.parseColor("#17bf95");
                break;
            case "偏高":
                color = Color.parseColor("#f54545");
                break;
            case "正常":
                color = Color.parseColor("#323246");
                break;
            default:
                color = Color.parseColor("#323246");
                break;
        }
        return color;
    }

    private String getStatus(String monitor,double value){
        double low ,high;
        // Post-meal labels all end in 2H and use the wider range of 3.89 to 7.8. Every other
        // label, including 睡前, 夜间 and a bare status number, uses 3.91 to 6.11. For example, 7.0
        // after lunch is 正常, but 7.0 before breakfast is 偏高.
        if(monitor.endsWith("2H")){
            low = 3.89;
            high = 7.8;
        }else {
            low = 3.91;
            high = 6.11;
        }

        // Both bounds count as 正常: a value exactly equal to low or high is not flagged.
        if(value < low){
            return "偏低";
        }else if(value > high){
            return "偏高";
        }else {
            return "正常";
        }
    }

    private String getMonitor(long timeinmillis,int status){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeinmillis);
        // The hour is read in the default time zone, as Calendar.getInstance uses it.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Hour windows: 0 to 1 and 21 to 23 are 睡前, 2 to 4 is 夜间, 5 to 10 is breakfast, 11 to 16
        // is lunch, and 17 to 20 is dinner.
        if(hour < 2){
            return "睡前";
        }else if(hour < 5){
            return"夜间";
        }else if(hour < 11) { //早餐时间
            // Status 0 splits each meal window at a fixed hour: 07:59 gives 早餐前, while 09:30 gives
            // 早餐后2H.
            if(status == 0){
                if(hour < 8){
                    return "早餐前";
                }else {
                    return "早餐后2H";
                }
            }else if(status == 1){ // 早前
                return "早餐前";
            }else if(status == 2){ // 后
                return "早餐后2H";
            }else {
                // Any other status is returned as its number in text form, which then reaches the
                // view and getStatus unchanged.
                return status+"";
            }
        }else if(hour < 17) { //午餐时间
            if(status == 0){
                if(hour < 13){
                    return "午餐前";
                }else {
                    return "午餐后2H";
                }
            }else if(status == 1){
                return "午餐前";
            }else if(status == 2){
                return "午餐后2H";
            }else {
                return status+"";
            }
        }else if(hour < 21) { //晚餐时间
            if(status == 0){
                if(hour < 19){
                    return "晚餐前";
                }else {
                    return "晚餐后2H";
                }
            }else if(status == 1){
                return "晚餐前";
            }else if(status == 2){
                return "晚餐后2H";
            }else {
                return status+"";
            }
        }else {
            return "睡前";
        }
    }

    // point==1 1:早餐前，2：早餐后；point==2 1:午餐前，2：午餐后；point==3 1：晚餐前，2：晚餐后
    private String getMonitor2(int point,int result){
        switch (point) {
            // For points 1 to 3, result 1 means before the meal, and any other result, not only 2,
            // gives the after-meal label.
            case 1:
                if (result == 1) {
                    return "早餐前";
                } else {
                    return "早餐后2H";
                }
            case 2:
                if (result == 1) {
                    return "午餐前";
                } else {
                    return "午餐后2H";
                }
            case 3:
                if (result == 1) {
                    return "晚餐前";
                } else {
                    return "晚餐后2H";
                }
            case 4:
                return "睡前";
            case 5:
                return "运动前";
            case 6:
                return "运动后";
            case 7:
                return "夜间";
            default:
                return "";
        }
    }

    private String getStatus2(int status){
        // Codes 0 to 2 map to low, normal and high; any other code returns an empty string, which
        // makes convert work out the verdict itself.
        switch (status){
            case 0:
                return "偏低";
            case 1:
                return "正常";
            case 2:
                return "偏高";
            default:
                return "";
        }
    }
}
