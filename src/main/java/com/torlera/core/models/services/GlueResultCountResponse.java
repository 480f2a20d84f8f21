/*
 * Holds one result count and has no setter, so the value stays 0 unless the reply fills the field.
 */
package com.torlera.core.models.services;

public class GlueResultCountResponse {
    private int resultCount;

    public int getResultCount() {
        return resultCount;
    }
}
