package app.di;

import app.analytics.CartDao;
import app.contracts.CartRepository;
import ve.c_2;
import ve.e_2;
import xg.a_2;

public final class ProvideCartRepositoryFactory implements c_2<CartRepository> {
  private final a_2<CartDao> provider;

  public ProvideCartRepositoryFactory(a_2<CartDao> provider) {
    this.provider = provider;
  }

  public static ProvideCartRepositoryFactory create(a_2<CartDao> provider) {
    return new ProvideCartRepositoryFactory(provider);
  }

  public static CartRepository provide(CartDao cartDao) {
    return e_2.e(DensityUtil.provideCartRepository(cartDao));
  }

  @Override
  public CartRepository get() {
    return provide(provider.get());
  }
}
