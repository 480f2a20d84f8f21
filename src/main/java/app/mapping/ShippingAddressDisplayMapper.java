/*
 * Turns a ShippingAddress into a DisplayItem whose title is the first non-empty address field and
 * whose subtitle joins the remaining fields with <br/>. The fields and their order come from the
 * config list passed to apply, or from a built-in list of six fields when that list is null.
 * fieldValue resolves each field's internal name to an address getter. The country value is passed
 * through the injected ValueResolver before it is shown.
 */
package app.mapping;

import com.torlera.core.models.database.ShippingAddress;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.views.DisplayItem;

import java.util.ArrayList;
import java.util.List;

import app.contracts.ValueResolver;
import app.functions.BiMapper;
import javax.inject.Inject;

public class ShippingAddressDisplayMapper implements BiMapper<ShippingAddress, List<ConfigResponse.ShippingAddressField>, DisplayItem> {
    /**
     * Used only to look up the text shown for the country value.
     */
    private final ValueResolver settings;

    @Inject
    public ShippingAddressDisplayMapper(ValueResolver settings) {
        this.settings = settings;
    }

    /**
     * Builds a fresh list on each call with name, name2, street, zip, city and country, in that
     * order. name2 is the one entry not marked mandatory. name3, region and costunit are absent,
     * so they appear only when a config list names them.
     */
    private List<ConfigResponse.ShippingAddressField> defaultFields() {
        List<ConfigResponse.ShippingAddressField> fields = new ArrayList<>();
        ConfigResponse.ShippingAddressField destination = new ConfigResponse.ShippingAddressField();
        destination.setInternalName("name");
        destination.setLabel("shipping_address_name_hint");
        destination.setType("text");
        destination.setValidationRegex(".*");
        destination.setMandatory(true);
        fields.add(destination);

        ConfigResponse.ShippingAddressField name2 = new ConfigResponse.ShippingAddressField();
        name2.setInternalName("name2");
        name2.setLabel("shipping_address_name2_hint");
        name2.setType("text");
        name2.setValidationRegex(".*");
        name2.setMandatory(false);
        fields.add(name2);

        ConfigResponse.ShippingAddressField street = new ConfigResponse.ShippingAddressField();
        street.setInternalName("street");
        street.setLabel("shipping_address_street_hint");
        street.setType("text");
        street.setValidationRegex(".*");
        street.setMandatory(true);
        fields.add(street);

        ConfigResponse.ShippingAddressField zip = new ConfigResponse.ShippingAddressField();
        zip.setInternalName("zip");
        zip.setLabel("shipping_address_zip_hint");
        zip.setType("text");
        zip.setValidationRegex("");
        zip.setMandatory(true);
        fields.add(zip);

        ConfigResponse.ShippingAddressField city = new ConfigResponse.ShippingAddressField();
        city.setInternalName("city");
        city.setLabel("shipping_address_city_hint");
        city.setType("text");
        city.setValidationRegex(".*");
        city.setMandatory(true);
        fields.add(city);

        ConfigResponse.ShippingAddressField country = new ConfigResponse.ShippingAddressField();
        country.setInternalName("country");
        country.setLabel("shipping_address_country");
        country.setType("text");
        country.setValidationRegex("");
        country.setMandatory(true);
        fields.add(country);

        return fields;
    }

    /**
     * Maps an internal field name to the matching address getter. Any name not handled here
     * returns null, which apply treats like an empty value and skips.
     */
    private String fieldValue(String fieldName, ShippingAddress address) {
        switch (fieldName) {
            case "name":
                return address.getName();
            case "name2":
                return address.getName2();
            case "name3":
                return address.getName3();
            case "street":
                return address.getStreet();
            case "zip":
                return address.getZip();
            case "city":
                return address.getCity();
            case "region":
                return address.getRegion();
            case "country":
                return address.getCountry();
            case "costunit":
                return address.getCostUnit();
            default:
                return null;
        }
    }

    @Override
    public DisplayItem apply(ShippingAddress model, List<ConfigResponse.ShippingAddressField> addressConfig) {
        List<String> values = new ArrayList<>();

        // A null config falls back to the default fields. A non-null empty list is used as it is,
        // yields no values and leaves title and subtitle unset.
        List<ConfigResponse.ShippingAddressField> orderedFields = (addressConfig == null) ? defaultFields() : addressConfig;

        for (ConfigResponse.ShippingAddressField field : orderedFields) {
            String value = fieldValue(field.getInternalName(), model);
            // Null and empty values are dropped, so the title is the first field that actually has
            // text, not necessarily the first configured field.
            if (value != null && value.length() > 0) {
                if ("country".equals(field.getInternalName())) {
                    // Country is passed to settings.getString with the stored value as its
                    // argument, and the returned text is added instead of the raw value.
                    values.add(settings.getString(value));
                } else {
                    values.add(value);
                }
            }
        }

        DisplayItem displayItem = new DisplayItem();
        displayItem.setIdentifier1(model.getId());


        if (values.size() > 0)
            displayItem.setTitle(values.get(0));

        // Example: values [N, S, Z, C] give title N and subtitle "S<br/>Z<br/>C", with no
        // separator after the last entry. A single value sets only the title.
        if (values.size() > 1) {
            StringBuilder subtitle = new StringBuilder();
            for (int i = 1; i < values.size(); i++) {

                subtitle.append(values.get(i));

                if (i != values.size() - 1)
                    subtitle.append("<br/>");
            }
            displayItem.setSubtitle(subtitle.toString());
        }

        return displayItem;
    }
}
