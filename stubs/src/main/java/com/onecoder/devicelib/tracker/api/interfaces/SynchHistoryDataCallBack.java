package com.onecoder.devicelib.tracker.api.interfaces;

import com.onecoder.devicelib.tracker.api.entity.HistoryDataEntity;

/** Stand-in for the OneCoder tracker SDK (not served): hears the result of a history sync; state 10 means the sync failed. */
public interface SynchHistoryDataCallBack {

    void onSynchAllHistoryData(HistoryDataEntity historyDataEntity);

    void onSynchStateChange(int state);
}
