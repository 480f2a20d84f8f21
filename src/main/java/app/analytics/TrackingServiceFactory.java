/*
 * Dagger factory for TrackingService that builds a new instance on each get call from three
 * providers. Only the Context goes through the constructor. The crash reporter and the legacy
 * tracker are passed to ObjectFieldInjector after construction.
 */
package app.analytics;

import android.content.Context;

import app.shop.MessageView;
import app.contracts.CrashlyticsLogger;

public final class TrackingServiceFactory implements dagger.internal.Factory<TrackingService> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<CrashlyticsLogger> crashReporterProvider;

  private final javax.inject.Provider<MessageView> legacyTrackerProvider;

  public TrackingServiceFactory(
          javax.inject.Provider<Context> contextProvider,
          javax.inject.Provider<CrashlyticsLogger> crashReporterProvider,
          javax.inject.Provider<MessageView> legacyTrackerProvider) {
    this.contextProvider = contextProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.legacyTrackerProvider = legacyTrackerProvider;
  }

  public static TrackingServiceFactory create(
          javax.inject.Provider<Context> contextProvider,
          javax.inject.Provider<CrashlyticsLogger> crashReporterProvider,
          javax.inject.Provider<MessageView> legacyTrackerProvider) {
    return new TrackingServiceFactory(contextProvider, crashReporterProvider, legacyTrackerProvider);
  }

  public static TrackingService newInstance(Context context) {
    return new TrackingService(context);
  }

  @Override
  public TrackingService get() {
    // newInstance alone leaves the @Inject fields crashReporter and legacyTracker unset, and
    // trackEventWithValue calls both without a null check. The two calls below give the instance
    // the results of their providers before it is returned.
    TrackingService instance = newInstance(contextProvider.get());
    ObjectFieldInjector.injectCrashReporter(instance, crashReporterProvider.get());
    ObjectFieldInjector.injectLegacyTracker(instance, legacyTrackerProvider.get());

    return instance;
  }
}
