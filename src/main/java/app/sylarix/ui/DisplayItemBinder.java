/*
 * Copies the display fields of a DisplayItem into a ListItemView in one fluent setter chain. It
 * then fills the main icon and the two button slots from either an image URL or a drawable. In
 * each of the three slots a non-null URL wins over a drawable. When both are null the slot is set
 * to nulls, so a reused row does not keep its previous item's picture. The button listener is
 * passed only on the drawable branches of the two buttons.
 */
package app.sylarix.ui;

import com.torlera.core.models.views.DisplayItem;

import app.style.ListItemView;

public class DisplayItemBinder {

    public static ListItemView bindDisplayItem(ListItemView itemCard, DisplayItem item, ListItemView.ButtonListener listener) {

        // Getter and setter names do not line up. For example, getSubtitle feeds setHeaderText and
        // getDetail1 feeds setDescription, so trace a field through this chain rather than
        // matching by name.
        itemCard.setTitleText(item.getTitle()).
                setHeaderText(item.getSubtitle()).
                setFooterText(item.getSubtitle2()).
                setFooterNote(item.getSubtitle3()).
                setTagText(item.getTitleBottom()).
                setDescription(item.getDetail1()).
                setSecondaryText(item.getDetail2()).
                setDetail(item.getDetail3()).
                setInfo(item.getDetail4()).
                setNote(item.getDetail5()).
                setTagLabel(item.getDetailIndicator()).
                setTitleColor(item.getTitleColor()).
                setSubtitleColor(item.getSubtitleColor()).
                setFooterColor(item.getSubtitle2Color()).
                setFooterNoteColor(item.getSubtitle3Color()).
                setFooterLabelColor(item.getSubtitle4Color()).
                setDetailStyle(item.getDetail1Style()).
                setTagColor(item.getTitleBottomColor()).
                setTagBold(item.isTitleBottomExtraBoldCond()).
                setDetailTextColor(item.getDetailColor()).
                setSecondaryColor(item.getDetail2Color()).
                setDetailColor(item.getDetail3Color()).
                setInfoColor(item.getDetail4Color()).
                setNoteColor(item.getDetail5Color()).
                setBoldText(item.isDetail5ExtraBoldCond()).
                setDetailLoading(item.isDetailLoading()).
                setSecondaryLoading(item.isDetail2Loading()).
                setCompactText(item.isDetailFontSizeSameAsSubtitle()).
                setPositiveButtons(item.getTemporaryBadges()).
                setNegativeButtons(item.getPersistentBadges()).
                setData(item);

        // Used only when the main slot shows a drawable. The URL branch ignores it.
        int iconSize = 24;
        if (item.getImageUrl() != null) {
            itemCard.setMainImageUrl(item.getImageUrl());
        } else if (item.getIconDrawable() != null) {
            itemCard.setMainIconWithSize(item.getIconDrawable(), item.getIconDrawableColor(), iconSize);
        } else {
            // Clearing matters because adapters reuse row views. Without it an icon from an
            // earlier item would stay visible.
            itemCard.setMainIcon(null, null);
        }

        // Button 1 goes to the left image slot when it has a URL, but to the right icon slot when
        // it has a drawable.
        if (item.getButton1ImageUrl() != null) {
            itemCard.setLeftImageUrl(item.getButton1ImageUrl());
        } else if (item.getButton1Drawable() != null) {
            itemCard.setRightIcon(item.getButton1Drawable(), item.getButton1DrawableColor(), listener);
        } else {
            itemCard.setRightIcon(null, null, null);
        }

        if (item.getButton2ImageUrl() != null) {
            itemCard.setRightImageUrl(item.getButton2ImageUrl());
        } else if (item.getButton2Drawable() != null) {
            // Button 2 mirrors button 1: the right image slot for a URL, setIconAndListener for a
            // drawable, and nulls when neither is set.
            itemCard.setIconAndListener(item.getButton2Drawable(), item.getButton2DrawableColor(), listener);
        } else {
            itemCard.setIconAndListener(null, null, null);
        }
        return itemCard;
    }
}
