package adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welsaza.android.sylarix.common.SimpleListItemHeaderView;
import com.torlera.core.models.views.ProductDetailDisplayItem;
import com.torlera.core.models.views.Recommendation;

import app.style.ListItemView;
import app.style.StyleConfig;
import app.style.TextFormatter;

import app.shop.Localizer;

import app.ui.cards.ContactPointsView;
import app.ui.cards.ImageCarouselView;
import app.ui.cards.RecommendationListView;
import app.ui.cards.SlideInfoView;

import databinding.ProductInfoBinding;
import icons.BrandIconFont;
import com.mikepenz.iconics.IconicsDrawable;
import theme.ThemeColors;
import theme.ThemeIntegers;

import java.text.MessageFormat;
import java.util.List;

/**
 * Adapter for adding the product details items.
 *
 */
public class ProductDetailAdapter extends RecyclerView.Adapter<ProductDetailAdapter.BaseViewHolder> {

    /**
     * The items.
     */
    private List<ProductDetailDisplayItem> items;

    /**
     * The listener.
     */
    private ItemActionListener listener;

    /**
     * Kreirava novi ProductDetailAdapter.
     *
     * @param newItems    The items
     * @param newListener The listener
     */
    public ProductDetailAdapter(List<ProductDetailDisplayItem> newItems, ItemActionListener newListener) {
        // The list is kept by reference, not copied. Changes made to it elsewhere show only after
        // the adapter is notified.
        items = newItems;
        listener = newListener;
    }

    /**
     * Called when user clicks on the last order row.
     *
     * @param item The item
     */
    private void onLastOrderClicked(ProductDetailDisplayItem item, View anchor) {
        listener.onItemClicked(item);
    }

    /**
     * Called when user clicks on an image.
     *
     * @param item The item
     */
    private void onImageClicked(ProductDetailDisplayItem item, ImageCarouselView imageCarousel) {
        // Taps are forwarded only for enabled items. A disabled carousel swallows them.
        if (item.isEnabled()) {
            listener.onImageSelected(imageCarousel.getSelectedImage());
        }
    }

    /**
     * Called when user clicks on a contact.
     *
     * @param item The item
     */
    private void onContactClicked(ProductDetailDisplayItem.ContactPoint item) {
        listener.onContactClicked(item);
    }

    /**
     * Called when user clicks on an amount.
     *
     * @param item The item
     */
    private void onAmountClicked(ProductDetailDisplayItem item, View v) {
        listener.onItemClicked(item);
    }

    /**
     * Called when user clicks on a name.
     *
     * @param item The item
     */
    private void onNameClicked(ProductDetailDisplayItem item, View v) {
        listener.onItemClicked(item);
    }

    /**
     * Called when user long clicks on a name.
     *
     * @param v The view
     * @return True if it should be consumed
     */
    private boolean onNameLongClicked(View v) {
        // Returning true consumes the long press, so the normal click listener does not also fire.
        this.listener.onItemLongClicked();
        return true;
    }

    /**
     * Called when user clicks on an icon item.
     *
     * @param item The item
     */
    private void onIconItemClicked(ProductDetailDisplayItem item, View v) {
        listener.onItemClicked(item);
    }

    /**
     * Called when user clicks on a description row.
     *
     * @param item The item
     */
    private void onDescriptionClicked(ProductDetailDisplayItem item, View anchor) {
        listener.onItemClicked(item);
    }

    /**
     * Called when user clicks on a price row.
     *
     * @param item The item
     */
    private void onPriceClicked(ProductDetailDisplayItem item, View anchor) {
        listener.onItemClicked(item);
    }

    /**
     * Called when user clicks on a shipment row.
     *
     * @param item The item
     */
    private void onShipmentClicked(ProductDetailDisplayItem item, View anchor) {
        listener.onItemClicked(item);
    }

    /**
     * Called when user clicks on a recommendation.
     *
     * @param recommendation The recommendation
     */
    private void onRecommendationClicked(Recommendation recommendation) {
        listener.onRecommendationClicked(recommendation);
    }

