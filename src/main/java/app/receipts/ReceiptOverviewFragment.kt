/*
 * Lists receipts in a vertical RecyclerView and lets the user filter them with receipt-type tabs
 * and reorder them through a sort bottom sheet, while the presenter decides what to show.
 * setupView builds the list, wires the sort and retry buttons, then calls presenter.onViewReady;
 * the presenter replies through the ReceiptsOverviewView methods. showReceiptTypes and
 * showSortOptions build controls whose selections flow back to the presenter together with the
 * latest query and display items this fragment was given. Each download request registers a
 * completion receiver that is kept until onDestroy unregisters it.
 */
package app.receipts

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.welsaza.android.sylarix.wuerthapp.helper.DownloadBroadcastReceiver
import com.torlera.core.models.presenters.GetReceiptsQuery
import com.torlera.core.models.presenters.ReceiptSortType
import com.torlera.core.models.presenters.SortType
import com.torlera.core.models.views.ErrorText
import com.torlera.core.models.views.ReceiptOverviewDisplayItem
import com.torlera.core.models.views.ReceiptTypeOption
import com.torlera.core.models.views.SortOption
import app.ui.ReceiptsOverviewView
import app.sylarix.ui.MainView as NavigationHelper
import app.sylarix.ui.DownloadHelper
import app.sheets.SortOptionsBottomSheet
import app.binding.detail.MainScreenBinding
import app.presenter.ReceiptOverviewPresenter
import dialogs.BaseFragment
import app.receipts.ReceiptAdapter
import app.receipts.ReceiptAdapter.ReceiptAdapterListener
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject

class ReceiptOverviewFragment : BaseFragment(), ReceiptsOverviewView, ReceiptAdapterListener {
    companion object {
        @JvmStatic
        fun newInstance(): ReceiptOverviewFragment {
            return ReceiptOverviewFragment()
        }
    }

    private var binding: MainScreenBinding? = null
    /**
     * Throws if used before onCreateView assigns binding.
     */
    private fun getBinding(): MainScreenBinding {
        return binding!!
    }

    @Inject
    lateinit var presenter: ReceiptOverviewPresenter
    /**
     * Set only by applyReceiptsQuery and read at selection time, so tab and sort callbacks pass
     * whatever query was applied last, or null if none was.
     */
    private var receiptsQuery: GetReceiptsQuery? = null
    /**
     * Last list given to showReceiptList, passed back to the presenter with each sort choice;
     * empty until then.
     */
    private var displayItems: List<ReceiptOverviewDisplayItem> = listOf()
    /**
     * Holds each receiver registered by showReceiptsTotal so that onDestroy can unregister it.
     */
    private val downloadReceivers = ArrayList<DownloadBroadcastReceiver>()

    /**
     * Null until showSortOptions runs; until then a tap on the sort button does nothing.
     */
    private var sortSheet: SortOptionsBottomSheet? = null
    private val sortMenuClickListener = View.OnClickListener { onSortClicked(it) }

    private lateinit var navigationHelper: NavigationHelper
    private lateinit var adapter: ReceiptAdapter

    /**
     * The adapter is created before presenter.onViewReady is called, because showReceiptList uses
     * it.
     */
    private fun setupView() {
        adapter = ReceiptAdapter(this)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        getBinding().resultsList.layoutManager = layoutManager
        getBinding().resultsList.adapter = adapter
        getBinding().resultsList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        getBinding().menuButton.setOnClickListener(sortMenuClickListener)

        getBinding().errorView.setButtonOnClickListener { presenter.onRetryClicked() }

        presenter.onViewReady()
    }

    private fun onSortClicked(view: View) {
        sortSheet?.show(childFragmentManager, "SortBottomSheetDialogFragment")
    }

    private fun scrollToTop() {
        getBinding().resultsList.scrollToPosition(0)
    }

    /**
     * The scroll runs in submitList's commit callback, after the new items have been applied, so
     * each new list starts at its first entry.
     */
    override fun showReceiptList(displayItems: List<ReceiptOverviewDisplayItem>) {
        getBinding().resultsList.visibility = View.VISIBLE
        this.displayItems = displayItems

        adapter.submitList(displayItems) {
            scrollToTop()
        }
    }

    override fun showTitle(title: String?) {
        getBinding().titleText.text = title
    }

    override fun showReceiptsEmpty() {
        getBinding().menuButton.visibility = View.VISIBLE
    }

