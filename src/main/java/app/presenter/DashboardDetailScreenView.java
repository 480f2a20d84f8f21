/*
 * Callbacks that show cost unit types with the selected type, or a single cost unit item.
 */
package app.presenter;

import com.torlera.core.models.views.DisplayItem;

import java.util.List;

public interface DashboardDetailScreenView extends PresenterLifecycle {
    void showCostUnits(List<String> costUnitTypes, String selectedCostUnitType);

    void showCostUnit(DisplayItem costUnitType);
}
