/*
 * Dagger factory that builds a new SharedPrefsStore from the Context its provider supplies.
 * newInstance lets generated code construct one directly.
 */
package app.sylarix.ui;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SharedPrefsStoreFactory implements Factory<SharedPrefsStore> {
  private final Provider<Context> contextProvider;

  public SharedPrefsStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefsStore get() {
    // Nothing is cached, so each call creates a fresh store.
    return newInstance(contextProvider.get());
  }

  public static SharedPrefsStoreFactory create(Provider<Context> contextProvider) {
    return new SharedPrefsStoreFactory(contextProvider);
  }

  public static SharedPrefsStore newInstance(Context context) {
    return new SharedPrefsStore(context);
  }
}
