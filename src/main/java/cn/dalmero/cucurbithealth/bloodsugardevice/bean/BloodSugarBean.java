/*
 * Models one blood sugar reading: a millisecond timestamp, a value in mmol/L, a meal status code
 * and an upload time. getPoint, getEatStatus and getResult share a label in point, which
 * getMonitor derives from the reading's hour and status. The label is cached on first use, so
 * later setTime or setStatus calls no longer change it.
 */
package cn.dalmero.cucurbithealth.bloodsugardevice.bean;

import java.util.Calendar;

public class BloodSugarBean {
    private int netPoint;
    private int netResult = -1;//0 偏低，1 正常, 2 偏高
    private long time;
    private double value;
    /**
     * Meal flag read by getMonitor: for breakfast and lunch hours, 1 gives before-meal, 2 gives
     * after-meal and 0 decides by hour; dinner hours always go by hour.
     */
    private int status;
    //上传的服务器的时间
    private long uploadTime;
    private String point;

    public int getNetPoint() {
        return netPoint;
    }

    public void setNetPoint(int netPoint) {
        this.netPoint = netPoint;
    }

    public int getNetResult() {
        return netResult;
    }

    public void setNetResult(int netResult) {
        this.netResult = netResult;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Example: 100 mg/dL gives 100/18.0 = 5.5556, plus 0.05 is 5.6056, times 10 floors to 56, so
     * value becomes 5.6.
     */
    public void setValueFromMgDl(int value){
        //原始值是mg/dl，除以18变成mmol/L，+0.05后乘10取整再除以10，即四舍五入保留一位小数
        this.value =  Math.floor((value/18.0 + 0.05) * 10) / 10.0;
    }

    @Override
    public String toString() {
        return "{" +
                "\"uploadTime\":" + uploadTime +
                ", \"time\":" + time +
                ", \"value\":" + value +
                ", \"status\":" + status +
                '}';
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    /**
     * Before-meal and after-meal labels share one code per meal (1 breakfast, 2 lunch, 3 dinner);
     * any unlisted label, such as the status-number fallback, maps to 1.
     */
    public int getPoint() {
        if(point == null){
            point = getMonitor(time, status);
        }
        switch (point){
            case "早餐前" :
            case "早餐后2H" :
                return 1;
            case "午餐前" :
            case "午餐后2H" :
                return 2;
            case "晚餐前" :
            case "晚餐后2H" :
                return 3;
            case "睡前" :
                return 4;
            case "运动前" :
                return 5;
            case "运动后" :
                return 6;
            case "夜间" :
                return 7;
            default:
                return 1;
        }
    }

    public int getEatStatus(){
        if(point == null){
            point = getMonitor(time, status);
        }
        // Returns 2 only for after-meal labels ending in "2H"; bedtime and night count as 1.
        if(point.endsWith("2H")){
            return 2;
        }else{
            return 1;
        }
    }

    public int getResult(){
        if(point == null){
            point = getMonitor(time, status);
        }
        switch (getStatus(point, value)){
            case "偏高" : return 2;
            case "正常" : return 1;
            case "偏低" : return 0;
            default: return 1;
        }
    }

    private String getStatus(String monitor, double score){
        double low, high;
        // After-meal labels treat 3.89 to 7.8 as normal and all others 3.91 to 6.11, both ends
        // inclusive; e.g. 7.0 is normal after a meal but high before one.
        if(monitor.endsWith("2H")){
            low = 3.89;
            high = 7.8;
        }else{
            low = 3.91;
            high = 6.11;
        }
        if(score < low){
            return "偏低";
        }else if(score > high){
            return "偏高";
        }else{
            return "正常";
        }
    }

    private String getMonitor(long time, int status){
        // The hour comes from the device's default time zone, so one timestamp can land in
        // different buckets on different devices.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Hour buckets: 0-1 bedtime, 2-4 night, 5-10 breakfast, 11-16 lunch, 17-20 dinner, 21-23
        // bedtime.
        if(hour < 2){
            return "睡前";
        }else if(hour < 5){
            return "夜间";
        }else {
            if(hour < 11){
                switch (status){
                    case 0 ://可能没有设置
                        return  hour < 8 ? "早餐前" : "早餐后2H";
                    case 1 :
                        return "早餐前";
                    case 2 :
                        return "早餐后2H";
                }
            }else if(hour >= 17) {
                if(hour < 21){
                    switch (status){
                        case 0 ://可能没有设置
                            return  hour < 19 ? "晚餐前" : "晚餐后2H";
                        case 1 :
                            return hour < 19 ? "晚餐前" : "晚餐后2H";
                        case 2 :
                        default :
                            return hour < 19 ? "晚餐前" : "晚餐后2H";
                    }
                }else{
                    return "睡前";
                }
            }else {
                switch (status){
                    case 0 ://可能没有设置
                        return  hour < 13 ? "午餐前" : "午餐后2H";
                    case 1 :
                        return "午餐前";
                    case 2 :
                        return "午餐后2H";
                }
            }
        }
        // Reached only for breakfast or lunch hours with a status other than 0, 1 or 2; e.g.
        // status 3 yields "3", which getPoint maps to 1.
        return "" + status;
    }
}
