/*
 * Serializable view model for an application world: its ID, title, description and image URL, all
 * strings filled through chained setters. Since every field is a String, serialization needs no
 * other type to be serializable, and unset fields read back as null.
 */
package com.torlera.core.models.views;

import java.io.Serializable;

public class ApplicationWorldDisplayItem implements Serializable {
    private String appWorldID;
    private String title;
    private String description;
    private String imageUrl;

    public String getAppWorldID() {
        return appWorldID;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ApplicationWorldDisplayItem setAppWorldID(String appWorldID) {
        this.appWorldID = appWorldID;
        return this;
    }

    public ApplicationWorldDisplayItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public ApplicationWorldDisplayItem setDescription(String description) {
        this.description = description;
        return this;
    }

    public ApplicationWorldDisplayItem setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }
}
