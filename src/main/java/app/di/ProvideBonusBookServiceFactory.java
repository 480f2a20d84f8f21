/*
 * Adapts AppModule.provideBonusBookService to Dagger's Factory contract, turning a provided
 * BonusBookServiceImpl into the BonusBookService binding.
 */
package app.di;

import app.remote.BonusBookService;
import app.remote.BonusBookServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import di.AppModule;
import javax.inject.Provider;

public final class ProvideBonusBookServiceFactory implements Factory<BonusBookService> {
  private final Provider<BonusBookServiceImpl> bonusBookServiceImplProvider;

  public ProvideBonusBookServiceFactory(Provider<BonusBookServiceImpl> bonusBookServiceImplProvider) {
    this.bonusBookServiceImplProvider = bonusBookServiceImplProvider;
  }

  @Override
  public BonusBookService get() {
    // Queries the provider on every call, so whether the impl is shared depends on how that
    // provider is scoped.
    return create(bonusBookServiceImplProvider.get());
  }

  public static BonusBookService create(BonusBookServiceImpl bonusBookServiceImpl) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideBonusBookService(bonusBookServiceImpl));
  }
}
