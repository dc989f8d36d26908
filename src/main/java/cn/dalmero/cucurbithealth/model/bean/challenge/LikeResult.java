/*
 * Holds a single int praise count, which is 0 until set.
 */
package cn.dalmero.cucurbithealth.model.bean.challenge;

public class LikeResult {

    private int praiseNum;

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }
}
