/*
 * Dagger factory producing CartService from a CartServiceImpl supplied by another Factory, via
 * AppModule.provideCartService.
 */
package app.di;

import app.remote.CartService;
import app.remote.CartServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideCartServiceFactory implements Factory<CartService> {
  /**
   * Held as a Dagger Factory rather than a plain Provider; each get() below asks it for an impl
   * again.
   */
  private final Factory<CartServiceImpl> cartServiceImplProvider;

  public ProvideCartServiceFactory(Factory<CartServiceImpl> cartServiceImplProvider) {
    this.cartServiceImplProvider = cartServiceImplProvider;
  }

  @Override
  public CartService get() {
    return create(cartServiceImplProvider.get());
  }

  public static CartService create(CartServiceImpl cartServiceImpl) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideCartService(cartServiceImpl));
  }
}
