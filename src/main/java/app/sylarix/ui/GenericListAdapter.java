/*
 * Generic ListView adapter that hands row creation, binding and enabled checks to a factory
 * supplied by the caller. One constructor takes a single-layout SimpleViewFactory and the other
 * takes a multi-type ItemViewFactory, and each sets only its own field. Every overridden method
 * uses the multi-type factory when it is non-null and the simple one otherwise. A view is created
 * only when ListView offers no recycled one, and it is bound on every call.
 */
package app.sylarix.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class GenericListAdapter<T> extends BaseAdapter {

    /**
     * Single-layout factory. bindView receives the new or recycled view and returns the view to
     * display.
     */
    public interface SimpleViewFactory<T>{
        View createView(Context context);
        View bindView(T item, View convertView);
        boolean isItemEnabled(T item);
    }

    /**
     * Multi-type factory. getItemType must return values from 0 to getViewTypeCount() - 1, because
     * ListView indexes its recycled views by type.
     */
    public interface ItemViewFactory<T>{
        View createView(Context context, int type);
        View bindView(T item, View convertView, int type);
        boolean isItemEnabled(T item);
        int getViewTypeCount();
        int getItemType(T item);
    }

    private Context context;
    private List<T> items;
    private ItemViewFactory<T> multiFactory;
    private SimpleViewFactory<T> simpleFactory;

    public GenericListAdapter(Context context, List<T> items, SimpleViewFactory<T> viewFactory) {
        this.context = context;
        this.items = items;
        this.simpleFactory = viewFactory;
    }
    public GenericListAdapter(Context context, List<T> items, ItemViewFactory<T> viewFactory) {
        this.context = context;
        this.items = items;
        this.multiFactory = viewFactory;
    }


    public void setItems(List<T> items){
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Without a multi-type factory every row is type 0, which matches the count of 1 given by
        // getViewTypeCount.
        return multiFactory == null ? 0 : multiFactory.getItemType(items.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // ListView only passes back a convertView of the same type, so a new view is needed only
        // when none is offered.
        if(convertView == null) {
            if(multiFactory != null)
                convertView = multiFactory.createView(context, getItemViewType(position));
            else
                convertView = simpleFactory.createView(context);
        }

        // The factory is picked by which one was set: a multi-type factory is used whenever
        // present.
        return multiFactory != null?multiFactory.bindView(items.get(position), convertView, getItemViewType(position)):simpleFactory.bindView(items.get(position), convertView);
    }

    @Override
    public int getViewTypeCount() {
        return multiFactory != null ? multiFactory.getViewTypeCount() : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return multiFactory != null ? multiFactory.isItemEnabled(items.get(position)) : simpleFactory.isItemEnabled(items.get(position));
    }
}
