/*
 * Holds one list entry of cruxId, agencyName, testDate and isNew, stored and returned as given.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, Java derives one from the class shape, so changing members
 * breaks reading older serialized instances.
 */
public class ArchivesCruxList implements Serializable {


    private int cruxId;
    private String agencyName;
    private long testDate;
    private int isNew;

    public int getCruxId() {
        return cruxId;
    }

    public void setCruxId(int cruxId) {
        this.cruxId = cruxId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public long getTestDate() {
        return testDate;
    }

    public void setTestDate(long testDate) {
        this.testDate = testDate;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }
}
