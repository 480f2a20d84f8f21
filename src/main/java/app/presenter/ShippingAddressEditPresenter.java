/*
 * Drives a form for editing or adding a shipping address, with "-1" as the id of a new one.
 * showError stores the id and field config, builds country and region choices, and loads the
 * stored address or prefills a new one from the logged-in customer. The mapper then turns the
 * fields and address into display items. showAddresses later reads the edited items back, checks
 * mandatory fields, each field's regex and the country's zip regex, and marks every failing field.
 * Only with no failure does it create or save the address. showAddresses and trackScreen use the
 * id and fields kept by showError.
 */
package app.presenter;

import com.torlera.core.models.database.ShippingAddress;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.views.ShippingAddressDeliveryItem;
import com.torlera.core.models.views.ShippingAddressDisplayItem;

import app.mapping.ShippingAddressFieldMapper;
import app.contracts.ValueResolver;
import app.remote.ConfigProvider;
import app.remote.DeliveryAddressRepository;
import app.remote.ShoppingCartService;
import app.shop.SessionState;
import app.shop.Strings;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import javax.inject.Inject;

public class ShippingAddressEditPresenter implements ShippingAddressView {

    /**
     * "-1" marks a new address; set by showError and needed before showAddresses or trackScreen.
     */
    private String addressId;
    /**
     * Field definitions captured in showError; showAddresses validates against this copy rather
     * than reading the config again.
     */
    private List<ConfigResponse.ShippingAddressField> addressFields;

    private final app.ui.ShippingAddressView view;

    private final DeliveryAddressRepository deliveryAddressRepository;
    private final ConfigProvider configProvider;
    private final ShoppingCartService analytics;
    private final ShippingAddressFieldMapper mapper;
    private final ValueResolver resolver;

    @Inject
    public ShippingAddressEditPresenter(app.ui.ShippingAddressView view, DeliveryAddressRepository deliveryAddressRepository, ConfigProvider configProvider, ShoppingCartService analytics, ShippingAddressFieldMapper mapper, ValueResolver resolver) {
        this.view = view;
        this.deliveryAddressRepository = deliveryAddressRepository;
        this.configProvider = configProvider;
        this.analytics = analytics;
        this.mapper = mapper;
        this.resolver = resolver;
    }

    /**
     * "-1" selects the add key; any other value, null included, selects the edit key.
     */
    private String editTitleKey(String value) {
        String key = "ShippingEdit";

        if ("-1".equals(value)) {
            key = "ShippingAdd";
        }

        return key;
    }

    @Override
    public void showError(String value) {
        addressId = value;

        ConfigResponse.CompanyConfig config = configProvider.getCurrentCompanyConfig();

        // fill country items
        List<ShippingAddressDeliveryItem> countries = new ArrayList<>();
        for (ConfigResponse.ShippingCountry country : config.getShippingCountries()) {
            ShippingAddressDeliveryItem item = new ShippingAddressDeliveryItem();
            item.setId(country.getCountryISO());
            // The label is looked up through the resolver using the ISO code as key.
            item.setLabel(resolver.getString(country.getCountryISO()));
            countries.add(item);
        }

        // fill region keys
        List<ShippingAddressDeliveryItem> regions = new ArrayList<>();
        // Regions are optional in the config; null leaves the list empty.
        if (config.getRegions() != null) {
            for (ConfigResponse.Region region : config.getRegions()) {
                ShippingAddressDeliveryItem item = new ShippingAddressDeliveryItem();
                item.setId(region.getCode());
                item.setLabel(region.getName());
                regions.add(item);
            }
        }

        // shipping address
        final ShippingAddress address;

        if (!"-1".equals(addressId)) {
            address = deliveryAddressRepository.findAddress(addressId);

        } else {
            // For a new address only name and name2 are prefilled, from the customer's login
            // address.
            LoginResponse.Address shippingAddress = SessionState.getLoginResponse().getCustomer().getAddress();

            address = new ShippingAddress();
            address.setName(shippingAddress.getName1());
            address.setName2(shippingAddress.getName2());
        }

        addressFields = config.getShippingAddressFields();
        List<ShippingAddressDisplayItem> itemList = mapper.apply(addressFields, address);

        view.showShippingAddresses(itemList, countries, regions);
    }

