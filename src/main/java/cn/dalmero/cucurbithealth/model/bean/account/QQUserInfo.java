/*
 * Bean for the QQ profile fields: nickname, gender as text, and an avatar address.
 */
package cn.dalmero.cucurbithealth.model.bean.account;

public class QQUserInfo {

    private String nickname;
    private String gender;//男/女
    /**
     * The snake_case names are kept in both the field and its accessors.
     */
    private String figureurl_qq;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFigureurl_qq() {
        return figureurl_qq;
    }

    public void setFigureurl_qq(String figureurl_qq) {
        this.figureurl_qq = figureurl_qq;
    }
}
