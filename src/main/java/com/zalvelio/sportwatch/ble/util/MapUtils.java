/*
 * Computes the great-circle distance between two GPS points. Each latitude and longitude pair
 * becomes a unit vector, the straight chord between the two vectors is measured, and that chord is
 * converted to arc length.
 */
package com.zalvelio.sportwatch.ble.util;

import com.zalvelio.sportwatch.ble.protocol.action.gps.entity.GpsDataEntity;

public class MapUtils {

	private static GeoPoint convertGpsDataEntity(GpsDataEntity entity){
		return new GeoPoint(entity.getLatitude(), entity.getLongitude());
	}

	public static float calculateLineDistance(GpsDataEntity p0, GpsDataEntity p1){
		GeoPoint geoP0 = convertGpsDataEntity(p0);
		GeoPoint geoP1 = convertGpsDataEntity(p1);
		return calculateLineDistance(geoP0, geoP1);
	}

	public static float calculateLineDistance(GeoPoint p0, GeoPoint p1) {
		double x = p0.longitude, y = p0.latitude;
		double x1 = p1.longitude, y1 = p1.latitude;
		// Multiplying by pi / 180 turns degrees into the radians Math.sin and Math.cos expect.
		double radLng1 = x * 0.01745329251994329;
		double radLat1 = y * 0.01745329251994329;
		double radLng2 = x1 * 0.01745329251994329;
		double radLat2 = y1 * 0.01745329251994329;
		double sinRadLng1 = Math.sin(radLng1);
		double sinRadLat1 = Math.sin(radLat1);
		double cosRadLng1 = Math.cos(radLng1);
		double cosRadLat1 = Math.cos(radLat1);
		double sinRadLng2 = Math.sin(radLng2);
		double sinRadLat2 = Math.sin(radLat2);
		double cosRadLng2 = Math.cos(radLng2);
		double cosRadLat2 = Math.cos(radLat2);
		double[] coord1 = new double[3];
		double[] coord2 = new double[3];
		coord1[0] = cosRadLng1 * cosRadLat1;
		coord1[1] = cosRadLat1 * sinRadLng1;
		coord1[2] = sinRadLat1;
		coord2[0] = cosRadLng2 * cosRadLat2;
		coord2[1] = cosRadLat2 * sinRadLng2;
		coord2[2] = sinRadLat2;
		// 单位球上两点弦长换算为大圆距离
		float distance = (float) (Math.asin(Math
				.sqrt((coord1[0] - coord2[0]) * (coord1[0] - coord2[0])
						+ (coord1[1] - coord2[1]) * (coord1[1] - coord2[1])
						+ (coord1[2] - coord2[2]) * (coord1[2] - coord2[2])) / 2.0d) * 1.27420015798544E07);
		// For chord c the arc is 2 * asin(c / 2), so the factor acts as the sphere diameter. For
		// (0, 0) and longitude 90, the vectors are (1,0,0) and (0,1,0) and c = 1.414. Then
		// asin(0.707) = 0.785, which gives about 1.0007E7, and identical points give 0.
		return distance;
	}

	/**
	 * Latitude and longitude pair in degrees, used only inside the distance calculation.
	 */
	private static class GeoPoint {

		public GeoPoint(double latitude, double longitude) {
			this.latitude = latitude;
			this.longitude = longitude;
		}

		double latitude;

		double longitude;

	}

}
