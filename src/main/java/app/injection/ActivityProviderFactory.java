package app.injection;

import app.scan2.ScanFragment;

import app.shop.MainNavigationListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProviderFactory implements Factory<MainNavigationListener> {
  /**
   * Passes the host activity of the given ScanFragment, taken through ActivityAccessor.
   */
  public static MainNavigationListener provideActivity(ScanFragment fragment) {
    return Preconditions.checkNotNullFromProvides(
    		ActivityAccessor.getHostActivity(fragment));
  }
}
