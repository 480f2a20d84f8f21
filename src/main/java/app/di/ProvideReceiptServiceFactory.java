package app.di;

import app.remote.ReceiptService;
import app.remote.ReceiptServiceImpl;
import ve.c_2;
import ve.e_2;

public final class ProvideReceiptServiceFactory implements c_2<ReceiptService> {
  public static ReceiptService create(ReceiptServiceImpl receiptServiceImpl) {
    return e_2.e(DensityUtil.provideReceiptService(receiptServiceImpl));
  }
}
