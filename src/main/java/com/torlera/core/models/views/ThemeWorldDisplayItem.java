package com.torlera.core.models.views;

public class ThemeWorldDisplayItem {
    private String imageUrl;
    private String title;
    private String description;
    private TYPE type;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public TYPE getType() {
        return type;
    }

    public static class CategoryDisplayItem {
    }

    public enum TYPE {
        
    }
}
