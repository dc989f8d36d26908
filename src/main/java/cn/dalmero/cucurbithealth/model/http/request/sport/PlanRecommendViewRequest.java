/*
 * Sends body data for a plan recommendation: height as an int, weight as a float and hasFitness as
 * an int, each 0 until set.
 */
package cn.dalmero.cucurbithealth.model.http.request.sport;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 推荐计划
 */
public class PlanRecommendViewRequest extends UserRequest {

    private int height;
    private float weight;
    /**
     * An int rather than a boolean, so its allowed values are whatever codes the receiving side
     * defines.
     */
    private int hasFitness;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getHasFitness() {
        return hasFitness;
    }

    public void setHasFitness(int hasFitness) {
        this.hasFitness = hasFitness;
    }
}
