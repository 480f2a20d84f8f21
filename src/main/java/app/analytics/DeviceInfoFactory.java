/*
 * Dagger factory for DeviceInfoImpl: each get() call pulls a Context from the provider and passes
 * it to the constructor, producing a new instance every time.
 */
package app.analytics;

import android.content.Context;

public final class DeviceInfoFactory implements dagger.internal.Factory<DeviceInfoImpl> {

    private final javax.inject.Provider<Context> contextProvider;

    public DeviceInfoFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DeviceInfoFactory create(javax.inject.Provider<Context> contextProvider) {
        return new DeviceInfoFactory(contextProvider);
    }

    /**
     * Builds an instance from a Context the caller already holds, with no provider involved.
     */
    public static DeviceInfoImpl newInstance(Context context) {
        DeviceInfoImpl instance = new DeviceInfoImpl(context);
        return instance;
    }

    @Override public DeviceInfoImpl get() {
        DeviceInfoImpl instance = newInstance(contextProvider.get());
        return instance;
    }
}
