package app.di;

import app.remote.WeatherService;
import app.remote.WeatherServiceImpl;
import ve.c_2;
import ve.e_2;

public final class ProvideWeatherServiceFactory implements c_2<WeatherService> {
  public static WeatherService create(WeatherServiceImpl weatherServiceImpl) {
    return e_2.e(DensityUtil.provideWeatherService(weatherServiceImpl));
  }
}
