/*
 * Carries one index row as display text. The name, value, up and down figures are Strings, while
 * the numeric bounds, test date and ill status sit beside them. The five-argument constructor
 * fills only the text fields and the flag. agencyName, maxValue, minValue, illStatus and illName
 * stay null, and testDate stays 0, until their setters run. Unlike the other beans in this
 * package, it is not Serializable.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

public class CruIndexItemModel {
    private String agencyName;
    private String indexName;
    private String indexValue;
    private String indexUp;
    private String indexDown;
    /**
     * Read with isBmi() and written with setBmi(), so bean introspection sees the property as bmi.
     */
    private boolean isBmi;

    private Float maxValue;
    private Float minValue;
    /**
     * Primitive long that defaults to 0, so an unset date reads as 0. Passing a null Long, such as
     * CruxIndexInfo.getTestDate(), into setTestDate throws NullPointerException on unboxing.
     */
    private long testDate;

    /**
     * Boxed, so null means no status has been set, which stays distinct from any numeric status.
     */
    private Integer illStatus;
    private String illName;

    public CruIndexItemModel() {
    }

    public CruIndexItemModel(String indexName, String indexValue, String indexUp, String indexDown, boolean isBmi) {
        this.indexName = indexName;
        this.indexValue = indexValue;
        this.indexUp = indexUp;
        this.indexDown = indexDown;
        this.isBmi = isBmi;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getIndexValue() {
        return indexValue;
    }

    public void setIndexValue(String indexValue) {
        this.indexValue = indexValue;
    }

    public String getIndexUp() {
        return indexUp;
    }

    public void setIndexUp(String indexUp) {
        this.indexUp = indexUp;
    }

    public String getIndexDown() {
        return indexDown;
    }

    public void setIndexDown(String indexDown) {
        this.indexDown = indexDown;
    }

    public boolean isBmi() {
        return isBmi;
    }

    public void setBmi(boolean bmi) {
        isBmi = bmi;
    }

    public Float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Float maxValue) {
        this.maxValue = maxValue;
    }

    public Float getMinValue() {
        return minValue;
    }

    public void setMinValue(Float minValue) {
        this.minValue = minValue;
    }

    public long getTestDate() {
        return testDate;
    }

    public void setTestDate(long testDate) {
        this.testDate = testDate;
    }

    public Integer getIllStatus() {
        return illStatus;
    }

    public void setIllStatus(Integer illStatus) {
        this.illStatus = illStatus;
    }

    public String getIllName() {
        return illName;
    }

    public void setIllName(String illName) {
        this.illName = illName;
    }
}
