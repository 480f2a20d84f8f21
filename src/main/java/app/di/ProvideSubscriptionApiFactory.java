/*
 * Dagger factory for SubscriptionApi that feeds its stored SubscriptionApiImpl to
 * AppModule.provideSubscriptionApi whenever get() is called.
 */
package app.di;

import app.remote.SubscriptionApi;
import app.remote.SubscriptionApiImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideSubscriptionApiFactory implements Factory<SubscriptionApi> {
  /**
   * Held as a concrete instance, so all calls hand the module this same impl.
   */
  private final SubscriptionApiImpl subscriptionApiImpl;

  public ProvideSubscriptionApiFactory(SubscriptionApiImpl subscriptionApiImpl) {
    this.subscriptionApiImpl = subscriptionApiImpl;
  }

  @Override
  public SubscriptionApi get() {
    return create(subscriptionApiImpl);
  }

  public static SubscriptionApi create(SubscriptionApiImpl subscriptionApiImpl) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideSubscriptionApi(subscriptionApiImpl));
  }
}
