/*
 * A bottom sheet that previews one scanned cart item. newInstance packs the ScanMetaData and
 * amount into the arguments, onCreateView restores them, and onViewCreated hands them to the
 * presenter through showScanMeta. The presenter then calls back through CartItemView to fill the
 * product card, button title, packaging sizes, errors, dialogs and the loading shimmer, while the
 * card's listener callbacks go back to the presenter. The hosting activity must be a MainView,
 * used for price-details navigation, and a dismiss listener, if set, runs before the dialog's own
 * dismissal.
 */
package app.scan

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BottomSheetScanPreviewBinding
import app.presenter.CartItemActions
import app.shop.Localizer
import app.sheets.AmountPickerArgs
import app.ui.CartView
import app.ui.CartItemView
import app.ui.cards.CartItemView as CardItemView
import app.feedback.LoadingDialog
import app.feedback.SnackbarHelper
import app.sylarix.ui.ItemRecyclerAdapter
import app.sylarix.ui.MainView
import com.welsaza.android.sylarix.wuerthapp.R
import com.torlera.core.models.presenters.ScanMetaData
import com.torlera.core.models.views.AmountPickerDisplayItem
import com.torlera.core.models.views.CartDisplayItem.CartItem
import com.torlera.core.models.views.ErrorText
import com.torlera.core.models.views.PackagingSizeDisplayItem
import dialogs.BottomSheetHost
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject

