/*
 * Shows a list of section objects as one flat RecyclerView list in which each section header is
 * followed by its children. The children come from a List-returning getter on itemClass, found by
 * reflection, and are held by an inner ItemListAdapter. headerItems maps each header's flat
 * position to its section, and positions are translated between the flat list and the child list.
 * Child view types are shifted so that header types come first. Every change in the inner adapter
 * causes a full refresh, and in a grid each header spans a whole row.
 */
package app.sylarix.ui;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to group items into categories/section, which can have titles to group items.
 * It flattens the list with categories an items and determines all items, that are headers and
 * not headers. Both have different views and types.
 */
public class SectionedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Class whose declared getter returning List supplies each section's children.
     */
    private Class itemClass;
    private Context context;
    // creates the views of the section headers
    private GenericListAdapter.ItemViewFactory headerFactory;
    /**
     * Inner adapter that holds only the flattened children; child views are created and bound by
     * it.
     */
    private RecyclerView.Adapter itemAdapter;
    /**
     * Keyed by flat adapter position, sorted ascending; a position is a header exactly when it is
     * a key.
     */
    private SparseArray<SectionItem> headerItems = new SparseArray<>();

    private RecyclerView recyclerView;

    /**
     * Starts true, so headers show until the first change notification reports no children; while
     * false, getItemCount is 0 and headers are hidden too.
     */
    private boolean hasItems = true;

    /**
     * Header item with its offset and its position in the combined list
     */
    public static class SectionItem<T> {
        /**
         * Flat adapter position, set in flattenItems from offset plus the number of earlier
         * headers.
         */
        int position;
        /**
         * Number of children in all earlier sections.
         */
        int offset;
        T item;

        public SectionItem(int offset, T item) {
            this.offset = offset;
            this.item = item;
        }

        public T getItem() {
            return item;
        }
    }

    public SectionedAdapter(Context context, RecyclerView recyclerView, List<T> items, Class itemClass, GenericListAdapter.ItemViewFactory headerFactory, GenericListAdapter.ItemViewFactory buttonFactory, ItemListAdapter.ItemClickListener listener) {
        this.itemClass = itemClass;
        this.context = context;
        this.recyclerView = recyclerView;
        this.headerFactory = headerFactory;

        final GridLayoutManager layoutManager;

        // Without a GridLayoutManager no span lookup is installed, and the inner adapter gets null
        // and adds no column padding.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager)
            layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        else
            layoutManager = null;

        // the item adapter only gets the flattened child items
        List flattenedItems = flattenItems(items);
        // The inner adapter works only with child positions, 0 up to the child count minus one.
        this.itemAdapter = new ItemListAdapter<T>(context, flattenedItems, buttonFactory, listener, layoutManager);

        // Each change, whatever its range, refreshes this whole adapter, because child positions
        // do not map one-to-one onto flat positions.
        this.itemAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                hasItems = itemAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                hasItems = itemAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                hasItems = itemAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                hasItems = itemAdapter.getItemCount() > 0;
                notifyDataSetChanged();
            }
        });

        if (layoutManager != null) {
            // headers span the whole row
            final int cnt = layoutManager.getSpanCount();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with 3 columns a header returns 3 and fills its row, while a child
                    // returns 1.
                    return isHeaderPosition(position) ? cnt : 1;
                }
            });
        }
    }

    private List flattenItems(List<T> items) {
        List flattenedItems = new ArrayList();
        Method subItemsMethod = null;

        // find named getter to get member with children
        Method[] methods = itemClass.getDeclaredMethods();

        // Only a return type of exactly List matches, not a subtype. If several declared getters
        // match, the last one found wins, and getDeclaredMethods returns methods in no particular
        // order.
        for (Method method : methods) {
            if (method.getName().startsWith("get")) {
                if (method.getReturnType().equals(List.class)) {
                    subItemsMethod = method;
                }
            }
        }
        if (subItemsMethod == null) {
            throw new IllegalArgumentException("items parameter should have get-Method to get subitem-List");
        }

        // First pass: the children of every section, in order, become the inner list; a null child
        // list adds nothing.
        for (T item: items) {
            // get children from each header item with it's getter (childrenGetter)
            try {
                // If the getter cannot be called or throws, the error is logged and that section's
                // children are skipped.
                List subItems = (List) subItemsMethod.invoke(item);
                if (subItems != null) {
                    flattenedItems.addAll(subItems);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // Collect all "header" items with the offset of their children first

        List<SectionItem> tmpHeaderItems = new ArrayList<>();
        int offset = 0;

        // Second pass: for each section, record how many children come before it.
        for (T item: items) {
            List subItems = null;
            try {
                subItems = (List) subItemsMethod.invoke(item);
                // A header is recorded only if its getter call succeeded, because the add follows
                // invoke inside the try.
                tmpHeaderItems.add(new SectionItem(offset, item));
                if (subItems != null) {
                    offset += subItems.size();
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }

        int insertionCount = 0;
        // clear the map, in case there was already data in it
        headerItems.clear();

        for (SectionItem tmpHeaderItem : tmpHeaderItems) {
            // Example: sections with 2, 0 and 3 children get offsets 0, 2, 2 and flat positions 0,
            // 3, 4; their children fill flat positions 1-2 and 5-7.
            tmpHeaderItem.position = insertionCount + tmpHeaderItem.offset;
            // Positions rise with each header, so append always adds at the end of the sorted
            // keys.
            headerItems.append(tmpHeaderItem.position, tmpHeaderItem);

            // needed for positions correction later
            insertionCount++;
        }

        return flattenedItems;
    }

    public boolean isHeaderPosition(int position) {
        return headerItems.get(position) != null;
    }

    // transformed positions of items and headers
    public int toItemPosition(int position)
    {
        // Headers have no child position.
        if(isHeaderPosition(position)){
            return RecyclerView.NO_POSITION;
        }

        int offset = 0;
        // Counts the headers at or before the position, relying on the ascending key order, and
        // subtracts that count. Example with the sections above: flat position 6 passes the
        // headers at 0, 3 and 4, which gives child position 3.
        for (int i = 0; i < headerItems.size(); i++) {
            if (headerItems.valueAt(i).position > position) {
                break;
            }
            offset--;
        }
        return position + offset;
    }

    /**
     * flattenItems rebuilds headerItems before the inner adapter is notified, so the refresh it
     * triggers already sees the new headers.
     */
    public void setItems(List<T> items) {
        List flattenedItems = flattenItems(items);
        ( (ItemListAdapter) this.itemAdapter).setItems(flattenedItems);

    }

    @Override
    public int getItemCount() {
        // Both headers and children count only while the inner list is not known to be empty.
        return this.hasItems ? itemAdapter.getItemCount() + headerItems.size() : 0;
    }

    @Override
    public long getItemId(int position)
    {
        // Header IDs count down from Integer.MAX_VALUE by header index: the first header gets
        // MAX_VALUE and the second MAX_VALUE - 1. Children use the inner adapter's IDs.
        return isHeaderPosition(position) ? Integer.MAX_VALUE - headerItems.indexOfKey(position) : this.itemAdapter.getItemId(toItemPosition(position));
    }

    @Override
    public int getItemViewType(int position)
    {
        // Header types come from the header factory unchanged, and child types are shifted up by
        // its view type count so the two ranges do not overlap; for example, with 2 header types,
        // child type 0 becomes 2.
        return isHeaderPosition(position)? headerFactory.getItemType(headerItems.get(position).getItem()) : this.itemAdapter.getItemViewType(toItemPosition(position)) + headerFactory.getViewTypeCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            // The holder was created for a header type by onCreateViewHolder, so it is an
            // ItemViewHolder.
            this.headerFactory.bindView(headerItems.get(position).getItem(), ((ItemListAdapter.ItemViewHolder) holder).view, getItemViewType(position));
        } else {
            this.itemAdapter.onBindViewHolder(holder, toItemPosition(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Undoes the shift from getItemViewType: types below the header count are headers, and the
        // rest go to the inner adapter with the shift removed.
        if (viewType < headerFactory.getViewTypeCount())
            return new ItemListAdapter.ItemViewHolder(headerFactory.createView(context, viewType));
        else
            return itemAdapter.onCreateViewHolder(parent, viewType - headerFactory.getViewTypeCount());
    }

}
