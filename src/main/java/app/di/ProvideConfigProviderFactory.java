/*
 * Dagger factory that derives ConfigProvider from RemoteConfigRepository: get() resolves the
 * repository from its provider and calls AppModule.provideConfigProvider.
 */
package app.di;

import app.remote.ConfigProvider;
import app.remote.RemoteConfigRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import di.AppModule;

public final class ProvideConfigProviderFactory implements Factory<ConfigProvider> {
  private final Provider<RemoteConfigRepository> provider;

  public ProvideConfigProviderFactory(Provider<RemoteConfigRepository> provider) {
    this.provider = provider;
  }

  /**
   * Only stores the provider; the repository is not looked up until get().
   */
  public static ProvideConfigProviderFactory create(Provider<RemoteConfigRepository> provider) {
    return new ProvideConfigProviderFactory(provider);
  }

  /**
   * Callable with a repository already in hand; a null result from the module method throws
   * NullPointerException.
   */
  public static ConfigProvider provide(RemoteConfigRepository remoteConfigRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideConfigProvider(remoteConfigRepository));
  }

  @Override
  public ConfigProvider get() {
    return provide(provider.get());
  }
}
