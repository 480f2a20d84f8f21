/*
 * Adds one product to a subscription. It passes user actions to the injected presenter and draws
 * whatever the presenter pushes back through AddProductToSubscriptionView. setupViews reads the
 * product number from the arguments and hands it to presenter.showError, which starts the flow.
 * Several presenter callbacks store state that the fragment later sends back: showRenewal sets
 * quantity, packaging units and EAN, showSubscriptionItem sets the requisition id, and
 * showSubscriptionAmounts wires the two row clicks. The add click sends those stored values to
 * showQuantityRange. The presenter then moves the add button's progress through 50, 100 or -1, and
 * -1 falls back to 0 after 1500 ms.
 */
package subscriptions

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sheets.AmountPickerArgs
import app.sheets.AmountPickerSheet
import app.ui.AddProductToSubscriptionView
import com.torlera.core.models.services.GetSubscriptionsOverviewResponse
import com.torlera.core.models.views.AddProductToSubscriptionDisplayItem
import com.torlera.core.models.views.AmountPickerDisplayItem
import com.torlera.core.models.views.AmountSelection
import com.torlera.core.models.views.SubscriptionsDisplayItem
import databinding.FragmentAddProductToSubscriptionBinding
import dialogs.BaseFragment
import app.presenter.AddProductToSubscriptionPresenter
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject

class AddProductToSubscriptionFragment : BaseFragment(), AddProductToSubscriptionView {

