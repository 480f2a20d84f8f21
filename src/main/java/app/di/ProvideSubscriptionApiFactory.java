package app.di;

import app.remote.SubscriptionApi;
import app.remote.SubscriptionApi2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideSubscriptionApiFactory implements Factory<SubscriptionApi> {
  public static SubscriptionApi create(SubscriptionApi2 subscriptionApi2) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideSubscriptionApi(subscriptionApi2));
  }
}
