/*
 * Describes one entry of a sort menu: a SortType of the chosen kind, its title, a direction and
 * whether it is picked. The constructor fixes the type and title for good. Direction and selection
 * change through setters that return this.
 */
package com.torlera.core.models.views;

import com.torlera.core.models.presenters.SortDirection;
import com.torlera.core.models.presenters.SortType;
import java.io.Serializable;

public class SortOption<T extends SortType> implements Serializable {
    private T sortType;
    private String title;
    /**
     * Stays null until setSortDirection is called, since the constructor leaves it unset.
     */
    private SortDirection sortDirection;
    private boolean selected;

    public SortOption(T sortType, String title) {
        this.sortType = sortType;
        this.title = title;
    }

    public T getSortType() {
        return sortType;
    }

    public String getTitle() {
        return title;
    }

    public SortDirection getSortDirection() {
        return sortDirection;
    }

    public boolean isSelected() {
        return selected;
    }

    public SortOption<T> setSortDirection(SortDirection sortDirection) {
        this.sortDirection = sortDirection;
        return this;
    }

    public SortOption<T> setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }
}
