/*
 * Adapts a list of DisplayItem objects for a ListView. Heading items become title-only
 * SimpleListItemHeaderView rows, and all others become ListItemView rows filled by
 * DisplayItemBinder. getItemViewType splits items into two types, which lets getView safely cast a
 * recycled convertView to the matching row class. isEnabled keeps headings from being selected.
 * Row button presses reach the ItemActionListener through a per-row ButtonListener built in
 * getView.
 */
package app.sylarix.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welsaza.android.sylarix.common.SimpleListItemHeaderView;
import com.torlera.core.models.views.DisplayItem;

import java.util.List;

import app.style.ListItemView;

/**
 * List adapter showing display items as ListItemView rows and heading items as
 * SimpleListItemHeaderView.
 */

public class DisplayItemAdapter extends BaseAdapter {
    public interface ItemActionListener {
        void onItemClicked(DisplayItem item);

        void onItemLongClicked(DisplayItem item);
    }

    private Context context;
    private List<DisplayItem> items;
    private ItemActionListener listener;

    public DisplayItemAdapter(Context context, List<DisplayItem> items) {
        this.context = context;
        this.items = items;
        this.listener = null;
    }

    /**
     * Only swaps the list reference. BaseAdapter still needs notifyDataSetChanged before the
     * ListView redraws with the new items.
     */
    public void setItems(List<DisplayItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DisplayItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Every value returned by getItemViewType must stay below this count, because ListView
        // indexes its recycled views by type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Headings are type 1 and every other item is type 0.
        return getItem(position).getType() == DisplayItem.TYPE.HEADING ? 1 : 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Built anew for each row. When no ItemActionListener is set, the binder gets null.
        // Otherwise primary presses go to onItemClicked and secondary presses to
        // onItemLongClicked.
        ListItemView.ButtonListener buttonListener = listener != null ? new ListItemView.ButtonListener<DisplayItem>() {

            @Override
            public void onPrimary(DisplayItem target) {
                listener.onItemClicked(target);
            }

            @Override
            public void onSecondary(DisplayItem target) {
                listener.onItemLongClicked(target);
            }
        } : null;

        // convertView is reused only within the same view type, so it is already an ListItemView
        // here and a SimpleListItemHeaderView in the else branch.
        if (getItem(position).getType() != DisplayItem.TYPE.HEADING) {
            ListItemView itemCard = convertView == null ? ListItemView.create(context) : (ListItemView) convertView;
            DisplayItemBinder.bindDisplayItem(itemCard, items.get(position), buttonListener);
            return itemCard;
        } else {
            SimpleListItemHeaderView headerView = convertView == null ? SimpleListItemHeaderView.create(context) : (SimpleListItemHeaderView) convertView;
            headerView.setTitle(items.get(position).getTitle());
            return headerView;
        }
    }

    @Override
    public boolean isEnabled(int position) {
        // Headings are never enabled. Other rows follow the item's own enabled flag.
        return items.get(position).getType() == DisplayItem.TYPE.HEADING ? false : items.get(position).isEnabled();
    }
}
