/*
 * Serializable record of an integer id, a test date held as a long and an agency name, with plain
 * accessors.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class NewestCruxIndex implements Serializable {

	private static final long serialVersionUID = 7497966818296356873L;

	private int id;
    /**
     * Stored as a raw long; nothing here applies a unit or a time zone, so callers must agree on
     * its meaning.
     */
    private long testDate;
    private String agencyName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTestDate() {
        return testDate;
    }

    public void setTestDate(long testDate) {
        this.testDate = testDate;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }
}
