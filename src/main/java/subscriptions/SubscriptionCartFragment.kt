/*
 * Shows the positions of the subscription cart named by a requisition id from the arguments, and
 * forwards list and dialog actions to a SubscriptionDetailPresenter. setupViews reads the id and
 * calls presenter.load. The presenter answers through SubscriptionCartView calls that fill or
 * refresh the RecyclerView, show the error container, open the amount picker and show dialogs.
 * CartAdapter row callbacks go straight to the presenter, while picker and removal confirmations
 * go back with the stored requisitionId. The host activity must implement the MainView interface
 * imported as NavigationHelper. onAttach enforces this, and showCartError uses the host to open
 * price details.
 */
package subscriptions

import subscriptions.CartAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.ResourceIds
import app.resources.ResourceIdsExtra
import app.sheets.AmountPickerArgs
import app.sheets.AmountPickerSheet
import app.ui.SubscriptionCartView
import com.google.android.material.snackbar.Snackbar
import com.torlera.core.models.views.AmountPickerDisplayItem
import com.torlera.core.models.views.AmountSelection
import com.torlera.core.models.views.SubscriptionCartDisplayItem
import databinding.FragmentSubscriptionCartBinding
import dialogs.BaseFragment
import app.feedback.LoadingDialog
import app.feedback.SnackbarHelper
import app.sylarix.ui.MainView as NavigationHelper
import app.presenter.SubscriptionDetailPresenter
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject

class SubscriptionCartFragment : BaseFragment(), CartAdapter.PositionListener, SubscriptionCartView {

