/*
 * Walks received GPS points in package-index order and returns one list entry per index, so output
 * positions match package positions. Any index with no received point gets a placeholder marked
 * non-normal. A normal point is marked non-normal when its speed from the previous normal point
 * differs from the last accepted speed by more than 100.
 */
package com.zalvelio.sportwatch.ble.util;

import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.FileGpsLocusHolder;
import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.GpsDataEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 过滤无效地理坐标
 *
 */

public class GpsDataEntityFilter {
    public static List<GpsDataEntity> filterInvalidGpsLocus(FileGpsLocusHolder locus) {
        List<GpsDataEntity> locusList = new ArrayList<>();
        List<String> packageList = locus.getRevicePackage();
        HashMap<String, GpsDataEntity> packageMap = locus.getReviceMap();
        GpsDataEntity perData = null;
        double perSpeed = 0.0;
        for (int i = 0; i < packageList.size(); i++) {
            GpsDataEntity item = packageMap.get("" + i);
            if (item == null || !item.isNorData()) {
                if (item == null) {
                    item = new GpsDataEntity();
                    item.setNorData(false);
                }
            } else {
                if (i > 0) {//筛选出超高速
                    if (perData == null) {
                        perData = item;
                    }
                    float distance = MapUtils.calculateLineDistance(item, perData);
                    // Speed is the distance scaled by 3.6 / 10, so a 100 jump gives 36. With no
                    // earlier normal point, perData is this point and the speed is 0.
                    double speed = distance * 3.6 / 10.0;
                    // perSpeed is not set at i == 1, so the first comparison is against 0.0: a 300
                    // jump gives 108 and is flagged.
                    if (i > 1) {//已有前一次速度时才比较
                        boolean isSpeedInValid = speedInValid(speed, perSpeed);
                        if (isSpeedInValid) {
                            item.setNorData(false);
                        } else {
                            perSpeed = speed;
                        }
                    }
                }
                // A flagged point still becomes the start of the next distance, while perSpeed
                // keeps only accepted speeds.
                perData = item;
            }
            locusList.add(item);
        }
        return locusList;

    }

    private static boolean speedInValid(double currSpeed, double perSpeed) {
        // For example, 150 against 40 differs by 110 and is invalid.
        return Math.abs(currSpeed - perSpeed) > 100.0;
    }


}
