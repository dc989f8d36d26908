/*
 * One task: a type code, a completion status, a name, a remark, an icon url and an energy amount.
 * TaskListResponse carries a list of these.
 */
package cn.dalmero.cucurbithealth.model.bean.tree;

/**
 * 能量任务
 */
public class TaskList {

    /**
     * Type code with no values defined in this class.
     */
    private int type;
    private int status;//1=已完成
    /**
     * Name, remark and iconUrl are plain strings, null until set.
     */
    private String name;
    private String remark;
    private String iconUrl;
    /**
     * Energy amount as an int, 0 when not set.
     */
    private int energy;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }
}
