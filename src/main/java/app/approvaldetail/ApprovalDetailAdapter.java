/*
 * Renders an approval's detail screen as a RecyclerView list of mixed rows. Each
 * ApprovalDetailDisplayItem reports an int type through getType. getItemViewType passes that
 * number to RecyclerView, and onCreateViewHolder maps it to one of eight holder classes.
 * onBindViewHolder then hands the item to that holder's bind, which casts it to the matching model
 * class. The adapter handles no taps itself: product and button taps go to the single ItemListener
 * given to the constructor, which the product and button holders keep a reference to.
 */
package app.approvaldetail;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welsaza.android.sylarix.common.SimpleListItemHeaderView;
import com.welsaza.android.sylarix.wuerthapp.views.displayitemviews.SummaryView;
import com.torlera.core.models.views.CartSummary;
import com.torlera.core.models.views.SummaryInfo;
import com.torlera.core.models.views.approvaldetail.Address;
import com.torlera.core.models.views.approvaldetail.ApprovalDetailDisplayItem;
import com.torlera.core.models.views.approvaldetail.Button;
import com.torlera.core.models.views.approvaldetail.Detail;
import com.torlera.core.models.views.approvaldetail.Heading;
import com.torlera.core.models.views.approvaldetail.Info;
import com.torlera.core.models.views.approvaldetail.Product;
import com.torlera.core.models.views.approvaldetail.Sum;
import com.torlera.core.models.views.approvaldetail.Warn;

import app.ui.cards.SlideInfoView;
import icons.BrandIconFont;
import databinding.ApprovalButtonItemBinding;
import databinding.ApprovalDetailItemBinding;
import databinding.ApprovalInfoItemBinding;
import app.style.ListItemView;
import app.style.StyleConfig;

import java.util.List;

public class ApprovalDetailAdapter extends RecyclerView.Adapter<ApprovalDetailAdapter.ItemViewHolder> {

    /**
     * Callback the host supplies; product rows pass the tapped Product, while the action button
     * reports only that it was pressed.
     */
    interface ItemListener {
        void onProductClicked(Product product);
        void onActionClicked();
    }

    /**
     * Stored as the caller's list reference. Row count, each position's type and its content are
     * all read from it on demand, so its order is the on-screen order.
     */
    private final List<ApprovalDetailDisplayItem> items;
    private final ItemListener listener;

