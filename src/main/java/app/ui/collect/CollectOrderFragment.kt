/*
 * Shows an order summary for a query passed in through the fragment arguments, with a list of
 * summary items and an order-now button. Lifecycle events, button clicks and dialog retries go to
 * the injected presenter. The presenter calls back through the SummaryListView methods to toggle
 * layouts, fill the list, show dialogs and a loading indicator, open a URL in a custom tab, and
 * pass totals to the host activity.
 */
package app.ui.collect

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import dialogs.BaseFragment
import app.checkout.ui.SummaryAdapter
import com.torlera.core.models.views.SummaryDisplayItem
import app.feedback.LoadingDialog
import app.sylarix.ui.MainView
import androidx.browser.customtabs.CustomTabsIntent
import app.presenter.OrderSummaryView
import ui.results.FilterResultsBinding
import app.shop.Localizer
import app.style.StyleConfig
import app.ui.SummaryListView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject

class CollectOrderFragment : BaseFragment(), SummaryListView {

    /**
     * Set from the "query" argument in setupViews. It stays null when the argument is missing, and
     * the same value goes to the presenter on first setup and on every retry.
     */
    private var query: String? = null

    /**
     * Must be injected before setupViews runs, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: OrderSummaryView

    private lateinit var navigationHelper: MainView

    private var bindingOrNull: FilterResultsBinding? = null

    private val binding: FilterResultsBinding
        get() = bindingOrNull!!

    private var adapter: SummaryAdapter? = null

    /**
     * Fails fast with a RuntimeException when the host does not implement MainView, so
     * showSummaryTotal can rely on navigationHelper being set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainView) {
            navigationHelper = context
        } else {
            throw RuntimeException("$context must implement NavigationHelper")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated only while none exists, so a later onCreateView returns the
        // views that were inflated first.
        if (bindingOrNull == null) bindingOrNull =
            FilterResultsBinding.inflate(inflater, container, false)
        return createContentView(binding) { setupViews() }
    }

    /**
     * The query is read and the adapter attached before presenter.showError runs, so the presenter
     * gets the argument and a synchronous showSummaries callback finds a non-null adapter.
     */
    private fun setupViews() {
        arguments?.also {
            query = it.getString("query")
        }
        binding.button.text = Localizer.translate("click_collect_order_now")
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = SummaryAdapter()
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.button.setOnClickListener { onOrderNowClicked(it) }
        presenter.showError(query);
    }

    private fun onOrderNowClicked(view: View) {
        presenter.hideResults()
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
        presenter.onStop()
    }

    override fun showSummaryEmpty() {
        binding.topLayout.visibility = View.GONE
    }

    override fun showSummaries(summaries: List<SummaryDisplayItem>) {
        binding.topLayout.visibility = View.VISIBLE
        // Throws NullPointerException if called before setupViews has created the adapter.
        adapter!!.submitList(summaries)
    }

    override fun resetSummaryFilter() {
        binding.button.isEnabled = true
    }

    override fun hideSummary() {
        binding.button.isEnabled = false
    }

    override fun showSummaryTotal(total: String, totalTax: String) {
        // Passes both totals with the new-task and clear-task flags combined by bitwise or.
        navigationHelper.showCount(
            total,
            totalTax,
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
    }

    /**
     * The text is ignored; this only makes the shimmer layout visible.
     */
    override fun showSummaryDate(text: String) {
        binding.shimmerLayout.visibility = View.VISIBLE
    }

    override fun showSummaryLoading() {
        binding.bottomLayout.visibility = View.GONE
    }

    override fun showSummaryWarning(url: String) {
        val builder = CustomTabsIntent.Builder()
        // Color.parseColor throws IllegalArgumentException if the configured primary colour string
        // cannot be parsed.
        builder.setToolbarColor(Color.parseColor(StyleConfig.getPrimaryColor()))
        builder.build().launchUrl(requireContext(), Uri.parse(url))
    }

    override fun showSummaryFooter(string: String) {
        binding.button.text = string
    }

    override fun showSummaryDetails(
        title: String,
        message: String,
        positiveButton: String,
        negativeButton: String
    ) {
        // Only the positive button has a handler, and it re-queries the presenter through
        // retrySearch; the negative button just closes the dialog.
        MaterialDialog.Builder(requireContext())
            .title(title)
            .content(message)
            .positiveText(positiveButton)
            .negativeText(negativeButton)
            .onPositive { dialog: MaterialDialog, action: DialogAction -> retrySearch(dialog, action) }
            .build()
            .show()
    }

    override fun onSummaryClick() {
        binding.shimmerLayout.visibility = View.GONE
    }

    override fun showSummaryTitle(title: String) {
        // Paired with onSummaryRefresh, which dismisses this loading dialog.
        LoadingDialog.show(context, title)
    }

    override fun showSummaryNote(string: String) {
        binding.bottomLayout.visibility = View.VISIBLE
        binding.titleView.text = string
    }

    override fun showSummaryPrice(errorHeading: String, errorMessage: String) {
        // A single-button error dialog that uses the platform's OK label.
        MaterialDialog.Builder(requireContext())
            .title(errorHeading)
            .content(errorMessage)
            .positiveText(resources.getString(android.R.string.ok))
            .build()
            .show()
    }

    override fun onSummaryRefresh() {
        LoadingDialog.dismissDialog()
    }

    /**
     * The dialog and action parameters are unused; the retry reuses the query stored in
     * setupViews.
     */
    private fun retrySearch(dialog: MaterialDialog, action: DialogAction) {
        presenter.showResults(query);
    }

    companion object {
        @JvmStatic
        fun newInstance(query: String?): CollectOrderFragment {
            val fragment = CollectOrderFragment()

            val arguments = Bundle()
            arguments.putString("query", query)
            fragment.arguments = arguments

            return fragment
        }
    }
}
