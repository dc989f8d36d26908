/*
 * Holds one fitness test summary as a serializable bean: id, type code and typeName, agency, test
 * time, score, evaluation text, an isNew flag and a colour value.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class FitnessResult implements Serializable {

    private int id;
    /**
     * type and score are boxed Integers that may be null, while id and isNew are ints that default
     * to 0.
     */
    private Integer type;
    private String typeName;
    private String agencyName;
    /**
     * A primitive long, so a missing test time reads as 0.
     */
    private long testTime;
    private Integer score;
    private String evaluation;
    /**
     * An int flag rather than a boolean, and this class gives no meaning to its values.
     */
    private int isNew;
    private int radarChartColor;//列表中按分数设置的颜色

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public long getTestTime() {
        return testTime;
    }

    public void setTestTime(long testTime) {
        this.testTime = testTime;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setRadarChartColor(int radarChartColor) {
        this.radarChartColor = radarChartColor;
    }
}
