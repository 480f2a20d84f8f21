/*
 * A login choice with a title and a description, set through chained setters that return this;
 * unset values stay null.
 */
package com.torlera.core.models.views;

public class LoginOptionDisplayItem {
    private String description;
    private String title;

    public String getTitle() {
        return title;
    }

    public LoginOptionDisplayItem setDescription(String description) {
        this.description = description;
        return this;
    }

    public LoginOptionDisplayItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDescription() {
        return description;
    }
}
