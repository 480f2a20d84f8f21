/*
 * Declares a sink that stores a string-keyed map and can clear it.
 */
package app.remote;

import java.util.Map;

public interface KeyValueSink {
    void store(Map<String, Object> data);

    void clear();
}
