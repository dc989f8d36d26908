/*
 * Collects the packets of one BPM file as they arrive. containPackageNo tells whether a packet
 * number is already stored, and clear empties the map so the file can be read again.
 */
package com.zalvelio.sportwatch.ble.protocol.action.bpm.entity;

import java.util.HashMap;
import java.util.List;

/**
 * Data packets of one heart rate (BPM) file, keyed by packet number as a decimal string; each
 * holds the packet's bytes as values 0 to 255.
 */
public class FileBPMDataHolder {
    private HashMap<String, List<Integer>> reviceMap = new HashMap<String, List<Integer>>();
    private FileBPMNameHolder fileNameHolder;

    public void addSinglePackage(String packageNo, List<Integer> data) {
        // A repeated number replaces the earlier list. HashMap order is not packet order, so keys
        // must be sorted numerically; sorted as strings, "10" would come before "2".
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

    public void setFileNameHolder(FileBPMNameHolder fileNameHolder) {
        this.fileNameHolder = fileNameHolder;
    }
}
