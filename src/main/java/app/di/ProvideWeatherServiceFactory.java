/*
 * Dagger factory for WeatherService that passes its one stored WeatherServiceImpl to
 * AppModule.provideWeatherService whenever get() runs.
 */
package app.di;

import app.remote.WeatherService;
import app.remote.WeatherServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideWeatherServiceFactory implements Factory<WeatherService> {
  /**
   * Not wrapped in a Provider, so every get() hands the module this same impl.
   */
  private final WeatherServiceImpl weatherServiceImpl;

  public ProvideWeatherServiceFactory(WeatherServiceImpl weatherServiceImpl) {
    this.weatherServiceImpl = weatherServiceImpl;
  }

  @Override
  public WeatherService get() {
    return create(weatherServiceImpl);
  }

  public static WeatherService create(WeatherServiceImpl weatherServiceImpl) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideWeatherService(weatherServiceImpl));
  }
}
