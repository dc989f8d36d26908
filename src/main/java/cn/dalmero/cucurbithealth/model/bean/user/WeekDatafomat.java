/*
 * Turns the begin and end date strings of a day, week or month range into two display labels,
 * appendTimeTop and appendTimeButtom, for a health-activity list. Set begintime and endtime first,
 * then call appendTime with 1, 2 or 3, and read the labels through their getters afterwards. The
 * strings are split on hyphens, with the year, month and day in the first, second and third parts.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

import java.io.Serializable;

/**
 * 健康运动列表日期格式化展示
 */
public class WeekDatafomat implements Serializable {

    private String begintime;
    private String endtime;
    private String appendTimeTop;
    private String appendTimeButtom;

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getAppendTimeTop() {
        return appendTimeTop;
    }

    public void setAppendTimeTop(String appendTimeTop) {
        this.appendTimeTop = appendTimeTop;
    }

    public String getAppendTimeButtom() {
        return appendTimeButtom;
    }

    public void setAppendTimeButtom(String appendTimeButtom) {
        this.appendTimeButtom = appendTimeButtom;
    }

    /**
     * 转为文字日期
     */
    public void appendTime(int type){
        // Any type other than 1, 2 or 3 matches no case and leaves both labels as they were.
        switch (type) {
            //日
            case 1:
                // Only endtime is needed. A missing endtime blanks both labels instead of failing.
                if (endtime == null) {
                    appendTimeTop = "";
                    appendTimeButtom = "";
                } else {
                    // Assumes at least three hyphen-separated parts; fewer throw
                    // ArrayIndexOutOfBoundsException. For YYYY-MM-DD the top label is DD and the
                    // bottom label is MM followed by 月, with leading zeros kept as written.
                    String[] split = endtime.split("-");
                    appendTimeTop = split[2];
                    appendTimeButtom = split[1] + "月";
                }
                break;
            //周
            case 2:
                // Both ends are needed. If either is null, both labels are blanked.
                if (begintime == null || endtime == null) {
                    appendTimeTop = "";
                    appendTimeButtom = "";
                } else {
                    String[] split1 = begintime.split("-");
                    String[] split2 = endtime.split("-");
                    // The top label joins the begin day and the end day with a hyphen, and the
                    // bottom label uses only the end month, so a week that crosses into the next
                    // month shows only that later month.
                    appendTimeTop = split1[2] + "-" + split2[2];
                    appendTimeButtom = split2[1] + "月";
                }
                break;
            //月
            case 3:
                // Only endtime is read; begintime is ignored for months.
                if (endtime == null) {
                    appendTimeTop = "";
                    appendTimeButtom = "";
                } else {
                    String[] split = endtime.split("-");
                    // The top label is the month part followed by 月, and the bottom label is the
                    // year part, split[0].
                    appendTimeTop = split[1] + "月";
                    appendTimeButtom = split[0];
                }
                break;
        }
    }
}
