/*
 * Supplies the list adapter with one view per ModelDisplayItem, using the item's own type number
 * as the view type. createView picks one of four view classes for a type. bindView then casts the
 * recycled view back to that class and fills it from the item, so both switches must agree on
 * which class each type gets. Taps on images, the title, recommendations and contact points are
 * reported to the one Listener given at construction.
 */
package app.sylarix.ui;

import android.content.Context;
import android.view.View;

import com.welsaza.android.sylarix.common.SimpleListItemHeaderView;
import com.torlera.core.models.views.ModelDisplayItem;

import app.shop.Localizer;
import app.style.ListItemView;
import app.sylarix.ui.GenericListAdapter;
import app.ui.cards.ContactPointsView;
import app.ui.cards.ImageCarouselView;
import app.ui.cards.RecommendationListView;

/**
 * Maps each ModelDisplayItem type (0 to 12, see ModelDetailDisplayMapper) to a row of the model
 * detail list: images, title, texts, section headers, filter values, recommendations and contact
 * points. Taps inside a row go to the Listener; only the text rows (5, 6) are list items.
 */
public class ModelItemFactory implements GenericListAdapter.ItemViewFactory<ModelDisplayItem> {
    private final Listener listener;

    public ModelItemFactory(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, int type) {
        // Types 1, 2, 5, 6 and 7 fall to the default ListItemView, and so does any type that has
        // no case here.
        switch (type) {
            case 0:
                return ImageCarouselView.create(context);
            case 3:
            case 4:
            case 10:
            case 11:
            case 12:
                return SimpleListItemHeaderView.create(context);
            case 8:
                return RecommendationListView.create(context);
            case 9:
                return ContactPointsView.create(context);
            default:
                return ListItemView.create(context);
        }
    }

    @Override
    public View bindView(ModelDisplayItem item, View view, int type) {
        // Each case casts to the class that createView returned for the same type, so changing one
        // switch without the other throws ClassCastException at bind time.
        switch (type) {
            case 0:
                ImageCarouselView carouselView = (ImageCarouselView) view;
                // The callback reads the selected image when it is tapped, not when the row is
                // bound, so the listener gets the position the user is actually on.
                carouselView.setImages(item.getImageUrls(), () -> listener.onImageClick(carouselView.getSelectedImage()));
                break;
            case 1:
                ((ListItemView) view).setTitleText(item.getTitle());
                view.setOnClickListener(v -> listener.onTitleClick());
                break;
            case 2:
                ((ListItemView) view).setDescription(item.getDescription());
                break;
            // The headers of types 3, 4, 10 and 11 use fixed translation keys; only type 12 takes
            // its header text from the item's title.
            case 3:
                ((SimpleListItemHeaderView) view).setTitle(Localizer.translate("modeldetail_more_information"));
                break;
            case 4:
                ((SimpleListItemHeaderView) view).setTitle(Localizer.translate("productdetail_tab_technical"));
                break;
            case 10:
                ((SimpleListItemHeaderView) view).setTitle(Localizer.translate("category_recommendations"));
                break;
            case 11:
                ((SimpleListItemHeaderView) view).setTitle(Localizer.translate("productdetail_additive_articles_heading"));
                break;
            case 12:
                ((SimpleListItemHeaderView) view).setTitle(item.getTitle());
                break;
            case 5:
            case 6:
                // The text itself opens on tap; the row shows its label.
                ((ListItemView) view).setTitleText(item.getDescription());
                break;
            case 7:
                ((ListItemView) view).setTitleText(item.getTitle()).setDescription(item.getDescription());
                break;
            case 8:
                ((RecommendationListView) view).showSimpleItems(item.getRecommendations(), listener);
                break;
            case 9:
                ContactPointsView contactView = (ContactPointsView) view;
                contactView.setContacts(item.getTitle(), item.getContactPointList());
                contactView.setClickListener(listener);
                break;
        }
        // A type with no case here, such as any value above 12, returns the view unbound, exactly
        // as createView made it.
        return view;
    }

    @Override
    public boolean isItemEnabled(ModelDisplayItem item) {
        // Only rows of types 5 and 6 respond to adapter clicks; the other rows handle taps inside
        // their own views or not at all.
        return item.getType() == 5 || item.getType() == 6;
    }

    @Override
    public int getViewTypeCount() {
        // This count must exceed the largest type, because getItemType passes the raw type
        // through: types 0 to 12 need 13.
        return 13;
    }

    @Override
    public int getItemType(ModelDisplayItem item) {
        return item.getType();
    }

    /**
     * One object receives image, title, recommendation and contact-point events, because bindView
     * hands the same listener to RecommendationListView and ContactPointsView.
     */
    public interface Listener extends ContactPointsView.ContactPointListener, RecommendationListView.RecommendationClickListener {
        void onImageClick(int position);

        void onTitleClick();
    }
}
