/*
 * Serializable version-check result: the version name, update and forced-update flags, release
 * notes and a URL.
 */
package cn.dalmero.cucurbithealth.model.bean.account;

import java.io.Serializable;

public class SystemVersion implements Serializable {

    private String versionName;
    private int isUpdate;//0=无更新
    private int forceUpdate;//1=强制更新
    /**
     * remark and remarks are independent fields; neither is filled from the other in this class.
     */
    private String remark;
    private String[] remarks;
    /**
     * url stays null until set.
     */
    private String url;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String[] getRemarks() {
        return remarks;
    }

    public void setRemarks(String[] remarks) {
        this.remarks = remarks;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
