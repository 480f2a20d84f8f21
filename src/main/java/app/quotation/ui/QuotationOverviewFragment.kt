/*
 * Shows the list of quotations with pull-to-refresh, a filter button and an optional header,
 * acting as a passive view for the injected presenter. setUpViews builds the adapter and list,
 * connects refresh, the filter button and the header icon to presenter calls, and then asks the
 * presenter to load. The presenter answers through the show and hide methods, which switch between
 * the list and a footer message. Taps on items and cart actions from the adapter go to the
 * presenter, and cart-state updates are applied to the adapter by quotation number. Opening a
 * document and applying a filter go through the host activity, which must implement
 * NavigationHelper.
 */
package app.quotation.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import icons.BrandIconFont as IconFont
import app.sylarix.ui.MainView as NavigationHelper
import app.presenter.QuotationOverviewPresenter
import app.style.StyleConfig
import app.ui.QuotationOverviewView
import com.afollestad.materialdialogs.MaterialDialog
import com.mikepenz.iconics.IconicsDrawable
import com.torlera.core.models.presenters.QuotationFilterEvent
import com.torlera.core.models.views.QuotationOverviewDisplayItem
import com.torlera.core.models.views.QuotationOverviewDisplayItem.AddToCartState
import dialogs.BaseFragment
import javax.inject.Inject
import quotation.QuotationOverviewAdapter

class QuotationOverviewFragment : BaseFragment(), QuotationOverviewView, QuotationOverviewAdapter.Listener {

    @Inject
    lateinit var presenter: app.presenter.QuotationOverviewView

    /**
     * Inflated only while null, so onCreateView reuses the existing views. Every access uses !!.
     */
    private var binding : RefreshListBinding? = null
    /**
     * Assigned in setUpViews. showAddToCartState or showQuotationOverview called before that point
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var adapter: QuotationOverviewAdapter
    /**
     * The last list from the presenter, kept and then submitted to the adapter.
     */
    private var displayItems : List<QuotationOverviewDisplayItem> = emptyList()

    private lateinit var navigationHelper: NavigationHelper

    companion object {
        @JvmStatic
        fun newInstance(): QuotationOverviewFragment {
            return QuotationOverviewFragment()
        }
    }

    override fun applyOverviewFilter(filter: QuotationFilterEvent?) {
        navigationHelper.applyQuotationFilter(filter)
    }

    /**
     * Switches to the message state: the list is hidden, and the footer with its icon and text is
     * shown. The filter button stays visible.
     */
    override fun showOverviewDate(icon: String, message: String) {
        binding!!.swipeRefresh.visibility = View.GONE
        binding!!.footerLayout.visibility = View.VISIBLE
        binding!!.rightIcon.setImageDrawable(IconicsDrawable(requireContext())
                .icon("wbi-$icon")
                .colorRes(ColorIds.clearIconColor)
                .sizeDp(24))
        binding!!.textOne.text = message
        binding!!.fab.show()
    }

    /**
     * Updates the cart state of a single row, found by quotation id.
     */
    override fun showAddToCartState(quotationId: String, addtocartstate: AddToCartState) {
        updateCartState(quotationId, addtocartstate)
    }

    /**
     * Only stops a running refresh spinner and leaves the view visibility unchanged.
     */
    override fun showOverviewEmpty() {
        if (binding!!.swipeRefresh.isRefreshing()) {
            binding!!.swipeRefresh.setRefreshing(false)
        }
    }

    override fun showOverviewRow(title: String?, period: String, activity: String, showImage: Boolean) {
        // Color.parseColor throws IllegalArgumentException if the "textbox" style value cannot be
        // parsed.
        binding!!.headerLayout.setBackgroundColor(Color.parseColor(StyleConfig.getBackgroundColor("textbox")))
        binding!!.headerLayout.visibility = View.VISIBLE
        // A null or empty title hides textFour completely.
        if (!title.isNullOrEmpty()) {
            binding!!.textFour.visibility = View.VISIBLE
            binding!!.textFour.text = title
        } else {
            binding!!.textFour.visibility = View.GONE
        }
        binding!!.textThree.text = period
        binding!!.textTwo.text = activity
        // The left icon is shown only when showImage is true. Tapping it calls
        // presenter.hideNoQuotations.
        binding!!.leftIcon.visibility = if (showImage) View.VISIBLE else View.GONE
    }

