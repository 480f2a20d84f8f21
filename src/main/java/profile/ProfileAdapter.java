/*
 * Renders profile entries in a RecyclerView and picks one of four row holders from each item's
 * type: 0 is the picture row, 1 the contact row, 2 the usage-limit row, and anything else an
 * action card. onCreateViewHolder builds the holder for a view type. onBindViewHolder then hands
 * the item at that position, plus the shared listener, to the holder's bind, which fills the views
 * and wires taps back to the listener. The item list is held by reference. setItems replaces it
 * wholesale and updateItem changes one slot, and each of them notifies RecyclerView so that rows
 * get rebound.
 */
package profile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torlera.core.models.views.ProfileDisplayItem;

import app.style.ListItemView;
import app.style.StyleConfig;

import icons.BrandIconFont.IconName;

import bindings.ContactItemBinding;
import bindings.LimitItemBinding;
import bindings.PictureItemBinding;

import icons.IconBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no copy of the list: the caller's list is bound directly, so outside edits to it appear
 * only after a notify call.
 */
public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileHolder> {
    /**
     * Callback supplied by the fragment. Action rows pass the tapped item, while picture and
     * contact rows report the tap without an item.
     */
    public interface ProfileListener {
        void onItemClicked(ProfileDisplayItem item);

        void onPictureClicked();

        void onContactClicked();
    }

    private List<ProfileDisplayItem> items;
    private ProfileListener listener;

    public ProfileAdapter(List<ProfileDisplayItem> items, ProfileListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ProfileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Receives the int returned by getItemViewType, so the cases must match
        // ProfileDisplayItem.getType values; e.g. type 2 inflates LimitItemBinding into a
        // LimitHolder. Inflation uses attachToParent false because RecyclerView adds the view
        // itself.
        switch (viewType) {
            case 0:
                return new PictureHolder(PictureItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 1:
                return new ContactHolder(ContactItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 2:
                return new LimitHolder(LimitItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        // Every other type, negatives included, falls through to a ListItemView card created in
        // code.
        final ListItemView itemCardView = ListItemView.create(parent.getContext());
        return new ActionHolder(itemCardView);
    }

    @Override
    public void onBindViewHolder(ProfileHolder holder, int position) {
        // The listener is passed on every bind, so holders store no listener between binds.
        holder.bind(items.get(position), listener);
    }

    public void setItems(List<ProfileDisplayItem> items) {
        this.items = items;
        // Full refresh: every visible row is rebound, with no per-item animations.
        this.notifyDataSetChanged();
    }


    /**
     * position must lie in 0..size-1 or List.set throws; only that one row is rebound.
     */
    public void updateItem(ProfileDisplayItem item, int position) {
        items.set(position, item);
        super.notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        final ProfileDisplayItem item = items.get(position);
        // The item's own type drives holder selection, so items of the same type share recycled
        // holders.
        return item.getType();
    }

    static abstract class ProfileHolder extends RecyclerView.ViewHolder {
        ProfileHolder(View view) {
            super(view);
        }

        /**
         * Runs on every bind, including on recycled holders, so each implementation must set every
         * view state it touches instead of relying on defaults.
         */
        abstract void bind(ProfileDisplayItem item, ProfileListener listener);
    }

    static class ActionHolder extends ProfileHolder {
        ActionHolder(View view) {
            super(view);
        }

        /**
         * The view argument is unused; it only matches the shape of the click lambda.
         */
        private static void onClick(ProfileListener listener, ProfileDisplayItem item, View view) {
            listener.onItemClicked(item);
        }

        @Override
        void bind(ProfileDisplayItem item, ProfileListener listener) {
            final ListItemView card = (ListItemView) itemView;
            card.setTitleText(item.getTitle())
                    .setMainIcon(item.getIcon(), item.getIconColor())
                    .setExtraVisibility(View.VISIBLE);
            // A zero or negative count clears the tag; e.g. a count of 3 shows "3".
            if (item.getNumberIndicator() > 0) {
                card.setTagLabel(item.getNumberIndicator() + "");
            } else {
                card.setTagLabel(null);
            }
            // Holds at most one button, the highlight label, added only when that label is
            // non-null and non-empty. An empty list clears any buttons left on a recycled card.
            final List<String> buttons = new ArrayList<>();
            if (item.getHighlightLabel() != null && item.getHighlightLabel().length() > 0) {
                buttons.add(item.getHighlightLabel());
            }
            card.setNegativeButtons(buttons);

            // The lambda captures this bind's item, so a recycled card reports whichever item was
            // last bound to it.
            card.setOnClickListener(view -> onClick(listener, item, view));
        }
    }

    static class PictureHolder extends ProfileHolder {
        PictureItemBinding binding;

        PictureHolder(PictureItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private static void onPictureClicked(ProfileListener listener, View view) {
            listener.onPictureClicked();
        }

        @Override
        void bind(ProfileDisplayItem item, ProfileListener listener) {
            // Flag 0 is Base64.DEFAULT. If the bytes are not a decodable image, decodeByteArray
            // returns null and the picture view shows no bitmap.
            final byte[] decodedBytes = Base64.decode(item.getPictureBase64(), 0);
            final Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            binding.profilePicture.setOnClickListener(view -> onPictureClicked(listener, view));
            binding.profilePicture.setVisibility(View.VISIBLE);
            binding.profilePicture.setImageBitmap(decodedBitmap);
            // Camera badge: the camera glyph in the CTA text color on the CTA background, 32dp
            // with 8dp padding. The colors come from StyleConfig strings, and Color.parseColor
            // throws on a malformed value.
            final Drawable bg = new IconBuilder(itemView.getContext())
                    .icon(IconName.tool_camera_b)
                    .color(Color.parseColor(StyleConfig.getTextColor("ctaButton")))
                    .backgroundColor(Color.parseColor(StyleConfig.getCtaBackgroundColor()))
                    .sizeDp(32).paddingDp(8);
            binding.cameraIcon.setImageDrawable(bg);
        }
    }

    static class ContactHolder extends ProfileHolder {
        ContactItemBinding binding;

        ContactHolder(ContactItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private static void onContactClicked(ProfileListener listener, View view) {
            listener.onContactClicked();
        }

        @Override
        void bind(ProfileDisplayItem item, ProfileListener listener) {
            binding.contactName.setText(item.getContactName());
            // Only the name text is tappable; the company line gets no listener.
            binding.contactName.setOnClickListener(v -> onContactClicked(listener, v));
            binding.companyName.setText(item.getCompanyName());
            // Both branches set visibility explicitly so a recycled row never keeps the previous
            // item's divider state.
            if (item.isDividerShown()) {
                binding.divider.setVisibility(View.VISIBLE);
            } else {
                binding.divider.setVisibility(View.GONE);
            }
        }
    }

    static class LimitHolder extends ProfileHolder {
        LimitItemBinding binding;

        LimitHolder(LimitItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind(ProfileDisplayItem item, ProfileListener listener) {
            // A null message hides the view, but an empty string still leaves it visible.
            if (item.getLimitMessage() != null) {
                binding.limitMessage.setText(item.getLimitMessage());
                binding.limitMessage.setVisibility(View.VISIBLE);
            } else {
                binding.limitMessage.setVisibility(View.GONE);
            }
            // -1 means no ratio and hides the bar. Otherwise the ratio is scaled to percent, e.g.
            // 0.35 becomes 35.0.
            if (item.getLimitRatio() != -1) {
                final double ratio = item.getLimitRatio() * 100;
                // First time shown: tint the progress layers and animate from zero
                if (binding.limitProgress.getVisibility() == View.GONE) {
                    // The resource must be a layer list whose background layer is a
                    // GradientDrawable and whose progress layer is a ScaleDrawable, or these casts
                    // throw ClassCastException.
                    final LayerDrawable progressDrawable = (LayerDrawable) ContextCompat.getDrawable(itemView.getContext(), DrawableRes.progressDrawable);
                    // mutate gives this drawable its own state, so the color filters below do not
                    // tint other users of the same resource.
                    progressDrawable.mutate();
                    final ScaleDrawable progressLayerDrawable = (ScaleDrawable) progressDrawable.findDrawableByLayerId(IdRes.progress);
                    final GradientDrawable backgroundDrawable = (GradientDrawable) progressDrawable.findDrawableByLayerId(IdRes.background);

                    // The background is multiplied by the style background color, and SRC_OVER
                    // paints the style text color over the progress layer.
                    backgroundDrawable.setColorFilter(Color.parseColor(StyleConfig.getBackgroundColor("progressBar")), PorterDuff.Mode.MULTIPLY);
                    progressLayerDrawable.setColorFilter(Color.parseColor(StyleConfig.getTextColor("progressBar")), PorterDuff.Mode.SRC_OVER);
                    // The layers are put back by id and the drawable invalidated, so the bar draws
                    // the filtered versions.
                    progressDrawable.setDrawableByLayerId(IdRes.background, backgroundDrawable);
                    progressDrawable.setDrawableByLayerId(IdRes.progress, progressLayerDrawable);
                    progressDrawable.invalidateSelf();
                    binding.limitProgress.setProgressDrawable(progressDrawable);
                    // Animates from 0 to the ratio over 500 ms. GONE marks the first bind, and the
                    // bar becomes visible just below, so later binds of this holder jump straight
                    // to the value.
                    ProgressAnimation animation = new ProgressAnimation(binding.limitProgress, 0, ratio);
                    animation.setDuration(500);
                    binding.limitProgress.startAnimation(animation);
                } else {
                    // Truncates toward zero, e.g. 35.9 becomes progress 35.
                    binding.limitProgress.setProgress((int) ratio);
                }
                binding.limitProgress.setVisibility(View.VISIBLE);
            } else {
                binding.limitProgress.setVisibility(View.GONE);
            }
        }
    }
}
