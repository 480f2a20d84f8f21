/*
 * Converts a category response into one ModelProductItem per category result, in input order. Each
 * item gets the image URL, the result's value as product number and its label as product name.
 * Filter attributes become properties holding a display name, a property name and a value.
 */
package app.mapping;

import com.torlera.core.models.services.GetCategoryResponse;
import com.torlera.core.models.services.GetCategoryResponse.CategoryResult;
import com.torlera.core.models.services.GetCategoryResponse.ModelFilterAttribute;
import com.torlera.core.models.views.ModelProductItem;
import com.torlera.core.models.views.ModelProductItem.Property;

import java.util.ArrayList;
import java.util.List;

import app.functions.Mapper;
import javax.inject.Inject;

public class CategoryModelMapper implements Mapper<GetCategoryResponse, List<ModelProductItem>> {
	@Inject
	public CategoryModelMapper() {
	}


	@Override
	public List<ModelProductItem> apply(GetCategoryResponse g) {
		List<ModelProductItem> filterList = new ArrayList<>();

		for (CategoryResult categoryResult : g.getCategoryResult()) {

			ModelProductItem item = new ModelProductItem();
			item.setImageUrl(categoryResult.getImageUrl());
			item.setProductNumber(categoryResult.getValue());
			List<Property> properties = new ArrayList<Property>();

			// When an attribute list is present, even an empty one, the designation stays unset;
			// only a null list copies the description into the designation. Either way the item
			// gets a property list, empty when no attribute was added.
			if (categoryResult.getModelFilterAttributes() != null) {
				for (ModelFilterAttribute modelFilterAttributes : categoryResult.getModelFilterAttributes()) {

					Property property = new Property();
					property.setDisplayName(modelFilterAttributes.getDisplayName());
					property.setPropertyName(modelFilterAttributes.getFilterName());
					property.setValue(modelFilterAttributes.getFilterValue());
					properties.add(property);
				}
			} else
				item.setProductDesignation(categoryResult.getDescription());

			item.setProductName(categoryResult.getLabel());
			item.setProperties(properties);
			filterList.add(item);
		}
		return filterList;
	}
}
