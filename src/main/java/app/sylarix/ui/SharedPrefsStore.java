package app.sylarix.ui;

import android.content.Context;
import android.content.SharedPreferences;

import app.contracts.SecureStorage;
import javax.inject.Inject;

/**
 * Both methods open the same private "sylarix" file, so get reads what put wrote. apply() writes to
 * disk asynchronously, but get sees the new value at once.
 */
public class SharedPrefsStore implements SecureStorage, app.contracts.Preferences {

    Context context;

    @Inject
    public SharedPrefsStore(Context context) {
        this.context = context;
    }

    @Override
    public String get(String key, String defValue) {
        return context.getSharedPreferences("sylarix", Context.MODE_PRIVATE).getString(key, defValue);
    }

    @Override
    public void put(String key, String value) {
        SharedPreferences pref = context.getSharedPreferences("sylarix", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(key, value);
        edit.apply();
    }
}
