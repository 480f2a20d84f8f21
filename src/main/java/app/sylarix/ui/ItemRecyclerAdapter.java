/*
 * Binds a list of items to RecyclerView rows in one of three modes. If viewClass is set, rows are
 * a custom AbstractItemView subclass; else if wideBinder is set, an ItemView filled by it;
 * otherwise a ListItemView filled by the compact binder. onCreateViewHolder and onBindViewHolder
 * test the modes in the same order, so each holder carries exactly the view field its mode reads.
 * A row fades in when its position is higher than any bound before. A click reports the item at
 * the position captured when the row was bound.
 */
package app.sylarix.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import app.style.ListItemView;
import app.style.ItemView;

/**
 * RecyclerView adapter showing items as ListItemView, ItemView or AbstractItemView,
 * with a fade-in animation the first time a position appears.
 */

public class ItemRecyclerAdapter<T> extends RecyclerView.Adapter<ItemRecyclerAdapter.ItemHolder> {

    public interface ItemClickListener<T> {
        void onItemClick(T display);
    }

    public interface CompactViewBinder<T> {
        void bindCompactItem(ListItemView cardView, T source);
    }

    public interface WideViewBinder<T> {
        void bindWideItem(ItemView cardView, T source);
    }

    private Context context;
    private List<T> items;

    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate, and positions
     * bound again after scrolling back do not animate.
     */
    private int lastAnimatedPosition = -1;
    private CompactViewBinder<T> compactBinder;
    private WideViewBinder<T> wideBinder;
    private ItemClickListener<T> clickListener;

    /**
     * When non-null it overrides both binders. Rows are then built by reflection through a
     * constructor that takes a single Context.
     */
    private Class<? extends AbstractItemView> viewClass;

    /**
     * Only the field that matches the adapter's mode is set and the other two stay null. Create
     * and bind must therefore pick the same mode.
     */
    public static class ItemHolder<F extends AbstractItemView> extends RecyclerView.ViewHolder {
        ListItemView compactView;
        ItemView wideView;
        F genericView;

        public ItemHolder(ListItemView itemView) {
            super(itemView);
            this.compactView = itemView;
        }

        public ItemHolder(ItemView itemView) {
            super(itemView);
            this.wideView = itemView;
        }

        public ItemHolder(F itemView) {
            super(itemView);
            this.genericView = itemView;
        }

    }

    public ItemRecyclerAdapter(Context context, List<T> items, CompactViewBinder<T> compactViewFactory, ItemClickListener<T> clickListener) {
        this.context = context;
        this.items = items;
        this.compactBinder = compactViewFactory;
        this.clickListener = clickListener;
    }

    /**
     * Wide mode is chosen in create and bind whenever wideBinder is non-null.
     */
    public ItemRecyclerAdapter(Context context, List<T> items, WideViewBinder<T> binder, ItemClickListener<T> clickListener) {
        this.context = context;
        this.items = items;
        this.wideBinder = binder;
        this.clickListener = clickListener;
    }


    public void setItems(List<T> items) {
        this.items = items;
    }


    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        if (viewClass != null) {
            holder.genericView.bind(items.get(position));
            // The lambda captures this bind's position and reads items.get(position) only when the
            // click happens.
            if (clickListener != null) holder.genericView.setOnClickListener(v -> onPrimaryItemClick(position, v));
            runEntranceAnimation(holder.genericView, position);
        } else if (wideBinder != null) {

            wideBinder.bindWideItem(holder.wideView, items.get(position));
            if (clickListener != null) holder.wideView.setOnClickListener(v -> onSecondaryItemClick(position, v));
            runEntranceAnimation(holder.wideView, position);
        } else {
            // Reached only when neither viewClass nor wideBinder is set, so compactBinder is used
            // here.
            compactBinder.bindCompactItem(holder.compactView, items.get(position));
            if (clickListener != null) holder.compactView.setOnClickListener(v -> onTertiaryItemClick(position, v));
            runEntranceAnimation(holder.compactView, position);
        }
    }

    private void onPrimaryItemClick(int position, View v) {
        clickListener.onItemClick(items.get(position));
    }

    private void onSecondaryItemClick(int position, View v) {
        clickListener.onItemClick(items.get(position));
    }

    private void onTertiaryItemClick(int position, View v) {
        clickListener.onItemClick(items.get(position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewClass != null) {
            try {
                // onFinishInflate is invoked by hand because views made in code do not go through
                // inflation. getMethod only finds it if the subclass makes it public.
                AbstractItemView view = viewClass.getConstructor(Context.class).newInstance(context);
                Method method = viewClass.getMethod("onFinishInflate");
                method.invoke(view);
                return new ItemHolder(view);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            // After any of the caught reflection errors is printed, null is returned as the
            // holder.
            return null;
        } else if (wideBinder != null) {

            ItemView cardView = ItemView.create(context);
            return new ItemHolder(cardView);
        } else {
            ListItemView cardView = ListItemView.create(context);
            return new ItemHolder(cardView);
        }
    }


    private void runEntranceAnimation(View view, int position) {

        // Example: binding 0, 1 and 2 fades each in. Binding 1 again does nothing, because 1 is
        // not above 2.
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }

    }
}
