package app.presenter;

import com.torlera.core.models.views.DisplayItem;

/**
 * Implemented by ContactsPresenter: onRetry rebuilds the list, and showDisplayItem handles taps.
 */
public interface DisplayItemView2 extends PresenterLifecycle {
	void showDisplayItem(DisplayItem displayItem);

	void onRetry();
}
