package app.di;

import app.remote.WeatherService;
import app.remote.WeatherServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideWeatherServiceFactory implements Factory<WeatherService> {
  public static WeatherService create(WeatherServiceImpl weatherServiceImpl) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideWeatherService(weatherServiceImpl));
  }
}
