/*
 * On reset, refreshes Countly remote config and copies every received value into
 * BooleanSettingsStore. This happens only when the "countly" tool is enabled and the Countly SDK
 * is already initialized; otherwise reset does nothing.
 */
package app.analytics;

import ly.count.android.sdk.Countly;

import app.remote.GdprRepository;
import app.remote.Resettable;
import app.shop.BooleanSettingsStore;
import javax.inject.Inject;

public class RemoteConfigUpdater implements Resettable {

    private final GdprRepository featureToggles;
    private final String remoteConfigKey = "COUNTLY_REMOTE_CONFIG";

    @Inject
    public RemoteConfigUpdater(GdprRepository featureToggles) {
        this.featureToggles = featureToggles;
    }

    @Override
    public void reset() {
        if (featureToggles.isToolEnabled("countly")) {
            if (Countly.sharedInstance().isInitialized()) {
                // The update reports back through the callback with an error string, which
                // applyRemoteConfig checks.
                Countly.sharedInstance().remoteConfig().update(key -> applyRemoteConfig(key));
            }
        }
    }

    // A null result means the update succeeded.
    private void applyRemoteConfig(String key) {
        if (key == null) {
            BooleanSettingsStore.setValues(Countly.sharedInstance().remoteConfig().getAllValues());
        }
    }
}
