/*
 * Dagger factory that builds a FirebaseEventTracker by passing a FirebaseAnalyticsTracker into
 * AppModule.provideFirebaseEventTracker. get pulls the tracker from its provider on each call, and
 * the static provide lets generated code call the module directly. A null module result becomes a
 * NullPointerException.
 */
package app.di;

import app.analytics.FirebaseAnalyticsTracker;
import app.contracts.FirebaseEventTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import di.AppModule;

public final class ProvideFirebaseEventTrackerFactory implements Factory<FirebaseEventTracker> {
  private final Provider<FirebaseAnalyticsTracker> provider;

  public ProvideFirebaseEventTrackerFactory(Provider<FirebaseAnalyticsTracker> provider) {
    this.provider = provider;
  }

  public static ProvideFirebaseEventTrackerFactory create(
      Provider<FirebaseAnalyticsTracker> provider) {
    return new ProvideFirebaseEventTrackerFactory(provider);
  }

  public static FirebaseEventTracker provide(FirebaseAnalyticsTracker firebaseAnalyticsTracker) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideFirebaseEventTracker(firebaseAnalyticsTracker));
  }

  @Override
  public FirebaseEventTracker get() {
    return provide(provider.get());
  }
}
