package app.injection;

import app.scan2.ScanFragment;

import app.shop.MainNavigationListener;

import ve.c_2;
import ve.e_2;

public final class ActivityProviderFactory implements c_2<MainNavigationListener> {
  /**
   * Passes the host activity of the given ScanFragment, taken through ActivityAccessor.
   */
  public static MainNavigationListener provideActivity(ScanFragment fragment) {
    return e_2.e(
    		ActivityAccessor.getHostActivity(fragment));
  }
}
