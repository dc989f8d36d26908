/*
 * Decides whether a longitude/latitude pair lies in the area formed by two fixed static rectangle
 * tables. A point counts only when some REGIONS rectangle holds it and no EXCLUDES rectangle does.
 * The check keeps no state and allocates nothing, so every caller shares it.
 */
package cn.dalmero.cucurbithealth.utils.device.ezon;

/**
 * 粗略判断一个 GPS 坐标是否在中国大陆（需要做坐标偏移的范围）内：
 * 落在某个大陆矩形里、且不在任何排除矩形（台湾及周边邻国的边角）里。
 */
public class ChinaGpsChecker {

    private static final Rectangle[] REGIONS = {
            new Rectangle(49.22, 79.45, 42.89, 96.33),
            new Rectangle(54.14, 109.69, 39.37, 135.00),
            new Rectangle(42.89, 73.12, 29.53, 124.14),
            new Rectangle(29.53, 82.97, 26.72, 97.03),
            new Rectangle(29.53, 97.03, 20.14, 124.37),
            new Rectangle(20.14, 107.97, 17.87, 111.91),
    };

    private static final Rectangle[] EXCLUDES = {
            new Rectangle(25.40, 119.92, 21.97, 122.00),
            new Rectangle(22.28, 101.87, 20.75, 106.66),
            new Rectangle(55.82, 109.03, 50.33, 119.13),
            new Rectangle(55.82, 127.46, 49.56, 137.02),
            new Rectangle(44.89, 131.27, 42.57, 137.02),
    };

    public static boolean IsInsideChina(double lon, double lat) {
        // Returns on the first region that holds the point, so overlapping regions never change
        // the answer; exclusions are tested only after such a match.
        for (Rectangle region : REGIONS) {
            if (contains(region, lon, lat)) {
                for (Rectangle exclude : EXCLUDES) {
                    if (contains(exclude, lon, lat)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    private static boolean contains(Rectangle rect, double lon, double lat) {
        // All four edges are inclusive, so a point exactly on a border counts as inside; note the
        // parameter order is lon then lat.
        return rect.West <= lon && rect.East >= lon && rect.North >= lat && rect.South <= lat;
    }
}
