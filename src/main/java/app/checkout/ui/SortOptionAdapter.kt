/*
 * Shows sort options in a RecyclerView, marking the selected one with a tick and a direction arrow
 * and passing taps to an optional callback. Items arrive through the list submitted to
 * ListAdapter. The nested diff callback decides how rows are matched between submissions. Each
 * bind rebuilds the row's icons, and each tap goes through onOptionClicked to onItemClick.
 */
package app.checkout.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.colors.Palette
import icons.BrandIconFont.IconName
import icons.IconBuilder
import com.torlera.core.models.presenters.SortDirection
import com.torlera.core.models.presenters.SortType
import com.torlera.core.models.views.SortOption
import ui.layouts.SortOptionBinding

/**
 * onItemClick may be null; taps are still wired to every row but then do nothing.
 */
class SortOptionAdapter(
    val onItemClick: ((SortOption<SortType>) -> Unit)?
) : ListAdapter<SortOption<SortType>, SortOptionAdapter.SortOptionViewHolder>(SortOptionAdapter.SortOptionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortOptionViewHolder {
        val binding = SortOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SortOptionViewHolder(binding)
    }

    /**
     * Every state-dependent view is set on each call, because a recycled holder keeps whatever the
     * previous option left. A selected row sets both icons and shows the arrow; an unselected row
     * clears the tick and hides the arrow.
     */
    override fun onBindViewHolder(holder: SortOptionViewHolder, position: Int) {
        val option = getItem(position)
        holder.binding.titleText.text = option.title

        // Built for every row but attached only when the option is selected; DESC gives the
        // downward arrow and any other direction the upward one.
        val arrowIcon = IconBuilder(holder.binding.root.context)
            .icon(if (option.sortDirection == SortDirection.DESC) IconName.interface_arrow_bottom else IconName.interface_arrow_top)
            .size(20)
            .color(Palette.accent)

        if (option.isSelected) {
            holder.binding.tickIcon.setImageDrawable(IconBuilder(holder.binding.root.context).icon(IconName.interface_tick).size(20).color(Palette.accent))
            holder.binding.arrowIcon.setImageDrawable(arrowIcon)
            holder.binding.arrowIcon.visibility = View.VISIBLE
        } else {
            // The arrow drawable stays in place and is only hidden, so the next selected bind
            // overwrites it.
            holder.binding.tickIcon.setImageDrawable(null)
            holder.binding.arrowIcon.visibility = View.GONE
        }
        // The listener captures this bind's option, so setting it again on every bind keeps a
        // recycled row from reporting an earlier item.
        holder.binding.root.setOnClickListener { onOptionClicked(option, it) }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    inner class SortOptionViewHolder(val binding: SortOptionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Items match only by full equality, so a changed field makes DiffUtil treat the row as
     * removed and inserted; contents are then compared by sortType alone.
     */
    class SortOptionDiffCallback : DiffUtil.ItemCallback<SortOption<SortType>>() {
        override fun areItemsTheSame(oldItem: SortOption<SortType>, newItem: SortOption<SortType>) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: SortOption<SortType>, newItem: SortOption<SortType>) =
            oldItem.sortType == newItem.sortType
    }

    /**
     * The view argument is ignored; only the option reaches the callback.
     */
    private fun onOptionClicked(option: SortOption<SortType>, view: View) {
        onItemClick?.invoke(option)
    }
}
