/*
 * Serializable holder for the data behind a seedling share: the link to share, counts of invited
 * and effective people, and the title and content text. Getters return the stored values
 * unchanged. Nothing links inviteNum to effectNum, so the class does not keep effectNum at or
 * below inviteNum.
 */
package cn.dalmero.cucurbithealth.model.bean.tree;

import java.io.Serializable;

/**
 * 瓜苗分享bean
 */
public class SeedShare implements Serializable {

    private String shareUrl; //分享地址

    private int inviteNum; //邀请人数
    private int effectNum; //有效人数
    private String title; //标题
    private String content; //内容

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public int getEffectNum() {
        return effectNum;
    }

    public void setEffectNum(int effectNum) {
        this.effectNum = effectNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
