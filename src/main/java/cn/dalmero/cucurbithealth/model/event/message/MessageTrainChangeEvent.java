/*
 * Immutable event announcing a changed training reminder: whether it is on, plus the hour and
 * minute. The time values are stored without any range check, so keeping hour and minute valid is
 * up to the sender.
 */
package cn.dalmero.cucurbithealth.model.event.message;

/**
 * 训练提醒设置变更
 */
public class MessageTrainChangeEvent {

    private boolean open;
    private int hour;
    private int minute;

    public MessageTrainChangeEvent(boolean open, int hour, int minute) {
        this.open = open;
        this.hour = hour;
        this.minute = minute;
    }

    public boolean isOpen() {
        return open;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
