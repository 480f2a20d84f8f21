package app.di;

import app.remote.SyncService;
import app.remote.TranslationRepository;
import ve.c_2;
import ve.e_2;

public final class ProvideSyncServiceFactory implements c_2<SyncService> {
  public static SyncService create(TranslationRepository translationRepository) {
    return e_2.e(DensityUtil.provideSyncService(translationRepository));
  }
}
