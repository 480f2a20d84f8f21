/*
 * Shows one row per quotation through a ListAdapter whose DiffUtil callback matches items by
 * quotationId. Each bind fills the texts, status indicator, unread spinner and add-to-cart icon
 * from the item, and both click handlers mark the item read, rebind its row and notify the
 * Listener. Cart state arrives through updateCartItemState: LOADING hides the icon and shows the
 * progress bar, while SUCCESS or FAILED shows a tick or cross that a delayed main-thread message,
 * keyed by the holder, turns back into the cart icon.
 */
package quotation

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torlera.core.models.views.QuotationOverviewDisplayItem
import app.binding.LoadingRowBinding
import icons.IconBuilder
import icons.BrandIconFont.IconName as IconDescriptor
import icons.BrandIconFont as IconFont
import app.quotation.ui.ColorIds
import app.quotation.ui.IntegerIds

internal class QuotationOverviewAdapter(
	private val clickListener: QuotationOverviewAdapter.Listener
) : ListAdapter<QuotationOverviewDisplayItem, QuotationOverviewAdapter.OverviewViewHolder>(QuotationDiffCallback()) {

	/**
	 * Delayed icon resets run on the main thread, and each is posted with its holder as token so
	 * that it can be cancelled.
	 */
	private val handler = Handler(Looper.getMainLooper())

	private fun setIconDrawable(view: ImageView, icon: IconDescriptor) {
		view.apply {
			maxWidth = 10
			maxHeight = 10
			// The cross icon gets a fixed size of 17, and every other icon uses the searchIconSize
			// integer resource.
			setImageDrawable(
				IconBuilder(context)
					.icon(icon)
					.colorRes(ColorIds.clearIconColor)
					.size(if (icon == IconFont.IconName.interface_cross) 17 else context.resources.getInteger(IntegerIds.searchIconSize))
			)
		}
	}

	override fun onBindViewHolder(holder: OverviewViewHolder, position: Int) {
		val item = currentList[position]
		// Cancelling messages keyed by this holder drops a reset still pending for the item the
		// view showed before it was recycled, so that reset cannot overwrite this row.
		handler.removeCallbacksAndMessages(holder)
		holder.binding.apply {
			labelFour.text = item.title
			statusText.setIndicatorColor(Color.parseColor(item.status.color))
			statusText.setIndicatorText(item.status.description)

			labelOne.text = item.createdAt
			labelThree.text = item.positionCount
			labelFive.text = item.validUntil
			labelTwo.text = item.netValue
			// The spinner is visible only while the item is unread.
			when (item.isRead) {
				false -> spinnerView.visibility = View.VISIBLE
				true -> spinnerView.visibility = View.GONE
			}
			setIconDrawable(addToCartIcon, IconFont.IconName.ecommerce_shopcart_download)
			addToCartIcon.visibility =
				if (item.isAddToCartAllowed && item.cartItemState != QuotationOverviewDisplayItem.AddToCartState.LOADING) View.VISIBLE
				else View.GONE
			addToCartIcon.setOnClickListener {
				// isRead is changed on the item object itself, then the row is rebound so the
				// spinner hides.
				item.isRead = true
				val pos = holder.adapterPosition
				// While the holder has no adapter position the rebind is skipped, but the listener
				// is still called.
				if (pos != RecyclerView.NO_POSITION) notifyItemChanged(pos)
				clickListener.onItemOpened(item)
			}
			progressBar.visibility =
				if (item.cartItemState == QuotationOverviewDisplayItem.AddToCartState.LOADING) View.VISIBLE else View.GONE

			root.setOnClickListener {
				item.isRead = true
				val pos = holder.adapterPosition
				if (pos != RecyclerView.NO_POSITION) notifyItemChanged(pos)
				clickListener.onItemCartAction(item)
			}

			// Only SUCCESS and FAILED schedule a reset; LOADING and NORMAL show the plain cart
			// icon.
			if (item.cartItemState == QuotationOverviewDisplayItem.AddToCartState.SUCCESS
				|| item.cartItemState == QuotationOverviewDisplayItem.AddToCartState.FAILED
			) {
				setIconDrawable(
					addToCartIcon,
					if (item.cartItemState == QuotationOverviewDisplayItem.AddToCartState.SUCCESS) IconFont.IconName.interface_tick
					else IconFont.IconName.interface_cross
				)
				// the result icon is replaced by the cart icon again after four seconds
				handler.postAtTime({
					setIconDrawable(holder.binding.addToCartIcon, IconFont.IconName.ecommerce_shopcart_download)
					// The reset swaps the icon directly without notifying the adapter, so NORMAL
					// affects visibility only at the next bind.
					item.cartItemState = QuotationOverviewDisplayItem.AddToCartState.NORMAL
				}, holder, SystemClock.uptimeMillis() + 4000)
			}

		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverviewViewHolder {
		val binding = LoadingRowBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false
		)
		return OverviewViewHolder(binding)
	}

	inner class OverviewViewHolder constructor(val binding: LoadingRowBinding) : RecyclerView.ViewHolder(binding.root)

	/**
	 * Searches linearly by quotationId; a match at index 2 sets that item's state and rebinds
	 * position 2.
	 */
	fun updateCartItemState(quotationId: String, state: QuotationOverviewDisplayItem.AddToCartState?) {
		var pos = 0
		for (item in currentList) {
			if (quotationId == item.quotationId) {
				item.cartItemState = state
				break
			}
			pos++
		}
		notifyItemChanged(pos)
	}

	override fun getItemCount(): Int {
		return currentList.size
	}

	private class QuotationDiffCallback : DiffUtil.ItemCallback<QuotationOverviewDisplayItem>() {
		override fun areItemsTheSame(
			oldItem: QuotationOverviewDisplayItem,
			newItem: QuotationOverviewDisplayItem
		): Boolean {
			// Items with the same quotationId count as the same row, so a changed item is rebound
			// rather than removed and inserted.
			return oldItem.quotationId == newItem.quotationId
		}

		override fun areContentsTheSame(
			oldItem: QuotationOverviewDisplayItem,
			newItem: QuotationOverviewDisplayItem
		): Boolean {
			// Content changes are found through the item's equals.
			return oldItem == newItem
		}
	}

	interface Listener {
		fun onItemOpened(item: QuotationOverviewDisplayItem)

		fun onItemCartAction(item: QuotationOverviewDisplayItem)
	}
}
