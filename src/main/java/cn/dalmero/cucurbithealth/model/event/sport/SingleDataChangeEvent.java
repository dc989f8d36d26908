/*
 * Immutable event bundling a train history record, a data-center config, a display string and a
 * first-duration flag. All four are set only in the constructor and exposed through getters, with
 * no setters.
 */
package cn.dalmero.cucurbithealth.model.event.sport;

import cn.dalmero.cucurbithealth.model.bean.sport.DataCenterConfig;
import cn.dalmero.cucurbithealth.model.bean.train.TrainHistory;

public class SingleDataChangeEvent {

    private TrainHistory trainHistory;

    private DataCenterConfig dataCenterConfig;

    private String dataToShow;

    private boolean isFirstDuration;

    /**
     * The boolean comes before the string in the parameter list, unlike the field order;
     * references are stored as given, with no null checks.
     */
    public SingleDataChangeEvent(TrainHistory trainHistory, DataCenterConfig dataCenterConfig, boolean isFirstDuration, String dataToShow) {
        this.trainHistory = trainHistory;
        this.dataCenterConfig = dataCenterConfig;
        this.isFirstDuration = isFirstDuration;
        this.dataToShow = dataToShow;
    }

    public DataCenterConfig getDataCenterConfig() {
        return dataCenterConfig;
    }

    public TrainHistory getTrainHistory() {
        return trainHistory;
    }

    public String getDataToShow() {
        return dataToShow;
    }

    public boolean isFirstDuration() {
        return isFirstDuration;
    }
}
