/*
 * Dagger factory for LocationApi that feeds its stored app.remote LocationProvider to
 * AppModule.provideLocationApi on each get().
 */
package app.di;

import app.remote.LocationApi;
import app.remote.LocationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideLocationApiFactory implements Factory<LocationApi> {
  /**
   * A fixed instance, not a Provider, so every call reuses it.
   */
  private final LocationProvider locationProvider;

  public ProvideLocationApiFactory(LocationProvider locationProvider) {
    this.locationProvider = locationProvider;
  }

  @Override
  public LocationApi get() {
    return create(locationProvider);
  }

  public static LocationApi create(LocationProvider locationProvider) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideLocationApi(locationProvider));
  }
}
