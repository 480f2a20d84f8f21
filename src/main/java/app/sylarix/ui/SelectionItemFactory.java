/*
 * Binds each ModelProductItem to a reused ListItemView card and stores the product as the card's
 * data. The image, article number and designation are set, and the properties are joined into the
 * description. The card's left icon is a cart icon in the secondary colour, and its secondary
 * action passes the product and the constructor's media code to the Listener.
 */
package app.sylarix.ui;

import android.content.Context;
import android.view.View;

import com.torlera.core.models.views.ModelProductItem;

import app.style.ListItemView;
import app.sylarix.ui.GenericListAdapter;
import icons.BrandIconFont;
import icons.IconBuilder;
import theme.IconColors;
import theme.IntegerResIds;

/**
 * One card per product of a model: image, article number, designation and its properties. The
 * cart icon hands the product and the media code to the Listener.
 */
public class SelectionItemFactory implements GenericListAdapter.SimpleViewFactory<ModelProductItem> {
    private final Listener listener;
    private final String mediaCode;

    public SelectionItemFactory(Listener listener, String mediaCode) {
        this.listener = listener;
        this.mediaCode = mediaCode;
    }

    @Override
    public View createView(Context context) {
        return ListItemView.create(context);
    }

    @Override
    public View bindView(ModelProductItem item, View convertView) {
        ListItemView<ModelProductItem> cardView = (ListItemView<ModelProductItem>) convertView;
        // Builds one "name: value" line per property, e.g. Length 40 and Colour red give "Length:
        // 40\nColour: red". Null or empty properties leave the description null.
        StringBuilder properties = new StringBuilder();
        if (item.getProperties() != null) {
            for (ModelProductItem.Property property : item.getProperties()) {
                // The newline is added before every entry except the first, so the text has no
                // trailing line break.
                if (properties.length() > 0) {
                    properties.append("\n");
                }
                properties.append(property.getDisplayName()).append(": ").append(property.getValue());
            }
        }
        // Storing the item on the card is what lets the button listener receive it as product.
        cardView.setData(item);
        cardView.setMainImageUrl(item.getImageUrl())
                .setTitleText(item.getProductNumber())
                .setHeaderText(item.getProductDesignation())
                .setDescription(properties.length() > 0 ? properties.toString() : null);
        cardView.setLeftIcon(new IconBuilder(cardView.getContext())
                        .setIcon(BrandIconFont.IconName.ecommerce_shopcart_download)
                        .setSize(cardView.getContext().getResources().getInteger(IntegerResIds.ICON_SIZE))
                        .buildDrawable(IconColors.SECONDARY),
                new ListItemView.ButtonListener<ModelProductItem>() {
                    @Override
                    public void onPrimary(ModelProductItem product) {}

                    @Override
                    public void onSecondary(ModelProductItem product) {
                        listener.showProduct(product, mediaCode);
                    }
                });
        return cardView;
    }

    @Override
    public boolean isItemEnabled(ModelProductItem item) {
        // Every product card is enabled, whatever the item holds.
        return true;
    }

    public interface Listener {
        void showProduct(ModelProductItem item, String mediaCode);
    }
}
