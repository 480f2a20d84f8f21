/*
 * Shows a mixed cart list in a RecyclerView, where each CartDisplayItem carries a type number that
 * picks both the view holder and the subclass it is cast to. getItemViewType reads that number
 * from currentList, onCreateViewHolder builds the matching view for it, and onBindViewHolder hands
 * the item at the same position to the holder's bind. Each holder casts the item to one subclass
 * and fills its view. Taps on cart items and encore actions go to clickListener, and coupon input
 * goes to couponClickListener. If an item's type number does not match its subclass, the cast in
 * bind throws.
 */
package app.checkout.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.style.StyleConfig
import app.ui.cards.CartItemView
import app.ui.cards.ImageActionView
import app.ui.cards.InputView
import app.ui.cards.ValidationView
import app.ui.cards.WarningView
import com.welsaza.android.sylarix.wuerthapp.views.displayitemviews.SummaryView
import com.torlera.core.models.views.CartDisplayItem
import com.torlera.core.models.views.CartDisplayItem.CartCouponItem
import com.torlera.core.models.views.CartDisplayItem.CartItem
import com.torlera.core.models.views.CartDisplayItem.CartSummaryItem
import com.torlera.core.models.views.CartDisplayItem.CartValidationItem
import com.torlera.core.models.views.CartDisplayItem.EncoreActionsItem
import com.torlera.core.models.views.CartDisplayItem.ErrorItem
import com.torlera.core.models.views.CartDisplayItem.SupplierCartTitle
import com.torlera.core.models.views.SummaryInfo
import ui.layouts.SupplierTitleBinding

/**
 * clickListener serves both the cart item rows and the encore action button, and
 * couponClickListener is handed to every coupon input view on each bind.
 */
