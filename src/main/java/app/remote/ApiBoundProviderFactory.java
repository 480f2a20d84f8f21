package app.remote;

import di.Provider;

import inject.DependencyProvider;

/**
 * Builds a new RecommendationServiceImpl on every get(), using the ApiClient the provider
 * currently supplies.
 */
public final class ApiBoundProviderFactory implements Provider<RecommendationServiceImpl> {
  private final DependencyProvider<ApiClient> apiProvider;

  public ApiBoundProviderFactory(DependencyProvider<ApiClient> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RecommendationServiceImpl get() {
    return newInstance(apiProvider.get());
  }

  public static ApiBoundProviderFactory create(DependencyProvider<ApiClient> apiProvider) {
    return new ApiBoundProviderFactory(apiProvider);
  }

  /**
   * Constructs the service directly from an ApiClient, without going through a provider.
   */
  public static RecommendationServiceImpl newInstance(ApiClient api) {
    return new RecommendationServiceImpl(api);
  }
}
