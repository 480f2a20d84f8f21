/*
 * Builds a category tile by chaining calls on an ItemView. The overrides only narrow the return
 * type, so chains keep the CategoryTileView type.
 */
package widgets;

import android.content.Context;

import app.style.ItemView;

/**
 * Category tile: the category's image or icon, its title and the number of its products.
 */
public class CategoryTileView extends ItemView {

    public static CategoryTileView create(Context context) {
        return new CategoryTileView(context);
    }

    public CategoryTileView(Context context) {
        super(context);
    }

    @Override
    public CategoryTileView title(String title) {
        super.title(title);
        return this;
    }

    /**
     * The product count is shown as the tile's subtitle, passed through as given text.
     */
    public CategoryTileView productCount(String count) {
        setSubtitle(count);
        return this;
    }

    @Override
    public CategoryTileView imageUrl(String url) {
        super.imageUrl(url);
        return this;
    }

    public CategoryTileView icon(String iconName, String color) {
        setIcon(iconName, color);
        return this;
    }
}
