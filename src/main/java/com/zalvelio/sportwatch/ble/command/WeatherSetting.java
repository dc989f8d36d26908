/*
 * Builds one variable-length weather frame for the watch from a WeatherEntity, and reports whether
 * the watch answered "WEATHEROK". Unlike the fixed-size commands, it overrides getRequestBytes and
 * leaves fillData empty. The frame is laid out as the header, a two-byte total length, comma-ended
 * text fields, single-byte temperatures, optional two-byte icon codes and a two-byte CRC. appendTo
 * copies each part at the shared index position, which getRequestBytes resets before the first
 * copy.
 */
package com.zalvelio.sportwatch.ble.command;

import android.util.Log;

import com.zalvelio.sportwatch.ble.action.AbstractBleAction;
import com.zalvelio.sportwatch.ble.entity.WeatherEntity;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.util.List;

public class WeatherSetting extends AbstractBleAction<Boolean> {

	private boolean ok = false;

	private WeatherEntity weather;

	private String header = "WEATHER";

	/**
	 * When true, every icon section and its comma divider is left out of both the length and the
	 * frame.
	 */
	private boolean noIcons = false;

	public static WeatherSetting create(WeatherEntity weather, boolean noIcons) {
		WeatherSetting action = new WeatherSetting();
		action.weather = weather;
		action.noIcons = noIcons;
		return action;
	}

	private WeatherSetting() {
		super();
	}

	/**
	 * Left empty because the whole request comes from getRequestBytes.
	 */
	@Override
	public void fillData(byte[] bytes) {
	}

