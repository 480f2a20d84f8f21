/*
 * Builds a model selection list. A heading row holds the localized select-model text, upper-cased
 * in the default locale. Each model string then becomes a row that uses the string as both title
 * and first identifier, with "MODEL" as the second identifier. An empty input still yields the
 * heading row.
 */
package app.mapping;

import com.torlera.core.models.views.DisplayItem;

import app.functions.Mapper;
import app.shop.Localizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ModelListMapper implements Mapper<List<String>, List<DisplayItem>> {
    @Override
    public List<DisplayItem> apply(final List<String> items) {
        final List<DisplayItem> modelList = new ArrayList<DisplayItem>();
        modelList.add(new DisplayItem().setType(DisplayItem.TYPE.HEADING).setTitle(Localizer.getString("applications_wiperfinder_selectModel").toUpperCase(Locale.getDefault())));
        for (final String model : items) {
            modelList.add(new DisplayItem().setTitle(model).setIdentifier1(model).setIdentifier2("MODEL"));
        }
        return modelList;
    }
}
