package app.di;

import app.analytics.FirebaseAnalyticsTracker;
import app.contracts.TitleView;
import ve.c_2;
import ve.e_2;
import xg.a_2;

public final class ProvideTitleViewFactory implements c_2<TitleView> {
  private final a_2<FirebaseAnalyticsTracker> provider;

  public ProvideTitleViewFactory(a_2<FirebaseAnalyticsTracker> provider) {
    this.provider = provider;
  }

  public static ProvideTitleViewFactory create(
      a_2<FirebaseAnalyticsTracker> provider) {
    return new ProvideTitleViewFactory(provider);
  }

  public static TitleView provide(FirebaseAnalyticsTracker firebaseAnalyticsTracker) {
    return e_2.e(DensityUtil.provideTitleView(firebaseAnalyticsTracker));
  }

  @Override
  public TitleView get() {
    return provide(provider.get());
  }
}
