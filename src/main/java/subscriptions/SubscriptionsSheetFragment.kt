/*
 * A bottom sheet that lists subscriptions under a title, where each row shows a name and a
 * localized article count. create packs the title and the list into the arguments. onCreateView
 * unpacks both, sets the title and builds a vertical list with dividers. A caller registers a
 * row-click callback through setOnItemClickListener. Rows read that callback at click time, so a
 * callback registered after the sheet is shown still applies.
 */
package subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torlera.core.models.services.GetSubscriptionsOverviewResponse
import java.text.MessageFormat
import java.util.ArrayList
import ui.layouts.SubscriptionItemBinding
import ui.layouts.SubscriptionsSheetBinding
import app.shop.Localizer

class SubscriptionsSheetFragment : BottomSheetDialogFragment() {
    companion object {
        fun create(
            title: String,
            subscriptions: ArrayList<GetSubscriptionsOverviewResponse.Subscription>
        ): SubscriptionsSheetFragment {
            val fragment = SubscriptionsSheetFragment().apply {
                val args = Bundle().apply {
                    putString("title", title)
                    // putSerializable needs a Serializable value, which ArrayList is as a type and
                    // List is not.
                    putSerializable("subscriptions", subscriptions)
                }
                arguments = args
            }
            return fragment
        }
    }

    private lateinit var binding: SubscriptionsSheetBinding
    private var title: String? = null
    /**
     * Null until setOnItemClickListener is called; row clicks before that do nothing.
     */
    private var itemClickListener: ((GetSubscriptionsOverviewResponse.Subscription) -> Unit)? = null
    /**
     * Replaced in onCreateView by the list from the arguments; the empty default is seen only
     * before then.
     */
    private var subscriptions: List<GetSubscriptionsOverviewResponse.Subscription> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SubscriptionsSheetBinding.inflate(inflater, container, false)
        title = arguments?.getString("title")
        // Requires arguments built by create: a missing bundle or key yields null, which fails
        // this non-null cast and throws.
        subscriptions =
            arguments?.getSerializable("subscriptions") as ArrayList<GetSubscriptionsOverviewResponse.Subscription>
        binding.title.setText(title)
        // A new adapter is built on every view creation, over the list just read from the
        // arguments.
        val adapter = SubscriptionsAdapter(subscriptions)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // Each onCreateView adds one divider decoration to the newly inflated RecyclerView.
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                RecyclerView.VERTICAL
            )
        )
        return binding.root
    }

    fun setOnItemClickListener(callback: ((GetSubscriptionsOverviewResponse.Subscription) -> Unit)) {
        itemClickListener = callback
    }

    private inner class SubscriptionsAdapter(subscriptions: List<GetSubscriptionsOverviewResponse.Subscription>) :
        RecyclerView.Adapter<ItemViewHolder>() {
        private val items = subscriptions
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = SubscriptionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ItemViewHolder(binding)
        }


        override fun onBindViewHolder(
            holder: ItemViewHolder,
            position: Int,
        ) {
            val item = items.get(position)
            // MessageFormat fills the numbered placeholder in the translated pattern. For a
            // pattern "{0} articles" and a count of 3 it gives "3 articles". Numbers are formatted
            // for the default locale, so 1200 becomes "1,200" in English.
            val articleString = MessageFormat.format(
                Localizer.translate("subscription_article_count"),
                item.articleCount
            )
            holder.binding.subscriptionName.setText(item.name)
            holder.binding.articleCount.setText(articleString)
            // The listener is read when the row is clicked, not when it is bound, so a callback
            // set later applies to rows already on screen.
            holder.binding.root.setOnClickListener {
                if (itemClickListener != null) {
                    itemClickListener?.invoke(item)
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * Holds only the row binding, so onBindViewHolder can reach the row's views.
     */
    private inner class ItemViewHolder(val binding: SubscriptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
}