    companion object {
        // Factory
        fun newInstance(requisitionId: String): SubscriptionCartFragment {
            val fragment = SubscriptionCartFragment()
            val bundle = Bundle()
            bundle.putString("requisition_id", requisitionId)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Data Members
    @Inject
    lateinit var presenter: SubscriptionDetailPresenter
    /**
     * Null until the first showCartList call creates it.
     */
    private var adapter: CartAdapter? = null
    /**
     * Assigned in onCreateView. Any view method called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSubscriptionCartBinding
    private var requisitionId: String? = null
    private lateinit var navigationHelper: NavigationHelper
    /**
     * Holds only the most recent picker. Each showPositionAmount call replaces it, and
     * onAmountSelected dismisses that picker.
     */
    private var amountDialog: AmountPickerSheet? = null

    private fun onAmountSelected(fragment: SubscriptionCartFragment, item: SubscriptionCartDisplayItem.PositionItem?, selection: AmountSelection?) {
        // item is the position captured when the picker was opened. selection may be null and is
        // passed as is.
        fragment.presenter.updateAmount(fragment.requisitionId, item, selection)
        fragment.amountDialog?.dismiss()
    }

    private fun setupViews(fragment: SubscriptionCartFragment) {
        // Arguments
        if (fragment.arguments != null) {
            fragment.requisitionId = fragment.requireArguments().getString("requisition_id")
        }

        fragment.binding.errorButton.setOnClickListener { view -> fragment.onErrorButtonClicked(fragment, view) }
        // Loads with the requisition id from the arguments, which is null if the fragment was
        // created without newInstance.
        fragment.presenter.load(fragment.requisitionId)
    }

    private fun onErrorButtonClicked(fragment: SubscriptionCartFragment, view: View) {
        // Retries with the same requisition id that load used.
        fragment.presenter.onErrorButtonClicked(fragment.requisitionId)
    }

    override fun onItemClicked(position: com.torlera.core.models.views.SubscriptionCartDisplayItem.PositionItem) {
        presenter.onItemClicked(position)
    }

    override fun showLoading() {
        binding.loadingView.setVisibility(View.GONE)
    }

    override fun hideLoading() {
        // Closes the LoadingDialog opened by showCartTitle. The two are meant to be called as a
        // pair.
        LoadingDialog.dismissDialog()
    }

    override fun showCartTitle(message: String?) {
        LoadingDialog.show(context, message)
    }

    override fun showCartNote(itemUUID: String) {
        // Refreshes only the row with this UUID instead of rebinding the whole list.
        adapter?.refreshItem(itemUUID)
    }

    override fun hideProgress() {
        binding.errorContainer.setVisibility(View.GONE)
        binding.loadingView.setVisibility(View.VISIBLE)
    }

    override fun onDecreaseClicked(position: com.torlera.core.models.views.SubscriptionCartDisplayItem.PositionItem) {
        presenter.removePosition(position)
    }

    override fun showCartToggle(message: String?, isError: Boolean) {
        SnackbarHelper.showSnackbar(binding.root, message, Snackbar.LENGTH_SHORT)
    }

    override fun onIncreaseClicked(position: com.torlera.core.models.views.SubscriptionCartDisplayItem.PositionItem) {
        presenter.editPosition(position)
    }

    override fun showPositionAmount(item: com.torlera.core.models.views.SubscriptionCartDisplayItem.PositionItem?, displayItem: AmountPickerDisplayItem?) {
        // A new sheet is built every time, even if an earlier one is still referenced.
        amountDialog = AmountPickerArgs(displayItem).build()
        amountDialog?.setListener { this.onAmountSelected(this, item, it) }
        amountDialog?.show(childFragmentManager, "AmountBottomSheetDialogFragment")
    }

    override fun showCartRow(title: String, message: String, buttonText: String) {
        MaterialDialog.Builder(requireContext())
            .title(title)
            .content(message)
            .positiveText(buttonText)
            .show()
    }

    override fun showCartList(displayItems: List<com.torlera.core.models.views.SubscriptionCartDisplayItem>) {
        binding.recyclerView.setVisibility(View.VISIBLE)
        // The adapter is created once per view. Later calls only swap items, so the layout manager and
        // divider are set only once and dividers don't stack.
        if (adapter == null || binding.recyclerView.adapter == null) {
            adapter = CartAdapter(displayItems, this)
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.setLayoutManager(layoutManager)
            binding.recyclerView.setAdapter(adapter)
            binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        } else {
            // Only reached while the current RecyclerView already holds this adapter.
            adapter?.setItems(displayItems)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationHelper) {
            navigationHelper = context
        } else {
            // Fails at attach time, so navigationHelper is always set before showCartError can use
            // it.
            throw RuntimeException("$context must implement NavigationHelper")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSubscriptionCartBinding.inflate(inflater, container, false)
        return createContentView(binding) { setupViews(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun showPositionDetails(
        title: String,
        message: String,
        negativeTitle: String,
        positiveTitle: String,
        position: com.torlera.core.models.views.SubscriptionCartDisplayItem.PositionItem
    ) {
        // The negative button has no listener and only closes the dialog. Only the positive button
        // triggers removal.
        MaterialDialog.Builder(requireContext())
            .title(title)
            .content(message)
            .positiveText(positiveTitle)
            .negativeText(negativeTitle)
            .onPositive { dialog, which -> this.onRemoveConfirmed(this, position, dialog, which) }
            .build().show()
    }

    private fun onRemoveConfirmed(fragment: SubscriptionCartFragment, position: com.torlera.core.models.views.SubscriptionCartDisplayItem.PositionItem, dialog: MaterialDialog, which: DialogAction) {
        // The presenter identifies the position by both its itemUUID and its articleNo, along with
        // the cart's requisition id.
        fragment.presenter.onRemoveConfirmed(fragment.requisitionId, position.itemUUID, position.articleNo)
    }

    override fun showCartError(id: String?) {
        // Only id comes from the presenter. The other arguments are fixed: null, the source name
        // "SubscriptionDetail", and 1.
        navigationHelper.showPriceDetails(null, id, null, "SubscriptionDetail", null, 1)
    }

    override fun showCartWarning(errorText: com.torlera.core.models.views.ErrorText) {
        // The error state replaces the list. hideProgress later hides this container again.
        binding.recyclerView.setVisibility(View.GONE)
        binding.errorContainer.setVisibility(View.VISIBLE)
        binding.errorTitleText.setText(errorText.title)
        binding.errorMessageText.setText(errorText.message)
        binding.errorIcon.setImageDrawable(
            com.mikepenz.iconics.IconicsDrawable(requireContext())
                .icon("wbi-" + errorText.icon)
                .colorRes(ResourceIds.secondaryResId)
                .sizeDp(resources.getInteger(ResourceIdsExtra.integerResId))
        )
        binding.errorButton.setText(errorText.buttonTitle)
        // The retry button is shown only when the error text has a button title.
        binding.errorButton.setVisibility(if (errorText.buttonTitle != null) View.VISIBLE else View.GONE)
    }
}
