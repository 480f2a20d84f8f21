/*
 * Binds mutable subscription items to full-width ListItemView rows and forwards taps to a
 * Listener. Each bound row shows the title, interval, next run, article count and state text,
 * tinted with the item's state color, plus a cross icon in the primary color. setItems replaces
 * the list and redraws all rows, while removeItem drops one row by requisition id and animates
 * only that removal. The list is the caller's own MutableList, so removals also change it for the
 * caller.
 */
package subscriptions

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.style.ListItemView
import app.style.StyleConfig
import com.mikepenz.iconics.IconicsDrawable
import com.torlera.core.models.views.SubscriptionsDisplayItem
import icons.BrandIconFont

/**
 * Shows the subscriptions. A row tap reports onSubscriptionAction (the presenter opens the
 * subscription), the delete icon reports onSubscriptionClick (the presenter asks to delete it).
 */
class SubscriptionsAdapter(
    private var items: MutableList<SubscriptionsDisplayItem>,
    private val listener: Listener
) : RecyclerView.Adapter<SubscriptionsAdapter.ViewHolder>() {

    fun setItems(items: MutableList<SubscriptionsDisplayItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Removes only the first item whose requisitionId matches. For ids [a, b, c] and "b", index 1
     * is removed and the rows after it shift up. An unknown id gives -1 and changes nothing.
     */
    fun removeItem(requisitionId: String) {
        val index = items.indexOfFirst { it.requisitionId == requisitionId }
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ListItemView<SubscriptionsDisplayItem>(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.view.setTitleText(item.title)
            .setHeaderText(item.interval)
            .setFooterText(item.nextRun)
            .setFooterNote(item.articleCount)
            .setDescription(item.stateText)
        holder.view.setDetailTextColor(item.stateColor)
        val deleteIcon = IconicsDrawable(holder.view.context, BrandIconFont.IconName.interface_cross)
            .color(Color.parseColor(StyleConfig.getPrimaryColor()))
            .sizeDp(24)
        // Each bind captures the item itself, not its position, so the callbacks receive the item
        // that was shown when the row was bound.
        holder.view.setLeftAndRightIcons(null, deleteIcon, object : ListItemView.ButtonListener<SubscriptionsDisplayItem> {
            override fun onPrimary(data: SubscriptionsDisplayItem?) {
                listener.onSubscriptionClick(item)
            }

            override fun onSecondary(data: SubscriptionsDisplayItem?) {
            }
        })
        holder.view.setOnClickListener { listener.onSubscriptionAction(item) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val view: ListItemView<SubscriptionsDisplayItem>) : RecyclerView.ViewHolder(view)

    interface Listener {
        fun onSubscriptionClick(item: SubscriptionsDisplayItem?)
        fun onSubscriptionAction(item: SubscriptionsDisplayItem?)
    }
}
