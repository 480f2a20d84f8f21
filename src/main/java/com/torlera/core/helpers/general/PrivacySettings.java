/*
 * Holds on/off flags per key with a fallback default; each setter returns this so calls can be
 * chained.
 */
package com.torlera.core.helpers.general;

import java.util.HashMap;
import java.util.Map;

public class PrivacySettings {
    private boolean enabledByDefault;
    private Map<String,Boolean> enabledKeys = new HashMap<>();

    public boolean isEnabledByDefault() {
        return enabledByDefault;
    }

    public Map<String,Boolean> getEnabledKeys() {
        return enabledKeys;
    }

    public PrivacySettings setEnabledByDefault(boolean enabledByDefault) {
        this.enabledByDefault = enabledByDefault;
        return this;
    }

    public PrivacySettings setEnabledKeys(Map<String,Boolean> enabledKeys) {
        this.enabledKeys = enabledKeys;
        return this;
    }

    /**
     * A key missing from the map falls back to enabledByDefault. For example, with default false
     * and {a=true}, a is true and b is false. The map must not be null.
     */
    public boolean isToolEnabled(String key) {
        Boolean enabled = enabledKeys.get(key);
        return enabled != null ? enabled : enabledByDefault;
    }

    public PrivacySettings setToolEnabled(String key, boolean enabled) {
        enabledKeys.put(key, enabled);
        return this;
    }
}
