/*
 * Collects the packets of one step file as they arrive. containPackageNo tells whether a packet
 * number is already present, and clear empties the map before the file is read again. The summary
 * holder links the packets to their file.
 */
package com.zalvelio.sportwatch.ble.protocol.action.step.entity;

import java.util.HashMap;
import java.util.List;

/**
 * Data packets of one step file, keyed by packet number as a decimal string; each holds the
 * packet's bytes as values 0 to 255.
 */
public class FileStepDataHolder {
    private HashMap<String, List<Integer>> reviceMap = new HashMap<String, List<Integer>>();
    private FileStepSummaryHolder fileStepSummaryHolder;

    public void addSinglePackage(String packageNo, List<Integer> data) {
        // Storing the same number again replaces the earlier list. HashMap iteration is not packet
        // order, and string keys sort "10" before "2", so a reader must sort keys numerically.
        reviceMap.put(packageNo, data);
    }

    public boolean containPackageNo(String packageNo) {
        return reviceMap.containsKey(packageNo);
    }

    public HashMap<String, List<Integer>> getReviceMap() {
        return reviceMap;
    }

    public void clear() {
        reviceMap.clear();
    }

    public void setFileStepSummaryHolder(FileStepSummaryHolder fileStepSummaryHolder) {
        this.fileStepSummaryHolder = fileStepSummaryHolder;
    }
}
