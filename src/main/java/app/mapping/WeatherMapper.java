/*
 * Turns a weather service model into a display item with a localized Celsius temperature and an
 * icon image URL. Each field is set only when its source data is present, so either one may stay
 * unset.
 */
package app.mapping;

import app.functions.Mapper;
import app.shop.Localizer;
import com.torlera.core.models.services.WeatherModel;
import com.torlera.core.models.views.WeatherDisplayItem;

import java.text.MessageFormat;
import java.util.Locale;
import javax.inject.Inject;

public class WeatherMapper implements Mapper<WeatherModel, WeatherDisplayItem> {
    @Inject
    public WeatherMapper() {
    }


    @Override
    public WeatherDisplayItem apply(WeatherModel response) {
        WeatherDisplayItem item = new WeatherDisplayItem();

        if (response.getMain() != null && response.getMain().getTemp() != null) {
            // The value is converted from Kelvin to whole degrees Celsius, despite its variable
            // name. For example, 293.4 - 273.15 = 20.25, which is formatted as "20".
            String temperatureKelvins = String.format(Locale.getDefault(), "%.0f", (response.getMain().getTemp() - 273.15));
            // The rounded number is put into the localized temperature pattern as its {0}
            // argument.
            item.setTemp(MessageFormat.format(Localizer.getString("dashboard_weather_celsius"), temperatureKelvins));
        }

        // Each step of the chain is checked for null, and the list for emptiness, before the first
        // entry's icon code is put into the icon image URL template.
        if (response.getWeather() != null && !response.getWeather().isEmpty() && response.getWeather().get(0) != null && response.getWeather().get(0).getIcon() != null) {
            item.setIcon(MessageFormat.format("https://openweathermap.org/img/w/{0}.png", response.getWeather().get(0).getIcon()));
        }

        return item;
    }
}
