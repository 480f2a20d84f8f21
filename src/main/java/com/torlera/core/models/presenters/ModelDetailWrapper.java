/*
 * Holds three lists for one model: display items, product items and image URLs, given together to
 * the only constructor and replaceable later through void setters. No list is copied, so the
 * wrapper and its caller share the same lists. equals, hashCode and toString read the lists as
 * they are at call time.
 */
package com.torlera.core.models.presenters;

import com.torlera.core.models.views.ModelDisplayItem;
import com.torlera.core.models.views.ModelProductItem;

import java.util.List;

/**
 * Wraps the display items, product items and image URLs of a model.
 */
public class ModelDetailWrapper {

    private List<ModelDisplayItem> modelDisplayItems;
    private List<ModelProductItem> modelProductItems;
    private List<String> imageUrls;

    /**
     * With this constructor declared, Java supplies no no-argument one, so every instance starts
     * with all three lists chosen by the caller; null is accepted for any of them.
     */
    public ModelDetailWrapper(List<ModelDisplayItem> modelDisplayItems, List<ModelProductItem> modelProductItems, List<String> imageUrls) {
        this.modelDisplayItems = modelDisplayItems;
        this.modelProductItems = modelProductItems;
        this.imageUrls = imageUrls;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ModelDetailWrapper that = (ModelDetailWrapper) o;

        if (modelDisplayItems != null ? !modelDisplayItems.equals(that.modelDisplayItems) : that.modelDisplayItems != null)
            return false;
        if (modelProductItems != null ? !modelProductItems.equals(that.modelProductItems) : that.modelProductItems != null)
            return false;
        // Two wrappers are equal only when each pair of lists holds equal elements in the same
        // order, or both lists are null.
        return imageUrls != null ? imageUrls.equals(that.imageUrls) : that.imageUrls == null;

    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public List<ModelDisplayItem> getModelDisplayItems() {
        return modelDisplayItems;
    }

    public List<ModelProductItem> getModelProductItems() {
        return modelProductItems;
    }

    /**
     * A null list adds 0, while an empty list adds List.hashCode of an empty list, which is 1. So
     * null and empty hash differently, matching equals, which treats them as different.
     */
    @Override
    public int hashCode() {
        int result = modelDisplayItems != null ? modelDisplayItems.hashCode() : 0;
        result = 31 * result + (modelProductItems != null ? modelProductItems.hashCode() : 0);
        result = 31 * result + (imageUrls != null ? imageUrls.hashCode() : 0);
        return result;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setModelDisplayItems(List<ModelDisplayItem> modelDisplayItems) {
        this.modelDisplayItems = modelDisplayItems;
    }

    public void setModelProductItems(List<ModelProductItem> modelProductItems) {
        this.modelProductItems = modelProductItems;
    }

    @Override
    public String toString() {
        return "ModelDetailWrapper{" +
                "modelDisplayItems=" + modelDisplayItems +
                ", modelProductItems=" + modelProductItems +
                ", imageUrls=" + imageUrls +
                '}';
    }
}
