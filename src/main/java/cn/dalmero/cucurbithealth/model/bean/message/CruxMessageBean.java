/*
 * Holds a crux report reference carried by a message: an integer id, a display name and a report
 * time, with plain accessors and Java serialization. cruxReportTime is a long whose unit is not
 * fixed here.
 */
package cn.dalmero.cucurbithealth.model.bean.message;

import java.io.Serializable;

public class CruxMessageBean implements Serializable{
    private int cruxId;
    private String cruxName;
    private long cruxReportTime;

    public int getCruxId() {
        return cruxId;
    }

    public void setCruxId(int cruxId) {
        this.cruxId = cruxId;
    }

    public String getCruxName() {
        return cruxName;
    }

    public void setCruxName(String cruxName) {
        this.cruxName = cruxName;
    }

    public long getCruxReportTime() {
        return cruxReportTime;
    }

    public void setCruxReportTime(long cruxReportTime) {
        this.cruxReportTime = cruxReportTime;
    }
}
