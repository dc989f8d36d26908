/*
 * Describes one section of a recorded training: an ID, a name and a module name, a module sort
 * number, a type code, its list of TrainResultAction items and a RunRecordResultItem for a run.
 * Both actions and runTrain can be set at once; nothing here selects one of them by type.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import cn.dalmero.cucurbithealth.model.bean.run.RunRecordResultItem;

import java.io.Serializable;
import java.util.List;

public class TrainResultSection implements Serializable {
    private int sectionId;
    // 名称
    private String name;
    // 动作
    private List<TrainResultAction> actions;
    // 模块名称
    private String moduleName;
    // 模块顺序
    private int moduleSortNo;
    // 模块类型
    private int type;
    // 跑步训练
    private RunRecordResultItem runTrain;

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, or null if it was never set; the list is neither sorted nor
     * copied.
     */
    public List<TrainResultAction> getActions() {
        return actions;
    }

    public void setActions(List<TrainResultAction> actions) {
        this.actions = actions;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * Stored only; this class does not order sections by this number.
     */
    public int getModuleSortNo() {
        return moduleSortNo;
    }

    public void setModuleSortNo(int moduleSortNo) {
        this.moduleSortNo = moduleSortNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RunRecordResultItem getRunTrain() {
        return runTrain;
    }

    public void setRunTrain(RunRecordResultItem runTrain) {
        this.runTrain = runTrain;
    }
}
