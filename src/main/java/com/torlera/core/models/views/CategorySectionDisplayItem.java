package com.torlera.core.models.views;

import java.util.List;

public class CategorySectionDisplayItem {
    private String title;
    private FINDERTYPE findertype;
    private List<CategoryDisplayItem> categoryModelDisplayItems;
    private String buttonTitle;
    private String description;
    private TYPE type;

    public String getTitle() {
        return title;
    }

    public FINDERTYPE getFindertype() {
        return findertype;
    }

    public List<CategoryDisplayItem> getCategoryModelDisplayItems() {
        return categoryModelDisplayItems;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getDescription() {
        return description;
    }

    public TYPE getType() {
        return type;
    }

    public CategorySectionDisplayItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public CategorySectionDisplayItem setCategoryModelDisplayItems(List<CategoryDisplayItem> categoryModelDisplayItems) {
        this.categoryModelDisplayItems = categoryModelDisplayItems;
        return this;
    }

    public static class CategoryDisplayItem {
    }

    public enum FINDERTYPE {
        
    }

    public enum TYPE {
        
    }
}
