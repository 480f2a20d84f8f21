/*
 * Adapts a list of OrderTemplatesDetailDisplayItem to RecyclerView rows built as ListItemView.
 * Each bind fills the row from the model and attaches handlers. The checkbox and a row tap both
 * write the new state into the model's selected flag and report it to the listener as selected or
 * deselected, while the image tap asks for item info. setItems swaps the whole list and redraws
 * every row.
 */
package order.templates;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlera.core.models.views.OrderTemplatesDetailDisplayItem;

import app.style.ListItemView;

import java.util.List;

public class OrderTemplatesDetailAdapter
        extends RecyclerView.Adapter<OrderTemplatesDetailAdapter.OrderTemplatesDetailViewHolder> {

    private List<OrderTemplatesDetailDisplayItem> items;
    private final OrderTemplatesDetailListener listener;

    public OrderTemplatesDetailAdapter(List<OrderTemplatesDetailDisplayItem> items, OrderTemplatesDetailListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public interface OrderTemplatesDetailListener {
        void onItemSelected(OrderTemplatesDetailDisplayItem item);
        void onItemDeselected(OrderTemplatesDetailDisplayItem item);
        void onItemInfoRequested(OrderTemplatesDetailDisplayItem item);
    }

    private void onInfoClicked(OrderTemplatesDetailDisplayItem model, Object o) {
        listener.onItemInfoRequested(model);
    }

    /**
     * Writing the state back into the model keeps it correct when the row is rebound, since
     * onBindViewHolder reads isSelected.
     */
    private void onCheckChanged(OrderTemplatesDetailDisplayItem model, boolean b) {
        model.setSelected(b);
        if (b) {
            listener.onItemSelected(model);
        } else {
            listener.onItemDeselected(model);
        }
    }

    private void onRowClicked(OrderTemplatesDetailDisplayItem model, ListItemView view, View v) {
        // The new state is the inverse of the checkbox on the tapped row: unchecked gives b =
        // true, so the model and checkbox become selected and onItemSelected fires.
        boolean b = !(((ListItemView) v).getCheckboxValue());
        model.setSelected(b);

        view.setChecked(b);

        if (b) {
            listener.onItemSelected(model);
        } else {
            listener.onItemDeselected(model);
        }
    }

    @Override
    public OrderTemplatesDetailAdapter.OrderTemplatesDetailViewHolder onCreateViewHolder(ViewGroup parent,
                                                                        int viewType) {
        ListItemView view = ListItemView.create(parent.getContext());

        return new OrderTemplatesDetailAdapter.OrderTemplatesDetailViewHolder(view);
    }

    public void setItems(List<OrderTemplatesDetailDisplayItem> newItems) {
        this.items = newItems;
        // The list is kept as given and every row is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OrderTemplatesDetailViewHolder holder, int position) {
        OrderTemplatesDetailDisplayItem model = items.get(position);
        ListItemView view = holder.binding;
        // Handlers are set again on every bind so they capture the model now at this position; a
        // null image URL is passed as an empty string.
        view.setData(model)
            .setTitleText(model.getName())
            .setHeaderText(model.getDesignation())
            .setFooterText(model.getArticleNo())
            .setFooterNote(model.getAmount())
            .setMainImageWithAction(model.getImageUrl() != null ? model.getImageUrl() : "", o -> onInfoClicked(model, o))
            .setCheckbox(model.isSelected(), b -> onCheckChanged(model, b))
            .setOnClickListener(v -> onRowClicked(model, view, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class OrderTemplatesDetailViewHolder extends RecyclerView.ViewHolder {

        ListItemView<OrderTemplatesDetailDisplayItem> binding;

        public OrderTemplatesDetailViewHolder(View view) {
            super(view);
            // The cast holds because onCreateViewHolder always creates the view with
            // ListItemView.create.
            binding = (ListItemView<OrderTemplatesDetailDisplayItem>) view;
        }
    }
}
