package com.onecoder.devicelib.tracker.api.entity;

import com.onecoder.devicelib.base.protocol.entity.DaysTotal;
import com.onecoder.devicelib.base.protocol.entity.SleepData;
import com.onecoder.devicelib.base.protocol.entity.StepData;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the OneCoder tracker SDK (not served): what a history sync brings: day totals (ascending), sleep samples and step records. */
public class HistoryDataEntity {

    private final List<DaysTotal> listdaysTotal;
    private final List<SleepData> listsleep;
    private final List<StepData> liststep;

    public HistoryDataEntity(List<DaysTotal> listdaysTotal, List<SleepData> listsleep, List<StepData> liststep) {
        this.listdaysTotal = listdaysTotal == null ? new ArrayList<DaysTotal>() : listdaysTotal;
        this.listsleep = listsleep == null ? new ArrayList<SleepData>() : listsleep;
        this.liststep = liststep == null ? new ArrayList<StepData>() : liststep;
    }

    public List<DaysTotal> getListdaysTotal() {
        return listdaysTotal;
    }

    public List<SleepData> getListsleep() {
        return listsleep;
    }

    public List<StepData> getListstep() {
        return liststep;
    }
}
