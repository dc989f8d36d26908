/*
 * Holds the state of the user's growing plant: friend and follow counts, energy figures for the
 * previous, current and next stage, a cultivation level, a status code, a list of EnergyList
 * entries and a seed count. It has no logic. Each getter returns the field as stored and each
 * setter overwrites it, so int fields read 0 and the list reads null until they are set. Because
 * the class is Serializable, serializing an instance also serializes energyList, so its elements
 * must be serializable as well.
 */
package cn.dalmero.cucurbithealth.model.bean.tree;

import java.io.Serializable;
import java.util.List;

/**
 * 树的基础信息
 */
public class BaseInfo implements Serializable {

    private int effectNum; // 有效好友数

    private int attentionNum; // 关注数

    private int isFirst; //首次获取瓜苗

    private int energy; //能量值

    private int previousStage; //上一阶段能量值

    /**
     * If this value is passed to TreeUtil.getLevelName, only 1 to 7 produce a name; the default 0,
     * or any value above 7, gives an empty string.
     */
    private int level; //自我修炼等级

    /**
     * If this value is passed to TreeUtil.getStageName, only 1 to 5 produce a name; the default 0
     * gives an empty string.
     */
    private int currentStage; // 现在处于什么阶段

    private int nextStage; //下个阶段需要多少能量值

    private int nextStageEnergy; //升级所需总能量值

    private int currentStageEnergy; //当前阶段能量值

    /**
     * Plain int code whose meaning is not fixed in this class; it reads 0 until setStatus is
     * called.
     */
    private int status;

    /**
     * Null until setEnergyList runs. The getter returns the stored list itself, so changes made
     * through that reference show up in this object.
     */
    private List<EnergyList> energyList;

    private int currentSeedNum;

    public int getEffectNum() {
        return effectNum;
    }

    public void setEffectNum(int effectNum) {
        this.effectNum = effectNum;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public int getEnergy() {
        return energy;
    }

    public int getPreviousStage() {
        return previousStage;
    }

    public void setPreviousStage(int previousStage) {
        this.previousStage = previousStage;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCurrentStage() {
        return currentStage;
    }

    public void setCurrentStage(int currentStage) {
        this.currentStage = currentStage;
    }

    public int getNextStage() {
        return nextStage;
    }

    public void setNextStage(int nextStage) {
        this.nextStage = nextStage;
    }

    public int getNextStageEnergy() {
        return nextStageEnergy;
    }

    public void setNextStageEnergy(int nextStageEnergy) {
        this.nextStageEnergy = nextStageEnergy;
    }

    public int getCurrentStageEnergy() {
        return currentStageEnergy;
    }

    public void setCurrentStageEnergy(int currentStageEnergy) {
        this.currentStageEnergy = currentStageEnergy;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<EnergyList> getEnergyList() {
        return energyList;
    }

    public void setEnergyList(List<EnergyList> energyList) {
        this.energyList = energyList;
    }

    public int getCurrentSeedNum() {
        return currentSeedNum;
    }

    public void setCurrentSeedNum(int currentSeedNum) {
        this.currentSeedNum = currentSeedNum;
    }
}
