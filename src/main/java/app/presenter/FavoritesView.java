/*
 * Callbacks of a favorites screen on top of PresenterLifecycle: clear the list, show an error, and
 * open, edit or remove one item.
 */
package app.presenter;

import com.torlera.core.models.views.FavoriteDisplayItem;

public interface FavoritesView extends PresenterLifecycle {

    void clearList();

    void showError(String message);

    void onFavoriteOpened(FavoriteDisplayItem item);

    void onFavoriteEdited(FavoriteDisplayItem item);

    void onFavoriteRemoved(FavoriteDisplayItem item);
}
