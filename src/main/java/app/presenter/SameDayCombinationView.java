/*
 * Presenter contract for loading same-day combinations for branch data and a time, and selecting
 * one.
 */
package app.presenter;

import com.torlera.core.models.views.SameDayCombinationDisplayItem;

public interface SameDayCombinationView extends PresenterLifecycle  {

    void selectCombination(SameDayCombinationDisplayItem item);

    void loadCombinations(String branchData, String time);

    void onStop();

}
