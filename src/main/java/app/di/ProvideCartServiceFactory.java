package app.di;

import app.remote.CartService;
import app.remote.CartServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideCartServiceFactory implements Factory<CartService> {
  public static CartService create(CartServiceImpl cartServiceImpl) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideCartService(cartServiceImpl));
  }
}
