/*
 * Feeds a RecyclerView with ApplicationWorldDisplayItem rows, each inflated from WorldItemBinding
 * with a title and an image loaded through Glide. onBindViewHolder fills the row and attaches a
 * click handler. A click looks up the item at the holder's current position and passes it, with
 * the row's content layout, to the listener given to the constructor.
 */
package app.world;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torlera.core.models.views.ApplicationWorldDisplayItem;

import app.binding.WorldItemBinding;

import app.feedback.LoadingSpinner;

import java.util.List;

public class ApplicationWorldAdapter
        extends RecyclerView.Adapter<ApplicationWorldAdapter.ApplicationWorldViewHolder> {

    private final List<ApplicationWorldDisplayItem> items;
    private final OnItemClickListener listener;

    public interface OnItemClickListener<T> {
        void onClick(T item, View view);
    }

    public ApplicationWorldAdapter(List<ApplicationWorldDisplayItem> items,
                                   OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    private void onItemClicked(ApplicationWorldViewHolder holder, View view) {
        // The position is read at click time rather than captured in onBindViewHolder, so a row
        // that moved since binding still reports its own item.
        int i = holder.getAdapterPosition();
        listener.onClick(items.get(i), holder.binding.contentLayout);
    }

    @Override
    public ApplicationWorldAdapter.ApplicationWorldViewHolder
        onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new ApplicationWorldViewHolder(WorldItemBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ApplicationWorldViewHolder holder, int position) {
        holder.binding.contentLayout.setOnClickListener(v -> onItemClicked(holder, v));
        holder.binding.titleView.setText(items.get(position).getTitle());
        // The content layout gets the image URL as its transition name, and it is also the view
        // that onItemClicked hands to the listener.
        holder.binding.contentLayout.setTransitionName(items.get(position).getImageUrl());

        // A new LoadingSpinner shows in the image view until Glide finishes loading the URL.
        Glide.with(holder.binding.contentLayout.getContext())
           .load(items.get(position).getImageUrl())
           .placeholder(new LoadingSpinner(holder.binding.contentLayout.getContext()))
           .into(holder.binding.imageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class ApplicationWorldViewHolder extends RecyclerView.ViewHolder {
        WorldItemBinding binding;

        ApplicationWorldViewHolder(WorldItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
