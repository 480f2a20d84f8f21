/*
 * Wraps each string in a DisplayItem with only its title set, keeping input order. No heading row
 * is added, so an empty input gives an empty list.
 */
package app.mapping;

import com.torlera.core.models.views.DisplayItem;

import app.functions.Mapper;

import java.util.ArrayList;
import java.util.List;

public class StringListMapper implements Mapper<List<String>, List<DisplayItem>> {
    @Override
    public List<DisplayItem> apply(final List<String> items) {
        final List<DisplayItem> modelList = new ArrayList<DisplayItem>();
        for (final String model : items) {
            modelList.add(new DisplayItem().setTitle(model));
        }
        return modelList;
    }
}
