package app.di;

import app.remote.LocationApi;
import app.remote.LocationProvider;
import ve.c_2;
import ve.e_2;

public final class ProvideLocationApiFactory implements c_2<LocationApi> {
  public static LocationApi create(LocationProvider locationProvider) {
    return e_2.e(DensityUtil.provideLocationApi(locationProvider));
  }
}
