/*
 * Holds one point in a team participation series: a date kept as a long and the participation rate
 * for that date as a float.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

public class ActivityTeamParticipation {

    private long dataDate;
    private float participationRate;

    public long getDataDate() {
        return dataDate;
    }

    public void setDataDate(long dataDate) {
        this.dataDate = dataDate;
    }

    public float getParticipationRate() {
        return participationRate;
    }

    public void setParticipationRate(float participationRate) {
        this.participationRate = participationRate;
    }
}
