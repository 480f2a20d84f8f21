package common;

import app.sylarix.ui.GenericListAdapter;

/**
 * Names of the item adapters' view factories.
 */
public final class BaseItemAdapter {

    private BaseItemAdapter() {
    }

    /**
     * A multi-type item factory in selection terms: getViewType gives an item's type and
     * isSelectable whether it reacts to clicks. One view type unless told otherwise.
     */
    public interface ViewFactory<T> extends GenericListAdapter.ItemViewFactory<T> {

        int getViewType(T item);

        boolean isSelectable(T item);

        @Override
        default int getItemType(T item) {
            return getViewType(item);
        }

        @Override
        default boolean isItemEnabled(T item) {
            return isSelectable(item);
        }

        @Override
        default int getViewTypeCount() {
            return 1;
        }
    }
}
