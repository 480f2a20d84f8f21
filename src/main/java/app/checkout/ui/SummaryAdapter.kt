/*
 * Renders a checkout summary as a RecyclerView with four kinds of row: headings, shipping rows
 * with an optional remote image, cart positions with price, tax and availability, and summary
 * lines such as totals. getItemViewType takes each SummaryDisplayItem's type field,
 * onCreateViewHolder maps types 0 to 3 to a matching holder, and onBindViewHolder hands the item
 * to that holder's bind. Each bind casts the item to one subclass, so the type value and the
 * subclass must agree, or the cast throws ClassCastException.
 */
package app.checkout.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.feedback.LoadingSpinner
import app.shop.Localizer
import app.style.StyleConfig
import app.style.TextFormatter
import com.bumptech.glide.Glide
import com.welsaza.android.sylarix.wuerthapp.views.displayitemviews.SummaryView
import com.torlera.core.models.views.SummaryDisplayItem
import com.torlera.core.models.views.SummaryInfo
import ui.layouts.HeadingBinding
import ui.layouts.ImageRowBinding
import ui.layouts.InfoViewBinding

class SummaryAdapter :
    ListAdapter<SummaryDisplayItem, SummaryAdapter.SummaryViewHolder<SummaryDisplayItem>>(
        SummaryAdapter.SummaryDiffCallback()
    ) {

    /**
     * Each holder casts the generic item to the single subclass that its view type is created for.
     */
    inner class HeadingViewHolder(private val binding: HeadingBinding) :
        SummaryViewHolder<SummaryDisplayItem>(binding.root) {
        override fun bind(itemAll: SummaryDisplayItem) {
            val item = itemAll as SummaryDisplayItem.HeadingItem
            binding.titleText.text = item.title
            binding.detailText.text = item.detail
        }
    }

    inner class ShippingViewHolder(private val binding: ImageRowBinding) :
        SummaryViewHolder<SummaryDisplayItem>(binding.root) {
        override fun bind(itemAll: SummaryDisplayItem) {
            val item = itemAll as SummaryDisplayItem.ShippingItem
            binding.subtitleText.text = item.title
            binding.titleText.text = item.subtitle
            // A null URL hides the image, so a recycled row does not keep an earlier item's
            // picture; while loading, Glide shows a spinner placeholder and fits the result inside
            // the view.
            if (item.imageUrl != null) {
                binding.imageView.visibility = View.VISIBLE
                Glide.with(binding.root.context)
                    .load(item.imageUrl)
                    .placeholder(LoadingSpinner(binding.root.context))
                    .fitCenter()
                    .into(binding.imageView)
            } else {
                binding.imageView.visibility = View.GONE
            }
        }
    }

    inner class PositionViewHolder(private val binding: InfoViewBinding) :
        SummaryViewHolder<SummaryDisplayItem>(binding.root) {
        override fun bind(itemAll: SummaryDisplayItem) {
            val item = itemAll as SummaryDisplayItem.PositionItem
            val availabilityIndicator = item.availability
            binding.actionText.text = TextFormatter.format(item.title)
            binding.subtitleText.text = TextFormatter.format(item.subtitle)
            // Manually added items show a translated marker in priceText; other items get an
            // empty, hidden priceText.
            binding.priceText.visibility =
                if (item.isManuallyAdded) View.VISIBLE else View.GONE
            binding.priceText.text =
                if (item.isManuallyAdded) Localizer.translate("scan_and_go_manual_product_designation") else ""
            // The price itself goes into titleText.
            binding.titleText.text = item.price

            if (item.taxInfo != null) {
                binding.statusText.visibility = View.VISIBLE
                binding.statusText.text = item.taxInfo
            } else {
                binding.statusText.visibility = View.GONE
            }
            // Availability is checked in this order. Loading shows the progress bar, a present
            // indicator shows its text and color, and if neither holds the whole availability
            // layout is hidden. Loading takes precedence even when an indicator is already set.
            if (item.isAvailabilityLoading) {
                binding.contentLayout.visibility = View.VISIBLE
                binding.progressBar.visibility = View.VISIBLE
                binding.indicatorText.visibility = View.GONE
            } else if (availabilityIndicator != null) {
                binding.indicatorText.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                binding.indicatorText.setIndicatorText(availabilityIndicator.description)
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // for example one not in #RRGGBB or #AARRGGBB form.
                binding.indicatorText.setIndicatorColor(Color.parseColor(availabilityIndicator.color))
            } else {
                binding.contentLayout.visibility = View.GONE
            }
        }
    }

    inner class SummaryItemViewHolder(private val view: SummaryView) :
        SummaryViewHolder<SummaryDisplayItem>(view) {
        override fun bind(itemAll: SummaryDisplayItem) {
            val sum = (itemAll as SummaryDisplayItem.SummaryItem).cartSummary
            // The overall total uses the primary color and every other summary line the
            // "priceSummary" text color; both are color strings parsed below.
            val color = if (sum.summaryType == SummaryInfo.Type.OVERALL_TOTAL) {
                StyleConfig.getPrimaryColor()
            } else {
                StyleConfig.getTextColor("priceSummary")
            }
            view.setDetails(sum.details).setTitle(sum.sumName).setValue(sum.sumValue)
                .setTextColors(Color.parseColor(color))
            // The view is made visible on every bind, whatever state it had before.
            view.visibility = View.VISIBLE
        }
    }

    /**
     * A generic base lets onBindViewHolder call bind without knowing the concrete holder.
     */
    abstract inner class SummaryViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SummaryViewHolder<SummaryDisplayItem> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // These numbers must match the values of SummaryDisplayItem.type; for example type 2 gives
        // an InfoViewBinding row bound as a PositionItem, and any value outside 0 to 3 throws.
        return when (viewType) {
            0 -> {
                val binding =
                    HeadingBinding.inflate(layoutInflater, parent, false)
                HeadingViewHolder(binding)
            }

            1 -> {
                val binding =
                    ImageRowBinding.inflate(layoutInflater, parent, false)
                ShippingViewHolder(binding)
            }

            2 -> {
                val binding =
                    InfoViewBinding.inflate(layoutInflater, parent, false)
                PositionViewHolder(binding)
            }

            3 -> {
                val view =
                    SummaryView.create(parent.context)
                SummaryItemViewHolder(view)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onBindViewHolder(
        holder: SummaryViewHolder<SummaryDisplayItem>,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    /**
     * areItemsTheSame uses full equality, so an item with any changed field counts as a new item
     * and is animated as a removal plus an insertion.
     */
    private class SummaryDiffCallback : DiffUtil.ItemCallback<SummaryDisplayItem>() {
        override fun areItemsTheSame(
            oldItem: SummaryDisplayItem,
            newItem: SummaryDisplayItem,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SummaryDisplayItem,
            newItem: SummaryDisplayItem,
        ): Boolean {
            // Contents match only when both the types and the items themselves are equal.
            if (oldItem.type == newItem.type && oldItem == newItem) {
                return true
            }
            return false
        }
    }
}