    /**
     * Requires onAttach to have set navigationHelper; the lateinit field throws otherwise.
     */
    override fun showReceiptsLoading() {
        navigationHelper.showSync()
    }

    override fun showLoading() {
        getBinding().shimmerLayout.visibility = View.GONE
    }

    override fun hideLoading() {
        getBinding().menuButton.visibility = View.GONE
        getBinding().errorView.visibility = View.GONE
        getBinding().resultsList.visibility = View.GONE
        getBinding().shimmerLayout.visibility = View.VISIBLE
    }

    override fun onItemClicked(displayItem: ReceiptOverviewDisplayItem) {
        presenter.onItemClicked(displayItem)
    }

    override fun showReceiptsRange(title: String, message: String) {
        MaterialDialog.Builder(requireActivity())
                .title(title)
                .content(message)
                .positiveText(android.R.string.ok)
                .build()
                .show()
    }

    override fun applyReceiptsQuery(receiptsQuery: GetReceiptsQuery?) {
        this.receiptsQuery = receiptsQuery
    }

    /**
     * The host activity must implement NavigationHelper; any other host fails at attach time with
     * a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationHelper) {
            navigationHelper = context
        } else {
            throw RuntimeException("$context must implement NavigationHelper")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // An existing binding is reused rather than inflated again when the view is recreated.
        binding = binding ?: MainScreenBinding.inflate(inflater, container, false)

        return createViewWithSetup(getBinding()) {
            setupView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters every receiver added by showReceiptsTotal before the presenter is released.
        downloadReceivers.forEach { requireContext().unregisterReceiver(it) }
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

    /**
     * Makes the error view visible, then fills it through chained setters with the icon, title,
     * message and button text of the given ErrorText.
     */
    override fun showReceiptsError(errorText: ErrorText) {
        getBinding().errorView.visibility = View.VISIBLE
        getBinding().errorView
                .setIcon(errorText.icon)
                .setTitle(errorText.title)
                .setMessage(errorText.message)
                .setButtonText(errorText.buttonTitle)
    }

    override fun showReceiptsTotal(fileName: String?, url: String?) {
        val downloadId = DownloadHelper.enqueueDownload(requireContext(), fileName, url)
        // A receiver for DownloadManager.ACTION_DOWNLOAD_COMPLETE is created, given the id and
        // registered only when the returned id is above -1; e.g. 0 or 42 registers one, -1
        // registers none.
        if (downloadId > -1) {
            val broadcastReceiver = DownloadBroadcastReceiver()
            broadcastReceiver.setDownloadId(downloadId)
            requireContext().registerReceiver(broadcastReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            downloadReceivers.add(broadcastReceiver)
        }
    }

    override fun onItemSelected(displayItem: ReceiptOverviewDisplayItem) {
        presenter.onItemSelected(displayItem)
    }

    override fun showReceiptTypes(receiptTypeOptions: List<ReceiptTypeOption>) {
        // Tabs are appended in the same order as receiptTypeOptions.
        for ((index, option) in receiptTypeOptions.withIndex()) {
            val tab = getBinding().tabLayout.newTab()
            tab.text = option.text
            tab.id = index
            getBinding().tabLayout.addTab(tab)
        }

        // Each tab's id is the index of its option in receiptTypeOptions.
        getBinding().tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // tab.id indexes straight back into the captured receiptTypeOptions list, so that
                // list must keep the order the tabs were built from.
                presenter.onReceiptTypeSelected(receiptTypeOptions[tab.id].receiptType, receiptsQuery)
            }
        })
    }

    override fun showSortOptions(title: String, sortOptions: List<SortOption<ReceiptSortType>>) {

        // The cast requires the caller to pass a java.util.ArrayList; any other List type throws
        // ClassCastException here.
        sortSheet = SortOptionsBottomSheet.newInstance(title, sortOptions as java.util.ArrayList<SortOption<ReceiptSortType>>)
        // The sheet reports an option typed by the general SortType; as? turns a sort type that is
        // not a ReceiptSortType into null before it reaches the presenter along with the current
        // query and displayed items.
        sortSheet?.setSortOptionCallback { sortOption: SortOption<SortType> ->
            presenter.onSortOptionSelected(sortOption.sortType as? ReceiptSortType, receiptsQuery, displayItems)
        }
    }

}
