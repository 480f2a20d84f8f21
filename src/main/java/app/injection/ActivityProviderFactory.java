/*
 * Dagger factory that supplies the host activity of a ScanFragment as a MainNavigationListener.
 * Each get() fetches the fragment from its provider and casts that fragment's activity through
 * ActivityAccessor. A null result is rejected by Dagger's precondition check.
 */
package app.injection;

import app.scan.ScanFragment;

import app.shop.MainNavigationListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityProviderFactory implements Factory<MainNavigationListener> {
  private final Provider<ScanFragment> fragmentProvider;

  public ActivityProviderFactory(Provider<ScanFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MainNavigationListener get() {
    return provideActivity(fragmentProvider.get());
  }
  public static MainNavigationListener provideActivity(ScanFragment fragment) {
    // Fails with an exception when the fragment has no activity, for example when it is not
    // attached. An activity that does not implement MainNavigationListener fails earlier, at the
    // cast.
    return Preconditions.checkNotNullFromProvides(
    		ActivityAccessor.getHostActivity(fragment));
  }
}
