/*
 * Binds receipt display items to ListItemView rows in a RecyclerView, with ListAdapter computing
 * the row changes whenever a new list is submitted. Each bind sets the texts, builds a tinted
 * download icon only for items that have a download URL, and routes the two kinds of taps to
 * ReceiptAdapterListener. Rows are matched by receipt number, so an item whose fields change but
 * whose number stays the same is rebound in place rather than removed and inserted.
 */
package app.receipts

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.style.ListItemView
import app.style.StyleConfig
import com.mikepenz.iconics.IconicsDrawable
import com.torlera.core.models.views.ReceiptOverviewDisplayItem
import icons.BrandIconFont

/**
 * Shows receipt rows. A row tap opens the receipt, and the download icon of a receipt with a
 * document asks for its PDF.
 */
class ReceiptAdapter(
    private val listener: ReceiptAdapterListener
) : ListAdapter<ReceiptOverviewDisplayItem, ReceiptAdapter.ViewHolder>(ReceiptDiffCallback()) {

    /**
     * The row is built in code rather than inflated into the parent, so it has no layout params of
     * its own until they are set here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ListItemView<ReceiptOverviewDisplayItem>(parent.context)
        // Full width and content height; RecyclerView expects RecyclerView.LayoutParams on its
        // children.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Listeners below capture this item, so a later bind of the same holder replaces them with
        // ones for the new item.
        val item = getItem(position)
        // A receipt without a downloadUrl gets null as its right icon.
        val downloadIcon = if (item.downloadUrl != null) {
            // Color.parseColor throws IllegalArgumentException if the configured primary color
            // string cannot be parsed, which fails the whole bind.
            IconicsDrawable(holder.view.context, BrandIconFont.IconName.ecommerce_shopcart_download)
                .color(Color.parseColor(StyleConfig.getPrimaryColor()))
        } else {
            null
        }
        holder.view.setTitleText(item.title)
            .setHeaderText(item.receiptNo)
            .setFooterText(item.receiptDate)
            .setDescription(item.dueDate)
        // The left icon is always null for receipts.
        holder.view.setLeftAndRightIcons(null, downloadIcon, object : ListItemView.ButtonListener<ReceiptOverviewDisplayItem> {
            override fun onPrimary(data: ReceiptOverviewDisplayItem?) {
                // Uses the item captured at bind time and ignores the data argument.
                listener.onItemSelected(item)
            }

            // Left empty, so no secondary action reaches the listener.
            override fun onSecondary(data: ReceiptOverviewDisplayItem?) {
            }
        })
        // A tap on the row itself goes to onItemClicked, separate from onItemSelected.
        holder.view.setOnClickListener { listener.onItemClicked(item) }
    }

    class ViewHolder(val view: ListItemView<ReceiptOverviewDisplayItem>) : RecyclerView.ViewHolder(view)

    private class ReceiptDiffCallback : DiffUtil.ItemCallback<ReceiptOverviewDisplayItem>() {
        /**
         * Two items with the same receiptNo count as one row; with receiptNo "R1" in both lists,
         * only a content check follows.
         */
        override fun areItemsTheSame(oldItem: ReceiptOverviewDisplayItem, newItem: ReceiptOverviewDisplayItem): Boolean =
            oldItem.receiptNo == newItem.receiptNo

        /**
         * Uses equals, so for "R1" with a changed title the row is redrawn rather than moved.
         */
        override fun areContentsTheSame(oldItem: ReceiptOverviewDisplayItem, newItem: ReceiptOverviewDisplayItem): Boolean =
            oldItem == newItem
    }

    /**
     * onItemClicked comes from a row tap and onItemSelected from the primary button of the row's
     * icons.
     */
    interface ReceiptAdapterListener {
        fun onItemClicked(displayItem: ReceiptOverviewDisplayItem)
        fun onItemSelected(displayItem: ReceiptOverviewDisplayItem)
    }
}
