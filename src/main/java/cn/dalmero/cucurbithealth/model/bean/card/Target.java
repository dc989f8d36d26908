/*
 * Serializable target entry holding an index name with its unit, a range as indexUp and
 * indexLower, an expected range as expectIndexUp and expectIndexLower, and a currentValue.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class Target implements Serializable {

    private String index;
    private String indexUnit;

    /**
     * All bounds and values are Strings, so any comparison needs parsing first; compared as text,
     * "10" sorts before "9".
     */
    private String indexUp;
    private String indexLower;
    private String expectIndexUp;
    private String expectIndexLower;
    /**
     * Nothing checks that currentValue parses as a number or falls within either range.
     */
    private String currentValue;

    public String getIndexUnit() {
        return indexUnit;
    }

    public void setIndexUnit(String indexUnit) {
        this.indexUnit = indexUnit;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getIndexUp() {
        return indexUp;
    }

    public void setIndexUp(String indexUp) {
        this.indexUp = indexUp;
    }

    public String getIndexLower() {
        return indexLower;
    }

    public void setIndexLower(String indexLower) {
        this.indexLower = indexLower;
    }

    public String getExpectIndexUp() {
        return expectIndexUp;
    }

    public void setExpectIndexUp(String expectIndexUp) {
        this.expectIndexUp = expectIndexUp;
    }

    public String getExpectIndexLower() {
        return expectIndexLower;
    }

    public void setExpectIndexLower(String expectIndexLower) {
        this.expectIndexLower = expectIndexLower;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }
}
