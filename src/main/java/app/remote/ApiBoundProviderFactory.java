/*
 * Dagger factory that builds a RecommendationServiceImpl from an ApiClient. get resolves the
 * provider on every call, so each call yields a new instance, and newInstance lets callers
 * construct one directly.
 */
package app.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiBoundProviderFactory implements Factory<RecommendationServiceImpl> {
  private final Provider<ApiClient> apiProvider;

  public ApiBoundProviderFactory(Provider<ApiClient> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RecommendationServiceImpl get() {
    return newInstance(apiProvider.get());
  }

  public static ApiBoundProviderFactory create(Provider<ApiClient> apiProvider) {
    return new ApiBoundProviderFactory(apiProvider);
  }

  public static RecommendationServiceImpl newInstance(ApiClient api) {
    return new RecommendationServiceImpl(api);
  }
}
