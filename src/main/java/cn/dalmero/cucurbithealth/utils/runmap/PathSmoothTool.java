/*
 * pathOptimize runs the three stages in a fixed order, each building a fresh list, so the caller's
 * list is never modified. intensity is the only instance state and sets only the number of filter
 * passes. Every distance comes from distanceToLine, a flat approximation around the segment start
 * that suits short GPS segments.
 */
package cn.dalmero.cucurbithealth.utils.runmap;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹平滑：去噪点、卡尔曼滤波、抽稀。
 * <ol>
 * <li>去噪：偏离前后两点连线超过 {@link #NOISE_DISTANCE} 米的点去掉；</li>
 * <li>滤波：纬度、经度分别做前向加后向的卡尔曼滤波（不产生滞后），重复 intensity 次；起点和终点不动；</li>
 * <li>抽稀：道格拉斯-普克算法，去掉离折线不到 {@link #THIN_DISTANCE} 米的点。</li>
 * </ol>
 * 少于 3 个点时原样返回。返回的总是新的列表。
 */
public class PathSmoothTool {

    /** 噪点阈值，米 */
    static final double NOISE_DISTANCE = 10;
    /** 抽稀阈值，米 */
    static final double THIN_DISTANCE = 3;
    /** 卡尔曼滤波：过程噪声与测量噪声（只有两者的比值起作用） */
    private static final double PROCESS_NOISE = 1;
    private static final double MEASURE_NOISE = 4;

    private static final double EARTH_RADIUS = 6371008.8;

    /** 滤波次数 */
    private int intensity = 3;

    public void setIntensity(int intensity) {
        // Values below 1 are raised to 1, e.g. 0 gives one pass, so the filter always runs at
        // least once.
        this.intensity = Math.max(1, intensity);
    }

    public List<LatLng> pathOptimize(List<LatLng> originList) {
        if (originList == null) {
            return new ArrayList<>();
        }
        if (originList.size() < 3) {
            return new ArrayList<>(originList);
        }
        List<LatLng> list = reduceNoisePoint(originList);
        list = kalmanFilter(list);
        return thin(list);
    }

    List<LatLng> reduceNoisePoint(List<LatLng> in) {
        List<LatLng> out = new ArrayList<>();
        out.add(in.get(0));
        for (int i = 1; i < in.size() - 1; i++) {
            // Measures against the last kept point, not the original neighbour, so once a spike is
            // dropped the next point is judged from the point before it. The first and last points
            // are always kept.
            LatLng previous = out.get(out.size() - 1);
            if (distanceToLine(in.get(i), previous, in.get(i + 1)) <= NOISE_DISTANCE) {
                out.add(in.get(i));
            }
        }
        out.add(in.get(in.size() - 1));
        return out;
    }

    List<LatLng> kalmanFilter(List<LatLng> in) {
        int n = in.size();
        double[] lat = new double[n];
        double[] lng = new double[n];
        for (int i = 0; i < n; i++) {
            lat[i] = in.get(i).latitude;
            lng[i] = in.get(i).longitude;
        }
        for (int k = 0; k < intensity; k++) {
            // Each pass filters forward, then filters the reversed result and reverses it back;
            // the backward run cancels the lag the forward one leaves. Latitude and longitude are
            // filtered independently.
            lat = reverse(filter(reverse(filter(lat))));
            lng = reverse(filter(reverse(filter(lng))));
        }
        // 起点和终点保持原位
        List<LatLng> out = new ArrayList<>(n);
        out.add(in.get(0));
        for (int i = 1; i < n - 1; i++) {
            out.add(new LatLng(lat[i], lng[i]));
        }
        out.add(in.get(n - 1));
        return out;
    }

    private static double[] filter(double[] z) {
        double[] out = new double[z.length];
        // Starting from the first measurement makes the first output equal the input. The gain
        // starts at p = 4 + 1 = 5, gain 5/9 ≈ 0.56, and settles near 0.39 as p approaches about
        // 1.56, so each sample then moves the estimate about 39% of the way.
        double x = z[0];
        double p = MEASURE_NOISE;
        for (int i = 0; i < z.length; i++) {
            p += PROCESS_NOISE;
            double gain = p / (p + MEASURE_NOISE);
            x += gain * (z[i] - x);
            p *= (1 - gain);
            out[i] = x;
        }
        return out;
    }

    private static double[] reverse(double[] values) {
        double[] out = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = values[values.length - 1 - i];
        }
        return out;
    }

    List<LatLng> thin(List<LatLng> in) {
        boolean[] keep = new boolean[in.size()];
        // The endpoints are marked up front because the recursion only ever marks interior points.
        keep[0] = true;
        keep[in.size() - 1] = true;
        douglasPeucker(in, 0, in.size() - 1, keep);
        List<LatLng> out = new ArrayList<>();
        for (int i = 0; i < in.size(); i++) {
            if (keep[i]) {
                out.add(in.get(i));
            }
        }
        return out;
    }

    private static void douglasPeucker(List<LatLng> points, int start, int end, boolean[] keep) {
        if (end - start < 2) {
            return;
        }
        double maxDistance = 0;
        int index = start;
        for (int i = start + 1; i < end; i++) {
            double distance = distanceToLine(points.get(i), points.get(start), points.get(end));
            if (distance > maxDistance) {
                maxDistance = distance;
                index = i;
            }
        }
        // A point exactly THIN_DISTANCE away is dropped; the farthest point serves as an endpoint
        // of both halves.
        if (maxDistance > THIN_DISTANCE) {
            keep[index] = true;
            douglasPeucker(points, start, index, keep);
            douglasPeucker(points, index, end, keep);
        }
    }

    /**
     * 点到线段 ab 的距离，米（在 a 附近按平面换算）
     */
    static double distanceToLine(LatLng p, LatLng a, LatLng b) {
        // Projects onto a flat plane centred on a, shrinking longitude by cos(latitude) so
        // east-west metres match north-south metres.
        double cosLat = Math.cos(Math.toRadians(a.latitude));
        double px = toMeter(p.longitude - a.longitude) * cosLat;
        double py = toMeter(p.latitude - a.latitude);
        double bx = toMeter(b.longitude - a.longitude) * cosLat;
        double by = toMeter(b.latitude - a.latitude);
        double lengthSquared = bx * bx + by * by;
        // t is the projection clamped to [0, 1], so beyond either end the distance is to that
        // endpoint, and identical a and b give the distance to a. Example: a (0, 0) and b (0,
        // 0.001) lie about 111.2 m apart; p (0.0001, 0.0005) gives t 0.5 and a distance of about
        // 11.1 m.
        double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / lengthSquared));
        double dx = px - t * bx;
        double dy = py - t * by;
        return Math.sqrt(dx * dx + dy * dy);
    }

    private static double toMeter(double degree) {
        return Math.toRadians(degree) * EARTH_RADIUS;
    }
}
