package app.sylarix.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Simple adapter to display a list of items with a view factory.
 * Supports two view modes:
 * - single view for one item type
 * - multi view with several item types
 */
public class ItemListAdapter<T> extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {
    public interface ItemClickListener<T> {
        void onItemClick(T item);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        View view;

        public ItemViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }

    private List<T> items;
    private Context context;
    private int viewMode;

    // only set in multi mode
    private GenericListAdapter.ItemViewFactory<T> multiFactory;
    // only set in single mode
    private GenericListAdapter.SimpleViewFactory<T> simpleFactory;
    // optional, not used in all screens, independent from view modes
    private ItemClickListener listener;
    /**
     * Set only by the grid constructor. It turns on the edge padding in onBindViewHolder.
     */
    private GridLayoutManager layoutManager = null;

    // multi mode with an item factory
    public ItemListAdapter(Context context, List<T> items, GenericListAdapter.ItemViewFactory<T> multiFactory, ItemClickListener<T> listener, int viewMode) {
        this.context = context;
        this.items = items;
        this.multiFactory = multiFactory;
        this.listener = listener;
        this.viewMode = viewMode;
    }

    // single mode with a view factory for a single item
    public ItemListAdapter(Context context, List<T> items, GenericListAdapter.SimpleViewFactory<T> simpleFactory, ItemClickListener<T> listener) {
        this.context = context;
        this.items = items;
        this.simpleFactory = simpleFactory;
        this.listener = listener;
        // viewMode 1 makes getItemViewType return 0 for every item, because the simple factory has
        // one layout.
        this.viewMode = 1;
    }

    // multi mode with an item factory and a grid layout manager
    public ItemListAdapter(Context context, List<T> items, GenericListAdapter.ItemViewFactory multiFactory, ItemClickListener listener, GridLayoutManager layoutManager) {
        this.context = context;
        this.items = items;
        this.multiFactory = multiFactory;
        this.listener = listener;
        // viewMode stays 0 here, so item types come from multiFactory.
        this.layoutManager = layoutManager;
    }

    // item from the recyclerview is clicked and recycled, so a fix position must be passed as param
    private void onMultiItemClick(int position, View v) {
        listener.onItemClick(items.get(position));
    }

    private void onSimpleItemClick(int position, View v) {
        listener.onItemClick(items.get(position));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (multiFactory != null) {
            View view = multiFactory.bindView(items.get(position), holder.view, getItemViewType(position));

            if (layoutManager != null) {
                // When cnt > 1, positions that are multiples of cnt get 20 px left padding, and
                // positions one before a multiple get 20 px right padding. Example with cnt 3: 0
                // and 3 left, 2 and 5 right. Under SectionedAdapter these positions count items
                // only, not headers.
                int cnt = layoutManager.getSpanCount();

                if (cnt > 1) {

                    if (((position + 1) % cnt) == 0) {
                        view.setPadding(0, 0, 20, 0);
                    } else if ((position % cnt) == 0) {
                        view.setPadding(20, 0, 0, 0);
                    } else {
                        view.setPadding(0, 0, 0, 0);
                    }
                }
            }

            if (listener != null && multiFactory.isItemEnabled(items.get(position))) {
                // The lambda captures the bound position, which is replaced on every rebind. The
                // item is read from items at click time.
                holder.view.setOnClickListener(v -> {
                    onMultiItemClick(position, v);
                });
            } else {
                holder.view.setOnClickListener(null);
            }

        } else  {
            simpleFactory.bindView(items.get(position), holder.view);
            if (listener != null) {
                holder.view.setOnClickListener(v -> {
                    onSimpleItemClick(position, v);
                });
            }
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Which factory is non-null depends on the constructor used. A non-null multiFactory means
        // multi mode.
        if (multiFactory != null)
            return new ItemViewHolder(multiFactory.createView(context, viewType));
        else
            // single mode with simple factory
            return new ItemViewHolder(simpleFactory.createView(context));
    }

    /**
     * A null list is ignored and the current items stay. Otherwise the list is replaced, not
     * appended to.
     */
    public void setItems(List<T> additionalItems) {
        if (additionalItems != null) {
            this.items = additionalItems;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Single mode always reports 0. The grid constructor leaves viewMode at 0, so types come
        // from multiFactory.
        return (viewMode == 1) ?
                0 :
                multiFactory.getItemType(items.get(position));
    }
}
