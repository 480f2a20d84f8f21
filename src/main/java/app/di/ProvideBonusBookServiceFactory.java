package app.di;

import app.remote.BonusBookService;
import app.remote.BonusBookServiceImpl;
import ve.c_2;
import ve.e_2;

public final class ProvideBonusBookServiceFactory implements c_2<BonusBookService> {
  public static BonusBookService create(BonusBookServiceImpl bonusBookServiceImpl) {
    return e_2.e(DensityUtil.provideBonusBookService(bonusBookServiceImpl));
  }
}
