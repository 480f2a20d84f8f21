/*
 * Dagger factory for CartRepository; get() draws a CartDao from the stored provider and routes it
 * through AppModule.provideCartRepository.
 */
package app.di;

import app.analytics.CartDao;
import app.contracts.CartRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import di.AppModule;

public final class ProvideCartRepositoryFactory implements Factory<CartRepository> {
  private final Provider<CartDao> provider;

  public ProvideCartRepositoryFactory(Provider<CartDao> provider) {
    this.provider = provider;
  }

  /**
   * Wraps the provider without resolving it, so no dao is obtained until get() runs.
   */
  public static ProvideCartRepositoryFactory create(Provider<CartDao> provider) {
    return new ProvideCartRepositoryFactory(provider);
  }

  public static CartRepository provide(CartDao cartDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideCartRepository(cartDao));
  }

  @Override
  public CartRepository get() {
    return provide(provider.get());
  }
}
