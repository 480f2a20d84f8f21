package app.analytics;

import android.content.Context;

import app.remote.GdprRepository;

/**
 * Produces a CountlyTracker. Each get() builds a new one from the current context and
 * GdprRepository values, and newInstance builds one without a factory.
 */
public final class ContextServiceFactory implements ve.c_2<CountlyTracker> {
  private final xg.a_2<Context> contextProvider;

  private final xg.a_2<GdprRepository> configProvider;

  public ContextServiceFactory(
          xg.a_2<Context> contextProvider,
          xg.a_2<GdprRepository> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  public static ContextServiceFactory create(
          xg.a_2<Context> contextProvider,
          xg.a_2<GdprRepository> configProvider) {
    return new ContextServiceFactory(contextProvider, configProvider);
  }

  public static CountlyTracker newInstance(Context context, GdprRepository config) {
    return new CountlyTracker(context, config);
  }

  @Override
  public CountlyTracker get() {
    return newInstance(contextProvider.get(), configProvider.get());
  }
}
