/*
 * Serializable record of one index, with its name, unit, current value and target value all held
 * as strings.
 */
package cn.dalmero.cucurbithealth.model.bean.card.stageSummary;

import java.io.Serializable;

public class IndexValue implements Serializable {

    private String indexName;
    private String indexUnit;
    /**
     * Current and target values are text, so comparing them needs parsing first. Compared as
     * strings, "9" sorts after "10".
     */
    private String currentValue;
    private String targetValue;

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getIndexUnit() {
        return indexUnit;
    }

    public void setIndexUnit(String indexUnit) {
        this.indexUnit = indexUnit;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }
}
