/*
 * Pairs a title with a numeric action type, both fixed by the constructor, which takes the title
 * before the type.
 */
package com.torlera.core.models.views;

public class ProfilePictureDialogAction {
    private int type;
    private String title;

    public ProfilePictureDialogAction(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
