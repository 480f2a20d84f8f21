/*
 * Renders checkout items as either section headings or two-line setting rows. getItemViewType
 * returns the item type's ordinal, and onCreateViewHolder maps that ordinal back to a heading or
 * setting holder. Enabled setting rows send clicks, with the item and its position, to the
 * supplied ClickListener and show the theme's selectable background; disabled rows have neither.
 * The adapter reads the caller's mutable list directly, so the caller must notify the adapter
 * after changing it.
 */
package app.fendemex

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layout.SectionHeaderBinding
import app.layout.TwoLineItemBinding
import app.style.TextFormatter
import com.torlera.core.models.views.FendeMexCheckoutItem
import com.torlera.core.models.views.FendeMexCheckoutItemType
import androidx.viewbinding.ViewBinding

class FendeMexCheckoutAdapter(
    val items: MutableList<FendeMexCheckoutItem>,
    val clickListener: ClickListener
) : RecyclerView.Adapter<FendeMexCheckoutAdapter.BaseViewHolder<FendeMexCheckoutItem>>() {

    /**
     * Plain alias of items with no filtering or copying; the count, view types and binding all
     * read through it.
     */
    private val displayItems get() = items

    override fun onBindViewHolder(holder: BaseViewHolder<FendeMexCheckoutItem>, position: Int) =
        holder.bind(displayItems[position], position)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<FendeMexCheckoutItem> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            // Only HEADING and SETTING ordinals are handled; any other type reaching here throws
            // IllegalArgumentException.
            FendeMexCheckoutItemType.HEADING.ordinal -> {
                val viewBinding = SectionHeaderBinding.inflate(layoutInflater, parent, false)
                HeadingViewHolder(viewBinding)
            }
            FendeMexCheckoutItemType.SETTING.ordinal -> {
                val viewBinding = TwoLineItemBinding.inflate(layoutInflater, parent, false)
                SettingViewHolder(viewBinding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int = displayItems.size

    override fun getItemViewType(position: Int): Int = displayItems[position].type.ordinal

    inner class HeadingViewHolder(
        private val binding: SectionHeaderBinding
    ) : BaseViewHolder<FendeMexCheckoutItem>(binding) {

        override fun bind(item: FendeMexCheckoutItem, position: Int) {
            binding.textView.text = item.title
        }
    }

    inner class SettingViewHolder(
        private val binding: TwoLineItemBinding
    ): BaseViewHolder<FendeMexCheckoutItem>(binding) {

        override fun bind(item: FendeMexCheckoutItem, position: Int) {
            binding.secondTextView.text = item.title

            binding.firstTextView.text = TextFormatter.format(item.subtitle)

            // Both branches set clickability, listener and background, because a recycled holder
            // keeps whatever state it had for the item it showed before.
            if (item.isEnabled) {
                binding.root.isClickable = true
                binding.root.setOnClickListener {
                    clickListener.onItemClick(item, position)
                }

                // Resolves selectableItemBackground from the theme to a drawable resource ID,
                // following references, so enabled rows give touch feedback.
                val outValue = TypedValue()
                binding.root.context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    outValue,
                    true
                )
                binding.root.setBackgroundResource(outValue.resourceId)
            } else {
                binding.root.isClickable = false
                binding.root.setOnClickListener(null)
                binding.root.background = null
            }
        }
    }

    /**
     * Shared holder type that lets the adapter call bind without knowing which layout a holder
     * wraps.
     */
    abstract inner class BaseViewHolder<T>(
        binding: ViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: T, position: Int)
    }

    interface ClickListener {
        fun onItemClick(item: FendeMexCheckoutItem, position: Int)
    }
}
