/*
 * Carries the fitness report part of a message: a numeric id, a type code and a test date. It maps
 * the type code to a fixed Chinese report title using the FITNESS_* codes defined in
 * MessageOneTypeListBean.
 */
package cn.dalmero.cucurbithealth.model.bean.message;

import java.io.Serializable;

public class FitnessMessageBean implements Serializable {
    private int fitnessId;
    private int fitnessType;
    private long fitnessTestDate;

    public int getFitnessId() {
        return fitnessId;
    }

    public void setFitnessId(int fitnessId) {
        this.fitnessId = fitnessId;
    }

    public int getFitnessType() {
        return fitnessType;
    }

    public void setFitnessType(int fitnessType) {
        this.fitnessType = fitnessType;
    }

    public long getFitnessTestDate() {
        return fitnessTestDate;
    }

    public void setFitnessTestDate(long fitnessTestDate) {
        this.fitnessTestDate = fitnessTestDate;
    }

    /**
     * Uses the stored fitnessType, so a bean whose type was never set passes 0, which matches no
     * case and yields null.
     */
    public String getName() {
        return getName(fitnessType);
    }

    /**
     * Each case label must stay a distinct compile-time constant, or this switch will not compile.
     * For example, type 4 returns the balance-control title, while 7 falls to default and returns
     * null.
     */
    public String getName(int fitnessType) {
        switch (fitnessType) {
            case MessageOneTypeListBean.FITNESS_MACHINE:
                return "机械体适能评估报告";
            case MessageOneTypeListBean.FITNESS_SOMATOSENSORY:
                return "体感体适能评估报告";
            case MessageOneTypeListBean.FITNESS_HEALTH:
                return "健康体适能评估报告";
            case MessageOneTypeListBean.FITNESS_BALANCE:
                return "平衡控制评估报告";
            case MessageOneTypeListBean.FITNESS_ASANAS:
                return "体姿体态评估报告";
            case MessageOneTypeListBean.FITNESS_INBODY:
                return "人体成分评估报告(770)";
            default:
                return null;
        }
    }
}
