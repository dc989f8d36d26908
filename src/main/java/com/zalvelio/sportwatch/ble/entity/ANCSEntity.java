/*
 * Holds on/off switches for ANCS notification forwarding that the app reads from or sends to the
 * watch, plus the is917ThirdPartAncs flag, and passes them between components as a Parcelable. Two
 * methods turn subsets of the switches into short letter strings: getOlderCommand covers
 * callIsOpen, msgIsOpen, wechatIsOpen and QQIsOpen, and getThirdPartAncsOlderCommand covers
 * whatAppIsOpen, skypeIsOpen, linkedInIsOpen, lineIsOpen and othersIsOpen. The twitterIsOpen,
 * facebookIsOpen, instagramIsOpen and kakaotalkIsOpen flags travel only through the Parcel and
 * appear in neither string. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.zalvelio.sportwatch.ble.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ANCS功能的实体： 用于查询手表当前的设置情况，以及设置专用
 * 
 */
public class ANCSEntity implements Parcelable {
    /** 来电开关 */
    private boolean callIsOpen = false;
    /** 短信开关 */
    private boolean msgIsOpen = false;
    /** 微信开关 */
    private boolean wechatIsOpen = false;
    /** QQ开关 */
    private boolean QQIsOpen = false;
    /**linkedIn*/
    private boolean linkedInIsOpen = false;
    /**line*/
    private boolean lineIsOpen = false;
    /**whatApp*/
    private boolean whatAppIsOpen = false;
    /**skype*/
    private boolean skypeIsOpen = false;
    /**Others*/
    private boolean othersIsOpen = false;

    /**
     * Used by neither command string; it is carried only through the Parcel, its accessors and
     * toString.
     */
    private boolean is917ThirdPartAncs = false;

    public boolean isTwitterIsOpen() {
        return twitterIsOpen;
    }

    public void setTwitterIsOpen(boolean twitterIsOpen) {
        this.twitterIsOpen = twitterIsOpen;
    }

    public boolean isFacebookIsOpen() {
        return facebookIsOpen;
    }

    public void setFacebookIsOpen(boolean facebookIsOpen) {
        this.facebookIsOpen = facebookIsOpen;
    }

    public boolean isInstagramIsOpen() {
        return instagramIsOpen;
    }

    public void setInstagramIsOpen(boolean instagramIsOpen) {
        this.instagramIsOpen = instagramIsOpen;
    }

    public boolean isKakaotalkIsOpen() {
        return kakaotalkIsOpen;
    }

    public void setKakaotalkIsOpen(boolean kakaotalkIsOpen) {
        this.kakaotalkIsOpen = kakaotalkIsOpen;
    }

    /**
     * In the Parcel layout these four flags come after othersIsOpen and before is917ThirdPartAncs.
     */
    private boolean twitterIsOpen = false;
    private boolean facebookIsOpen = false;
    private boolean instagramIsOpen = false;
    private  boolean kakaotalkIsOpen = false;

    public boolean isIs917ThirdPartAncs() {
        return is917ThirdPartAncs;
    }

    public void setIs917ThirdPartAncs(boolean is917ThirdPartAncs) {
        this.is917ThirdPartAncs = is917ThirdPartAncs;
    }

    public boolean isOthersIsOpen() {
        return othersIsOpen;
    }

    public void setOthersIsOpen(boolean othersIsOpen) {
        this.othersIsOpen = othersIsOpen;
    }

    public boolean isLinkedInIsOpen() {
        return linkedInIsOpen;
    }

    public void setLinkedInIsOpen(boolean linkedInIsOpen) {
        this.linkedInIsOpen = linkedInIsOpen;
    }

    public boolean isLineIsOpen() {
        return lineIsOpen;
    }

    public void setLineIsOpen(boolean lineIsOpen) {
        this.lineIsOpen = lineIsOpen;
    }

    public boolean isWhatAppIsOpen() {
        return whatAppIsOpen;
    }

    public void setWhatAppIsOpen(boolean whatAppIsOpen) {
        this.whatAppIsOpen = whatAppIsOpen;
    }

    public boolean isSkypeIsOpen() {
        return skypeIsOpen;
    }

    public void setSkypeIsOpen(boolean skypeIsOpen) {
        this.skypeIsOpen = skypeIsOpen;
    }

    public void setCallIsOpen(boolean callIsOpen) {
        this.callIsOpen = callIsOpen;
    }

    public void setMsgIsOpen(boolean msgIsOpen) {
        this.msgIsOpen = msgIsOpen;
    }

    public void setWechatIsOpen(boolean wechatIsOpen) {
        this.wechatIsOpen = wechatIsOpen;
    }

    public void setQQIsOpen(boolean QQIsOpen) {
        this.QQIsOpen = QQIsOpen;
    }

    public boolean isCallIsOpen() {
        return callIsOpen;
    }

    public boolean isMsgIsOpen() {
        return msgIsOpen;
    }

    public boolean isWechatIsOpen() {
        return wechatIsOpen;
    }

