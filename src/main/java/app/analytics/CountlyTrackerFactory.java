/*
 * Dagger factory for CountlyTracker: each get() pulls a fresh Context and GdprRepository from the
 * two providers and builds a new tracker through newInstance, so no instance is cached here. The
 * static create and newInstance let generated code build the factory, or a tracker, without a
 * provider.
 */
package app.analytics;

import android.content.Context;

import app.remote.GdprRepository;

public final class CountlyTrackerFactory implements dagger.internal.Factory<CountlyTracker> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<GdprRepository> configProvider;

  public CountlyTrackerFactory(
          javax.inject.Provider<Context> contextProvider,
          javax.inject.Provider<GdprRepository> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  public static CountlyTrackerFactory create(
          javax.inject.Provider<Context> contextProvider,
          javax.inject.Provider<GdprRepository> configProvider) {
    return new CountlyTrackerFactory(contextProvider, configProvider);
  }

  public static CountlyTracker newInstance(Context context, GdprRepository config) {
    return new CountlyTracker(context, config);
  }

  @Override
  public CountlyTracker get() {
    return newInstance(contextProvider.get(), configProvider.get());
  }
}
