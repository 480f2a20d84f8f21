package com.torlera.core.models.services;

import java.util.List;

/**
 * Current weather as the weather service returns it: the temperature in Kelvin under main, and
 * icon codes under weather.
 */
public class WeatherModel {
    private Main main;
    private List<Weather> weather;

    public Main getMain() {
        return main;
    }

    public List<Weather> getWeather() {
        return weather;
    }

    public static class Main {
        private Double temp;

        public Double getTemp() {
            return temp;
        }
    }

    public static class Weather {
        private String icon;

        public String getIcon() {
            return icon;
        }
    }
}
