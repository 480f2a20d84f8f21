/*
 * Shows only the position entries of a subscription cart, dropping every other kind of display
 * item. Each row shows name, article number and amount, with two icon buttons, and reports taps
 * through PositionListener. setItems replaces the list and redraws every row. refreshItem redraws
 * the one row that matches an id.
 */
package subscriptions

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.style.ListItemView
import app.style.StyleConfig
import com.mikepenz.iconics.IconicsDrawable
import com.torlera.core.models.views.SubscriptionCartDisplayItem
import icons.BrandIconFont

/**
 * Shows the positions of a subscription. For each position the row reports onDecreaseClicked
 * (the presenter opens the product), the cross icon onItemClicked (the presenter asks to delete
 * it) and the plus icon onIncreaseClicked (the presenter opens the amount picker).
 */
class CartAdapter(
    displayItems: List<SubscriptionCartDisplayItem>,
    private val listener: PositionListener
) : RecyclerView.Adapter<CartAdapter.ViewHolder>() {

    /**
     * Holds only the filtered positions, so row indexes count positions and skip the other display
     * items.
     */
    private var items: List<SubscriptionCartDisplayItem.PositionItem> = positions(displayItems)

    private fun positions(displayItems: List<SubscriptionCartDisplayItem>) =
        displayItems.filterIsInstance<SubscriptionCartDisplayItem.PositionItem>()

    fun setItems(displayItems: List<SubscriptionCartDisplayItem>) {
        items = positions(displayItems)
        notifyDataSetChanged()
    }

    /**
     * Binds the position again; the id is the position's item UUID or its EAN.
     */
    fun refreshItem(id: String) {
        // Either id field can match, and the first match wins. If none matches, no row is
        // refreshed.
        val index = items.indexOfFirst { it.itemUUID == id || it.ean == id }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ListItemView<SubscriptionCartDisplayItem.PositionItem>(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The primary color string is parsed on every bind. Color.parseColor throws
        // IllegalArgumentException if the string is not a valid color.
        val color = Color.parseColor(StyleConfig.getPrimaryColor())
        holder.view.setTitleText(item.name)
            .setHeaderText(item.articleNo)
            .setDescription(item.amount.toString())
        holder.view.setLeftAndRightIcons(
            IconicsDrawable(holder.view.context, BrandIconFont.IconName.interface_cross).color(color).sizeDp(24),
            IconicsDrawable(holder.view.context, BrandIconFont.IconName.interface_plus).color(color).sizeDp(24),
            object : ListItemView.ButtonListener<SubscriptionCartDisplayItem.PositionItem> {
                // The data argument is ignored, and the bound item is reported instead. The
                // callback therefore works even when the view passes null.
                override fun onPrimary(data: SubscriptionCartDisplayItem.PositionItem?) {
                    listener.onIncreaseClicked(item)
                }

                override fun onSecondary(data: SubscriptionCartDisplayItem.PositionItem?) {
                    listener.onItemClicked(item)
                }
            })
        // A tap anywhere else on the row goes to onDecreaseClicked.
        holder.view.setOnClickListener { listener.onDecreaseClicked(item) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val view: ListItemView<SubscriptionCartDisplayItem.PositionItem>) : RecyclerView.ViewHolder(view)

    interface PositionListener {
        fun onItemClicked(position: SubscriptionCartDisplayItem.PositionItem)
        fun onDecreaseClicked(position: SubscriptionCartDisplayItem.PositionItem)
        fun onIncreaseClicked(position: SubscriptionCartDisplayItem.PositionItem)
    }
}
