/*
 * Carries one boolean, shareFlag, given at construction and changeable later through its setter.
 */
package cn.dalmero.cucurbithealth.model.event.run;

public class SharePicEvent {
    public SharePicEvent(boolean shareFlag) {
        this.shareFlag = shareFlag;
    }

    private boolean shareFlag;

    public boolean isShareFlag() {
        return shareFlag;
    }

    public void setShareFlag(boolean shareFlag) {
        this.shareFlag = shareFlag;
    }
}
