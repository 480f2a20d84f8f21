package app.di;

import app.contracts.PreferenceStore;
import ve.c_2;
import ve.e_2;
import xg.a_2;

public final class ProvidePreferenceStoreFactory implements c_2<PreferenceStore> {
  private final a_2<app.analytics.PreferenceStore> provider;

  public ProvidePreferenceStoreFactory(a_2<app.analytics.PreferenceStore> provider) {
    this.provider = provider;
  }

  public static ProvidePreferenceStoreFactory create(a_2<app.analytics.PreferenceStore> provider) {
    return new ProvidePreferenceStoreFactory(provider);
  }

  public static PreferenceStore provide(app.analytics.PreferenceStore preferenceStore) {
    return e_2.e(DensityUtil.providePreferenceStore(preferenceStore));
  }

  @Override
  public PreferenceStore get() {
    return provide(provider.get());
  }
}
