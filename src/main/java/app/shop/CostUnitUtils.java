/*
 * Queries the HEAD and ITEM cost-unit type lists from the login settings. It reports whether any
 * type is active, which types are active, which one carries a default and whether item-level units
 * can be changed. It also returns the localized label for a type name. The list checks filter on
 * isActive.
 */
package app.shop;

import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.usecases.GetCostUnitSelectionParams;

import java.util.ArrayList;
import java.util.List;

public class CostUnitUtils {

    /**
     * A null HEAD list counts as no active unit; otherwise the method returns true at the first
     * active entry.
     */
    public static boolean hasActiveHeadCostUnit(LoginResponse.CostUnitSettings costUnitSettings) {
        if (costUnitSettings.getCostUnits().getHEAD() == null)
            return false;
        for (LoginResponse.CostUnitType costUnitType : costUnitSettings.getCostUnits().getHEAD()) {
            if (costUnitType.isActive())
                return true;
        }
        return false;
    }

    /**
     * Returns false for a null login response, null cost units, or a null or empty ITEM list. Once
     * an active entry is found, the flag stays true for the rest of the loop.
     */
    public static boolean hasActiveItemCostUnit(LoginResponse loginResponse) {
        boolean active = false;
        if (loginResponse != null) {
            if (loginResponse.getSettings().getCostUnitSettings().getCostUnits() != null &&
                    loginResponse.getSettings().getCostUnitSettings().getCostUnits().getITEM() != null &&
                    loginResponse.getSettings().getCostUnitSettings().getCostUnits().getITEM().size() > 0) {
                for (LoginResponse.CostUnitType costUnitType : loginResponse.getSettings().getCostUnitSettings().getCostUnits().getITEM()) {
                    if (active || costUnitType.isActive())
                        active = true;
                }
            }
        }
        return active;
    }

    /**
     * Any source other than HEAD reads the ITEM list. List order is kept, and a null source list
     * gives an empty list rather than null.
     */
    public static List<LoginResponse.CostUnitType> getActiveCostUnitTypes(LoginResponse.CostUnitSettings costUnitSettings, GetCostUnitSelectionParams.SourceType sourceType) {
        List<LoginResponse.CostUnitType> result = new ArrayList<>();

        List<LoginResponse.CostUnitType> costUnitTypes = sourceType == GetCostUnitSelectionParams.SourceType.HEAD ? costUnitSettings.getCostUnits().getHEAD() : costUnitSettings.getCostUnits().getITEM();
        if(costUnitTypes != null) {
            for (LoginResponse.CostUnitType type : costUnitTypes) {
                if (type.isActive()) {
                    result.add(type);
                }
            }
        }

        return result;
    }

    /**
     * Returns the first active HEAD type, in list order, whose default cost unit is non-null and
     * non-empty, or null if there is none.
     */
    public static LoginResponse.CostUnitType getDefaultHeadCostUnitType(LoginResponse.CostUnitSettings costUnitSettings) {
        if (costUnitSettings.getCostUnits().getHEAD() == null)
            return null;
        for (LoginResponse.CostUnitType costUnitType : costUnitSettings.getCostUnits().getHEAD()) {
            if (costUnitType.isActive()) {
                if (costUnitType.getDefaultCostUnit() != null && costUnitType.getDefaultCostUnit().length() > 0) {
                    return costUnitType;
                }
            }
        }
        return null;
    }

    /**
     * Any value other than COSTCENTER or PROJECTNUMBER, including null, gets the order-number
     * label.
     */
    public static String getCostUnitTypeLabel(String value) {
        return "COSTCENTER".equals(value) ? Localizer.getString("costunit_type_costunit") :
                "PROJECTNUMBER".equals(value) ? Localizer.getString("costunit_type_projectnumber") :
                        Localizer.getString("costunit_type_orderno");
    }

    /**
     * Item cost units are selectable only when at least one ITEM type is active, the settings
     * allow changing it, and the login is not used as the cost unit.
     */
    public static boolean isItemCostUnitSelectable(LoginResponse.CostUnitSettings costUnitSettings) {
        boolean costUnitOnITEMChangeable = getActiveCostUnitTypes(costUnitSettings, GetCostUnitSelectionParams.SourceType.ITEM).size() > 0 &&
                costUnitSettings.isCostUnitOnITEMChangeable();
        return costUnitOnITEMChangeable && !costUnitSettings.isUseLoginAsCostUnit();
    }
}
