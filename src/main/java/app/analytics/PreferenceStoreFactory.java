/*
 * Dagger factory for PreferenceStore: each get call runs the no-argument constructor and then sets
 * the Context through PreferenceStoreInjector, giving a new instance every time.
 */
package app.analytics;

import android.content.Context;

public final class PreferenceStoreFactory implements dagger.internal.Factory<PreferenceStore> {
  private final javax.inject.Provider<Context> contextProvider;

  public PreferenceStoreFactory(
          javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PreferenceStoreFactory create(
          javax.inject.Provider<Context> contextProvider) {
    return new PreferenceStoreFactory(contextProvider);
  }



      public static PreferenceStore newInstance() {
        return new PreferenceStore();
      }

  @Override
  public PreferenceStore get() {
    // The constructor receives no Context, so without the injector step get and put would call
    // getSharedPreferences on a null context.
    PreferenceStore instance = newInstance();
    PreferenceStoreInjector.injectContext(instance, contextProvider.get());
    return instance;
  }
}
