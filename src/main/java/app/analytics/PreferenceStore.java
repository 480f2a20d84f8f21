/*
 * Stores string values in one private SharedPreferences file named "sylarix". The Context is
 * field-injected after construction, so it has to be set before get or put is called.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import javax.inject.Inject;

public class PreferenceStore implements app.contracts.PreferenceStore {
    @Inject
    Context context;

    @Inject
    public PreferenceStore() {}
    
    @Override
    public String get(String key, String defaultValue) {
        SharedPreferences settings = context.getSharedPreferences("sylarix", 0);
        return settings.getString(key, defaultValue);
    }

    @Override
    public void put(String key, String value) {
        SharedPreferences settings = context.getSharedPreferences("sylarix", 0);
        SharedPreferences.Editor edit = settings.edit();
        edit.putString(key, value);
        // apply() writes to disk in the background, and a get call sees the new value at once.
        edit.apply();
    }
}
