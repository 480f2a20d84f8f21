package app.di;

import app.analytics.TrackingService;
import app.contracts.CartView;
import ve.c_2;
import ve.e_2;
import xg.a_2;

public final class ProvideCartViewFactory implements c_2<CartView> {
  private final a_2<TrackingService> provider;

  public ProvideCartViewFactory(a_2<TrackingService> provider) {
    this.provider = provider;
  }

  public static ProvideCartViewFactory create(a_2<TrackingService> provider) {
    return new ProvideCartViewFactory(provider);
  }

  public static CartView provide(TrackingService trackingService) {
    return e_2.e(DensityUtil.provideCartView(trackingService));
  }

  @Override
  public CartView get() {
    return provide(provider.get());
  }
}
