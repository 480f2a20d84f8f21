/*
 * Builds one display item per configured shipping address field, in config order. Each item copies
 * the field's internal name and type, gets a localized label, and takes its content from the given
 * ShippingAddress when the field's internal name matches one of the known properties.
 */
package app.mapping;

import com.torlera.core.models.database.ShippingAddress;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.views.ShippingAddressDisplayItem;
import app.functions.BiMapper;
import app.shop.Localizer;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class ShippingAddressFieldMapper implements BiMapper<List<ConfigResponse.ShippingAddressField>, ShippingAddress, List<ShippingAddressDisplayItem>> {
    @Inject
    public ShippingAddressFieldMapper() {
    }


    @Override
    public List<ShippingAddressDisplayItem> apply(List<ConfigResponse.ShippingAddressField> shippingAddressFields, ShippingAddress shippingAddress) {
        List<ShippingAddressDisplayItem> shippingAddressDisplayItems = new ArrayList<>();

        // Config order decides display order; an empty field list yields an empty result, and a
        // null list throws at the loop.
        for (ConfigResponse.ShippingAddressField shippingAddressField : shippingAddressFields) {
            ShippingAddressDisplayItem shippingAddressDisplayItem = new ShippingAddressDisplayItem();
            // The internal name is also the key for the content lookup below.
            shippingAddressDisplayItem.setInternalName(shippingAddressField.getInternalName());
            // The config label is used as a localization key, not shown as it is.
            shippingAddressDisplayItem.setLabel(Localizer.getString(shippingAddressField.getLabel()));
            shippingAddressDisplayItem.setType(shippingAddressField.getType());

            // Each branch also checks the address for null, so with a null address every content
            // stays unset while labels and types are still filled in.
            if ("name".equals(shippingAddressField.getInternalName()) && shippingAddress != null) {
                shippingAddressDisplayItem.setContent(shippingAddress.getName());
            } else if ("name2".equals(shippingAddressField.getInternalName()) && shippingAddress != null) {
                shippingAddressDisplayItem.setContent(shippingAddress.getName2());
            } else if ("name3".equals(shippingAddressField.getInternalName()) && shippingAddress != null) {
                shippingAddressDisplayItem.setContent(shippingAddress.getName3());
            } else if ("street".equals(shippingAddressField.getInternalName()) && shippingAddress != null) {
                shippingAddressDisplayItem.setContent(shippingAddress.getStreet());
            } else if ("zip".equals(shippingAddressField.getInternalName()) && shippingAddress != null) {
                shippingAddressDisplayItem.setContent(shippingAddress.getZip());
            } else if ("city".equals(shippingAddressField.getInternalName()) && shippingAddress != null) {
                shippingAddressDisplayItem.setContent(shippingAddress.getCity());
            } else if ("region".equals(shippingAddressField.getInternalName()) && shippingAddress != null) {
                shippingAddressDisplayItem.setContent(shippingAddress.getRegion());
            } else if ("country".equals(shippingAddressField.getInternalName()) && shippingAddress != null) {
                shippingAddressDisplayItem.setContent(shippingAddress.getCountry());
            } else if ("costunit".equals(shippingAddressField.getInternalName()) && shippingAddress != null) {
                shippingAddressDisplayItem.setContent(shippingAddress.getCostUnit());
            }

            // Names are compared exactly and case-sensitively, e.g. "Zip" matches no branch; such
            // fields still get an item, with content left unset.
            shippingAddressDisplayItems.add(shippingAddressDisplayItem);
        }

        // The list is new on each call and holds exactly one item per configured field.
        return shippingAddressDisplayItems;
    }

}
