/*
 * Dagger factory that builds SyncService from a stored TranslationRepository by calling
 * AppModule.provideSyncService on each get().
 */
package app.di;

import app.remote.SyncService;
import app.remote.TranslationRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideSyncServiceFactory implements Factory<SyncService> {
  /**
   * A fixed instance rather than a Provider, so every get() passes this same repository.
   */
  private final TranslationRepository translationRepository;

  public ProvideSyncServiceFactory(TranslationRepository translationRepository) {
    this.translationRepository = translationRepository;
  }

  @Override
  public SyncService get() {
    return create(translationRepository);
  }

  public static SyncService create(TranslationRepository translationRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideSyncService(translationRepository));
  }
}
