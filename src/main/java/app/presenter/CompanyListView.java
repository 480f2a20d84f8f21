/*
 * Presenter contract adding resume, item selection and company loading (optionally all) to
 * PresenterLifecycle.
 */
package app.presenter;

import com.torlera.core.models.views.DisplayItem;

public interface CompanyListView extends PresenterLifecycle {

    void onResume();

    void selectItem(DisplayItem item);

    void scheduleSelection();

    void loadCompanies(boolean showAll);
}
