/*
 * Declares callbacks for starting the list and handling a selected item.
 */
package app.presenter;

import com.torlera.core.models.views.DisplayItem;

public interface LastViewedListView extends PresenterLifecycle {
    void onStart();

    void onItemSelected(DisplayItem item);
}
