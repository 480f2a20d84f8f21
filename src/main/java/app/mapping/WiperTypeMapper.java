/*
 * Builds a wiper type selection list: a localized heading, upper-cased in the default locale,
 * followed by one item per given type in input order, each with an explanation subtitle when the
 * type is known.
 */
package app.mapping;

import com.torlera.core.models.views.DisplayItem;

import app.functions.Mapper;
import app.shop.Localizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WiperTypeMapper implements Mapper<List<String>, List<DisplayItem>> {

	@Override
	public List<DisplayItem> apply(List<String> types) {
		List<DisplayItem> result = new ArrayList<>();
		result.add(new DisplayItem()
				.setType(DisplayItem.TYPE.HEADING)
				.setTitle(Localizer.getString("applications_wiperfinder_selectWiperType").toUpperCase(Locale.getDefault())));
		for (String type : types) {
			String subTitle = "";
			// Matching ignores case by lower-casing in the default locale; any type outside the
			// four cases keeps the empty subtitle.
			switch (type.toLowerCase(Locale.getDefault())) {
				case "standard":
					subTitle = Localizer.getString("applications_wiperfinder_explanation_standard");
					break;
				case "hybrid":
					subTitle = Localizer.getString("applications_wiperfinder_explanation_hybrid");
					break;
				case "flatblade":
					subTitle = Localizer.getString("applications_wiperfinder_explanation_flatblade");
					break;
				case "spoiler":
					subTitle = Localizer.getString("applications_wiperfinder_explanation_spoiler");
					break;
			}
			// The type string is kept as given for the title and identifier1, and identifier2 is
			// always the constant "TYPE".
			result.add(new DisplayItem().setTitle(type).setSubtitle(subTitle).setIdentifier1(type).setIdentifier2("TYPE"));
		}
		return result;
	}

}
