/*
 * Pairs each of four sleep states with an integer code.
 */
package cn.dalmero.cucurbithealth.model.ctype;

public enum SleepType {
    DEEPSLEEP(11),
    LIGHTSLEEP(10),
    AWAKE(9),
    WAKEUP(12);

    private int sleepType;

    SleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public int getSleepType() {
        return sleepType;
    }

    /**
     * Enum constants are shared singletons, so this changes the code for every user of that
     * constant.
     */
    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }
}
