/*
 * Describes one named indicator: its value, a type code for the value, a unit, an existence flag
 * and optional upper and lower bounds, all stored and returned unchanged.
 */
package cn.dalmero.cucurbithealth.model.bean.card.stageSummary;

import java.io.Serializable;

public class Index implements Serializable {


    /**
     * 指数
     */
    private String indexName;

    /**
     * 值
     */
    private String indexValue;

    /**
     * 值类型
     */
    private int indexValueType;
    /**
     *单位
     */
    private String indexUnit;
    /**
     * 是否存在
     */
    private int isExist;
    /**
     * 上
     */
    private Float indexUpper;

    /**
     * 下
     */
    private Float indexLower;

    public String getIndexUnit() {
        return indexUnit;
    }

    public void setIndexUnit(String indexUnit) {
        this.indexUnit = indexUnit;
    }

    /**
     * isExist is a plain int flag that reads 0 until set. Its other meaningful values aren't
     * defined in this class.
     */
    public int getIsExist() {
        return isExist;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    /**
     * The value is kept as a String whatever indexValueType holds, and nothing here parses it or
     * compares it with the bounds.
     */
    public String getIndexValue() {
        return indexValue;
    }

    public void setIndexValue(String indexValue) {
        this.indexValue = indexValue;
    }

    public int getIndexValueType() {
        return indexValueType;
    }

    public void setIndexValueType(int indexValueType) {
        this.indexValueType = indexValueType;
    }

    /**
     * The bounds are boxed Floats and may be null when a limit is absent. The setters don't check
     * that the lower bound sits below the upper one.
     */
    public Float getIndexUpper() {
        return indexUpper;
    }

    public void setIndexUpper(Float indexUpper) {
        this.indexUpper = indexUpper;
    }

    public Float getIndexLower() {
        return indexLower;
    }

    public void setIndexLower(Float indexLower) {
        this.indexLower = indexLower;
    }
}
