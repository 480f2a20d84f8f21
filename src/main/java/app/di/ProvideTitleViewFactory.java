package app.di;

import app.analytics.FirebaseAnalyticsTracker;
import app.contracts.TitleView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import di.AppModule;

public final class ProvideTitleViewFactory implements Factory<TitleView> {
  private final Provider<FirebaseAnalyticsTracker> provider;

  public ProvideTitleViewFactory(Provider<FirebaseAnalyticsTracker> provider) {
    this.provider = provider;
  }

  public static ProvideTitleViewFactory create(
      Provider<FirebaseAnalyticsTracker> provider) {
    return new ProvideTitleViewFactory(provider);
  }

  public static TitleView provide(FirebaseAnalyticsTracker firebaseAnalyticsTracker) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideTitleView(firebaseAnalyticsTracker));
  }

  @Override
  public TitleView get() {
    return provide(provider.get());
  }
}
