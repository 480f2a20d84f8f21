package app.di;

import app.remote.BonusBookService;
import app.remote.BonusBookServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;

public final class ProvideBonusBookServiceFactory implements Factory<BonusBookService> {
  public static BonusBookService create(BonusBookServiceImpl bonusBookServiceImpl) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideBonusBookService(bonusBookServiceImpl));
  }
}