	@Override
	public byte[] getRequestBytes() {
		// HEADER

		byte[] headerBytes = new byte[7];
		// "WEATHER" is exactly seven characters, filling headerBytes.
		for (int i = 0; i < header.length(); i++) {
			headerBytes[i] = (byte) header.charAt(i);
		}

		// Length
		byte[] lengthBytes = new byte[2];

		try {
			// Text fields are UTF-8 with a trailing comma, so a city with multibyte characters
			// takes more bytes than characters.
			byte[] cityBytes = (weather.getCityName() + ",").getBytes("UTF-8");

			byte[] stateBytes = (weather.getWeatherState() + ",").getBytes("UTF-8");

			byte[] airBytes = (weather.getAirQuality() + ",").getBytes("UTF-8");

			byte[] tempBytes = new byte[] { // 白天最高气温，最低气温，当前气温
			BleUtils.int2Byte(weather.getDayMaxTemp()),
					BleUtils.int2Byte(weather.getDayMinTemp()), BleUtils.int2Byte(weather.getDayTemp()) };

			StringBuffer sb = new StringBuffer();
			List<String> stateArr = weather.getHoursWeatherState();
			// Exactly 24 hourly states are read, giving ",s0,s1,...,s23,". Fewer than 24 throws
			// IndexOutOfBoundsException, which is caught below so the method returns null; any
			// beyond 24 are ignored.
			for (int i = 0; i < 24; i++) {
				sb.append(",");
				sb.append(stateArr.get(i));
			}
			byte[] hoursWeatherStateBytes = (sb.append(",").toString()).getBytes("UTF-8");

			List<Integer> hoursTemp = weather.getHoursTemp();
			// Hours without a value stay 0; more than 24 values throw and end in a null result.
			byte[] hoursTempBytes = new byte[24];
			for (int i = 0; i < hoursTemp.size(); i++) {
				hoursTempBytes[i] = BleUtils.int2Byte(hoursTemp.get(i));
			}
			// 未来五天气候
			StringBuffer futureFiveDaysWeatherStateStrBuf = new StringBuffer();
			List<String> futureFiveDaysWeatherStates = weather.getFuture5DayWeatherState();
			// Unlike the hourly states, every entry in the list is written, so this part varies in
			// length.
			for (int i = 0; i < futureFiveDaysWeatherStates.size(); i++) {
				futureFiveDaysWeatherStateStrBuf.append(",");
				futureFiveDaysWeatherStateStrBuf.append(futureFiveDaysWeatherStates.get(i));
			}
			byte[] futureFiveDaysWeatherStateBytes = (futureFiveDaysWeatherStateStrBuf.append(",").toString()).getBytes("UTF-8");

			List<Integer> future5DayMaxTemps = weather.getFuture5DayMaxTemp();
			// Fixed at five bytes: missing days are sent as 0, and a sixth value throws.
			byte[] future5DayMaxTempsBytes = new byte[5];
			for (int i = 0; i < future5DayMaxTemps.size(); i++) {
				future5DayMaxTempsBytes[i] = BleUtils.int2Byte(future5DayMaxTemps.get(i));
			}

			byte[] futureDivider = new byte[] { ',' };

			List<Integer> future5DayMinTemps = weather.getFuture5DayMinTemp();
			byte[] future5DayMinTempsBytes = new byte[5];
			for (int i = 0; i < future5DayMinTemps.size(); i++) {
				future5DayMinTempsBytes[i] = BleUtils.int2Byte(future5DayMinTemps.get(i));
			}

			byte[] iconBytes = new byte[2];
			byte[] hoursIconsBytes = new byte[24 * 2];
			byte[] futureFiveDaysWeatherStateIconBytes = new byte[5 * 2];
			
			if(!noIcons){
				// Each icon is written as a two-byte short through ByteUtil.putShort, so hour i
				// lands at offset 2*i.
				ByteUtil.putShort(iconBytes, (short) weather.getIcon(), 0);

				List<Integer> hoursIcons = weather.getHoursIcon();
				for (int i = 0; i < hoursIcons.size(); i++) {
					ByteUtil.putShort(hoursIconsBytes, hoursIcons.get(i).shortValue(), i * 2);
				}

				List<Integer> futureFiveDaysWeatherStateIcons = weather.getFuture5DayWeatherStateIcon();
				for (int i = 0; i < futureFiveDaysWeatherStateIcons.size(); i++) {
					ByteUtil.putShort(futureFiveDaysWeatherStateIconBytes, futureFiveDaysWeatherStateIcons.get(i).shortValue(), i * 2);
				}
			}
			
			byte[] crcBytes = new byte[2];

			// dataLength counts the whole frame, including the two length bytes and the CRC. With
			// noIcons true, one-character values everywhere and five future states:
			// 7+2+2+2+2+3+49+24+11+5+1+5+1+2 = 116. Icons add 2+1+48+1+10+1 = 63, giving 179.
			int dataLength = headerBytes.length + lengthBytes.length + cityBytes.length + stateBytes.length
					+ +airBytes.length + tempBytes.length + hoursWeatherStateBytes.length
					+ hoursTempBytes.length + futureFiveDaysWeatherStateBytes.length
					+ future5DayMaxTempsBytes.length + futureDivider.length + future5DayMinTempsBytes.length
					+ futureDivider.length;
			
			if(!noIcons){
				dataLength += iconBytes.length + futureDivider.length + hoursIconsBytes.length + futureDivider.length
						+ futureFiveDaysWeatherStateIconBytes.length + futureDivider.length;
			}
			dataLength += crcBytes.length;
			
			// The total is stored as a short, so it must stay below 32768.
			ByteUtil.putShort(lengthBytes, (short) dataLength, 0);

			InnerLog.i("SetWeatherAction allLong :" + dataLength);
			// Resets the shared write position; without it, a second call would start copying
			// where the last one stopped and run past the end of bytes.
			index = 0;
			// Two bytes short of dataLength because the CRC is computed over everything before it
			// and added afterwards.
			byte[] bytes = new byte[dataLength - 2];
			appendTo(headerBytes, bytes);
			appendTo(lengthBytes, bytes);
			appendTo(cityBytes, bytes);
			appendTo(stateBytes, bytes);
			appendTo(airBytes, bytes);
			appendTo(tempBytes, bytes);
			appendTo(hoursWeatherStateBytes, bytes);
			appendTo(hoursTempBytes, bytes);
			appendTo(futureFiveDaysWeatherStateBytes, bytes);
			appendTo(future5DayMaxTempsBytes, bytes);
			appendTo(futureDivider, bytes);
			appendTo(future5DayMinTempsBytes, bytes);
			appendTo(futureDivider, bytes);

			if(!noIcons){
				appendTo(iconBytes, bytes);
				appendTo(futureDivider, bytes);
				appendTo(hoursIconsBytes, bytes);
				appendTo(futureDivider, bytes);
				appendTo(futureFiveDaysWeatherStateIconBytes, bytes);
				appendTo(futureDivider, bytes);
			}
			
			// The CRC covers the header, the length and all data, and is written with
			// BleUtils.putShortReverse rather than the putShort used for the length.
			BleUtils.putShortReverse(crcBytes, BleUtils.genCrc(bytes), 0);

			byte[] request = new byte[dataLength];
			System.arraycopy(bytes, 0, request, 0, bytes.length);
			System.arraycopy(crcBytes, 0, request, bytes.length, 2);

			return request;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Write position shared by getRequestBytes and appendTo; it always equals the sum of the
	 * lengths appended so far.
	 */
	int index = 0;

	private void appendTo(byte[] src, byte[] dest) {
		System.arraycopy(src, 0, dest, index, src.length);
		index += src.length;
		Log.d("SetWeatherAction", "index :" + index + ",src.length :" + src.length);
	}

	@Override
	public void onParse(byte[] data) {
		// Compares the first nine reply bytes with "WEATHEROK".
		if (BleUtils.byteArrayToString(data, 9).equals("WEATHEROK")) {
			ok = true;
		}
	}

	@Override
	public boolean isValidResult(byte[] result) {
		return BleUtils.byteArrayToString(result, 9).equals("WEATHEROK");
	}

	@Override
	protected void onComplete() {
		onResultSuccess(ok);
	}
}
