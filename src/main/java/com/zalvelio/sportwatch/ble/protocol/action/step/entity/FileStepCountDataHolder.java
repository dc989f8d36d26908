/*
 * Mutable totals of one step file, linked to the file through its summary holder and filled by
 * setters. Until setSuccess(true) is called, distance and kcal keep their default of 0, and that 0
 * does not come from the watch.
 */
package com.zalvelio.sportwatch.ble.protocol.action.step.entity;

/**
 * Totals of one step file. success is set once the watch has answered.
 */
public class FileStepCountDataHolder {
    private FileStepSummaryHolder fileStepSummaryHolder;
    private int distance;
    private int kcal;
    private boolean success;

    public void setFileStepSummaryHolder(FileStepSummaryHolder fileStepSummaryHolder) {
        this.fileStepSummaryHolder = fileStepSummaryHolder;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