    /**
     * Each case casts the holder to the class that onCreateViewHolder built for that type. Types
     * 3, 4, 5, 6, 9, 10 and 11 must stay on ItemViewHolder. Types 0 and 7 must stay on
     * BannerViewHolder. Otherwise the cast throws. Types with no case here are left unbound.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ProductDetailDisplayItem item = items.get(position);

        switch (this.items.get(position).getType()) {
            case 4:
                final ListItemView nameView = ((ItemViewHolder) holder).rowView;
                // The detail style is reset to "defaultText" on every bind. A recycled row
                // therefore does not keep "h1Highlight" from an earlier item.
                nameView.setTitleText(item.getName())
                        .setHeaderText(item.getPackagingSize())
                        .setDescription(item.getPrice())
                        .setDetailStyle("defaultText")
                        .setSecondaryText(item.getPricePsl());
                // The highlight applies only when both prices are present. With only one price the
                // default style stays.
                if (item.getPrice() != null && item.getPricePsl() != null) {
                    nameView.setDetailStyle("h1Highlight");
                }
                nameView.setOnClickListener(v -> onNameClicked(item, v));
                nameView.setOnLongClickListener(v -> onNameLongClicked(v));
                break;
            case 7:
                ((BannerViewHolder) holder).bannerView.show(
                        item.getDescription() != null, item.getDescription() != null ? item.getDescription() : "",
                        false, null,"ANIMATION_BOTH", null);
                break;
            case 8:
                final SimpleListItemHeaderView headerView = ((HeaderViewHolder) holder).headerView;
                headerView.setTitle(item.getName());
                break;
            case 13:
                final ContactPointsView contactView = ((ContactViewHolder) holder).contactView;
                contactView.setContacts(item.getName(), item.getContactPoints());
                contactView.setClickListener(p -> onContactClicked(p));
                break;
            case 11:
                final ListItemView deliveryDetailsView = ((ItemViewHolder) holder).rowView;
                // A missing image URL is passed as an empty string, not null.
                deliveryDetailsView.setMainImageUrl(item.getImageUrl() != null ? item.getImageUrl() : "")
                        .setTitleText(item.getName())
                        .setHeaderText(item.getShipmentDetail() != null ? item.getShipmentDetail() : item.getDescription())
                        .setFooterText(
                                item.getShipmentDetail() != null ? item.getDescription() : null
                        )
                        .setDescription(MessageFormat.format(Localizer.translate("productdetail_sod_amount"), item.getAmount()));
                // The click listener is attached only for enabled items.
                deliveryDetailsView.setOnClickListener(item.isEnabled() ? v -> onShipmentClicked(item, v) : null);
                deliveryDetailsView.setClickable(item.isEnabled());
                break;
            case 9:
                final ListItemView descriptionView = ((ItemViewHolder) holder).rowView;
                descriptionView.setTitleText(item.getName())
                        .setHeaderText(item.getDescription());
                descriptionView.setOnClickListener(v -> onDescriptionClicked(item, v));
                break;
            case 10:
                final ListItemView priceView = ((ItemViewHolder) holder).rowView;
                priceView.setTitleText(item.getName())
                        .setDescription(item.getDescription())
                        .setDetailTextColor(item.getColor());
                priceView.setOnClickListener(v -> onPriceClicked(item, v));
                break;
            case 6:
                final ListItemView linkRowView = ((ItemViewHolder) holder).rowView;
                // The icon name gets the "wbi-" prefix and is tinted with the configured primary
                // color.
                linkRowView.setMainImage(new IconicsDrawable(((ItemViewHolder) holder).rowView.getContext()).icon("wbi-" + item.getIconName()).color(Color.parseColor(StyleConfig.getPrimaryColor())).sizeDp(24));
                linkRowView.setTitleText(item.getDescription());
                linkRowView.setOnClickListener(v -> onIconItemClicked(item, v));
                break;
            case 3:
                final ListItemView amountView = ((ItemViewHolder) holder).rowView;
                // The amount is turned into text first, so MessageFormat inserts it as is, without
                // number formatting.
                amountView.setTitleText(Localizer.translate("productdetail_amount")).setDescription(MessageFormat.format(Localizer.translate("productdetail_sod_amount"), String.valueOf(item.getAmount())));
                amountView.setOnClickListener(v -> onAmountClicked(item, v));
                break;
            case 0:
                final SlideInfoView lastOrderView = ((BannerViewHolder) holder).bannerView;
                // getLastOrderDetails() must not be null for this type. The order flag decides
                // whether the banner is shown.
                lastOrderView.show(item.getLastOrderDetails().isOrdered(), item.getLastOrderDetails().getDescription(), true, BrandIconFont.IconName.interface_right, "ANIMATION_SLIDE_IN", null);
                lastOrderView.setOnClickListener(v -> onLastOrderClicked(item, v));
                break;
            case 1:
                final ImageCarouselView carouselView = ((ImageViewHolder) holder).imageView;
                // The enabled flag goes both to the carousel and to the tap check in
                // onImageClicked.
                carouselView.setProductImages(item.isEnabled(), item.getProductImages(), () -> onImageClicked(item, carouselView));
                break;
            case 2:
                ((ProductInfoViewHolder) holder).bindProductInfo(item, this.listener);
                break;
            case 12:
                ((RecommendationViewHolder) holder).recommendationsView.showSimpleItems(item.getRecommendations(), recommendation -> this.onRecommendationClicked(recommendation));
                break;
            case 5:
                ((ItemViewHolder) holder).rowView.setTitleText(item.getDescription());
                break;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the item's own type value (see getItemViewType). Every value that
        // onBindViewHolder casts to a special holder needs a matching case here. Any other value
        // gets a plain ListItemView row.
        switch (viewType) {
            case 7:
            case 0:
                SlideInfoView bannerView = SlideInfoView.create(parent.getContext());
                return new BannerViewHolder(bannerView);
            case 1:
                ImageCarouselView carouselView = ImageCarouselView.create(parent.getContext());
                return new ImageViewHolder(carouselView);
            case 2:
                return new ProductInfoViewHolder(ProductInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 13:
                ContactPointsView contactView = ContactPointsView.create(parent.getContext());
                return new ContactViewHolder(contactView);
            case 12:
                RecommendationListView recommendationView = RecommendationListView.create(parent.getContext());
                return new RecommendationViewHolder(recommendationView);
            case 8:
                SimpleListItemHeaderView headerView = SimpleListItemHeaderView.create(parent.getContext());
                return new HeaderViewHolder(headerView);
            default:
                ListItemView rowView = ListItemView.create(parent.getContext());
                return new ItemViewHolder(rowView);
        }
    }

    /**
     * Sets items to the adapter.
     *
     * @param newItems The new set of items
     */
    public void setItems(List<ProductDetailDisplayItem> newItems) {
        // The list is replaced by reference, and every row is rebound.
        this.items = newItems;
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the items at specific position raplacing the items with new set.
     *
     * @param newItems The items
     * @param position The position
     */
    public void replaceItemsAt(List<ProductDetailDisplayItem> newItems, int position) {
        // The list reference is replaced before the position is handed on.
        this.items = newItems;
        this.notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item type is used directly as the RecyclerView view type. Items sharing a type share
        // recycled holders.
        return this.items.get(position).getType();
    }

    /**
     * Base class view holder.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Creates new instance of BaseViewHolder.
         *
         * @param itemView The item view
         */
        BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Info slide.
     */
    static class BannerViewHolder extends BaseViewHolder {

        /**
         * The info slide view.
         */
        SlideInfoView bannerView;

        /**
         * Creates new instance of BannerViewHolder class.
         *
         * @param item The item
         */
        public BannerViewHolder(View item) {
            super(item);
            // The view must be a SlideInfoView. Any other view fails this cast.
            this.bannerView = (SlideInfoView) item;
        }
    }

    /**
     * View holder for the image carousel.
     */
    static class ImageViewHolder extends BaseViewHolder {

        /**
         * The image carousel view
         */
        ImageCarouselView imageView;

        /**
         * Creates new instance of ImageViewHolder class.
         *
         * @param item The item
         */
        public ImageViewHolder(View item) {
            super(item);
            // The view must be an ImageCarouselView. Any other view fails this cast.
            this.imageView = (ImageCarouselView) item;
        }
    }

    /**
     * View holder for the product info.
     */
    static class ProductInfoViewHolder extends BaseViewHolder {

        /**
         * The binding
         */
        ProductInfoBinding binding;

        /**
         * Creates new instance of ProductInfoViewHolder class.
         *
         * @param b The binding
         */
        public ProductInfoViewHolder(ProductInfoBinding b) {
            super(b.getRoot());
            this.binding = b;
        }

        /**
         * Binds the product info to the holder.
         *
         * @param item     The item
         * @param listener The listener
         */
        private void bindProductInfo(ProductDetailDisplayItem item, ItemActionListener listener) {
            // A null name shows as empty text. A non-null name is run through TextFormatter first.
            binding.titleText.setText(item.getName() != null ? TextFormatter.format(item.getName()) : "");
            binding.descriptionText.setText(item.getDescription());

            // favorite info visibility
            binding.favoriteButton.setVisibility(item.getFavoriteInfo().isVisible() ? View.VISIBLE : View.GONE);

            // subscription
            if (item.isSubscriptionsAvailable()) {
                // Visibility is set in both branches, so a recycled holder never keeps a stale
                // subscription button.
                binding.subscriptionButton.setVisibility(View.VISIBLE);
                binding.subscriptionButton
                        .setImageDrawable(
                                new IconicsDrawable(itemView.getContext())
                                        .icon(BrandIconFont.IconName.sylarix_haeufig_bestellt)
                                        .colorRes(ThemeColors.iconColor)
                                        .sizeDp(itemView.getResources().getInteger(ThemeIntegers.iconSize))
                        );
            } else {
                binding.subscriptionButton.setVisibility(View.GONE);
            }

            // favorite info
            if (item.getFavoriteInfo().isFavorite()) {
                binding.favoriteButton.setImageDrawable(new IconicsDrawable(itemView.getContext())
                        .icon(BrandIconFont.IconName.sylarix_favourite_solid)
                        .colorRes(ThemeColors.iconColor)
                        .sizeDp(itemView.getResources().getInteger(ThemeIntegers.iconSize)));
            } else {
                binding.favoriteButton.setImageDrawable(new IconicsDrawable(itemView.getContext())
                        .icon(BrandIconFont.IconName.interface_heart)
                        .colorRes(ThemeColors.iconColor)
                        .sizeDp(itemView.getResources().getInteger(ThemeIntegers.iconSize)));
            }

            // actions
            binding.favoriteButton.setOnClickListener(v -> onFavoriteClicked(listener, v));
            binding.shareButton.setImageDrawable(
                    new IconicsDrawable(itemView.getContext())
                            .icon(BrandIconFont.IconName.web_share)
                            .colorRes(ThemeColors.iconColor)
                            .sizeDp(itemView.getResources().getInteger(ThemeIntegers.iconSize))
            );
            binding.shareButton.setOnClickListener(v -> onShareClicked(listener, v));
            binding.subscriptionButton.setOnClickListener(v -> onSubscriptionClicked(listener, v));
        }

        /**
         * Called when used clicks on the favorite button.
         *
         * @param listener The listener
         * @param anchor   The anchor
         */
        private static void onFavoriteClicked(ItemActionListener listener, View anchor) {
            // These handlers are static and take the listener as an argument, because the holder
            // class is static and has no adapter field.
            listener.onFavoriteToggled();
        }

        /**
         * Called when used clicks on the share button.
         *
         * @param listener The listener
         * @param anchor   The anchor
         */
        private static void onShareClicked(ItemActionListener listener, View anchor) {
            listener.onShareClicked();
        }

        /**
         * Called when used clicks on the subscription button.
         *
         * @param listener The listener
         * @param anchor   The anchor
         */
        private static void onSubscriptionClicked(ItemActionListener listener, View anchor) {
            listener.onSubscriptionClicked();
        }
    }

    /**
     * Contact view holder.
     */
    static class ContactViewHolder extends BaseViewHolder {

        /**
         * The contacts view.
         */
        ContactPointsView contactView;

        /**
         * Creates new instance of ContactViewHolder class.
         *
         * @param item The item
         */
        ContactViewHolder(View item) {
            super(item);
            // The view must be a ContactPointsView. Any other view fails this cast.
            this.contactView = (ContactPointsView) item;
        }
    }

    /**
     * Row view holder.
     */
    static class ItemViewHolder extends BaseViewHolder {

        /**
         * The row view.
         */
        ListItemView rowView;

        /**
         * Creates new instance of ItemViewHolder class.
         *
         * @param item The item
         */
        public ItemViewHolder(View item) {
            super(item);
            // The view must be an ListItemView. Any other view fails this cast.
            this.rowView = (ListItemView) item;
        }
    }

    /**
     * Simple list item header view holder.
     */
    static class HeaderViewHolder extends BaseViewHolder {

        /**
         * Simple list item header.
         */
        SimpleListItemHeaderView headerView;

        /**
         * Creates new instance of HeaderViewHolder class.
         *
         * @param item The item view
         */
        HeaderViewHolder(View item) {
            super(item);
            // The view must be a SimpleListItemHeaderView. Any other view fails this cast.
            this.headerView = (SimpleListItemHeaderView) item;
        }
    }

    /**
     * Recommendation view holder.
     */
    static class RecommendationViewHolder extends BaseViewHolder {

        /**
         * Recommendation view.
         */
        RecommendationListView recommendationsView;

        /**
         * Creates new instance of RecommendationViewHolder class.
         *
         * @param item The item
         */
        RecommendationViewHolder(View item) {
            super(item);
            // The view must be a RecommendationListView. Any other view fails this cast.
            this.recommendationsView = (RecommendationListView) item;
        }
    }

    /**
     * Callbacks from the product detail rows. Most row taps go to onItemClicked with the tapped
     * item.
     */
    public interface ItemActionListener {

        void onItemClicked(ProductDetailDisplayItem item);

        void onItemLongClicked();

        void onRecommendationClicked(Recommendation recommendation);

        void onContactClicked(ProductDetailDisplayItem.ContactPoint contactPoint);

        /**
         * Receives the carousel's selected image at the time of the tap.
         */
        void onImageSelected(int pos);

        void onFavoriteToggled();

        void onShareClicked();

        void onSubscriptionClicked();
    }
}
