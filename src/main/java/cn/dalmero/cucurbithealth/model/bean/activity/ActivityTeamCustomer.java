/*
 * Bean for a team member, with a user id, a user name, a separate custom name and a picture path.
 * All four are Strings left null until set. Neither name falls back to the other in this class.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

public class ActivityTeamCustomer {

    private String userId;
    private String userName;
    private String customName;
    private String picPath;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
