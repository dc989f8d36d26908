/*
 * Holds one section of a prescription: its name, type, a list of step ids, and the resolved step
 * or aerobic-step objects. RxDetail.setSectionData reads steps, type and moduleSortNo and writes
 * stepDatas, aerobicSteps and sectionId; until that call these three stay null or 0.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;
import java.util.List;

public class RxDetailSection implements Serializable {
    private String name;

    /**
     * Ids only; setSectionData matches them against RxDetailStep ids to fill stepDatas.
     */
    private List<Integer> steps;

    private List<RxDetailStep> stepDatas; //动作步骤

    private List<RxAerobicStep> aerobicSteps; //有氧运动数据

    private int sectionId;

    private int moduleSortNo;

    public List<RxAerobicStep> getAerobicSteps() {
        return aerobicSteps;
    }

    public void setAerobicSteps(List<RxAerobicStep> aerobicSteps) {
        this.aerobicSteps = aerobicSteps;
    }

    public int getModuleSortNo() {
        return moduleSortNo;
    }

    public void setModuleSortNo(int moduleSortNo) {
        this.moduleSortNo = moduleSortNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RxDetailStep> getStepDatas() {
        return stepDatas;
    }

    public void setStepDatas(List<RxDetailStep> stepDatas) {
        this.stepDatas = stepDatas;
    }

    public List<Integer> getSteps() {
        return steps;
    }

    public void setSteps(List<Integer> steps) {
        this.steps = steps;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * A type of 2 makes setSectionData fill aerobicSteps; any other value fills stepDatas.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
