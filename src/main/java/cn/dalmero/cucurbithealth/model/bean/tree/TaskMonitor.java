/*
 * Three int flags for weight, blood pressure and blood sugar. Each is 0 on a new object, so an
 * unset item never equals the completed code.
 */
package cn.dalmero.cucurbithealth.model.bean.tree;

/**
 * 今日监测任务，各项 1=已完成
 */
public class TaskMonitor {

    private int weight;
    private int bloodPressure;
    private int bloodSugar;

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(int bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public int getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(int bloodSugar) {
        this.bloodSugar = bloodSugar;
    }
}
