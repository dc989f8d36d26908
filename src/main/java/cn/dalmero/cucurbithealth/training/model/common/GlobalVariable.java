/*
 * Holds app-wide session and screen flags plus the latest NotificationCountContent in one mutable
 * object. A caller sets a value through a setter, and any code holding the same instance reads it
 * back through the matching getter. Nothing is computed, checked or saved here. Every boolean
 * starts false, and the notification content starts null until its setter runs.
 */
package cn.dalmero.cucurbithealth.training.model.common;

import cn.dalmero.cucurbithealth.training.model.setting.NotificationCountContent;

public class GlobalVariable {
    private boolean hasMemoryLogin;
    private boolean isWechatLogin;
    private boolean isWechatBind;
    private boolean isWechatShare;

    private boolean isSettingRequested;
    /**
     * Null until setNotificationCountContent is called. The getter returns the stored reference
     * itself, so later changes made through it are seen by every reader of this instance.
     */
    private NotificationCountContent notificationCountContent;

    private boolean isIJKLibsLoadSuccess;

    private boolean shouldRefreshActivityShowingMe;

    private boolean captureRedPointClicked;

    public NotificationCountContent getNotificationCountContent() {
        return notificationCountContent;
    }

    public boolean isCaptureRedPointClicked() {
        return captureRedPointClicked;
    }

    /**
     * The getter adds an is-prefix to the field name hasMemoryLogin, so bean-style tools see the
     * boolean property as hasMemoryLogin.
     */
    public boolean isHasMemoryLogin() {
        return hasMemoryLogin;
    }

    public boolean isIJKLibsLoadSuccess() {
        return isIJKLibsLoadSuccess;
    }

    public boolean isSettingRequested() {
        return isSettingRequested;
    }

    public boolean isShouldRefreshActivityShowingMe() {
        return shouldRefreshActivityShowingMe;
    }

    public boolean isWechatBind() {
        return isWechatBind;
    }

    public boolean isWechatLogin() {
        return isWechatLogin;
    }

    public boolean isWechatShare() {
        return isWechatShare;
    }

    public void setCaptureRedPointClicked(boolean captureRedPointClicked) {
        this.captureRedPointClicked = captureRedPointClicked;
    }

    public void setHasMemoryLogin(boolean hasMemoryLogin) {
        this.hasMemoryLogin = hasMemoryLogin;
    }

    /**
     * The parameter name lacks the is-prefix, so the unqualified name on the left resolves to the
     * field, not the parameter.
     */
    public void setIJKLibsLoadSuccess(boolean IJKLibsLoadSuccess) {
        isIJKLibsLoadSuccess = IJKLibsLoadSuccess;
    }

    public void setNotificationCountContent(NotificationCountContent notificationCountContent) {
        this.notificationCountContent = notificationCountContent;
    }

    public void setSettingRequested(boolean settingRequested) {
        isSettingRequested = settingRequested;
    }

    public void setShouldRefreshActivityShowingMe(boolean shouldRefreshActivityShowingMe) {
        this.shouldRefreshActivityShowingMe = shouldRefreshActivityShowingMe;
    }

    public void setWechatBind(boolean wechatBind) {
        isWechatBind = wechatBind;
    }

    public void setWechatLogin(boolean wechatLogin) {
        isWechatLogin = wechatLogin;
    }

    public void setWechatShare(boolean wechatShare) {
        isWechatShare = wechatShare;
    }
}
