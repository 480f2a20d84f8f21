/*
 * Dagger factory for RemoteApi that pulls a WebServiceClient from its provider on each get and
 * returns it through AppModule.provideRemoteApi. create and provide offer the same path
 * statically.
 */
package di;

import app.analytics.WebServiceClient;
import app.contracts.RemoteApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteApiFactory implements Factory<RemoteApi> {
    private final Provider<WebServiceClient> sourceProvider;

    public RemoteApiFactory(Provider<WebServiceClient> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static RemoteApiFactory create(Provider<WebServiceClient> provider) {
        return new RemoteApiFactory(provider);
    }

    public static RemoteApi provide(WebServiceClient webServiceClient) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideRemoteApi(webServiceClient));
    }

    @Override
    public RemoteApi get() {
        // Each get consults sourceProvider again, so repeated calls share one client only if that
        // provider caches it.
        return provide(this.sourceProvider.get());
    }
}
