/*
 * Maps the unloading point settings from a login response into display items, one for each
 * unloading point, in the same order.
 */
package app.mapping;

import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.services.LoginResponse.UnloadingPoint;
import com.torlera.core.models.views.DisplayItem;

import java.util.ArrayList;
import java.util.List;

import app.functions.Mapper;

public class UnloadingPointMapper implements Mapper<LoginResponse.UnloadingPointSettings, List<DisplayItem>> {

    @Override
    public List<DisplayItem> apply(LoginResponse.UnloadingPointSettings u) {
        List<DisplayItem> list = new ArrayList<>();

        // Only the name is carried over, as the title; no identifiers or other fields are set on
        // the items.
        for(UnloadingPoint unloadingPoint : u.getUnloadingPoints()) {
            list.add(new DisplayItem()
                .setTitle(unloadingPoint.getName())
            );
        }

        return list;
    }
}
