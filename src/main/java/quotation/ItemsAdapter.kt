/*
 * Shows a quotation's details as a list in which each display item's type picks its row layout: a
 * header row with title, status, dates and PDF and order-template buttons, or a selectable
 * position row. Holders pass user actions to the ClickListener given at construction. The adapter
 * keeps no selection state of its own and only reflects each item's isSelected. setItems swaps the
 * whole list and rebinds every row.
 */
package quotation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlera.core.models.views.QuotationDetailDisplayItem
import app.binding.ActionRowBinding
import app.binding.ItemCheckBinding
import app.ui.helpers.setLocalizedTextOrHide
import app.ui.helpers.setTextOrHide
import app.feedback.LoadingSpinner

internal class ItemsAdapter(displayItems: List<QuotationDetailDisplayItem>, private val clickListener: ClickListener)
	: RecyclerView.Adapter<ItemsAdapter.BaseViewHolder<QuotationDetailDisplayItem>>() {

	private var items: List<QuotationDetailDisplayItem> = displayItems


	/**
	 * The type parameter is itself named QuotationDetailDisplayItem and shadows the imported
	 * class; both concrete holders fix it to that class.
	 */
	abstract inner class BaseViewHolder<in QuotationDetailDisplayItem> constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
		abstract fun bind(item: QuotationDetailDisplayItem, clickListener: ClickListener)
	}

	override fun onBindViewHolder(holder: BaseViewHolder<QuotationDetailDisplayItem>, position: Int) {
		holder.bind(items[position], clickListener)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<QuotationDetailDisplayItem> {
		val inflater = LayoutInflater.from(parent.context)
		// view type 0 is the head data row, 1 a position row
		return when (viewType) {
			0 -> {
				val binding = ActionRowBinding.inflate(inflater, parent, false)
				HeadDataViewHolder(binding)
			}
			1 -> {
				val binding = ItemCheckBinding.inflate(inflater, parent, false)
				PositionViewHolder(binding)

			}
			else -> throw IllegalArgumentException("Invalid view type")
		}
	}

	fun setItems(displayItems: List<QuotationDetailDisplayItem>) {
		items = displayItems
		// notifyDataSetChanged rebinds all rows without diffing, so no item animations run.
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int {
		return items.size
	}

	override fun getItemViewType(position: Int): Int {
		// The type must match the item's subclass, because the holders cast: a HeadDataItem with
		// type 1 would throw ClassCastException in PositionViewHolder.bind.
		return items[position].type
	}

	inner class HeadDataViewHolder(private val binding: ActionRowBinding) : BaseViewHolder<QuotationDetailDisplayItem>(binding.root) {

		override fun bind(item: QuotationDetailDisplayItem, clickListener: ClickListener) {
			val castedItem = item as QuotationDetailDisplayItem.HeadDataItem
			binding.apply {
				valueThree.text = castedItem.quotationTitle
				statusIndicator.setIndicatorText(castedItem.status.description)
				// Color.parseColor throws IllegalArgumentException when status.color is not a
				// colour string it can parse.
				statusIndicator.setIndicatorColor(Color.parseColor(castedItem.status.color))
				valueOne.text = castedItem.createdAt
				secondaryButton.text = castedItem.pdfDownload
				secondaryButton.setRightIcon(castedItem.pdfDownloadIcon)
				secondaryButton.setOnClickListener {
					clickListener.onPdfClicked(castedItem.pdfUrl, castedItem.quoteNo)
				}
				primaryButton.text = castedItem.orderTemplate
				primaryButton.setOnClickListener {
					clickListener.onOrderTemplateClicked(castedItem.quoteNo)
				}
				valueTwo.text = castedItem.quotationNote
				valueFour.setTextOrHide(castedItem.validUntil)
				labelText.setTextOrHide(castedItem.headerTextAdditional)
			}
		}

	}

	inner class PositionViewHolder(val binding: ItemCheckBinding) : BaseViewHolder<QuotationDetailDisplayItem>(binding.root) {

		override fun bind(item: QuotationDetailDisplayItem, clickListener: ClickListener) {
			val castedItem = item as QuotationDetailDisplayItem.PositionItem

			// Removing the listener first stops the isChecked assignment on a recycled row from
			// firing onSelected or onDeselected.
			binding.checkBox.setOnCheckedChangeListener(null)
			binding.checkBox.isChecked = castedItem.isSelected
			// Non-selectable rows hide the checkbox, and row taps on them go to onSelectClicked
			// instead.
			binding.checkBox.visibility = if (castedItem.isSelectable) View.VISIBLE else View.GONE
			com.bumptech.glide.Glide.with(binding.root.context).load(castedItem.imageUrl)
				.placeholder(LoadingSpinner(binding.root.context))
				.into(binding.iconView)

			binding.titleText.setLocalizedTextOrHide(castedItem.name)
			binding.subtitleText.setLocalizedTextOrHide(castedItem.designation)
			binding.detailText.setTextOrHide(castedItem.productNoText)
			binding.footerOne.setTextOrHide(castedItem.amountText)
			binding.footerTwo.setTextOrHide(castedItem.totalPrice)
			// Taps on the icon call onSelectClicked whether or not the item is selectable.
			binding.iconView.setOnClickListener {
				clickListener.onSelectClicked(castedItem)
			}
			// The listener reports only the new checked state and leaves it to the ClickListener
			// to update the item's isSelected.
			binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
				if (isChecked) {
					clickListener.onSelected(castedItem)
				} else {
					clickListener.onDeselected(castedItem)
				}
			}

			binding.root.setOnClickListener {
				if (castedItem.isSelectable) {
					// Toggling the checkbox fires the listener above, so a tap on a selectable row
					// reports onSelected or onDeselected rather than onSelectClicked.
					binding.checkBox.isChecked = !binding.checkBox.isChecked
				} else {
					clickListener.onSelectClicked(castedItem)
				}
			}
		}
	}

	/**
	 * Receives the user actions from both row types, each with the quote number or the position
	 * item it concerns.
	 */
	interface ClickListener {
		fun onPdfClicked(pdfUrl: String, quoteNo: String)
		fun onSelectClicked(item: QuotationDetailDisplayItem.PositionItem)
		fun onSelected(item: QuotationDetailDisplayItem.PositionItem)
		fun onDeselected(item: QuotationDetailDisplayItem.PositionItem)
		fun onOrderTemplateClicked(quoteNo: String)
	}

}