    companion object {
        // Factory
        @JvmStatic
        fun newInstance(productNumber: String): AddProductToSubscriptionFragment {
            val fragment = AddProductToSubscriptionFragment()
            val bundle = Bundle()
            // The key must match the one setupViews reads. With any other key, productNumber stays
            // null.
            bundle.putString("product_number", productNumber)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Data Members
    @Inject
    lateinit var presenter: AddProductToSubscriptionPresenter
    /**
     * Created once in onCreateView and kept if the view is created again. getBinding unwraps it
     * with !!, so a view method called before onCreateView throws NullPointerException.
     */
    private var binding: FragmentAddProductToSubscriptionBinding? = null
    private var productNumber: String? = null
    private var ean: String? = null
    /**
     * Set only by showSubscriptionItem and sent with the add click. It stays null if no
     * subscription has been shown yet.
     */
    private var requisitionId: String? = null
    /**
     * Stays null until showRenewal runs. onAddButtonClicked unwraps it with !!, so an add click
     * before that throws NullPointerException.
     */
    private var packagingUnits: Int? = null
    /**
     * Defaults to 1 and is sent as is to the amount picker if showRenewal has not run yet.
     */
    private var quantity = 1

    // Private Methods
    private fun showDialog(
        title: String,
        message: String,
        callback: ((dialog: MaterialDialog, which: DialogAction) -> Unit)?
    ) {
        // Back presses and outside touches can't close this dialog, so OK is the only way out.
        val dialog = MaterialDialog.Builder(requireContext())
            .title(title).content(message).cancelable(false).canceledOnTouchOutside(false)
            .positiveText(getString(android.R.string.ok))
        // A listener is attached only when a callback is given. showSubscriptionPrice passes null, so its
        // dialog just closes on OK.
        if (callback != null) {
            dialog.onPositive { materialDialog, action ->
                callback(materialDialog, action)
            }
        }
        dialog.build().show()
    }

    private fun getBinding(): FragmentAddProductToSubscriptionBinding {
        return binding!!
    }

    /**
     * Forwards the picked selection, which may be null, together with the quantity unit of the
     * item the picker was opened with, then closes the sheet.
     */
    private fun onAmountSelected(
        fragment: AddProductToSubscriptionFragment,
        displayItem: AmountPickerDisplayItem,
        sheet: AmountPickerSheet,
        selection: AmountSelection?
    ) {
        fragment.presenter.showSelection(selection, displayItem.quantityUnit)
        sheet.dismiss()
    }

    private fun onAddAmountClicked(fragment: AddProductToSubscriptionFragment, amountData: AddProductToSubscriptionDisplayItem.AmountData, view: View) {
        // The EAN and quantity come from the last showRenewal. Packaging units and unit come from
        // the amountData captured in showSubscriptionAmounts.
        fragment.presenter.showPackaging(fragment.ean, fragment.quantity, amountData.packagingUnits, amountData.quantityUnit)
    }

    /**
     * Uses the subscription list captured when showSubscriptionAmounts last ran, not a newly
     * loaded one.
     */
    private fun onSubscriptionsClicked(fragment: AddProductToSubscriptionFragment, subscriptionData: AddProductToSubscriptionDisplayItem.SubscriptionData, view: View) {
        fragment.presenter.showSubscriptions(subscriptionData.subscriptions)
    }

    private fun setupViews(fragment: AddProductToSubscriptionFragment) {
        fragment.getBinding().addButton.setIndeterminateProgressMode(true)
        fragment.getBinding().cancelButton.setOnClickListener { view -> fragment.onCancelClicked(fragment, view) }
        fragment.getBinding().addButton.setOnClickListener { view -> fragment.onAddButtonClicked(fragment, view) }
        // Without arguments, productNumber stays null and null is still passed to the presenter
        // below.
        if (fragment.arguments != null) {
            fragment.productNumber = fragment.requireArguments().getString("product_number")
        }
        // Starts the presenter flow. This must run after both click listeners are set, so results
        // the presenter shows right away find a ready view.
        fragment.presenter.showError(fragment.productNumber)
    }

    private fun onCancelClicked(fragment: AddProductToSubscriptionFragment, view: View) {
        fragment.presenter.showEmpty()
    }

    private fun onAddButtonClicked(fragment: AddProductToSubscriptionFragment, view: View) {
        // quantity is 1 and requisitionId is null until showRenewal and showSubscriptionItem have
        // run.
        fragment.presenter.showQuantityRange(fragment.quantity, fragment.packagingUnits!!, fragment.productNumber, fragment.requisitionId)
    }

    private fun resetProgress(fragment: AddProductToSubscriptionFragment) {
        // Progress 0 returns the button to the idle text that showSubscriptionText set through
        // setIdleText.
        fragment.getBinding().addButton.setProgress(0)
    }

    // AddProductToSubscriptionView Methods
    override fun showSubscriptionAmounts(amountData: AddProductToSubscriptionDisplayItem.AmountData, subscriptionData: AddProductToSubscriptionDisplayItem.SubscriptionData) {
        // Each call replaces both listeners, so a click always uses the amountData and
        // subscriptionData from the most recent call.
        getBinding().amountRow.setOnClickListener { view -> onAddAmountClicked(this, amountData, view) }
        getBinding().subscriptionRow.setOnClickListener { view -> onSubscriptionsClicked(this, subscriptionData, view) }
    }

    override fun showTitle(title: String?) {
        getBinding().titleText.setText(title)
    }

    override fun showSubscriptionText(textContent: AddProductToSubscriptionDisplayItem.TextContent) {
        getBinding().contentContainer.setVisibility(View.VISIBLE)
        getBinding().addButton.setText(textContent.addButtonTitle)
        getBinding().addButton.setIdleText(textContent.addButtonTitle)
        getBinding().cancelButton.setText(textContent.cancelButtonTitle)
        getBinding().amountTitleText.setText(textContent.amountTitle)
        getBinding().subscriptionTitleText.setText(textContent.subscriptionTitle)
    }

    override fun showSubscriptionItem(subscriptionsDisplayItem: SubscriptionsDisplayItem) {
        // Kept for the next add click.
        requisitionId = subscriptionsDisplayItem.requisitionId
        getBinding().articleCountText.setText(subscriptionsDisplayItem.articleCount)
        getBinding().intervalText.setText(subscriptionsDisplayItem.interval)
        getBinding().nextRunText.setText(subscriptionsDisplayItem.nextRun)
        getBinding().stateView.setIndicatorText(subscriptionsDisplayItem.stateText)
        // stateColor must be a string Color.parseColor accepts, such as "#2E7D32". Any other text
        // throws IllegalArgumentException.
        getBinding().stateView.setIndicatorColor(Color.parseColor(subscriptionsDisplayItem.stateColor))
        getBinding().subscriptionRow.setText(subscriptionsDisplayItem.title)
    }

    override fun showSubscriptionDialog(title: String, message: String, callback: AddProductToSubscriptionView.SubscriptionsCallback) {
        // Which button was pressed is ignored. OK, the only button, always confirms the
        // subscription through the callback.
        showDialog(title, message, { dialog: MaterialDialog, which: DialogAction ->
            callback.onSubscriptionConfirmed()
        })
    }

    override fun showLoading() {
        getBinding().loadingView.setVisibility(View.GONE)
    }

    override fun showSubscriptionNote(message: String) {
        getBinding().addButton.setProgress(50)
    }

    override fun hideLoading() {
        getBinding().loadingView.setVisibility(View.VISIBLE)
    }

    override fun showSubscriptionPrice(title: String, message: String) {
        showDialog(title, message, null)
    }

    override fun refreshSubscriptions() {
        // Finishes the whole host activity, not just this fragment.
        requireActivity().finish()
    }

    override fun showAmountPicker(displayItem: AmountPickerDisplayItem) {
        val sheet = AmountPickerArgs(displayItem).build()
        // The listener captures displayItem so that onAmountSelected can pass its quantity unit
        // on.
        sheet.setListener { selection -> onAmountSelected(this, displayItem, sheet, selection) }
        sheet.show(childFragmentManager, "AmountBottomSheetDialogFragment")
    }

    override fun showSubscriptionList(
        title: String,
        positiveButtonTitle: String,
        negativeButtonTitle: String,
        subscriptions: List<GetSubscriptionsOverviewResponse.Subscription>
    ) {
        // The list is copied into a new ArrayList before it goes to the sheet.
        val sheet = SubscriptionsSheetFragment.create(title, ArrayList(subscriptions))
        // The sheet closes before the presenter is told which subscription was picked.
        sheet.setOnItemClickListener {
            sheet.dismiss()
            presenter.showSubscription(it)
        }
        sheet.show(childFragmentManager, "SubscriptionListBottomSheetFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps an existing binding. onCreateView can therefore run more than once without losing
        // what the earlier view calls stored.
        if (binding == null) {
            binding = FragmentAddProductToSubscriptionBinding.inflate(inflater, container, false)
        }
        // setupViews goes into createContentView as a lambda. It reads the binding, so the binding
        // must already exist, which the check above ensures.
        return createContentView(getBinding()) { setupViews(this) }
    }

    // Android Lifecycle Methods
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
        // Paired with onStart: trackScreen runs each time the screen becomes visible, and onPause2
        // runs each time it stops.
        presenter.onPause2()
    }
    // End Android Lifecycle Methods

    override fun showRenewal(quantity: Int, packagingUnits: Int, ean: String, amountText: String) {
        // These values feed both click paths. onAddAmountClicked reads ean and quantity, and
        // onAddButtonClicked reads quantity and packagingUnits.
        this.quantity = quantity
        this.packagingUnits = packagingUnits
        this.ean = ean
        getBinding().amountRow.setText(amountText)
    }

    override fun showSubscriptionTitle(message: String) {
        getBinding().addButton.setProgress(100)
    }

    override fun showEmptySubscriptions() {
        // Show the error state briefly, then return the button to idle
        getBinding().addButton.setProgress(-1)
        // For example, after setProgress(-1) the button stays in that state for 1500 ms, then
        // resetProgress sets it back to 0.
        getBinding().addButton.postDelayed({ resetProgress(this) }, 1500L)
    }
}
