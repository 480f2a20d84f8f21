/*
 * Declares the article texts, item list and error a screen must show in addition to the TitleView
 * methods.
 */
package app.ui;

import com.torlera.core.models.views.DisplayItem;

import java.util.List;

/**
 * Extends TitleView, so its methods must be implemented as well.
 */
public interface ContactListView extends TitleView{
    void showArticleDetail(String titleRes, String userName);
    void showArticleHint(String titleRes);
    /**
     * The value comes before the total, and both are String, so swapping them compiles.
     */
    void showArticlePrice(String valueRes, String totalRes);
    void showArticleNote(String code);
    void showArticleError(String errorRes);
    void showArticleTitle(String title);

    void showArticleItems(List<DisplayItem> displayItems);
}