    @Override
    public void showAddresses(List<ShippingAddressDisplayItem> items) {
        view.showAddressLoading();

        // loop through all fields current user has to provide
        boolean hasError = false;
        ConfigResponse.CompanyConfig config = configProvider.getCurrentCompanyConfig();

        // Values whose field is missing from the config or the items stay empty strings and are
        // saved that way.
        String country = "";
        String zip = "";

        String name = "";
        String name2 = "";
        String name3 = "";
        String street = "";
        String city = "";
        String region = "";
        String costUnit = "";

        for (ConfigResponse.ShippingAddressField field : addressFields) {

            // Every item whose internal name matches the field is read, so when names repeat, the
            // last matching item's content wins.
            for (ShippingAddressDisplayItem item : items) {
                if (field.getInternalName().equals(item.getInternalName())) {
                    if ("name".equals(field.getInternalName())) {
                        name = item.getContent();
                    }

                    if ("name2".equals(field.getInternalName())) {
                        name2 = item.getContent();
                    }

                    if ("name3".equals(field.getInternalName())) {
                        name3 = item.getContent();
                    }

                    if ("street".equals(field.getInternalName())) {
                        street = item.getContent();
                    }

                    if ("zip".equals(field.getInternalName())) {
                        zip = item.getContent();
                    }

                    if ("city".equals(field.getInternalName())) {
                        city = item.getContent();
                    }

                    if ("region".equals(field.getInternalName())) {
                        region = item.getContent();
                    }

                    if ("country".equals(field.getInternalName())) {
                        country = item.getContent();
                    }

                    if ("costunit".equals(field.getInternalName())) {
                        costUnit = item.getContent();
                    }
                }
            }

            // check if field is missing
            boolean hasMissing = false;
            // Only the first item with the field's name is checked; null or empty content counts
            // as missing.
            if (field.isMandatory()) {
                for (ShippingAddressDisplayItem item : items) {
                    if (field.getInternalName().equals(item.getInternalName())) {
                        if (item.getContent() == null || item.getContent().length() == 0) {
                            hasMissing = true;
                        }
                        break;
                    }
                }
            }

            // show missing message
            if (hasMissing) {
                hasError = true;
                // The field label is a string key, localized before being formatted into the
                // message.
                view.showAddressLabel(field.getInternalName(), MessageFormat.format(Strings.getString("error_shipping_address_mandatory_missing"), Strings.getString(field.getLabel())));
            }

            // check if value matches pattern
            boolean hasWrongFormat = false;
            // An empty regex turns the check off; null content passes, and matches needs the whole
            // value to fit, so with pattern [0-9]{5} the value 1234 fails.
            if (field.getValidationRegex().length() > 0) {
                for (ShippingAddressDisplayItem item : items) {
                    if (field.getInternalName().equals(item.getInternalName())) {
                        if (item.getContent() != null && !item.getContent().matches(field.getValidationRegex())) {
                            hasWrongFormat = true;
                        }
                        break;
                    }
                }
            }

            // show message for wrong format
            if (hasWrongFormat) {
                hasError = true;
                view.showAddressLabel(field.getInternalName(), MessageFormat.format(Strings.getString("error_shipping_address_invalid_format"), Strings.getString(field.getLabel())));
            }
        }

        // check zip
        if (country.length() > 0 && zip.length() > 0) {
            ConfigResponse.ShippingCountry shippingCountry = null;
            for (ConfigResponse.ShippingCountry item : config.getShippingCountries()) {
                if (item.getCountryISO().equals(country)) {
                    shippingCountry = item;
                    break;
                }
            }

            // zip format wrong
            if (!zip.matches(shippingCountry.getZipCodeRegex())) {
                hasError = true;
                view.showAddressLabel("zip", Strings.getString("error_shipping_address_invalid_zip"));
            }
        }

        // recognize error and return
        if (hasError) {
            return;
        }

        // save
        ShippingAddress address = new ShippingAddress();
        address.setName(name);
        address.setName2(name2);
        address.setName3(name3);
        address.setStreet(street);

        // transform zip
        if (configProvider.getCurrentCompanyConfig().getCompanyID().equals("3108")) {
            zip = zip.toUpperCase(Locale.getDefault());
        }
        address.setZip(zip);

        address.setCity(city);
        address.setRegion(region);
        address.setCountry(country);
        address.setCostUnit(costUnit);

        // "-1" creates the address through formatAddress with no id; any other id is set on the
        // address before saveAddress, and each path makes its own analytics call.
        if (addressId.equals("-1")) {
            deliveryAddressRepository.formatAddress(address);

            analytics.clearSearch();
        } else {
            address.setId(addressId);
            deliveryAddressRepository.saveAddress(address);

            analytics.showRefresh();
        }

        view.clearAddresses();
    }

    @Override
    public void trackScreen() {
        // Picks the add or edit key from the addressId stored by the last showError call.
        String key = editTitleKey(addressId);
        analytics.applyCoupons(key);
    }

    @Override
    public void onPause2() {

    }

    @Override
    public void onDestroy() {

    }
}
