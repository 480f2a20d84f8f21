/*
 * Shows the lines of one quotation in a list, lets the user select lines and passes those
 * selections to the injected presenter. The fragment is a passive view: the presenter calls its
 * show, hide and set methods, and button, dialog and adapter callbacks call back into the
 * presenter. The quote number comes from the "quote_no" argument, is read in initViews and goes
 * with every presenter request that needs it. The selected item numbers decide where the bottom
 * buttons sit, through ConstraintSet changes. Download-complete receivers stay registered until
 * onDestroy, and the host activity must implement NavigationHelper or onAttach throws.
 */
package app.quotation.ui

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.binding.ListScreenBinding
import app.sylarix.ui.DownloadHelper
import app.sylarix.ui.FormDialogBuilder
import app.sylarix.ui.MainView as NavigationHelper
import app.presenter.QuotationDetailPresenter
import app.ui.QuotationDetailView
import app.feedback.LoadingDialog
import app.feedback.SnackbarHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.mikepenz.iconics.IconicsDrawable
import com.welsaza.android.sylarix.common.controls.SylarixButton
import com.welsaza.android.sylarix.wuerthapp.helper.DownloadBroadcastReceiver
import com.torlera.core.models.views.QuotationDetailDisplayItem
import dialogs.BaseFragment
import javax.inject.Inject
import quotation.ItemsAdapter

/**
 * Activities containing this fragment MUST implement the [NavigationHelper]
 * interface.
 */
class QuotationDetailFragment : BaseFragment(), QuotationDetailView, ItemsAdapter.ClickListener {

    /**
     * Must be injected before initViews runs, because initViews ends by calling
     * presenter.showQuotation.
     */
    @Inject
    lateinit var presenter: app.presenter.QuotationDetailView

    /**
     * Kept across view recreation, because onCreateView inflates only while this is null. Every
     * access uses !!, so a view method called before inflation throws NullPointerException.
     */
    private var binding : ListScreenBinding? = null
    /**
     * Assigned in onAttach, so any use before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var navigationHelper: NavigationHelper
    /**
     * Created on the first showQuotationLines call. Later calls only replace its items.
     */
    private var adapter: ItemsAdapter? = null

    private var quoteNo: String? = null
    /**
     * Holds the item numbers of the selected lines in the order they were selected.
     * ArrayList.remove drops only the first matching entry.
     */
    private var selectedItemNos = ArrayList<String>()

    /**
     * Gets one entry for each download that showQuotationContact starts. onDestroy unregisters
     * every entry.
     */
    private val downloadReceivers = ArrayList<DownloadBroadcastReceiver>()

    companion object {
        @JvmStatic
        fun newInstance(quoteNo: String): QuotationDetailFragment {
            val fragment = QuotationDetailFragment()
            val args = Bundle()
            args.putString("quote_no", quoteNo)
            fragment.arguments = args
            return fragment
        }
    }

    override fun showQuotationNumber(quoteNo: String?) {
        // Hands the quote number to the host navigation, with the four middle arguments null and
        // the last argument 1.
        navigationHelper.showPriceDetails(quoteNo, null, null, null, null, 1)
    }

    /**
     * Shows both buttons. addSelectedBtn is labelled with title and backButton with filterText.
     */
    override fun showQuotationHeader(title: String?, filterText: String?) {
        binding!!.addSelectedBtn.visibility = View.VISIBLE
        binding!!.backButton.visibility = View.VISIBLE
        binding!!.addSelectedBtn.text = title
        binding!!.backButton.text = filterText
    }

    override fun showQuotationValidity(title: String) {
        binding!!.addSelectedBtn.text = title
        // With nothing selected, the add button's bottom is connected to the parent's bottom.
        // Otherwise it is connected to the top of backButton. Posting to root delays the animated
        // change until the view's queued work has run.
        val set = buildButtonConstraints(selectedItemNos.isEmpty())
        binding!!.root.post { animateLayout(set) }
    }

    override fun showQuotationTotals(title: String, namePrefill: String, placeholderName: String, placeholderDescription: String, positiveText: String, negativeText: String, errorMessage: String) {
        // Opens a two-field form: a required name, which returns errorMessage when the text is
        // exactly "", and an optional description. Only a submitted form calls the presenter.
        FormDialogBuilder(requireContext())
                .addValidatedEditText(namePrefill, placeholderName) { text ->
                    if (text.toString() == "") errorMessage else null
                }
                .addEditText("", placeholderDescription)
                .setOnSubmitListener { dialog, input, submitted ->
                    if (submitted) {
                        // input[0] is the name field and input[1] is the description field, in the
                        // order they were added to the builder.
                        presenter.showAddress(input[0].toString(), input[1].toString(), this.quoteNo)
                    }
                }
                .title(title)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .build()
                .show()
    }

