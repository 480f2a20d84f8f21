/*
 * Declares two display calls on top of the shared lifecycle: a parameter list framed by title,
 * button text and footer, and one item detail.
 */
package app.presenter;

import com.torlera.core.models.services.GetDashboardResponse;
import com.torlera.core.models.views.DisplayItem;

import java.util.List;

/**
 * View for the dashboard; lifecycle methods come from PresenterLifecycle.
 */
public interface DashboardRecommendationsView extends PresenterLifecycle {
    /**
     * The parameters are the dashboard response's nested Parameter type.
     */
    void showDashboardParameters(String title, String buttonText, List<GetDashboardResponse.Parameter> parameters, String footer);

    void showItemDetail(DisplayItem itemDetail);
}
