/*
 * Supplies AppDatabase by fetching a Context and a CartUpdateTracker from their providers on each
 * get and passing them to AppModule.databaseProvider, which builds the database through
 * AppDatabase.create. The static provide offers the same path to callers that already hold both
 * instances.
 */
package di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import database.AppDatabase;
import javax.inject.Provider;
import app.shop.CartUpdateTracker;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
    private final Provider<Context> contextProvider;
    private final Provider<CartUpdateTracker> serviceProvider;

    public AppDatabaseFactory(Provider<Context> contextProvider, Provider<CartUpdateTracker> serviceProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    public static AppDatabaseFactory create(Provider<Context> contextProvider, Provider<CartUpdateTracker> serviceProvider) {
        return new AppDatabaseFactory(contextProvider, serviceProvider);
    }

    public static AppDatabase provide(Context context, CartUpdateTracker cartUpdateTracker) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so get never hands out null.
        return Preconditions.checkNotNullFromProvides(AppModule.databaseProvider(context, cartUpdateTracker));
    }

    @Override
    public AppDatabase get() {
        return provide(this.contextProvider.get(), this.serviceProvider.get());
    }
}
