package ui.search;

import androidx.recyclerview.widget.RecyclerView;

import app.style.ItemCardView;

/**
 * Holds the card view that is both the row root and the target subclasses bind into.
 */
public class SearchViewHolder extends RecyclerView.ViewHolder {

    public ItemCardView binding;

    public SearchViewHolder(ItemCardView binding) {
        super(binding);
        this.binding = binding;
    }
}
