/*
 * Holds a count for each kind of notification, fifteen int fields in all, and gives their total.
 * getAllCount adds fourteen of them, personal and group kinds alike, and leaves out result, so
 * result never changes the total. toString still prints all fifteen. Every field starts at 0, so a
 * kind that is never set adds nothing.
 */
package cn.dalmero.cucurbithealth.training.model.setting;

import java.io.Serializable;

public class NotificationCountContent implements Serializable {

    private int like;
    private int comment;
    private int follow;
    private int system;
    /**
     * The one count that getAllCount does not add.
     */
    private int result;
    private int entryAwarded;
    private int mention;
    private int reply;
    private int likeComment;
    private int groupLike;
    private int groupReply;
    private int groupComment;
    private int groupEntryReward;
    private int groupMention;
    private int groupLikeComment;


    /**
     * Plain int addition, so a negative count lowers the total, and a sum past Integer.MAX_VALUE
     * wraps to a negative number without any error. For example, like 2, comment 3, groupReply 1
     * and result 7 give 6, because result is skipped.
     */
    public int getAllCount() {
        return like + comment + follow + system + entryAwarded + mention + reply + likeComment+
                groupLike+ groupReply+ groupComment+groupEntryReward+ groupMention+ groupLikeComment;
    }

    public int getComment() {
        return comment;
    }

    public int getEntryAwarded() {
        return entryAwarded;
    }

    public int getFollow() {
        return follow;
    }

    /**
     * The group getters mirror the personal ones, and getAllCount adds all six group counts.
     */
    public int getGroupComment() {
        return groupComment;
    }

    public int getGroupEntryReward() {
        return groupEntryReward;
    }

    public int getGroupLike() {
        return groupLike;
    }

    public int getGroupLikeComment() {
        return groupLikeComment;
    }

    public int getGroupMention() {
        return groupMention;
    }

    public int getGroupReply() {
        return groupReply;
    }

    public int getLike() {
        return like;
    }

    public int getLikeComment() {
        return likeComment;
    }

    public int getMention() {
        return mention;
    }

    public int getReply() {
        return reply;
    }

    public int getResult() {
        return result;
    }

    public int getSystem() {
        return system;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setEntryAwarded(int entryAwarded) {
        this.entryAwarded = entryAwarded;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setGroupComment(int groupComment) {
        this.groupComment = groupComment;
    }

    public void setGroupEntryReward(int groupEntryReward) {
        this.groupEntryReward = groupEntryReward;
    }

    public void setGroupLike(int groupLike) {
        this.groupLike = groupLike;
    }

    public void setGroupLikeComment(int groupLikeComment) {
        this.groupLikeComment = groupLikeComment;
    }

    public void setGroupMention(int groupMention) {
        this.groupMention = groupMention;
    }

    public void setGroupReply(int groupReply) {
        this.groupReply = groupReply;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setLikeComment(int likeComment) {
        this.likeComment = likeComment;
    }

    public void setMention(int mention) {
        this.mention = mention;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }

    /**
     * Any int is accepted here, and the value only reaches getResult and toString.
     */
    public void setResult(int result) {
        this.result = result;
    }

    public void setSystem(int system) {
        this.system = system;
    }

    @Override
    public String toString() {
        // Lists every field, result included, so this output can show a count that getAllCount
        // leaves out.
        return "NotificationCountContent(like=" + this.getLike() + ", comment=" + this.getComment() + ", follow=" + this.getFollow() + ", system=" + this.getSystem() + ", result=" + this.getResult() + ", entryAwarded=" + this.getEntryAwarded() + ", mention=" + this.getMention() + ", reply=" + this.getReply() + ", likeComment=" + this.getLikeComment() + ", groupLike=" + this.getGroupLike() + ", groupReply=" + this.getGroupReply() + ", groupComment=" + this.getGroupComment() + ", groupEntryReward=" + this.getGroupEntryReward() + ", groupMention=" + this.getGroupMention() + ", groupLikeComment=" + this.getGroupLikeComment() + ")";
    }
}