class ScanPreviewBottomSheetDialogFragment : BottomSheetHost(), CartItemView,
    CardItemView.CartItemListener {

    companion object {
        private const val ARG_SCAN_META_DATA = "scan_meta_data"
        private const val ARG_AMOUNT = "amount"

        fun newInstance(scanMetaData: ScanMetaData, amount: Int): ScanPreviewBottomSheetDialogFragment {
            return ScanPreviewBottomSheetDialogFragment().also {
                it.arguments = Bundle().apply {
                    putSerializable(ARG_SCAN_META_DATA, scanMetaData)
                    putInt(ARG_AMOUNT, amount)
                }
            }
        }
    }

    @Inject
    lateinit var presenter: CartItemActions

    /**
     * These values live only in memory; onCreateView fills them from the arguments only while they
     * are null, so values written by showCartItem survive a view recreation.
     */
    private var scanMetaData: ScanMetaData? = null
    private var amount: Int? = null
    private var dismissListener: (() -> Unit)? = null
    private var binding: BottomSheetScanPreviewBinding? = null
    private val _binding: BottomSheetScanPreviewBinding
        get() = binding!!
    /**
     * Assigned in onAttach, which throws unless the context implements MainView.
     */
    private lateinit var navigationHelper: MainView

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun showCartItem(item: CartItem?) {
        _binding.productContainer.visibility = View.VISIBLE

        // Enabled only for a non-null item that is not disabled; a null item leaves the button
        // disabled, though its click listener is still set and would pass null to showItemEdit.
        _binding.addToCartButton.isEnabled = item != null && !item.isDisabled
        _binding.addToCartButton.setOnClickListener {
            presenter.showItemEdit(item)
        }

        // Reuse the card view at the top of the container, or create and insert one
        (_binding.productContainer.getChildAt(0) as? CardItemView)
            ?.apply {
                this.bind(item, this@ScanPreviewBottomSheetDialogFragment)
                this.setOnClickListener {
                    presenter.showItemPrice(item)
                }
            } ?: run {
                // The new card is created with the fragment's context and inserted at index 0, so
                // the next call finds it through getChildAt(0) and rebinds it instead of adding a
                // second card.
                val cardView = CardItemView.create(context)?.apply {
                    bind(item, this@ScanPreviewBottomSheetDialogFragment)
                }.apply {
                    this?.setOnClickListener {
                        presenter.showItemPrice(item)
                    }
                }

                _binding.productContainer.addView(cardView, 0)
            }

        // The scan metadata is rewritten to the shown item's identifier with type EAN, and amount
        // to its integer amount, so later reads of these fields see this item rather than the
        // original scan.
        scanMetaData?.apply {
            setValue(item?.identifier)
            setValueType(ScanMetaData.ValueType.EAN)
        }
        amount = item?.amountInt
    }

    override fun showCartTitle(title: String?) {
        _binding.addToCartButton.text = title
    }

    override fun showQuantity(
        extra: String?,
        selectedPosition: Int,
        action: String?
    ) {
        // Only the extra text, action and selected position reach MainView.showPriceDetails; the
        // other three arguments are null.
        navigationHelper.showPriceDetails(
            null,
            extra,
            null,
            action,
            null,
            selectedPosition
        )
    }

    override fun showAmountPicker(
        displayItem: AmountPickerDisplayItem,
        callback: CartView.AmountCallback
    ) {
        // The picker is shown with childFragmentManager, so it belongs to this sheet; a selection
        // is forwarded to the callback before dismiss() runs.
        val amountBottomSheetDialogFragment =
            AmountPickerArgs(displayItem).build().apply {
                setListener {
                    callback.onAmountSelected(it)
                    dismiss()
                }
            }

        amountBottomSheetDialogFragment.show(
            childFragmentManager,
            "AmountBottomSheetDialogFragment"
        )
    }

    override fun showRemovedItems(
        options: List<String>,
        cartItem: CartItem
    ) {
        // The dialog cannot be cancelled: picking an option passes its text and the cart item to
        // presenter.showItemNote, otherwise the user leaves through the negative button.
        MaterialDialog.Builder(context!!).items(options)
            .itemsCallback { _, _, _, text -> presenter.showItemNote(text.toString(), cartItem) }
            .negativeText(Localizer.getString("camera_error_dismiss")).cancelable(false)
            .build().show()
    }

    override fun showItemCount(text: String?) {
        Toast.makeText(
            requireContext(),
            text,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showLoading() {
        _binding.shimmerContainer.visibility = View.GONE
    }

    override fun hideLoading() {
        LoadingDialog.dismissDialog()
    }

    override fun showCartMessage(message: String?) {
        LoadingDialog.show(
            context,
            message
        ) { presenter.onPause2() }
    }

    /**
     * Together with showLoading this switches between placeholder and content: clearCart hides the
     * product, error and packaging areas and shows the shimmer, while showLoading hides the
     * shimmer again.
     */
    override fun clearCart() {
        _binding.productContainer.visibility = View.GONE
        _binding.errorView.visibility = View.GONE
        _binding.packagingSizeContainer.visibility = View.GONE

        _binding.shimmerContainer.visibility = View.VISIBLE
    }

    override fun onAmountChange(item: CartItem?) {
        presenter.showItemRemoval(item)
    }

    override fun showPrice(title: String, message: String) {
        MaterialDialog.Builder(requireActivity())
            .title(title)
            .content(message)
            .positiveText(android.R.string.ok)
            .build().show()
    }

    override fun onAdditionCosts(item: CartItem?) {
    }

    override fun onItemInfo(item: CartItem?) {
        presenter.showItemDetails(item)
    }

    override fun onDelete(item: CartItem?) {
    }

    override fun onScalePrices(item: CartItem?) {
    }

    override fun showPackagingSizes(
        title: String?,
        packagingSizes: List<PackagingSizeDisplayItem>?
    ) {
        _binding.packagingSizeContainer.visibility = View.VISIBLE
        _binding.packagingSizeTv.text = title
        _binding.packagingSizeRv.setHasFixedSize(true)
        _binding.packagingSizeRv.layoutManager = LinearLayoutManager(context)
        // Each row shows the article number as title and the short amount type as description, and
        // tapping a row passes that element to presenter.showPackagingSize; the layout manager and
        // adapter are replaced on every call.
        _binding.packagingSizeRv.adapter = ItemRecyclerAdapter(
            requireContext(),
            packagingSizes,
            ItemRecyclerAdapter.CompactViewBinder<PackagingSizeDisplayItem> { view, element ->
                view.setTitleText(element.articleNumber).setDescription(
                    element.amountShortType
                )
            }, { presenter.showPackagingSize(it) }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainView) {
            navigationHelper = context
        } else throw RuntimeException("$context must implement NavigationHelper")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetScanPreviewBinding.inflate(
            inflater,
            container,
            false
        )
        // The safe cast yields null when the argument is missing or has another type.
        scanMetaData = scanMetaData ?: arguments?.getSerializable(
            ARG_SCAN_META_DATA
        ) as? ScanMetaData
        // getInt gives 0 when arguments exist but lack the key; with no arguments at all amount
        // stays null, and the amount!! in onViewCreated then throws.
        amount = amount ?: arguments?.getInt(ARG_AMOUNT)


        return _binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any view callback such as showCartItem fails on the _binding accessor until
        // the view is created again.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.invoke()
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause2()
    }

    override fun onStart() {
        super.onStart()
        presenter.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs once the view exists, so the presenter's callbacks can write into the binding;
        // amount must be non-null at this point.
        presenter.showScanMeta(
            scanMetaData,
            amount!!
        )
    }

    override fun showCartError(error: ErrorText) {
        _binding.errorView.visibility = View.VISIBLE
        _binding.errorView.setIcon(error.icon).setMessage(
            error.message
        )
        // Tapping the error view closes the whole sheet.
        _binding.errorView.setOnClickListener { dismiss() }
    }

    override fun showDeliveryDate(message: String?) {
        SnackbarHelper.showSnackbarAnchored(
            activity?.findViewById(android.R.id.content),
            message,
            -1,
            activity?.findViewById(R.id.bottomBar)
        )
    }
}
