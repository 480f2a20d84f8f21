package app.di;

import app.remote.LocationApi;
import app.remote.LocationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLocationApiFactory implements Factory<LocationApi> {
  public static LocationApi create(LocationProvider locationProvider) {
    return Preconditions.checkNotNullFromProvides(DensityUtil.provideLocationApi(locationProvider));
  }
}