    public boolean isQQIsOpen() {
        return QQIsOpen;
    }

    /**
     * 获取旧版ANCS设置命令
     */
    public String getOlderCommand() {
        // Fixed order of letter pairs P, M, W, Q, each followed by E when its flag is true and D
        // when it is false; for example, callIsOpen and QQIsOpen true with the rest false gives
        // PEMDWDQE.
        StringBuilder sb = new StringBuilder();
        sb.append("P").append(callIsOpen ? "E" : "D").append("M").append(msgIsOpen ? "E" : "D").append("W")
                .append(wechatIsOpen ? "E" : "D").append("Q").append(QQIsOpen ? "E" : "D");
        return sb.toString();
    }

    public String getThirdPartAncsOlderCommand(){
        // Uses the same E/D scheme over five pairs W, S, L, I, O; for example, only othersIsOpen
        // true gives WDSDLDIDOE. Here W is followed by the whatAppIsOpen letter, while in
        // getOlderCommand W carries wechatIsOpen, so the two strings are not interchangeable.
        StringBuilder sb = new StringBuilder();
        sb.append("W").append(whatAppIsOpen ? "E" : "D").append("S").append(skypeIsOpen ? "E" : "D").append("L")
                .append(linkedInIsOpen ? "E" : "D").append("I").append(lineIsOpen ? "E" : "D").append("O")
                .append(othersIsOpen ? "E" : "D");
        return sb.toString();
    }
    /**
     * Required by the Parcelable contract for unmarshalling; it is an ANCSEntityCreator instance.
     */
    public static final Parcelable.Creator<ANCSEntity> CREATOR = new ANCSEntityCreator();

    /**
     * All switches start false, so a new instance gives PDMDWDQD from getOlderCommand.
     */
    public ANCSEntity() {
    }

    protected ANCSEntity(Parcel in) {
        // Each flag is one byte, nonzero meaning true; the read order must match writeToParcel
        // byte for byte, or every later flag shifts onto the wrong field.
        this.callIsOpen = in.readByte() != 0;
        this.msgIsOpen = in.readByte() != 0;
        this.wechatIsOpen = in.readByte() != 0;
        this.QQIsOpen = in.readByte() != 0;
        this.linkedInIsOpen = in.readByte() != 0;
        this.lineIsOpen = in.readByte() != 0;
        this.whatAppIsOpen = in.readByte() != 0;
        this.skypeIsOpen = in.readByte() != 0;
        this.othersIsOpen = in.readByte() != 0;
        this.twitterIsOpen = in.readByte() != 0;
        this.facebookIsOpen = in.readByte() != 0;
        this.instagramIsOpen = in.readByte() != 0;
        this.kakaotalkIsOpen = in.readByte() != 0;
        this.is917ThirdPartAncs = in.readByte() != 0;


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 14 bytes, each 1 or 0, in the order the Parcel constructor reads them; a new
        // field must be added at the same position in both.
        dest.writeByte((byte) (this.callIsOpen ? 1 : 0));
        dest.writeByte((byte) (this.msgIsOpen ? 1 : 0));
        dest.writeByte((byte) (this.wechatIsOpen ? 1 : 0));
        dest.writeByte((byte) (this.QQIsOpen ? 1 : 0));
        dest.writeByte((byte) (this.linkedInIsOpen ? 1 : 0));
        dest.writeByte((byte) (this.lineIsOpen ? 1 : 0));
        dest.writeByte((byte) (this.whatAppIsOpen ? 1 : 0));
        dest.writeByte((byte) (this.skypeIsOpen ? 1 : 0));
        dest.writeByte((byte) (this.othersIsOpen ? 1 : 0));
        dest.writeByte((byte) (this.twitterIsOpen ? 1 : 0));
        dest.writeByte((byte) (this.facebookIsOpen ? 1 : 0));
        dest.writeByte((byte) (this.instagramIsOpen ? 1 : 0));
        dest.writeByte((byte) (this.kakaotalkIsOpen ? 1 : 0));
        dest.writeByte((byte) (this.is917ThirdPartAncs ? 1 : 0));
    }

    @Override
    public String toString() {
        // Prints the first nine switches and is917ThirdPartAncs; twitterIsOpen, facebookIsOpen,
        // instagramIsOpen and kakaotalkIsOpen are not included.
        return "ANCSEntity{" +
                "callIsOpen=" + callIsOpen +
                ", msgIsOpen=" + msgIsOpen +
                ", wechatIsOpen=" + wechatIsOpen +
                ", QQIsOpen=" + QQIsOpen +
                ", linkedInIsOpen=" + linkedInIsOpen +
                ", lineIsOpen=" + lineIsOpen +
                ", whatAppIsOpen=" + whatAppIsOpen +
                ", skypeIsOpen=" + skypeIsOpen +
                ", othersIsOpen=" + othersIsOpen +
                ", is917ThirdPartAncs=" + is917ThirdPartAncs +
                '}';
    }
}
