/*
 * Extends StepSource with a WeChat-not-bound flag and a sync date. It can be built from an
 * existing StepSource by copying that object's source and step.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

import java.io.Serializable;

/**
 * 步数来源明细bean，增加并绑定状态
 */
public class StepSourceDetail extends StepSource implements Serializable {

    private boolean weChatNotBond; //是否未绑定微信
    private String syncDate;

    public StepSourceDetail() {
    }

    /**
     * Copies only source and step through StepSource's getters and setters. weChatNotBond stays
     * false and syncDate stays null. A null argument throws NullPointerException.
     */
    public StepSourceDetail(StepSource source) {
        this.setSource(source.getSource());
        this.setStep(source.getStep());
    }

    public String getSyncDate() {
        return syncDate;
    }

    public void setSyncDate(String syncDate) {
        this.syncDate = syncDate;
    }

    public boolean isWeChatNotBond() {
        return weChatNotBond;
    }

    public void setWeChatNotBond(boolean weChatNotBond) {
        this.weChatNotBond = weChatNotBond;
    }
}
