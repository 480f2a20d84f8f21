package app.di;

import app.remote.ConfigProvider;
import app.remote.RemoteConfigRepository;
import ve.c_2;
import ve.e_2;
import xg.a_2;

public final class ProvideConfigProviderFactory implements c_2<ConfigProvider> {
  private final a_2<RemoteConfigRepository> provider;

  public ProvideConfigProviderFactory(a_2<RemoteConfigRepository> provider) {
    this.provider = provider;
  }

  public static ProvideConfigProviderFactory create(a_2<RemoteConfigRepository> provider) {
    return new ProvideConfigProviderFactory(provider);
  }

  public static ConfigProvider provide(RemoteConfigRepository remoteConfigRepository) {
    return e_2.e(DensityUtil.provideConfigProvider(remoteConfigRepository));
  }

  @Override
  public ConfigProvider get() {
    return provide(provider.get());
  }
}
