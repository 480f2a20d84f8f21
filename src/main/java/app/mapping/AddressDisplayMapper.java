/*
 * Turns one delivery address and the configured list of shipping address fields into a DisplayItem
 * for a list row. The tuple carries the address at index 0 and the field list at index 1, and the
 * field list's order decides which address values are collected and in what order. Each non-empty
 * value is gathered into a list. The first value becomes the title and the rest form a subtitle
 * joined with HTML line breaks. Country codes are turned into display text through the injected
 * resolver.
 */
package app.mapping;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetDeliveryAddressesResponse;
import com.torlera.core.models.views.DisplayItem;

import app.contracts.ValueResolver;
import app.functions.Mapper;
import app.shop.Tuple;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class AddressDisplayMapper implements Mapper<Tuple, DisplayItem> {
    /**
     * Converts a country code into the text shown in place of the raw code.
     */
    private final ValueResolver countryNames;

    @Inject
    public AddressDisplayMapper(final ValueResolver countryNames) {
        this.countryNames = countryNames;
    }

    @Override
    public DisplayItem apply(final Tuple tuple) {
        // The casts require the tuple to hold an Address at position 0 and a list of
        // ShippingAddressField at position 1; any other content fails with a ClassCastException.
        final GetDeliveryAddressesResponse.Address address = (GetDeliveryAddressesResponse.Address) tuple.get(0);
        final List<ConfigResponse.ShippingAddressField> shippingAddressFields = (List<ConfigResponse.ShippingAddressField>) tuple.get(1);
        final DisplayItem item = new DisplayItem();
        // The identifier is always the address id, even when no field produces any text.
        item.setIdentifier1(address.getId());
        final List<String> mainTextParts = new ArrayList<String>();
        // Field names that match no branch are ignored. A field listed twice adds its value twice.
        // Null or empty values are skipped so they leave no blank lines in the subtitle.
        for (final ConfigResponse.ShippingAddressField field : shippingAddressFields) {
            if ("name".equals(field.getInternalName())) {
                if (address.getName1() != null && address.getName1().length() > 0) {
                    mainTextParts.add(address.getName1());
                }
            } else if ("name2".equals(field.getInternalName())) {
                if (address.getName2() != null && address.getName2().length() > 0) {
                    mainTextParts.add(address.getName2());
                }
            } else if ("name3".equals(field.getInternalName())) {
                if (address.getName3() != null && address.getName3().length() > 0) {
                    mainTextParts.add(address.getName3());
                }
            } else if ("street".equals(field.getInternalName())) {
                // This branch and the zip, city, region and country branches read through
                // getAddressData(), so that object has to be present whenever one of those fields
                // is configured.
                if (address.getAddressData().getStreet() != null && address.getAddressData().getStreet().length() > 0) {
                    mainTextParts.add(address.getAddressData().getStreet());
                }
            } else if ("zip".equals(field.getInternalName())) {
                if (address.getAddressData().getZipCode() != null && address.getAddressData().getZipCode().length() > 0) {
                    mainTextParts.add(address.getAddressData().getZipCode());
                }
            } else if ("city".equals(field.getInternalName())) {
                if (address.getAddressData().getCity() != null && address.getAddressData().getCity().length() > 0) {
                    mainTextParts.add(address.getAddressData().getCity());
                }
            } else if ("region".equals(field.getInternalName())) {
                if (address.getAddressData().getRegion() != null && address.getAddressData().getRegion().length() > 0) {
                    mainTextParts.add(address.getAddressData().getRegion());
                }
            } else if ("country".equals(field.getInternalName())) {
                if (address.getAddressData().getCountryCode() != null && address.getAddressData().getCountryCode().length() > 0) {
                    // The emptiness check runs on the country code, not on the resolved name; the
                    // resolver's result is added as it is returned.
                    mainTextParts.add(this.countryNames.getString(address.getAddressData().getCountryCode()));
                }
            } else if ("costunit".equals(field.getInternalName()) && address.getCostUnit() != null && address.getCostUnit().length() > 0) {
                mainTextParts.add(address.getCostUnit());
            }
        }
        // The first part becomes the title, the rest is joined as HTML lines
        if (mainTextParts.size() > 0) {
            item.setTitle(mainTextParts.get(0));
        }
        // For example, parts [A, B, C] give title A and subtitle "A" excluded, i.e. "B<br/>C".
        // With one part only the title is set, and with none neither title nor subtitle is set.
        if (mainTextParts.size() > 1) {
            final StringBuilder builder = new StringBuilder();
            for (int i = 1; i < mainTextParts.size(); ++i) {
                builder.append(mainTextParts.get(i));
                // The separator goes only between parts, never after the last one.
                if (i != mainTextParts.size() - 1) {
                    builder.append("<br/>");
                }
            }
            item.setSubtitle(builder.toString());
        }
        return item;
    }
}
