/*
 * Stores one dated value of a body measurement as a long test date and a float value; the no-arg
 * constructor leaves both at 0, and either can be set later.
 */
package cn.dalmero.cucurbithealth.model.bean.monitor;

/**
 * 身体指标项
 */
public class CompositionInfo{

    private long testDate;//测试日期
    private float value;

    public CompositionInfo(long testDate, float value) {
        this.testDate = testDate;
        this.value = value;
    }

    public CompositionInfo() {
    }

    public long getTestDate() {
        return testDate;
    }

    public void setTestDate(long testDate) {
        this.testDate = testDate;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
