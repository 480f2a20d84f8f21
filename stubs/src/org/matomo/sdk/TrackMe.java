// Stand-in for the Matomo Android tracker (org.matomo.sdk), which is not served: one hit, as the parameters of the
// Matomo HTTP tracking API.
package org.matomo.sdk;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackMe {

    private final Map<String, String> values = new LinkedHashMap<>();

    public synchronized TrackMe set(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return this;
    }

    public synchronized TrackMe set(String key, long value) {
        return set(key, String.valueOf(value));
    }

    public synchronized String get(String key) {
        return values.get(key);
    }

    /** The hit as a query string, without the leading '?'. */
    public synchronized String toQuery() {
        Uri.Builder builder = new Uri.Builder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        String query = builder.build().getEncodedQuery();
        return query == null ? "" : query;
    }
}
