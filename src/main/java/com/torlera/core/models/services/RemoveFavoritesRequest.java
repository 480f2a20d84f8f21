/*
 * Shop request that names the favorites-list items to remove. The list is stored by reference, not
 * copied.
 */
package com.torlera.core.models.services;

import java.util.List;

public class RemoveFavoritesRequest extends IntershopServiceRequest {
    private List<String> listItemIDs;

    public List<String> getListItemIDs() {
        return listItemIDs;
    }

    public void setListItemIDs(List<String> listItemIDs) {
        this.listItemIDs = listItemIDs;
    }
}
