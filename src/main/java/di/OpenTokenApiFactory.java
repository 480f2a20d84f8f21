/*
 * Dagger factory that returns its held OpenTokenService as OpenTokenApi via
 * AppModule.provideOpenTokenApi on every get.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.remote.OpenTokenApi;
import app.remote.OpenTokenService;

public final class OpenTokenApiFactory implements Factory<OpenTokenApi> {
    private final OpenTokenService openTokenService;

    public OpenTokenApiFactory(OpenTokenService openTokenService) {
        this.openTokenService = openTokenService;
    }

    @Override
    public OpenTokenApi get() {
        return provide(openTokenService);
    }

    public static OpenTokenApi provide(OpenTokenService openTokenService) {
        // The null check makes a null service fail here rather than at its first use.
        return Preconditions.checkNotNullFromProvides(AppModule.provideOpenTokenApi(openTokenService));
    }
}
