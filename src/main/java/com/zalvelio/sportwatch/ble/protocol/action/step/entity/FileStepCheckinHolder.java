/*
 * Mutable holder filled by setters while one step file's check-in packets are parsed; packageNo is
 * the packet's number within the file. Times stay as HHmmss text. A fresh holder has hasData false
 * and step 0, the same values as an empty packet.
 */
package com.zalvelio.sportwatch.ble.protocol.action.step.entity;

/**
 * One check-in packet of a step file: start and end time (HHmmss) and the steps between them.
 * hasData is false for an empty packet.
 */
public class FileStepCheckinHolder {
    private int packageNo;
    private boolean hasData;
    private String startTime;
    private String endTime;
    private int step;

    public void setPackageNo(int packageNo) {
        this.packageNo = packageNo;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
