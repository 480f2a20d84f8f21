/*
 * Presenter contract for loading order templates, reacting to a template click and stopping.
 */
package app.presenter;

import com.torlera.core.models.views.OrderTemplatesOverviewDisplayItem;

public interface OrderTemplatesOverviewView extends PresenterLifecycle {

    void loadTemplates();

    void onTemplateClicked(OrderTemplatesOverviewDisplayItem item);

    void onStop();
}
