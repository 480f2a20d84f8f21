/*
 * Serializable message for error views, with an optional icon and button title. The three
 * constructors chain: each longer one calls the shorter one and then fills one extra field.
 */
package com.torlera.core.models.views;

import java.io.Serializable;

public class ErrorText implements Serializable {
    private String icon;
    private String title;
    private String message;
    private String buttonTitle;

    public ErrorText(String title, String message) {
        this.title = title;
        this.message = message;
    }

    /**
     * Fields not passed in, here buttonTitle, stay null.
     */
    public ErrorText(String icon, String title, String message) {
        this(title, message);
        this.icon = icon;
    }

    /**
     * Runs the two-argument constructor first, then sets icon, then buttonTitle.
     */
    public ErrorText(String icon, String title, String message, String buttonTitle) {
        this(icon, title, message);
        this.buttonTitle = buttonTitle;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }
}
