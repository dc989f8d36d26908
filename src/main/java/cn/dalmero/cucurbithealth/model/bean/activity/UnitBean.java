/*
 * Turns a numeric metric type into a display name and unit label. The index given at construction
 * chooses the wording: 0 gives personal labels and any other value gives team-total labels.
 * setType stores the type and overwrites both name and unit, so the labels stay null until it, or
 * the plain setters, run. Types 1 to 4, 100 and 101 get labels, and any other type gets the
 * unknown label in both fields.
 */
package cn.dalmero.cucurbithealth.model.bean.activity;

public class UnitBean {

    /**
     * Both labels are null after construction until setType or their setters assign them.
     */
    private String name;
    private String unit;
    private int type;
    private int index;

    /**
     * There is no setter for index, so the personal or team wording is fixed for the object's
     * life.
     */
    public UnitBean(int index){
        this.index = index;
    }

    public int getType() {
        return type;
    }

    /**
     * Because this overwrites name and unit, any earlier setName or setUnit call is lost. Custom
     * labels must be set after setType.
     */
    public void setType(int type){
        this.type = type;
        if (this.index == 0){ // 个人
            switch (type){
                case 1:
                    this.setName("打卡");
                    // An empty string, not null, so a unitless metric such as sign-in shows a
                    // blank unit.
                    this.setUnit("");
                    break;
                case 2:
                    this.setName("步数");
                    this.setUnit("");
                    break;
                case 3:
                    this.setName("训练时长");
                    this.setUnit("分钟");
                    break;
                case 4:
                    this.setName("跑步里程");
                    this.setUnit("公里");
                    break;
                default:
                    // Types outside 1 to 4 land here. 100 and 101 get labels, and any other value,
                    // such as 5, sets both name and unit to the unknown text.
                    switch (type) {
                        case 100:
                            this.setName("分数");
                            this.setUnit("");
                            break;
                        case 101:
                            this.setName("奖励");
                            this.setUnit("");
                            break;
                        default:
                            this.setName("未知");
                            this.setUnit("未知");
                            break;
                    }
                    break;
            }
        } else {
            // Any nonzero index, including a negative one, takes this branch. For example, index 1
            // with type 2 yields the total-steps label instead of the plain steps label.
            switch (type) {
                case 1:
                    this.setName("打卡次数");
                    this.setUnit("");
                    break;
                case 2:
                    this.setName("总步数");
                    this.setUnit("");
                    break;
                case 3:
                    this.setName("总训练时长");
                    this.setUnit("分钟");
                    break;
                case 4:
                    this.setName("总跑步里程");
                    this.setUnit("公里");
                    break;
                default:
                    // This mirrors the personal branch, except that type 100 gets the total-score
                    // wording while 101 keeps the same reward label.
                    switch (type) {
                        case 100:
                            this.setName("总分");
                            this.setUnit("");
                            break;
                        case 101:
                            this.setName("奖励");
                            this.setUnit("");
                            break;
                        default:
                            this.setName("未知");
                            this.setUnit("未知");
                            break;
                    }
                    break;
            }
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
