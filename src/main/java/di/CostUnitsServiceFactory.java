/*
 * Dagger factory for CostUnitsService that holds one CostUnitsProvider and passes it through
 * AppModule.provideCostUnitsService on every get, so each call returns that same object.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.remote.CostUnitsProvider;
import app.remote.CostUnitsService;

public final class CostUnitsServiceFactory implements Factory<CostUnitsService> {
    private final CostUnitsProvider costUnitsProvider;

    public CostUnitsServiceFactory(CostUnitsProvider costUnitsProvider) {
        this.costUnitsProvider = costUnitsProvider;
    }

    @Override
    public CostUnitsService get() {
        return provide(costUnitsProvider);
    }

    public static CostUnitsService provide(CostUnitsProvider costUnitsProvider) {
        // Throws NullPointerException only if the module method returns null; because it returns
        // its argument unchanged, that happens only for a null provider.
        return Preconditions.checkNotNullFromProvides(AppModule.provideCostUnitsService(costUnitsProvider));
    }
}
