/*
 * Describes one past card in a non-serializable bean holding id, name, status, start and effect
 * times and a day count, all primitives except name.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

public class CardHistory {

    private int id;
    private String name;
    private int status;
    /**
     * No time unit is fixed in this class, and days is stored on its own rather than derived from
     * the two times, so the three can be set inconsistently.
     */
    private long startTime;
    private long effectTime;
    private int days;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(long effectTime) {
        this.effectTime = effectTime;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
