package app.analytics;

import android.content.Context;

import app.shop.MessageView;
import app.contracts.StatusView;

public final class TrackingServiceFactory implements ve.c_2<TrackingService> {
  private final xg.a_2<Context> contextProvider;

  private final xg.a_2<StatusView> crashReporterProvider;

  private final xg.a_2<MessageView> legacyTrackerProvider;

  public TrackingServiceFactory(
          xg.a_2<Context> contextProvider,
          xg.a_2<StatusView> crashReporterProvider,
          xg.a_2<MessageView> legacyTrackerProvider) {
    this.contextProvider = contextProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.legacyTrackerProvider = legacyTrackerProvider;
  }

  public static TrackingServiceFactory create(
          xg.a_2<Context> contextProvider,
          xg.a_2<StatusView> crashReporterProvider,
          xg.a_2<MessageView> legacyTrackerProvider) {
    return new TrackingServiceFactory(contextProvider, crashReporterProvider, legacyTrackerProvider);
  }

  public static TrackingService newInstance(Context context) {
    return new TrackingService(context);
  }

  @Override
  public TrackingService get() {
    // The constructor does not set crashReporter or legacyTracker. trackEventWithValue uses both,
    // so an instance from newInstance alone throws NullPointerException on its first such event.
    TrackingService instance = newInstance(contextProvider.get());
    ObjectFieldInjector.injectCrashReporter(instance, crashReporterProvider.get());
    ObjectFieldInjector.injectLegacyTracker(instance, legacyTrackerProvider.get());

    return instance;
  }
}
