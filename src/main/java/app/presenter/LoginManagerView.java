/*
 * Declares callbacks for loading and handling a selected display item.
 */
package app.presenter;

import com.torlera.core.models.views.DisplayItem;

public interface LoginManagerView extends PresenterLifecycle {
    void onItemSelected(DisplayItem displayItem);

    void load();
}
