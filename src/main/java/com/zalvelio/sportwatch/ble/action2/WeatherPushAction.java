/*
 * Packs weather from a WeatherEntity into a WeatherPushNew message for command 22: current
 * conditions, an hourly list, a daily list, and optionally sunrise and sunset. It then reports the
 * success flag of the CommonBoolPull reply. buildRequest converts each temperature with int2Byte
 * into a single byte packed into a ByteString. The hourly list is padded through intAt and
 * stringAt, so shorter side lists don't break it, while the daily list indexes its lists directly.
 * parseResponse stores the reply for parseResult.
 */
package com.zalvelio.sportwatch.ble.action2;

import static com.zalvelio.sportwatch.ble.util.BleUtils.int2Byte;

import com.zalvelio.protocbuf.entity.DeviceCommon.CommonBoolPull;
import com.zalvelio.protocbuf.entity.Weather;
import com.zalvelio.protocbuf.entity.Weather.WeatherPushNew;
import com.zalvelio.protocbuf.entity.Weather.WeatherPushNew.Builder;
import com.zalvelio.sportwatch.ble.entity.WeatherEntity;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

/**
 * 天气推送
 */
public class WeatherPushAction extends BaseE2Action<Boolean> {

    private CommonBoolPull response;
    private WeatherEntity weather;
    /**
     * Both extras default to off and are set only through create.
     */
    private boolean includePressure = false;
    private boolean includeSunRise = false;

    private WeatherPushAction() {}

    public static WeatherPushAction create(WeatherEntity weather, boolean includePressure, boolean includeSunRise) {
        WeatherPushAction action = new WeatherPushAction();
        action.includePressure = includePressure;
        action.includeSunRise = includeSunRise;
        action.weather = weather;
        return action;
    }

    @Override
    public void parseResponse(byte[] body) throws InvalidProtocolBufferException {
        response = CommonBoolPull.parseFrom(body);
    }

    @Override
    public byte[] buildRequest() {
        // The current temperatures go into one three-byte field in the order current, day minimum,
        // day maximum.
        byte[] temp = {
                int2Byte(weather.getDayTemp()),
                int2Byte(weather.getDayMinTemp()),
                int2Byte(weather.getDayMaxTemp())};
        Builder builder = WeatherPushNew.newBuilder();
        builder.setCity(weather.getCityName())
                .setAqi(weather.getAirQuality())
                .setWeather(weather.getWeatherState())
                .setAltitude(weather.getAltitude())
                .setIcon(weather.getIcon())
                .setTemp(ByteString.copyFrom(temp));
        List<Integer> hoursTemp = weather.getHoursTemp();
        List<String> hoursWeatherState = weather.getHoursWeatherState();
        List<Integer> hoursIcon = weather.getHoursIcon();
        List<Integer> hoursPres = weather.getHoursPres();
        // The hourly count follows hoursTemp alone. For example, 3 temperatures with 2 icons gives
        // a third hour with icon 0, and with an empty weather string if its state is missing.
        for (int i = 0; i < hoursTemp.size(); i++) {
            byte[] t = {int2Byte(intAt(hoursTemp, i))};
            Weather.HourlyWeatherNew.Builder hourlyBuilder = Weather.HourlyWeatherNew
                    .newBuilder()
                    .setWeather(stringAt(hoursWeatherState, i))
                    .setIcon(intAt(hoursIcon, i))
                    .setTemp(ByteString.copyFrom(t));
            // Pressure is sent only when requested, so hoursPres is not read otherwise.
            if (includePressure) {
                hourlyBuilder.setPressure(intAt(hoursPres, i));
            }
            builder.addHourlyList(hourlyBuilder);
        }
        List<Integer> future5DayMaxTemp = weather.getFuture5DayMaxTemp();
        List<Integer> future5DayMinTemp = weather.getFuture5DayMinTemp();
        List<String> future5DayWeatherState = weather.getFuture5DayWeatherState();
        List<Integer> future5DayWeatherStateIcon = weather.getFuture5DayWeatherStateIcon();
        // The daily count follows the maximum-temperature list, and the other three lists are read
        // with get, so each must be at least as long. Each day's two-byte temp holds the minimum,
        // then the maximum.
        for (int i = 0; i < future5DayMaxTemp.size(); i++) {
            byte[] t = {int2Byte(future5DayMinTemp.get(i)), int2Byte(future5DayMaxTemp.get(i))};
            builder.addDailyList(Weather.DailyWeatherNew.newBuilder().setWeather(future5DayWeatherState.get(i)).setIcon(future5DayWeatherStateIcon.get(i)).setTemp(ByteString.copyFrom(t)));
        }
        if(includeSunRise){
            builder.setSunRise(Weather.SunRise.newBuilder().setSunRise(weather.getEzonSunRise()).setSunSet(weather.getEzonSunSet()));
        }
        return builder.build().toByteArray();
    }

    /**
     * Returns "" for a null list or an index past its end.
     */
    private String stringAt(List<String> hoursWeatherState, int i) {
        if (hoursWeatherState == null || i >= hoursWeatherState.size()) {
            return "";
        }
        return hoursWeatherState.get(i);
    }

    /**
     * Pads the same way as stringAt, with 0 as the filler.
     */
    private int intAt(List<Integer> list, int i) {
        if (list == null || i >= list.size()) {
            return 0;
        }
        return list.get(i);
    }

    @Override
    public int getCmdId() {
        return 22;
    }

    @Override
    protected Boolean parseResult() {
        if (response != null) {
            return response.getIsSuc();
        }
        return false;
    }
}
