/*
 * Presenter contract for starting and for reacting to a selected display item.
 */
package app.presenter;

import com.torlera.core.models.views.DisplayItem;

public interface DisplayItemPresenter extends PresenterLifecycle {
    void onStart();

    void onItemSelected(final DisplayItem item);
}
