package ui.search;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlera.core.models.views.SearchDisplayItem;

import app.style.ListItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter for search lists. Every row is an ListItemView, the item's getType() is the view
 * type, and subclasses bind by that type.
 */
public abstract class SearchAdapter extends RecyclerView.Adapter<SearchViewHolder> {
    protected List<SearchDisplayItem> items;

    public SearchAdapter() {
        items = new ArrayList<>();
    }

    /**
     * Returns the list in use, not a copy.
     */
    public List<SearchDisplayItem> getItems() {
        return items;
    }

    public interface SearchItemClickListener {
        void onItemClick(SearchDisplayItem item);
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemView binding = ListItemView.create(parent.getContext());
        return new SearchViewHolder(binding);
    }

    /**
     * The caller's list is kept as passed. Equal non-empty sizes are reported as a full-range
     * change, and a shrink to zero as a full removal.
     */
    public void setItems(List<SearchDisplayItem> items) {
        if (this.items == null) {
            // if the list is null, set it and just notify the entire collection has changed
            this.items = items;
            notifyDataSetChanged();
        } else {
            // store old sizes to remove or insert needed items
            int oldSize = this.items.size();
            int newSize = items.size();

            // store the new records
            this.items = items;

            if (oldSize == newSize && newSize != 0) {
                // if both lists have the same size, just notify the items have changed
                notifyItemRangeChanged(0, oldSize);
            } else {
                // otherwise insert, remove and update accordingly

                if (oldSize > newSize) {
                    // remove

                    if (newSize == 0) {
                        notifyItemRangeRemoved(0, oldSize);
                    } else {
                        notifyItemRangeChanged(0, newSize);
                        notifyItemRangeRemoved(newSize, oldSize - newSize);
                    }

                } else {
                    // insert

                    notifyItemRangeChanged(0, oldSize);
                    notifyItemRangeInserted(oldSize, newSize - oldSize);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // These values are the same ones the subclasses switch on in onBindViewHolder.
        return this.items.get(position).getType();
    }
}
