/*
 * Dagger factory for WebServiceClient: get() builds the client with its no-argument constructor,
 * then sets its context through ContextInjector with a Context from the provider. Every call
 * yields a new client.
 */
package app.analytics;

import android.content.Context;

public final class WebServiceClientFactory implements dagger.internal.Factory<WebServiceClient> {

    private final javax.inject.Provider<Context> contextProvider;

    public WebServiceClientFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static WebServiceClientFactory create(javax.inject.Provider<Context> contextProvider) {
        return new WebServiceClientFactory(contextProvider);
    }

    /**
     * The client returned here has a null context until ContextInjector.injectContext runs.
     */
    public static WebServiceClient newInstance() {
        WebServiceClient instance = new WebServiceClient();
        return instance;
    }

    @Override public WebServiceClient get() {
        WebServiceClient instance = newInstance();
        ContextInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
