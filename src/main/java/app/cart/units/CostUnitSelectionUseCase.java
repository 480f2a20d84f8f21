/*
 * Decides how a cost unit is entered for a cart head or item and builds the matching
 * GetCostUnitSelectionResult. The login settings supply the configured and active cost unit types
 * for the source type. A single active type, or a type the caller chose, leads either to a
 * free-text input or to a list of selectable cost units from the cost unit service. Otherwise the
 * user first gets a list of types to pick from. Helpers that pick the ITEM or HEAD list and the
 * matching type are shared by both paths.
 */
package app.cart.units;

import com.torlera.core.models.services.GetCostUnitsResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.usecases.GetCostUnitSelectionParams;
import com.torlera.core.models.usecases.GetCostUnitSelectionResult;
import com.torlera.core.models.views.DisplayItem;

import io.reactivex.rxjava3.core.Observable;

import app.mapping.CostUnitMapper;

import app.remote.CostUnitsService;
import app.remote.UserAccountService;

import app.shop.CostUnitUtils;
import app.shop.Localizer;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class CostUnitSelectionUseCase {

    private final CostUnitsService costUnitRepository;
    private final UserAccountService sessionRepository;
    private final CostUnitMapper costUnitMapper;

    @Inject
    public CostUnitSelectionUseCase(
            CostUnitsService costUnitRepository,
            UserAccountService sessionRepository,
            CostUnitMapper costUnitMapper
    ) {
        this.costUnitRepository = costUnitRepository;
        this.sessionRepository = sessionRepository;
        this.costUnitMapper = costUnitMapper;
    }

    /**
     * Every settings read happens at call time; only loading the cost unit options goes to the
     * remote service. A TEXT type returns at once, with the caller's current value as the default.
     * For example, active types [COSTCENTER] and no selection use COSTCENTER, while two active
     * types and no selection return the type list.
     */
    public Observable<GetCostUnitSelectionResult> selectCostUnit(GetCostUnitSelectionParams params) {
        LoginResponse loginResponse = sessionRepository.getLoginResponse();
        List<LoginResponse.CostUnitType> costUnitTypes = settingsCostUnits(params.getSourceType(), loginResponse);
        List<LoginResponse.CostUnitType> activeCostUnitTypes = CostUnitUtils.getActiveCostUnitTypes(loginResponse.getSettings().getCostUnitSettings(), params.getSourceType());

        if (activeCostUnitTypes.size() == 1 || params.getSelectedCostUnitType() != null) {
            LoginResponse.CostUnitType costUnitType = findCostUnitType(activeCostUnitTypes, params.getSelectedCostUnitType());
            if ("TEXT".equals(costUnitType.getCostUnitInputType())) {
                String title = CostUnitUtils.getCostUnitTypeLabel(costUnitType.getCostUnitType());
                return Observable.just(new GetCostUnitSelectionResult()
                        .setTitle(title)
                        .setCostUnitType(costUnitType.getCostUnitType())
                        .setDefaultValue(params.getCurrentValue())
                        .setInputType(GetCostUnitSelectionResult.InputType.TEXT_INPUT));
            } else {
                return loadCostUnitOptions(costUnitType, params.getSourceType());
            }

        } else {
            // The type list is built from all configured types for the source, and toDisplayItems
            // drops the inactive ones.
            List<DisplayItem> costUnitTypeOptions = toDisplayItems(costUnitTypes);
            return Observable.just(new GetCostUnitSelectionResult()
                    .setTitle(Localizer.getString("costcenter"))
                    .setListOptions(costUnitTypeOptions)
                    .setInputType(GetCostUnitSelectionResult.InputType.COST_UNIT_LIST));
        }
    }

    /**
     * Fetches all cost units and keeps the list for the source type and the chosen type. It
     * converts that list with costUnitMapper and wraps it in a COST_CENTER_LIST result titled with
     * the type's label.
     */
    Observable<GetCostUnitSelectionResult> loadCostUnitOptions(LoginResponse.CostUnitType costUnitType, GetCostUnitSelectionParams.SourceType sourceType) {
        return costUnitRepository.getCostUnits()
                .map(shoppingCartResponse -> mapCostUnits(sourceType, costUnitType, shoppingCartResponse))
                .map(costUnitMapper)
                .map(costUnits -> buildSelectionResult(costUnitType, costUnits));
    }

    private List<GetCostUnitsResponse.SelectableCostUnit> mapCostUnits(GetCostUnitSelectionParams.SourceType sourceType, LoginResponse.CostUnitType costUnitType, GetCostUnitsResponse shoppingCartResponse) throws Throwable {
        List<GetCostUnitsResponse.SelectableCostUnit> costUnits;
        List<GetCostUnitsResponse.CostUnitType> responseCostUnitTypes = responseCostUnits(sourceType, shoppingCartResponse);
        costUnits = selectableCostUnits(costUnitType, responseCostUnitTypes);
        return costUnits;
    }

    /**
     * Keeps only active entries of the three known types COSTCENTER, PROJECTNUMBER and
     * CONTRACTNUMBER, each with a localized title. identifier1 holds the type and identifier2 the
     * name COST_UNIT_LIST. For example, an active COSTCENTER, an inactive PROJECTNUMBER and an
     * active type of any other name give one item, for COSTCENTER.
     */
    List<DisplayItem> toDisplayItems(List<LoginResponse.CostUnitType> costUnits) {
        List<DisplayItem> displayItems = new ArrayList<>();
        for (LoginResponse.CostUnitType costUnit : costUnits) {
            if (!costUnit.isActive()) continue;
            String costUnitType = costUnit.getCostUnitType();
            DisplayItem displayItem = new DisplayItem()
                    .setIdentifier1(costUnitType)
                    .setIdentifier2(GetCostUnitSelectionResult.InputType.COST_UNIT_LIST.name());
            if ("COSTCENTER".equals(costUnitType)) {
                displayItem.setTitle(Localizer.getString("costunit_type_costunit"));
            } else if ("PROJECTNUMBER".equals(costUnitType)) {
                displayItem.setTitle(Localizer.getString("costunit_type_projectnumber"));
            } else if ("CONTRACTNUMBER".equals(costUnitType)) {
                displayItem.setTitle(Localizer.getString("costunit_type_orderno"));
            } else {
                continue;
            }
            displayItems.add(displayItem);
        }
        return displayItems;
    }

    private static GetCostUnitSelectionResult buildSelectionResult(LoginResponse.CostUnitType costUnitType, List costUnits) throws Throwable {
        String title = CostUnitUtils.getCostUnitTypeLabel(costUnitType.getCostUnitType());
        return new GetCostUnitSelectionResult()
                .setTitle(title)
                .setCostUnitType(costUnitType.getCostUnitType())
                .setListOptions(costUnits)
                .setInputType(GetCostUnitSelectionResult.InputType.COST_CENTER_LIST);
    }

    /**
     * ITEM selects the response's ITEM list; any other source type, including null, selects HEAD.
     */
    List<GetCostUnitsResponse.CostUnitType> responseCostUnits(GetCostUnitSelectionParams.SourceType sourceType, GetCostUnitsResponse shoppingCartResponse) {
        GetCostUnitsResponse.CostUnit responseCostUnits = shoppingCartResponse.getCostUnits();
        return sourceType == GetCostUnitSelectionParams.SourceType.ITEM ? responseCostUnits.getITEM() : responseCostUnits.getHEAD();
    }

    /**
     * Applies the same ITEM-or-HEAD rule as responseCostUnits, here to the cost unit settings from
     * the login response.
     */
    List<LoginResponse.CostUnitType> settingsCostUnits(GetCostUnitSelectionParams.SourceType sourceType, LoginResponse loginResponse) {
        LoginResponse.CostUnit costUnits = loginResponse.getSettings().getCostUnitSettings().getCostUnits();
        return sourceType == GetCostUnitSelectionParams.SourceType.ITEM ? costUnits.getITEM() : costUnits.getHEAD();
    }

    /**
     * Returns the selectable cost units of the first response type whose name equals the wanted
     * type, or an empty list when none matches.
     */
    List<GetCostUnitsResponse.SelectableCostUnit> selectableCostUnits(LoginResponse.CostUnitType costUnitType, List<GetCostUnitsResponse.CostUnitType> costUnitTypes) {
        List<GetCostUnitsResponse.SelectableCostUnit> costUnits = new ArrayList<>();
        for (GetCostUnitsResponse.CostUnitType costUnitTypeResponse : costUnitTypes) {
            if (costUnitTypeResponse.getCostUnitType().equals(costUnitType.getCostUnitType())) {
                costUnits = costUnitTypeResponse.getSelectableCostUnits();
                break;
            }
        }
        return costUnits;
    }

    /**
     * Resolves the wanted type by name and falls back to the first entry when the name is null or
     * unmatched. For example, wanting PROJECTNUMBER from [COSTCENTER, PROJECTNUMBER] gives
     * PROJECTNUMBER, while an unknown name gives COSTCENTER. An empty list makes get(0) throw
     * IndexOutOfBoundsException. selectCostUnit can reach that case when a type is chosen but none
     * is active.
     */
    LoginResponse.CostUnitType findCostUnitType(List<LoginResponse.CostUnitType> costUnitTypes, String costUnitType) {
        if (costUnitType == null) {
            return costUnitTypes.get(0);
        }
        for (LoginResponse.CostUnitType costUnitTypeResponse : costUnitTypes) {
            if (costUnitType.equals(costUnitTypeResponse.getCostUnitType())) {
                return costUnitTypeResponse;
            }
        }
        return costUnitTypes.get(0);
    }


}
