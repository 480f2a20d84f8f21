package app.analytics;

import android.content.Context;

/**
 * get() asks contextProvider for a Context each time and wraps it in a new DeviceInfoImpl.
 */
public final class DeviceInfoFactory implements ve.c_2<DeviceInfoImpl> {

    private final xg.a_2<Context> contextProvider;

    public DeviceInfoFactory(xg.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DeviceInfoFactory create(xg.a_2<Context> contextProvider) {
        return new DeviceInfoFactory(contextProvider);
    }

    public static DeviceInfoImpl newInstance(Context context) {
        DeviceInfoImpl instance = new DeviceInfoImpl(context);
        return instance;
    }

    @Override public DeviceInfoImpl get() {
        DeviceInfoImpl instance = newInstance(contextProvider.get());
        return instance;
    }
}
