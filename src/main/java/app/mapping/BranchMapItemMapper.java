/*
 * Copies a stored branch into a map display item field by field: plant, coordinates, name, image
 * and a two-line address.
 */
package app.mapping;

import com.torlera.core.models.database.Branch;
import com.torlera.core.models.views.BranchMapDisplayItem;

import app.functions.Mapper;
import javax.inject.Inject;

public class BranchMapItemMapper implements Mapper<Branch, BranchMapDisplayItem> {
    @Inject
    public BranchMapItemMapper() {
    }


    @Override
    public BranchMapDisplayItem apply(final Branch branch) {
        BranchMapDisplayItem displayItem = new BranchMapDisplayItem();
        displayItem.setPlant(branch.getPlant());
        displayItem.setLatitude(branch.getLatitude());
        displayItem.setLongitude(branch.getLongitude());
        displayItem.setName(branch.getBranch());
        displayItem.setAddressLine1(branch.getAddress());
        // The second address line is the zip and the location joined by one space; for example,
        // 12345 and Town give "12345 Town".
        displayItem.setAddressLine2(branch.getZip() + " " + branch.getLocation());
        displayItem.setImageUrl(branch.getImageUrl());
        return displayItem;
    }

}
