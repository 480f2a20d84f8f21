package app.di;

import app.remote.CartService;
import app.remote.CartServiceImpl;
import ve.c_2;
import ve.e_2;

public final class ProvideCartServiceFactory implements c_2<CartService> {
  public static CartService create(CartServiceImpl cartServiceImpl) {
    return e_2.e(DensityUtil.provideCartService(cartServiceImpl));
  }
}
