/*
 * Holds a product's variations as three lists: the filter items, every available product item and
 * the product items left after filtering. The constructor and setters keep the caller's list
 * references without copying, so later changes to those lists show through the getters, equals and
 * hashCode. Equality and the hash both cover all three lists, in the same order.
 */
package com.torlera.core.models.presenters;

import com.torlera.core.models.views.ModelFilterItem;
import com.torlera.core.models.views.ModelProductItem;

import java.util.List;

public class ProductVariationsWrapper {
    private List<ModelProductItem> availableModelProductItems;
    private List<ModelProductItem> filteredModelProductItems;
    private List<ModelFilterItem> modelFilterItems;

    /**
     * Arguments come as filters, available items, filtered items, which is not the field order;
     * swapping the two product lists still compiles, because both have the same type.
     */
    public ProductVariationsWrapper(List<ModelFilterItem> modelFilterItems, List<ModelProductItem> modelProductItems, List<ModelProductItem> filteredModelProductItems) {
        this.modelFilterItems = modelFilterItems;
        this.availableModelProductItems = modelProductItems;
        this.filteredModelProductItems = filteredModelProductItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ProductVariationsWrapper that = (ProductVariationsWrapper) o;

        // Each list is compared with List.equals, element by element in order; two null lists
        // count as equal, but a null list never equals an empty one.
        if (modelFilterItems != null ? !modelFilterItems.equals(that.modelFilterItems) : that.modelFilterItems != null) {
            return false;
        }
        if (availableModelProductItems != null ? !availableModelProductItems.equals(that.availableModelProductItems) : that.availableModelProductItems != null) {
            return false;
        }
        return filteredModelProductItems != null ? filteredModelProductItems.equals(that.filteredModelProductItems) : that.filteredModelProductItems == null;

    }

    public List<ModelProductItem> getAvailableModelProductItems() {
        return availableModelProductItems;
    }

    public List<ModelProductItem> getFilteredModelProductItems() {
        return filteredModelProductItems;
    }

    public List<ModelFilterItem> getModelFilterItems() {
        return modelFilterItems;
    }

    @Override
    public int hashCode() {
        // Folds the three list hashes with multiplier 31, a null list counting as 0; e.g. a filter
        // list hashing to 1 and two null product lists give 1, then 31, then 961.
        int result = modelFilterItems != null ? modelFilterItems.hashCode() : 0;
        result = 31 * result + (availableModelProductItems != null ? availableModelProductItems.hashCode() : 0);
        result = 31 * result + (filteredModelProductItems != null ? filteredModelProductItems.hashCode() : 0);
        return result;
    }

    public void setAvailableModelProductItems(List<ModelProductItem> availableModelProductItems) {
        this.availableModelProductItems = availableModelProductItems;
    }

    public void setFilteredModelProductItems(List<ModelProductItem> filteredModelProductItems) {
        this.filteredModelProductItems = filteredModelProductItems;
    }

    public void setModelFilterItems(List<ModelFilterItem> modelFilterItems) {
        this.modelFilterItems = modelFilterItems;
    }

    @Override
    public String toString() {
        return "ProductVariationsWrapper{" +
                "modelFilterItems=" + modelFilterItems +
                ", availableModelProductItems=" + availableModelProductItems +
                ", filteredModelProductItems=" + filteredModelProductItems +
                '}';
    }
}