    /**
     * The first call sets up the layout manager, adapter and divider. Later calls only swap the
     * items, so the divider is not added again and does not stack.
     */
    override fun showQuotationLines(displayItems: List<QuotationDetailDisplayItem>) {
        binding!!.recyclerView.visibility = View.VISIBLE
        if (adapter == null) {
            adapter = ItemsAdapter(displayItems, this)
            val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding!!.recyclerView.layoutManager = manager
            binding!!.recyclerView.adapter = adapter
            binding!!.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        } else {
            adapter?.setItems(displayItems)
        }
    }

    /**
     * Starts a download through DownloadHelper. When an id is returned, it registers a receiver
     * for DownloadManager.ACTION_DOWNLOAD_COMPLETE that carries that id.
     */
    override fun showQuotationContact(fileLocation: String?, extension: String?) {
        // Start downloading the file
        val downloadId = DownloadHelper.enqueueDownload(requireContext(), fileLocation, extension)

        // Only ids of 0 or more get a receiver. The code treats lower values as no download.
        if (downloadId > -1L) {
            val downloadCompleteReceiver = DownloadBroadcastReceiver()
            // Set download id
            downloadCompleteReceiver.setDownloadId(downloadId)
            // Register broadcast receiver
            requireContext().registerReceiver(downloadCompleteReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            // Kept so that onDestroy can unregister it. Each call that starts a download adds one
            // receiver.
            downloadReceivers.add(downloadCompleteReceiver)
        }
    }

    /**
     * The dialog stays up until hideLoading calls LoadingDialog.dismissDialog.
     */
    override fun showQuotationNote(message: String) {
        LoadingDialog.show(requireContext(), message)
    }

    /**
     * The positive button sends "MERGE" and the negative button sends "OVERWRITE" to
     * presenter.showSummary, each with the selected name, the description and quoteNo. The neutral
     * button only closes the dialog.
     */
    override fun showQuotationAddress(title: String, description: String, optionMerge: String, optionOverwrite: String, optionCancel: String, selectedName: String, selectedDescription: String) {
        MaterialDialog.Builder(requireContext())
                .title(title)
                .content(description)
                .positiveText(optionMerge)
                .neutralText(optionCancel)
                .negativeText(optionOverwrite)
                .onPositive { dialog, _ ->
                    presenter.showSummary(selectedName, selectedDescription, quoteNo, "MERGE")
                }
                .onNegative { dialog, _ ->
                    presenter.showSummary(selectedName, selectedDescription, quoteNo, "OVERWRITE")
                }
                .build()
                .show()
    }

    /**
     * When givenDisabled is false, the add button is hidden and the list's bottom is connected to
     * the top of backButton, applied at once without animation. backButton's enabled state always
     * follows editable.
     */
    override fun setQuotationFlags(editable: Boolean, givenDisabled: Boolean) {
        if (!givenDisabled) {
            binding!!.addSelectedBtn.visibility = View.GONE
            val newSet: ConstraintSet = buildDefaultConstraints()
            newSet.applyTo(binding!!.root)
        }
        binding!!.backButton.isEnabled = editable
    }

    /**
     * Marks the item, appends its number and passes the same list instance to the presenter, not a
     * copy.
     */
    override fun onSelected(position: QuotationDetailDisplayItem.PositionItem) {
        position.setSelected(true)
        selectedItemNos.add(position.itemNo)
        presenter.showItems(selectedItemNos)
    }

    override fun onDeselected(position: QuotationDetailDisplayItem.PositionItem) {
        position.setSelected(false)
        selectedItemNos.remove(position.itemNo)
        presenter.showItems(selectedItemNos)
    }

    override fun onSelectClicked(position: QuotationDetailDisplayItem.PositionItem) {
        presenter.showPosition(position)
    }

    override fun showTitle(title: String?) {
        binding!!.titleText.text = title
    }

    override fun onPdfClicked(url: String, quoteNo: String) {
        presenter.showPrice(url, quoteNo)
    }

    override fun showQuotationError(message: String) {
        // Anchors the snackbar above whichever button is showing: backButton when the add button
        // is GONE, otherwise the add button.
        val anchor: SylarixButton = if (binding!!.addSelectedBtn.getVisibility() == View.GONE) binding!!.backButton else binding!!.addSelectedBtn
        SnackbarHelper.showSnackbarAnchored(binding!!.root, message, -1, anchor)
    }

    override fun onOrderTemplateClicked(quoteNo: String) {
        presenter.showNote(quoteNo)
    }

    override fun showLoading() {
        binding!!.shimmerLayout.visibility = View.GONE
    }

    override fun hideLoading() {
        LoadingDialog.dismissDialog()
    }

    override fun hideProgress() {
        binding!!.shimmerLayout.visibility = View.VISIBLE
    }

    /**
     * Shows the info area. The icon name is prefixed with "wbi-" for the Iconics lookup, tinted
     * with the accent colour and sized from an integer resource.
     */
    override fun showQuotationDate(icon: String?, text: String?) {
        binding!!.linearContainer.visibility = View.VISIBLE
        binding!!.emptyText.text = text
        binding!!.imageView.setImageDrawable(IconicsDrawable(requireContext())
                .icon("wbi-$icon")
                .colorRes(ColorIds.accentColor)
                .sizeDp(resources.getInteger(IntegerIds.searchIconSize)))
    }

    /**
     * The dialog can be closed only with its OK button, because back presses and outside taps are
     * disabled.
     */
    override fun showQuotationStatus(title: String, message: String) {
        MaterialDialog.Builder(requireActivity())
                .title(title)
                .content(message)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .positiveText(android.R.string.ok)
                .build()
                .show()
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
     * Reuses an existing binding, so a recreated view keeps its earlier widgets and state.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null)
            binding = ListScreenBinding.inflate(inflater, container, false)
        return createContentView(getBinding()) { initViews() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters every receiver added by showQuotationContact before the presenter is torn
        // down.
        downloadReceivers.forEach { requireContext().unregisterReceiver(it) }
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
     * Reads quoteNo first (it stays null without arguments) because the final presenter call needs
     * it. The list and both buttons stay hidden until presenter callbacks show them.
     */
    private fun initViews()  {
        val inArgs = arguments
        if (inArgs != null) {
            quoteNo = inArgs.getString("quote_no")
        }

        // Hide quotation views
        binding!!.recyclerView.visibility = View.GONE
        binding!!.addSelectedBtn.visibility = View.GONE
        binding!!.backButton.visibility = View.GONE

        // Handle button view
        binding!!.addSelectedBtn.setOnClickListener { onAddSelectedClicked(it) }
        binding!!.backButton.setOnClickListener { onCancelClicked(it) }

        presenter.showQuotation(quoteNo)
    }

    private fun getBinding(): ListScreenBinding {
        return binding!!
    }

    private fun onAddSelectedClicked(button: View) {
        // Sends the quote and the current selection list.
        presenter.showAttachments(quoteNo, selectedItemNos)
    }

    private fun onCancelClicked(button: View) {
        presenter.showTitle(quoteNo)
    }

    /**
     * Runs a 150 ms ChangeBounds transition with an ease-in-out curve. beginDelayedTransition must
     * come before applyTo, or the change is applied without animation.
     */
    private fun animateLayout(constraintSet: ConstraintSet) {
        val transition: Transition = ChangeBounds()
        transition.interpolator = AccelerateDecelerateInterpolator()
        transition.duration = 150
        TransitionManager.beginDelayedTransition(binding!!.root, transition)
        constraintSet.applyTo(binding!!.root)
    }

    private fun buildDefaultConstraints(): ConstraintSet {
        return createConstraints(binding!!.recyclerView.id, binding!!.backButton.id, ConstraintSet.TOP)
    }

    private fun buildButtonConstraints(extend: Boolean): ConstraintSet {
        val refId = if (extend) ConstraintSet.PARENT_ID else binding!!.backButton.id
        val refSide = if (extend) ConstraintSet.BOTTOM else ConstraintSet.TOP
        return createConstraints(binding!!.addSelectedBtn.id, refId, refSide)
    }

    /**
     * Cloning the root's current constraints means only this one BOTTOM connection changes, with a
     * margin of 0. For example, (addSelectedBtn.id, PARENT_ID, BOTTOM) pins the button's bottom to
     * the parent's bottom.
     */
    private fun createConstraints(id: Int, refId: Int, refSide: Int): ConstraintSet {
        val newSet = ConstraintSet()
        newSet.clone(binding!!.root)
        newSet.connect(id, ConstraintSet.BOTTOM, refId, refSide, 0)
        return newSet
    }
}
