/*
 * Dagger factory for TranslationRepository. It holds providers for the API client, secure storage
 * and translation listener, resolves each one on every get and builds a new repository. create and
 * newInstance expose the same construction statically.
 */
package app.remote;

import app.shop.TranslationListener;

import app.contracts.SecureStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslationRepositoryFactory implements Factory<TranslationRepository> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<SecureStorage> prefsProvider;

  private final Provider<TranslationListener> translationManagerProvider;

  public TranslationRepositoryFactory(
      Provider<ApiClient> apiProvider,
      Provider<SecureStorage> prefsProvider,
      Provider<TranslationListener> translationManagerProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.translationManagerProvider = translationManagerProvider;
  }

  @Override
  public TranslationRepository get() {
    // Each get asks every provider again, so repositories share collaborators only if the
    // providers return the same objects.
    return newInstance(apiProvider.get(), prefsProvider.get(), translationManagerProvider.get());
  }

  public static TranslationRepositoryFactory create(
      Provider<ApiClient> apiProvider,
      Provider<SecureStorage> prefsProvider,
      Provider<TranslationListener> translationManagerProvider) {
    return new TranslationRepositoryFactory(
        apiProvider, prefsProvider, translationManagerProvider);
  }

  public static TranslationRepository newInstance(ApiClient api, SecureStorage prefs,
      TranslationListener translationManager) {
    return new TranslationRepository(api, prefs, translationManager);
  }
}
