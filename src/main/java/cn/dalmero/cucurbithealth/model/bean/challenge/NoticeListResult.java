/*
 * One notice entry: a name, a long dataTime and three int codes for type, subType and target.
 */
package cn.dalmero.cucurbithealth.model.bean.challenge;

public class NoticeListResult {

    private String name;
    private long dataTime;
    /**
     * All three codes are primitives that read 0 when never set, so 0 cannot mark a missing code.
     */
    private int type;
    private int subType;
    private int target;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }
}
