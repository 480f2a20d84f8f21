/*
 * A bottom sheet that lists scanned products and passes the user's actions to an injected
 * presenter, which reaches back through the ProductScanView methods to update the screen.
 * newInstance puts the display items in the arguments bundle, and onViewCreated reads them back
 * and hands them to the presenter. showMultipleProducts fills the recycler view when items arrive.
 * Picking a product goes straight to the presenter, while packaging sizes are offered in a
 * MaterialDialog kept in a field so a pick can close it. The view binding exists only between
 * onCreateView and onDestroyView, so callbacks that touch it must come within that window.
 */
package app.scan

import app.sylarix.ui.ItemRecyclerAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.torlera.core.models.presenters.PositionMetaData
import com.torlera.core.models.presenters.ScanMetaData
import com.torlera.core.models.views.MultipleProductDisplayItem
import com.torlera.core.models.views.PackagingSizeDisplayItem
import app.binding.BottomSheetScanErrorBinding
import dialogs.BottomSheetHost
import app.feedback.LoadingDialog
import icons.IconBuilder
import app.presenter.MultipleProductView
import app.ui.ProductScanView
import app.style.ListItemView
import javax.inject.Inject

class ProductListFragment : BottomSheetHost(), ProductScanView {
    @Inject
    lateinit var presenter: MultipleProductView

    private var dialog: MaterialDialog? = null
    private var adapter: ItemRecyclerAdapter<MultipleProductDisplayItem>? = null
    private var _binding: BottomSheetScanErrorBinding? = null
    private val binding: BottomSheetScanErrorBinding
        get() {
            // The non-null assertion throws if the binding is read before onCreateView or after
            // onDestroyView, when the field is null.
            return this._binding!!
        }

    private fun bindPackagingSizeItem(view: ListItemView<*>, element: PackagingSizeDisplayItem) {
        view.setTitleText(element.getAmountLongType())
        // A disabled size cannot be tapped, and only a disabled size gets its price shown as the
        // row's description.
        view.isEnabled = !element.isDisabled()

        if (element.isDisabled()) {
            view.setDescription(element.getPrice())
        }
    }

    private fun onPackagingSizeSelected(positionMetaData: PositionMetaData, item: PackagingSizeDisplayItem) {
        // The safe call does nothing if no packaging dialog has been shown, so the selection is
        // still forwarded.
        this.dialog?.dismiss()

        this.presenter.showPackagingSize(item, positionMetaData)
    }

    private fun bindProductItem(itemView: ListItemView<*>, element: MultipleProductDisplayItem) {
        itemView.setTitleText(element.getEanNumber())
              .setHeaderText(element.getDescription())
              .setLeftIcon(IconBuilder(this.requireContext()).icon("wbi-" + element.getIcon()).color(Color.parseColor(element.getColor())).build(), null)
        itemView.isEnabled = element.isEnabled()
    }

    private fun onProductSelected(item: MultipleProductDisplayItem) {
        this.presenter.showProductItem(item)
    }

    override fun showStatus(status: String?) {
        this.binding.errorTextView.text = status
    }

    override fun showPackagingOptions(title: String, negativeButtonTitle: String, packagingSizes: List<PackagingSizeDisplayItem>?, positionMetaData: PositionMetaData) {
        // Each call builds a new dialog and overwrites the field. The click lambda captures
        // positionMetaData, so a chosen size is sent to the presenter together with the position
        // this dialog was opened for.
        this.dialog = MaterialDialog.Builder(this.requireContext()).title(title).negativeText(negativeButtonTitle).adapter(ItemRecyclerAdapter(this.context,
                                                                                                                                         packagingSizes,
                                                                                                                                         ItemRecyclerAdapter.CompactViewBinder { view, element ->
                                                                                                                                             this.bindPackagingSizeItem(view, element)
                                                                                                                                         },
                                                                                                                                         { item: PackagingSizeDisplayItem -> this.onPackagingSizeSelected(positionMetaData, item) }),
                                                                                           LinearLayoutManager(this.context)).build()
        this.dialog?.show()
    }

    override fun clearScanResult() {
        // Scan errors are shown through LoadingDialog, so clearing a result means dismissing that
        // dialog.
        LoadingDialog.dismissDialog()
    }

    override fun showScanError(message: String?) {
        LoadingDialog.show(this.requireContext(), message)
    }

    override fun showProductInfo(title: String, description: String) {
        MaterialDialog.Builder(this.requireContext()).title(title).content(description).positiveText(android.R.string.ok).build().show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this._binding = BottomSheetScanErrorBinding.inflate(inflater, container, false)

        // This lets the RecyclerView skip a re-measure when its items change.
        this.binding.recyclerView.setHasFixedSize(true)
        this.binding.recyclerView.layoutManager = LinearLayoutManager(this.context)

        return this.binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released with the fragment itself, not with its view.
        this.presenter.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here stops it from holding
        // views that are gone.
        this._binding = null
    }

    override fun onPause() {
        super.onPause()
        this.presenter.onPause2()
    }

    override fun onStart() {
        super.onStart()
        this.presenter.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is read only from the arguments, so the fragment must be created through
        // newInstance.
        this.presenter.showProductList(this.arguments?.getSerializable(DISPLAY_ITEMS) as ArrayList<MultipleProductDisplayItem>)
    }

    override fun showScanMetadata(scanMetaData: ScanMetaData, position: Int) {
        // The preview sheet goes on the parent fragment manager under a fixed tag.
        ScanPreviewBottomSheetDialogFragment.newInstance(scanMetaData, position).show(this.parentFragmentManager, "ScanPreviewBottomSheetDialogFragment")
    }

    override fun showMultipleProducts(products: List<MultipleProductDisplayItem>?) {
        // The adapter is created once; later calls only replace its items
        if (this.adapter == null) {
            this.adapter = ItemRecyclerAdapter(this.requireContext(), products, ItemRecyclerAdapter.CompactViewBinder { itemView, element ->
                this.bindProductItem(itemView, element)
            }, { item: MultipleProductDisplayItem -> this.onProductSelected(item) })
            this.binding.recyclerView.adapter = this.adapter
        } else {
            this.adapter?.setItems(products)
            // No diff is computed, so every row is rebound.
            this.adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        private const val DISPLAY_ITEMS = "display_items"

        fun newInstance(displayItems: ArrayList<MultipleProductDisplayItem>): ProductListFragment {
            val fragment = ProductListFragment()
            val bundle = Bundle()

            // Fragment arguments are restored when the fragment is recreated, so the list survives
            // configuration changes.
            bundle.putSerializable(DISPLAY_ITEMS, displayItems)

            fragment.arguments = bundle

            return fragment
        }
    }
}
