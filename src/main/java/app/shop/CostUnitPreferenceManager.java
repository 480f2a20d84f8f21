/*
 * Decides which cost unit and cost-unit type to store for a checkout, and writes them to secure
 * storage under keys chosen by the checkout source. The two apply methods read the HEAD cost units
 * from the login settings. They take a value either from the selected delivery address or from a
 * configured default, and save it through saveCostUnit. Each apply method returns true only when
 * it has written a value.
 */
package app.shop;

import com.torlera.core.models.database.ShippingAddress;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.usecases.GetCostUnitSelectionParams;

import java.util.List;

import app.contracts.SecureStorage;
import app.remote.DeliveryAddressRepository;
import app.remote.UserAccountService;
import javax.inject.Inject;

/**
 * Handles saving cost unit preferences to secure storage
 */
public class CostUnitPreferenceManager {

    private final UserAccountService session;
    private final DeliveryAddressRepository addressProvider;
    private final SecureStorage preferences;

    @Inject
    public CostUnitPreferenceManager(UserAccountService session, DeliveryAddressRepository addressProvider, SecureStorage preferences) {
        this.session = session;
        this.addressProvider = addressProvider;
        this.preferences = preferences;
    }

    /**
     * CHECKOUT gets the regular checkout key; every other source, here SCAN_AND_GO_CHECKOUT, gets
     * the scan-and-go key.
     */
    String getCostCenterKey(CheckoutSource sourceType) {
        return sourceType == CheckoutSource.CHECKOUT ? "preferences_cost_center" : "preferences_scan_and_go_cost_center";
    }

    String getCostUnitTypeKey(CheckoutSource sourceType) {
        return sourceType == CheckoutSource.CHECKOUT ? "preferences_cost_center_type" : "preferences_scan_and_go_cost_unit_type";
    }

    /**
     * Both keys are written together so the value and its type stay paired.
     */
    public void saveCostUnit(CheckoutSource sourceType, String costUnit, String costUnitType) {
        String costCenterPreferenceKey = getCostCenterKey(sourceType);
        String costUnitTypePreferenceKey = getCostUnitTypeKey(sourceType);

        preferences.put(costCenterPreferenceKey, costUnit);
        preferences.put(costUnitTypePreferenceKey, costUnitType);
    }

    /**
     * Copies the address's cost unit only when all of these hold: exactly one HEAD type is active,
     * it is a COSTCENTER with TEXT input, and the address value is non-empty. For example, two
     * active HEAD types return false and write nothing.
     */
    public boolean applyAddressCostUnit(CheckoutSource sourceType) {
        ShippingAddress billingAddress = addressProvider.getSelectedAddress();
        List<LoginResponse.CostUnitType> headCostUnits = CostUnitUtils.getActiveCostUnitTypes(session.getLoginResponse().getSettings().getCostUnitSettings(), GetCostUnitSelectionParams.SourceType.HEAD);
        boolean useCostUnits = headCostUnits.size() > 0;
        if (useCostUnits) {
            String customerValue = billingAddress.getCostUnit();
            if (customerValue != null && !customerValue.isEmpty()) {
                LoginResponse.CostUnitType costUnitType = headCostUnits.get(0);
                if (headCostUnits.size() == 1 &&
                        "COSTCENTER".equals(costUnitType.getCostUnitType()) &&
                        "TEXT".equals(costUnitType.getCostUnitInputType())) {
                    saveCostUnit(sourceType, customerValue, costUnitType.getCostUnitType());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Prefers the first active HEAD type that has a non-empty default. With no active HEAD type at
     * all, it stores empty strings. It returns false only when active HEAD types exist but none
     * has a default, which leaves the choice to the caller.
     */
    public boolean applyDefaultCostUnit(CheckoutSource sourceType) {
        LoginResponse.CostUnitSettings costUnitSettings = session.getLoginResponse().getSettings().getCostUnitSettings();

        LoginResponse.CostUnitType defaultCostUnitType = CostUnitUtils.getDefaultHeadCostUnitType(costUnitSettings);
        if (defaultCostUnitType != null) {
            saveCostUnit(sourceType, defaultCostUnitType.getDefaultCostUnit(), defaultCostUnitType.getCostUnitType());
            return true;
        } else {
            if (!CostUnitUtils.hasActiveHeadCostUnit(costUnitSettings)) {
                saveCostUnit(sourceType, "", "");
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Selects which pair of preference keys the methods read and write.
     */
    public enum CheckoutSource {
        CHECKOUT,
        SCAN_AND_GO_CHECKOUT
    }
}
