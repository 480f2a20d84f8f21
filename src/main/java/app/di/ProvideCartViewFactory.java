/*
 * Dagger factory for CartView, built by AppModule.provideCartView from a TrackingService drawn
 * from the stored provider on each get().
 */
package app.di;

import app.analytics.TrackingService;
import app.remote.CartView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import di.AppModule;

public final class ProvideCartViewFactory implements Factory<CartView> {
  private final Provider<TrackingService> provider;

  public ProvideCartViewFactory(Provider<TrackingService> provider) {
    this.provider = provider;
  }

  public static ProvideCartViewFactory create(Provider<TrackingService> provider) {
    return new ProvideCartViewFactory(provider);
  }

  /**
   * Direct entry that skips the provider; Preconditions turns a null module result into a
   * NullPointerException.
   */
  public static CartView provide(TrackingService trackingService) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideCartView(trackingService));
  }

  @Override
  public CartView get() {
    return provide(provider.get());
  }
}
