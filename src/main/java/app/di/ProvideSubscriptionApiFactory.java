package app.di;

import app.remote.SubscriptionApi;
import app.remote.SubscriptionApi2;
import ve.c_2;
import ve.e_2;

public final class ProvideSubscriptionApiFactory implements c_2<SubscriptionApi> {
  public static SubscriptionApi create(SubscriptionApi2 subscriptionApi2) {
    return e_2.e(DensityUtil.provideSubscriptionApi(subscriptionApi2));
  }
}
