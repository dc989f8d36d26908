/*
 * Immutable weather snapshot, passed in through one constructor and read back through getters.
 * valid() is the only check the class makes. The lists are kept by reference, so a change the
 * caller makes to a list after construction shows through this entity.
 */
package com.zalvelio.sportwatch.ble.entity;

import java.util.List;

/**
 * 天气: today, 24 hours and the next 5 days. Temperatures are whole degrees Celsius.
 */
public class WeatherEntity {
    private String cityName;
    private String weatherState;
    /** 空气质量指数 */
    private int airQuality;
    private int icon;
    /** 海拔, 米 */
    private int altitude;
    private int dayTemp;
    private int dayMinTemp;
    private int dayMaxTemp;
    private List<String> hoursWeatherState;
    private List<Integer> hoursTemp;
    private List<Integer> hoursIcon;
    /** 每小时气压 */
    private List<Integer> hoursPres;
    private List<String> future5DayWeatherState;
    private List<Integer> future5DayWeatherStateIcon;
    private List<Integer> future5DayMinTemp;
    private List<Integer> future5DayMaxTemp;
    /** 日出, 日落: HHmm */
    private String ezonSunRise;
    private String ezonSunSet;

    /**
     * Takes 18 arguments in field order. Each list is assigned directly without being copied, and
     * nothing is validated until valid() is called.
     */
    public WeatherEntity(String cityName, String weatherState, int airQuality, int icon, int altitude,
                         int dayTemp, int dayMinTemp, int dayMaxTemp,
                         List<String> hoursWeatherState, List<Integer> hoursTemp, List<Integer> hoursIcon, List<Integer> hoursPres,
                         List<String> future5DayWeatherState, List<Integer> future5DayWeatherStateIcon,
                         List<Integer> future5DayMinTemp, List<Integer> future5DayMaxTemp,
                         String ezonSunRise, String ezonSunSet) {
        this.cityName = cityName;
        this.weatherState = weatherState;
        this.airQuality = airQuality;
        this.icon = icon;
        this.altitude = altitude;
        this.dayTemp = dayTemp;
        this.dayMinTemp = dayMinTemp;
        this.dayMaxTemp = dayMaxTemp;
        this.hoursWeatherState = hoursWeatherState;
        this.hoursTemp = hoursTemp;
        this.hoursIcon = hoursIcon;
        this.hoursPres = hoursPres;
        this.future5DayWeatherState = future5DayWeatherState;
        this.future5DayWeatherStateIcon = future5DayWeatherStateIcon;
        this.future5DayMinTemp = future5DayMinTemp;
        this.future5DayMaxTemp = future5DayMaxTemp;
        this.ezonSunRise = ezonSunRise;
        this.ezonSunSet = ezonSunSet;
    }

    /**
     * True when both weather pushes can be built from it: the texts are set, the hourly states and
     * temperatures are there, and each of the five-day lists has one entry per day.
     */
    public boolean valid() {
        // hoursPres, ezonSunRise and ezonSunSet are not tested here, so any of them can still be
        // null when this returns true. The hourly lists are also not compared in length with each
        // other.
        if (cityName == null || weatherState == null || hoursWeatherState == null || hoursTemp == null
                || hoursIcon == null || future5DayWeatherState == null || future5DayWeatherStateIcon == null
                || future5DayMinTemp == null || future5DayMaxTemp == null) {
            return false;
        }
        // The max-temperature list sets the day count, and the other three lists must match it.
        // Example: 5 max, 5 min, 5 states but 4 icons gives false. The count is not required to be
        // 5, so four lists of 3 entries each also pass.
        int days = future5DayMaxTemp.size();
        return future5DayMinTemp.size() == days && future5DayWeatherState.size() == days
                && future5DayWeatherStateIcon.size() == days;
    }

    public String getCityName() {
        return cityName;
    }

    public String getWeatherState() {
        return weatherState;
    }

    public int getAirQuality() {
        return airQuality;
    }

    public int getIcon() {
        return icon;
    }

    public int getAltitude() {
        return altitude;
    }

    public int getDayTemp() {
        return dayTemp;
    }

    public int getDayMinTemp() {
        return dayMinTemp;
    }

    public int getDayMaxTemp() {
        return dayMaxTemp;
    }

    /**
     * This getter and the other list getters return the stored lists themselves, not copies. Edits
     * made through them change this entity and what valid() sees.
     */
    public List<String> getHoursWeatherState() {
        return hoursWeatherState;
    }

    public List<Integer> getHoursTemp() {
        return hoursTemp;
    }

    public List<Integer> getHoursIcon() {
        return hoursIcon;
    }

    public List<Integer> getHoursPres() {
        return hoursPres;
    }

    public List<String> getFuture5DayWeatherState() {
        return future5DayWeatherState;
    }

    public List<Integer> getFuture5DayWeatherStateIcon() {
        return future5DayWeatherStateIcon;
    }

    public List<Integer> getFuture5DayMinTemp() {
        return future5DayMinTemp;
    }

    public List<Integer> getFuture5DayMaxTemp() {
        return future5DayMaxTemp;
    }

    public String getEzonSunRise() {
        return ezonSunRise;
    }

    public String getEzonSunSet() {
        return ezonSunSet;
    }
}
