/*
 * Contract for a bonus screen that shows the user's level, points with their label, and a list of
 * bonus book entries, or an empty state with a note.
 */
package app.ui;

import com.torlera.core.models.views.BonusBookDetailDisplayItem;

import java.util.List;

public interface BonusBookView {
    void showLoading();
    void hideLoading();
    void showBonusLevel(BonusBookDetailDisplayItem.LevelItem userLevel);
    void showBonusPoints(String bonusPoints, String bonusPointsLabel);
    void showBonusEmpty();
    void showBonusBooks(List<BonusBookDetailDisplayItem> displayItems);
    void refreshBonus();
    void showBonusNote(String emptyViewLabel);
}