internal class CartAdapter(private val clickListener: CartItemClickListener,
                           private val couponClickListener: InputView.InputListener
) : ListAdapter<CartDisplayItem, CartAdapter.CartViewHolder<CartDisplayItem>>(CartItemDiffCallback()) {

    /**
     * viewType comes from getItemViewType, so it is the item's type number; 0 to 6 each map to one
     * holder, and any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder<CartDisplayItem> {
        return when (viewType) {
            0 -> {
                val cartItemView = CartItemView.create(parent.context)
                CartItemViewHolder(cartItemView)
            }
            1 -> {
                val errorView = WarningView.create(parent.context)
                ErrorItemViewHolder(errorView)
            }
            2 -> {
                val encore = ImageActionView.create(parent.context)
                // This view is the only one given explicit RecyclerView layout params here, full
                // width and wrapped height.
                encore.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                EncoreActionsViewHolder(encore)
            }
            3 -> {
                val summaryView = SummaryView.create(parent.context)
                SummaryViewHolder(summaryView)
            }
            4 -> {
                val editTextView = InputView.create(parent.context)
                CouponViewHolder(editTextView)
            }
            5 -> {
                val editTextView = ValidationView.create(parent.context)
                ValidationViewHolder(editTextView)
            }
            6 -> {
                // Passing parent with attachToRoot false gives the row the parent's layout params
                // while leaving attachment to RecyclerView.
                val binding = SupplierTitleBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
                SupplierTitleViewHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun onBindViewHolder(holder: CartViewHolder<CartDisplayItem>, position: Int) {
        // Reads the same currentList as getItemViewType, so the holder built for this position's
        // type gets the item it expects.
        val cartItem = currentList[position]
        holder.bind(cartItem)

    }

    inner class CartItemViewHolder(private val cartItemView: CartItemView) : CartViewHolder<CartDisplayItem>(cartItemView) {
        override fun bind(item: CartDisplayItem) {
            // Throws ClassCastException if an item whose type number is 0 is not a CartItem.
            val cartItem = item as CartItem
            // The item view also receives clickListener, which works because CartItemClickListener
            // extends CartItemView.CartItemListener; the view returned by bind is made clickable
            // for the whole item.
            val view = cartItemView.bind(cartItem, clickListener)
            view.setOnClickListener {
                handleClick(this@CartAdapter, cartItem, it)
            }
        }

        private fun handleClick(adapter: CartAdapter, cartItem: CartItem, view: View) {
            adapter.clickListener.onCartItemClicked(cartItem)
        }

    }

    inner class ErrorItemViewHolder(private val errorItemView: WarningView) : CartViewHolder<CartDisplayItem>(errorItemView) {
        override fun bind(item: CartDisplayItem) {
            val errorItem = item as ErrorItem
            errorItemView.setTexts(errorItem.errorHeading, errorItem.errorMessage)
        }
    }

    inner class EncoreActionsViewHolder(private val encoreView: ImageActionView) : CartViewHolder<CartDisplayItem>(encoreView) {
        override fun bind(item: CartDisplayItem) {
            val encoreItem = item as EncoreActionsItem
            // setImageAndTitle returns the object that the action settings are chained on.
            val imageAction = encoreView.setImageAndTitle(encoreItem.imageUrl, encoreItem.description)
            imageAction.setActionText(encoreItem.buttonTitle)
                    .setActionEnabled(encoreItem.isButtonEnabled)
                    .setOnActionClickListener (object : ImageActionView.ActionListener {
                        override fun onClick() {
                            handleClick(this@CartAdapter, encoreItem)
                        }
                    })
        }

        private fun handleClick(adapter: CartAdapter, encoreActionsItem: EncoreActionsItem) {
            adapter.clickListener.onEncoreActionsClicked(encoreActionsItem)
        }
    }

    inner class CouponViewHolder(private val couponView: InputView) : CartViewHolder<CartDisplayItem>(couponView) {
        override fun bind(item: CartDisplayItem) {
            val couponItem = item as CartCouponItem
            couponView.bind(couponItem, couponClickListener)
        }

    }

    inner class ValidationViewHolder(private val validationView: ValidationView) : CartViewHolder<CartDisplayItem>(validationView) {
        override fun bind(item: CartDisplayItem) {
            val validationItem = item as CartValidationItem
            validationView.bind(validationItem)
        }

    }

    inner class SummaryViewHolder(private val summaryView: SummaryView) : CartViewHolder<CartDisplayItem>(summaryView) {
        override fun bind(item: CartDisplayItem) {
            val summaryViewItem = item as CartSummaryItem
            val summaryItem = summaryViewItem.summaryItem
            // The overall total uses the primary color, and every other summary type uses the
            // priceSummary text color; Color.parseColor throws IllegalArgumentException if the
            // configured string cannot be parsed.
            val color =  if (summaryItem.summaryType == SummaryInfo.Type.OVERALL_TOTAL)
                Color.parseColor(StyleConfig.getPrimaryColor())
            else Color.parseColor(StyleConfig.getTextColor("priceSummary"))

            // The content part is set to GONE on every bind, so only the details, subtitles, title
            // and value show.
            summaryView.setDetails(summaryItem.details)
                    .setSubtitles(summaryItem.footerTexts)
                    .setTitle(summaryItem.sumName)
                    .setValue(summaryItem.sumValue)
                    .setTextColors(color)
                    .setContentVisibility(View.GONE)
        }

    }

    inner class SupplierTitleViewHolder(private val binding: SupplierTitleBinding)
        : CartViewHolder<CartDisplayItem>(binding.root) {
        override fun bind(item: CartDisplayItem) {
            val sTitle = item as SupplierCartTitle
            binding.nameText.text = sTitle.name
            binding.detailText.setText(sTitle.detail)
        }
    }

    /**
     * ListAdapter uses these callbacks when a new list is submitted: items count as the same only
     * when equal, and contents as the same when type and identifier match.
     */
    private class CartItemDiffCallback : DiffUtil.ItemCallback<CartDisplayItem>() {
        override fun areItemsTheSame(oldItem: CartDisplayItem, newItem: CartDisplayItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CartDisplayItem, newItem: CartDisplayItem): Boolean {
            return oldItem.type == newItem.type && oldItem.identifier == newItem.identifier
        }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * The number returned here is the viewType that onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].type
    }

    /**
     * The in variance lets each holder declare bind over CartDisplayItem. Being inner lets the
     * holders reach the adapter's listeners.
     */
    abstract inner class CartViewHolder<in T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    /**
     * A single object handles both the callbacks from the cart item view and the adapter-level
     * taps.
     */
    interface CartItemClickListener : CartItemView.CartItemListener {
        fun onEncoreActionsClicked(encoreActionsItem: EncoreActionsItem)

        fun onCartItemClicked(cartItem: CartItem)
    }
}
