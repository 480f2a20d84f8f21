package app.sylarix.ui;

import android.content.Context;

import ve.c_2;
import xg.a_2;

public final class SharedPrefsStoreFactory implements c_2<SharedPrefsStore> {
  private final a_2<Context> contextProvider;

  public SharedPrefsStoreFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefsStore get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPrefsStoreFactory create(a_2<Context> contextProvider) {
    return new SharedPrefsStoreFactory(contextProvider);
  }

  public static SharedPrefsStore newInstance(Context context) {
    return new SharedPrefsStore(context);
  }
}
