/*
 * Holds one drug entry in a non-serializable bean with plain accessors: name, dose, three coded
 * Integer fields, start and end dates, a remark and the isOpen flag.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

public class DrugListResult {

    private String drugName;
    private String dose;
    /**
     * The coded fields are boxed, so they can be null as well as carry the listed codes. The
     * setters do not reject values outside those codes, such as 5 for medicationTime or 0 for
     * takeTime.
     */
    private Integer dosage;//1=口服，2=注射，3=局部用药
    private Integer takeTime;//1~3次/天
    private Integer medicationTime;//1=饭前，2=饭中，3=饭后，4=睡前
    /**
     * The dates are primitive longs defaulting to 0, and nothing checks that endDate is not before
     * startDate.
     */
    private long startDate;
    private long endDate;
    private String remark;
    /**
     * An int rather than a boolean, defaulting to 0 when never set.
     */
    private int isOpen;//列表中是否展开

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDose() {
        return dose;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public Integer getDosage() {
        return dosage;
    }

    public void setDosage(Integer dosage) {
        this.dosage = dosage;
    }

    public Integer getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(Integer takeTime) {
        this.takeTime = takeTime;
    }

    public Integer getMedicationTime() {
        return medicationTime;
    }

    public void setMedicationTime(Integer medicationTime) {
        this.medicationTime = medicationTime;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }
}