    public ApprovalDetailAdapter(List<ApprovalDetailDisplayItem> items, ItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder h, int p) {
        // Dispatches through the abstract bind. The holder at position p was created for
        // items.get(p).getType(), so the cast inside bind lines up with the item.
        h.bind(items.get(p));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type numbers map to rows: 0 heading, 1 product, 2 summary, 3 button, 4 warning, 5
        // detail, 6 address, 7 info. For example, an item whose getType returns 3 gets a
        // ButtonViewHolder around an inflated ApprovalButtonItemBinding, whose bind casts the item
        // to Button. A new row type needs a case here and a model returning the new number.
        switch (viewType) {
            case 0:
                return new HeadingViewHolder(SimpleListItemHeaderView.create(parent.getContext()));
            case 1:
                return new ProductViewHolder(ListItemView.create(parent.getContext()), listener);
            case 2:
                final SummaryView content = SummaryView.create(parent.getContext());
                return new SummaryViewHolder(content);
            case 3:
                return new ButtonViewHolder(ApprovalButtonItemBinding.inflate(inflater, parent, false), listener);
            case 4:
                return new WarnViewHolder(SlideInfoView.create(parent.getContext()));
            case 5:
                return new DetailViewHolder(ApprovalDetailItemBinding.inflate(inflater, parent, false));
            case 6:
                return new AddressViewHolder(ListItemView.create(parent.getContext()));
            case 7:
                return new InfoViewHolder(ApprovalInfoItemBinding.inflate(inflater, parent, false));
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This number both picks the case in onCreateViewHolder and fixes which cast bind
        // performs, so a model whose getType disagrees with its class throws ClassCastException
        // while binding.
        return items.get(position).getType();
    }

    abstract static class ItemViewHolder extends RecyclerView.ViewHolder {

        ItemViewHolder(View v) {
            super(v);
        }

        abstract void bind(ApprovalDetailDisplayItem item);

    }

    static class HeadingViewHolder extends ItemViewHolder {

        SimpleListItemHeaderView headerView;

        HeadingViewHolder(SimpleListItemHeaderView v) {
            super(v);
            headerView = v;
        }

        @Override
        void bind(ApprovalDetailDisplayItem item) {
            Heading i = (Heading)item;
            headerView.setIndentedPadding().setTitle(i.getHeading());
        }
    }

    static class ProductViewHolder extends ItemViewHolder {

        ListItemView binding;
        ItemListener listener;

        ProductViewHolder(ListItemView b, ItemListener listener) {
            super(b);
            binding = b;
            this.listener = listener;
        }

        /**
         * Reports the Product captured when the row was bound, not a position, so the listener
         * gets the item the user saw.
         */
        private void onProductClick(Product i, View v) {
            listener.onProductClicked(i);
        }

        @Override
        void bind(ApprovalDetailDisplayItem item) {
            Product i = (Product)item;
            binding.setTitleText(i.getTitle())
                .setHeaderText(i.getDesignation())
                .setFooterText(i.getArticleNumber())
                .setMainImageUrl(i.getImageUrl());

            // Holders are reused for other products, so the non-clickable branch must clear the
            // listener; otherwise a row recycled from a clickable product would keep reporting
            // that earlier product.
            if (i.isClickable())
                binding.setOnClickListener(((v) -> onProductClick(i, v)));
            else
                binding.setOnClickListener(null);
        }
    }

    static class SummaryViewHolder extends ItemViewHolder {

        SummaryView summaryView;

        SummaryViewHolder(View v) {
            super(v);
            summaryView = (SummaryView)v;
        }

        @Override
        void bind(ApprovalDetailDisplayItem item) {
            Sum i = (Sum)item;
            CartSummary cartSummary = i.getCartSummary();
            int textColor;
            // Only the overall total uses the style's primary color; every other summary type uses
            // the text color configured for priceSummary. Both strings go through
            // Color.parseColor, which throws IllegalArgumentException for text it cannot parse.
            if (cartSummary.getSummaryType() == SummaryInfo.Type.OVERALL_TOTAL)
                textColor = Color.parseColor(StyleConfig.getPrimaryColor());
            else
                textColor = Color.parseColor(StyleConfig.getTextColor("priceSummary"));
            summaryView.setDetails(cartSummary.getDetails())
                .setTitle(cartSummary.getSumName())
                .setValue(cartSummary.getSumValue())
                .setTextColors(textColor)
                .setContentVisibility(View.GONE);
            summaryView.setVisibility(View.VISIBLE);
        }
    }

    static class ButtonViewHolder extends ItemViewHolder {

        ApprovalButtonItemBinding binding;
        ItemListener listener;

        ButtonViewHolder(ApprovalButtonItemBinding b, ItemListener listener) {
            super(b.getRoot());
            binding = b;
            this.listener = listener;
        }

        private void onButtonClick(View v) {
            listener.onActionClicked();
        }

        @Override
        void bind(ApprovalDetailDisplayItem item) {
            Button i = (Button)item;
            binding.button.setText(i.getLabel());
            // Style, icon and enabled state are reapplied on every bind, since the same button
            // view may have shown a different Button before.
            binding.button.setStyle("ctaButtonTertiary");
            binding.button.setRightIcon(i.getIcon());
            binding.button.setEnabled(i.isEnabled());
            binding.button.setOnClickListener(this::onButtonClick);
        }
    }

    static class WarnViewHolder extends ItemViewHolder {

        SlideInfoView binding;

        WarnViewHolder(SlideInfoView v) {
            super(v);
            binding = v;
        }

        @Override
        void bind(ApprovalDetailDisplayItem item) {
            Warn i = (Warn)item;
            // getIcon must equal an IconName constant name exactly, case included; any other
            // string makes valueOf throw IllegalArgumentException, and null throws
            // NullPointerException.
            BrandIconFont.IconName icon = BrandIconFont.IconName.valueOf(i.getIcon());
            binding.show(true, i.getInfoText(), true, icon, "ANIMATION_NONE", null);
        }
    }

    static class InfoViewHolder extends ItemViewHolder {

        ApprovalInfoItemBinding binding;

        InfoViewHolder(ApprovalInfoItemBinding b) {
            super(b.getRoot());
            binding = b;
        }

        @Override
        void bind(ApprovalDetailDisplayItem item) {
            Info i = (Info)item;
            // The icon name is the item's icon with wbi- in front, so an item whose getIcon
            // returns check draws wbi-check at 12 dp; getIconColor must be a string
            // Color.parseColor accepts, such as a #RRGGBB value.
            binding.iconView.setImageDrawable(new com.mikepenz.iconics.IconicsDrawable(binding.getRoot().getContext())
                .icon("wbi-" + i.getIcon())
                .sizeDp(12)
                .color(Color.parseColor(i.getIconColor())));
            binding.infoText.setText(i.getInfoText());
        }
    }

    static class AddressViewHolder extends ItemViewHolder {

        ListItemView binding;

        AddressViewHolder(ListItemView b) {
            super(b);
            binding = b;
        }

        @Override
        void bind(ApprovalDetailDisplayItem item) {
            Address i = (Address)item;
            binding.setTitleText(i.getLine1())
                .setHeaderText(i.getLine2());
        }
    }

    static class DetailViewHolder extends ItemViewHolder {

        ApprovalDetailItemBinding binding;

        DetailViewHolder(ApprovalDetailItemBinding b) {
            super(b.getRoot());
            binding = b;
        }

        @Override
        void bind(ApprovalDetailDisplayItem item) {
            Detail i = (Detail)item;
            binding.titleText.setText(i.getTitle());
            binding.detailText.setText(i.getDetail());
        }
    }

}
