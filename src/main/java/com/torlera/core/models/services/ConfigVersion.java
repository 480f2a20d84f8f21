/*
 * Holds a single int config version, 0 when never set.
 */
package com.torlera.core.models.services;

public class ConfigVersion {
    private int version;

    public int getVersion() {
        return version;
    }
}
