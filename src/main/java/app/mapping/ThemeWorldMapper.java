/*
 * Converts the theme worlds of an application world into display items, one per world, each
 * holding its models as category entries with enlarged image URLs.
 */
package app.mapping;

import com.torlera.core.models.services.GetThemeWorldsByApplicationWorldResponse;
import com.torlera.core.models.views.ThemeWorldDisplayItem;

import java.util.ArrayList;
import java.util.List;

import app.functions.Mapper;
import javax.inject.Inject;

public class ThemeWorldMapper implements Mapper<GetThemeWorldsByApplicationWorldResponse, List<ThemeWorldDisplayItem>> {
    @Inject
    public ThemeWorldMapper() {
    }

    @Override
    public List<ThemeWorldDisplayItem> apply(GetThemeWorldsByApplicationWorldResponse response) {
        List<ThemeWorldDisplayItem> result = new ArrayList<>();

        // A null response gives an empty list rather than failing.
        if (response != null) {
            for (GetThemeWorldsByApplicationWorldResponse.ThemeWorld world : response.getThemeWorlds()) {
                List<ThemeWorldDisplayItem.CategoryDisplayItem> children = new ArrayList<>();

                // Children keep the models' order; the size swap replaces every "123px" in the
                // URL, so "a/123px/b.jpg" becomes "a/800px/b.jpg", and URLs without it stay
                // unchanged.
                for (GetThemeWorldsByApplicationWorldResponse.Model model : world.getModels()) {
                    // Swap the image size in the URL for a larger variant
                    children.add(new ThemeWorldDisplayItem.CategoryDisplayItem()
                            .setTitle(model.getTitle())
                            .setImageUrl(model.getImageUrl().replace("123px", "800px"))
                            .setIdentifier(model.getCategoryID()));
                }

                // Every world gets the same category-items type, with its title and child list.
                result.add(new ThemeWorldDisplayItem()
                        .setType(ThemeWorldDisplayItem.TYPE.CATEGORYITEMS)
                        .setTitle(world.getTitle())
                        .setCategoryDisplayItems(children));
            }
        }

        return result;
    }
}
