/*
 * Renders an order detail as a RecyclerView list of mixed rows: titles, head data, addresses,
 * deliveries and articles. getItemViewType returns each item's type code, and onCreateViewHolder
 * turns that code into a matching holder. Each holder's bind casts the item to its own subtype and
 * fills its binding. Delivery and address rows get their buttons from the shared createButton
 * helper, and every user action goes out through OrderDetailListener. Holders are reused across
 * positions, so each bind resets child views, visibility and listeners instead of assuming a fresh
 * layout.
 */
package app.orderdetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AddressBinding;
import app.ui.binding.ArticleBinding;
import app.ui.binding.DeliveryBinding;
import app.ui.binding.HeadDataBinding;
import app.ui.binding.TitleBinding;

import icons.BrandIconFont;

import com.bumptech.glide.Glide;
import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.torlera.core.models.views.OrderDetailDisplayItem;

import app.style.StyleConfig;
import app.style.TextFormatter;

import app.feedback.LoadingSpinner;
import order.OrderDataView;
import order.OrderStepView;
import icons.IconBuilder;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.OrderDetailItemViewHolder> {
    /**
     * Receives every click action from the row holders.
     */
    private final OrderDetailListener listener;
    /**
     * Held by reference, not copied; setItems swaps it and rebinds every row.
     */
    private List<OrderDetailDisplayItem> items;
    public OrderDetailAdapter(List<OrderDetailDisplayItem> items, OrderDetailListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(final int position) {
        // The item's own type code picks the holder in onCreateViewHolder.
        return this.items.get(position).getType();
    }

    @Override
    public OrderDetailAdapter.OrderDetailItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Example: type 3 yields a DeliveryViewHolder, while type 0 or any value outside 1 to 4
        // yields a TitleViewHolder, whose bind casts to TitleDisplayItem; so each item class must
        // match its type code.
        switch (viewType) {
            case 4:
                return new ArticleViewHolder(ArticleBinding.inflate(inflater, parent, false));
            case 3:
                return new DeliveryViewHolder(DeliveryBinding.inflate(inflater, parent, false));
            case 2:
                return new AddressViewHolder(AddressBinding.inflate(inflater, parent, false));
            case 1:
                return new HeadDataViewHolder(HeadDataBinding.inflate(inflater, parent, false));
            default:
                return new TitleViewHolder(TitleBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(OrderDetailAdapter.OrderDetailItemViewHolder holder, int position) {
        final OrderDetailDisplayItem item = items.get(position);
        holder.bind(item, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<OrderDetailDisplayItem> items) {
        this.items = items;
        // Invalidates every row at once, so all visible holders rebind with no per-item
        // animations.
        notifyDataSetChanged();
    }

    /**
     * Makes a full-width, content-height tertiary button and sets the right icon only when one is
     * present; callers attach click handling.
     */
    private static SylarixButton createButton(Context context, OrderDetailDisplayItem.Button buttonItem) {
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        final SylarixButton button = new SylarixButton(context);
        button.setStyle("ctaButtonTertiary");
        button.setText(buttonItem.getTitle());
        button.setLayoutParams(params);
        if (buttonItem.getIcon() != null) {
            button.setRightIcon(buttonItem.getIcon());
        }
        return button;
    }

    /**
     * Base for all row holders; the adapter calls bind with the item at the holder's position each
     * time the holder is reused.
     */
    abstract static class OrderDetailItemViewHolder extends RecyclerView.ViewHolder {

        OrderDetailItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Each subclass casts displayItem to its own subtype and rewrites every view it touches.
         */
        abstract void bind(OrderDetailDisplayItem displayItem, OrderDetailListener listener);
    }

    static class TitleViewHolder extends OrderDetailItemViewHolder {
        private final TitleBinding binding;

        TitleViewHolder(TitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind(OrderDetailDisplayItem item, OrderDetailListener listener) {
            OrderDetailDisplayItem.TitleDisplayItem title = (OrderDetailDisplayItem.TitleDisplayItem) item;
            binding.text.setStyle(title.getStyle());
            binding.text.setText(title.getTitle());
            // Only the "h1" style is upper case; any other style, null included, turns all-caps
            // off on a reused view.
            binding.text.setAllCaps("h1".equals(title.getStyle()));
        }
    }

    static class DeliveryViewHolder extends OrderDetailItemViewHolder {
        private final DeliveryBinding binding;

        DeliveryViewHolder(DeliveryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind(OrderDetailDisplayItem item, OrderDetailListener listener) {
            OrderDetailDisplayItem.DeliveryDisplayItem delivery = (OrderDetailDisplayItem.DeliveryDisplayItem) item;
            binding.caption.setText(delivery.getTitle());

            // Clearing first keeps a recycled holder from showing the previous row's steps.
            binding.rightPanel.removeAllViews();
            for (int n = 0; n < delivery.getSteps().size(); n++) {
                OrderDetailDisplayItem.Step step = delivery.getSteps().get(n);
                // These are the first and last flags: with three steps, n = 0 passes (true,
                // false), n = 1 passes (false, false) and n = 2 passes (false, true); a single
                // step passes (true, true).
                final OrderStepView stepView = OrderStepView.create(itemView.getContext())
                        .bind(step)
                        .setLinesHidden(n == 0, n == delivery.getSteps().size() - 1);
                binding.rightPanel.addView(stepView);
            }

            // With a null or empty button list, the left panel is cleared and hidden on this bind.
            if (delivery.getButtons() != null && delivery.getButtons().size() > 0) {
                binding.leftPanel.removeAllViews();
                for (OrderDetailDisplayItem.Button button : delivery.getButtons()) {
                    View buttonView = OrderDetailAdapter.createButton(itemView.getContext(), button);
                    // Each lambda captures its own button, so a click reports that button's data.
                    buttonView.setOnClickListener(view -> onButtonClick(button, listener, view));
                    binding.leftPanel.addView(buttonView);
                }
                binding.leftPanel.setVisibility(View.VISIBLE);
            } else {
                binding.leftPanel.removeAllViews();
                binding.leftPanel.setVisibility(View.GONE);
            }
        }

        /**
         * Type 2 calls onUrlSelected, type 1 calls onLinkAction with the URL and the identifier,
         * and type 3 calls onInfoRequested; any other type does nothing.
         */
        private static void onButtonClick(OrderDetailDisplayItem.Button button, OrderDetailListener listener, View view) {
            if (button.getButtonType() == 2) {
                listener.onUrlSelected(button.getExternalUrl());
            } else if (button.getButtonType() == 1) {
                listener.onLinkAction(button.getExternalUrl(), button.getIdentifier());
            } else if (button.getButtonType() == 3) {
                listener.onInfoRequested();
            }
        }
    }

    static class ArticleViewHolder extends OrderDetailItemViewHolder {
        private final ArticleBinding binding;

        ArticleViewHolder(ArticleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind(OrderDetailDisplayItem item, OrderDetailListener listener) {
            final OrderDetailDisplayItem.ArticleDisplayItem article = (OrderDetailDisplayItem.ArticleDisplayItem) item;
            // Glide ties the request to the view and shows a loading spinner until the image
            // arrives.
            Glide.with(itemView)
                    .load(article.getImageUrl())
                    .placeholder(new LoadingSpinner(itemView.getContext()))
                    .into(binding.image);
            // A null title sets null text instead of passing null to TextFormatter.
            binding.title.setText(article.getTitle() != null ? TextFormatter.format(article.getTitle()) : null);
            binding.articleNo.setText(article.getArticleNoText());
            // Each optional field is shown or hidden on every bind, because the view may still
            // carry the previous row's state.
            if (article.getDesignation() != null) {
                binding.designation.setVisibility(View.VISIBLE);
                binding.designation.setText(TextFormatter.format(article.getDesignation()));
            } else {
                binding.designation.setVisibility(View.GONE);
            }
            if (article.getAmountText() != null) {
                binding.amount.setVisibility(View.VISIBLE);
                binding.amount.setText(TextFormatter.format(article.getAmountText()));
            } else {
                binding.amount.setVisibility(View.GONE);
            }
            if (article.getState() != null) {
                binding.state.setText(article.getState());
                binding.state.setVisibility(View.VISIBLE);
            } else {
                binding.state.setVisibility(View.GONE);
            }
            if (article.getCostUnit() != null) {
                binding.costUnit.setText(article.getCostUnit());
                binding.costUnit.setVisibility(View.VISIBLE);
            } else {
                binding.costUnit.setVisibility(View.GONE);
            }
            // A non-clickable article clears the listener, so a recycled row does not keep the
            // previous article's click.
            if (article.isClickable()) {
                itemView.setOnClickListener(view -> onArticleClick(listener, article, view));
            } else {
                itemView.setOnClickListener(null);
            }
        }

        private static void onArticleClick(OrderDetailListener listener, OrderDetailDisplayItem.ArticleDisplayItem article, View v) {
            // Reports only the article's product number.
            listener.onProductSelected(article.getProductNo());
        }
    }

    static class AddressViewHolder extends OrderDetailItemViewHolder {
        private final AddressBinding binding;

        AddressViewHolder(AddressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind(OrderDetailDisplayItem item, OrderDetailListener listener) {
            final OrderDetailDisplayItem.AddressDisplayItem address = (OrderDetailDisplayItem.AddressDisplayItem) item;
            binding.title.setText(address.getTitle());
            binding.subtitle.setText(address.getSubtitle());

            // Buttons are rebuilt from scratch each bind; with none, the container is emptied and
            // hidden.
            if (address.getButtons() != null && address.getButtons().size() > 0) {
                binding.buttonContainer.removeAllViews();
                for (OrderDetailDisplayItem.Button button : address.getButtons()) {
                    View buttonView = OrderDetailAdapter.createButton(itemView.getContext(), button);
                    // Only type 0 buttons get a click listener here; buttons of other types are
                    // added without one.
                    if (button.getButtonType() == 0) {
                        buttonView.setOnClickListener(view -> onAddressButtonClick(listener, button, view));
                    }
                    binding.buttonContainer.addView(buttonView);
                }
                binding.buttonContainer.setVisibility(View.VISIBLE);
            } else {
                binding.buttonContainer.removeAllViews();
                binding.buttonContainer.setVisibility(View.GONE);
            }
        }

        private static void onAddressButtonClick(OrderDetailListener listener, OrderDetailDisplayItem.Button button, View v) {
            // Reports only the button's identifier.
            listener.onIdentifierSelected(button.getIdentifier());
        }
    }

    static class HeadDataViewHolder extends OrderDetailItemViewHolder {
        private final HeadDataBinding binding;

        HeadDataViewHolder(HeadDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind(OrderDetailDisplayItem item, OrderDetailListener listener) {
            final OrderDetailDisplayItem.HeadDataDisplayItem headData = (OrderDetailDisplayItem.HeadDataDisplayItem) item;

            // Collapsible entries go to the bottom panel, which the toggle opens and closes; the
            // rest go to the top panel, which the toggle leaves alone.
            binding.topPanel.removeAllViews();
            binding.bottomPanel.removeAllViews();
            for (OrderDetailDisplayItem.Data data : headData.getDataList()) {
                final OrderDataView dataView = OrderDataView.create(itemView.getContext()).bind(data);
                if (data.isCollapsible()) {
                    binding.bottomPanel.addView(dataView);
                } else {
                    binding.topPanel.addView(dataView);
                }
            }

            // The same icon is used in both states; only its rotation shows whether the row is
            // expanded.
            final BrandIconFont.IconName targetIcon = BrandIconFont.IconName.interface_bottom;

            // Heading text, panel visibility and icon rotation follow the stored state here.
            binding.icon.animate().cancel();
            binding.bottomPanel.animate().cancel();
            binding.icon.setRotation(headData.isExpanded() ? 180f : 0f);
            // Alpha goes back to 1 because an expand starts the panel at 0.
            binding.bottomPanel.setAlpha(1f);
            binding.bottomPanel.setVisibility(headData.isExpanded() ? View.VISIBLE : View.GONE);
            binding.heading.setText(headData.isExpanded() ? headData.getCollapseTitle() : headData.getExpandTitle());
            // Color.parseColor throws IllegalArgumentException when the configured primary color
            // string is not a valid color.
            binding.heading.setTextColor(Color.parseColor(StyleConfig.getPrimaryColor()));

            // The icon is 16 dp and tinted with the same primary color as the heading.
            final Drawable drawable = new IconBuilder(itemView.getContext()).icon(targetIcon)
                    .sizeDp(16)
                    .color(Color.parseColor(StyleConfig.getPrimaryColor()));
            binding.icon.setImageDrawable(drawable);
            // Taps on the left panel toggle the headData captured for this bind.
            binding.leftPanel.setOnClickListener(view -> onToggleClick(headData, view));
        }

        private void onToggleClick(OrderDetailDisplayItem.HeadDataDisplayItem headData, View observer) {
            toggleExpanded(headData);
        }

        /**
         * Expanding shows the panel at alpha 0 and fades it in; the expanded flag is set only when
         * the fade ends, so isExpanded still reports false during the fade.
         */
        private void toggleExpanded(OrderDetailDisplayItem.HeadDataDisplayItem headData) {
            if (!headData.isExpanded()) {
                binding.icon.animate().rotation(180f).start();
                binding.heading.setText(headData.getCollapseTitle());
                binding.bottomPanel.setVisibility(View.VISIBLE);
                binding.bottomPanel.setAlpha(0f);
                // ViewPropertyAnimator starts this fade by itself on the next frame, so no start
                // call is needed.
                binding.bottomPanel.animate().alpha(1f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        headData.setExpanded(true);
                    }
                });
            } else {
                binding.icon.animate().rotation(0f).start();
                binding.heading.setText(headData.getExpandTitle());
                binding.bottomPanel.setVisibility(View.GONE);
                // Collapsing has no fade: the panel disappears and the flag clears at once, while
                // only the icon animates back.
                headData.setExpanded(false);
            }
        }
    }

    /**
     * Receives the actions from the row click handlers that bind sets up.
     */
    public interface OrderDetailListener {
        void onProductSelected(String productNo);

        void onUrlSelected(String url);

        void onInfoRequested();

        void onLinkAction(String url, String identifier);

        void onIdentifierSelected(String identifier);
    }
}
