/*
 * Serializable bean whose explicit serialVersionUID of 1L keeps the stream identifier fixed.
 * Adding a field stays readable against older serialized data, but changing a field's type still
 * breaks it.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

/**
 * 档案首页的当前服务卡：id、卡名、状态（0未开始 1进行中 2已到期）、开始和到期时间
 */
public class CardInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    private int id;
    private String name;
    /**
     * A plain int, so any value outside the three the class note lists is stored without
     * complaint.
     */
    private int status;
    private long startTime;
    private long effectTime;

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
}
