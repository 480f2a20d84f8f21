/*
 * Builds and fills the checkout list's row views based on each CheckoutDisplayItem's integer type.
 * GenericListAdapter gets a row's type from getItemType, asks createView for a new view of that
 * type, and calls bindView to fill it. isItemEnabled decides which rows accept clicks. A tap on
 * the cross icon of a clearable row is reported through ClearCallback.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

import icons.BrandIconFont;

import com.welsaza.android.sylarix.common.SimpleListItemHeaderView;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.torlera.core.models.views.CheckoutDisplayItem;

import app.style.ListItemView;
import app.style.PlainRowView;
import app.style.SimpleRowView;
import app.style.StyleConfig;

import app.sylarix.ui.GenericListAdapter;

public class CheckoutItemAdapterFactory implements GenericListAdapter.ItemViewFactory<CheckoutDisplayItem> {
    /**
     * Set once by the constructor; CheckoutFragment passes its retry handler.
     */
    private ClearCallback clearCallback;

    public CheckoutItemAdapterFactory(CheckoutItemAdapterFactory.ClearCallback clearCallback) {
        this.clearCallback = clearCallback;
    }

    @Override
    public View createView(Context context, int type) {
        // Types 0, 2 and 5 share ListItemView; an unknown type gets no view.
        switch(type) {
            case 0:
            case 2:
            case 5:
                return ListItemView.create(context);
            case 1:
                return SimpleListItemHeaderView.create(context);
            case 3:
                return PlainRowView.create(context);
            default:
                return null;
            case 4:
                return SimpleRowView.create(context);
        }
    }

    @Override
    public View bindView(CheckoutDisplayItem item, View view, int type) {
        switch(item.getType()) {
            case 0:
            case 5:
                ListItemView card = (ListItemView) view;
                card.setTitleText(item.getTitle()).setHeaderText(item.getSubtitle());
                if (item.isClearable()) {
                    // The cross icon uses the primary color and the action_icon_size integer in
                    // dp; tapping it calls onSecondary.
                    card.setLeftIcon(new com.mikepenz.iconics.IconicsDrawable(view.getContext()).icon(BrandIconFont.IconName.interface_cross).colorRes(R.color.colorPrimary).sizeDp(view.getContext().getResources().getInteger(R.integer.action_icon_size)), new ListItemView.ButtonListener<CheckoutDisplayItem>() {
                        @Override
                        public void onPrimary(CheckoutDisplayItem item) {
                        }

                        @Override
                        public void onSecondary(CheckoutDisplayItem item) {
                            // Only the secondary action does anything; onPrimary is empty.
                            CheckoutItemAdapterFactory.this.clearCallback.onClear();
                        }
                    });
                } else {
                    // Clears both icon and listener, so a view bound earlier to a clearable item
                    // does not keep its cross.
                    card.setLeftIcon(null, null);
                }
                break;
            case 1:
                ((SimpleListItemHeaderView)view).setTitle(item.getTitle());
                break;
            case 2:
                ListItemView radioCard = (ListItemView) view;
                // The radio row also carries the item as data; title style, header text and radio
                // state all come from the item.
                radioCard.setData(item).setTitleText(item.getTitle()).setTitleStyle(StyleConfig.getTextStyle(item.getTitleStyle())).setHeaderText(item.getSubtitle())
                        .setRadioState(item.isChecked(), item.isEnabled(), item.getRadioColor());
                if (item.getDetail() != null) {
                    radioCard.setDetail(item.getDetail());
                    radioCard.setDetailStyle(item.getDetailStyle());
                } else {
                    // Clearing the detail keeps a view bound earlier from showing an old detail.
                    radioCard.setDetail(null);
                }
                break;
            // Type 3 and unknown types need no binding and are returned as they are.
            case 3:
            default:
                break;
            // The checkbox is shown only when the item is not enabled.
            case 4:
                ((SimpleRowView)view).setTitle(item.getTitle()).setCheckboxVisible(!item.isEnabled());
        }

        return view;
    }

    @Override
    public int getItemType(CheckoutDisplayItem item) {
        return item.getType();
    }

    @Override
    public int getViewTypeCount() {
        // Six types, 0 to 5, match the values createView handles.
        return 6;
    }

    @Override
    public boolean isItemEnabled(CheckoutDisplayItem item) {
        // Types 1, 3 and 4 are never enabled; types 0, 2 and 5 follow isEnabled; any other type is
        // enabled. Type 2 with isEnabled false gives false, and type 6 gives true.
        return item.getType() != 1 && item.getType() != 3 && item.getType() != 4 && (item.getType() != 2 || item.isEnabled()) && (item.getType() != 0 || item.isEnabled()) && (item.getType() != 5 || item.isEnabled());
    }

    public interface ClearCallback {
        void onClear();
    }
}
