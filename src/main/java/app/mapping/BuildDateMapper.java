/*
 * Builds the build-date selection list: first one heading row, then one row for each date string
 * passed in, in input order, with each row tagged so it can be recognized as a build date.
 */
package app.mapping;

import app.functions.Mapper;
import app.shop.Localizer;
import com.torlera.core.models.views.DisplayItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BuildDateMapper implements Mapper<List<String>, List<DisplayItem>> {

    public BuildDateMapper() {
    }

    @Override
    public List<DisplayItem> apply(List<String> response) {
        List<DisplayItem> items = new ArrayList<>();
        // The heading is the localized selection prompt upper-cased with the default locale, and
        // it is always the first row, even when the input list is empty.
        items.add(new DisplayItem().setType(DisplayItem.TYPE.HEADING).setTitle(Localizer.getString("applications_wiperfinder_selectBuildDate").toUpperCase(Locale.getDefault())));

        for (String responseItem : response) {
            // Each string is used as both the title and identifier1, and identifier2 is set to the
            // fixed "BUILDDATE" tag.
            DisplayItem item = new DisplayItem().setTitle(responseItem).setIdentifier1(responseItem).setIdentifier2("BUILDDATE");
            items.add(item);
        }
        return items;
    }
}
