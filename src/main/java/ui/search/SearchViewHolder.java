/*
 * Holds the ListItemView that is both the row view and what adapters bind into.
 */
package ui.search;

import androidx.recyclerview.widget.RecyclerView;

import app.style.ListItemView;

public class SearchViewHolder extends RecyclerView.ViewHolder {

    public ListItemView binding;

    public SearchViewHolder(ListItemView binding) {
        super(binding);
        this.binding = binding;
    }
}
