/*
 * Renders order-history rows in a RecyclerView and passes taps on them to a ClickListener.
 * ListAdapter holds currentList and applies new lists with OrderDiffCallback. onBindViewHolder
 * fills six text fields, an optional contact-point icon and an optional delivery badge. For
 * buy-box orders it also shows a left icon with its own click handler and an enlarged touch area
 * set up after layout. A tap on the row goes to onOrderClicked, and a tap on the buy-box icon goes
 * to onQrCodeClicked.
 */
package app.orderdetail

import android.graphics.Color
import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welsaza.android.sylarix.wuerthapp.R
import app.style.StyleConfig
import app.ui.binding.ItemOrderHistoryBinding
import app.ui.helpers.setTextOrHide
import com.torlera.core.models.views.OrderHistoryOverviewDisplayItem

class OrderHistoryAdapter(
    private val clickListener: ClickListener
) : ListAdapter<OrderHistoryOverviewDisplayItem, OrderHistoryAdapter.ViewHolder>(OrderDiffCallback()) {

    private fun onOrderClick(item: OrderHistoryOverviewDisplayItem, view: View) {
        clickListener.onOrderClicked(item)
    }

    private fun onQrCodeClick(item: OrderHistoryOverviewDisplayItem, view: View) {
        clickListener.onQrCodeClicked(item)
    }

    // Enlarges the tappable area of the buy box icon by 70px on each side.
    private fun expandTouchArea(parent: View, buyBoxIcon: ImageView) {
        val teaserRect = Rect()
        val buyBoxImageRect = Rect()

        parent.getHitRect(teaserRect)
        // getHitRect gives bounds in the parent's coordinates, which is what TouchDelegate
        // expects. For example, an icon at (10, 20, 58, 68) grows to (-60, -50, 128, 138).
        buyBoxIcon.getHitRect(buyBoxImageRect)

        buyBoxImageRect.top -= 70
        buyBoxImageRect.left -= 70
        buyBoxImageRect.bottom += 70
        buyBoxImageRect.right += 70
        // A view holds one TouchDelegate, so this replaces any delegate set by an earlier bind.
        parent.touchDelegate = TouchDelegate(buyBoxImageRect, buyBoxIcon)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentList.get(position)

        setTextOrHide(holder.binding.text1, item.erpOrderNumberText)
        setTextOrHide(holder.binding.text2, item.orderDate)
        setTextOrHide(holder.binding.text3, item.netValue)
        setTextOrHide(holder.binding.text4, item.requisitionNumberText)
        setTextOrHide(holder.binding.text5, item.purchaser)
        setTextOrHide(holder.binding.text6, item.costCenter)

        if (item.contactPointIcon != null) {
            holder.binding.iconRight.setImageDrawable(
                com.mikepenz.iconics.IconicsDrawable(holder.binding.root.context)
                    .icon("wbi-" + item.contactPointIcon)
                    .color(Color.parseColor(StyleConfig.getPrimaryColor()))
            )
            holder.binding.iconRight.visibility = View.VISIBLE
        } else {
            holder.binding.iconRight.visibility = View.GONE
        }

        // Whether the badge shows depends on orderState, while its text and colour come from
        // deliveryStatus.
        if (item.orderState != null) {
            holder.binding.badge.setIndicatorText(item.deliveryStatus.description)
            holder.binding.badge.setIndicatorColor(Color.parseColor(item.deliveryStatus.color))
            holder.binding.badge.visibility = View.VISIBLE
        } else {
            holder.binding.badge.visibility = View.GONE
        }

        // Listeners are set on every bind, so after recycling each one captures the item now in
        // this row.
        holder.itemView.setOnClickListener { view ->
            onOrderClick(item, view)
        }

        val buyBoxIcon = holder.binding.iconLeft

        if (item.isBuyBox) {
            buyBoxIcon.visibility = View.VISIBLE
            buyBoxIcon.setOnClickListener { view ->
                onQrCodeClick(item, view)
            }

            val parent = buyBoxIcon.parent as View

            // Posting defers the work until after layout. At bind time a freshly inflated view can
            // still have zero bounds, which would make the hit rectangles wrong.
            parent.post { expandTouchArea(parent, buyBoxIcon) }

            val outValue = TypedValue()
            // With resolveRefs true, outValue.resourceId holds the drawable the theme assigns to
            // buyBoxBackground.
            buyBoxIcon.context.theme.resolveAttribute(
                R.attr.buyBoxBackground,
                outValue,
                true
            )
            buyBoxIcon.setBackgroundResource(outValue.resourceId)
        } else {
            // A recycled holder that last showed a buy-box row must lose its click listener and
            // the parent's touch delegate, or taps would still reach the old item.
            buyBoxIcon.visibility = View.GONE
            buyBoxIcon.setOnClickListener(null)
            (buyBoxIcon.parent as View).touchDelegate = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOrderHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Matches the row count to the list last applied by submitList.
     */
    override fun getItemCount(): Int = currentList.size

    inner class ViewHolder(val binding: ItemOrderHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    private class OrderDiffCallback : DiffUtil.ItemCallback<OrderHistoryOverviewDisplayItem>() {
        override fun areContentsTheSame(oldItem: OrderHistoryOverviewDisplayItem, newItem: OrderHistoryOverviewDisplayItem): Boolean =
            oldItem == newItem

        /**
         * Two entries count as the same row when their hash codes match; equals then decides
         * whether the row is redrawn.
         */
        override fun areItemsTheSame(oldItem: OrderHistoryOverviewDisplayItem, newItem: OrderHistoryOverviewDisplayItem): Boolean =
            oldItem.hashCode() == newItem.hashCode()
    }

    /**
     * Implemented by the host, and each call receives the item bound to the tapped row.
     */
    interface ClickListener {
        fun onOrderClicked(item: OrderHistoryOverviewDisplayItem)
        fun onQrCodeClicked(item: OrderHistoryOverviewDisplayItem)
    }
}
