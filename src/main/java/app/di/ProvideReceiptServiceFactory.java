/*
 * Dagger factory for ReceiptService that hands its stored ReceiptServiceImpl to
 * AppModule.provideReceiptService whenever get() runs.
 */
package app.di;

import app.remote.ReceiptService;
import app.remote.ReceiptServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideReceiptServiceFactory implements Factory<ReceiptService> {
  /**
   * A concrete instance rather than a Provider, so every get() passes this same impl.
   */
  private final ReceiptServiceImpl receiptServiceImpl;

  public ProvideReceiptServiceFactory(ReceiptServiceImpl receiptServiceImpl) {
    this.receiptServiceImpl = receiptServiceImpl;
  }

  @Override
  public ReceiptService get() {
    return create(receiptServiceImpl);
  }

  public static ReceiptService create(ReceiptServiceImpl receiptServiceImpl) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideReceiptService(receiptServiceImpl));
  }
}
