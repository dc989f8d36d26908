/*
 * Bean for a member shown on an activity's detail: a user name and a picture path, both null until
 * set.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

public class ActivityDetailMember {

    private String userName;
    private String picPath;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
