package app.di;

import app.remote.LastViewedListener;
import app.remote.LastViewedStore;
import ve.c_2;
import ve.e_2;

public final class ProvideLastViewedListenerFactory implements c_2<LastViewedListener> {
  public static LastViewedListener create(LastViewedStore lastViewedStore) {
    return e_2.e(DensityUtil.provideLastViewedListener(lastViewedStore));
  }
}
