/*
 * Response holding a single id in the field _id, read and written through getId and setId;
 * equality and the hash depend on that id alone, two null ids being equal and hashing to 0.
 */
package com.torlera.core.models.services;

public class ActivateBonusBookResponse {
    private String _id;

    public ActivateBonusBookResponse(String id) {
        _id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ActivateBonusBookResponse that = (ActivateBonusBookResponse) o;

        return _id != null ? _id.equals(that._id) : that._id == null;

    }

    /**
     * Exposes _id under the plain name id.
     */
    public String getId() {
        return _id;
    }

    @Override
    public int hashCode() {
        return _id != null ? _id.hashCode() : 0;
    }

    public void setId(String id) {
        _id = id;
    }

    @Override
    public String toString() {
        return "ActivateBonusBookResponse{" +
                "_id='" + _id + '\'' +
                '}';
    }
}
