/*
 * Turns the application world entries of a service response into display items, one for each entry
 * and in the same order, copying the title, description, id and image URL.
 */
package app.mapping;

import app.functions.Mapper;
import com.torlera.core.models.services.GetApplicationWorldsResponse;
import com.torlera.core.models.views.ApplicationWorldDisplayItem;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class ApplicationWorldMapper implements Mapper<List<GetApplicationWorldsResponse.ApplicationWorld>, List<ApplicationWorldDisplayItem>> {

    @Inject
    ApplicationWorldMapper() {

    }

    @Override
    public List<ApplicationWorldDisplayItem> apply(List<GetApplicationWorldsResponse.ApplicationWorld> response) {
        List<ApplicationWorldDisplayItem> items = new ArrayList<>();
        for(GetApplicationWorldsResponse.ApplicationWorld responseItem : response) {
            // Every occurrence of "123px" in the image URL is replaced with "800px", and a URL
            // without that text is kept as it is. A null image URL would throw here, so every
            // entry must have one.
            items.add(new ApplicationWorldDisplayItem().setTitle(responseItem.getTitle()).
                    setDescription(responseItem.getDescription()).
                    setImageUrl(responseItem.getImageUrl().replace("123px", "800px")).
                    setAppWorldID(responseItem.getAppWorldID()));
        }
        return items;
    }
}
