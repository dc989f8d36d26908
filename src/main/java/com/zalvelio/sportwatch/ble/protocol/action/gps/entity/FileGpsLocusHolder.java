/*
 * Gathers the track points of one GPS file as they are parsed. The map gives lookup by key, while
 * revicePackage records the order in which keys first arrived, which a HashMap alone does not
 * keep. addSinglePackage keeps the two in step, and clear empties both together.
 */
package com.zalvelio.sportwatch.ble.protocol.action.gps.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Track of one GPS file: the points keyed by their index as a decimal string ("0", "1", ...),
 * and the keys in the order they were added.
 */
public class FileGpsLocusHolder {
    private HashMap<String, GpsDataEntity> reviceMap = new HashMap<String, GpsDataEntity>();
    private List<String> revicePackage = new ArrayList<String>();
    private FileGpsSummaryHolder fileGpsSummaryHolder;

    /**
     * A key added again replaces its point and keeps its place in the order.
     */
    public void addSinglePackage(String key, GpsDataEntity entity) {
        // Only a new key is appended, so as long as both collections are changed only through this
        // class, the list holds no duplicates and has the same size as the map.
        if (!reviceMap.containsKey(key)) {
            revicePackage.add(key);
        }
        reviceMap.put(key, entity);
    }

    /**
     * This getter and getRevicePackage hand out the live collections. Changing one without the
     * other breaks the pairing that addSinglePackage maintains.
     */
    public HashMap<String, GpsDataEntity> getReviceMap() {
        return reviceMap;
    }

    public List<String> getRevicePackage() {
        return revicePackage;
    }

    public void clear() {
        reviceMap.clear();
        revicePackage.clear();
    }

    public void setFileGpsSummaryHolder(FileGpsSummaryHolder fileGpsSummaryHolder) {
        this.fileGpsSummaryHolder = fileGpsSummaryHolder;
    }
}
