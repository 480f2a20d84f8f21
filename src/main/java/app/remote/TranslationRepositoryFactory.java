package app.remote;

import app.shop.TranslationListener;

import app.contracts.SecureStorage;

import di.Provider;

import inject.DependencyProvider;

/**
 * Each get() builds a new repository from the current providers.
 */
public final class TranslationRepositoryFactory implements Provider<TranslationRepository> {
  private final DependencyProvider<ApiClient> apiProvider;

  private final DependencyProvider<SecureStorage> prefsProvider;

  private final DependencyProvider<TranslationListener> translationManagerProvider;

  public TranslationRepositoryFactory(
      DependencyProvider<ApiClient> apiProvider,
      DependencyProvider<SecureStorage> prefsProvider,
      DependencyProvider<TranslationListener> translationManagerProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.translationManagerProvider = translationManagerProvider;
  }

  @Override
  public TranslationRepository get() {
    // Dependencies are resolved on every call, not once.
    return newInstance(apiProvider.get(), prefsProvider.get(), translationManagerProvider.get());
  }

  public static TranslationRepositoryFactory create(
      DependencyProvider<ApiClient> apiProvider,
      DependencyProvider<SecureStorage> prefsProvider,
      DependencyProvider<TranslationListener> translationManagerProvider) {
    return new TranslationRepositoryFactory(
        apiProvider, prefsProvider, translationManagerProvider);
  }

  /**
   * Constructs the repository directly, without providers.
   */
  public static TranslationRepository newInstance(ApiClient api, SecureStorage prefs,
      TranslationListener translationManager) {
    return new TranslationRepository(api, prefs, translationManager);
  }
}
