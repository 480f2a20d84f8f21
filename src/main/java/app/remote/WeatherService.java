/*
 * Declares one reactive call that fetches a weather model.
 */
package app.remote;

import com.torlera.core.models.services.WeatherModel;

import io.reactivex.rxjava3.core.Observable;

public interface WeatherService {
    Observable<WeatherModel> fetchWeather();
}
