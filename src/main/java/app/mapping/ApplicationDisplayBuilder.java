/*
 * Turns a company configuration into display rows for the in-app applications it enables. Four
 * application keys are checked one after another. Each key found in the configuration's
 * application list adds a DisplayItem with a localized title, an icon drawable under the same
 * resource name and a short identifier. Rows come out in the fixed order of the checks, not in the
 * configuration's order. Keys not checked here add nothing, and a key listed twice still gives one
 * row.
 */
package app.mapping;

import app.functions.Mapper;
import app.shop.Localizer;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.views.DisplayItem;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class ApplicationDisplayBuilder implements Mapper<ConfigResponse.CompanyConfig, List<DisplayItem>> {
  @Inject
  public ApplicationDisplayBuilder() {
  }


  @Override
  public List<DisplayItem> apply(ConfigResponse.CompanyConfig companyConfig) {

    List<DisplayItem> result = new ArrayList<>();

    if (companyConfig.getApplications().contains("InAppItemWiper")) {
      result.add(new DisplayItem()
          .setTitle(Localizer.getString("applications_wiperfinder"))
          .setIconDrawable("applications_wiperfinder")
          .setIdentifier1("wiper"));
    }

    if (companyConfig.getApplications().contains("InAppItemGlue")) {
      result.add(new DisplayItem()
          .setTitle(Localizer.getString("applications_garneto"))
          .setIconDrawable("applications_garneto")
          .setIdentifier1("glue"));
    }

    if (companyConfig.getApplications().contains("InAppItemEarprotection")) {
      result.add(new DisplayItem()
          .setTitle(Localizer.getString("applications_earprotection"))
          .setIconDrawable("applications_earprotection")
          .setIdentifier1("ear"));
    }

    if (companyConfig.getApplications().contains("InAppItemDowel")) {
      result.add(new DisplayItem()
          .setTitle(Localizer.getString("applications_zentera"))
          .setIconDrawable("applications_zentera")
          .setIdentifier1("dowel"));
    }

    return result;
  }
}
