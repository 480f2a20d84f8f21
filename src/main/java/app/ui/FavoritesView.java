/*
 * Contract for a favorites screen built on DisplayItemView and TitleView, adding favorite entries,
 * categories and an empty state.
 */
package app.ui;

import com.torlera.core.models.views.FavoriteDisplayItem;

import java.util.List;

public interface FavoritesView extends DisplayItemView, TitleView {
    void showFavoriteDetails(String title, String street, String zipCode);
    void showFavorite(FavoriteDisplayItem favorite, String label);
    /**
     * Redeclares hideLoading from DisplayItemView without changing its contract.
     */
    @Override
    void hideLoading();
    void hideProgress();
    void showFavoriteList(List<FavoriteDisplayItem> favoriteItems);
    void showFavoriteCategory(String label);
    void showLoading4();
    void showNoFavorites();
}
