/*
 * Bean for a Weibo profile: screen name, a one-letter gender code, and an avatar address. The
 * snake_case names are kept in both the fields and their accessors.
 */
package cn.dalmero.cucurbithealth.model.bean.account;

public class WBUserInfo {

    private String screen_name;
    private String gender;//m/f
    private String avatar_hd;

    public String getScreen_name() {
        return screen_name;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatar_hd() {
        return avatar_hd;
    }

    public void setAvatar_hd(String avatar_hd) {
        this.avatar_hd = avatar_hd;
    }
}
