/*
 * Binds a list of favorite items to reusable ListItemView rows and supports undoable removal. Each
 * bound row sends its left icon's secondary action to FavoriteListener.onItemClick and its click
 * listener to onRemove, so the listener decides what happens. removeItemAt and restoreItem share
 * removedPositions. The first records an item's index as the item leaves the list, and the second
 * reinserts it at that index. A restore therefore takes effect only for an item taken out by
 * removeItemAt and not yet restored.
 */
package app.favorites;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlera.core.models.views.FavoriteDisplayItem;

import app.style.ListItemView;
import app.style.StyleConfig;

import icons.BrandIconFont;
import icons.IconBuilder;
import resources.Columns;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoriteHolder> {

    private final FavoriteListener listener;

    // Former positions of removed items, so that they can be put back in place
    private Map<FavoriteDisplayItem, Integer> removedPositions;
    private List<FavoriteDisplayItem> items;

    public FavoritesAdapter(List<FavoriteDisplayItem> items, FavoriteListener listener) {
        this.items = items;
        this.listener = listener;
        removedPositions = new HashMap<>();
    }

    private void onTrashClicked(FavoriteDisplayItem item, View view) {
        listener.onRemove(item);
    }

    /**
     * Mutates the list given to the constructor or to setItems in place and remembers the index.
     * For example, removing index 2 from [a, b, c, d] stores c→2 and leaves [a, b, d].
     */
    public FavoriteDisplayItem removeItemAt(int to) {
        FavoriteDisplayItem item = items.get(to);
        removedPositions.put(item, to);
        items.remove(to);
        notifyItemRemoved(to);
        return item;
    }

    @Override
    public void onBindViewHolder(FavoriteHolder holder, int position) {
        FavoriteDisplayItem e = items.get(position);
        ListItemView view = holder.card;
        // Rows are recycled, so each property and both listeners are set anew on every bind, and
        // each lambda captures this position's item e.
        view.setData(e)
            .setTitleText(e.getName())
            .setMainImageUrl(e.getImageUrl())
            .setHeaderText(e.getProductNumber())
            .setFooterText(e.getDesignation())
            .setLeftIcon(new IconBuilder(view.getContext())
                .name(BrandIconFont.IconName.ecommerce_shopcart_download)
                .color(Color.parseColor(StyleConfig.getPrimaryColor()))
                .sizeDp(view.getContext().getResources().getInteger(Columns.icon_size)), new ListItemView.ButtonListener<FavoriteDisplayItem>() {
                @Override
                public void onSecondary(FavoriteDisplayItem data) {
                    // Only the secondary action does anything: it hands the row's item to the
                    // listener.
                    listener.onItemClick(data);
                }

                @Override
                public void onPrimary(FavoriteDisplayItem data) {

                }
            })
            .setBackgroundWithImage(Color.parseColor(StyleConfig.getBackgroundColor("ctaButtonNegative")), new IconBuilder(view.getContext())
                .name(BrandIconFont.IconName.editorial_trash_l)
                .color(Color.parseColor(StyleConfig.getTextColor("ctaButtonNegative")))
                .sizeDp(view.getContext().getResources().getInteger(Columns.icon_size)))
            .setExtraVisibility(View.VISIBLE)
            .setOnClickListener(view1 -> {
                // The adapter removes nothing here: the row stays until the listener side calls
                // removeItemAt or replaces the items.
                onTrashClicked(e, view1);
            })
        ;
    }

    @Override
    public FavoriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FavoriteHolder favoriteHolder = new FavoriteHolder(ListItemView.create(parent.getContext()));
        return favoriteHolder;
    }

    /**
     * Replaces the list reference and redraws all rows. The new list is then the one that
     * removeItemAt and restoreItem mutate.
     */
    public void setItems(List<FavoriteDisplayItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void restoreItem(FavoriteDisplayItem item) {
        Integer position = removedPositions.get(item);
        // An item with no recorded position is ignored. The entry is dropped, so restoring the
        // same item a second time does nothing. Continuing the example, restoring c puts it back
        // at index 2.
        if (position != null) {
            removedPositions.remove(item);
            items.add(position, item);
            notifyItemInserted(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class FavoriteHolder extends RecyclerView.ViewHolder {
        ListItemView<FavoriteDisplayItem> card;

        public FavoriteHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder only ever wraps an ListItemView.
            card = (ListItemView<FavoriteDisplayItem>) itemView;
            itemView.setHapticFeedbackEnabled(true);
        }
    }

    /**
     * onRemove is called from the row's click listener and onItemClick from the left icon's
     * secondary action.
     */
    public interface FavoriteListener {
        void onRemove(FavoriteDisplayItem item);

        void onItemClick(FavoriteDisplayItem item);
    }
}
