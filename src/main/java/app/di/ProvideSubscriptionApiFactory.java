package app.di;

import app.remote.SubscriptionApi;
import app.remote.SubscriptionApi2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideSubscriptionApiFactory implements Factory<SubscriptionApi> {
  private final SubscriptionApi2 subscriptionApi2;

  public ProvideSubscriptionApiFactory(SubscriptionApi2 subscriptionApi2) {
    this.subscriptionApi2 = subscriptionApi2;
  }

  @Override
  public SubscriptionApi get() {
    return create(subscriptionApi2);
  }

  public static SubscriptionApi create(SubscriptionApi2 subscriptionApi2) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideSubscriptionApi(subscriptionApi2));
  }
}
