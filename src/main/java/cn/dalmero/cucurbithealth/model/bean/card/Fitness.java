/*
 * Serializable summary with three int counts and a list of NewestFitness entries. The counts are
 * stored on their own and are not tied to the list size. Every NewestFitness held must itself be
 * Serializable for the object to be written.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;
import java.util.List;

public class Fitness implements Serializable {

    /**
     * Fixed, so serialized data stays readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 8794797432436835582L;
    private int fitnessNum;
    private int bodyNum;
    private int postureNum;
    private List<NewestFitness> newestList;

    public int getFitnessNum() {
        return fitnessNum;
    }

    public void setFitnessNum(int fitnessNum) {
        this.fitnessNum = fitnessNum;
    }

    public int getBodyNum() {
        return bodyNum;
    }

    public void setBodyNum(int bodyNum) {
        this.bodyNum = bodyNum;
    }

    public int getPostureNum() {
        return postureNum;
    }

    public void setPostureNum(int postureNum) {
        this.postureNum = postureNum;
    }

    public List<NewestFitness> getNewestList() {
        return newestList;
    }

    public void setNewestList(List<NewestFitness> newestList) {
        this.newestList = newestList;
    }
}
