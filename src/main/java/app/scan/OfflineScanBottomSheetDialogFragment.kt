/*
 * A bottom sheet that a presenter drives through the OfflineScanSheetView callbacks. onCreateView
 * inflates the layout, wires the two buttons to presenter calls and asks the presenter for its
 * empty state; the presenter then pushes back product texts, snackbar hints, a loading dialog and
 * an info dialog. Lifecycle events are forwarded: onStart to trackScreen, onStop to onPause2 and
 * onDestroy to onDestroy. Showing a product list replaces this sheet with a ProductListFragment on
 * the parent fragment manager.
 */
package app.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.welsaza.android.sylarix.wuerthapp.R
import com.torlera.core.models.views.MultipleProductDisplayItem
import app.binding.OfflineScanBottomSheetBinding
import dialogs.BottomSheetHost
import app.feedback.LoadingDialog
import app.feedback.SnackbarHelper
import app.presenter.OfflineScanView
import app.ui.OfflineScanSheetView
import javax.inject.Inject

class OfflineScanBottomSheetDialogFragment : BottomSheetHost(), OfflineScanSheetView {
    /**
     * Must be assigned before the view is created, because onCreateView calls showEmptyState on it.
     */
    @Inject
    lateinit var presenter: OfflineScanView

    /**
     * Stays null until onCreateView runs, so the binding accessor throws if a callback reaches it
     * before the view exists.
     */
    private var _binding: OfflineScanBottomSheetBinding? = null
    private val binding: OfflineScanBottomSheetBinding
        get() {
            return this._binding!!
        }

    private fun onAddToCartClicked(view: View) {
        this.presenter.showHistory()
    }

    private fun onDeleteClicked(view: View) {
        this.presenter.showLoading()
    }

    override fun showMultipleProductList(displayItems: List<MultipleProductDisplayItem>) {
        // The items are copied into an ArrayList for ProductListFragment.newInstance, and the
        // sheet then dismisses itself, so the list is shown in its place.
        ProductListFragment.newInstance(ArrayList(displayItems)).show(this.parentFragmentManager, "ScanErrorBottomSheetDialogFragmentBuilder")
        this.dismiss()
    }

    override fun showProductDetails(title: String, description: String, addToCartButtonTitle: String, deleteButtonTitle: String) {
        this.binding.title.text = title
        this.binding.description.text = description
        this.binding.addToCartBtn.text = addToCartButtonTitle
        this.binding.deleteBtn.text = deleteButtonTitle
    }

    override fun showProductHint(hint: String?) {
        // Both views are looked up through the hosting activity, so while the fragment has no
        // activity both arguments are null.
        val view = this.activity?.findViewById<View>(android.R.id.content)
        SnackbarHelper.showSnackbarAnchored(view, hint, -1, this.activity?.findViewById<View>(R.id.bottomBar))
    }

    override fun onProductAdd() {
        LoadingDialog.dismissDialog()
    }

    override fun showProductTitle(message: String?) {
        // The loading dialog opened here is closed again by onProductAdd, which dismisses the same
        // LoadingDialog.
        LoadingDialog.show(this.requireContext(), message)
    }

    override fun showProductPrice(title: String, description: String) {
        MaterialDialog.Builder(this.requireContext()).title(title).content(description).positiveText(android.R.string.ok).build().show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A fresh binding is inflated each time the view is created
        this._binding = OfflineScanBottomSheetBinding.inflate(inflater, container, false)

        this.binding.addToCartBtn.setOnClickListener { this.onAddToCartClicked(it) }
        this.binding.deleteBtn.setOnClickListener { this.onDeleteClicked(it) }

        this.presenter.showEmptyState()

        return this.binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        this.presenter.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        this.presenter.trackScreen()
    }

    override fun onStop() {
        super.onStop()
        this.presenter.onPause2()
    }

    companion object {
        fun newInstance(): OfflineScanBottomSheetDialogFragment {
            return OfflineScanBottomSheetDialogFragment()
        }
    }
}
