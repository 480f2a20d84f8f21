/*
 * Response to adding a favorite, carrying a status code and a list item id; both stay null until
 * set, since there is no explicit constructor.
 */
package com.torlera.core.models.services;

public class AddFavoriteResponse extends IntershopServiceResponse {
    private String statusCode;
    private String listItemID;

    /**
     * Neither equals nor hashCode calls the superclass, so any state held in
     * IntershopServiceResponse plays no part; only statusCode and listItemID count.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AddFavoriteResponse that = (AddFavoriteResponse) o;

        if (statusCode != null ? !statusCode.equals(that.statusCode) : that.statusCode != null) {
            return false;
        }
        return listItemID != null ? listItemID.equals(that.listItemID) : that.listItemID == null;

    }

    public String getListItemID() {
        return listItemID;
    }

    public String getStatusCode() {
        return statusCode;
    }

    @Override
    public int hashCode() {
        // Status code hash first, then 31 times it plus the listItemID hash, nulls counting as 0.
        int result = statusCode != null ? statusCode.hashCode() : 0;
        result = 31 * result + (listItemID != null ? listItemID.hashCode() : 0);
        return result;
    }

    public void setListItemID(String listItemID) {
        this.listItemID = listItemID;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "AddFavoriteResponse{" +
                "statusCode='" + statusCode + '\'' +
                ", listItemID='" + listItemID + '\'' +
                '}';
    }
}
