/*
 * Pushes default values into Firebase Remote Config and, when the feature flag allows it, starts a
 * fetch-and-activate. store applies the fetch interval and the given defaults first, then checks
 * featureFlags, so defaults are set even when fetching is turned off; clear reruns store with the
 * values from SharedValues.
 */
package app.analytics;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.remote.GdprRepository;
import app.remote.KeyValueSink;
import app.shop.SharedValues;

import java.util.Map;
import javax.inject.Inject;

public class RemoteConfigService implements KeyValueSink {
    private final FirebaseRemoteConfig remoteConfig;
    private final String configName = "FIREBASE_REMOTE_CONFIG";

    @Inject
    GdprRepository featureFlags;

    @Inject
    public RemoteConfigService() {
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    @Override
    public void store(Map<String, Object> defaultValues) {
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(43200)
                .build();
        // Both calls are asynchronous and are not awaited before the fetch below.
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(defaultValues);

        if (!featureFlags.isToolEnabled("firebase_remote_config")) {
            return;
        }
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this::onFetchComplete);
    }

    private void onFetchComplete(Task<Boolean> task) {
        // Only the outcome is queried; the fetched result is not used.
        task.isSuccessful();
    }

    @Override
    public void clear() {
        store(SharedValues.getValues());
    }
}
