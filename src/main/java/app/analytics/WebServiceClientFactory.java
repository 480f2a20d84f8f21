package app.analytics;

import android.content.Context;

public final class WebServiceClientFactory implements ve.c_2<WebServiceClient> {

    private final xg.a_2<Context> contextProvider;

    public WebServiceClientFactory(xg.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static WebServiceClientFactory create(xg.a_2<Context> contextProvider) {
        return new WebServiceClientFactory(contextProvider);
    }

    public static WebServiceClient newInstance() {
        WebServiceClient instance = new WebServiceClient();
        return instance;
    }

    /**
     * The context is injected after construction. A client from newInstance() alone holds a null
     * context until ContextInjector runs.
     */
    @Override public WebServiceClient get() {
        WebServiceClient instance = newInstance();
        ContextInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