    override fun showOverviewTitle(quoteNo: String) {
        navigationHelper.openDocument(quoteNo)
    }

    /**
     * A positive answer passes displayItem to presenter.showQuotation. The negative button, back
     * press or an outside tap only close the dialog.
     */
    override fun showOverviewDetails(displayItem: QuotationOverviewDisplayItem, title: String, description: String, positiveLabel: String, negativeLabel: String) {
        MaterialDialog.Builder(requireContext())
                .title(title)
                .content(description)
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .positiveText(positiveLabel)
                .onPositive { _, _ ->
                    presenter.showQuotation(displayItem)
                }
                .negativeText(negativeLabel)
                .build()
                .show()
    }

    /**
     * Stops and hides the shimmer placeholder and turns pull-to-refresh back on.
     */
    override fun showLoading() {
        binding!!.shimmerLayout.visibility = View.GONE
        binding!!.shimmerLayout.stopShimmer()
        binding!!.swipeRefresh.isEnabled = true
    }

    /**
     * Shows and starts the shimmer placeholder, and turns off pull-to-refresh and the filter
     * button while it runs.
     */
    override fun hideLoading() {
        binding!!.shimmerLayout.visibility = View.VISIBLE
        binding!!.shimmerLayout.startShimmer()
        binding!!.swipeRefresh.isEnabled = false
        binding!!.fab.hide()
    }

    override fun showOverviewTotals(title: String, description: String, positiveLabel: String) {
        MaterialDialog.Builder(requireContext())
                .title(title)
                .content(description)
                .positiveText(positiveLabel)
                .build()
                .show()
    }

    override fun showTitle(title: String) {
        binding!!.titleText.text = title
    }

    /**
     * Saves the items, shows the list in place of the footer and brings back the filter button
     * before handing the items to the adapter.
     */
    override fun showQuotationOverview(displayItems: List<QuotationOverviewDisplayItem>) {
        this.displayItems = displayItems
        binding!!.swipeRefresh.visibility = View.VISIBLE
        binding!!.footerLayout.visibility = View.GONE
        binding!!.fab.show()
        applyDisplayItems()
    }

    override fun onItemOpened(displayItem: QuotationOverviewDisplayItem) {
        presenter.showQuotationDetails(displayItem)
    }

    override fun onItemCartAction(displayItem: QuotationOverviewDisplayItem) {
        presenter.onQuotationSelected(displayItem)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationHelper) {
            navigationHelper = context
        } else {
            throw RuntimeException(context.toString() + " must implement NavigationHelper")
        }
    }

    /**
     * The adapter and the listeners are set up through the setUpViews callback passed to
     * createContentView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = RefreshListBinding.inflate(inflater, container, false)
        }
        return createContentView(getBinding()) { setUpViews() }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        presenter.trackScreen()
    }

    override fun onStop() {
        super.onStop()
        presenter.onPause2()
    }

    /**
     * The adapter must be attached before presenter.loadQuotations, because the presenter's
     * replies go through the adapter.
     */
    private fun setUpViews()  {
        adapter = QuotationOverviewAdapter(this)
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding!!.recyclerView.layoutManager = manager
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        // Swipe refresh
        binding!!.swipeRefresh.setColorSchemeColors(resources.getColor(ColorIds.clearIconColor))
        binding!!.swipeRefresh.setOnRefreshListener { refreshItems() }

        // The filter icon is tinted with the "ctaButton" text colour. Tapping the button calls
        // presenter.showNoQuotations.
        binding!!.fab.setImageDrawable(IconicsDrawable(requireContext(), IconFont.IconName.sylarix_filter)
                .color(Color.parseColor(StyleConfig.getTextColor("ctaButton"))))
        binding!!.fab.setOnClickListener { onFilterClicked(it) }
        binding!!.leftIcon.setOnClickListener { onActionClicked(it)  }
        presenter.loadQuotations()
    }

    private fun refreshItems() {
        presenter.refresh()
    }

    private fun onActionClicked(view: View) {
        presenter.hideNoQuotations()
    }

    private fun onFilterClicked(view: View) {
        presenter.showNoQuotations()
    }

    private fun updateCartState(quotationNo: String, addToCartState: AddToCartState) {
        adapter.updateCartItemState(quotationNo, addToCartState)
    }

    private fun applyDisplayItems() {
        adapter.submitList(displayItems)
    }

    private fun getBinding(): RefreshListBinding {
        return binding!!
    }
}
