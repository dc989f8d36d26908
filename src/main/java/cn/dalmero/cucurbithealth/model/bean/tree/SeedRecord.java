/*
 * Plain record of one seed use: when it happened, how it was used, how it was first used, and a
 * free-text remark, each with a getter and setter and no checks on the codes.
 */
package cn.dalmero.cucurbithealth.model.bean.tree;

/**
 * 瓜种使用记录
 */
public class SeedRecord {

    /**
     * Held as a long with no unit fixed by this class; 0 means it was never set.
     */
    private long dataTime;  //使用时间
    private int type;      //使用方式 1=使用，2=使用（使用中标记为使用了），3=送人，4=过期（过期时间领取时间加30天）
    private int useWay;   //第一次使用 1=经验值，2=自减
    /**
     * Null until set; it is not limited to any set of values.
     */
    private String remark;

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

    public int getUseWay() {
        return useWay;
    }

    public void setUseWay(int useWay) {
        this.useWay = useWay;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
