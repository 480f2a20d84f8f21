/*
 * Maps last-viewed products, in array order, to display items. Each item carries the product name
 * as title and its image URL, with the catalog ID in identifier1 and the model number in
 * identifier2. An empty array gives an empty list.
 */
package app.mapping;

import app.functions.Mapper;
import com.torlera.core.models.database.LastViewedModel;
import com.torlera.core.models.views.DisplayItem;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class LastViewedDisplayMapper implements Mapper<LastViewedModel[], List<DisplayItem>> {
  @Inject
  public LastViewedDisplayMapper() {
  }


  @Override
  public List<DisplayItem> apply(LastViewedModel[] input) {

    List<DisplayItem> result = new ArrayList<>();

    for (LastViewedModel lastViewedModel : input) {
      DisplayItem item = new DisplayItem();
      item.setTitle(lastViewedModel.getName());
      item.setImageUrl(lastViewedModel.getImageUrl());
      item.setIdentifier1(lastViewedModel.getCatalogId());
      item.setIdentifier2(lastViewedModel.getModelNumber());
      result.add(item);
    }

    return result;
  }
}
