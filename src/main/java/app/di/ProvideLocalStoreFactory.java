/*
 * Dagger factory that exposes LocalStoreImpl as LocalStore, resolving the impl from its provider
 * and routing it through AppModule.provideLocalStore.
 */
package app.di;

import storage.LocalStore;
import storage.LocalStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import di.AppModule;

public final class ProvideLocalStoreFactory implements Factory<LocalStore> {
  private final Provider<LocalStoreImpl> provider;

  public ProvideLocalStoreFactory(Provider<LocalStoreImpl> provider) {
    this.provider = provider;
  }

  public static ProvideLocalStoreFactory create(Provider<LocalStoreImpl> provider) {
    return new ProvideLocalStoreFactory(provider);
  }

  /**
   * Usable without a factory instance; Preconditions rejects a null result from the module with
   * NullPointerException.
   */
  public static LocalStore provide(LocalStoreImpl localStoreImpl) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideLocalStore(localStoreImpl));
  }

  @Override
  public LocalStore get() {
    return provide(provider.get());
  }
}
